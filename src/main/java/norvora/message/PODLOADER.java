package norvora.message;

import norvora.util.message.CatEntry;

/**
 * Messages of the pod loaders.
 */
public final class PODLOADER {

  /** Message text: Pod frame XML of pod {0}: */
  public static final CatEntry DEBUG_PRINT_PODFRAMEXML =
      new CatEntry("Pod frame XML of pod {0}: ");

  /** Message text: The pod document has not been set up. */
  public static final CatEntry ERR_POD_DOC_UNINITIALIZED =
      new CatEntry("The pod document has not been set up.");

  /** Message text: The frame of pod {0} could not be created. */
  public static final CatEntry ERR_POD_FRAME_CREATE_FAILED =
      new CatEntry("The frame of pod {0} could not be created.");

  private PODLOADER() {
  }
}
