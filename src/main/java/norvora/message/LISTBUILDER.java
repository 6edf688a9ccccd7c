package norvora.message;

import norvora.util.message.CatEntry;

/**
 * Messages of the list builder.
 */
public final class LISTBUILDER {

  /** Message text: The list has no cell at row {0}, column {1}. */
  public static final CatEntry ERR_ADD_CELL_ENTRY_FAILURE_NO_SUCH_CELL =
      new CatEntry("The list has no cell at row {0}, column {1}.");

  /** Message text: The list has no column {0}. */
  public static final CatEntry ERR_ADD_CELL_ENTRY_FAILURE_NO_SUCH_COLUMN =
      new CatEntry("The list has no column {0}.");

  /** Message text: The list has no row {0}. */
  public static final CatEntry ERR_ADD_CELL_ENTRY_FAILURE_NO_SUCH_ROW =
      new CatEntry("The list has no row {0}.");

  /** Message text: Cannot add a title to column {0}: the list has no such column. */
  public static final CatEntry ERR_ADD_COLUMN_TITLE_FAILURE_NO_SUCH_COLUMN =
      new CatEntry("Cannot add a title to column {0}: the list has no such column.");

  /** Message text: Cannot set the width of column {0}: the list has no such column. */
  public static final CatEntry ERR_SET_COLUMN_WIDTH_FAILURE_NO_SUCH_COLUMN =
      new CatEntry("Cannot set the width of column {0}: the list has no such column.");

  /** Message text: A list needs at least one column. */
  public static final CatEntry ERR_TOO_FEW_COLUMNS =
      new CatEntry("A list needs at least one column.");

  private LISTBUILDER() {
  }
}
