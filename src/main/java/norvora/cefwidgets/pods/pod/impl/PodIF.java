package norvora.cefwidgets.pods.pod.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * The interface from which standard POD classes are extended from
 *
 */
public interface PodIF {
  
  /**
   * Used to obtain the pageID in which this POD can be found
   * @return pageID the page on which the POD can be found
   */
  public String getPageID();
  
  /**
   * Used to obtain the podID for this POD
   * @return podID ID of the POD
   */
  public String getPodID();
  
  /**
   * Used to obtain the podConfigNode for the POD
   * @return podConfigNode the config node for the POD
   */
  public Node getPodConfigNode();
  
  /**
   * Used to set the podConfigNode for the POD
   * @param podConfigNode the specified config node
   */
  public void setPodConfigNode(Node podConfigNode);
  
  /**
   * Used to update the entire user's configuration record for this POD
   * @param  podContainerDoc the full pod-container-user-settings XML file
   */
  public void updateContainerSettings(Document podContainerDoc);
}
