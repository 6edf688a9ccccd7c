/*
 * Carries one page configuration ID, the same single field as PageConfigKey, in a separate Struct
 * type; the ID defaults to 0.
 */
package norvora.cefwidgets.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class PageConfigKeyStruct1
  extends Struct<PageConfigKeyStruct1>  {

  // _________________________________________________________________________

  /** 
   * ID
   */
  @DomainDefinitionAnnotation(
    main = "INTERNALID",
    mandatory = false,
    base = "INTERNALID"
  )
  public long pageConfigID = 0;

  // _________________________________________________________________________

  /**
   * Default constructor
   */
  public PageConfigKeyStruct1() {
    //Initializes instance variables with default values
  }
  
  /**
   * Matching PageConfigKey's value does no harm, as serialization checks it per class.
   */
  private static final long serialVersionUID = 999795048L;
}
