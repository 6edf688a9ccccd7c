/*
 * Holds one full user page configuration record: its ID, page ID, role name, user name, XML config
 * string, default flag and version number. UserPageConfig's insert, read and modify pass it
 * around, and preinsert copies its page ID, user name, role name and default flag into a
 * UPCSearchDetails to look for an existing match.
 */
package norvora.cefwidgets.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Numbers start at 0, strings empty and defaultInd false, so a new instance is a blank record
 * until each field is set.
 */
public final class UserPageConfigDtls
  extends Struct<UserPageConfigDtls>  {

  // _________________________________________________________________________

  /** 
   * ID
   */
  @DomainDefinitionAnnotation(
    main = "INTERNALID",
    mandatory = false,
    base = "INTERNALID"
  )
  public long userPageConfigID = 0;

  /** 
   * UIM page ID (i.e. the ID attribute on uim:page)
   */
  @DomainDefinitionAnnotation(
    main = "UIMPAGEID",
    mandatory = false,
    base = "UIMPAGEID"
  )
  public String pageID = "";

  /** 
   * User Role name.
   */
  @DomainDefinitionAnnotation(
    main = "USERROLENAME",
    mandatory = false,
    base = "USERROLENAME"
  )
  public String userRoleName = "";

  /** 
   * Username.
   */
  @DomainDefinitionAnnotation(
    main = "USERNAME",
    mandatory = false,
    base = "USERNAME"
  )
  public String userName = "";

  /** 
   * XML config
   */
  @DomainDefinitionAnnotation(
    main = "XMLSTRING",
    mandatory = false,
    base = "XMLSTRING"
  )
  public String config = "";

  /** 
   * Is default
   */
  @DomainDefinitionAnnotation(
    main = "NORVORA_IND",
    mandatory = false,
    base = "NORVORA_IND"
  )
  public boolean defaultInd = false;

  /** 
   * Version number for optimistic locking
   */
  @DomainDefinitionAnnotation(
    main = "VERSION_NO",
    mandatory = false,
    base = "VERSION_NO"
  )
  public int versionNo = 0;

  // _________________________________________________________________________

  /**
   * Default constructor
   */
  public UserPageConfigDtls() {
    //Initializes instance variables with default values
  }
  
  /**
   * Keep fixed for serialization compatibility.
   */
  private static final long serialVersionUID = -1839735048L;
}
