/*
 * Stand-in for the application-server framework's XPath evaluator; written from this project's
 * callers only.
 */
package norvora.security.xpath;

import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;

/**
 * Evaluates XPath expressions whose values are bound as variables, not written into them.
 */
public final class SecureXPathFactory {

  /** The one instance. */
  private static final SecureXPathFactory INSTANCE = new SecureXPathFactory();

  private SecureXPathFactory() {
  }

  /** @return the evaluator */
  public static SecureXPathFactory getInstance() {
    return INSTANCE;
  }

  /**
   * Evaluates an expression on a document.
   *
   * @param expression the XPath expression, with $name for each variable
   * @param document the document or node searched
   * @param variables the value of each variable
   * @param returnType the XPathConstants type of the result
   * @return the result, or null when a node is asked for and none matches
   * @throws XPathExpressionException when the expression is not valid
   */
  public Object compileXPathExpressionEvaluateSearchXMLDocument(final String expression,
      final Node document, final Map<QName, Object> variables, final QName returnType)
      throws XPathExpressionException {
    final XPath xpath = XPathFactory.newInstance().newXPath();
    xpath.setXPathVariableResolver(variables::get);
    return xpath.compile(expression).evaluate(document, returnType);
  }
}
