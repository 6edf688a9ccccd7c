/*
 * Stand-in for the application-server framework's list of code-table items; written from this
 * project's callers only.
 */
package norvora.util.administration.struct;

import java.util.ArrayList;

/**
 * The items of a code table.
 */
public class CodeTableAdminListAllItemsAndDefaultOut {

  /** The items, in the table's order. */
  public final ItemList dtls = new ItemList();

  /**
   * A list of code-table items.
   */
  public static final class ItemList extends ArrayList<CodeTableItemDetails> {

    private static final long serialVersionUID = 1L;

    /**
     * @param index the position
     * @return the item at that position
     */
    public CodeTableItemDetails item(final int index) {
      return get(index);
    }
  }
}
