/*
 * Stand-in for the application-server framework's BizInterfaceType; written from this project's callers only.
 */
package norvora.util.type;

/**
 * The values of the BizInterface annotation.
 */
public enum BizInterfaceType {
  ENTITY, FACADE, PROCESS
}
