package norvora.cefwidgets.sl.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Custom structure used to reset a user page back to the default configuration.
 *
 */
public final class ResetPageDefaultDetails extends
  Struct<ResetPageDefaultDetails> {

  /**
   * Neither field is mandatory, and both start as the empty string rather than null.
   */
  @DomainDefinitionAnnotation(main = "USERNAME", mandatory = false, base = "USERNAME")
  public String userName = "";

  /**
   * resetToDefaultConfig reads only this field from the structure.
   */
  public
  @DomainDefinitionAnnotation(main = "UIMPAGEID", mandatory = false, base = "UIMPAGEID")
  String pageID = "";

  // Serial version UID
  private static final long serialVersionUID = -552084634L;
}
