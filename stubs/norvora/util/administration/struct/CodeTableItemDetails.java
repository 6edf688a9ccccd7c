/*
 * Stand-in for the application-server framework's code-table item; written from this project's
 * callers only.
 */
package norvora.util.administration.struct;

/**
 * One item of a code table.
 */
public class CodeTableItemDetails {

  /** The item's code. */
  public String code = "";

  /** The item's description. */
  public String description = "";
}
