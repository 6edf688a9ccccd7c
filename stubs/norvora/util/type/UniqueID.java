/*
 * Stand-in for the application-server framework's unique ID generator; written from this project's
 * callers only.
 */
package norvora.util.type;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.exception.AppException;

/**
 * Hands out IDs that are unique within the database, from its sequence.
 */
public final class UniqueID {

  private UniqueID() {
  }

  /**
   * @return the next unique ID
   * @throws AppException never: declared as its callers expect
   */
  public static long nextUniqueID() throws AppException {
    try (Statement statement = DataAccessFactory.getConnection().createStatement();
        ResultSet rs = statement.executeQuery("VALUES NEXT VALUE FOR UniqueIDSequence")) {
      rs.next();
      return rs.getLong(1);
    } catch (final SQLException e) {
      throw new IllegalStateException(e);
    }
  }
}
