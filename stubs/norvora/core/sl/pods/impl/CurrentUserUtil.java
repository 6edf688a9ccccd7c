/*
 * Plain stand-in for the application server's sign-in service; written from this project's
 * callers only. The host signs a user in with a name and a role, and this reports that user.
 */
package norvora.core.sl.pods.impl;

/**
 * The signed-in user.
 */
public final class CurrentUserUtil {

  /** The user signed in now. */
  private static volatile CurrentUserUtil signedIn = new CurrentUserUtil(null, null);

  /** The user's name. */
  private final String userName;

  /** The user's role. */
  private final String userRole;

  private CurrentUserUtil(final String userName, final String userRole) {
    this.userName = userName;
    this.userRole = userRole;
  }

  /**
   * Signs a user in, in place of the one signed in before.
   *
   * @param userName the user's name
   * @param userRole the user's role
   */
  public static void signIn(final String userName, final String userRole) {
    signedIn = new CurrentUserUtil(userName, userRole);
  }

  /** @return the signed-in user */
  public static CurrentUserUtil getUserDetails() {
    return signedIn;
  }

  /** @return the user's name */
  public String getUserName() {
    return userName;
  }

  /** @return the user's role */
  public String getUserRole() {
    return userRole;
  }
}
