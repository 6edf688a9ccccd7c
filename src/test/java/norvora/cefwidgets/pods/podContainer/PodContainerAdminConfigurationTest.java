/*
 * Runs PodContainerAdminConfiguration through its persistence cycle. Every list and flag is
 * filled, then the configuration is created, read back by the returned id, changed in one field
 * and modified, and read again by page and role. Each list is expected back in the order it was
 * set. A modify that changes only the column widths is expected to keep the other values.
 */
package norvora.cefwidgets.pods.podContainer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import norvora.cefwidgets.pods.podContainer.impl.PodContainerAdminConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * An administrator defines a page's pod container configuration.
 */
class PodContainerAdminConfigurationTest {

  @Test
  void createReadModifyAndReadByRoleKeepTheConfiguration() throws Exception {
    final PodContainerAdminConfiguration created = new PodContainerAdminConfiguration();
    created.setPageID("AdminPage");
    created.setUserRoleName("AUDITOR");
    created.setAvailablePods(new ArrayList<>(List.of("a", "b")));
    created.setLockedPods(new ArrayList<>(List.of("b")));
    created.setColumnWidths(new ArrayList<>(List.of("70", "30")));
    created.setContexts(new ArrayList<>(List.of("CONCERNROLE")));
    created.setSearches(new ArrayList<>(List.of("person")));
    created.setSearchingEnabled(true);
    // create returns the new page config id, which the read below uses.
    final long id = created.create();

    final PodContainerAdminConfiguration read = new PodContainerAdminConfiguration();
    read.read(id);
    assertEquals(List.of("a", "b"), read.getAvailablePods());
    assertEquals(List.of("b"), read.getLockedPods());
    assertEquals(List.of("70", "30"), read.getColumnWidths());
    assertEquals(List.of("CONCERNROLE"), read.getContexts());
    assertEquals(List.of("person"), read.getSearches());
    assertEquals(true, read.isSearchingEnabled());

    read.setColumnWidths(new ArrayList<>(List.of("100")));
    // modify runs on the object filled by read, so it still carries the values loaded above
    // besides the new width.
    read.modify();

    final PodContainerAdminConfiguration byRole = new PodContainerAdminConfiguration();
    // The page and role given at creation find the same record, with the id that create returned.
    byRole.readByPageIDAndUserRoleName("AdminPage", "AUDITOR");
    assertEquals(id, byRole.getPageConfigID());
    assertEquals(List.of("100"), byRole.getColumnWidths());
    // the locked pod survives the read and modify
    assertEquals(List.of("b"), byRole.getLockedPods());
  }
}
