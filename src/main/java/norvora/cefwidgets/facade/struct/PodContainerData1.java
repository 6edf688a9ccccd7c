package norvora.cefwidgets.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * PodContainerConfigData struct which is a holder for the container Configuration
 *
 */
public final class PodContainerData1 extends Struct<PodContainerData1> {

  /**
   * The exact value "reset" here makes saveChanges reset the page instead of storing this data.
   */
  @DomainDefinitionAnnotation ( main = "PODCONTAINER_XML", mandatory = false, base = "PODCONTAINER_XML" )
  public String XMLData = "";

  private static final long serialVersionUID = -1726826593L;

}
