package norvora.cefwidgets.docbuilder.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * EventBuilder Class, for creating and managing an event composite widget XMLNode document.
 */
public final class EventBuilder extends WidgetDocumentBuilder {

  /**
   * cssclass is null from createEventID and createEvent(String id-less), and "" from the
   * no-argument factories. Both skip the attribute.
   */
  private EventBuilder(Document doc, String id, String cssclass) {

    super(doc, "event");

    Element element = (Element) getWidgetRootNode();

    // A null or empty id leaves the attribute out.
    if (id != null && id.length() > 0) {
      element.setAttribute("id", id);
    }

    if (cssclass != null && cssclass.length() > 0) {
      element.setAttribute("cssclass", cssclass);
    }

    // The schema is set after the attributes here, while most builders set it first.
    if (isSchemaValidationSwitchedOn()) {
      setSchema();
    }
  }

  /**
   * Create an EventBuilder instance using the ID value.
   *
   * @param id a unique identifier for the event.
   */
  public static EventBuilder createEventID(String id) {

    EventBuilder eventBuilder = new EventBuilder(null, id, null);

    return eventBuilder;

  }

  /**
   * Create an EventBuilder instance using the CSS class values.
   *
   * @param cssclass the CSS class to apply to the event.
   */
  public static EventBuilder createEvent(String cssclass) {

    EventBuilder eventBuilder = new EventBuilder(null, null, cssclass);

    return eventBuilder;

  }

  /**
   * Create an EventBuilder instance. This allows us to share a common Document instance
   * to build the view within the device.
   *
   * @param doc The Document instance use to build the device view.
   */
  public static EventBuilder createEvent(Document doc) {

    // The empty cssclass fails the length check, so no cssclass attribute is written.
    EventBuilder eventBuilder = new EventBuilder(doc, null, "");

    return eventBuilder;

  }

  /**
   * Create an EventBuilder instance using the default properties.
   *
   */
  public static EventBuilder createEvent() {

    EventBuilder eventBuilder = new EventBuilder(null, null, "");

    return eventBuilder;

  }

  /**
   * Adds the title of the event.
   *
   * @param title the title of the event.
   */
  public void setTitle(String title) {
    Node appointmentPanel = getWidgetRootNode();

    // Each call appends another title element rather than replacing one.
    Node titleNode = appointmentPanel.getOwnerDocument().createElement("title");
    appointmentPanel.appendChild(titleNode);
    titleNode.setTextContent(title);
  }

  /**
   * Sets the title of the event as a localisable string.
   *
   * @param title The items title as a localisable string.
   */
  public void setlocalisableTitle(String title) {
    Node eventPanel = getWidgetRootNode();

    Node titleNode = eventPanel.getOwnerDocument().createElement("title");
    eventPanel.appendChild(titleNode);
    // The text goes inside a data element in the LOCALIZED_MESSAGE domain instead of directly into
    // the title.
    Node data = eventPanel.getOwnerDocument().createElement("data");
    ((Element) data).setAttribute("domain", "LOCALIZED_MESSAGE");
    titleNode.appendChild(data);
    data.setTextContent(title);
  }

  /**
   * Adds the details of the event.
   *
   * @param details the details of the event.
   */
  public void setEventDetails(String details) {
    Node appointmentPanel = getWidgetRootNode();

    // Repeated calls append further details elements.
    Node subjectNode = appointmentPanel.getOwnerDocument().createElement("details");
    appointmentPanel.appendChild(subjectNode);

    subjectNode.setTextContent(details);

  }

  /** {@inheritDoc}
   */
  @Override
  public String getSchemaFileName() {
    // Events are validated against the list schema.
    return "list.xsd";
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
