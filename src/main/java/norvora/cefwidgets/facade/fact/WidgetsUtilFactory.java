package norvora.cefwidgets.facade.fact;

import norvora.cefwidgets.facade.impl.WidgetsUtil;
import norvora.util.internal.ProcessFactory;

/**
 * This is a factory for the process. It allows the class implementing the
 * process to be replaced by customised behaviour.
 */

public final class WidgetsUtilFactory extends WidgetsUtil {

  // ___________________________________________________________________________
  /**
   * This constructor should not be called directly by users of the class.
   */
  private WidgetsUtilFactory() {
    // The constructor is private, so instances are created only through newInstance.
    super();
  }

  // ___________________________________________________________________________
  /**
   * Factory for creating a default instance of the norvora.cefwidgets.facade.intf.WidgetsUtil
   * interface class.
   * @return An instance of the required interface class.
   * 
   */
  public static norvora.cefwidgets.facade.intf.WidgetsUtil newInstance() {

    // The registered instance is checked first, so a customised replacement takes precedence over
    // the default.
    norvora.cefwidgets.facade.intf.WidgetsUtil result = (norvora.cefwidgets.facade.intf.WidgetsUtil) ProcessFactory.getInstance(norvora.cefwidgets.facade.intf.WidgetsUtil.class);

    // With nothing registered, a new default object goes to useInstance, and the value it returns
    // is used.
    if (result == null) {
      result =
        (norvora.cefwidgets.facade.intf.WidgetsUtil) ProcessFactory.useInstance(new WidgetsUtilFactory());
    }

    return result;

  }
}
