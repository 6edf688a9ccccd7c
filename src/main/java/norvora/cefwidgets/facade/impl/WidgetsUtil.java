package norvora.cefwidgets.facade.impl;

import norvora.cefwidgets.facade.struct.LoadingMask;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Contains the implementations of the business methods.
 */
public abstract class WidgetsUtil extends
  norvora.cefwidgets.facade.base.WidgetsUtil {

  /**
   * method add loading mask. return loadingmask
   */
  @Override
  public LoadingMask addLoadingMask() throws AppException,
    InformationalException {

    final LoadingMask loadingmask = new LoadingMask();
    // The result is always an empty mask: callers get an empty string, never null.
    loadingmask.XMLData = "";

    return loadingmask;

  }
}
