package norvora.cefwidgets.facade.intf;

import norvora.cefwidgets.facade.struct.ConcernRoleID1;
import norvora.cefwidgets.facade.struct.PageID1;
import norvora.cefwidgets.facade.struct.PodConfigData1;
import norvora.cefwidgets.facade.struct.PodContainerData1;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Facade used by the Container Customisation Wizard
 *
 *
 */
@AccessLevel ( { AccessLevelType.EXTERNAL } )
@BizInterface ( BizInterfaceType.FACADE )
public interface PodContainer1 {

  /**
   * This operation saves the configuration of the Container.
   *
   * @param pageID the PageID of the Container
   * @param podContainerData the newly changed configuration of the Container
   */
  @AccessLevel ( { AccessLevelType.EXTERNAL } )
  public void saveChanges(final PageID1 pageID,
    final PodContainerData1 podContainerData) throws AppException,
    InformationalException;

  /**
   * This operation resets the configuration to default.
   *
   * @param pageID the PageID of the Container
   */
  @AccessLevel ( { AccessLevelType.EXTERNAL } )
  public void resetToDefault(final PageID1 pageID) throws AppException,
    InformationalException;

  /**
   * This operation saves the portlet positions.
   *
   * @param pageID the PageID of the Container
   * @param newPodPositions the new portlet positions
   */
  @AccessLevel ( { AccessLevelType.EXTERNAL } )
  public void savePodPositions(final PageID1 pageID,
    final PodConfigData1 newPodPositions) throws AppException,
    InformationalException;

  /**
   * This operation gets the configuration XML of the Container.
   *
   * @param pageID the PageID of the Container
   * @return the configuration XML of the Container
   */
  @AccessLevel ( { AccessLevelType.EXTERNAL } )
  public PodContainerData1 loadData(final PageID1 pageID) throws AppException,
    InformationalException;

  /**
   * This operation stores the data regarding the expanded or collapsed state of
   * the portlets.
   *
   * @param pageID the PageID of the Container
   * @param newPodListSize the expanded or collapsed state of the portlets
   */
  @AccessLevel ( { AccessLevelType.EXTERNAL } )
  public void savePodListSize(final PageID1 pageID,
    final PodConfigData1 newPodListSize) throws AppException,
    InformationalException;

  /**
   * This operation loads the content for a Dashboard using a key
   *
   * @param pageID the PageID of the Container
   * @param concernRoleID the participant the content is loaded for
   * @return the configuration XML of the Container
   */
  @AccessLevel ( { AccessLevelType.EXTERNAL } )
  public PodContainerData1 loadParticipantData(final PageID1 pageID,
    final ConcernRoleID1 concernRoleID) throws AppException,
    InformationalException;

}
