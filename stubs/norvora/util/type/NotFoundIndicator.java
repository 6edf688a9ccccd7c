/*
 * Stand-in for the application-server framework's not-found indicator; written from this project's
 * callers only.
 */
package norvora.util.type;

/**
 * Set by a single-row read that finds no record, in place of an exception.
 */
public class NotFoundIndicator {

  /** Whether the last read found nothing. */
  private boolean notFound;

  /** @return whether the read found nothing */
  public boolean isNotFound() {
    return notFound;
  }

  /**
   * @param notFound whether the read found nothing
   */
  public void setNotFound(final boolean notFound) {
    this.notFound = notFound;
  }
}
