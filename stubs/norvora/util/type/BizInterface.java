/*
 * Stand-in for the application-server framework's BizInterface annotation; written from this project's
 * callers only.
 */
package norvora.util.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the BizInterface of a class or method.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface BizInterface {

  /** @return the kinds given */
  BizInterfaceType value();
}
