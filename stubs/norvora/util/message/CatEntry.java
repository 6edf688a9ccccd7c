/*
 * Stand-in for the application-server framework's message catalog entry; written from this
 * project's callers only.
 */
package norvora.util.message;

import java.text.MessageFormat;

/**
 * One entry of a message catalog: its name and its text, whose {0}, {1}, ... stand for the
 * arguments.
 */
public final class CatEntry {

  /** The entry's name in its catalog. */
  private final String name;

  /** The message text with its argument places. */
  private final String text;

  /**
   * Creates a catalog entry.
   *
   * @param name the entry's name
   * @param text the message text, with {0}, {1}, ... for the arguments
   */
  public CatEntry(final String name, final String text) {
    this.name = name;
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

  /** @return the entry's name */
  @Override
  public String toString() {
    return name;
  }
}
