package norvora.cefwidgets.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * PodConfigData struct which is a holder for the portlet configurations
 *
 */
public final class PodConfigData1 extends Struct<PodConfigData1> {

  /**
   * This one holder carries both portlet positions and expanded or collapsed state; it defaults to
   * empty.
   */
  @DomainDefinitionAnnotation ( main = "XMLSTRING", mandatory = false, base = "XMLSTRING" )
  public String XMLData = "";

  private static final long serialVersionUID = -1726826593L;

}
