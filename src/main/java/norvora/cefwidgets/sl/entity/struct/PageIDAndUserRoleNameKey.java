/*
 * Pairs a page ID with a user role name as the lookup key that PageConfig's
 * readByPageIDAndUserRoleName and readByPageIDAndNoUserRole take; both strings start empty rather
 * than null.
 */
package norvora.cefwidgets.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class PageIDAndUserRoleNameKey
  extends Struct<PageIDAndUserRoleNameKey>  {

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
  public PageIDAndUserRoleNameKey() {
    //Initializes instance variables with default values
  }
  
  /**
   * Serialization checks this value per class, so sharing it with UserPageConfigNameRoleIdxStruct
   * causes no clash; changing it breaks reading older streams.
   */
  private static final long serialVersionUID = -552084634L;
}
