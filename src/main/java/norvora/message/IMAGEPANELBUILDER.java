package norvora.message;

import norvora.util.message.CatEntry;

/**
 * Messages of the image panel builder.
 */
public final class IMAGEPANELBUILDER {

  /** Message text: Open the viewer */
  public static final CatEntry INF_CCV_VIEWER =
      new CatEntry("Open the viewer");

  private IMAGEPANELBUILDER() {
  }
}
