package norvora.cefwidgets.sl.intf;

import norvora.cefwidgets.sl.struct.ResetPageDefaultDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * This interface allows us to externalise the implementation of UserPageConfig
 * (e.g. entity, external system, etc.).
 *
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface UserPageConfig {

  /**
   * Resets a user's personalised page back to the default.
   *
   */
  public void resetToDefaultConfig(ResetPageDefaultDetails details)
    throws AppException, InformationalException;

}
