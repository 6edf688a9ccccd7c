/*
 * Carries one participant identifier, which loadParticipantData passes with a page identifier to
 * load that participant's container configuration.
 */
package norvora.cefwidgets.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Concern Role ID
 *
 */
public final class ConcernRoleID1 extends Struct<ConcernRoleID1> {

  /**
   * Starts at zero and is marked not mandatory, so an unset identifier arrives as 0.
   */
  @DomainDefinitionAnnotation ( main = "CONCERNROLEID", mandatory = false, base = "INTERNALID" )
  public long concernRoleID = 0L;

  private static final long serialVersionUID = 999795048L;
}
