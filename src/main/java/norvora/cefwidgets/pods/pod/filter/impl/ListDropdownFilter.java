package norvora.cefwidgets.pods.pod.filter.impl;

import norvora.cefwidgets.docbuilder.impl.ChoiceBuilder;
import norvora.cefwidgets.utilities.impl.RendererConfig;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.HashMap;

import org.w3c.dom.Document;

/**
 * The ListDropdownFilter creates a filter widget comprising a standard HTML dropdown list with the option 
 * being selected according to the supplied selection string
 * <BR>
 * sample XML:<BR>
 * &lt;pod-setting id=&quot;&quot; type=&quot;filter&quot;&gt;<BR>
 * &nbsp;&lt;data&gt;<BR>
 * &nbsp;&nbsp;&lt;div class=&quot;row filter-single-choice filter-content CTCHOICE-Filter&quot;&gt;<BR>
 * &nbsp;&nbsp;&nbsp;&lt;div data-widget=&quot;list&quot; class=&quot;field&quot;&gt;<BR>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;label for=&quot;CTCHOICE-values&quot; id=&quot;CTCHOICE-label&quot;&gt;Selection&lt;/label&gt;<BR>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;select id=&quot;CTCHOICE-values&quot; data-widgetNumCols=&quot;1&quot; class=&quot;values&quot; onchange=&quot;triggerPodConfigurationJson(CTCHOICE)&quot;&gt;<BR>
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&lt;option value=&quot;2&quot;&gt;Two&lt;/option&gt;<BR>
 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&lt;option value=&quot;1&quot; selected=&quot;selected&quot;&gt;One&lt;/option&gt;<BR>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;/select&gt;<BR>
 * &nbsp;&nbsp;&nbsp;&lt;/div&gt;<BR>
 * &nbsp;&nbsp;&lt;/div&gt;<BR>
 * &nbsp;&lt;/data&gt;<BR>
 * &lt;/pod-setting&gt;<BR>
 * 
 * <BR>
 * 
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public final class ListDropdownFilter extends PodFilter {
  
  /**
   * ListDropdownFilter constructor that accepts the assessment document, id, options and selection
   * @param workingDoc the pod container document
   * @param id ID of the filter
   * @param domainValues map of options where the key is the numeric value and the entry is a string describing that number
   * @param selection value of the item to be pre-selected
   * @param label label for the dropdown field as shown to the user
   */
  public ListDropdownFilter(Document workingDoc, String id, HashMap<String, String> domainValues, String selection, String label) {
    // This uses the same CT_CHOICE domain renderer as the codetable filters, even though the
    // values come from a map rather than a codetable.
    super(id, workingDoc,new RendererConfig(RendererConfig.RendererConfigType.DOMAIN, "CT_CHOICE"));
    
    // Map keys are the option values and map entries are their descriptions. A HashMap has no
    // defined iteration order, so this class does not fix the order of the options.
    ChoiceBuilder choiceBuilder = ChoiceBuilder.newInstance(domainValues, workingDoc);
    choiceBuilder.setDisplayType("listdropdown");
    
    choiceBuilder.addSelection(selection);
    // Label and content can be added in either order: the label is an attribute on pod-setting,
    // while the content is a child of its data node.
    addFilterLabel(label);
    addFilter(choiceBuilder.getWidgetRootNode());
    
  }
}
