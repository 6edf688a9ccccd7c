package norvora.cefwidgets.docbuilder.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Builds a "resource" element that names a property file and a key within it.
 */
public class PropertyBuilder extends
    WidgetDocumentBuilder {

  /**
   * Constructor is private. 
   * Use factory method {@link #createPropertyResolver(Document, String, String)} to instantiate.
   * 
   * @param document
   * @param propertyFile
   * @param propertyKey
   */
  private PropertyBuilder(final Document document, final String propertyFile, final String propertyKey) {

    super(document,"resource");

    final Element resourceNode = (Element) getWidgetRootNode();
    resourceNode.setAttribute("file", propertyFile);
    resourceNode.setAttribute("property", propertyKey);
    // Validation is hard-wired off, so setSchema is never called here.
    if (isSchemaValidationSwitchedOn()){
      
      setSchema();
    }

  }

  /**
   * Creates a property resolver.
   * 
   * @param document
   *          A DOM document, or null which will cause the constructor to create
   *          a document.
   * @param propertyFile
   *          the file of the resources to be read
   * 
   * @param propertyKey
   *          the property to be read from the file
   */
  public static PropertyBuilder createPropertyResolver(final Document document,
      final String propertyFile, final String propertyKey) {

    return new PropertyBuilder(document, propertyFile, propertyKey);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getSchemaFileName() {

    // No schema file, which matches validation being off.
    return null;
  }

  /**
   * {@inheritDoc}
   */
   @Override
    public String getSchemaFolder(){
        
        return SchemaFilesConst.kCEF_RENDERERS_SCHEMA_FOLDER;
       
    }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isSchemaValidationSwitchedOn(){

      return false;
  }
}
