/*
 * Holds the single ID that UserPageConfig's read, modify and remove take to pick one user page
 * configuration record; it is 0 until set.
 */
package norvora.cefwidgets.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class UserPageConfigKey
  extends Struct<UserPageConfigKey>  {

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

  // _________________________________________________________________________

  /**
   * Default constructor
   */
  public UserPageConfigKey() {
    //Initializes instance variables with default values
  }
  
  /**
   * Serialization checks this per class, so sharing the value with the PageConfig key types is
   * harmless.
   */
  private static final long serialVersionUID = 999795048L;
}
