/*
 * Stand-in for the application-server framework's AccessLevelType; written from this project's callers only.
 */
package norvora.util.type;

/**
 * The values of the AccessLevel annotation.
 */
public enum AccessLevelType {
  EXTERNAL
}
