package norvora.cefwidgets.docbuilder.impl;

import org.w3c.dom.Document;

/**
 * HostBuilder Class, for creating and managing a host composite widget XMLNode document.
 */

public class HostBuilder extends WidgetDocumentBuilder {

  private HostBuilder(Document doc) {

    // The host root gets no attributes or children here.
    super(doc, "host");

    // Always true, so the schema is always set.
    if (isSchemaValidationSwitchedOn()) {
      setSchema();
    }

  }

  /**
   * Create a HostBuilder instance.
   * This creates item to hold region items in a ui border container.
   *
   */
  public static HostBuilder newInstance() {
    return new HostBuilder(null);
  }

  /**
   * Create a HostBuilder instance. This allows us to share a common Document instance
   * to build the view within the device.
   *
   * @param doc The Document instance use to build the device view.
   */
  public static HostBuilder newInstance(Document doc) {
    return new HostBuilder(doc);
  }

  /**
   * @return the schema file name for the building document, e.g. "page.xsd"
   */
  @Override
  public String getSchemaFileName() {
    // Hosts are validated against the border layout schema.
    return "borderlayout.xsd";
  }

  /** {@inheritDoc}
   */
  @Override
  public String getSchemaFolder() {
    return SchemaFilesConst.kINF_RENDERERS_SCHEMA_FOLDER;
  }

  /** {@inheritDoc}
   */
  @Override
  public boolean isSchemaValidationSwitchedOn() {
    return true;
  }

}
