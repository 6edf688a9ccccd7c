/*
 * Stand-in for the application-server framework's data access; written from this project's
 * callers only. It runs the entities' operations over JDBC on the database that the setting
 * norvora.dataaccess.url names (H2).
 */
package norvora.util.dataaccess;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import norvora.util.resources.Configuration;

/**
 * Makes the data-access objects and holds the connection they share.
 */
public final class DataAccessFactory {

  /** The stand-in's own tables: the code-table items and the unique ID sequence. */
  private static final String kFrameworkDDL =
      "CREATE TABLE IF NOT EXISTS CodeTableItem (tableName VARCHAR(64) NOT NULL,"
      + " code VARCHAR(64) NOT NULL, description VARCHAR(256), enabled BOOLEAN NOT NULL,"
      + " sortOrder BIGINT NOT NULL, PRIMARY KEY (tableName, code));"
      + " CREATE SEQUENCE IF NOT EXISTS UniqueIDSequence START WITH 1000";

  /** The shared connection, made on first use. */
  private static Connection connection;

  private DataAccessFactory() {
  }

  /**
   * @param metaData the operation's declaration
   * @return the data-access object that runs it
   */
  public static DataAccess newInstance(final DatabaseMetaData metaData) {
    return new DataAccess(metaData);
  }

  /**
   * Which of an operation's SQL texts this database reads.
   *
   * @return the index of the text in its array: H2 reads the first
   */
  public static int getIndexOfSQLString() {
    return 0;
  }

  /**
   * The connection to the database; the first call creates the project's tables from
   * cefwidgets-schema.sql and the stand-in's own.
   *
   * @return the connection
   * @throws SQLException when the database cannot be reached
   */
  public static synchronized Connection getConnection() throws SQLException {
    if (connection == null) {
      final Connection newConnection =
          DriverManager.getConnection(Configuration.getProperty("norvora.dataaccess.url"));
      try (Statement statement = newConnection.createStatement()) {
        statement.execute(kFrameworkDDL);
        statement.execute("RUNSCRIPT FROM 'classpath:/cefwidgets-schema.sql'");
      }
      connection = newConnection;
    }
    return connection;
  }
}
