/*
 * Stand-in for the application-server framework's read-multi operation; written from this
 * project's callers only.
 */
package norvora.util.dataaccess;

/**
 * Receives each row of a read-multi.
 *
 * @param <T> the details struct of a row
 */
public interface ReadmultiOperation<T> {

  /**
   * @param dtls one row
   * @return whether the read-multi goes on to the next row
   */
  boolean operation(T dtls);
}
