/*
 * Exercises the widget document builders one widget family at a time. Each test calls a builder's
 * add and set methods, then reads the resulting DOM through XPath and compares one concatenated
 * string, so a single assertion checks several attributes and child elements at once. The helpers
 * wrap TestXml.xpath for raw nodes and for builders, and parse literal XML for tests that need a
 * node from another document. The last test drives XMLBuilder's open-and-close cursor and its text
 * and serialized outputs.
 */
package norvora.cefwidgets.docbuilder.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.cefwidgets.TestXml;
import norvora.cefwidgets.docbuilder.impl.BiWeeklyCalendarEventBuilder.CalendarEventType;
import norvora.cefwidgets.utilities.impl.RendererConfig;
import norvora.util.resources.XMLParserCache;
import norvora.util.type.Date;
import norvora.util.type.DateTime;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Links, images, content panels, choices, layout containers, calendars,
 * the other widgets and XMLBuilder.
 */
class WidgetBuildersTest {

  /**
   * Returns the expression's result as a string, so concat and count give one value that can be
   * compared.
   */
  private static String xpath(final Node node, final String expression) throws Exception {
    return TestXml.xpath(node, expression);
  }

  /**
   * Queries relative to the builder's root node, so expressions start with the root's attributes
   * or children and never with the root's name.
   */
  private static String xpath(final WidgetDocumentBuilder builder, final String expression)
    throws Exception {
    return TestXml.xpath(builder.getWidgetRootNode(), expression);
  }

  /**
   * Returns the document element of freshly parsed XML; its owner document is not any builder's
   * document, which the expandable-node test relies on.
   */
  private static Node root(final String xml) {
    return WidgetDocumentBuilder.parseXMLStringToDocument(xml).getDocumentElement();
  }

  @Test
  void linksAndLinksPanels() throws Exception {
    final LinkBuilder link = LinkBuilder.createLink("Open", "Case.do");
    link.addParameter("caseID", "7");
    link.openInNewWindow();
    assertEquals("Case.do Open caseID=7", xpath(link,
      "concat(@pageID, ' ', displayText, ' ', params/param/@name, '=', params/param)"));

    final LinksPanelBuilder panel = LinksPanelBuilder.createLinksPanel(1);
    panel.addLinkEntry(ImageBuilder.createImage("a.png"), LinkBuilder.createLink("A", "A.do"));
    panel.addLinkEntry(ImageBuilder.createImage("b.png"), LinkBuilder.createLink("B", "B.do"),
      "last");
    final ContentPanelBuilder links = panel.getLinksPanel();
    // In a one-column links panel the first entry gets the left-col class and the second gets
    // inner-col, and the surrounding panel has rounded corners switched on.
    assertEquals("true left-col inner-col", xpath(links, "concat(@roundedCorners, ' ', "
      + "entry[1]/data/content-panel/@cssclass, ' ', entry[2]/data/content-panel/@cssclass)"));
    // The optional last argument of addLinkEntry becomes the CSS class of the link's entry inside
    // the link-wrapper panel, next to the link itself.
    assertEquals("B.do link last", xpath(links, "concat(entry[2]//content-panel[@cssclass="
      + "'link-wrapper']/entry[2]/data/link/@pageID, ' ', entry[2]//content-panel"
      + "[@cssclass='link-wrapper']/entry[2]/@cssclass)"));
  }

  @Test
  void imagesImagePanelsTooltipsAndThumbnailPickers() throws Exception {
    final ImageBuilder image = ImageBuilder.createImage("ann.png", "Ann");
    image.setImageAltText("Photo");
    image.addHoverImage("ann-hover.png");
    // The alt text is written as an altTextLocalizedMessage child, not as an attribute like the
    // image, label and hover image.
    assertEquals("ann.png Ann ann-hover.png Photo", xpath(image,
      "concat(@image, ' ', @label, ' ', @hover-image, ' ', altTextLocalizedMessage)"));

    final TooltipBuilder tooltip = TooltipBuilder.createTooltip("tip");
    tooltip.setOrientation("above");
    tooltip.addWidgetItem(ImageBuilder.createImage("t.png"), "style", "image", null);
    // The style and value passed to addWidgetItem become a data element whose style attribute is
    // image, and the image element sits inside that data element.
    assertEquals("tip above t.png", xpath(tooltip,
      "concat(@id, ' ', @orientation, ' ', data[@style='image']/image/@image)"));

    final ThumbnailPickerBuilder picker = ThumbnailPickerBuilder.createThumbnailPicker("pick");
    picker.addContentPanelItem(ContentPanelBuilder.createPanel("thumb"));
    assertEquals("thumb", xpath(picker, "entry/content-panel/@cssclass"));

    final ImagePanelBuilder person = ImagePanelBuilder.createPanel("wide");
    person.addName("Ann", "Lee");
    person.addRelationshipText("Son");
    person.addAge("42");
    final ContentPanelBuilder panel = person.getImagePanel();
    final String details = "entry/data/content-panel[@cssclass='participant-details']";
    // createPanel's argument is appended after image-panel-content in the class attribute. The
    // name is not part of participant-details: the relationship text fills its first line, the age
    // fills its second, and the second line's inner entry carries image-second-line.
    assertEquals("image-panel-content wide Son 42 image-second-line", xpath(panel,
      "concat(@cssclass, ' ', " + details + "/entry[1]//data, ' ', " + details
        + "/entry[2]//data, ' ', " + details + "/entry[2]//entry/@cssclass)"));
  }

  @Test
  void imagePanelPutsEachDetailInItsOwnLine() throws Exception {
    final String details = "entry/data/content-panel[@cssclass='participant-details']";
    // Calling addAge before addRelationshipText puts the age on the first line, so lines follow
    // call order rather than a fixed slot per detail.
    final ImagePanelBuilder ageFirst = ImagePanelBuilder.createPanel();
    ageFirst.addAge("42");
    ageFirst.addRelationshipText("Son");
    assertEquals("42|Son", xpath(ageFirst.getImagePanel(),
      "concat(" + details + "/entry[1]//data, '|', " + details + "/entry[2]//data)"));

    final ImagePanelBuilder divided = ImagePanelBuilder.createPanel();
    // A null argument gives a divider entry with only the base class participant-details-divider.
    divided.addDivider(null);
    assertEquals("participant-details-divider", xpath(divided.getImagePanel(),
      details + "/entry[1]//entry/@cssclass"));

    final ImagePanelBuilder both = ImagePanelBuilder.createPanel();
    both.addRelationshipText("Son");
    both.addDivider("thin");
    // With one line already present, the divider becomes the second line, and thin is appended to
    // its class to give "participant-details-divider thin".
    assertEquals("1|participant-details-divider thin", xpath(both.getImagePanel(),
      "concat(count(" + details + "/entry[1]//entry), '|', " + details
        + "/entry[2]//entry/@cssclass)"));
  }

  @Test
  void contentPanelsHoldEntriesInCallOrder() throws Exception {
    final ContentPanelBuilder panel = ContentPanelBuilder.createPanel("box");
    panel.addStringItem("Hello", "greeting");
    panel.addlocalisableStringItem("welcome.key", null);
    panel.addCodetableItem("OPEN", "STATUS", "");
    panel.addImageItem(ImageBuilder.createImage("a.png"), "pic");
    panel.addLinkItem(LinkBuilder.createLink("Go", "Go.do"), null);
    panel.addTooltipItem(TooltipBuilder.createTooltip("tip"));
    panel.addRoundedCorners();
    // Six add calls give six entries; addRoundedCorners adds only an attribute, not an entry.
    assertEquals("box true 6", xpath(panel,
      "concat(@cssclass, ' ', @roundedCorners, ' ', count(entry))"));
    // The localisable string carries the LOCALIZED_MESSAGE domain and the code-table item carries
    // its table name STATUS as its domain. A null or empty CSS class leaves entries 2 and 3
    // without a cssclass attribute, so the count is 0.
    assertEquals("greeting Hello|LOCALIZED_MESSAGE welcome.key|STATUS OPEN|0", xpath(panel,
      "concat(entry[1]/@cssclass, ' ', entry[1]/data, '|', entry[2]/data/@domain, ' ', "
        + "entry[2]/data, '|', entry[3]/data/@domain, ' ', entry[3]/data, '|', "
        + "count(entry[2]/@cssclass | entry[3]/@cssclass))"));
    // Each widget item is wrapped in a data element whose style names the widget kind: image, link
    // or tooltip.
    assertEquals("image a.png|link Go.do|tooltip tip", xpath(panel,
      "concat(entry[4]/data/@style, ' ', entry[4]/data/image/@image, '|', entry[5]/data/@style, "
        + "' ', entry[5]/data/link/@pageID, '|', entry[6]/data/@style, ' ', "
        + "entry[6]/data/tooltip/@id)"));
    // The output is year, month and day, then T, then hours, minutes and seconds, each padded to
    // two digits; the zero-based Calendar month is written one-based.
    assertEquals("2026-03-05T14:30:07", ContentPanelBuilder.convertToISODateTime(
      new DateTime(new GregorianCalendar(2026, Calendar.MARCH, 5, 14, 30, 7))));
  }

  @Test
  void choicesHoldOptionsAndSelections() throws Exception {
    final ChoiceBuilder multi = ChoiceBuilder.newInstance("STATUS", true, null);
    multi.addOptions(new ArrayList<>(List.of("OPEN", "CLOSED")));
    multi.addSelections(new ArrayList<>(List.of("OPEN", "CLOSED")));
    multi.setNumberOfDisplayColumns(3);
    // The true flag gives type multiple, setNumberOfDisplayColumns(3) writes maxcols, and both
    // selections appear as values.
    assertEquals("multiple 3 STATUS 2", xpath(multi, "concat(@type, ' ', @maxcols, ' ', "
      + "options/sequence/@domain, ' ', count(selections//value))"));

    final HashMap<String, String> map = new HashMap<>();
    map.put("1", "One");
    // In the map form, each key becomes an option value and the map value becomes that option's
    // title attribute.
    final ChoiceBuilder single = ChoiceBuilder.newInstance(map, null);
    single.addSelection("1");
    assertEquals("One 1", xpath(single, "concat(options//value/@title, ' ', selections//value)"));

    // a single-choice list keeps only the newest selection
    final Element sequence = single.getWidgetDocument().createElement("sequence");
    for (final String value : List.of("p", "q", "r")) {
      sequence.appendChild(single.getWidgetDocument().createElement("value"))
        .setTextContent(value);
    }
    single.setSelectionsSequence(sequence);
    single.addSelection("z");
    assertEquals("1 z", xpath(single, "concat(count(selections//value), ' ', selections//value)"));
  }

  @Test
  void multiChoiceListboxKeepsItsDisplayType() throws Exception {
    // Even with multiple set, the third argument still becomes the display-type attribute.
    assertEquals("multiple listbox", xpath(ChoiceBuilder.newInstance("STATUS", true, "listbox"),
      "concat(@type, ' ', @display-type)"));
  }

  @Test
  void layoutContainersPlaceTheirWidgets() throws Exception {
    final BorderContainerBuilder border = BorderContainerBuilder.createBorderContainerWithID("b");
    // The boolean becomes the entry's splitter attribute, the region string becomes its region,
    // and the last argument becomes its CSS class; the design attribute reads sidebar although no
    // call sets it.
    border.addWidgetItem(ImageBuilder.createImage("a.png"), true, "north", "style", "image",
      "top");
    assertEquals("sidebar north true top a.png", xpath(border, "concat(@design, ' ', "
      + "entry/@region, ' ', entry/@splitter, ' ', entry/@cssclass, ' ', entry/data/image/@image)"));

    final BorderLayoutBuilder layout = BorderLayoutBuilder.newInstance();
    // addComponent returns the new component element, so the caller can append content to it
    // directly; the constraint is written in lowercase.
    layout.addComponent(BorderLayoutBuilder.Constraint.South).appendChild(
      layout.getWidgetDocument().createElement("panel"));
    assertEquals("south panel", xpath(layout, "concat(component/@constraint, ' ', "
      + "name(component/*))"));

    final StackContainerBuilder stack =
      StackContainerBuilder.createStackContainer("s", true, false);
    stack.addWidgetItem(ImageBuilder.createImage("a.png"), "style", "image", "Page 1", "first");
    // The two booleans given to createStackContainer map to forwardBackButton and controller, and
    // the page title goes on the data element rather than on the entry.
    assertEquals("true false Page 1 first", xpath(stack, "concat(@forwardBackButton, ' ', "
      + "@controller, ' ', entry/data/@title, ' ', entry/@cssclass)"));

    final RotatorBuilder rotator = RotatorBuilder.createRotator(2);
    for (int i = 0; i < 3; i++) {
      rotator.addWidgetItem(ImageBuilder.createImage(i + ".png"), "style", "image");
    }
    // A rotator created with 2 holds at most two items per pane, so three items give a first pane
    // of two and a second pane of one.
    assertEquals("2 2 1", xpath(rotator,
      "concat(count(pane), ' ', count(pane[1]/entry), ' ', count(pane[2]/entry))"));

    final AccordionBuilder accordion = AccordionBuilder.createAccordion();
    accordion.addItem("Q", "A", "answer");
    assertEquals("Q A answer", xpath(accordion,
      "concat(item/title, ' ', item/details, ' ', item/details/@cssclass)"));

    final PodTabBuilder tabs = PodTabBuilder.createTabContainer("tabs");
    tabs.addTab("t1", true);
    tabs.addTab("t2");
    // setDefaultTab writes the default attribute, while the true given to addTab marks t1 as
    // selected, so the default and the selected tab can differ.
    tabs.setDefaultTab("t2");
    tabs.getTabBodyElement("t2").setTextContent("Body");
    assertEquals("t2 true Body", xpath(tabs, "concat(@default, ' ', tab[1]/@selected, ' ', "
      + "tab[2]/body)"));

    final HostBuilder host = HostBuilder.newInstance();
    // A host needs no content, because its bare root element already validates.
    assertEquals("host", host.getWidgetRootNode().getNodeName());
    assertTrue(host.validateAgainstSchema());
  }

  @Test
  void calendarsAndEvents() throws Exception {
    final CalendarBuilder calendar = CalendarBuilder.createCalendarWithID("cal");
    calendar.setNumberOfMonths(2);
    final Date start = new Date(new GregorianCalendar(2026, Calendar.JANUARY, 30));
    final RendererConfig style = new RendererConfig(RendererConfig.RendererConfigType.STYLE,
      "event");
    final EventBuilder event = EventBuilder.createEventID("e1");
    event.setTitle("Visit");
    event.setEventDetails("At home");
    // An event from the start day through two more days gives one DayItem per day, three in all.
    // The second addEvent on the start day adds a second data entry to the existing first DayItem
    // rather than creating a new DayItem.
    calendar.addEvent(start, start.addDays(2), event, style);
    calendar.addEvent(start, EventBuilder.createEventID("e2"), style);
    // The date attribute holds the year, the zero-based Calendar month and the day, so the first
    // month is written as 0 and crossing into the next month gives month 1, day 1.
    assertEquals("2 3 2026-0-30 2026-1-1 2", xpath(calendar, "concat(@numberOfMonths, ' ', "
      + "count(DayItem), ' ', DayItem[1]/@date, ' ', DayItem[3]/@date, ' ', "
      + "count(DayItem[1]/data))"));
    // The middle DayItem also carries the event's title and details, not only the day on which the
    // event starts.
    assertEquals("Visit At home", xpath(calendar,
      "concat(DayItem[2]/data/event/title, ' ', DayItem[2]/data/event/details)"));

    final BiWeeklyCalendarEventBuilder events = BiWeeklyCalendarEventBuilder.newInstance();
    final java.util.Date nine = new GregorianCalendar(2026, Calendar.MARCH, 5, 9, 0).getTime();
    final java.util.Date ten = new GregorianCalendar(2026, Calendar.MARCH, 5, 10, 15).getTime();
    // Both events fall on one day, so they share one date element. Day and month are zero-padded
    // and the month is one-based here, unlike in the DayItem dates.
    events.addEvent("a", nine, ten, CalendarEventType.MEETING, "Meet", "a.do");
    // Of the two trailing flags, the first shows up as allday true on the second event.
    events.addEvent("b", ten, ten, null, "Call", "b.do", true, false);
    // startHour and endHour are two-digit hours taken from the start and end times, endMin is the
    // end minutes, and the MEETING constant is written in lowercase.
    assertEquals("1 05 03 2026 2 09 10 15 meeting true", xpath(events, "concat(count(date), ' ', "
      + "date/@date, ' ', date/@month, ' ', date/@year, ' ', count(date/event), ' ', "
      + "date/event[1]/@startHour, ' ', date/event[1]/@endHour, ' ', date/event[1]/@endMin, ' ', "
      + "date/event[1]/@type, ' ', date/event[2]/@allday)"));
  }

  @Test
  void calendarsOnAPodDocumentKeepOneDayItemPerDate() throws Exception {
    final Node pod = root("<pod/>");
    final CalendarBuilder first = CalendarBuilder.createCalendar(pod.getOwnerDocument());
    final CalendarBuilder second = CalendarBuilder.createCalendar(pod.getOwnerDocument());
    pod.appendChild(first.getWidgetRootNode());
    pod.appendChild(second.getWidgetRootNode());
    final Date day = new Date(new GregorianCalendar(2024, Calendar.MARCH, 5));
    final RendererConfig style = new RendererConfig(RendererConfig.RendererConfigType.STYLE,
      "event");
    first.addEvent(day, EventBuilder.createEventID("e1"), style);
    second.addEvent(day, EventBuilder.createEventID("e2"), style);
    second.addEvent(day, EventBuilder.createEventID("e3"), style);
    // Each calendar keeps its own DayItem for the shared date. The first calendar has one item
    // with one data entry; the second has one item with two entries, because its repeated date
    // reuses its own DayItem and not the first calendar's.
    assertEquals("1 1 1 2", xpath(pod, "concat(count(*[1]/DayItem), ' ', "
      + "count(*[1]/DayItem/data), ' ', count(*[2]/DayItem), ' ', count(*[2]/DayItem/data))"));
  }

  @Test
  void otherWidgets() throws Exception {
    final AnnouncementsBuilder announcements = AnnouncementsBuilder.newAnnouncements();
    // This four-argument form gives no end time, so no end element is written and the count is 0.
    announcements.addAnnouncement("n1", "Office closed", "2026-12-24", "09:00");
    announcements.setTimeDisplayed(4000);
    assertEquals("4000 n1 Office closed 2026-12-24 0", xpath(announcements,
      "concat(@timeDisplayed, ' ', announcement/@id, ' ', announcement/text, ' ', "
        + "announcement/start/@date, ' ', count(announcement/end))"));

    final BIReportBuilder report = new BIReportBuilder();
    report.setPath("/reports/cases");
    report.setFrameborder(false);
    // setFrameborder(false) is stored as 0, and the report still validates.
    assertEquals("/reports/cases 0", xpath(report, "concat(@path, ' ', @frameborder)"));
    assertTrue(report.validateAgainstSchema());

    final HtmlHeaderBuilder header = HtmlHeaderBuilder.createHeader(2);
    header.addLocalizableHeaderItem("title.key");
    // The header level goes into the level attribute, and the key is wrapped in localizableText
    // with the LOCALIZED_MESSAGE domain.
    assertEquals("2 LOCALIZED_MESSAGE title.key", xpath(header,
      "concat(@level, ' ', localizableText/@domain, ' ', localizableText)"));

    final SpanBuilder span = SpanBuilder.createSpanContainer();
    span.addSpanElement();
    // addSpanElement returns the new span, so text can be set on it; the earlier call without a
    // class adds a plain span first.
    span.addSpanElement("bold").setTextContent("B");
    assertEquals("2 bold B", xpath(span, "concat(count(span), ' ', span[2]/@cssclass, ' ', span[2])"));

    final Document document = XMLParserCache.getDocumentBuilder().newDocument();
    assertEquals("Pods title", xpath(PropertyBuilder.createPropertyResolver(document, "Pods",
      "title"), "concat(@file, ' ', @property)"));

    // a node of another document is adopted into the expandable node's own document
    final Node internal = root("<link pageID='Case.do'/>");
    final ExpandableNodeBuilder expandable = ExpandableNodeBuilder.createLink(2, internal);
    // The level goes into the level attribute, and the foreign link node appears as a link child.
    assertEquals("2 Case.do", xpath(expandable, "concat(@level, ' ', link/@pageID)"));
    final Node sameDocument = document.createElement("link");
    // The three-argument form is given the node's own document. The next check shows the node
    // itself, not a copy, has become the first child of the expandableEntry.
    assertEquals("expandableEntry", ExpandableNodeBuilder.createLink(1, sameDocument, document)
      .getWidgetRootNode().getNodeName());
    assertEquals(sameDocument, sameDocument.getParentNode().getFirstChild());
  }

  @Test
  void xmlBuilderWritesItsDocumentAsTextAndAsABlob() throws Exception {
    // The builder keeps a cursor: createTag opens a child under the cursor and moves into it,
    // addAttribute and addTagData act on the cursor, and closeTag moves back to the parent.
    final XMLBuilder builder = new XMLBuilder("case");
    builder.addAttribute("id", "7");
    builder.createTag("owner");
    builder.addTagData("Ann & Bo");
    builder.closeTag();
    // This second closeTag is called at the root and leaves the cursor on case, which is why
    // status becomes a child of case.
    builder.closeTag();
    builder.createTag("status");
    // getXmlString writes no XML declaration here and escapes the ampersand in text; the variant
    // without a declaration is only checked to begin with the root tag.
    assertEquals("<case id=\"7\"><owner>Ann &amp; Bo</owner><status/></case>",
      builder.getXmlString());
    assertTrue(builder.getXmlStringOmitDeclaration().startsWith("<case id=\"7\">"));
    // The blob holds a Java-serialized Document, read back with ObjectInputStream, whose text
    // keeps the unescaped ampersand.
    try (ObjectInputStream in = new ObjectInputStream(
      new ByteArrayInputStream(builder.getBlob().copyBytes()))) {
      assertEquals("Ann & Bo", ((Document) in.readObject()).getElementsByTagName("owner")
        .item(0).getTextContent());
    }

    // a builder started on an element of an existing document stays below that element
    final Document document = builder.getXmlDocument();
    // The inner builder writes into the outer builder's document, so the final check reads both
    // new tags from that same document.
    final XMLBuilder inner = new XMLBuilder(document, "owner");
    inner.createTag("phone");
    inner.closeTag();
    // This second closeTag stops at owner instead of moving on to case, so email lands beside
    // phone.
    inner.closeTag();
    inner.createTag("email");
    assertEquals("<owner>Ann &amp; Bo<phone/><email/></owner>",
      XMLBuilder.getXmlString(document.getElementsByTagName("owner").item(0)));
  }
}
