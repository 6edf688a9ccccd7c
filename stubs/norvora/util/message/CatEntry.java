/*
 * Stand-in for the application-server framework's message catalog entry; written from this
 * project's callers only.
 */
package norvora.util.message;

import java.text.MessageFormat;

/**
 * One entry of a message catalog: its text, whose {0}, {1}, ... stand for the arguments.
 */
public final class CatEntry {

  /** The message text with its argument places. */
  private final String text;

  /**
   * Creates a catalog entry.
   *
   * @param text the message text, with {0}, {1}, ... for the arguments
   */
  public CatEntry(final String text) {
    this.text = text;
  }

  /**
   * Fills the arguments into the message text.
   *
   * @param args the arguments, in order
   * @return the message
   */
  public String format(final Object... args) {
    return new MessageFormat(text.replace("'", "''")).format(args);
  }
}
