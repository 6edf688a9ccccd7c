/*
 * Stand-in for the application-server framework's code-table administration; written from this
 * project's callers only.
 */
package norvora.util.administration.intf;

import norvora.util.administration.struct.CodeTableAdminListAllItemsAndDefaultOut;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Administers the code tables.
 */
public interface CodeTableAdmin {

  /**
   * @param tableName the code table
   * @return its enabled items, in order
   * @throws AppException declared as its callers expect
   * @throws InformationalException declared as its callers expect
   */
  CodeTableAdminListAllItemsAndDefaultOut listEnabledItems(String tableName)
      throws AppException, InformationalException;

  /**
   * Adds an enabled item at the end of a code table, as an administrator does, or replaces
   * the item of that code.
   *
   * @param tableName the code table
   * @param code the item's code
   * @param description the item's description
   */
  void addItem(String tableName, String code, String description);
}
