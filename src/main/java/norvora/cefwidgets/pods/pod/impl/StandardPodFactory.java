package norvora.cefwidgets.pods.pod.impl;

/**
 * A standard factory instance which creates standard Pod objects, not a more explicitly labeled one
 */
public class StandardPodFactory implements PodFactory {

  /**
   * Creates a new StandardPodFactory, for use by calling programs
   * @return new PodFactory which retrieves StandardPod objects
   */
  public static StandardPodFactory newInstance() {
    return new StandardPodFactory();
  }
  
  /**
   * Implemented from the PodFactory
   */
  @Override
  public Pod retrievePod(String pageID, String podID) {
    // Every call builds a new StandardPod, which reads the user's saved settings again; nothing is
    // cached.
    return StandardPod.retrievePod(pageID, podID);
  }
}
