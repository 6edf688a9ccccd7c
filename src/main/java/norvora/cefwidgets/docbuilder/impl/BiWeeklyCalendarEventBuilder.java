package norvora.cefwidgets.docbuilder.impl;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TreeMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A utility class to create a XML document for the bi-weekly
 * calendar widget.
 *
 */
public final class BiWeeklyCalendarEventBuilder extends WidgetDocumentBuilder {

  /**
   * toString() gives the lower-case text written to the event "type" attribute, for example
   * "meeting".
   */
  public enum CalendarEventType {
    ACTIVITY("activity"), MEETING("meeting");

    private final String eventType;

    private CalendarEventType(String eventType) {

      this.eventType = eventType;
    }

    @Override
    public String toString() {

      return this.eventType;
    }

  };

  /**
   * Maps a start day (midnight, with the time removed) to its "date" element, so each day gets
   * exactly one element. It stays null until the first addEvent call. Only elements created by
   * this builder are recorded, so "date" elements already in a supplied document are not reused.
   * Elements are appended to the root in the order they are first added, not in key order.
   */
  private Map<Date, Node> dates = null;

  /**
   * Create an instance using the supplied document as input
   */
  private BiWeeklyCalendarEventBuilder(Document document) {

    super(document, "events");
    if (isSchemaValidationSwitchedOn()) {
      setSchema();
    }

  }

  /**
   * A static factory method to instantiate the calendar builder instance with
   * the required inputs
   * 
   * @return CalendarBuilder the calendar builder instance
   */
  public static BiWeeklyCalendarEventBuilder newInstance() {


    BiWeeklyCalendarEventBuilder calendarBuilder = new BiWeeklyCalendarEventBuilder(null);

    return calendarBuilder;
  }

  /**
   * Calendar with a XML document
   * 
   * @param document
   * 
   * @return CalendarBuilder the calendar builder instance
   */
  public static BiWeeklyCalendarEventBuilder newInstance(Document document) {

    BiWeeklyCalendarEventBuilder calendarBuilder = new BiWeeklyCalendarEventBuilder(document);

    return calendarBuilder;

  }

  /**
   * Adds an event to the calendar under the day of its start date.
   * 
   * @param id
   *          event identifier
   * @param eventType
   *          event type
   * @param startDate
   *          event start date
   * @param endDate
   *          event end date
   * @param text
   *          event description on the calendar
   * @param textLink
   *          event link text
   * 
   * @return None
   * 
   */
  public void addEvent(String id, Date startDate, Date endDate, CalendarEventType eventType, String text, String textLink) {

    addEvent(id, startDate, endDate, eventType, text, textLink, false, false);
  }

  /**
   * Adds an event to the calendar under the day of its start date.
   * 
   * @param id
   *          event identifier
   * @param eventType
   *          event type
   * @param startDate
   *          event start date
   * @param endDate
   *          event end date
   * @param text
   *          event description on the calendar
   * @param textLink
   *          event link text
   * @param allDayInd
   *          whether all day event
   * @param recurringInd
   *          whether event is a recurring one
   * 
   * @return None
   * 
   * 
   */
  public void addEvent(String id, Date startDate, Date endDate, CalendarEventType eventType, String text, String textLink, boolean allDayInd, boolean recurringInd) {

    // Events are grouped by the calendar day of their start. An event that ends on a later day
    // still sits under its start day, while its end hour and minute come from endDate.
    Date eventDate = getSimpleDate(startDate);

    if (dates == null) {
      dates = new TreeMap<>();
    }

    // check if the event has been added for this date already
    Element dateNode = null;
    // A second event on the same day is appended to the existing "date" element instead of
    // creating a duplicate.
    if (dates.containsKey(eventDate)) {

      dateNode = (Element) dates.get(eventDate);

    } else {

      // create a date node for the day the event starts on
      dateNode = getWidgetDocument().createElement("date");

      // These fields are zero-padded and use the default time zone. The month is one-based, so the
      // fifth day of the third month gives date "05" and month "03".
      SimpleDateFormat sdfDate = new SimpleDateFormat("dd");

      String dateStr = sdfDate.format(eventDate);

      SimpleDateFormat sdfMonth = new SimpleDateFormat("MM");

      String monthStr = sdfMonth.format(eventDate);

      SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");

      String yearStr = sdfYear.format(eventDate);

      dateNode.setAttribute("date", dateStr);
      dateNode.setAttribute("month", monthStr);
      dateNode.setAttribute("year", yearStr);

      getWidgetRootNode().appendChild(dateNode);

      // keep a note of the date node for adding additional events
      // to this entry
      dates.put(eventDate, dateNode);

    }

    // get the start hour and minute, end hour and minute
    String startHour = new SimpleDateFormat("HH").format(startDate);
    // "HH" is the 24-hour clock, so 2:05 in the afternoon gives startHour "14" and startMin "05".
    String startMin = new SimpleDateFormat("mm").format(startDate);
    String endHour = new SimpleDateFormat("HH").format(endDate);
    String endMin = new SimpleDateFormat("mm").format(endDate);

    Element eventNode = getWidgetDocument().createElement("event");
    eventNode.setAttribute("id", id);
    // When eventType is null, the "type" attribute is left off.
    if (eventType != null) {
      eventNode.setAttribute("type", eventType.toString());
    }
    eventNode.setAttribute("startHour", startHour);
    eventNode.setAttribute("startMin", startMin);
    eventNode.setAttribute("endHour", endHour);
    eventNode.setAttribute("endMin", endMin);
    eventNode.setAttribute("allday", Boolean.toString(allDayInd));
    eventNode.setAttribute("recurs", Boolean.toString(recurringInd));
    eventNode.setAttribute("textLink", textLink);
    eventNode.setTextContent(text);
    dateNode.appendChild(eventNode);

  }

  /**
   * Creates a new date object with only the year, month, day values. Hours,
   * milliseconds, and seconds are not available.
   * 
   * @param dateAndTime
   *          A date with a time
   * 
   * @return dateOnly A date object with no milliseconds, seconds, hours
   *         available
   */
  private Date getSimpleDate(Date dateAndTime) {

    // Both calendars use the default time zone, so the day boundary follows that zone.
    Calendar dateOnlyCal = GregorianCalendar.getInstance();

    // clear all fields; only YEAR, MONTH and DAY_OF_MONTH are set below
    dateOnlyCal.clear();
    Calendar dateAndTimeCal = GregorianCalendar.getInstance();
    dateAndTimeCal.setTime(dateAndTime);

    // Calendar.DATE is the day of month. Because the fields were cleared first, the time fields
    // stay zero, so any two times on the same day give equal map keys.
    dateOnlyCal.set(dateAndTimeCal.get(Calendar.YEAR), dateAndTimeCal.get(Calendar.MONTH), dateAndTimeCal.get(Calendar.DATE));

    Date dateOnly = dateOnlyCal.getTime();

    return dateOnly;

  }

  @Override
  public String getSchemaFileName() {

    return "biweeklycalendarevents.xsd";
  }

  @Override
  public String getSchemaFolder() {

    return SchemaFilesConst.kCEF_RENDERERS_SCHEMA_FOLDER;
  }

  @Override
  public boolean isSchemaValidationSwitchedOn() {

    // This always returns true, so the constructor always sets the schema.
    return true;
  }

}
