package norvora.message;

import norvora.util.message.CatEntry;

/**
 * Messages of the pod container.
 */
public final class PODCONTAINER {

  /** Message text: Loading the pod container of page: */
  public static final CatEntry DEBUG_PRINT_PAGE_ID =
      new CatEntry("Loading the pod container of page: ");

  /** Message text: Pod container XML: */
  public static final CatEntry DEBUG_PRINT_PAGEXML =
      new CatEntry("Pod container XML: ");

  /** Message text: No pod loader class is bound to pod {0}. */
  public static final CatEntry ERR_CANNOT_FIND_PODLOADER_CLASS =
      new CatEntry("No pod loader class is bound to pod {0}.");

  /** Message text: The page configuration is not well-formed XML. */
  public static final CatEntry ERR_FAILED_PAGECONFIG_LOAD =
      new CatEntry("The page configuration is not well-formed XML.");

  /** Message text: The page configuration could not be read. */
  public static final CatEntry ERR_FAILED_PAGECONFIG_READ =
      new CatEntry("The page configuration could not be read.");

  /** Message text: There is no place at column {0}, row {1} of the pod container. */
  public static final CatEntry ERR_INVALID_POD_CONTAINER_COORDINATES =
      new CatEntry("There is no place at column {0}, row {1} of the pod container.");

  /** Message text: Pod {0} cannot go to column {1}, row {2}: pod {3} is there. */
  public static final CatEntry ERR_UNAVAILABLE_POD_CONTAINER_COORDINATES =
      new CatEntry("Pod {0} cannot go to column {1}, row {2}: pod {3} is there.");

  /** Message text: No pod node was supplied for pod {0}. */
  public static final CatEntry ERR_NO_POD_DETAILS_SUPPLIED =
      new CatEntry("No pod node was supplied for pod {0}.");

  /** Message text: No page configuration exists for page {0}. */
  public static final CatEntry ERR_PAGECONFIG_RECORD_DOES_NOT_EXIST =
      new CatEntry("No page configuration exists for page {0}.");

  /** Message text: Pod {0} cannot be shown: the context it needs is missing. */
  public static final CatEntry ERR_POD_CONTEXT_INCOMPLETE =
      new CatEntry("Pod {0} cannot be shown: the context it needs is missing.");

  /** Message text: Pod {0} could not be loaded. */
  public static final CatEntry ERR_POD_INVOCATION_FAILED =
      new CatEntry("Pod {0} could not be loaded.");

  /** Message text: No user page configuration exists for page {0}. */
  public static final CatEntry ERR_USERPAGECONFIG_RECORD_DOES_NOT_EXIST =
      new CatEntry("No user page configuration exists for page {0}.");

  private PODCONTAINER() {
  }
}
