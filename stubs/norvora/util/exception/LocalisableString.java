/*
 * Stand-in for the application-server framework's localisable message; written from this
 * project's callers only.
 */
package norvora.util.exception;

import java.util.ArrayList;
import java.util.List;

import norvora.util.message.CatEntry;

/**
 * A catalog entry with the arguments given to it so far.
 */
public class LocalisableString {

  /** The catalog entry. */
  private final CatEntry catEntry;

  /** The arguments as text, in the order they were given. */
  private final List<Object> args = new ArrayList<>();

  /**
   * Creates the message of a catalog entry.
   *
   * @param catEntry the entry
   */
  public LocalisableString(final CatEntry catEntry) {
    this.catEntry = catEntry;
  }

  /**
   * Adds the next argument.
   *
   * @param arg the argument
   * @return this message
   */
  public LocalisableString arg(final Object arg) {
    args.add(String.valueOf(arg));
    return this;
  }

  /**
   * @return the entry's text with the arguments filled in
   */
  public String getMessage() {
    return catEntry.format(args.toArray());
  }

  /**
   * @return the message as the client shows it
   */
  public String toClientFormattedText() {
    return getMessage();
  }
}
