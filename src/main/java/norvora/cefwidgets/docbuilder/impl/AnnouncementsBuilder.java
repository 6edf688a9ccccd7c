package norvora.cefwidgets.docbuilder.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Builds announcements widget
 *
 */
public final class AnnouncementsBuilder extends WidgetDocumentBuilder {

  /**
   * Create the underlying document.
   *
   */
  private AnnouncementsBuilder(Document document) {
    // Passes the element name to the super constructor
    super(document, "announcements");
    // Optional - set schema.
    if (isSchemaValidationSwitchedOn()) {
      // isSchemaValidationSwitchedOn always returns true here, so setSchema runs for every
      // instance, using announcements.xsd from the CEF renderers folder.
      setSchema();
    }
  }

  /**
   * Create an announcements builder widget.
   */
  public static AnnouncementsBuilder newAnnouncements() {
    AnnouncementsBuilder announcementsBuilder = new AnnouncementsBuilder(null);

    return announcementsBuilder;
  }

  /**
   * Create an announcements builder widget.
   *
   * @param document
   *          Document into which to add the Document Builder. Can be
   *          <i>null</i>.
   */
  public static AnnouncementsBuilder newAnnouncements(Document document) {
    AnnouncementsBuilder announcementsBuilder = new AnnouncementsBuilder(document);
    return announcementsBuilder;
  }

  /**
   * Adds an announcement. All other parameters set to null.
   *
   * @param id
   *          ID to use for the announcement
   * @param text
   *          text to display for the announcement
   * @param startDate
   *          date to start displaying the text
   * @param startTime
   *          time to start displaying the text on startDate
   */
  public void addAnnouncement(String id, String text, String startDate, String startTime) {
    // The null title, end date and end time mean no <title> and no <end> element are written.
    addAnnouncement(id, null, text, startDate, startTime, null, null);
  }

  /**
   * Adds an announcement. The id of the announcement is set to the passed
   * in value. The start date and start time must always be set. The end
   * date and end time are optional.
   *
   * @param id
   *          ID to use for the announcement
   * @param title (optional)
   *          title to use for the announcement
   * @param text
   *          text to display for the announcement
   * @param startDate
   *          date to start displaying the text
   * @param startTime
   *          time to start displaying the text on startDate
   * @param endDate
   *          date to end displaying the text (optional)
   * @param endTime
   *          time to end displaying the text on endDate (optional)
   */
  public void addAnnouncement(String id, String title, String text, String startDate, String startTime, String endDate, String endTime) {

    Element announcementNode = getWidgetDocument().createElement("announcement");
    announcementNode.setAttribute("id", id);

    // Only null omits the title. An empty string still produces an empty <title> element.
    if (title != null) {
      Element titleNode = getWidgetDocument().createElement("title");
      titleNode.setTextContent(title);
      announcementNode.appendChild(titleNode);
    }

    Element textNode = getWidgetDocument().createElement("text");
    textNode.setTextContent(text);
    announcementNode.appendChild(textNode);

    Element startNode = getWidgetDocument().createElement("start");
    // Start date and time are written unconditionally, in whatever format the caller passes.
    startNode.setAttribute("date", startDate);
    startNode.setAttribute("time", startTime);
    announcementNode.appendChild(startNode);

    // <end> appears when either value is given, and carries only the attributes that are non-null.
    if (endDate != null || endTime != null) {
      Element endNode = getWidgetDocument().createElement("end");
      if (endDate != null) {
        endNode.setAttribute("date", endDate);
      }
      if (endTime != null) {
        endNode.setAttribute("time", endTime);
      }
      announcementNode.appendChild(endNode);
    }

    // The announcement is attached only once complete. Announcements keep their call order.
    getWidgetRootNode().appendChild(announcementNode);
  }

  /**
   * Sets the amount of time to transition in a chunk of announcement text
   * in milliseconds.
   *
   * @param timeInMs time to transition in an announcement
   */
  public void setTimeIn(Integer timeInMs) {
    ((Element) getWidgetRootNode()).setAttribute("timeIn", timeInMs.toString());
  }

  /**
   * Sets the amount of time to transition out a chunk of announcement text
   * in milliseconds.
   *
   * @param timeOutMs time to transition out an announcement
   */
  public void setTimeOut(Integer timeOutMs) {
    ((Element) getWidgetRootNode()).setAttribute("timeOut", timeOutMs.toString());
  }

  /**
   * Sets the amount of time a chunk of announcement text will stay
   * displayed in milliseconds.
   *
   * @param timeDisplayedMs time to display an announcement
   */
  public void setTimeDisplayed(Integer timeDisplayedMs) {
    ((Element) getWidgetRootNode()).setAttribute("timeDisplayed", timeDisplayedMs.toString());
  }

  /**
   * Sets the page id to display in a modal window containing the full text
   * of an announcement.
   *
   * @param uimPageID page to display the full text of an announcement
   */
  public void setDisplayMessageUIM(String uimPageID) {
    ((Element) getWidgetRootNode()).setAttribute("fullTextURL", uimPageID.toString());
  }

  /**
   * {@inheritDoc}
   */
@Override
  public String getSchemaFileName() {
    // Validation of this widget's XML uses this file, together with the folder from
    // getSchemaFolder.
    return "announcements.xsd";
  }

  /**
   * {@inheritDoc}
   */
@Override
  public String getSchemaFolder() {
    return SchemaFilesConst.kCEF_RENDERERS_SCHEMA_FOLDER;
  }

  /**
   * {@inheritDoc}
   */
@Override
  public boolean isSchemaValidationSwitchedOn() {
    return true;
  }

}
