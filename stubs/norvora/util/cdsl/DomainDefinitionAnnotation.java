/*
 * Stand-in for the application-server framework's domain definition annotation; written from this
 * project's callers only.
 */
package norvora.util.cdsl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the domain of a struct field.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DomainDefinitionAnnotation {

  /** @return the field's domain */
  String main();

  /** @return whether a value is required */
  boolean mandatory();

  /** @return the base domain */
  String base();
}
