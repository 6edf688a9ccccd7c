/*
 * Stand-in for the application-server framework's markup serializer; written from this project's
 * callers only.
 */
package norvora.util.common.util.xml;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Node;

/**
 * Writes a DOM node as markup text that parses back as XML.
 */
public final class HTMLSerializer {

  /**
   * The output methods.
   */
  public enum Method {
    /** Markup without an XML declaration. */
    XHTML,
    /** XML with its declaration. */
    XML
  }

  private HTMLSerializer() {
  }

  /**
   * @param node the node
   * @return the node as markup without an XML declaration
   * @throws Exception when the node cannot be written
   */
  public static String toString(final Node node) throws Exception {
    return toString(node, Method.XHTML);
  }

  /**
   * @param node the node
   * @param method the output method
   * @return the node as markup
   * @throws Exception when the node cannot be written
   */
  public static String toString(final Node node, final Method method) throws Exception {
    final Transformer transformer = TransformerFactory.newInstance().newTransformer();
    transformer.setOutputProperty(OutputKeys.METHOD, "xml");
    transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
    transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION,
        method == Method.XML ? "no" : "yes");
    final StringWriter out = new StringWriter();
    transformer.transform(new DOMSource(node), new StreamResult(out));
    return out.toString();
  }
}
