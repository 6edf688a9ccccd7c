package norvora.codetable;

/**
 * Code table PODLOADERBINDINGS: Binds each pod ID (the code) to its loader's class name (the description).
 */
public final class PODLOADERBINDINGS {

  /** The code table's name. */
  public static final String TABLENAME = "PODLOADERBINDINGS";

  private PODLOADERBINDINGS() {
  }
}
