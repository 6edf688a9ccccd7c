package norvora.cefwidgets.facade.fact;

import norvora.cefwidgets.facade.impl.PodContainer1;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This is a factory for the process. It allows the class implementing the
 * process to be replaced by customised behaviour.
 */
@AccessLevel ( { AccessLevelType.EXTERNAL } )
public final class PodContainer1Factory extends PodContainer1 {

  // ___________________________________________________________________________
  /**
   * This constructor should not be called directly by users of the class.
   */
  private PodContainer1Factory() {
    // The constructor is private, so instances are created only through newInstance.
    super();
  }

  // ___________________________________________________________________________
  /**
   * Factory for creating a default instance of the norvora.cefwidgets.facade.intf.PodContainer1
   * interface class.
   * 
   * 
   * @return An instance of the required interface class.
   * 
   */
  @AccessLevel ( AccessLevelType.EXTERNAL )
  public static norvora.cefwidgets.facade.intf.PodContainer1 newInstance() {

    // The registered instance is checked first, so a customised replacement takes precedence over
    // the default.
    norvora.cefwidgets.facade.intf.PodContainer1 result = (norvora.cefwidgets.facade.intf.PodContainer1) ProcessFactory.getInstance(norvora.cefwidgets.facade.intf.PodContainer1.class);

    // With nothing registered, a new default object goes to useInstance, and the value it returns
    // is used, not the new object itself.
    if (result == null) {
      result =
        (norvora.cefwidgets.facade.intf.PodContainer1) ProcessFactory.useInstance(new PodContainer1Factory());
    }

    return result;

  }
}
