package norvora.message;

import norvora.util.message.CatEntry;

/**
 * Messages of the image builder.
 */
public final class IMAGEBUILDER {

  /** Message text: A unique ID could not be generated. */
  public static final CatEntry ERR_CANNOT_GENERATE_UNIQUE_ID =
      new CatEntry("A unique ID could not be generated.");

  /** Message text: No image file was given: {0}. */
  public static final CatEntry ERR_NO_IMAGE_FILE =
      new CatEntry("No image file was given: {0}.");

  private IMAGEBUILDER() {
  }
}
