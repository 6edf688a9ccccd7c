/*
 * Supplies PageConfig entity objects: newInstance first asks ProcessFactory for an object
 * registered under the PageConfig interface. Only when that gives null does it build one of this
 * class, pass it to ProcessFactory.useInstance and return that call's result cast to the
 * interface.
 */
package norvora.cefwidgets.sl.entity.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Factory class for norvora.cefwidgets.sl.entity.intf.PageConfig
 */
public final class PageConfigFactory extends norvora.cefwidgets.sl.entity.base.PageConfig{

  // ___________________________________________________________________________

  /** Factory Methods */
  private PageConfigFactory() {
    //This class cannot be directly instantiated
  }

  // ___________________________________________________________________________

  /** Returns a concrete implementation of this interface */
  public static norvora.cefwidgets.sl.entity.intf.PageConfig newInstance()
  {
    norvora.cefwidgets.sl.entity.intf.PageConfig pageConfig;

    pageConfig = (norvora.cefwidgets.sl.entity.intf.PageConfig)ProcessFactory.getInstance(
      norvora.cefwidgets.sl.entity.intf.PageConfig.class);
    
    // The private constructor makes this the only place a PageConfigFactory object is created.
    if (pageConfig == null) {
      pageConfig = (norvora.cefwidgets.sl.entity.intf.PageConfig)
      ProcessFactory.useInstance(
          new norvora.cefwidgets.sl.entity.fact.PageConfigFactory());
    }

    return pageConfig;
  }
}
