/*
 * Holds one pod's identifier, its column and row position, and a deep copy of its configuration
 * XML node, all fixed when the object is constructed.
 */
package norvora.cefwidgets.pods.podContainer.impl;

import org.w3c.dom.Node;

public class PodConfiguration {

  private final String podID;
  private final Integer col;
  private final Integer row;
  private final Node configNode;

  public PodConfiguration(String podID, Integer col, Integer row, Node configNode){
    this.podID = podID;
    this.col = col;
    this.row = row;
    // The node is deep-cloned so that later edits to the caller's DOM do not change this
    // configuration; a null node is kept as null.
    if (configNode != null ) {
      this.configNode = configNode.cloneNode(true);
    }else{
      this.configNode = null;
    }
  }

  public final String getPodID() {
    return podID;
  }

  public Integer getCol() {
    return col;
  }

  public Integer getRow() {
    return row;
  }

  public Node getConfigNode() {
    return configNode;
  }


}
