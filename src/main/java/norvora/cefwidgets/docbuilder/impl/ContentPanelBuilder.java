package norvora.cefwidgets.docbuilder.impl;

import norvora.cefwidgets.utilities.impl.WidgetConst;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Builder class for the Content Panel widget: a panel of entries, each holding a string, a code
 * table item or another widget.
 *
 * Sample XML:
 *
 * {@code
 * <content-panel cssclass="left-col" roundedCorners="true">
 *   <entry cssclass="link"><data style="link"><link .../></data></entry>
 *   <entry cssclass="filler-div"><data/></entry>
 * </content-panel>
 * }
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public class ContentPanelBuilder extends WidgetDocumentBuilder {

  /**
   * Creates the panel in a new document; the css class goes on the root when it is given.
   *
   * @param cssClass
   *          css class of the panel, may be null or empty
   */
  private ContentPanelBuilder(final String cssClass) {
    super(WidgetConst.kCONTENT_PANEL);
    setCssClassIfGiven((Element) getWidgetRootNode(), cssClass);

    if (isSchemaValidationSwitchedOn()) {
      setSchema();
    }
  }

  /**
   * Factory method creating a content panel in a new document.
   *
   * @param cssClass
   *          css class of the panel, may be null or empty
   * @return the content panel builder
   */
  public static ContentPanelBuilder createPanel(final String cssClass) {
    return new ContentPanelBuilder(cssClass);
  }

  /**
   * Adds a widget as the next entry of the panel.
   *
   * @param widget
   *          widget to place in the entry
   * @param domainStyleType
   *          name of the attribute set on the data element (domain or style)
   * @param domainStyleName
   *          value of that attribute
   */
  public void addWidgetItem(final WidgetDocumentBuilder widget,
    final String domainStyleType, final String domainStyleName) {
    addWidgetItem(widget, domainStyleType, domainStyleName, null);
  }

  /**
   * Adds a widget as the next entry of the panel.
   *
   * @param widget
   *          widget to place in the entry
   * @param domainStyleType
   *          name of the attribute set on the data element (domain or style)
   * @param domainStyleName
   *          value of that attribute
   * @param cssClass
   *          css class of the entry; ignored if null or empty
   */
  public void addWidgetItem(final WidgetDocumentBuilder widget,
    final String domainStyleType, final String domainStyleName,
    final String cssClass) {
    final Element dataElement = addEntry(cssClass);
    dataElement.setAttribute(domainStyleType, domainStyleName);

    // adopt the node into the panel's document before appending it
    final Node itemWidget = widget.getWidgetRootNode();
    dataElement.getOwnerDocument().adoptNode(itemWidget);
    dataElement.appendChild(itemWidget);
  }

  /**
   * Adds a text as the next entry of the panel.
   *
   * @param text
   *          the text; empty text gives an empty data element
   * @param cssClass
   *          css class of the entry; ignored if null or empty
   */
  public void addStringItem(final String text, final String cssClass) {
    addEntry(cssClass).setTextContent(text);
  }

  /**
   * Adds a localised message as the next entry of the panel.
   *
   * @param text
   *          the message text
   * @param cssClass
   *          css class of the entry; ignored if null or empty
   */
  public void addlocalisableStringItem(final String text, final String cssClass) {
    final Element dataElement = addEntry(cssClass);
    dataElement.setAttribute("domain", "LOCALIZED_MESSAGE");
    dataElement.setTextContent(text);
  }

  /**
   * Adds a code table item as the next entry of the panel.
   *
   * @param code
   *          the code
   * @param domain
   *          the code table domain
   * @param cssClass
   *          css class of the entry; ignored if null or empty
   */
  public void addCodetableItem(final String code, final String domain,
    final String cssClass) {
    final Element dataElement = addEntry(cssClass);
    dataElement.setAttribute("domain", domain);
    dataElement.setTextContent(code);
  }

  /**
   * Adds an image as the next entry of the panel.
   *
   * @param image
   *          the image
   * @param cssClass
   *          css class of the entry; ignored if null or empty
   */
  public void addImageItem(final ImageBuilder image, final String cssClass) {
    addWidgetItem(image, "style", "image", cssClass);
  }

  /**
   * Adds a link as the next entry of the panel.
   *
   * @param link
   *          the link
   * @param cssClass
   *          css class of the entry; ignored if null or empty
   */
  public void addLinkItem(final LinkBuilder link, final String cssClass) {
    addWidgetItem(link, "style", "link", cssClass);
  }

  /**
   * Adds a tooltip as the next entry of the panel.
   *
   * @param tooltip
   *          the tooltip
   */
  public void addTooltipItem(final TooltipBuilder tooltip) {
    addWidgetItem(tooltip, "style", "tooltip");
  }

  /**
   * Gives the panel rounded corners.
   */
  public void addRoundedCorners() {
    ((Element) getWidgetRootNode()).setAttribute("roundedCorners", "true");
  }

  /**
   * Converts a date-time to ISO 8601 text, in its own time zone.
   *
   * @param dateTime
   *          the date-time
   * @return the text, for example 2024-03-05T14:30:00
   */
  public static String convertToISODateTime(final DateTime dateTime) {
    final Calendar calendar = dateTime.getCalendar();
    final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    format.setTimeZone(calendar.getTimeZone());
    return format.format(calendar.getTime());
  }

  /**
   * Appends an entry to the panel, made from the root's own document: the root may have been
   * adopted into a containing panel's document.
   *
   * @return the entry's data element
   */
  private Element addEntry(final String cssClass) {
    final Node root = getWidgetRootNode();
    final Document document = root.getOwnerDocument();
    final Element entryElement = document.createElement("entry");
    setCssClassIfGiven(entryElement, cssClass);
    root.appendChild(entryElement);

    final Element dataElement = document.createElement("data");
    entryElement.appendChild(dataElement);
    return dataElement;
  }

  private static void setCssClassIfGiven(final Element element, final String cssClass) {
    if (cssClass != null && cssClass.length() > 0) {
      element.setAttribute(WidgetConst.kCssclass, cssClass);
    }
  }

  @Override
  public String getSchemaFileName() {
    // No schema is validated for the panel, as for the border container.
    return null;
  }

  @Override
  public String getSchemaFolder() {
    return SchemaFilesConst.kINF_RENDERERS_SCHEMA_FOLDER;
  }

  @Override
  public boolean isSchemaValidationSwitchedOn() {
    return false;
  }
}
