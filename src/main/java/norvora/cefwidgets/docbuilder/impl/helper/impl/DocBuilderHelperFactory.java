package norvora.cefwidgets.docbuilder.impl.helper.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;

import java.util.GregorianCalendar;

/**
 * Factory for the Document Builder helper objects.
 */
@AccessLevel ( AccessLevelType.EXTERNAL )
public final class DocBuilderHelperFactory {

  /**
   * Default private constructor
   */
  private DocBuilderHelperFactory() {

  }

  /**
   * EntryOptions Instance
   *
   * @return the entryoptions object
   */
  public static EntryOptions getEntryOptions() {

    final EntryOptions entryOptions = new EntryOptions();
    return entryOptions;
  }

  /**
   * View Options Instance with CSS Styles
   *
   * @param cssClass the CSS styles
   * @return the entryoptions object
   */
  public static EntryOptions getEntryOptions(final String cssClass) {

    final EntryOptions entryOptions = new EntryOptions(cssClass);
    return entryOptions;
  }

  /**
   * View Options Instance with the flag to generate Unique ID
   *
   * @param genUniqueID to generate the CSS ID or not for the entry
   * @return the entryoptions object
   */
  public static EntryOptions getEntryOptions(final boolean genUniqueID) {

    final EntryOptions entryOptions = new EntryOptions(genUniqueID);
    return entryOptions;
  }

  /**
   * View Options Instance with CSS and to generate Unique ID
   *
   * @param cssClass the CSS styles
   * @param genUniqueID to generate the CSS ID or not for the entry
   * @return the entryoptions object
   */
  public static EntryOptions getEntryOptions(final String cssClass,
    final boolean genUniqueID) {

    final EntryOptions entryOptions = new EntryOptions(cssClass, genUniqueID);
    return entryOptions;
  }

  /**
   * View Options Instance with CSS and to generate Unique ID
   *
   * @param cssClass the CSS styles
   * @param genUniqueID the Flag to generate Unique ID
   * @param omitTargetPath the Flag to omit the target path
   * @return the entryoptions object
   */
  public static EntryOptions getEntryOptions(final String cssClass,
    final boolean genUniqueID, final boolean omitTargetPath) {

    final EntryOptions entryOptions =
      new EntryOptions(cssClass, genUniqueID, omitTargetPath);
    return entryOptions;
  }

  /**
   * Code Table Enum Entry.
   *
   * @param code domain entry code
   * @param domain domain entry domain
   *
   * @return CodeTableItemEntry
   */
  public static CodeTableItemEntry getCodeTableItemEntry(final String code,
    final String domain) {

    // The argument order matches the constructor: code first, then domain. No null check is made
    // on either value.
    return new CodeTableItemEntry(code, domain);
  }

  /**
   * Helper method to get the Start date of previous month.
   *
   * @return the start date of previous month
   */
  public static Date getPreMonthStartDate() {

    // Only the year and month of the current default-zone time are read. The three-argument
    // constructor sets the time to midnight.
    final GregorianCalendar calStart = new GregorianCalendar();
    // GregorianCalendar is lenient by default, so in January the month index 0 - 1 = -1 rolls back
    // to 1 December of the previous year.
    final GregorianCalendar gCal =
      new GregorianCalendar(calStart.get(GregorianCalendar.YEAR),
        calStart.get(GregorianCalendar.MONTH) - 1, 1);

    final Date startDate = new Date(gCal);
    return startDate;
  }

  /**
   * Helper method to get the End date of next month.
   *
   * @return the end date of next month
   */
  public static Date getNextMonthEndDate() {

    final GregorianCalendar calStart = new GregorianCalendar();
    // In December the month index 11 + 1 = 12 rolls forward to 1 January of the following year.
    final GregorianCalendar gCal =
      new GregorianCalendar(calStart.get(GregorianCalendar.YEAR),
        calStart.get(GregorianCalendar.MONTH) + 1, 1);

    // This is the length of next month, for example 29 when next month is February in a leap year
    // and 30 for April.
    final int lastdate = gCal.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);

    // The same lenient rollover applies here, so in December this builds 31 January of the next
    // year.
    final GregorianCalendar gCalStart =
      new GregorianCalendar(calStart.get(GregorianCalendar.YEAR),
        calStart.get(GregorianCalendar.MONTH) + 1, lastdate);

    final Date endDate = new Date(gCalStart);
    return endDate;
  }
}
