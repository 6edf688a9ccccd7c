/*
 * Holds the loading-mask markup that addLoadingMask returns to the dashboard facade; that
 * implementation sets XMLData to an empty string.
 */
package norvora.cefwidgets.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Holds the loading mask markup.
 *
 */
public final class LoadingMask extends Struct<LoadingMask> {

  /**
   * Starts empty, so an unset mask reads as an empty string rather than null.
   */
  @DomainDefinitionAnnotation ( main = "LOADING_MASK", mandatory = false, base = "LOADING_MASK" )
  public String XMLData = "";

  private static final long serialVersionUID = -1726826593L;

}
