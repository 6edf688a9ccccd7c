/*
 * Carries the role name, page ID and user name that UserPageConfig's searchByPageIDUserNameAndRole
 * takes to return a list of matching records or feed each one to a ReadmultiOperation.
 */
package norvora.cefwidgets.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * All three fields start as empty strings, not null, so any left unset are passed to the search as
 * empty.
 */
public final class UserPageConfigReadmultiKey
  extends Struct<UserPageConfigReadmultiKey>  {

  // _________________________________________________________________________

  /** 
   * User Role name
   */
  @DomainDefinitionAnnotation(
    main = "USERNAME",
    mandatory = false,
    base = "USERNAME"
  )
  public String userRoleName = "";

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

  // _________________________________________________________________________

  /**
   * Default constructor
   */
  public UserPageConfigReadmultiKey() {
    //Initializes instance variables with default values
  }
  
  private static final long serialVersionUID = -226424645L;
}
