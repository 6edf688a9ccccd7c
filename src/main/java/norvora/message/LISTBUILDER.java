package norvora.message;

import norvora.util.message.CatEntry;

/**
 * Messages of the list builder.
 */
public final class LISTBUILDER {

  /** The list has no cell at row {0}, column {1}. */
  public static final CatEntry ERR_ADD_CELL_ENTRY_FAILURE_NO_SUCH_CELL =
      new CatEntry("ERR_ADD_CELL_ENTRY_FAILURE_NO_SUCH_CELL", "The list has no cell at row {0}, column {1}.");

  /** The list has no column {0}. */
  public static final CatEntry ERR_ADD_CELL_ENTRY_FAILURE_NO_SUCH_COLUMN =
      new CatEntry("ERR_ADD_CELL_ENTRY_FAILURE_NO_SUCH_COLUMN", "The list has no column {0}.");

  /** The list has no row {0}. */
  public static final CatEntry ERR_ADD_CELL_ENTRY_FAILURE_NO_SUCH_ROW =
      new CatEntry("ERR_ADD_CELL_ENTRY_FAILURE_NO_SUCH_ROW", "The list has no row {0}.");

  /** Cannot add a title to column {0}: the list has no such column. */
  public static final CatEntry ERR_ADD_COLUMN_TITLE_FAILURE_NO_SUCH_COLUMN =
      new CatEntry("ERR_ADD_COLUMN_TITLE_FAILURE_NO_SUCH_COLUMN", "Cannot add a title to column {0}: the list has no such column.");

  /** Cannot set the width of column {0}: the list has no such column. */
  public static final CatEntry ERR_SET_COLUMN_WIDTH_FAILURE_NO_SUCH_COLUMN =
      new CatEntry("ERR_SET_COLUMN_WIDTH_FAILURE_NO_SUCH_COLUMN", "Cannot set the width of column {0}: the list has no such column.");

  /** A list needs at least one column. */
  public static final CatEntry ERR_TOO_FEW_COLUMNS =
      new CatEntry("ERR_TOO_FEW_COLUMNS", "A list needs at least one column.");

  private LISTBUILDER() {
  }
}
