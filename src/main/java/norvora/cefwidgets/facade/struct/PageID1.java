/*
 * Wraps the page identifier that each container facade operation takes to choose whose
 * configuration it loads, saves or resets.
 */
package norvora.cefwidgets.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * PageID
 *
 */
public final class PageID1 extends Struct<PageID1> {

  /**
   * Defaults to empty; the facade passes this string, not the struct, to PodContainerManager.
   */
  @DomainDefinitionAnnotation ( main = "UIMPAGEID", mandatory = false, base = "UIMPAGEID" )
  public String pageID = "";

  private static final long serialVersionUID = -1726826593L;

}
