/*
 * Stand-in for the application-server framework's checked application exception; written from
 * this project's callers only.
 */
package norvora.util.exception;

import norvora.util.message.CatEntry;

/**
 * A checked exception whose message is a catalog entry with its arguments.
 */
public class AppException extends Exception {

  private static final long serialVersionUID = 1L;

  /** The message being built. */
  private final LocalisableString message;

  /**
   * Creates the exception of a catalog entry.
   *
   * @param catEntry the entry
   */
  public AppException(final CatEntry catEntry) {
    message = new LocalisableString(catEntry);
  }

  /**
   * Adds the next argument of the message.
   *
   * @param arg the argument
   * @return this exception
   */
  public AppException arg(final Object arg) {
    message.arg(arg);
    return this;
  }

  /** @return the entry's text with the arguments filled in */
  @Override
  public String getMessage() {
    return message.getMessage();
  }
}
