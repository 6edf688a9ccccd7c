package norvora.cefwidgets.pods.pod.filter.impl;

import norvora.cefwidgets.utilities.impl.RendererConfig;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class should always be extended by all other Filters as it provides
 * the basic methods to work with Filters, while the actual types (such as CodeTable) differ
 * from one type to another and so require their own class
 * This super class also encapsulates the creation of the various nodes required for a 
 * filter to work on the screen, though only one constructor is available as to create
 * a new node, data about the filter is required such as its ID. At this point it does
 * not display the radio button etc required, this requires another step.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public class PodFilter {
  /**
   * All filters belong to the pod-setting element with the value "filter"
   */
  private Node podSettingNode;
  
  /**
   * This builds pod-setting with filter-id and type="filter", plus one child data element. The
   * data element must stay the first child, because addFilter finds it with getFirstChild.
   */
  public PodFilter(String id, Document workingDocument, RendererConfig rendererConfig) {
    this.podSettingNode = workingDocument.createElement("pod-setting");
    ((Element) this.podSettingNode).setAttribute("filter-id", id);
    ((Element) this.podSettingNode).setAttribute("type", "filter");
    
    Element node = workingDocument.createElement("data");
    // The renderer type is used as the attribute name and the renderer name as its value.
    node.setAttribute(rendererConfig.getType(), rendererConfig.getName());
    this.podSettingNode.appendChild(node);
    
  }
  
  /**
   * Sets the filter content of the data node, replacing any existing content
   * @param choicesNode node to be added as a filter setting
   */
  public final void addFilter(Node choicesNode){
    
    // The existing class value is kept after the prefix. With no class attribute, DOM getAttribute
    // returns an empty string, giving "filter-content " with a trailing space.
    String classes = "filter-content " + ((Element) choicesNode).getAttribute("class");
    
    ((Element) choicesNode).setAttribute("class", classes);
    
    Node data = this.podSettingNode.getFirstChild();

    // Only the first child is swapped, so after each call the data node still holds one widget,
    // provided it held at most one before.
    if(data.getChildNodes().getLength() != 0){
      Node oldSettings = data.getChildNodes().item(0);
      data.replaceChild(choicesNode, oldSettings);
    }
    else
      data.appendChild(choicesNode);

  }
  
  /**
   * Adds a filter label string to the current filter node
   * @param label label to be added as the filter label
   */
  public final void addFilterLabel(String label) {
    ((Element) this.getPodSettingNode()).setAttribute("label", label);
  }
  
  /**
   * Sets a space separated list of CSS classes on the filter, replacing any existing ones
   * @param cssClasses the set of values required to style this filter
   */
  public final void addCSSClasses(String cssClasses) {
    ((Element) this.getPodSettingNode()).setAttribute("cssClasses", cssClasses);
  }
  
  /**
   * for use by sub-classes to construct the body of the filter
   * @return the pod-setting node that contains all data on this filter
   */
  public final Node getPodSettingNode(){
    return podSettingNode;
  }

  /**
   * static  method used to convert filter settings back out from the actual XML document into a 
   * simple ArrayList. In some cases this will be required, in others the XML itself will be used.
   * @param podSettings the pod-setting node from the pod container document
   * @return all values held for the filter
   */
  public static ArrayList<String> convertSelectionsNodeToArrayList(Node podSettings) {
    // This never returns null: a null node gives an empty list.
    ArrayList<String> selections = new ArrayList<String>();
    
    if (podSettings != null) {
      // getElementsByTagName searches all descendants, so value elements at any depth are
      // collected, in document order.
      NodeList values = ((Element)podSettings).getElementsByTagName("value");
      
      for (int i=0; i < values.getLength(); i++) {
        selections.add(values.item(i).getTextContent());
      }
    }
    
    return selections;
  }
}
