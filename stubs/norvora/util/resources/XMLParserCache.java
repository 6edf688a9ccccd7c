/*
 * Stand-in for the application-server framework's parser cache; written from this project's
 * callers only.
 */
package norvora.util.resources;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Hands out DOM document builders.
 */
public final class XMLParserCache {

  /** The factory of the builders. */
  private static final DocumentBuilderFactory FACTORY = DocumentBuilderFactory.newInstance();

  private XMLParserCache() {
  }

  /** @return a new namespace-unaware document builder */
  public static DocumentBuilder getDocumentBuilder() {
    try {
      synchronized (FACTORY) {
        return FACTORY.newDocumentBuilder();
      }
    } catch (final ParserConfigurationException e) {
      throw new IllegalStateException(e);
    }
  }
}
