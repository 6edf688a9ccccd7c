/*
 * Stand-in for the application-server framework's string list; written from this project's
 * callers only.
 */
package norvora.util.type;

import java.util.ArrayList;

/**
 * A list of strings.
 */
public class StringList extends ArrayList<String> {

  private static final long serialVersionUID = 1L;
}
