package norvora.cefwidgets.sl.entity.base;

import norvora.cefwidgets.sl.entity.struct.PageConfigDtls;
import norvora.cefwidgets.sl.entity.struct.PageConfigDtlsList;
import norvora.cefwidgets.sl.entity.struct.PageConfigKey;
import norvora.cefwidgets.sl.entity.struct.PageIDAndUserRoleNameKey;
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
 * Every operation delegates to a static DataAccess declared next to it. These are built once at
 * class load, including the audit flag read through Configuration.getBooleanProperty with false as
 * the default, so changing an audit property later has no effect on a loaded class. insert and
 * insertPageConfig both take PageConfigDtls with the "insert" kind. They differ in operation name,
 * audit property and trailing arguments: only insert names pageConfigID and PGCONFIG. modify takes
 * the key and the new details as separate arguments, and remove takes only the key.
 */
public abstract class PageConfig implements
    norvora.cefwidgets.sl.entity.intf.PageConfig {

  /**
   * This method adds a Page Configuration.
   *
   * @param details
   *          The details to be used in this action.
   *
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   */
  @Override
  public void insert(PageConfigDtls details)
      throws AppException, InformationalException {
    // Call method to perform action
    insert$da.execute(null, details);

  }

  /**
   * da Container
   */
  // Declaration of the da object
  private static final DataAccess insert$da = DataAccessFactory
      .newInstance(new DatabaseMetaData(
          DataAccess.kNoResultClass, PageConfigDtls.class,
          DataAccess.kNoArg2Class, "insert",
          "PageConfig", "insert",
          Configuration.getBooleanProperty(
              "norvora.audit.audittrail.norvora.cefwidgets.sl.entity.PageConfig.insert",
              false),
          null,
          true, "pageConfigID", "PGCONFIG", false));

  /**
   * This method reads a Page Configuration.
   *
   * @param key
   *          The key containing the pageConfigId.
   * @param forUpdate
   *          Indicates if the read is performed for modification.
   *          <code>true</code> - the record is read for update,
   *          <code>false</code> - the record is read without lock.
   *
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   *
   * @return Page Configuration.
   */
  @Override
  public PageConfigDtls read(
      PageConfigKey key, boolean forUpdate)
      throws AppException, InformationalException {

    // All read overloads share one DataAccess and differ only in what they pass. This one passes
    // null as the not-found indicator and the caller's forUpdate flag.
    PageConfigDtls result = (PageConfigDtls) read$da.execute(null,
        key, forUpdate);
    return result;
  }

  /**
   * This method reads a Page Configuration.
   *
   * @param nfIndicator
   *          Not found indicator.
   * @param key
   *          The key containing the pageConfigId.
   * @param forUpdate
   *          Indicates if the read is performed for modification.
   *          <code>true</code> - the record is read for update,
   *          <code>false</code> - the record is read without lock.
   *
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   *
   * @return <code>PageConfigDtls</code>
   */
  @Override
  public PageConfigDtls read(
      NotFoundIndicator nfIndicator, PageConfigKey key, boolean forUpdate)
      throws AppException, InformationalException {

    // The caller's indicator and lock flag are both passed through unchanged.
    PageConfigDtls result = (PageConfigDtls) read$da.execute(
        nfIndicator, key, forUpdate);
    return result;
  }

  /**
   * This method reads a Page Configuration without locking.
   *
   * @param key
   *          The key containing the pageConfigId.
   *
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   *
   * @return The fields to return from the found read.
   */
  @Override
  public PageConfigDtls read(PageConfigKey key)
      throws AppException, InformationalException {

    // forUpdate is fixed at false, so this read never asks for a lock and behaves like read(key,
    // false).
    PageConfigDtls result = (PageConfigDtls) read$da.execute(null, key,
        false);
    return result;
  }

  /**
   * This method reads a Page Configuration without locking.
   *
   * @param nfIndicator
   *          Not found indicator.
   * @param key
   *          The key containing the pageConfigId.
   *
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   *
   * @return <code>PageConfigDtls</code>
   */
  @Override
  public PageConfigDtls read(
      NotFoundIndicator nfIndicator, PageConfigKey key)
      throws AppException, InformationalException {

    // Behaves like read(nfIndicator, key, false).
    PageConfigDtls result = (PageConfigDtls) read$da.execute(
        nfIndicator, key, false);
    return result;
  }

  /**
   * da Container
   */
  // Declaration of the da object
  private static final DataAccess read$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(
          PageConfigDtls.class, PageConfigKey.class,
          DataAccess.kNoArg2Class, "read",
          "PageConfig", "read",
          Configuration.getBooleanProperty(
              "norvora.audit.audittrail.norvora.cefwidgets.sl.entity.PageConfig.read",
              false),
          null,
          false));

  /**
   * This method modifies the entity.
   *
   * @param concerns
   *          The primary key of Page Configuration.
   * @param details
   *          The details containing the new data.
   *
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   */
  @Override
  public void modify(
      PageConfigKey concerns,
      PageConfigDtls details)
      throws AppException, InformationalException {
    // Call method to perform action
    modify$da.execute(null, concerns, details);

  }

  /**
   * da Container
   */
  // Declaration of the da object
  private static final DataAccess modify$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(
          DataAccess.kNoResultClass, PageConfigKey.class,
          PageConfigDtls.class, "modify",
          "PageConfig", "modify",
          Configuration.getBooleanProperty(
              "norvora.audit.audittrail.norvora.cefwidgets.sl.entity.PageConfig.modify",
              false),
          null,
          false, false));

  /**
   * This method deletes a Page Configuration.
   *
   * @param concerns
   *          The key containing the pageConfigId.
   *
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   */
  @Override
  public void remove(PageConfigKey concerns)
      throws AppException, InformationalException {
    // Call method to perform action
    remove$da.execute(null, concerns);

  }

  /**
   * da Container
   */
  // Declaration of the da object
  private static final DataAccess remove$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(
          DataAccess.kNoResultClass, PageConfigKey.class,
          DataAccess.kNoArg2Class, "remove",
          "PageConfig", "remove",
          Configuration.getBooleanProperty(
              "norvora.audit.audittrail.norvora.cefwidgets.sl.entity.PageConfig.remove",
              false),
          null,
          false));

  /**
   * This method reads a Page Configuration.
   *
   * @param concerns
   *          The page id / role name of the Page Configuration.
   * @param forUpdate
   *          Indicates if the read is performed for modification.
   *          <code>true</code> - the record is read for update,
   *          <code>false</code> - the record is read without lock.
   *
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   *
   * @return Page configuration.
   */
  @Override
  public PageConfigDtls readByPageIDAndUserRoleName(
      PageIDAndUserRoleNameKey concerns, boolean forUpdate)
      throws AppException, InformationalException {

    // Follows the same pattern as read, on the page ID / role name key through the nsread
    // declaration: a null indicator and the caller's lock flag.
    PageConfigDtls result = (PageConfigDtls) readByPageIDAndUserRoleName$da
        .execute(null, concerns, forUpdate);
    return result;
  }

  /**
   * This method reads a Page Configuration.
   *
   * @param nfIndicator
   *          Not found indicator.
   * @param concerns
   *          The page id / role name of the Page Configuration.
   * @param forUpdate
   *          Indicates if the read is performed for modification.
   *          <code>true</code> - the record is read for update,
   *          <code>false</code> - the record is read without lock.
   *
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   *
   * @return <code>PageConfigDtls</code>
   */
  @Override
  public PageConfigDtls readByPageIDAndUserRoleName(
      NotFoundIndicator nfIndicator, PageIDAndUserRoleNameKey concerns,
      boolean forUpdate)
      throws AppException, InformationalException {

    // The caller's indicator and lock flag are both passed through unchanged.
    PageConfigDtls result = (PageConfigDtls) readByPageIDAndUserRoleName$da
        .execute(nfIndicator, concerns, forUpdate);
    return result;
  }

  /**
   * This method reads a Page Configuration by page id and role name without
   * locking.
   *
   * @param concerns
   *          The page id / role name of the Page Configuration.
   *
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   *
   * @return Page configuration.
   */
  @Override
  public PageConfigDtls readByPageIDAndUserRoleName(
      PageIDAndUserRoleNameKey concerns)
      throws AppException, InformationalException {

    // Fixes forUpdate at false, so this read never asks for a lock.
    PageConfigDtls result = (PageConfigDtls) readByPageIDAndUserRoleName$da
        .execute(null, concerns, false);
    return result;
  }

  /**
   * This method reads a Page Configuration by page id and role name without
   * locking.
   *
   * @param nfIndicator
   *          Not found indicator.
   * @param concerns
   *          The page id / role name of the Page Configuration.
   *
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   *
   * @return <code>Page configuration</code>
   */
  @Override
  public PageConfigDtls readByPageIDAndUserRoleName(
      NotFoundIndicator nfIndicator, PageIDAndUserRoleNameKey concerns)
      throws AppException, InformationalException {

    // Behaves like the overload above with forUpdate fixed at false.
    PageConfigDtls result = (PageConfigDtls) readByPageIDAndUserRoleName$da
        .execute(nfIndicator, concerns, false);
    return result;
  }

  /**
   * da Container
   */
  // Declaration of the da object
  private static final DataAccess readByPageIDAndUserRoleName$da = DataAccessFactory
      .newInstance(new DatabaseMetaData(
          PageConfigDtls.class, PageIDAndUserRoleNameKey.class,
          DataAccess.kNoArg2Class, "nsread",
          "PageConfig", "readByPageIDAndUserRoleName",
          Configuration.getBooleanProperty(
              "norvora.audit.audittrail.norvora.cefwidgets.sl.entity.PageConfig.readByPageIDAndUserRoleName",
              false),
          null,
          false));

  /**
   * This method reads the Page Configuration with the given PageID and no
   * role name from the DB.
   *
   * @param concerns
   *          The page id / role name of the Page Configurations.
   *
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   *
   * @return Page configuration.
   */
  @Override
  public PageConfigDtls readByPageIDAndNoUserRole(
      PageIDAndUserRoleNameKey concerns)
      throws AppException, InformationalException {

    // Only :pageID is bound from the key. The role name on the key is ignored, because the
    // statement matches only rows whose userRoleName IS NULL. No forUpdate flag is passed. The SQL
    // string was chosen at class load by DataAccessFactory.getIndexOfSQLString; that index must
    // fall inside the three-entry array, or the class fails to initialise. All three variants
    // select the same five columns under the same condition.
    PageConfigDtls result = (PageConfigDtls) readByPageIDAndNoUserRole$da
        .execute(null, concerns);

    return result;

  }

  /**
   * da Container
   */
  // SQL string array
  private static final String[] readByPageIDAndNoUserRole$SQLStringArray = {
      " SELECT   pageConfigID,   pageID,   userRoleName,   config,   versionNo "
          + "INTO   :pageConfigID,   "
          + ":pageID,   "
          + ":userRoleName,   "
          + ":config,   "
          + ":versionNo  "
          + "FROM   PageConfig  "
          + "WHERE pageID = :pageID    AND userRoleName IS NULL",
          "SELECT pageConfigID, pageID, userRoleName, config, versionNo "
              + "INTO :pageConfigID, :pageID, :userRoleName, :config, "
              + ":versionNo FROM PageConfig WHERE pageID "
              + "= :pageID AND userRoleName IS NULL ",
              "SELECT pageConfigID, pageID, userRoleName, config, versionNo "
                  + "INTO :pageConfigID, :pageID, :userRoleName, :config, "
                  + ":versionNo FROM PageConfig WHERE pageID "
                  + "= :pageID AND userRoleName IS NULL " };

  // The chosen SQL statement
  private static final String readByPageIDAndNoUserRole$SQLString = readByPageIDAndNoUserRole$SQLStringArray[DataAccessFactory
      .getIndexOfSQLString()];

  // Declaration of the da object
  private static final DataAccess readByPageIDAndNoUserRole$da = DataAccessFactory
      .newInstance(
          new DatabaseMetaData(
              PageConfigDtls.class,
              PageIDAndUserRoleNameKey.class,
              DataAccess.kNoArg2Class,
              "ns",
              "PageConfig", "readByPageIDAndNoUserRole", false,
              readByPageIDAndNoUserRole$SQLString));

  /**
   * searchForCustomHomePages
   */
  private static final String searchForCustomHomePages$SQLString = " SELECT   pageConfigID,   pageID,   userRoleName,   config "
      + "INTO   :pageConfigID,   "
      + ":pageID,   "
      + ":userRoleName,   "
      + ":config  "
      + "FROM   PageConfig  "
      + "WHERE pageID = 'CustomHome'";

  // Declaration of the da object
  private static final DataAccess searchForCustomHomePages$da = DataAccessFactory
      .newInstance(
          new DatabaseMetaData(
              PageConfigDtls.class,
              DataAccess.kNoArg1Class,
              DataAccess.kNoArg2Class,
              "nsmulti",
              "PageConfig", "searchForCustomHomePages", false,
              searchForCustomHomePages$SQLString));

  /**
   * This method reads all Page Configuration records with the pageID of
   * "CustomHome" from the DB.
   *
   * @param rmop
   *          The readmulti options.
   *
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   */
  @Override
  public void searchForCustomHomePages(
      ReadmultiOperation<PageConfigDtls> rmop)
      throws AppException, InformationalException {

    // The SQL fixes pageID to the literal 'CustomHome', so no key is passed. It selects no
    // versionNo, so the returned details leave that field at the struct's default. The caller's
    // ReadmultiOperation decides what happens with each row.
    searchForCustomHomePages$da.execute(null, null, rmop,
        false);

  }

  /**
   * This method reads all Page Configuration records with the pageID of
   * "CustomHome" from the DB.
   *
   *
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   *
   * @return a PageConfig list.
   */
  @Override
  public PageConfigDtlsList searchForCustomHomePages()
      throws AppException, InformationalException {

    // Collects rows into result.dtls, with Configuration.getReadMultiMax() as the limit given to
    // StandardReadmultiOperation. A new list is built on each call.
    PageConfigDtlsList result = new PageConfigDtlsList();
    searchForCustomHomePages$da.execute(null, null,
        new StandardReadmultiOperation<PageConfigDtls>(
            Configuration.getReadMultiMax(),
            result.dtls, false),
        false);
    return result;

  }

  /**
   * searchForCustomPages
   */
  private static final String searchForCustomPages$SQLString = " SELECT   pageConfigID,   pageID,   userRoleName,   config "
      + "INTO   :pageConfigID,   "
      + ":pageID,   "
      + ":userRoleName,   "
      + ":config  "
      + "FROM   PageConfig  "
      + "WHERE pageID != 'CustomHome'";

  // Declaration of the da object
  private static final DataAccess searchForCustomPages$da = DataAccessFactory
      .newInstance(
          new DatabaseMetaData(
              PageConfigDtls.class,
              DataAccess.kNoArg1Class,
              DataAccess.kNoArg2Class,
              "nsmulti",
              "PageConfig", "searchForCustomPages", false,
              searchForCustomPages$SQLString));

  /**
   * This method reads all Page Configuration records EXCLUDING any with the
   * pageID of "CustomHome" from DB.
   *
   * @param rmop
   *          The readmulti options.
   *
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   */
  @Override
  public void searchForCustomPages(
      ReadmultiOperation<PageConfigDtls> rmop)
      throws AppException, InformationalException {

    // The complement of searchForCustomHomePages: every row whose pageID is not 'CustomHome', with
    // the same four columns and no versionNo.
    searchForCustomPages$da.execute(null, null, rmop, false);

  }

  /**
   * This method reads all Page Configuration records EXCLUDING any with the
   * pageID of "CustomHome" from DB.
   *
   *
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   *
   * @return a PageConfig list.
   */
  @Override
  public PageConfigDtlsList searchForCustomPages()
      throws AppException, InformationalException {

    // Uses the same collection and limit as searchForCustomHomePages().
    PageConfigDtlsList result = new PageConfigDtlsList();
    searchForCustomPages$da.execute(null, null,
        new StandardReadmultiOperation<PageConfigDtls>(
            Configuration.getReadMultiMax(),
            result.dtls, false),
        false);
    return result;

  }

  /**
   * da Container
   */
  // Declaration of the da object
  private static final DataAccess readAll$da = DataAccessFactory
      .newInstance(new DatabaseMetaData(
          PageConfigDtls.class, DataAccess.kNoArg1Class,
          DataAccess.kNoArg2Class, "nkreadmulti",
          "PageConfig", "readAll",
          Configuration.getBooleanProperty(
              "norvora.audit.audittrail.norvora.cefwidgets.sl.entity.PageConfig.readAll",
              false),
          "pageID",
          DataAccess.kNoWhereClause));

  /**
   * This method retrieves the pages configurations from the DB.
   *
   * @param rmop
   *          The readmulti options.
   *
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   */
  @Override
  public void readAll(ReadmultiOperation<PageConfigDtls> rmop)
      throws AppException, InformationalException {

    // Passes no key and uses DataAccess.kNoWhereClause, so no row is filtered out. The declaration
    // also names pageID.
    readAll$da.execute(null, null, rmop, false);

  }

  /**
   * This method retrieves the pages configurations from the DB.
   *
   *
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   *
   * @return A PageConfigList
   */
  @Override
  public PageConfigDtlsList readAll()
      throws AppException, InformationalException {

    // Uses the same getReadMultiMax() limit as the searches, here applied to a read of the whole
    // table.
    PageConfigDtlsList result = new PageConfigDtlsList();
    readAll$da.execute(null, null,
        new StandardReadmultiOperation<PageConfigDtls>(
            Configuration.getReadMultiMax(),
            result.dtls, false),
        false);
    return result;

  }

  /**
   * da Container
   */
  // Declaration of the da object
  private static final DataAccess insertPageConfig$da = DataAccessFactory
      .newInstance(new DatabaseMetaData(
          DataAccess.kNoResultClass,
          PageConfigDtls.class,
          DataAccess.kNoArg2Class,
          "insert",
          "PageConfig",
          "insertPageConfig",
          Configuration.getBooleanProperty(
              "norvora.audit.audittrail.norvora.cefwidgets.sl.entity.PageConfig.insertPageConfig",
              false),
          null,
          true, false));

  /**
   * This method Inserts the page config into the DB.
   *
   * @param details
   *          The Page Configrations details to add.
   *
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   *
   */
  @Override
  public void insertPageConfig(PageConfigDtls details)
      throws AppException, InformationalException {
    // Call method to perform action

    insertPageConfig$da.execute(null, details);

  }

}
