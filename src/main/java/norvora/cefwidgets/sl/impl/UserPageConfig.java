/*
 * Resets the current user's layout for one page by deleting their personalised configuration row.
 * It finds the row by user name, role, page ID and a false default indicator, then removes it by
 * its key. If no row matches, the caught RecordNotFoundException ends the call quietly, so a
 * repeated reset does nothing.
 */
package norvora.cefwidgets.sl.impl;

import norvora.cefwidgets.sl.entity.fact.UserPageConfigFactory;
import norvora.cefwidgets.sl.entity.struct.UPCSearchDetails;
import norvora.cefwidgets.sl.entity.struct.UserPageConfigDtls;
import norvora.cefwidgets.sl.entity.struct.UserPageConfigKey;
import norvora.cefwidgets.sl.struct.ResetPageDefaultDetails;
import norvora.core.sl.pods.impl.CurrentUserUtil;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;

/**
 * This is a component to abstract out UserPageConfig regardless of the underlying
 * implementation layer.
 *
 */
public class UserPageConfig extends norvora.cefwidgets.sl.base.UserPageConfig {

  /**
   * @see norvora.cefwidgets.sl.intf.UserPageConfig#resetToDefaultConfig(norvora.cefwidgets.sl.struct.ResetPageDefaultDetails)
   */
  @Override
  public void resetToDefaultConfig(ResetPageDefaultDetails details)
    throws AppException, InformationalException {

    norvora.cefwidgets.sl.entity.intf.UserPageConfig userPageConfigObj = UserPageConfigFactory.newInstance();
    UPCSearchDetails upcSearchDetails = new UPCSearchDetails();
    UserPageConfigKey userPageConfigKey = new UserPageConfigKey();
    UserPageConfigDtls userPageConfigDtls = new UserPageConfigDtls();
    // User name and role come from the signed-in user, not from details, so only details.pageID
    // picks the page to reset.
    CurrentUserUtil user = CurrentUserUtil.getUserDetails();

    upcSearchDetails.userName = user.getUserName();
    upcSearchDetails.userRoleName = user.getUserRole();
    upcSearchDetails.pageID = details.pageID;
    // Only rows whose default indicator is false match, so a row flagged as default is never read
    // or removed here.
    upcSearchDetails.defaultInd = false;

    // Find the record to be deleted
    try {
      userPageConfigDtls = userPageConfigObj
        .readByPageIDRoleUserDefaultInd(upcSearchDetails);
      userPageConfigKey.userPageConfigID = userPageConfigDtls.userPageConfigID;
      // delete it
      userPageConfigObj.remove(userPageConfigKey);
    } catch (RecordNotFoundException e) {
      // There is nothing to delete.
    }
  }
}
