/*
 * Stand-in for the application-server framework's data access; written from this project's
 * callers only. Columns carry the struct fields' names; an empty string is written as NULL and
 * NULL is read back as an empty string.
 */
package norvora.util.dataaccess;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.type.NotFoundIndicator;
import norvora.util.type.UniqueID;

/**
 * Runs one declared operation of an entity.
 */
public class DataAccess {

  /** No result struct. */
  public static final Class<?> kNoResultClass = null;

  /** No first argument. */
  public static final Class<?> kNoArg1Class = null;

  /** No second argument. */
  public static final Class<?> kNoArg2Class = null;

  /** No ordering. */
  public static final String kNoOrderClause = null;

  /** No extra condition. */
  public static final String kNoWhereClause = null;

  /** The INTO list of a given SELECT. */
  private static final Pattern kIntoList =
      Pattern.compile("(?i)\\bINTO\\s+(:\\w+(?:\\s*,\\s*:\\w+)*)");

  /** A :name parameter of a given SQL text. */
  private static final Pattern kParameter = Pattern.compile(":(\\w+)");

  /** The operation's declaration. */
  private final DatabaseMetaData meta;

  DataAccess(final DatabaseMetaData meta) {
    this.meta = meta;
  }

  /**
   * Runs an insert, a remove or a single-row ns read.
   *
   * @param nfIndicator set when a read finds nothing, or null to throw
   * @param arg the details or the key
   * @return the row read, or null
   */
  public Object execute(final NotFoundIndicator nfIndicator, final Object arg) {
    if ("insert".equals(meta.kind)) {
      insert(arg);
      return null;
    }
    return execute(nfIndicator, arg, false);
  }

  /**
   * Runs a single-row read, or a remove.
   *
   * @param nfIndicator set when the read finds nothing, or null to throw
   * @param key the key
   * @param forUpdate whether the row is read for update; one connection serves all here
   * @return the row read, or null for a remove or a row not found
   */
  public Object execute(final NotFoundIndicator nfIndicator, final Object key,
      final boolean forUpdate) {
    if ("remove".equals(meta.kind)) {
      update("DELETE FROM " + meta.entityName + where(key), values(key));
      return null;
    }
    final List<Object> rows = new ArrayList<>();
    query(key, rows::add);
    if (nfIndicator != null) {
      nfIndicator.setNotFound(rows.isEmpty());
    } else if (rows.isEmpty()) {
      throw new RecordNotFoundException(meta.entityName + "." + meta.operationName);
    }
    return rows.isEmpty() ? null : rows.get(0);
  }

  /**
   * Runs a modify: every field of the details, on the row of the key.
   *
   * @param nfIndicator not used by a modify
   * @param key the key
   * @param details the new values
   * @return null
   */
  public Object execute(final NotFoundIndicator nfIndicator, final Object key,
      final Object details) {
    final List<Field> fields = fields(details.getClass());
    final List<String> sets = new ArrayList<>();
    fields.forEach(field -> sets.add(field.getName() + " = ?"));
    final List<Object> values = values(details);
    values.addAll(values(key));
    update("UPDATE " + meta.entityName + " SET " + String.join(", ", sets) + where(key), values);
    return null;
  }

  /**
   * Runs a read-multi, handing each row to the operation until it asks to stop.
   *
   * @param <T> the details struct of a row
   * @param nfIndicator not used by a read-multi
   * @param key the key, or null
   * @param rmop the operation receiving the rows
   * @param forUpdate whether the rows are read for update; one connection serves all here
   */
  @SuppressWarnings("unchecked")
  public <T> void execute(final NotFoundIndicator nfIndicator, final Object key,
      final ReadmultiOperation<T> rmop, final boolean forUpdate) {
    query(key, row -> rmop.operation((T) row));
  }

  private void insert(final Object details) {
    if (meta.keyField != null) {
      try {
        details.getClass().getField(meta.keyField).set(details, UniqueID.nextUniqueID());
      } catch (final Exception e) {
        throw new AppRuntimeException(e);
      }
    }
    final List<String> names = new ArrayList<>();
    fields(details.getClass()).forEach(field -> names.add(field.getName()));
    update("INSERT INTO " + meta.entityName + " (" + String.join(", ", names) + ") VALUES ("
        + "?, ".repeat(names.size() - 1) + "?)", values(details));
  }

  /**
   * Runs the operation's SELECT and hands each row, as a new result struct, to the receiver
   * until it returns false.
   */
  private void query(final Object key, final Predicate<Object> receiver) {
    final List<String> targets = new ArrayList<>();
    final List<Object> values = new ArrayList<>();
    String sql;
    if (meta.sql != null) {
      final Matcher into = kIntoList.matcher(meta.sql);
      into.find();
      for (final String target : into.group(1).split(",")) {
        targets.add(target.trim().substring(1));
      }
      final Matcher parameter = kParameter.matcher(into.replaceFirst(""));
      final StringBuilder text = new StringBuilder();
      while (parameter.find()) {
        values.add(fieldValue(key, parameter.group(1)));
        parameter.appendReplacement(text, "?");
      }
      sql = parameter.appendTail(text).toString();
    } else {
      fields(meta.resultClass).forEach(field -> targets.add(field.getName()));
      sql = "SELECT " + String.join(", ", targets) + " FROM " + meta.entityName;
      if (key != null) {
        sql += where(key);
        values.addAll(values(key));
      }
      if (meta.orderBy != null) {
        sql += " ORDER BY " + meta.orderBy;
      }
    }
    try (PreparedStatement statement = DataAccessFactory.getConnection().prepareStatement(sql)) {
      bind(statement, values);
      try (ResultSet rs = statement.executeQuery()) {
        boolean more = true;
        while (more && rs.next()) {
          final Object row = meta.resultClass.getDeclaredConstructor().newInstance();
          for (int i = 0; i < targets.size(); i++) {
            final Field field = meta.resultClass.getField(targets.get(i));
            field.set(row, column(rs, i + 1, field.getType()));
          }
          more = receiver.test(row);
        }
      }
    } catch (final ReflectiveOperationException | SQLException e) {
      throw new AppRuntimeException(e);
    }
  }

  private static Object column(final ResultSet rs, final int index, final Class<?> type)
      throws SQLException {
    if (type == long.class) {
      return rs.getLong(index);
    } else if (type == int.class) {
      return rs.getInt(index);
    } else if (type == boolean.class) {
      return rs.getBoolean(index);
    }
    final String text = rs.getString(index);
    return text == null ? "" : text;
  }

  private static void update(final String sql, final List<Object> values) {
    try (PreparedStatement statement = DataAccessFactory.getConnection().prepareStatement(sql)) {
      bind(statement, values);
      statement.executeUpdate();
    } catch (final SQLException e) {
      throw new AppRuntimeException(e);
    }
  }

  private static void bind(final PreparedStatement statement, final List<Object> values)
      throws SQLException {
    for (int i = 0; i < values.size(); i++) {
      final Object value = values.get(i);
      if (value == null || "".equals(value)) {
        statement.setNull(i + 1, Types.VARCHAR);
      } else {
        statement.setObject(i + 1, value);
      }
    }
  }

  /** @return " WHERE" each field of the key "= ?" */
  private static String where(final Object key) {
    final List<String> conditions = new ArrayList<>();
    fields(key.getClass()).forEach(field -> conditions.add(field.getName() + " = ?"));
    return " WHERE " + String.join(" AND ", conditions);
  }

  private static List<Object> values(final Object struct) {
    final List<Object> values = new ArrayList<>();
    fields(struct.getClass()).forEach(field -> values.add(fieldValue(struct, field.getName())));
    return values;
  }

  private static Object fieldValue(final Object struct, final String name) {
    try {
      return struct.getClass().getField(name).get(struct);
    } catch (final ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
  }

  /** @return the public instance fields of a struct, in declaration order */
  private static List<Field> fields(final Class<?> type) {
    final List<Field> fields = new ArrayList<>();
    for (final Field field : type.getDeclaredFields()) {
      if (Modifier.isPublic(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
        fields.add(field);
      }
    }
    return fields;
  }
}
