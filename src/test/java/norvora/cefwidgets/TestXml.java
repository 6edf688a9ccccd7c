package norvora.cefwidgets;

import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;

/**
 * Reads the XML that the tests look at.
 */
public final class TestXml {

  private TestXml() {
  }

  /**
   * @param node the node searched
   * @param expression an XPath expression
   * @return its value as a string
   * @throws XPathExpressionException if the expression is not valid
   */
  public static String xpath(final Node node, final String expression)
    throws XPathExpressionException {
    return XPathFactory.newInstance().newXPath().evaluate(expression, node);
  }
}
