package norvora.cefwidgets.pods.pod.impl;

/**
 * The interface class from which all PodFactories are extended
 *
 */
public interface PodFactory {
  /**
   * Retrieve a Pod object from an existing pod ID and page ID
   * @param pageID the page ID
   * @param podID the pod's ID
   * @return the Pod object
   */
  public Pod retrievePod(String pageID, String podID);
}
