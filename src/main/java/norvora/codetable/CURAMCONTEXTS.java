package norvora.codetable;

/**
 * Code table CURAMCONTEXTS: Names, for each context key (the code), the struct field (the description) that holds its value.
 */
public final class CURAMCONTEXTS {

  /** The code table's name. */
  public static final String TABLENAME = "CURAMCONTEXTS";

  private CURAMCONTEXTS() {
  }
}
