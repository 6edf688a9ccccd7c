package norvora.message;

import norvora.util.message.CatEntry;

/**
 * Messages of the UserPageConfig entity.
 */
public final class ENTUSERPAGECONFIGS {

  /** Message text: A user page configuration for user {0}, role {1} and page {2} already exists. */
  public static final CatEntry ERR_ENT_XRV_DUPLICATE_ALREADY_EXISTS =
      new CatEntry("A user page configuration for user {0}, role {1} and page {2} already exists.");

  private ENTUSERPAGECONFIGS() {
  }
}
