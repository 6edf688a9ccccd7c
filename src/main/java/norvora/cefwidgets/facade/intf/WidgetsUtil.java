package norvora.cefwidgets.facade.intf;

import norvora.cefwidgets.facade.struct.LoadingMask;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Facade used by the Cooked Dashboard
 *
 *
 */

@BizInterface ( BizInterfaceType.FACADE )
public interface WidgetsUtil {

  /**
   * method to add Loading Mask.
   *
   * @return loadingmask the mask that gets added
   */

  LoadingMask addLoadingMask() throws AppException, InformationalException;

}
