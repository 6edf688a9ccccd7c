package norvora.message;

import norvora.util.message.CatEntry;

/**
 * Messages of the custom page administration.
 */
public final class BPOADMINCUSTOMPAGE {

  /** Message text: The page configuration could not be processed. */
  public static final CatEntry ERR_GEN_PROCESS_FAILED =
      new CatEntry("The page configuration could not be processed.");

  private BPOADMINCUSTOMPAGE() {
  }
}
