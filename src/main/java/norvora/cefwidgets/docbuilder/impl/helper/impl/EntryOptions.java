package norvora.cefwidgets.docbuilder.impl.helper.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

//CHECKSTYLE_OFF: Hidden field

/**
 * Class to hold the Document Builder options.
 */
@AccessLevel ( AccessLevelType.EXTERNAL )
public final class EntryOptions {

  // An instance built without a CSS class keeps this empty string, and hasCssClass stays false.
  private String cssClass = "";

  private boolean genUniqueID = false;

  // This is tracked apart from cssClass. Every constructor taking a cssClass sets it true, even
  // when the value passed is empty or null.
  private boolean hasCssClass = false;

  // Only the three-argument constructor can set this; every other constructor leaves it false.
  protected boolean omitTargetPath = false;

  /**
   * Parameterless constructor made protected. To be used within this factory
   * only.
   *
   * A new instance can be obtained using
   * DocBuilderHelperFactory.getEntryOptions()
   */
  protected EntryOptions() {

  }

  /**
   * Only css class name.
   *
   * @param cssClass the CSS styles
   */
  protected EntryOptions(final String cssClass) {

    this.cssClass = cssClass;
    this.hasCssClass = true;
  }

  /**
   * To generate Unique ID.
   *
   * @param genUniqueID to generate the CSS ID or not for the entry
   */
  protected EntryOptions(final boolean genUniqueID) {

    // This leaves cssClass as the empty string and hasCssClass false.
    this.genUniqueID = genUniqueID;
  }

  /**
   * Both parameterised constructor
   *
   * @param cssClass the CSS styles
   * @param genUniqueID the Flag to generate Unique ID
   */
  protected EntryOptions(final String cssClass, final boolean genUniqueID) {

    this.cssClass = cssClass;
    this.genUniqueID = genUniqueID;
    this.hasCssClass = true;
  }

  /**
   * Both parameterised constructor
   *
   * @param cssClass the CSS styles
   * @param genUniqueID the Flag to generate Unique ID
   * @param omitTargetPath the Flag to omit target path
   */
  protected EntryOptions(final String cssClass, final boolean genUniqueID,
    final boolean omitTargetPath) {

    this.cssClass = cssClass;
    this.genUniqueID = genUniqueID;
    this.omitTargetPath = omitTargetPath;
    this.hasCssClass = true;
  }

  /**
   * Getter for CSS class name
   *
   * @return the CSS styles
   */
  public String getCssClass() {

    return cssClass;
  }

  /**
   * Getter to check if CSS styles has been supplied.
   *
   * @return the hasCssClass
   */
  public boolean hasCssClass() {

    return hasCssClass;
  }

  /**
   * Getter to check if Unique ID has to be generated.
   *
   * @return the genUniqueID
   */
  public boolean getGenUniqueId() {

    return genUniqueID;
  }

  /**
   * Getter to check if Target path has to be omitted.
   *
   * @return true or false
   */
  public boolean isOmitTargetPath() {

    return this.omitTargetPath;
  }

}
//CHECKSTYLE_ON: Hidden field
