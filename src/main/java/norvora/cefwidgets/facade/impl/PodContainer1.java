package norvora.cefwidgets.facade.impl;

import norvora.cefwidgets.facade.struct.ConcernRoleID1;
import norvora.cefwidgets.facade.struct.PageID1;
import norvora.cefwidgets.facade.struct.PodConfigData1;
import norvora.cefwidgets.facade.struct.PodContainerData1;
import norvora.cefwidgets.pods.podContainer.impl.PodContainerManager;

/**
 * Contains the implementations of the business methods.
 */
public abstract class PodContainer1 extends
  norvora.cefwidgets.facade.base.PodContainer1 {

  /**
   * This operation loads the Container configuration for a page
   */
  @Override
  public PodContainerData1 loadData(final PageID1 pageID) {

    // Each operation creates its own manager, so no state is carried between calls.
    final PodContainerManager podContainer = new PodContainerManager();
    return podContainer.loadContent(pageID);

  }

  /**
   * This operation loads the Container configuration for a page and participant
   */
  @Override
  public PodContainerData1 loadParticipantData(final PageID1 pageID,
    final ConcernRoleID1 concernRoleID) {

    final PodContainerManager podContainer = new PodContainerManager();
    return podContainer.loadContent(pageID, concernRoleID);

  }

  /**
   * This operation saves the configuration, or resets it to default when the
   * data is "reset"
   */
  @Override
  public void saveChanges(final PageID1 pageID,
    final PodContainerData1 podContainerData) {

    // This is an exact, case-sensitive match. Putting the literal first keeps a null XMLData from
    // throwing, but a null podContainerData would still throw.
    if ("reset".equals(podContainerData.XMLData)) {

      // The reset goes through the overridable resetToDefault, so a subclass override applies here
      // too.
      resetToDefault(pageID);

    } else {

      final PodContainerManager podContainer = new PodContainerManager();
      // Only the page ID string is passed here, while the load operations hand over the whole
      // struct.
      podContainer.updateUserConfigs(pageID.pageID, podContainerData.XMLData);

    }
  }

  /**
   * This operation resets any User Configuration
   */
  @Override
  public void resetToDefault(final PageID1 pageID) {

    final PodContainerManager podContainer = new PodContainerManager();
    podContainer.resetToDefault(pageID.pageID);
  }

  /**
   * This operation saves the drag&drop order of Portlets
   */
  @Override
  public void savePodPositions(final PageID1 pageID,
    final PodConfigData1 newPodPositions) {

    // The XML is passed on unchanged; any parsing or validation happens in the manager.
    final PodContainerManager podContainer = new PodContainerManager();
    podContainer.saveNewPodPositions(pageID.pageID, newPodPositions.XMLData);

  }

  /**
   * This operation saves the collapsed and expanded portlets
   */
  @Override
  public void savePodListSize(final PageID1 pageID,
    final PodConfigData1 newPodListSize) {

    final PodContainerManager podContainer = new PodContainerManager();
    podContainer.updatePodListSize(pageID.pageID, newPodListSize.XMLData);

  }

}
