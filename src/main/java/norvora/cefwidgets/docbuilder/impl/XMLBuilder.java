package norvora.cefwidgets.docbuilder.impl;

import norvora.util.exception.AppException;
import norvora.util.resources.XMLParserCache;
import norvora.util.type.Blob;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.StringWriter;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSException;
import org.w3c.dom.ls.LSSerializer;

/** This class can be used to create an XML string presentation of a data structure.
 * The widget builders may find it useful for special tasks.
 */
public class XMLBuilder {
  
  /**
   * The XML document being built.
   */
  private Document xmlDocument;

  /**
   * A reference to the current element being worked on.
   */
  private Element currentElement;  
  
  /**
   * A reference to the root element for this XMLBuilder object.
   */
  private Element rootElement;

  /**
   * The document element is named "root".
   */
  public XMLBuilder() throws AppException{
    setup("root");
  }
  
  /**
   * Constructor that initializes an XML document for constructing
   * a tree of nodes.
   * 
   * @param xmlDocument
   *            A populated instance of the DOM document API used to construct
   *            nodes.
   *            
   * @param rootNodeName
   *            The name of the first element where processing starts. This is
   *            the node from which the navigation and insertion of leaf nodes
   *            can be performed.
   *            
   * @throws AppException
   *             declared for consistency with the other constructors.
   */
  public XMLBuilder(Document xmlDocument, String rootNodeName) throws AppException {
    // The existing document is used in place, and no element is created.
    this.xmlDocument = xmlDocument;
    NodeList nodeList = xmlDocument.getElementsByTagName(rootNodeName);
    // The cursor starts at the first element with rootNodeName in document order. If none exists,
    // item(0) gives null and later tag methods throw NullPointerException.
    currentElement = (Element) nodeList.item(0);
    rootElement = currentElement;
  }
  
  public XMLBuilder(String root) throws AppException{
    setup(root);
  }
  
  private void setup(String root) throws AppException{
    // Initialize the XML document builder, and create the root element.
    DocumentBuilder docBuilder = XMLParserCache.getDocumentBuilder();
    xmlDocument = docBuilder.newDocument(); 
    // currentElement and rootElement start as the same element. closeTag stops climbing when it
    // reaches rootElement.
    currentElement = xmlDocument.createElement(root);

    rootElement = currentElement;

    // Attach the element to the document.
    xmlDocument.appendChild(currentElement);
  }
  
  /**
   * Creates a new XML tag with the specified name and appends it to the current
   * element. After calling this method, all XML methods will be applied to this 
   * tag until closeTag is called.
   * 
   * @param tagName The name of the tag to create.
   */
  public void createTag(String tagName) {
    Element newElement = xmlDocument.createElement(tagName);
    // appendChild returns the appended node, so the cursor descends into the new tag. Later calls
    // nest inside it until closeTag.
    currentElement = (Element) currentElement.appendChild(newElement);
  }

  /**
   * Closes the current tag.  After calling this, the next tag created will be 
   * appended directly to the previous tag.
   */
  public void closeTag() {
    // Extra closeTag calls at the root are ignored, so the cursor never moves above the root
    // element.
    if (!currentElement.equals(rootElement)) {
      currentElement = (Element) currentElement.getParentNode();
    }
  }

  /**
   * Adds an attribute to the current tag.
   * 
   * @param attributeName The name of the attribute
   * @param attributeValue The value of the attribute
   */
  public void addAttribute(String attributeName, String attributeValue) {
    currentElement.setAttribute(attributeName, attributeValue);
  }


  /**
   * Add a value to the current tag.
   * 
   * @param textData The value to add to the current tag
   */
  public void addTagData(String textData) {
    Node textValue = xmlDocument.createTextNode(textData);
    // Each call adds a separate text node after existing children. Markup characters are escaped
    // when the document is serialized.
    currentElement.appendChild(textValue);
  }

  /**
   * Returns the XML document being created.
   * 
   * @return The XML document being created.
   */
  public Document getXmlDocument() {
    return xmlDocument;
  }

  /**
   * Returns the currently selected XML element.
   * 
   * @return The currently selected XML element.
   */
  public Element getCurrentElement() {
    return currentElement;
  }

  /**
   * Returns the XML document in blob format.
   * 
   * @return The XML document in blob format.
   */
  public Blob getBlob() {
    
    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      // This writes a Java object stream of the Document, not XML text, so readers must
      // deserialize it.
      ObjectOutputStream oos = new ObjectOutputStream(baos);
  
      // A DOM implementation that is not Serializable throws NotSerializableException here. That
      // is an IOException, so an empty Blob is returned.
      oos.writeObject(xmlDocument);
      
      oos.flush();
      oos.close();
      
      byte[] data = baos.toByteArray();
      
      return new Blob(data);
    } catch (IOException e) {
      return new Blob();
    }
    
  }
  
  /**
   * This method gets the XML String representation for the document.
   * 
   * @return String representation of the XML.
   */
  public String getXmlString() {
    return  getXmlString(xmlDocument);
    
  }

  /**
   * This method gets the XML String representation for a Node.
   * 
   * @return String representation of the node.
   */
  public static String getXmlString(Node node) {
    // set up a transformer
    TransformerFactory transfac = TransformerFactory.newInstance();
    Properties properties = new Properties();
    properties.put( "method", "xml" );
    // The output has no XML declaration and no added whitespace, so it can be embedded in other
    // markup.
    properties.put( "omit-xml-declaration", "yes" );
    properties.put( "indent", "no" );
    properties.put( "encoding", "UTF-8" );
    StringWriter output = new StringWriter();
    try {
      
      Transformer serializer = transfac.newTransformer();
      serializer.setOutputProperties(properties);
      // Any node can be passed, and its whole subtree is serialized. Passing a document serializes
      // everything.
      serializer.transform(new DOMSource(node), new StreamResult(output));
      return output.toString();
    } 
    catch(Exception ex) {
      // Any failure is printed to standard error and null is returned, so callers must handle
      // null.
      System.err.println(ex);
      return null;
    }
  }

  /**
   * Serializes the document without the XML declaration using the DOM Load
   * and Save API.
   *
   * @return String representation of the XML, or null if serialization fails.
   */
  public String getXmlStringOmitDeclaration() {
    
    
    DOMImplementationLS  domImplementation;
    LSSerializer lsSerializer;
    String result;
    
    try {
      // Only LSException is caught. An implementation without Load and Save support throws
      // ClassCastException here, and it propagates.
      domImplementation = (DOMImplementationLS) xmlDocument.getImplementation();
      
      // The createLSSerializer() method constructs a serializer for a Document.
      lsSerializer = domImplementation.createLSSerializer();
      // Apart from dropping the declaration, the serializer keeps its default settings, so output
      // can differ from getXmlString.
      lsSerializer.getDomConfig().setParameter("xml-declaration", Boolean.FALSE);
      result = lsSerializer.writeToString(xmlDocument);
    } catch (LSException e) {
      return null;
    }
    return result;
  }

}
