/*
 * Stand-in for the application-server framework's process registry; written from this project's
 * callers only.
 */
package norvora.util.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the instance in use for each interface.
 */
public final class ProcessFactory {

  /** The instance registered for each interface. */
  private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

  private ProcessFactory() {
  }

  /**
   * @param type the interface
   * @return the instance registered for it, or null
   */
  public static Object getInstance(final Class<?> type) {
    return INSTANCES.get(type);
  }

  /**
   * Registers an instance for every interface that its class and superclasses implement.
   *
   * @param instance the instance
   * @return the instance
   */
  public static Object useInstance(final Object instance) {
    for (Class<?> c = instance.getClass(); c != null; c = c.getSuperclass()) {
      for (final Class<?> type : c.getInterfaces()) {
        INSTANCES.put(type, instance);
      }
    }
    return instance;
  }
}
