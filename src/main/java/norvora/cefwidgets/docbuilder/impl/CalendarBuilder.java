package norvora.cefwidgets.docbuilder.impl;

import norvora.cefwidgets.utilities.impl.RendererConfig;
import norvora.security.xpath.SecureXPathFactory;
import norvora.util.exception.AppRuntimeException;
import norvora.util.type.Date;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A utility class to create a XML document for the calendar widget.
 * 
 */
public final class CalendarBuilder extends WidgetDocumentBuilder {

  /**
   * Evaluated on this builder's root, so only this calendar's own DayItems are found. The date is
   * bound as the variable $id, not concatenated into the expression.
   */
  private static final String kDateExpression = "DayItem[@date=$id]";

  /**
   * Create an instance using the supplied document as the XML document to add
   * the widget items to.
   * 
   * @param document
   *          a Document instance the XML widget items are added to
   * @param id
   *          the id used to identify the Calendar
   * @param cssclass
   *          the CSS class identifiers to be applied to the Calendar
   * 
   */
  private CalendarBuilder(Document document, String id, String cssclass) {

    // The constructor always writes the resource-file default and numberOfMonths "1".
    // setPropertiesFilePath and setNumberOfMonths overwrite them later.
    super(document, "calendar");
    Element element = (Element) getWidgetRootNode();
    if (id != null && id.length() > 0) {
      element.setAttribute("id", id);
    }

    if (cssclass != null && cssclass.length() > 0) {
      element.setAttribute("cssclass", cssclass);
    }
    setPropertiesFilePath("norvora.widget.render.infrastructure.i18n.Calendar");
    setNumberOfMonths(1);
    if (isSchemaValidationSwitchedOn()) {
      setSchema();
    }

  }

  /**
   * A static factory method to instantiate the Calendar instance with the
   * required inputs.
   * 
   * @return CalendarBuilder the list item instance
   * 
   */
  public static CalendarBuilder createCalendar() {

    // An empty cssclass is treated like null, so no "cssclass" attribute is written.
    CalendarBuilder calendarBuilder = new CalendarBuilder(null, null, "");

    return calendarBuilder;
  }

  /**
   * A static factory method to instantiate the Calendar instance with the
   * required inputs.
   * 
   * @return CalendarBuilder the list item instance
   * 
   * @param id
   *          the id used to identify the Calendar
   * 
   */
  public static CalendarBuilder createCalendarWithID(String id) {

    CalendarBuilder calendarBuilder = new CalendarBuilder(null, id, null);

    return calendarBuilder;
  }

  /**
   * Factory method to instantiate the Calendar instance with the required
   * inputs.
   * 
   * @return CalendarBuilder the list item instance
   * 
   * @param cssclass
   *          the CSS class identifiers to be applied to the Calendar
   * 
   */
  public static CalendarBuilder createCalendar(String cssclass) {

    CalendarBuilder calendarBuilder = new CalendarBuilder(null, null, cssclass);

    return calendarBuilder;
  }

  /**
   * Create a Calendar instance using a supplied XML document into which the
   * Calendar XML will added.
   * 
   * @return CalendarBuilder the list item instance
   * 
   * @param document
   *          the XML document instance to add Calendar XML into
   * 
   */
  public static CalendarBuilder createCalendar(Document document) {

    CalendarBuilder calendarBuilder = new CalendarBuilder(document, null, "");

    return calendarBuilder;
  }

  /**
   * Create a Calendar instance using a supplied XML document into which the
   * Calendar XML will added.
   * 
   * @param document
   *          the XML document instance to add Calendar XML into
   * @param id
   *          the id used to identify the Calendar
   * @param cssclass
   *          the CSS class identifiers to be applied to the Calendar
   * 
   */
  public static CalendarBuilder createCalendar(Document document, String id, String cssclass) {

    CalendarBuilder calendarBuilder = new CalendarBuilder(document, id, cssclass);

    return calendarBuilder;

  }

  /**
   * Adds an event to the calendar. The start and end date indicate the date
   * range the event will cover.
   * 
   * @param widget
   *          the widget to be displayed in the calendars date for the event
   * @param startDate
   *          the event start date
   * @param endDate
   *          the event end date
   * @param rendererConfig
   *          the configuration of the renderer that will be used to render the
   *          domain widget added into the event
   * 
   * @return None
   * 
   */
  public void addEvent(Date startDate, Date endDate, WidgetDocumentBuilder widget, RendererConfig rendererConfig) {

    // A null end date makes this a single-day event.
    if (endDate == null) {
      endDate = startDate;
    }
    // For every day between the start date and end date
    int numberOfDays = endDate.subtract(startDate) + 1;

    // The +1 makes both ends inclusive, so equal start and end dates give one day and a three-day
    // gap gives four.
    for (int i = 0; i < numberOfDays; i++) {
      // For each day
      Date date = startDate.addDays(i);

      // Does the calendar item already exist
      Node existingNode = getDateNode(getDateID(date));

      Node calendarItem = getWidgetRootNode();
      // There is one DayItem per date. A later event on the same date adds another "data" element
      // to the existing DayItem.
      if (existingNode != null) {

        // If it does
        // Add the content for this event
        Node data = calendarItem.getOwnerDocument().createElement("data");
        ((Element) data).setAttribute(rendererConfig.getType(), rendererConfig.getName());
        existingNode.appendChild(data);

        Node widgetNode = widget.getWidgetRootNode();
        // importNode makes a deep copy, so the widget's own document is unchanged and the same
        // widget can be placed on every day of the range.
        Node importedNode = data.getOwnerDocument().importNode(widgetNode, true);
        data.appendChild(importedNode);
      } else {

        // If it does not exist create

        // Generate the ID for this date
        Node dataItem = calendarItem.getOwnerDocument().createElement("DayItem");
        ((Element) dataItem).setAttribute("date", getDateID(date));
        // The DayItem is appended before the next lookup, so a later event on this date finds it
        // through getDateNode.
        calendarItem.appendChild(dataItem);

        Node data = calendarItem.getOwnerDocument().createElement("data");
        ((Element) data).setAttribute(rendererConfig.getType(), rendererConfig.getName());
        dataItem.appendChild(data);

        Node widgetNode = widget.getWidgetRootNode();
        Node importedNode = data.getOwnerDocument().importNode(widgetNode, true);
        data.appendChild(importedNode);

      }

    }
  }

  /**
   * Adds a single day event to the calendar.
   * 
   * @param date
   *          the event date
   * @param widget
   *          the widget to be displayed in the calendars date for the event
   * @param rendererConfig
   *          the configuration of the renderer that will be used to render the
   *          domain widget added into the event
   * 
   * @return None
   * 
   */
  public void addEvent(Date date, WidgetDocumentBuilder widget, RendererConfig rendererConfig) {

    addEvent(date, null, widget, rendererConfig);
  }

  /**
   * Configures the properties file location and name to use in bundling of
   * locale strings, the path is using package notation.
   * 
   * @param propertiesFilePath
   *          the properties file path
   * 
   * @return None
   * 
   */
  public void setPropertiesFilePath(String propertiesFilePath) {

    Element element = (Element) getWidgetRootNode();
    element.setAttribute("resource-file", propertiesFilePath);
  }

  /**
   * 
   * Sets the number of months of information to be displayed. The default is 1.
   * 
   * @param numberOfMonths
   *          Content displayed are in 1 week blocks.
   * 
   * @return None
   * 
   */
  public void setNumberOfMonths(long numberOfMonths) {

    Element element = (Element) getWidgetRootNode();
    // Written as a decimal string, so 3 gives "3".
    element.setAttribute("numberOfMonths", new Long(numberOfMonths).toString());

  }

  /**
   * Sets the javascript file location, the correct Norvora javascript code to run
   * the calendar in order.
   * 
   * @param javaScriptFiles
   *          the javascript files to load
   * 
   * @return None
   * 
   */
  public void setJavaScriptPath(String javaScriptFiles) {

    Element element = (Element) getWidgetRootNode();
    element.setAttribute("javaScriptFilePath", javaScriptFiles);
  }

  /**
   * 
   * Generates the ID of a date in the form of year-month-date, where the month
   * is zero based.
   * 
   * @param dateTime
   *          the date to generate the ID from
   * 
   * @return the ID of the date
   * 
   */
  private String getDateID(Date dateTime) {

    // Calendar.MONTH is zero-based and nothing is padded, so day 1 of the first month of year Y
    // gives "Y-0-1". Both the DayItem attribute and its lookup use this method, so the two must
    // stay in step.
    String year = new Integer(dateTime.getCalendar().get(Calendar.YEAR)).toString();
    String month = new Integer(dateTime.getCalendar().get(Calendar.MONTH)).toString();
    String date = new Integer(dateTime.getCalendar().get(Calendar.DAY_OF_MONTH)).toString();

    return year + "-" + month + "-" + date;
  }

  /**
   * 
   * Gets the DOM Node that corresponds to the date.
   * 
   * @param date
   *          the String generated using the getDateID Method ID to find XML for
   * 
   * @return Node a Node that represents a date for an element of a calendar
   * 
   */
  private Node getDateNode(String date) {

    NodeList result = null;
    Node currentAppointmentsPanelNode = getWidgetRootNode();

    Map<QName, Object> vars = new HashMap<QName, Object>();
    // A QName with no namespace binds to the unprefixed $id in the expression.
    vars.put(new QName(null, "id"), date);
    try {
      result = (NodeList) SecureXPathFactory.getInstance().compileXPathExpressionEvaluateSearchXMLDocument(kDateExpression, currentAppointmentsPanelNode, vars, XPathConstants.NODESET);

    } catch (XPathExpressionException e) {

      // XPath compile or evaluation errors are rethrown as unchecked exceptions.
      throw new AppRuntimeException(e);
    }
    // item(0) on an empty NodeList returns null, so "not found" also yields null.
    if (result != null) {
      return result.item(0);
    }
    return null;
  }

  @Override
  public String getSchemaFileName() {

    return "list.xsd";
  }

  @Override
  public String getSchemaFolder() {

    return SchemaFilesConst.kINF_RENDERERS_SCHEMA_FOLDER;
  }

  @Override
  public boolean isSchemaValidationSwitchedOn() {

    return true;
  }

}
