/*
 * Builds lists with the list builders, then reads each document back through TestXml.xpath and
 * compares one concatenated string per group of facts, so a single assertion checks several nodes
 * at once. Each test makes its own builders and shares no state. The entry calls take the column
 * first and the row second: addEntry(3, 1, ...) lands in tbody/row[1]/entry[3], and a missing
 * column 3 is the error reported for addEntry(3, 1, "x").
 */
package norvora.cefwidgets.docbuilder.impl;

import static norvora.cefwidgets.TestXml.xpath;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.cefwidgets.docbuilder.impl.helper.impl.DocBuilderHelperFactory;
import norvora.cefwidgets.utilities.impl.RendererConfig;
import norvora.message.IMAGEPANELBUILDER;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.LocalisableString;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.Money;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Node;

/**
 * Lists with titles, rows and every kind of entry; pod lists, multi-lists and the entry
 * helpers; the errors for a missing column, row or cell.
 */
class ListBuildersTest {

  @Test
  void listHoldsTitlesRowsAndEveryKindOfEntry() throws Exception {
    final ListBuilder list = ListBuilder.createList(3);
    list.setListTitle("Payments");
    list.addColumnTitles();
    list.addColumnTitle(1, "Who");
    list.addColumnTitle(2, new LocalisableString(IMAGEPANELBUILDER.INF_CCV_VIEWER));
    list.setColumnWidth(3, 20);
    // Rows must exist before entries are added; on a list with no rows, addEntry fails with "The
    // list has no row 1.".
    list.addRows(3);
    list.addEntry(1, 1, "Ann");
    list.addEntry(2, 1, new LocalisableString(IMAGEPANELBUILDER.INF_CCV_VIEWER));
    list.addEntry(3, 1, new Money(12.5));
    // The date and the date-time share this calendar, so their texts differ only in the time: the
    // Date is written at midnight and the DateTime keeps 14:30.
    final GregorianCalendar day = new GregorianCalendar(2026, Calendar.MARCH, 5, 14, 30);
    list.addEntry(1, 2, new Date(day));
    list.addEntry(2, 2, new DateTime(day));
    list.addEntry(3, 2, DocBuilderHelperFactory.getCodeTableItemEntry("OPEN", "STATUS"));
    list.addEntry(1, 3, ImageBuilder.createImage("a.png"),
      new RendererConfig(RendererConfig.RendererConfigType.STYLE, "image"));
    list.addEntry(2, 3, list.getWidgetDocument().createElement("custom"));
    final String id = list.addEntry(3, 3, "Bob",
      DocBuilderHelperFactory.getEntryOptions("strong", true));
    // Writing to cell (3, 3) a second time replaces its text, Bob becoming Cy, but keeps the
    // strong css class and the ID returned by the first call, as the assertions on that cell
    // check.
    list.addEntry(3, 3, "Cy");

    final Node root = list.getWidgetRootNode();
    // The width 20 given for column 3 is written as "20%" in colspec[3]/@colwidth, and the
    // localised title resolves to its catalog text.
    assertEquals("Payments Who Open the viewer 20%", xpath(root, "concat(title/data, ' ', "
      + "thead/row/entry[1]/data, ' ', thead/row/entry[2]/data, ' ', colspec[3]/@colwidth)"));
    // Row css classes alternate odd, even, odd; the doubled spaces in the expected string come
    // from the separators joining the attribute values.
    assertEquals("odd  even  odd ", xpath(root, "concat(tbody/row[1]/@cssClasses, ' ', "
      + "tbody/row[2]/@cssClasses, ' ', tbody/row[3]/@cssClasses)"));
    assertEquals("Ann|LOCALIZED_MESSAGE|NORVORA_AMOUNT 12.5", xpath(root, "concat("
      + "tbody/row[1]/entry[1]/data, '|', tbody/row[1]/entry[2]/data/@domain, '|', "
      + "tbody/row[1]/entry[3]/data/@domain, ' ', tbody/row[1]/entry[3]/data)"));
    assertEquals("SVR_DATE 2026-03-05T00:00:00|SVR_DATETIME 2026-03-05T14:30:00|STATUS OPEN",
      xpath(root, "concat(tbody/row[2]/entry[1]/data/@domain, ' ', tbody/row[2]/entry[1]/data, "
        + "'|', tbody/row[2]/entry[2]/data/@domain, ' ', tbody/row[2]/entry[2]/data, '|', "
        + "tbody/row[2]/entry[3]/data/@domain, ' ', tbody/row[2]/entry[3]/data)"));
    assertEquals("image a.png|custom|Cy strong", xpath(root, "concat("
      + "tbody/row[3]/entry[1]/data/@style, ' ', tbody/row[3]/entry[1]/data/image/@image, '|', "
      + "name(tbody/row[3]/entry[2]/*), '|', tbody/row[3]/entry[3]/data, ' ', "
      + "tbody/row[3]/entry[3]/@cssClasses)"));
    assertEquals(id, xpath(root, "tbody/row[3]/entry[3]/@id"));
    assertTrue(list.validateAgainstSchema());
  }

  @Test
  void listRejectsAMissingColumnRowOrCell() {
    final ListBuilder list = ListBuilder.createList(2);
    // The error texts are the LISTBUILDER catalog messages with their placeholders filled, so the
    // expected strings change if the catalog changes.
    assertEquals("The list has no row 1.", assertThrows(AppRuntimeException.class,
      () -> list.addEntry(1, 1, "x")).getMessage());
    list.addRow();
    assertEquals("The list has no column 3.", assertThrows(AppRuntimeException.class,
      () -> list.addEntry(3, 1, "x")).getMessage());
    assertEquals("Cannot add a title to column 3: the list has no such column.",
      assertThrows(AppRuntimeException.class, () -> list.addColumnTitle(3, "x")).getMessage());
    // The column count is checked when the list is created, so zero columns fails before any row
    // exists.
    assertEquals("A list needs at least one column.", assertThrows(AppRuntimeException.class,
      () -> ListBuilder.createList(0)).getMessage());
  }

  @Test
  void listsLeaveTheListsNestedInTheirEntriesAlone() throws Exception {
    final RendererConfig style = new RendererConfig(RendererConfig.RendererConfigType.STYLE, "l");
    final ListBuilder inner = ListBuilder.createList(2);
    inner.setListTitle("Inner");
    inner.addColumnTitle(1, "In");
    inner.addRow();
    final ListBuilder outer = ListBuilder.createList(3);
    outer.addRows(2);
    // Nesting happens before the outer title and column title are set, which checks that these
    // calls change only the outer list's own title and thead and not the inner list's.
    outer.addEntry(2, 1, inner, style);
    outer.setListTitle("Outer");
    outer.addColumnTitle(1, "Who");
    // The row added after nesting still gets one entry per outer column, 3, whatever columns the
    // nested list has.
    outer.addRow();
    assertEquals("Outer Who 3|Inner In", xpath(outer.getWidgetRootNode(), "concat(title/data, ' ', "
      + "thead/row/entry[1]/data, ' ', count(tbody/row[3]/entry), '|', "
      + "tbody/row[1]/entry[2]/data/*/title/data, ' ', "
      + "tbody/row[1]/entry[2]/data/*/thead/row/entry[1]/data)"));
    // Column 4 is out of range because only the outer list's three columns count.
    assertThrows(AppRuntimeException.class, () -> outer.setColumnWidth(4, 10));

    final PodListBuilder innerPods = PodListBuilder.createList(1);
    innerPods.addRow();
    innerPods.addRowActionItem(1, LinkBuilder.createLink("Inner", "I.do",
      innerPods.getWidgetDocument()));
    final PodListBuilder pods = PodListBuilder.createList(1);
    pods.addRow();
    pods.addEntry(1, 1, innerPods, style);
    pods.addRowActionItem(1, LinkBuilder.createLink("Outer", "O.do", pods.getWidgetDocument()));
    // Each row action stays with its own list: the outer link sits in the outer row's actions, and
    // the inner link stays inside the nested entry.
    assertEquals("Outer|Inner", xpath(pods.getWidgetRootNode(),
      "concat(tbody/row/actions//link, '|', tbody/row/entry//actions//link)"));
  }

  @Test
  void podListsAndMultiListsExtendTheList() throws Exception {
    final PodListBuilder podList = PodListBuilder.createList(1);
    podList.setId("cases");
    podList.setMinListSize(5);
    podList.addListSizeManipulator("pod1");
    // The true flag adds the blocked class after the odd/even class, giving "odd blocked late";
    // the first argument becomes the row's actionID.
    podList.addRow("view", true, "late");
    podList.addEntry(1, 1, "Case 1");
    podList.addRowActionItem(1, LinkBuilder.createLink("Open", "Case.do",
      podList.getWidgetDocument()));
    final Node root = podList.getWidgetRootNode();
    assertEquals("cases 5 true pod1 view|odd blocked late|Open", xpath(root, "concat("
      + "@podTableID, ' ', @minListSize, ' ', @list-sizer, ' ', @podId, ' ', "
      + "tbody/row/@actionID, '|', tbody/row/@cssClasses, '|', tbody/row/actions//link)"));
    assertTrue(podList.validateAgainstSchema());

    final MultiListBuilder lists = MultiListBuilder.createMultiList();
    lists.addList(ListBuilder.createList(1).getWidgetRootNode());
    lists.addList(podList.getWidgetRootNode());
    assertEquals("2", xpath(lists.getWidgetRootNode(), "count(list)"));

    // Only the order of the two helper dates is checked, so the test does not depend on the day it
    // runs.
    assertTrue(DocBuilderHelperFactory.getPreMonthStartDate().getCalendar()
      .before(DocBuilderHelperFactory.getNextMonthEndDate().getCalendar()));
  }
}
