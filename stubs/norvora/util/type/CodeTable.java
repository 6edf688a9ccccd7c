/*
 * Stand-in for the application-server framework's code-table reader; written from this project's
 * callers only.
 */
package norvora.util.type;

import java.util.LinkedHashMap;

import norvora.util.administration.fact.CodeTableAdminFactory;
import norvora.util.administration.struct.CodeTableAdminListAllItemsAndDefaultOut;
import norvora.util.administration.struct.CodeTableItemDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Reads code tables.
 */
public final class CodeTable {

  private CodeTable() {
  }

  /**
   * @param tableName the code table
   * @param locale the locale; the stand-in keeps one description per item
   * @return the enabled items' descriptions by code, in the table's order
   * @throws AppException declared as its callers expect
   * @throws InformationalException declared as its callers expect
   */
  public static LinkedHashMap<String, String> getAllEnabledItems(final String tableName,
      final String locale) throws AppException, InformationalException {
    final CodeTableAdminListAllItemsAndDefaultOut items =
        CodeTableAdminFactory.newInstance().listEnabledItems(tableName);
    final LinkedHashMap<String, String> result = new LinkedHashMap<>();
    for (final CodeTableItemDetails item : items.dtls) {
      result.put(item.code, item.description);
    }
    return result;
  }
}
