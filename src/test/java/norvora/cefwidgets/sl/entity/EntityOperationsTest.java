/*
 * Drives the PageConfig and UserPageConfig entity interfaces from their factories against the
 * database, then the process-level resetToDefaultConfig. The helpers fill only page, role, user,
 * default flag and a minimal config XML, and insert assigns the keys. User page rows come in three
 * kinds: a user's own row, a role default with an empty user, and a page default with an empty
 * role. Each kind is found by its own read. resetToDefaultConfig acts for the signed-in user, so
 * CurrentUserUtil.signIn must come first.
 */
package norvora.cefwidgets.sl.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.cefwidgets.sl.entity.fact.PageConfigFactory;
import norvora.cefwidgets.sl.entity.fact.UserPageConfigFactory;
import norvora.cefwidgets.sl.entity.intf.PageConfig;
import norvora.cefwidgets.sl.entity.intf.UserPageConfig;
import norvora.cefwidgets.sl.entity.struct.PageConfigDtls;
import norvora.cefwidgets.sl.entity.struct.PageConfigKey;
import norvora.cefwidgets.sl.entity.struct.PageIDAndUserRoleNameKey;
import norvora.cefwidgets.sl.entity.struct.UPCSearchDetails;
import norvora.cefwidgets.sl.entity.struct.UserPageConfigDtls;
import norvora.cefwidgets.sl.entity.struct.UserPageConfigKey;
import norvora.cefwidgets.sl.entity.struct.UserPageConfigReadmultiKey;
import norvora.cefwidgets.sl.struct.ResetPageDefaultDetails;
import norvora.core.sl.pods.impl.CurrentUserUtil;
import norvora.util.exception.AppException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.type.NotFoundIndicator;

import org.junit.jupiter.api.Test;

/**
 * The entity operations of PageConfig and UserPageConfig through their factories, and the
 * UserPageConfig process resetToDefaultConfig.
 */
class EntityOperationsTest {

  private static PageConfigDtls pageConfig(final String pageID, final String role) {
    final PageConfigDtls dtls = new PageConfigDtls();
    dtls.pageID = pageID;
    dtls.userRoleName = role;
    dtls.config = "<page-config/>";
    return dtls;
  }

  private static UserPageConfigDtls userConfig(final String pageID, final String role,
      final String user, final boolean defaultInd) {
    final UserPageConfigDtls dtls = new UserPageConfigDtls();
    dtls.pageID = pageID;
    dtls.userRoleName = role;
    dtls.userName = user;
    dtls.defaultInd = defaultInd;
    dtls.config = "<user-page-config/>";
    return dtls;
  }

  @Test
  void pageConfigOperationsRunOnTheDatabase() throws Exception {
    final PageConfig pageConfig = PageConfigFactory.newInstance();
    final PageConfigDtls inserted = pageConfig("EntityPage", "ROLE_A");
    pageConfig.insert(inserted);
    // insert puts the generated pageConfigID into the passed struct, and the key below reuses it.
    assertTrue(inserted.pageConfigID > 0);
    final PageConfigKey key = new PageConfigKey();
    key.pageConfigID = inserted.pageConfigID;

    inserted.config = "<page-config><layout/></page-config>";
    // modify writes the struct under the key, and read returns the new config.
    pageConfig.modify(key, inserted);
    assertEquals(inserted.config, pageConfig.read(key).config);

    final PageIDAndUserRoleNameKey byRole = new PageIDAndUserRoleNameKey();
    byRole.pageID = "EntityPage";
    byRole.userRoleName = "ROLE_A";
    assertEquals(inserted.pageConfigID, pageConfig.readByPageIDAndUserRoleName(byRole).pageConfigID);

    final PageConfigDtls roleLess = pageConfig("EntityPage", "");
    roleLess.pageConfigID = 42;
    // insertPageConfig keeps the id already set, 42, where insert generates one; the role here is
    // empty.
    pageConfig.insertPageConfig(roleLess);
    // With the same key, the no-role read is expected to return the empty-role row, 42.
    assertEquals(42, pageConfig.readByPageIDAndNoUserRole(byRole).pageConfigID);

    final PageConfigDtls customHome = pageConfig("CustomHome", "ROLE_A");
    pageConfig.insert(customHome);
    // Every row the custom-home search returns is CustomHome, and none appears in the custom-pages
    // search.
    assertTrue(pageConfig.searchForCustomHomePages().dtls.stream()
        .allMatch(d -> d.pageID.equals("CustomHome")));
    assertTrue(pageConfig.searchForCustomPages().dtls.stream()
        .noneMatch(d -> d.pageID.equals("CustomHome")));
    // At least the three rows inserted here, since the table can hold others.
    assertTrue(pageConfig.readAll().dtls.size() >= 3);

    pageConfig.remove(key);
    final NotFoundIndicator notFound = new NotFoundIndicator();
    // This NotFoundIndicator form sets the flag instead of throwing, while the plain read throws
    // RecordNotFoundException.
    pageConfig.read(notFound, key);
    assertTrue(notFound.isNotFound());
    assertThrows(RecordNotFoundException.class, () -> pageConfig.read(key));
  }

  @Test
  void userPageConfigOperationsRunOnTheDatabase() throws Exception {
    final UserPageConfig userPageConfig = UserPageConfigFactory.newInstance();
    final UserPageConfigDtls own = userConfig("EntityUserPage", "ROLE_B", "ann", false);
    // Three rows for one page: ann's own under ROLE_B, the ROLE_B default with an empty user, and
    // the page default with an empty role.
    userPageConfig.insert(own);
    userPageConfig.insert(userConfig("EntityUserPage", "ROLE_B", "", true));
    userPageConfig.insert(userConfig("EntityUserPage", "", "", true));

    final UPCSearchDetails search = new UPCSearchDetails();
    search.pageID = "EntityUserPage";
    search.userRoleName = "ROLE_B";
    search.userName = "ann";
    // defaultInd is still false, so ann's own row is found.
    assertEquals(own.userPageConfigID,
        userPageConfig.readByPageIDRoleUserDefaultInd(search).userPageConfigID);
    // With defaultInd true the reads pick the defaults: the role default has an empty user name,
    // and the page default has an empty role.
    search.defaultInd = true;
    assertEquals("", userPageConfig.readByPageIDRoleDefaultInd(search).userName);
    assertEquals("", userPageConfig.readByPageIDDefaultInd(search).userRoleName);
    // These two reads pick by role: ROLE_B in the first, the empty role in the second.
    assertEquals("ROLE_B", userPageConfig.readByPageIDUserRole(search).userRoleName);
    assertEquals("", userPageConfig.readByPageIDNoUserRole(search).userRoleName);

    final UserPageConfigReadmultiKey multiKey = new UserPageConfigReadmultiKey();
    multiKey.pageID = "EntityUserPage";
    multiKey.userRoleName = "ROLE_B";
    multiKey.userName = "ann";
    // Only ann's own row matches page, role and user together.
    assertEquals(1, userPageConfig.searchByPageIDUserNameAndRole(multiKey).dtls.size());

    // A second row for the same page, role and user is refused, and the message names the user.
    final AppException duplicate = assertThrows(AppException.class,
        () -> userPageConfig.insert(userConfig("EntityUserPage", "ROLE_B", "ann", false)));
    assertTrue(duplicate.getMessage().contains("ann"), duplicate.getMessage());

    final UserPageConfigKey key = new UserPageConfigKey();
    key.userPageConfigID = own.userPageConfigID;
    own.config = "<user-page-config><pod-config id='p'/></user-page-config>";
    userPageConfig.modify(key, own);
    assertEquals(own.config, userPageConfig.read(key).config);

    // signIn replaces any earlier user, so the reset below acts for ann in ROLE_B.
    CurrentUserUtil.signIn("ann", "ROLE_B");
    final ResetPageDefaultDetails reset = new ResetPageDefaultDetails();
    reset.pageID = "EntityUserPage";
    // Named in full because the process factory has the same simple name as the entity factory
    // imported above.
    norvora.cefwidgets.sl.fact.UserPageConfigFactory.newInstance().resetToDefaultConfig(reset);
    final NotFoundIndicator notFound = new NotFoundIndicator();
    // After the reset ann's own row is gone, so the flag reports not found.
    userPageConfig.read(notFound, key);
    assertTrue(notFound.isNotFound());
  }
}
