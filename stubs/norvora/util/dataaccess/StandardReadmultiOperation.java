/*
 * Stand-in for the application-server framework's collecting read-multi operation; written from
 * this project's callers only.
 */
package norvora.util.dataaccess;

import java.util.List;

/**
 * Collects the rows of a read-multi into a list, up to a maximum.
 *
 * @param <T> the details struct of a row
 */
public class StandardReadmultiOperation<T> implements ReadmultiOperation<T> {

  /** The most rows collected. */
  private final int max;

  /** The list receiving the rows. */
  private final List<T> dtls;

  /**
   * @param max the most rows collected
   * @param dtls the list receiving the rows
   * @param option kept as the callers pass it (always false); the stand-in does not use it
   */
  public StandardReadmultiOperation(final int max, final List<T> dtls, final boolean option) {
    this.max = max;
    this.dtls = dtls;
  }

  @Override
  public boolean operation(final T row) {
    if (dtls.size() >= max) {
      return false;
    }
    dtls.add(row);
    return true;
  }
}
