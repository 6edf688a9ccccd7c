package norvora.cefwidgets.sl.fact;

/**
 * Factory for the UserPageConfig process class.
 */
public final class UserPageConfigFactory extends norvora.cefwidgets.sl.impl.UserPageConfig {

  // ___________________________________________________________________________
  /**
   * Should not be instantiated
   */
  private UserPageConfigFactory() {
    // This block intentionally left blank
  }

  // ___________________________________________________________________________
  /**
   * Returns the registered instance, registering a new one if none exists.
   */
  public static norvora.cefwidgets.sl.intf.UserPageConfig newInstance() {
    // A previously registered implementation takes precedence, so a replacement registered with
    // ProcessFactory is returned instead of this class.
    norvora.cefwidgets.sl.intf.UserPageConfig result = (norvora.cefwidgets.sl.intf.UserPageConfig) norvora.util.internal.ProcessFactory
        .getInstance(norvora.cefwidgets.sl.intf.UserPageConfig.class);

    // Only when nothing is registered is a new instance built here; the result of useInstance is
    // what callers receive.
    if (result == null) {
      result = (norvora.cefwidgets.sl.intf.UserPageConfig) norvora.util.internal.ProcessFactory
          .useInstance(new norvora.cefwidgets.sl.fact.UserPageConfigFactory());
    }

    return result;
  }

}
