/*
 * Checks the four pod filter kinds: FilterStatus items are added through CodeTableAdmin, each
 * filter is built on one fresh DOM document, and its pod-setting node is read with XPath. A saved
 * selections element is then turned back into a list. The code-table items must be added before
 * any filter reads FilterStatus. Each concat joins several XPath values with spaces, so one string
 * checks several attributes at once.
 */
package norvora.cefwidgets.pods.pod;

import static norvora.cefwidgets.TestXml.xpath;
import static org.junit.jupiter.api.Assertions.assertEquals;

import norvora.cefwidgets.docbuilder.impl.WidgetDocumentBuilder;
import norvora.cefwidgets.pods.pod.filter.impl.CTCheckBoxFilter;
import norvora.cefwidgets.pods.pod.filter.impl.CTDropdownFilter;
import norvora.cefwidgets.pods.pod.filter.impl.CTRadioButtonFilter;
import norvora.cefwidgets.pods.pod.filter.impl.CodetableFilter;
import norvora.cefwidgets.pods.pod.filter.impl.ListDropdownFilter;
import norvora.cefwidgets.pods.pod.filter.impl.PodFilter;
import norvora.util.administration.fact.CodeTableAdminFactory;
import norvora.util.administration.intf.CodeTableAdmin;
import norvora.util.resources.XMLParserCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * The pod filters, their options from a code table or a list, and reading the selections
 * back.
 */
class PodFiltersTest {

  @Test
  void filtersOfferTheirOptionsAndSelections() throws Exception {
    final CodeTableAdmin codeTables = CodeTableAdminFactory.newInstance();
    codeTables.addItem("FilterStatus", "OPEN", "Open");
    codeTables.addItem("FilterStatus", "CLOSED", "Closed");
    // The list holds the codes, not the descriptions, in the order the items were added.
    assertEquals(List.of("OPEN", "CLOSED"),
      CodetableFilter.getOptionsListFromCodetable("FilterStatus"));
    final Document document = XMLParserCache.getDocumentBuilder().newDocument();

    // Both codes are passed in the list, and the check below expects the choice type multiple with
    // both codes among the selections (count 2).
    final Node checkBoxes = new CTCheckBoxFilter(document, "status", "STATUS", "FilterStatus",
      new ArrayList<>(List.of("OPEN", "CLOSED")), 2, "Status").getPodSettingNode();
    assertEquals("status filter Status", xpath(checkBoxes,
      "concat(@filter-id, ' ', @type, ' ', @label)"));
    assertEquals("CT_CHOICE multiple 2", xpath(checkBoxes,
      "concat(data/@domain, ' ', data/choice/@type, ' ', count(data//selections//value))"));

    // With CLOSED alone in the list and CLOSED as the extra value, the filter is expected to be a
    // single-choice dropdown with exactly one option value.
    final Node dropdown = new CTDropdownFilter(document, "s", "STATUS", "FilterStatus",
      new ArrayList<>(List.of("CLOSED")), "CLOSED", 1, "Status").getPodSettingNode();
    assertEquals("dropdown single 1",
      xpath(dropdown, "concat(data/choice/@display-type, ' ', data/choice/@type, ' ', "
        + "count(data//options//value))"));

    final Node radio = new CTRadioButtonFilter(document, "r", "STATUS", "FilterStatus", "OPEN",
      2, "Status").getPodSettingNode();
    assertEquals("radio-button OPEN", xpath(radio,
      "concat(data/choice/@display-type, ' ', data//selections//value)"));

    // The map goes from value to title: key 10 with title Ten becomes an option titled Ten, and
    // passing 10 makes 10 the selection.
    final HashMap<String, String> values = new HashMap<>();
    values.put("10", "Ten");
    final Node list = new ListDropdownFilter(document, "l", values, "10", "Size")
      .getPodSettingNode();
    assertEquals("listdropdown Ten 10", xpath(list,
      "concat(data/choice/@display-type, ' ', data//options//value/@title, ' ', "
        + "data//selections//value)"));
    // The selections are read back in document order, OPEN then CLOSED.
    final Document saved = WidgetDocumentBuilder.parseXMLStringToDocument("<pod-setting "
      + "type='filter'><selections><value>OPEN</value><value>CLOSED</value></selections>"
      + "</pod-setting>");
    assertEquals(List.of("OPEN", "CLOSED"),
      PodFilter.convertSelectionsNodeToArrayList(saved.getDocumentElement()));
    // A null node yields an empty list, not an exception.
    assertEquals(List.of(), PodFilter.convertSelectionsNodeToArrayList(null));
  }
}
