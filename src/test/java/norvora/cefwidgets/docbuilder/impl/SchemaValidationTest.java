/*
 * Builds one instance of many widget builders, each given a little content through its own add and
 * set methods, and asserts that validateAgainstSchema accepts every resulting document. A second
 * test breaks a BIReportBuilder document and a ListBuilder document by hand and expects validation
 * to fail for both. Each builder owns its document, so a change made through the root node it
 * returns is seen by that builder's next validation.
 */
package norvora.cefwidgets.docbuilder.impl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.cefwidgets.docbuilder.impl.BiWeeklyCalendarEventBuilder.CalendarEventType;
import norvora.cefwidgets.pods.podContainer.impl.PodContainerBuilder;
import norvora.cefwidgets.utilities.impl.RendererConfig;
import norvora.util.type.Date;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * The builders that switch validation on validate their own documents against the
 * shipped schemas, and a document that breaks its schema does not validate.
 */
class SchemaValidationTest {

  @Test
  void buildersDocumentsValidateAgainstTheirSchemas() throws Exception {
    final ListBuilder list = ListBuilder.createList(2);
    list.setListTitle("Cases");
    list.addColumnTitles();
    list.addColumnTitle(1, "Name");
    list.addRows(1);
    list.addEntry(1, 1, "Ann");
    // The image's root node goes into a list cell, so the list schema must allow nested widget
    // content in an entry.
    list.addEntry(2, 1, ImageBuilder.createImage("ann.png").getWidgetRootNode());

    final CalendarBuilder calendar = CalendarBuilder.createCalendarWithID("cal");
    // The same day serves as the start and, through addDays(1), as the end, so the event spans two
    // days.
    final Date day = new Date(new GregorianCalendar(2026, Calendar.MARCH, 5));
    calendar.addEvent(day, day.addDays(1), EventBuilder.createEventID("e1"),
      new RendererConfig(RendererConfig.RendererConfigType.STYLE, "event"));
    final EventBuilder event = EventBuilder.createEventID("e2");
    event.setTitle("Visit");
    event.setEventDetails("At home");

    final RotatorBuilder rotator = RotatorBuilder.createRotator(2);
    rotator.addWidgetItem(ImageBuilder.createImage("a.png"), "style", "image");
    final StackContainerBuilder stack =
      StackContainerBuilder.createStackContainer("stack", true, false);
    stack.addWidgetItem(ContentPanelBuilder.createPanel("p"), "style", "content-panel", "Page");
    final ThumbnailPickerBuilder picker = ThumbnailPickerBuilder.createThumbnailPicker("pick");
    // A null CSS class is passed here, so the picker schema must accept a content panel built
    // without one.
    picker.addContentPanelItem(ContentPanelBuilder.createPanel(null));

    final PodContainerBuilder container = PodContainerBuilder.createContainer("Home", "", 2);
    container.addColumns(50, 50);
    container.setLazyLoad(true);

    // The false flag asks for a single-choice list, and the null leaves the display type unset.
    final ChoiceBuilder choice = ChoiceBuilder.newInstance("STATUS", false, null);
    choice.addOption("OPEN");
    choice.addSelection("OPEN");
    final BorderLayoutBuilder layout = BorderLayoutBuilder.newInstance();
    layout.addComponent(BorderLayoutBuilder.Constraint.North);
    final MultiListBuilder lists = MultiListBuilder.createMultiList();
    lists.addList(ListBuilder.createList(1).getWidgetRootNode());
    final PodTabBuilder tabs = PodTabBuilder.createTabContainer("tabs");
    tabs.addTab("t1", true);

    final AnnouncementsBuilder announcements = AnnouncementsBuilder.newAnnouncements();
    announcements.addAnnouncement("a1", "Title", "Text", "2026-03-05", "10:00", null, "11:00");
    announcements.setTimeIn(500);
    final BIReportBuilder report = new BIReportBuilder();
    report.setName("Report");
    report.setTabindex(3);
    report.setFrameborder(true);
    final BiWeeklyCalendarEventBuilder events = BiWeeklyCalendarEventBuilder.newInstance();
    final java.util.Date start = new GregorianCalendar(2026, Calendar.MARCH, 5, 9, 30).getTime();
    events.addEvent("ev", start, start, CalendarEventType.MEETING, "Meet", "link.do");
    final ImageBuilder image = ImageBuilder.createImage("ann.png", "Ann");
    image.addTabIndex(0);
    final TooltipBuilder tooltip = TooltipBuilder.createTooltip("tip");
    tooltip.addWidgetItem(ContentPanelBuilder.createPanel(null), "style", "content-panel", null);
    final SpanBuilder span = SpanBuilder.createSpanContainer();
    span.addSpanElement("bold");

    // HostBuilder is created inline because it validates without any content.
    for (final WidgetDocumentBuilder builder : List.of(list, calendar, event, rotator, stack,
      picker, container, choice, layout, HostBuilder.newInstance(), lists, tabs, announcements,
      report, events, image, tooltip, span)) {
      // The builder's toString is the failure message, so a failed assertion names the builder
      // whose document did not validate.
      assertTrue(builder.validateAgainstSchema(), builder.toString());
    }
  }

  @Test
  void aDocumentThatBreaksItsSchemaDoesNotValidate() {
    final BIReportBuilder report = new BIReportBuilder();
    ((Element) report.getWidgetRootNode()).setAttribute("tabindex", "first");
    assertFalse(report.validateAgainstSchema());

    final ListBuilder list = ListBuilder.createList(1);
    // A choice element appended directly under a list root is not allowed there by the list
    // schema.
    list.getWidgetRootNode().appendChild(list.getWidgetDocument().createElement("choice"));
    assertFalse(list.validateAgainstSchema());
  }
}
