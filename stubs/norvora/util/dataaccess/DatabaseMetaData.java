/*
 * Stand-in for the application-server framework's data-access declaration; written from this
 * project's callers only. The boolean options that the declarations pass are kept as given; the
 * stand-in does not use them.
 */
package norvora.util.dataaccess;

/**
 * Declares one data-access operation of an entity.
 */
public final class DatabaseMetaData {

  final Class<?> resultClass;
  final String kind;
  final String entityName;
  final String operationName;
  final String orderBy;
  final String sql;
  final String keyField;

  private DatabaseMetaData(final Class<?> resultClass, final Class<?> arg1Class,
      final Class<?> arg2Class, final String kind, final String entityName,
      final String operationName, final String orderBy, final String sql, final String keyField) {
    this.resultClass = resultClass;
    this.kind = kind;
    this.entityName = entityName;
    this.operationName = operationName;
    this.orderBy = orderBy;
    this.sql = sql;
    this.keyField = keyField;
  }

  /**
   * An insert that puts the next unique ID into the key field first.
   *
   * @param resultClass the result struct, or none
   * @param arg1Class the first argument's struct
   * @param arg2Class the second argument's struct, or none
   * @param kind the operation kind
   * @param entityName the entity's table
   * @param operationName the operation's name
   * @param audit whether the operation is audited
   * @param orderBy the ordering column, or none
   * @param option1 an option of the declaration
   * @param keyField the field receiving the new unique ID
   * @param keySet the key set the ID comes from
   * @param option2 an option of the declaration
   */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> arg1Class,
      final Class<?> arg2Class, final String kind, final String entityName,
      final String operationName, final boolean audit, final String orderBy,
      final boolean option1, final String keyField, final String keySet, final boolean option2) {
    this(resultClass, arg1Class, arg2Class, kind, entityName, operationName, orderBy, null,
        keyField);
  }

  /**
   * A generated operation: read, nsread or remove.
   *
   * @param resultClass the result struct, or none
   * @param arg1Class the first argument's struct
   * @param arg2Class the second argument's struct, or none
   * @param kind the operation kind
   * @param entityName the entity's table
   * @param operationName the operation's name
   * @param audit whether the operation is audited
   * @param orderBy the ordering column, or none
   * @param option1 an option of the declaration
   */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> arg1Class,
      final Class<?> arg2Class, final String kind, final String entityName,
      final String operationName, final boolean audit, final String orderBy,
      final boolean option1) {
    this(resultClass, arg1Class, arg2Class, kind, entityName, operationName, orderBy, null, null);
  }

  /**
   * A generated operation: modify, or an insert without a new ID.
   *
   * @param resultClass the result struct, or none
   * @param arg1Class the first argument's struct
   * @param arg2Class the second argument's struct, or none
   * @param kind the operation kind
   * @param entityName the entity's table
   * @param operationName the operation's name
   * @param audit whether the operation is audited
   * @param orderBy the ordering column, or none
   * @param option1 an option of the declaration
   * @param option2 an option of the declaration
   */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> arg1Class,
      final Class<?> arg2Class, final String kind, final String entityName,
      final String operationName, final boolean audit, final String orderBy,
      final boolean option1, final boolean option2) {
    this(resultClass, arg1Class, arg2Class, kind, entityName, operationName, orderBy, null, null);
  }

  /**
   * A generated read-multi: readmulti or nkreadmulti.
   *
   * @param resultClass the result struct
   * @param arg1Class the key struct, or none
   * @param arg2Class the second argument's struct, or none
   * @param kind the operation kind
   * @param entityName the entity's table
   * @param operationName the operation's name
   * @param audit whether the operation is audited
   * @param orderBy the ordering column, or none
   * @param whereClause the extra condition: none in this project, so the stand-in adds none
   */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> arg1Class,
      final Class<?> arg2Class, final String kind, final String entityName,
      final String operationName, final boolean audit, final String orderBy,
      final String whereClause) {
    this(resultClass, arg1Class, arg2Class, kind, entityName, operationName, orderBy, null, null);
  }

  /**
   * An operation with its own SQL: ns or nsmulti.
   *
   * @param resultClass the result struct
   * @param arg1Class the key struct, or none
   * @param arg2Class the second argument's struct, or none
   * @param kind the operation kind
   * @param entityName the entity's table
   * @param operationName the operation's name
   * @param audit whether the operation is audited
   * @param sql the SELECT ... INTO :field ... statement
   */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> arg1Class,
      final Class<?> arg2Class, final String kind, final String entityName,
      final String operationName, final boolean audit, final String sql) {
    this(resultClass, arg1Class, arg2Class, kind, entityName, operationName, null, sql, null);
  }
}
