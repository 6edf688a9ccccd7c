/*
 * Stand-in for the application-server framework's record-not-found exception; written from this
 * project's callers only.
 */
package norvora.util.exception;

/**
 * Thrown when a single-row read finds no record and no not-found indicator was given.
 */
public class RecordNotFoundException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  /**
   * @param message what was read
   */
  public RecordNotFoundException(final String message) {
    super(message);
  }
}
