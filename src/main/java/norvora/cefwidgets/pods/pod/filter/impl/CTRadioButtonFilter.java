package norvora.cefwidgets.pods.pod.filter.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.ArrayList;

import org.w3c.dom.Document;

/**
 * The CTRadioButtonFilter creates a filter widget comprising a series of radio buttons with one option 
 * being selected according to the supplied selections list
 * <P>
 * sample XML:<BR>
 * &lt;pod-setting id=&quot;&quot; type=&quot;filter&quot;&gt;<BR>
 * &nbsp;&lt;data&gt;<BR>
 * &nbsp;&nbsp;&lt;div class=&quot;row filter-content <BR>
 * CT_CHOICE-Filter filter-single-choice label-filter&quot;&gt;<BR>
 * &nbsp;&nbsp;&nbsp;&lt;div data-widget=&quot;chosen&quot; class=&quot;field&quot;&gt;<BR>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;label id=&quot;typeInd-label&quot; for=&quot;typeInd-values&quot;&gt;Filter Label&lt;/label&gt;<BR>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;ul id=&quot;typeInd-values&quot; data-widgetNumCols=&quot;1&quot; class=&quot;values&quot;&gt;<BR>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;/ul&gt;<BR>
 * &nbsp;&nbsp;&nbsp;&lt;/div&gt;<BR>
 * &nbsp;&nbsp;&lt;/div&gt;<BR>
 * &nbsp;&lt;/data&gt;<BR>
 * &lt;/pod-setting&gt;<BR>
 * 
 * <BR>
 *
 */

@AccessLevel(AccessLevelType.EXTERNAL)
public final class CTRadioButtonFilter extends CodetableFilter {
  
  /**
   * CTRadioButtonFilter constructor that accepts the assessment document, id, codetable domain,
   *    codetable name and selections
   * @param workingDoc the pod container document
   * @param id ID of the filter
   * @param codetableDomain domain of the codetable
   * @param codetableName name of codetable
   * @param selection string value to be pre-selected
   * @param numColumns number of columns in which to display the radio buttons
   * @param label label for the set of radio buttons as shown to the user
   */
  public CTRadioButtonFilter(Document workingDoc, String id, String codetableDomain, String codetableName, String selection, int numColumns, String label) {
    // This is a single-choice filter with display type "radio-button". Null options mean every
    // enabled code of the named codetable is offered, read in the program locale.
    super(workingDoc, id, codetableDomain, codetableName, null, selection, numColumns, false, "radio-button", label);
  }

  /**
   * CTRadioButtonFilter constructor that accepts the assessment document, id, codetable domain, 
   * codetable name and selections
   * @param workingDoc  the pod container document
   * @param id ID of the filter
   * @param codetableDomain domain of the codetable
   * @param codetableName name of codetable
   * @param options list of codes which can be shown as selectable options
   * @param selection string value to be pre-selected
   * @param numColumns number of columns in which to display the radio buttons
   * @param label label for the set of radio buttons as shown to the user
   */
  public CTRadioButtonFilter(Document workingDoc, String id, String codetableDomain, String codetableName, ArrayList<String> options, String selection, int numColumns, String label) {
    // Explicit options limit which radio buttons are shown. numColumns goes to the choice builder
    // as the number of display columns, which the sample XML shows as the data-widgetNumCols
    // attribute.
    super(workingDoc, id, codetableDomain, codetableName, options, selection, numColumns, false, "radio-button", label);
  }
}
