package norvora.cefwidgets.sl.entity.base;

import norvora.cefwidgets.sl.entity.struct.UPCSearchDetails;
import norvora.cefwidgets.sl.entity.struct.UserPageConfigDtls;
import norvora.cefwidgets.sl.entity.struct.UserPageConfigDtlsList;
import norvora.cefwidgets.sl.entity.struct.UserPageConfigKey;
import norvora.cefwidgets.sl.entity.struct.UserPageConfigReadmultiKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Base entity class for UserPageConfig. The preinsert method must be
 * implemented in a concrete subclass.
 */
public abstract class UserPageConfig implements
  norvora.cefwidgets.sl.entity.intf.UserPageConfig {

  /**
   * Like every DataAccess field in this class, this is built once when the class initializes. The
   * audit-trail property is therefore read only at that point, with false as the fallback value,
   * and later changes to it are not seen by this field.
   */
  private static final DataAccess insert$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
        UserPageConfigDtls.class, DataAccess.kNoArg2Class, "insert",
        "UserPageConfig", "insert",
        Configuration
          .getBooleanProperty(
          "norvora.audit.audittrail.norvora.cefwidgets.sl.entity.UserPageConfig.insert",
            false),
        null, true, "userPageConfigID", "PGCONFIG", false));

  /**
   * The implementation of this method performs validation of the attribute data
   * prior to inserting the data to the UserPageConfig table. The preinsert method is
   * executed as part of the insert method.
   * 
   * @param details
   *          Reference type data structure struct:UserPageConfigDtls containing
   *          data to be used to create the new instance of a record in the
   *          UserPageConfig table.
   */
  protected abstract void preinsert(UserPageConfigDtls details)
    throws AppException, InformationalException;

  /**
   * Generic implementation of insert for UserPageConfig entity. Calls
   * preinsert before the record is inserted.
   */
  @Override
  public void insert(UserPageConfigDtls details) throws AppException,
    InformationalException {
    // preinsert has to run first. An exception from it ends the method before anything is written,
    // and any change it makes to details is what gets inserted, because the same object goes to
    // the data access next.
    preinsert(details);

    insert$da.execute(null, details);
  }

  private static final DataAccess read$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(UserPageConfigDtls.class,
        UserPageConfigKey.class, DataAccess.kNoArg2Class, "read",
        "UserPageConfig", "read", Configuration
          .getBooleanProperty(
          "norvora.audit.audittrail.norvora.cefwidgets.sl.entity.UserPageConfig.read",
            false), null, false));

  /**
   * Generic read implementation. Reads a UserPageConfig record based on key values.
   * 
   * @param key
   *          Reference type data structure struct:UserPageConfigKey
   * @param forUpdate
   *          Indicates whether or not the retrieved instance will be used to
   *          update UserPageConfig data (pessimistic lock will be acquired when
   *          <code>true</code> is supplied)
   * 
   * @return details object containing data to be used to populate the details
   *         structure struct:UserPageConfigDtls
   */
  @Override
  public UserPageConfigDtls read(UserPageConfigKey key, boolean forUpdate)
    throws AppException, InformationalException {

    norvora.cefwidgets.sl.entity.struct.UserPageConfigDtls result;

    // When forUpdate is true, the method comment states that a pessimistic lock is taken on the
    // row for a later modify.
    result = (UserPageConfigDtls) read$da.execute(null, key, forUpdate);

    return (result);

  }

  @Override
  public UserPageConfigDtls read(NotFoundIndicator nfIndicator,
    UserPageConfigKey key, boolean forUpdate) throws AppException,
    InformationalException {

    norvora.cefwidgets.sl.entity.struct.UserPageConfigDtls result;

    // The only difference from the two-argument read is that nfIndicator is handed to the data
    // access in place of null.
    result = (UserPageConfigDtls) read$da.execute(nfIndicator, key, forUpdate);

    return (result);

  }

  @Override
  public UserPageConfigDtls read(UserPageConfigKey key) throws AppException,
    InformationalException {
    norvora.cefwidgets.sl.entity.struct.UserPageConfigDtls result;

    // forUpdate is always false here, so no pessimistic lock is taken. Use the three-argument form
    // when the row is to be modified.
    result = (UserPageConfigDtls) read$da.execute(null, key, false);

    return (result);

  }

  @Override
  public UserPageConfigDtls read(NotFoundIndicator nfIndicator,
    UserPageConfigKey key) throws AppException, InformationalException {

    norvora.cefwidgets.sl.entity.struct.UserPageConfigDtls result;

    // This combines both defaults: no lock is taken, and nfIndicator is passed through.
    result = (UserPageConfigDtls) read$da.execute(nfIndicator, key, false);

    return (result);

  }

  private static final DataAccess modify$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
        UserPageConfigKey.class, UserPageConfigDtls.class, "modify",
        "UserPageConfig", "modify", Configuration
          .getBooleanProperty(
          "norvora.audit.audittrail.norvora.cefwidgets.sl.entity.UserPageConfig.modify",
            false), null, false, false));

  /**
   * Generic modify implementation. This utility method updates a record in the
   * UserPageConfig table using the data held in the details parameter to
   * populate the new record.
   * 
   * @param key
   *          Data structure struct:UserPageConfigKey identifies the key of the
   *          record to be modified.
   * @param details
   *          Data structure struct:UserPageConfigDtls used to populate the fields
   *          of the record to be modified.
   */
  @Override
  public void modify(UserPageConfigKey key, UserPageConfigDtls details)
    throws AppException, InformationalException {

    // key selects the row, and details supplies its new column values.
    modify$da.execute(null, key, details);

  }

  private static final DataAccess remove$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
        UserPageConfigKey.class, DataAccess.kNoArg2Class, "remove",
        "UserPageConfig", "remove", Configuration
          .getBooleanProperty(
          "norvora.audit.audittrail.norvora.cefwidgets.sl.entity.UserPageConfig.remove",
            false), null, false));

  /**
   * Generic remove implementation. This utility method removes a record in the
   * UserPageConfig table, that matches the primary key provided.
   * 
   * @param key
   *          struct:UserPageConfigKey identifies the key of the record to be
   *          removed.
   */
  @Override
  public void remove(UserPageConfigKey key) throws AppException,
    InformationalException {

    // Only the row matching key is removed.
    remove$da.execute(null, key);

  }

  private static final DataAccess searchByPageIDUserNameAndRole$da =
    DataAccessFactory
    .newInstance(new DatabaseMetaData(UserPageConfigDtls.class,
        UserPageConfigReadmultiKey.class, DataAccess.kNoArg2Class,
        "readmulti", "UserPageConfig", "searchByPageIDUserNameAndRole",
        Configuration
          .getBooleanProperty(
          "norvora.audit.audittrail.norvora.cefwidgets.sl.entity.UserPageConfig.searchByPageIDUserNameAndRole",
            false),
        DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Readmulti search of UserPageConfig records matching the given key. Each
   * record found is passed to the supplied readmulti operation.
   * 
   * @param rmkey
   *          Search key struct:UserPageConfigReadmultiKey
   * @param rmop
   *          Operation receiving each matching record
   */
  @Override
  public void searchByPageIDUserNameAndRole(
    UserPageConfigReadmultiKey rmkey,
    ReadmultiOperation<UserPageConfigDtls> rmop) throws AppException,
    InformationalException {

    // Each match is handed to rmop, so the caller's operation decides what is done with every
    // record.
    searchByPageIDUserNameAndRole$da.execute(null, rmkey, rmop, false);

  }

  @Override
  public UserPageConfigDtlsList searchByPageIDUserNameAndRole(
    UserPageConfigReadmultiKey rmkey) throws AppException,
    InformationalException {
    UserPageConfigDtlsList result = new UserPageConfigDtlsList();

    // Matching rows are collected into result.dtls through a StandardReadmultiOperation that is
    // given Configuration.getReadMultiMax() as its limit. Because result starts empty, a search
    // with no matches returns an empty list rather than null.
    searchByPageIDUserNameAndRole$da
      .execute(null, rmkey, (ReadmultiOperation<UserPageConfigDtls>)
        new StandardReadmultiOperation<UserPageConfigDtls>(Configuration
          .getReadMultiMax(), result.dtls, false), false);

    return (result);

  }

  /**
   * Both userName and userRoleName must equal the supplied values. Under SQL rules a column
   * holding NULL never satisfies "=", so role-level and page-level rows are reached only through
   * the reads below that test IS NULL.
   */
  private static final String readByPageIDRoleUserDefaultInd$SQLString =
    " SELECT   userPageConfigID,   userRoleName,   userName,   pageID,   config,   defaultInd,   versionNo INTO   :userPageConfigID,   :userRoleName,   :userName,   :pageID,   :config,   :defaultInd,   :versionNo "
      + " FROM   UserPageConfig " + " WHERE userName = :userName "
      + "   AND userRoleName = :userRoleName " + "   AND pageID = :pageID "
      + "   AND defaultInd = :defaultInd ";
  private static final DataAccess readByPageIDRoleUserDefaultInd$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      UserPageConfigDtls.class, UPCSearchDetails.class,
      DataAccess.kNoArg2Class, "ns", "UserPageConfig",
      "readByPageIDRoleUserDefaultInd", false,
      " SELECT   userPageConfigID,   userRoleName,   userName,   pageID,   config,   defaultInd,   versionNo INTO   :userPageConfigID,   :userRoleName,   :userName,   :pageID,   :config,   :defaultInd,   :versionNo "
        + " FROM   UserPageConfig " + " WHERE userName = :userName "
        + "   AND userRoleName = :userRoleName " + "   AND pageID = :pageID "
        + "   AND defaultInd = :defaultInd "));

  /**
   * Reads the record matching the user name, role, page ID and default
   * indicator.
   */
  @Override
  public UserPageConfigDtls readByPageIDRoleUserDefaultInd(
    UPCSearchDetails upcSearchDetails) throws AppException,
    InformationalException {
    UserPageConfigDtls result;

    // SELECT ... INTO yields a single record. A row matches only when userName, userRoleName,
    // pageID and defaultInd are all equal to the supplied values.
    result =
      (UserPageConfigDtls) readByPageIDRoleUserDefaultInd$da.execute(null,
        upcSearchDetails);

    return (result);

  }

  /**
   * Role-level rows are those whose userName is NULL, so any user name in the search details plays
   * no part in this query.
   */
  private static final String[] readByPageIDRoleDefaultInd$SQLStringArray =
    {
      " SELECT   userPageConfigID,   userRoleName,   userName,   pageID,   config,   defaultInd,   versionNo INTO   :userPageConfigID,   :userRoleName,   :userName,   :pageID,   :config,   :defaultInd,   :versionNo "
        + " FROM   UserPageConfig " + " WHERE userRoleName = :userRoleName "
        + "   AND pageID = :pageID " + "   AND defaultInd = :defaultInd "
        + "   AND userName IS NULL",
      "SELECT userPageConfigID, userRoleName, userName, pageID, config, defaultInd, versionNo INTO :userPageConfigID, :userRoleName, :userName, :pageID, :config, :defaultInd, :versionNo FROM UserPageConfig WHERE userRoleName = :userRoleName AND pageID = :pageID AND defaultInd = :defaultInd AND userName IS NULL ",
      "SELECT userPageConfigID, userRoleName, userName, pageID, config, defaultInd, versionNo INTO :userPageConfigID, :userRoleName, :userName, :pageID, :config, :defaultInd, :versionNo FROM UserPageConfig WHERE userRoleName = :userRoleName AND pageID = :pageID AND defaultInd = :defaultInd AND userName IS NULL "};
  /**
   * One of the three query texts is picked once, when the class initializes, using
   * DataAccessFactory.getIndexOfSQLString(). That index must be 0, 1 or 2. Which text runs depends
   * on it, so all three entries have to stay equivalent, and an edit to one must be made to the
   * others.
   */
  private static final String readByPageIDRoleDefaultInd$SQLString =
    readByPageIDRoleDefaultInd$SQLStringArray[DataAccessFactory
      .getIndexOfSQLString()];
  private static final DataAccess readByPageIDRoleDefaultInd$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      UserPageConfigDtls.class, UPCSearchDetails.class,
      DataAccess.kNoArg2Class, "ns", "UserPageConfig",
      "readByPageIDRoleDefaultInd", false,
      readByPageIDRoleDefaultInd$SQLString));

  /**
   * Reads the role-level record (no user name) matching the role, page ID and
   * default indicator.
   */
  @Override
  public UserPageConfigDtls readByPageIDRoleDefaultInd(
    UPCSearchDetails upcSearchDetails) throws AppException,
    InformationalException {
    UserPageConfigDtls result;

    result =
      (UserPageConfigDtls) readByPageIDRoleDefaultInd$da.execute(null,
        upcSearchDetails);

    return (result);

  }

  /**
   * Page-level rows have both userName and userRoleName NULL. Only pageID and defaultInd from the
   * search details take part.
   */
  private static final String[] readByPageIDDefaultInd$SQLStringArray =
    {
      " SELECT   userPageConfigID,   userRoleName,   userName,   pageID,   config,   defaultInd,   versionNo INTO   :userPageConfigID,   :userRoleName,   :userName,   :pageID,   :config,   :defaultInd,   :versionNo "
        + " FROM   UserPageConfig " + " WHERE pageID = :pageID "
        + "   AND defaultInd = :defaultInd " + "   AND userName IS NULL "
        + "   AND userRoleName IS NULL",
      "SELECT userPageConfigID, userRoleName, userName, pageID, config, defaultInd, versionNo INTO :userPageConfigID, :userRoleName, :userName, :pageID, :config, :defaultInd, :versionNo FROM UserPageConfig WHERE pageID = :pageID AND defaultInd = :defaultInd AND userName IS NULL AND userRoleName IS NULL ",
      "SELECT userPageConfigID, userRoleName, userName, pageID, config, defaultInd, versionNo INTO :userPageConfigID, :userRoleName, :userName, :pageID, :config, :defaultInd, :versionNo FROM UserPageConfig WHERE pageID = :pageID AND defaultInd = :defaultInd AND userName IS NULL AND userRoleName IS NULL "};
  /**
   * Picked by the same index as the role-level query above, so the same rule applies: keep all
   * three texts in step.
   */
  private static final String readByPageIDDefaultInd$SQLString =
    readByPageIDDefaultInd$SQLStringArray[DataAccessFactory
      .getIndexOfSQLString()];
  private static final DataAccess readByPageIDDefaultInd$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      UserPageConfigDtls.class, UPCSearchDetails.class,
      DataAccess.kNoArg2Class, "ns", "UserPageConfig",
      "readByPageIDDefaultInd", false, readByPageIDDefaultInd$SQLString));

  /**
   * Reads the page-level record (no user name or role) matching the page ID
   * and default indicator.
   */
  @Override
  public UserPageConfigDtls readByPageIDDefaultInd(
    UPCSearchDetails upcSearchDetails) throws AppException,
    InformationalException {
    UserPageConfigDtls result;

    result =
      (UserPageConfigDtls) readByPageIDDefaultInd$da.execute(null,
        upcSearchDetails);

    return (result);

  }

  /**
   * Unlike readByPageIDRoleDefaultInd, this query ignores defaultInd, so a role-level row for the
   * page matches whatever its default flag is.
   */
  private static final String[] readByPageIDUserRole$SQLStringArray =
    {
      " SELECT   userPageConfigID,   userRoleName,   userName,   pageID,   config,   defaultInd,   versionNo INTO   :userPageConfigID,   :userRoleName,   :userName,   :pageID,   :config,   :defaultInd,   :versionNo "
        + " FROM   UserPageConfig " + " WHERE pageID = :pageID "
        + "   AND userRoleName = :userRoleName " + "   AND userName IS NULL ",
      "SELECT userPageConfigID, userRoleName, userName, pageID, config, defaultInd, versionNo INTO :userPageConfigID, :userRoleName, :userName, :pageID, :config, :defaultInd, :versionNo FROM UserPageConfig WHERE pageID = :pageID AND userRoleName = :userRoleName AND userName IS NULL ",
      "SELECT userPageConfigID, userRoleName, userName, pageID, config, defaultInd, versionNo INTO :userPageConfigID, :userRoleName, :userName, :pageID, :config, :defaultInd, :versionNo FROM UserPageConfig WHERE pageID = :pageID AND userRoleName = :userRoleName AND userName IS NULL "};
  /**
   * Same selection rule as above: all three entries must express the same query.
   */
  private static final String readByPageIDUserRole$SQLString =
    readByPageIDUserRole$SQLStringArray[DataAccessFactory
      .getIndexOfSQLString()];
  private static final DataAccess readByPageIDUserRole$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      UserPageConfigDtls.class, UPCSearchDetails.class,
      DataAccess.kNoArg2Class, "ns", "UserPageConfig",
      "readByPageIDUserRole", false, readByPageIDUserRole$SQLString));

  /**
   * Reads the role-level record (no user name) matching the page ID and role.
   */
  @Override
  public UserPageConfigDtls readByPageIDUserRole(
    UPCSearchDetails upcSearchDetails) throws AppException,
    InformationalException {
    UserPageConfigDtls result;

    result =
      (UserPageConfigDtls) readByPageIDUserRole$da.execute(null,
        upcSearchDetails);

    return (result);

  }

  /**
   * Only pageID is matched. Role, user name and defaultInd in the search details are ignored, and
   * only rows with no role and no user name qualify.
   */
  private static final String[] readByPageIDNoUserRole$SQLStringArray =
    {
      " SELECT   userPageConfigID,   userRoleName,   userName,   pageID,   config,   defaultInd,   versionNo INTO   :userPageConfigID,   :userRoleName,   :userName,   :pageID,   :config,   :defaultInd,   :versionNo "
        + " FROM   UserPageConfig " + " WHERE pageID = :pageID "
        + "   AND userRoleName IS NULL " + "   AND userName IS NULL ",
      "SELECT userPageConfigID, userRoleName, userName, pageID, config, defaultInd, versionNo INTO :userPageConfigID, :userRoleName, :userName, :pageID, :config, :defaultInd, :versionNo FROM UserPageConfig WHERE pageID = :pageID AND userRoleName IS NULL AND userName IS NULL ",
      "SELECT userPageConfigID, userRoleName, userName, pageID, config, defaultInd, versionNo INTO :userPageConfigID, :userRoleName, :userName, :pageID, :config, :defaultInd, :versionNo FROM UserPageConfig WHERE pageID = :pageID AND userRoleName IS NULL AND userName IS NULL "};
  /**
   * Same selection rule as above: all three entries must express the same query.
   */
  private static final String readByPageIDNoUserRole$SQLString =
    readByPageIDNoUserRole$SQLStringArray[DataAccessFactory
      .getIndexOfSQLString()];
  private static final DataAccess readByPageIDNoUserRole$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      UserPageConfigDtls.class, UPCSearchDetails.class,
      DataAccess.kNoArg2Class, "ns", "UserPageConfig",
      "readByPageIDNoUserRole", false, readByPageIDNoUserRole$SQLString));

  /**
   * Reads the page-level record (no user name or role) matching the page ID.
   */
  @Override
  public UserPageConfigDtls readByPageIDNoUserRole(
    UPCSearchDetails upcSearchDetails) throws AppException,
    InformationalException {
    UserPageConfigDtls result;

    result =
      (UserPageConfigDtls) readByPageIDNoUserRole$da.execute(null,
        upcSearchDetails);

    return (result);

  }

  private static final DataAccess insertUserPageConfig$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass, UserPageConfigDtls.class,
      DataAccess.kNoArg2Class, "insert", "UserPageConfig",
      "insertUserPageConfig", Configuration
        .getBooleanProperty(
        "norvora.audit.audittrail.norvora.cefwidgets.sl.entity.UserPageConfig.insertUserPageConfig",
          false), null, true, false));

  @Override
  public void insertUserPageConfig(UserPageConfigDtls details)
    throws AppException, InformationalException {
    // Unlike insert, this method does not call preinsert, so the subclass validation never runs
    // and details are written exactly as supplied. Its metadata also names no key column, whereas
    // insert$da passes userPageConfigID and PGCONFIG.
    insertUserPageConfig$da.execute(null, details);
  }

}
