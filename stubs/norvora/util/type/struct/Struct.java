/*
 * Stand-in for the application-server framework's struct base class; written from this project's
 * callers only.
 */
package norvora.util.type.struct;

import java.io.Serializable;

/**
 * Base of the data structures whose public fields the data access reads and writes.
 *
 * @param <T> the struct's own type
 */
public abstract class Struct<T> implements Serializable {

  private static final long serialVersionUID = 1L;
}
