package norvora.cefwidgets.docbuilder.impl.helper.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

//CHECKSTYLE_OFF: Hidden field

/**
 *         Class to hold any codetable entry.
 */
@AccessLevel ( AccessLevelType.EXTERNAL )
public final class CodeTableItemEntry {

  private String domain;

  private String code;

  /**
   * Data Class for CodeTableEnum entry.
   *
   * @param codetableCode domain entry code
   * @param codetableDomain domain entry domain
   */
  protected CodeTableItemEntry(final String codetableCode,
    final String codetableDomain) {

    // The constructor takes the code first and the domain second. Both are strings, so swapped
    // arguments at a call site still compile.
    this.domain = codetableDomain;
    this.code = codetableCode;

  }

  /**
   * Getter for domain.
   *
   * @return the domain
   */
  public String getDomain() {

    return domain;
  }

  /**
   * Getter for code.
   *
   * @return the code
   */
  public String getCode() {

    return code;
  }
}
//CHECKSTYLE_ON: Hidden field
