/*
 * Stand-in for the application-server framework's string utilities; written from this project's
 * callers only.
 */
package norvora.util.resources;

import norvora.util.type.StringList;

/**
 * String utilities.
 */
public final class StringUtil {

  private StringUtil() {
  }

  /**
   * @param text the delimited text
   * @param delimiter the delimiter
   * @return the pieces between the delimiters, empty ones included
   */
  public static StringList delimitedText2StringList(final String text, final char delimiter) {
    final StringList result = new StringList();
    int start = 0;
    for (int end = text.indexOf(delimiter); end >= 0; end = text.indexOf(delimiter, start)) {
      result.add(text.substring(start, end));
      start = end + 1;
    }
    result.add(text.substring(start));
    return result;
  }
}
