package norvora.cefwidgets.sl.entity.intf;

import norvora.cefwidgets.sl.entity.struct.PageConfigDtls;
import norvora.cefwidgets.sl.entity.struct.PageConfigDtlsList;
import norvora.cefwidgets.sl.entity.struct.PageConfigKey;
import norvora.cefwidgets.sl.entity.struct.PageIDAndUserRoleNameKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

@BizInterface(BizInterfaceType.ENTITY)
public interface PageConfig {

  /**
   * Inserts the details for an instance of arbitrary age
   * self-service page configuration into the data store.
   *
   * @param detailsStructure
   * Details of the instance of arbitrary age self-service
   * page configuration for which a new record is to be inserted.
   *
   * @throws AppException
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   */
  public void insert(PageConfigDtls detailsStructure)
  throws AppException, InformationalException;

  /**
   * Retrieve the details of the instance of arbitrary age self-service 
   * page configuration specified in the input parameters.
   *
   * @param keyStructure
   * Key representing instance of arbitrary age self-service
   * page configuration whose details are to be retrieved.
   *
   * @return
   * Details of instance of arbitrary age self-service
   * page configuration.
   *
   * @throws AppException
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   */
  public PageConfigDtls read(PageConfigKey keyStructure)
  throws AppException, InformationalException;

  /**
   * Retrieve the details of the instance of arbitrary age self-service 
   * page configuration specified in the input parameters.
   *
   * @param keyStructure
   * Key representing instance of arbitrary age self-service
   * page configuration whose details are to be retrieved.
   * @param lockForUpdate
   * Whether to lock the entity for update.
   *
   * @return
   * Details of instance of arbitrary age self-service 
   * page configuration.
   *
   * @throws AppException
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   */
  public PageConfigDtls read(PageConfigKey keyStructure, boolean lockForUpdate)
  throws AppException, InformationalException;

  /**
   * Retrieve the details of the instance of arbitrary age self-service 
   * page configuration specified in the input parameters.
   *
   * @param notFoundIndicatorRef
   * Indicates if the arbitrary age self-service page configuration was
   * found or not (see
   * {@link norvora.util.type.NotFoundIndicator here} for details).
   * @param keyStructure
   * Key representing instance of arbitrary age self-service
   * page configuration whose details are to be retrieved.
   *
   * @return
   * Details of instance of arbitrary age self-service 
   * page configuration.
   *
   * @throws AppException
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   */
  public PageConfigDtls read(
    NotFoundIndicator notFoundIndicatorRef,
    PageConfigKey keyStructure)
  throws AppException, InformationalException;

  /**
   * Retrieve the details of the instance of arbitrary age self-service 
   * page configuration specified in the input parameters.
   *
   * @param notFoundIndicatorRef
   * Indicates if the arbitrary age self-service page configuration was
   * found or not (see
   * {@link norvora.util.type.NotFoundIndicator here} for details).
   * @param keyStructure
   * Key representing instance of arbitrary age self-service
   * page configuration whose details are to be retrieved.
   * @param lockForUpdate
   * Whether to lock the entity for update.
   *
   * @return
   * Details of instance of arbitrary age self-service 
   * page configuration.
   *
   * @throws AppException
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   */
  public PageConfigDtls read(
    NotFoundIndicator notFoundIndicatorRef,
    PageConfigKey keyStructure, boolean lockForUpdate)
  throws AppException, InformationalException;

  /**
   * Modifies the details of an instance of arbitrary age self-service 
   * page configuration.
   *
   * @param keyStructure
   * Key representing instance of arbitrary age self-service
   * page configuration whose details are to be modified.
   * @param detailsStructure
   * New details of instance of arbitrary age self-service
   * page configuration represented by the key.
   *
   * @throws AppException
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   */
  public void modify(PageConfigKey keyStructure, PageConfigDtls detailsStructure)
  throws AppException, InformationalException;

  /**
   * Removes an instance of arbitrary age self-service page 
   * configuration from the data store.
   *
   * @param keyStructure
   * Key representing instance of arbitrary age self-service
   * page configuration to be removed.
   *
   * @throws AppException
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   */
  public void remove(PageConfigKey keyStructure)
  throws AppException, InformationalException;

  /**
   * Search by UniqueConstraint 'pageIDAndUserRoleName'.
   *
   * @param pageIDAndUserRoleNameKeyStructure 
   * Key to guarantee access to the required record.
   *
   * @return
   * Details of instance of arbitrary age self-service 
   * page configuration.
   *
   * @throws AppException 
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   *
   */
  public PageConfigDtls readByPageIDAndUserRoleName(
    PageIDAndUserRoleNameKey pageIDAndUserRoleNameKeyStructure)
  throws AppException, InformationalException;

  /**
   * Search by UniqueConstraint 'pageIDAndUserRoleName'.
   *
   * @param pageIDAndUserRoleNameKeyStructure 
   * Key to guarantee access to the required record.
   * @param lockForUpdate
   * Whether to lock the entity for update.
   *
   * @return
   * Details of instance of arbitrary age self-service 
   * page configuration.
   *
   * @throws AppException 
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   *
   */
  public PageConfigDtls readByPageIDAndUserRoleName(
    PageIDAndUserRoleNameKey pageIDAndUserRoleNameKeyStructure,
    boolean lockForUpdate)
  throws AppException, InformationalException;

  /**
   * Search by UniqueConstraint 'pageIDAndUserRoleName'.
   *
   * @param notFoundIndicatorRef 
   * If no data is found for this key then set this parameter to 
   * indicate this without throwing a RECORDNOTFOUND exception.
   * Indicates if the arbitrary age self-service page configuration was
   * found or not (see
   * {@link norvora.util.type.NotFoundIndicator here} for details).
   * @param pageIDAndUserRoleNameKeyStructure 
   * Key to guarantee access to the required record.
   *
   * @return
   * Details of instance of arbitrary age self-service 
   * page configuration.
   *
   * @throws AppException 
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   *
   */
  public PageConfigDtls readByPageIDAndUserRoleName(
    NotFoundIndicator notFoundIndicatorRef,
    PageIDAndUserRoleNameKey pageIDAndUserRoleNameKeyStructure)
  throws AppException, InformationalException;

  /**
   * Search by UniqueConstraint 'pageIDAndUserRoleName'.
   *
   * @param notFoundIndicatorRef 
   * If no data is found for this key then set this parameter to 
   * indicate this without throwing a RECORDNOTFOUND exception.
   * Indicates if the arbitrary age self-service page configuration was
   * found or not (see
   * {@link norvora.util.type.NotFoundIndicator here} for details).
   * @param pageIDAndUserRoleNameKeyStructure 
   * Key to guarantee access to the required record.
   * @param lockForUpdate
   * Whether to lock the entity for update.
   *
   * @return
   * Details of instance of arbitrary age self-service 
   * page configuration.
   *
   * @throws AppException 
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   *
   */
  public PageConfigDtls readByPageIDAndUserRoleName(
    NotFoundIndicator notFoundIndicatorRef,
    PageIDAndUserRoleNameKey pageIDAndUserRoleNameKeyStructure,
    boolean lockForUpdate)
  throws AppException, InformationalException;

  /**
   * Search by page ID for a configuration with no user role.
   *
   * @param pageIDAndUserRoleNameKeyStructure 
   * Key to guarantee access to the required record.
   *
   * @return
   * Details of instance of arbitrary age self-service 
   * page configuration.
   *
   * @throws AppException 
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   *
   */
  public PageConfigDtls readByPageIDAndNoUserRole(
    PageIDAndUserRoleNameKey pageIDAndUserRoleNameKeyStructure)
  throws AppException, InformationalException;

  /**
   * searchForCustomHomePages
   * @return
   * see return in
   * {@link norvora.cefwidgets.sl.entity.struct.PageConfigDtlsList}
   *
   * @throws AppException 
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   *
   */
  public PageConfigDtlsList searchForCustomHomePages()
  throws AppException, InformationalException;

  /**
   * searchForCustomHomePages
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
  public void searchForCustomHomePages(
    ReadmultiOperation<PageConfigDtls> operation)
  throws AppException, InformationalException;

  /**
   * searchForCustomPages
   * @return
   * see return in
   * {@link norvora.cefwidgets.sl.entity.struct.PageConfigDtlsList}
   *
   * @throws AppException 
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   *
   */
  public PageConfigDtlsList searchForCustomPages()
  throws AppException, InformationalException;

  /**
   * searchForCustomPages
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
  public void searchForCustomPages(
    ReadmultiOperation<PageConfigDtls> operation)
  throws AppException, InformationalException;

  /**
   * readAll
   * @return
   * see return in
   * {@link norvora.cefwidgets.sl.entity.struct.PageConfigDtlsList}
   *
   * @throws AppException 
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   *
   */
  public PageConfigDtlsList readAll()
  throws AppException, InformationalException;

  /**
   * readAll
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
  public void readAll(ReadmultiOperation<PageConfigDtls> operation)
  throws AppException, InformationalException;
  
  /**
   * Stores the given page configuration details.
   *
   * @param detailsStructure
   * Details of the page configuration.
   *
   * @throws AppException
   * Generic Exception Signature
   *
   * @throws InformationalException
   * Generic Exception Signature
   */
  public void insertPageConfig(PageConfigDtls detailsStructure)
  throws AppException, InformationalException;
  
}
