package norvora.cefwidgets.pods.pod.impl;

import org.w3c.dom.Node;

/**
 *  All the constant data that stays the same for a pod regardless of type, for example the 
 *  pod ID, page ID etc
 *
 */

public abstract class Pod implements PodIF {
  
  /**
   *  The ID of the page in which the pod can be found
   */
  private String pageID;
  /**
   * The ID of the specific POD being worked on
   */
  private String podID;
  /**
   * The root XML node at which the configuration for this POD can be found
   */
  private Node podConfigNode;
  
  /**
   * The config node is not set here. It stays null until setPodConfigNode is called, so
   * getPodConfigNode can return null.
   */
  public Pod(String pageID, String podID) {
    this.pageID = pageID;
    this.podID = podID;
  }

  /**
   * Used to obtain the pageID in which this POD can be found
   * @return pageID ID of the page
   */
  @Override
  public String getPageID() {
    return pageID;
  }
  
  /**
   * Used to obtain the podID for this POD
   * @return podID ID of this POD
   */
  @Override
  public String getPodID() {
    return podID;
  }
  
  /**
   * Used to obtain the podConfigNode for the POD
   */
  @Override
  public Node getPodConfigNode() {
    return podConfigNode;
  }
  
  /**
   * Used to set the podConfigNode for the POD
   * @param podConfigNode the specified config node
   */
  @Override
  public void setPodConfigNode(Node podConfigNode) {
    this.podConfigNode = podConfigNode;
  }
}
