/*
 * Stand-in for the application-server framework's code-table administration; written from this
 * project's callers only. The items live in the CodeTableItem table of the data-access database.
 */
package norvora.util.administration.fact;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import norvora.util.administration.intf.CodeTableAdmin;
import norvora.util.administration.struct.CodeTableAdminListAllItemsAndDefaultOut;
import norvora.util.administration.struct.CodeTableItemDetails;
import norvora.util.dataaccess.DataAccessFactory;

/**
 * Gives the code-table administration.
 */
public final class CodeTableAdminFactory implements CodeTableAdmin {

  private CodeTableAdminFactory() {
  }

  /** @return the code-table administration */
  public static CodeTableAdmin newInstance() {
    return new CodeTableAdminFactory();
  }

  @Override
  public CodeTableAdminListAllItemsAndDefaultOut listEnabledItems(final String tableName) {
    final CodeTableAdminListAllItemsAndDefaultOut result =
        new CodeTableAdminListAllItemsAndDefaultOut();
    try (PreparedStatement statement = DataAccessFactory.getConnection().prepareStatement(
        "SELECT code, description FROM CodeTableItem WHERE tableName = ? AND enabled"
            + " ORDER BY sortOrder")) {
      statement.setString(1, tableName);
      try (ResultSet rs = statement.executeQuery()) {
        while (rs.next()) {
          final CodeTableItemDetails item = new CodeTableItemDetails();
          item.code = rs.getString(1);
          item.description = rs.getString(2);
          result.dtls.add(item);
        }
      }
    } catch (final SQLException e) {
      throw new IllegalStateException(e);
    }
    return result;
  }

  @Override
  public void addItem(final String tableName, final String code, final String description) {
    try (PreparedStatement statement = DataAccessFactory.getConnection().prepareStatement(
        "MERGE INTO CodeTableItem (tableName, code, description, enabled, sortOrder)"
            + " KEY (tableName, code) VALUES (?, ?, ?, TRUE, NEXT VALUE FOR UniqueIDSequence)")) {
      statement.setString(1, tableName);
      statement.setString(2, code);
      statement.setString(3, description);
      statement.executeUpdate();
    } catch (final SQLException e) {
      throw new IllegalStateException(e);
    }
  }
}
