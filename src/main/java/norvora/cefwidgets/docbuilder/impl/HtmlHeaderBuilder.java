package norvora.cefwidgets.docbuilder.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * HtmlHeaderBuilder Class, for creating and managing a header composite widget XMLNode document.
 */
public class HtmlHeaderBuilder extends WidgetDocumentBuilder {

  private HtmlHeaderBuilder(int level, String cssclass, Document doc) {

    super(doc, "header");

    Element element = (Element) getWidgetRootNode();

    // The level is written without a range check, for example 3 becomes "3".
    element.setAttribute("level", new Integer(level).toString());

    // A null or empty cssclass leaves the attribute out.
    if (cssclass != null && cssclass.length() > 0) {
      element.setAttribute("cssclass", cssclass);
    }

    if (isSchemaValidationSwitchedOn()) {
      setSchema();
    }

  }

  /**
   * Create an empty HtmlHeaderBuilder instance.
   *
   * @param level The depth level of the header set.
   */
  public static HtmlHeaderBuilder createHeader(int level) {

    // The empty css string skips the cssclass attribute.
    HtmlHeaderBuilder htmlHeaderBuilder = new HtmlHeaderBuilder(level, "", null);

    return htmlHeaderBuilder;
  }

  /**
   * Create a HtmlHeaderBuilder instance. This allows us to share a common Document instance
   * to build the view within the device.
   *
   * @param level The depth level of the header.
   * @param css The css class to apply to the header.
   * @param doc The Document instance use to build the device view.
   */
  public static HtmlHeaderBuilder createHeader(int level, String css, Document doc) {

    HtmlHeaderBuilder htmlHeaderBuilder = new HtmlHeaderBuilder(level, css, doc);

    return htmlHeaderBuilder;
  }
  /**
   * Adds plain text as the header item.
   *
   * @param item the header text.
   */
  public void addHeaderItem(String item) {

    Element element = (Element) getWidgetRootNode();

    // setTextContent replaces every child, including any localizableText added earlier.
    element.setTextContent(item);
  }
  /**
   * Adds a localizable message as the header item.
   *
   * @param item the localized message of the header.
   */
  public void addLocalizableHeaderItem(String item) {

    Element element = (Element) getWidgetRootNode();

    Element localizableText = getWidgetDocument().createElement("localizableText");

    // Each call appends another element. A later addHeaderItem call removes them all.
    element.appendChild(localizableText);

    localizableText.setAttribute("domain", "LOCALIZED_MESSAGE");

    localizableText.setTextContent(item);

  }

  /**
   * @return the schema file name for the building document, e.g. "page.xsd"
   */
  @Override
  public String getSchemaFileName() {
    // This shares the link schema, though validation is switched off.
    return "link.xsd";
  }

  /** {@inheritDoc}
   */
  @Override
  public String getSchemaFolder() {
    return SchemaFilesConst.kINF_RENDERERS_SCHEMA_FOLDER;
  }

  /**
   * Schema validation is switched off for this builder.
   */
  @Override
  public boolean isSchemaValidationSwitchedOn() {
    // Because this returns false, setSchema is never called for headers.
    return false;
  }

}
