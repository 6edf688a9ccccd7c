/*
 * Stand-in for the application-server framework's unchecked application exception; written from
 * this project's callers only.
 */
package norvora.util.exception;

import norvora.util.message.CatEntry;

/**
 * An unchecked exception wrapping a cause or carrying a catalog entry.
 */
public class AppRuntimeException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  /**
   * Wraps a cause; the message is the cause's message.
   *
   * @param cause the cause
   */
  public AppRuntimeException(final Throwable cause) {
    super(cause.getMessage(), cause);
  }

  /**
   * Creates the exception of a catalog entry.
   *
   * @param catEntry the entry
   */
  public AppRuntimeException(final CatEntry catEntry) {
    super(new LocalisableString(catEntry).getMessage());
  }
}
