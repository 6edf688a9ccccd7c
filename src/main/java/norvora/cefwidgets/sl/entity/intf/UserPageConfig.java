package norvora.cefwidgets.sl.entity.intf;

import norvora.cefwidgets.sl.entity.struct.UPCSearchDetails;
import norvora.cefwidgets.sl.entity.struct.UserPageConfigDtls;
import norvora.cefwidgets.sl.entity.struct.UserPageConfigDtlsList;
import norvora.cefwidgets.sl.entity.struct.UserPageConfigKey;
import norvora.cefwidgets.sl.entity.struct.UserPageConfigReadmultiKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

@BizInterface(BizInterfaceType.ENTITY)
public interface UserPageConfig {

  /**
   * Inserts the details for an instance of self-service page configuration into
   * the data store.
   *
   * @param detailsStructure
   * Details of the instance of self-service page configuration for which a
   * new record is to be inserted.
   *
   * @throws AppException
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   */
  public void insert(UserPageConfigDtls detailsStructure)
  throws AppException, InformationalException;

  /**
   * Retrieve the details of the instance of self-service page configuration
   * specified in the input parameters.
   *
   * @param keyStructure
   * Key representing instance of self-service page configuration whose details
   * are to be retrieved.
   *
   * @return
   * Details of instance of self-service page configuration.
   *
   * @throws AppException
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   */
  public UserPageConfigDtls read(UserPageConfigKey keyStructure)
  throws AppException, InformationalException;

  /**
   * Retrieve the details of the instance of self-service page configuration
   * specified in the input parameters.
   *
   * @param keyStructure
   * Key representing instance of self-service page configuration whose details
   * are to be retrieved.
   * @param lockForUpdate
   * Whether to lock the entity for update.
   *
   * @return
   * Details of instance of self-service page configuration.
   *
   * @throws AppException
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   */
  public UserPageConfigDtls read(UserPageConfigKey keyStructure,
    boolean lockForUpdate)
  throws AppException, InformationalException;

  /**
   * Retrieve the details of the instance of self-service page configuration
   * specified in the input parameters.
   *
   * @param notFoundIndicatorRef
   * Indicates if the self-service page configuration was found or not (see
   * {@link norvora.util.type.NotFoundIndicator here} for details).
   * @param keyStructure
   * Key representing instance of self-service page configuration whose details
   * are to be retrieved.
   *
   * @return
   * Details of instance of self-service page configuration.
   *
   * @throws AppException
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   */
  public UserPageConfigDtls read(
    NotFoundIndicator notFoundIndicatorRef,
    UserPageConfigKey keyStructure)
  throws AppException, InformationalException;

  /**
   * Retrieve the details of the instance of self-service page configuration
   * specified in the input parameters.
   *
   * @param notFoundIndicatorRef
   * Indicates if the self-service page configuration was found or not (see
   * {@link norvora.util.type.NotFoundIndicator here} for details).
   * @param keyStructure
   * Key representing instance of self-service page configuration whose details
   * are to be retrieved.
   * @param lockForUpdate
   * Whether to lock the entity for update.
   *
   * @return
   * Details of instance of self-service page configuration.
   *
   * @throws AppException
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   */
  public UserPageConfigDtls read(
    NotFoundIndicator notFoundIndicatorRef,
    UserPageConfigKey keyStructure, boolean lockForUpdate)
  throws AppException, InformationalException;

  /**
   * Modifies the details of an instance of self-service page configuration.
   *
   * @param keyStructure
   * Key representing instance of self-service page configuration whose details
   * are to be modified.
   * @param detailsStructure
   * New details of instance of self-service page configuration represented by
   * the key.
   *
   * @throws AppException
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   */
  public void modify(UserPageConfigKey keyStructure,
    UserPageConfigDtls detailsStructure)
  throws AppException, InformationalException;

  /**
   * Removes an instance of self-service page configuration from the data
   * store.
   *
   * @param keyStructure
   * Key representing instance of self-service page configuration to be
   * removed.
   *
   * @throws AppException
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   */
  public void remove(UserPageConfigKey keyStructure)
  throws AppException, InformationalException;

  /**
   * Search by PageIDUserRole.
   *
   * @param userPageConfigReadmultiKeyStructure
   * Key.
   *
   * @return
   * see return in
   * {@link norvora.cefwidgets.sl.entity.struct.UserPageConfigDtlsList}
   *
   * @throws AppException
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   *
   */
  public UserPageConfigDtlsList searchByPageIDUserNameAndRole(
    UserPageConfigReadmultiKey userPageConfigReadmultiKeyStructure)
  throws AppException, InformationalException;

  /**
   * Search by PageIDUserRole.
   *
   * @param userPageConfigReadmultiKeyStructure
   * Key.
   * @param operation
   * Iteration logic.
   *
   * @throws AppException
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   *
   */
  public void searchByPageIDUserNameAndRole(
    UserPageConfigReadmultiKey userPageConfigReadmultiKeyStructure,
    ReadmultiOperation<UserPageConfigDtls> operation)
  throws AppException, InformationalException;

  /**
   * Search by UniqueConstraint 'pageIDRoleUserDefaultInd'.
   *
   * @param uPCSearchDetailsStructure
   * uPCSearchDetails.
   *
   * @return
   * Details of instance of self-service page configuration.
   *
   * @throws AppException
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   *
   */
  public UserPageConfigDtls readByPageIDRoleUserDefaultInd(
    UPCSearchDetails uPCSearchDetailsStructure)
  throws AppException, InformationalException;

  /**
   * Search by User Role.
   *
   * @param uPCSearchDetailsStructure
   * uPCSearchDetails.pageID
   * @param uPCSearchDetailsStructure
   * uPCSearchDetails.userRoleName
   * @param uPCSearchDetailsStructure
   * uPCSearchDetails.defaultInd
   *
   * @return
   * Details of instance of self-service page configuration.
   *
   * @throws AppException
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   *
   */
  public UserPageConfigDtls readByPageIDRoleDefaultInd(
    UPCSearchDetails uPCSearchDetailsStructure)
  throws AppException, InformationalException;

  /**
   * Search by Ind Default.
   *
   * @param uPCSearchDetailsStructure
   * uPCSearchDetails.pageID
   * @param uPCSearchDetailsStructure
   * uPCSearchDetails.defaultInd
   *
   * @return
   * Details of instance of self-service page configuration.
   *
   * @throws AppException
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   *
   */
  public UserPageConfigDtls readByPageIDDefaultInd(
    UPCSearchDetails uPCSearchDetailsStructure)
  throws AppException, InformationalException;

  /**
   * Search by User & User Role.
   *
   * @param uPCSearchDetailsStructure
   * uPCSearchDetails.pageID
   * @param uPCSearchDetailsStructure
   * uPCSearchDetails.userName
   * @param uPCSearchDetailsStructure
   * uPCSearchDetails.userRoleName
   *
   * @return
   * Details of instance of self-service page configuration.
   *
   * @throws AppException
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   *
   */
  public UserPageConfigDtls readByPageIDUserRole(
    UPCSearchDetails uPCSearchDetailsStructure)
  throws AppException, InformationalException;

  /**
   * Search by no User, but Role.
   *
   * @param uPCSearchDetailsStructure
   * uPCSearchDetails.pageID
   * @param uPCSearchDetailsStructure
   * uPCSearchDetails.userRoleName
   *
   * @return
   * Details of instance of self-service page configuration.
   *
   * @throws AppException
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   *
   */
  public UserPageConfigDtls readByPageIDNoUserRole(
    UPCSearchDetails uPCSearchDetailsStructure)
  throws AppException, InformationalException;
  
  

  /**
   * Stores the details for an instance of self-service page configuration in
   * the data store.
   * 
   * @param detailsStructure
   * Details of the instance of self-service page configuration.
   * 
   * @throws AppException
   * Generic Exception Signature
   * 
   * @throws InformationalException
   * Generic Exception Signature
   */
  public void insertUserPageConfig(UserPageConfigDtls detailsStructure)
  throws AppException, InformationalException;
  
}
