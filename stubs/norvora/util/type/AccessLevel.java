/*
 * Stand-in for the application-server framework's AccessLevel annotation; written from this project's
 * callers only.
 */
package norvora.util.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the AccessLevel of a class or method.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AccessLevel {

  /** @return the kinds given */
  AccessLevelType[] value();
}
