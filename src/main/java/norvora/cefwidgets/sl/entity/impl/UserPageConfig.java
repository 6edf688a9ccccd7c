/*
 * Adds a duplicate check to the user page configuration entity: preinsert searches for a record
 * with the same page ID, default flag, user name and role name, and throws an AppException when
 * one is found.
 */
package norvora.cefwidgets.sl.entity.impl;

import norvora.cefwidgets.sl.entity.struct.UPCSearchDetails;
import norvora.cefwidgets.sl.entity.struct.UserPageConfigDtls;
import norvora.message.ENTUSERPAGECONFIGS;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;

/**
 * Entity implementation class for USERPAGECONFIG
 */
public class UserPageConfig extends norvora.cefwidgets.sl.entity.base.UserPageConfig{
	
  @Override
  protected void preinsert(UserPageConfigDtls details)
    throws AppException, InformationalException {

	  
	  UPCSearchDetails upcSearchDetails = new UPCSearchDetails();
	  
	  upcSearchDetails.pageID = details.pageID;
	  upcSearchDetails.defaultInd = details.defaultInd;
	  upcSearchDetails.userName = details.userName;
	  upcSearchDetails.userRoleName = details.userRoleName;
	  
	  try {
	    
		  // The returned record is ignored; a normal return means a match exists, while
		  // RecordNotFoundException is caught below so the method simply returns.
		  readByPageIDRoleUserDefaultInd(upcSearchDetails);
		
		  AppException e = new AppException(
		      ENTUSERPAGECONFIGS.ERR_ENT_XRV_DUPLICATE_ALREADY_EXISTS);
		  e.arg(details.userName);
		  e.arg(details.userRoleName);
		  e.arg(details.pageID);
		  throw e;
	  } catch (RecordNotFoundException e) {
		  // no matching record exists, so the insert may proceed
	  }

  }
  
}
