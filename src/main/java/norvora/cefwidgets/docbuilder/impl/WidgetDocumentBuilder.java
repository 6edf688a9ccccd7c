package norvora.cefwidgets.docbuilder.impl;

import norvora.message.WIDGETBUILDER;
import norvora.util.common.util.xml.HTMLSerializer;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.resources.XMLParserCache;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.validation.Schema;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The WidgetDocumentBuilder class is the base class to generalize functionality
 * and to provide a centralized way of setting the widget document and its root.
 *
 * It is the responsibility of each builder for a CEFWidget to extend this class
 * and provide additional elements and attributes that the widget might need.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public abstract class WidgetDocumentBuilder<T> {

  /** The Document representing the Widget */
  private Document widgetDocument;

  /** The Root of the Widget Document */
  private Node widgetRoot;

  /** Flag to indicate schema has been set correctly */
  private boolean schemaSet;

  /** Schema Location */
  private String schema;

  /**
   * Constructor creating the widget root element.
   *
   * @param document
   *          The Document to be used as a base. If no document is presnet, then
   *          a new one will be created.
   * @param rootName
   *          The root element that this Widget should start off with
   */
  public WidgetDocumentBuilder(Document document, String rootName) {
    // Define the document for the one passed in or one thats created.
    if (document != null) {
      // A supplied document is shared as given. The new root stays unattached to it until a
      // container builder appends it somewhere, as the addWidgetItem methods do.
      widgetDocument = document;
    } else {
      try {
        // Each builder without a document gets a fresh, empty document from the cached parser.
        DocumentBuilder docBuilder = XMLParserCache.getDocumentBuilder();
        widgetDocument = docBuilder.newDocument();
      }

      catch (Exception e) {
        e.printStackTrace();
      }

    }

    // Create the widget root element; append it to the document only if the
    // document was created here.
    Element root = getWidgetDocument().createElement(rootName);
    // The root is stored before any subclass code runs, because subclass constructors read it
    // through getWidgetRootNode right after super returns.
    setWidgetRootNode(root);
    if (document == null) {
      // A document can hold only one document element. Appending to a caller's document that
      // already has one would throw HIERARCHY_REQUEST_ERR.
      getWidgetDocument().appendChild(root);
    }

  }

  /**
   * Constructor creating a new document with the given root element.
   *
   * @param rootName
   *          The root element that this Widget should start off with
   */
  public WidgetDocumentBuilder(String rootName) {
    // This always creates a new document, with rootName as its document element.
    this(null, rootName);
  }

  /**
   * Method for parsing a string into a document object. Allows for loading up
   * of a widget document from XML.
   *
   * @param xmlString
   *          The XML String to Parse
   * @return Document The document object created from the XML string
   * @throws AppRuntimeException
   *           Runtime exception thrown if there is a problem with the conversion
   */
  public static Document parseXMLStringToDocument(
    String xmlString)
    throws AppRuntimeException {

    Document document = null;

    // Malformed XML and read failures are both rethrown unchecked as AppRuntimeException wrapping
    // the cause.
    try {
      // Get the builder from the cache.
      DocumentBuilder docBuilder = XMLParserCache.getDocumentBuilder();

      // Parse the string using string reader
      StringReader stringReader = new StringReader(xmlString);
      InputSource inputSource = new InputSource(stringReader);

      // Set the document object to the created Document.
      document = docBuilder.parse(inputSource);

      // Return the document object
      return document;
    } catch (SAXException e) {
      throw new AppRuntimeException(e);
    } catch (IOException ioe) {
      throw new AppRuntimeException(ioe);
    }
  }

  /**
   * Method is for setting the root node of the current document for the
   * widget.<br>
   * Can be used for adding more elements onto the root
   *
   * @param root
   *          Node To set as the widgetRoot
   *
   */
  public void setWidgetRootNode(Node root) {
    // This only changes the node that later methods write to. It does not attach the node to the
    // document.
    widgetRoot = root;
  }

  /**
   *
   * @return Node to be considered as the root for the widget's document.
   */
  public Node getWidgetRootNode() {
    return widgetRoot;
  }

  /**
   *
   * Method which performs a validation on the given widget document to ensure
   * that it conforms to the schema and is a valid document.
   *
   */
  public boolean validateAgainstSchema()
    throws AppRuntimeException {

    // When validation is switched off, true is returned without any check.
    boolean result = true;

    // Validation will work only if switched on by the builder.
    if (this.isSchemaValidationSwitchedOn()) {
      // setSchema must have run first. Subclass constructors call it when validation is switched
      // on, so a missing call surfaces here as ERR_NO_SCHEMA_FILE.
      if (!(isSchemaSet())) {
        // App Exception informing you that Schema has not been set for this
        // widget document.
        AppException schemaException =
          new AppException(WIDGETBUILDER.ERR_NO_SCHEMA_FILE);
        throw new AppRuntimeException(schemaException);
      }
      // Get the schema file name.
      String schemaFileStr = getSchema();

      // The whole widget document is validated, including content from other builders that share
      // it. Any exception while loading or validating is reported as ERR_LOAD_SCHEMA_FAILED with
      // the schema path as its argument.
      try {
        // Load the schema
        Schema schemaFile = SchemaValidator.loadSchema(schemaFileStr);
        // Now check for Validation.
        result =
          SchemaValidator.validateXml(schemaFile, this.getWidgetDocument());

      } catch (Exception e) {
        AppException schemaException =
          new AppException(WIDGETBUILDER.ERR_LOAD_SCHEMA_FAILED);
        schemaException.arg(schemaFileStr);
        throw new AppRuntimeException(schemaException);
      }

    }
    return result;

  }

  /**
   * Method to return switch if schema validation needs to be switched on or
   * off.
   *
   * @return boolean true or false depending on whether schema validation needs
   *         to be turned on.
   *
   */
  public abstract boolean isSchemaValidationSwitchedOn();

  /**
   * Method used to return the folder within which the schema for the widget
   * resides.
   *
   * @return String Folder within which schemas reside.
   */
  public abstract String getSchemaFolder();

  /**
   * Method for returning the actual name of the schema file.
   *
   * @return String Name of Schema file
   */
  public abstract String getSchemaFileName();

  /**
   * Method to return the document for a given objet when it has been
   * constructed.
   *
   * @return Document the document created out of instantiating the builder.
   */
  public Document getWidgetDocument() {
    // When a document was passed to the constructor, this is that same shared document.
    return widgetDocument;
  }

  /**
   * Method for setting the Schema for the Widget from the schema folder and
   * schema file name of the builder.
   *
   */
  public void setSchema()
    throws AppRuntimeException {

    // Set the Schema and switch on the setSchema Flag.
    schema = getSchemaFolder() + "/" + getSchemaFileName();
    // The path is joined with "/". For example, a folder "schemas" and file "span.xsd" give
    // "schemas/span.xsd". Calling this again overwrites the path.
    schemaSet = true;

  }

  /**
   * Method to return the Schema for the Widget that the Builder is currently
   * working with.
   *
   * @return the location of the schema associated with this widget document.
   */
  public String getSchema() {
    // This is null until setSchema has run.
    return schema;
  }

  /**
   * Method to return if schema has been set.
   *
   * @return boolean true or false depending on flag setting
   *
   */
  private boolean isSchemaSet() {
    return schemaSet;

  }

  /**
   * Helper method for creating a Data element with a style attribute
   *
   * @param style
   * @return Node
   */
  public Node createDataElementAsStyle(String style) {
    // The element is created in the widget document but left unattached, so the caller must append
    // it.
    return createDataElement(false, style, getWidgetDocument());
  }

  /**
   * Helper method for creating a Data element with a domain attribute
   *
   * @param domain
   * @return Node
   */
  public Node createDataElementAsDomain(String domain) {
    return createDataElement(true, domain, getWidgetDocument());
  }

  /**
   *
   * Helper method for building the <data /> element. It looks like
   * <data domain="VALUE"/> or <data style="VALUE"/>
   *
   * @param isDomain
   *          true if we are dealing with a domain element, false if style
   * @param domainOrStyle
   *          the value of the domain or style to use.
   * @param doc
   *          The document to apply this node onto
   *
   * @return the data node.
   */
  private Node
    createDataElement(boolean isDomain, String domainOrStyle, Document doc) {
    // Exactly one of domain or style is set, never both.
    Element data = doc.createElement("data");

    if (isDomain) {
      data.setAttribute("domain", domainOrStyle);
    } else {
      data.setAttribute("style", domainOrStyle);
    }
    return data;
  }

  /**
   * Overriden method to return a HTML String Representation of the Document.
   *
   * @return String HTML based representation of the document.
   */
  @Override
  public String toString() {
    // An empty string is returned if serialization fails.
    String result = "";

    try {

      // This serializes the whole widget document with the XHTML method, not only the widget root.
      result =
        HTMLSerializer.toString(getWidgetDocument(),
          HTMLSerializer.Method.XHTML);
    }

    catch (Exception e) {
      e.printStackTrace();
    }

    return result;
  }

  /**
   * Method to attach a text resource to a widget.
   *
   * @param textResource
   *          to use for the widget
   */
  public void setTextResource(String textResource) {
    Element root = (Element) getWidgetRootNode();
    // This overwrites any textresource already set on the root.
    root.setAttribute("textresource", textResource);
  }

  /**
   * Method to attach a cssclass to a widget
   *
   * @param cssClass
   *          to use for the widget
   */
  public void setCssClass(String cssClass) {
    Element root = (Element) getWidgetRootNode();
    // This replaces any cssclass already set on the root. It does not add to it.
    root.setAttribute("cssclass", cssClass);
  }

}
