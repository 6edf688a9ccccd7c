package norvora.cefwidgets.docbuilder.impl;

import norvora.message.WIDGETBUILDER;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;

import javax.xml.validation.Schema;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Utility class to create the XML document required for BI Report widget.
 * 
 * Sample (multi item) XML:
 * 
 * {@code
 * <?xml version="1.0" encoding="UTF-8"?>
 * <bi_report
 *        name=""
 *        description=""
 *        width="500px"
 *        height="800px"
 *        path="/CuradiBPMGroup/widget_library/Combined-Claims"
 *        scrolling="auto"
 *        frameborder="1"
 *        tabindex="1"/>
 *        
 * }
 */
public class BIReportBuilder extends WidgetDocumentBuilder {

  /** Schema file path */
  private String schema;

  /** Whether the schema has been set */
  private boolean schemaSet;

  /**
   * Builds into the supplied document under a "bi_report" root element. Validation is always
   * switched on for this class, so the schema path is always set here.
   */
  public BIReportBuilder(Document xmlDocument) {

    super(xmlDocument, "bi_report");
    if (isSchemaValidationSwitchedOn()) {
      setSchema();
    }
  }

  /**
   * Same as the other constructor, but no document is passed to the base constructor.
   */
  public BIReportBuilder() {

    super("bi_report");
    if (isSchemaValidationSwitchedOn()) {
      setSchema();
    }
  }

  /**
   * {@code <bi_report name="value" />}
   * 
   * Sets the name of the R3 Iframe
   * 
   * @param name
   */
  public final void setName(String name) {

    ((Element) getWidgetRootNode()).setAttribute("name", name);
  }

  /**
   * {@code <bi_report description="value" />}
   * 
   * Sets the description of the R3 Iframe
   * 
   * @param description
   * 
   */
  public final void setDescription(String description) {

    ((Element) getWidgetRootNode()).setAttribute("description", description);
  }

  /**
   * {@code <bi_report width="value" />}
   * 
   * Sets the width of the R3 Iframe
   * 
   * @param width
   * 
   */
  public final void setWidth(String width) {

    ((Element) getWidgetRootNode()).setAttribute("width", width);
  }

  /**
   * {@code <bi_report height="value" />}
   * 
   * Sets the height of the R3 Iframe
   * 
   * @param height
   * 
   */
  public final void setHeight(String height) {

    ((Element) getWidgetRootNode()).setAttribute("height", height);
  }

  /**
   * {@code <bi_report path="value" />}
   * 
   * Sets the path of the R3 Iframe
   * 
   * @param path
   * 
   */
  public final void setPath(String path) {

    ((Element) getWidgetRootNode()).setAttribute("path", path);
  }

  /**
   * {@code <bi_report scrolling="auto|vertical|horizontal"/>}
   * 
   * Hide or show scroll bars in the R3 Iframe
   * 
   * @param scrolling
   * 
   */
  public final void setScrolling(String scrolling) {

    ((Element) getWidgetRootNode()).setAttribute("scrolling", scrolling);

  }

  /**
   * {@code <bi_report frameborder="0|1"/>}
   * 
   * Adds/removes frame box around the R3 Iframe
   * 
   * @param addFrameBorderInd
   * 
   */
  public final void setFrameborder(boolean addFrameBorderInd) {

    // The boolean is written as "1" or "0", the values shown for frameborder in the sample XML.
    if (addFrameBorderInd) {
      ((Element) getWidgetRootNode()).setAttribute("frameborder", "1");

    } else {
      ((Element) getWidgetRootNode()).setAttribute("frameborder", "0");
    }
  }

  /**
   * {@code <bi_report tabindex="value"/>}
   * 
   * Sets the Iframe tabIndex in the sequential tabbing order of the entire
   * browser page of the R3 Iframe
   * 
   * @param tabIndex
   * 
   */
  public final void setTabindex(int tabIndex) {

    ((Element) getWidgetRootNode()).setAttribute("tabindex", String.valueOf(tabIndex));
  }

  @Override
  public final String getSchemaFileName() {

    return "bi_report.xsd";
  }

  @Override
  public final String getSchemaFolder() {

    return SchemaFilesConst.kCEF_RENDERERS_SCHEMA_FOLDER;
  }

  @Override
  public final boolean isSchemaValidationSwitchedOn() {

    // This always returns true, so both constructors call setSchema() and validateAgainstSchema()
    // always checks the document.
    return true;
  }

  /**
   * Sets schema
   */
  @Override
  public final void setSchema() {

    // The schema path is the folder, a slash, then the file name. For example, a folder "F" gives
    // "F/bi_report.xsd".
    schema = getSchemaFolder() + "/" + getSchemaFileName();
    schemaSet = true;

  }

  @Override
  public final boolean validateAgainstSchema() {

    boolean result = true;

    if (isSchemaValidationSwitchedOn()) {

      // Validating before setSchema() has run throws an unchecked exception instead of returning
      // false.
      if (!isSchemaSet()) {
        AppException schemaException = new AppException(WIDGETBUILDER.ERR_NO_SCHEMA_FILE);

        throw new AppRuntimeException(schemaException);

      }

      String schemaFileStr = getSchema();

      // Any failure while loading the schema or validating is reported as ERR_LOAD_SCHEMA_FAILED,
      // with the schema path as its argument.
      try {

        // fetch a new copy of a schema from the file
        Schema schemaFile = SchemaValidator.loadSchema(schemaFileStr);

        // validate the widget document against the schema
        result = SchemaValidator.validateXml(schemaFile, getWidgetDocument());

      } catch (Exception e) {

        AppException schemaException = new AppException(WIDGETBUILDER.ERR_LOAD_SCHEMA_FAILED);

        schemaException.arg(schemaFileStr);
        throw new AppRuntimeException(schemaException);

      }

    }
    // This is true when validation is switched off; otherwise it is the validator's result.
    return result;

  }

  private boolean isSchemaSet() {

    return schemaSet;
  }

  @Override
  public final String getSchema() {

    return schema;
  }
}
