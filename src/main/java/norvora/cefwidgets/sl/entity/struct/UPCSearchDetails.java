/*
 * Search criteria for the UserPageConfig readBy lookups: page ID, user name, role name and a
 * default flag. UserPageConfig's preinsert fills all four from the details being checked. Strings
 * start empty and defaultInd starts false, so any field left unset is sent as that default.
 */
package norvora.cefwidgets.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class UPCSearchDetails
  extends Struct<UPCSearchDetails>  {

  // _________________________________________________________________________

  /** 
   * UIM page ID
   */
  @DomainDefinitionAnnotation(
    main = "UIMPAGEID",
    mandatory = false,
    base = "UIMPAGEID"
  )
  public String pageID = "";

  /** 
   * Username
   */
  @DomainDefinitionAnnotation(
    main = "USERNAME",
    mandatory = false,
    base = "USERNAME"
  )
  public String userName = "";

  /** 
   * User Role name
   */
  @DomainDefinitionAnnotation(
    main = "USERROLENAME",
    mandatory = false,
    base = "USERROLENAME"
  )
  public String userRoleName = "";

  /** 
   * Is default
   */
  @DomainDefinitionAnnotation(
    main = "NORVORA_IND",
    mandatory = false,
    base = "NORVORA_IND"
  )
  public boolean defaultInd = false;

  // _________________________________________________________________________

  /**
   * Default constructor
   */
  public UPCSearchDetails() {
    //Initializes instance variables with default values
  }
  
  /**
   * Keep fixed so earlier serialized forms still read back.
   */
  private static final long serialVersionUID = -464693679L;
}
