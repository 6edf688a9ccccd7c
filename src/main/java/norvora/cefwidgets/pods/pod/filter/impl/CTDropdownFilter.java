package norvora.cefwidgets.pods.pod.filter.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.ArrayList;

import org.w3c.dom.Document;

/**
 * The CTDropdownFilter creates a filter widget comprising a standard dropdown list with the single
 * selection being set according to the supplied selection 
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public final class CTDropdownFilter extends CodetableFilter {
  /**
   * CTDropdownFilter constructor that accepts the assessment document, id, codetable domain, codetable name and selections
   * @param workingDoc the pod container document
   * @param id ID of the filter
   * @param codetableDomain domain of the codetable
   * @param codetableName name of codetable
   * @param selection string value to be pre-selected
   * @param numColumns number of columns in which to display the selectable options
   * @param label label for the dropdown field as shown to the user
   */
  public CTDropdownFilter(Document workingDoc, String id, String codetableDomain, String codetableName, String selection, int numColumns, String label) {
    // This is a single-choice filter with display type "dropdown". The String selection picks the
    // base constructor that adds one selection, and null options load every enabled code of the
    // named codetable.
    super(workingDoc, id, codetableDomain, codetableName, null, selection, numColumns, false, "dropdown", label);
  }

  /**
   * CTDropdownFilter constructor that accepts the assessment document, id, codetable domain, codetable name and selections
   * @param workingDoc the pod container document
   * @param id ID of the filter
   * @param codetableDomain domain of the codetable
   * @param codetableName name of codetable
   * @param options list of codes which can be shown as selectable options
   * @param selection string value to be pre-selected
   * @param numColumns number of columns in which to display the selectable options
   * @param label label for the dropdown field as shown to the user
   */
  public CTDropdownFilter(Document workingDoc, String id, String codetableDomain, String codetableName, ArrayList<String> options, String selection, int numColumns, String label) {
    // A null options list still falls back to the full codetable, so passing null here behaves
    // like the other constructor.
    super(workingDoc, id, codetableDomain, codetableName, options, selection, numColumns, false, "dropdown", label);
  }
  
}
