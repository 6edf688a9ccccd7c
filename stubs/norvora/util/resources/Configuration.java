/*
 * Stand-in for the application-server framework's configuration; written from this project's
 * callers only. The values come from the settings file cefwidgets.properties on the class path; a
 * JVM system property of the same name overrides one.
 */
package norvora.util.resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the settings.
 */
public final class Configuration {

  /** The name of the read-multi maximum setting. */
  private static final String kReadMultiMax = "norvora.dataaccess.readmultimax";

  /** The settings of the file. */
  private static final Properties SETTINGS = new Properties();

  static {
    try (InputStream in =
        Configuration.class.getClassLoader().getResourceAsStream("cefwidgets.properties")) {
      SETTINGS.load(in);
    } catch (final IOException e) {
      throw new IllegalStateException(e);
    }
  }

  private Configuration() {
  }

  /**
   * @param name the setting
   * @return its value, or null when it is not set
   */
  public static String getProperty(final String name) {
    return System.getProperty(name, SETTINGS.getProperty(name));
  }

  /**
   * @param name the setting
   * @param defaultValue the value when it is not set
   * @return whether it is set to true
   */
  public static boolean getBooleanProperty(final String name, final boolean defaultValue) {
    final String value = getProperty(name);
    return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
  }

  /** @return the most rows that a read-multi collects */
  public static int getReadMultiMax() {
    return Integer.parseInt(getProperty(kReadMultiMax).trim());
  }
}
