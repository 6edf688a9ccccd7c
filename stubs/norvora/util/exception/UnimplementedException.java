/*
 * Stand-in for the application-server framework's unimplemented-operation exception; written from
 * this project's callers only.
 */
package norvora.util.exception;

/**
 * Thrown by an operation that is not implemented.
 */
public class UnimplementedException extends RuntimeException {

  private static final long serialVersionUID = 1L;
}
