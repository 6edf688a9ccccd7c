package norvora.cefwidgets.docbuilder.impl;

import java.io.File;
import java.io.IOException;

import javax.xml.XMLConstants;
import javax.xml.transform.dom.DOMSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Loads the XSD schemas of the widget documents and validates documents against them.
 */
public final class SchemaValidator {

  private SchemaValidator() {
  }

  /**
   * Loads a schema.
   *
   * @param schemaPath
   *          path of the XSD file
   * @return the schema
   * @throws SAXException
   *           if the file is missing or is not a valid schema
   */
  public static Schema loadSchema(final String schemaPath) throws SAXException {
    return SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
      .newSchema(new File(schemaPath));
  }

  /**
   * Validates a document against a schema.
   *
   * @param schema
   *          the schema
   * @param document
   *          the document
   * @return true when the document is valid, false when it is not
   * @throws IOException
   *           if the document cannot be read
   */
  public static boolean validateXml(final Schema schema, final Document document)
    throws IOException {
    try {
      schema.newValidator().validate(new DOMSource(document));
      return true;
    } catch (final SAXException e) {
      return false;
    }
  }
}
