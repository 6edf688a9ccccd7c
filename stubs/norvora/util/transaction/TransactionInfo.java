/*
 * Plain stand-in for the application server's transaction information; written from this project's
 * callers only. It reports the user signed in through CurrentUserUtil.
 */
package norvora.util.transaction;

import java.util.Locale;

import norvora.core.sl.pods.impl.CurrentUserUtil;

/**
 * The current transaction's user and locale.
 */
public final class TransactionInfo {

  private TransactionInfo() {
  }

  /** @return the signed-in user's name */
  public static String getProgramUser() {
    return CurrentUserUtil.getUserDetails().getUserName();
  }

  /** @return the locale of the machine, as a language tag */
  public static String getProgramLocale() {
    return Locale.getDefault().toLanguageTag();
  }
}
