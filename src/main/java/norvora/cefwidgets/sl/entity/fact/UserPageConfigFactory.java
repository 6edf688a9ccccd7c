/*
 * Supplies UserPageConfig entity objects the same way: newInstance takes the ProcessFactory object
 * registered under the interface. On null it creates a factory object and returns what
 * ProcessFactory.useInstance yields, cast to the interface.
 */
package norvora.cefwidgets.sl.entity.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Factory class for norvora.cefwidgets.sl.entity.intf.UserPageConfig
 */
public final class UserPageConfigFactory extends norvora.cefwidgets.sl.entity.impl.UserPageConfig{

  // ___________________________________________________________________________

  /** Factory Methods */
  private UserPageConfigFactory() {
    //This class cannot be directly instantiated
  }

  // ___________________________________________________________________________

  /** Returns a concrete implementation of this interface */
  public static norvora.cefwidgets.sl.entity.intf.UserPageConfig newInstance()
  {
    norvora.cefwidgets.sl.entity.intf.UserPageConfig userPageConfig;

    userPageConfig = (norvora.cefwidgets.sl.entity.intf.UserPageConfig)ProcessFactory.getInstance(
      norvora.cefwidgets.sl.entity.intf.UserPageConfig.class);
    
    if (userPageConfig == null) {
      // This class extends the impl UserPageConfig, so an object made here carries its preinsert
      // duplicate check.
      userPageConfig = (norvora.cefwidgets.sl.entity.intf.UserPageConfig)
      ProcessFactory.useInstance(
          new norvora.cefwidgets.sl.entity.fact.UserPageConfigFactory());
    }

    return userPageConfig;
  }
}
