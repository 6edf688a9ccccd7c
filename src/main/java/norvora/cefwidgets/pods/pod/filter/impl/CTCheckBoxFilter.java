package norvora.cefwidgets.pods.pod.filter.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.ArrayList;

import org.w3c.dom.Document;

/**
 * The CTCheckBoxFilter creates a filter widget comprising a series of checkboxes with each checkbox
 * select state being set according to the supplied selections or non-selections list
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public final class CTCheckBoxFilter extends CodetableFilter {
  /**
   * CTCheckBoxFilter constructor that accepts the assessment document, id, codetable domain
   * @param workingDoc the pod container document
   * @param id ID of the filter
   * @param codetableDomain domain of the codetable
   * @param codetableName name of codetable
   * @param selections list of codes to be shown as selected (checked)
   * @param numColumns number of columns in which to display the checkboxes
   * @param label label for the set of checkboxes as shown to the user
   */
  public CTCheckBoxFilter(Document workingDoc, String id, String codetableDomain, String codetableName, ArrayList<String> selections, int numColumns, String label) {
    // Null options make the base class offer every enabled code of the named codetable. True
    // selects multi-choice, and the null display type is passed on to the choice builder as is.
    super(workingDoc, id, codetableDomain, codetableName, null, selections, numColumns, true, null, label);
  }

  /**
   * CTCheckBoxFilter constructor that accepts the assessment document, id, codetable domain
   * @param workingDoc the pod container document
   * @param id ID of the filter
   * @param codetableDomain domain of the codetable
   * @param codetableName name of codetable
   * @param options list of codes which can be shown as selectable options
   * @param selections list of codes to be shown as selected (checked) (if empty, no selections are made)
   * @param numColumns  number of columns in which to display the checkboxes
   * @param label label for the set of checkboxes as shown to the user
   */
  public CTCheckBoxFilter(Document workingDoc, String id, String codetableDomain, String codetableName, ArrayList<String> options, ArrayList<String> selections, int numColumns, String label) {
    // Same as the constructor above, but the checkboxes are limited to the given codes. A null
    // list still falls back to the full codetable.
    super(workingDoc, id, codetableDomain, codetableName, options, selections, numColumns, true, null, label);
  }
}
