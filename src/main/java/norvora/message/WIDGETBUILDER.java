package norvora.message;

import norvora.util.message.CatEntry;

/**
 * Messages of the widget builders.
 */
public final class WIDGETBUILDER {

  /** Message text: The schema {0} could not be loaded or applied. */
  public static final CatEntry ERR_LOAD_SCHEMA_FAILED =
      new CatEntry("The schema {0} could not be loaded or applied.");

  /** Message text: No schema file has been set for this widget document. */
  public static final CatEntry ERR_NO_SCHEMA_FILE =
      new CatEntry("No schema file has been set for this widget document.");

  private WIDGETBUILDER() {
  }
}
