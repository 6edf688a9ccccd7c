/*
 * Groups a user name with a user role name, both starting as empty strings; unlike
 * PageIDAndUserRoleNameKey it carries no page ID.
 */
package norvora.cefwidgets.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * A Struct subclass with public fields and nothing of its own beyond the default constructor.
 */
public final class UserPageConfigNameRoleIdxStruct
  extends Struct<UserPageConfigNameRoleIdxStruct>  {

  // _________________________________________________________________________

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

  // _________________________________________________________________________

  /**
   * Default constructor
   */
  public UserPageConfigNameRoleIdxStruct() {
    //Initializes instance variables with default values
  }
  
  private static final long serialVersionUID = -552084634L;
}
