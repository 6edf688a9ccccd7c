/*
 * Stand-in for the application-server framework's informational exception; written from this
 * project's callers only.
 */
package norvora.util.exception;

/**
 * A checked exception that carries informational messages; not an AppException.
 */
public class InformationalException extends Exception {

  private static final long serialVersionUID = 1L;
}
