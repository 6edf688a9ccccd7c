package norvora.message;

import norvora.util.message.CatEntry;

/**
 * Messages of the pod container.
 */
public final class PODCONTAINER {

  /** Loading the pod container of page:  */
  public static final CatEntry DEBUG_PRINT_PAGE_ID =
      new CatEntry("DEBUG_PRINT_PAGE_ID", "Loading the pod container of page: ");

  /** Pod container XML:  */
  public static final CatEntry DEBUG_PRINT_PAGEXML =
      new CatEntry("DEBUG_PRINT_PAGEXML", "Pod container XML: ");

  /** No pod loader class is bound to pod {0}. */
  public static final CatEntry ERR_CANNOT_FIND_PODLOADER_CLASS =
      new CatEntry("ERR_CANNOT_FIND_PODLOADER_CLASS", "No pod loader class is bound to pod {0}.");

  /** The page configuration is not well-formed XML. */
  public static final CatEntry ERR_FAILED_PAGECONFIG_LOAD =
      new CatEntry("ERR_FAILED_PAGECONFIG_LOAD", "The page configuration is not well-formed XML.");

  /** The page configuration could not be read. */
  public static final CatEntry ERR_FAILED_PAGECONFIG_READ =
      new CatEntry("ERR_FAILED_PAGECONFIG_READ", "The page configuration could not be read.");

  /** There is no place at column {0}, row {1} of the pod container. */
  public static final CatEntry ERR_INVALID_POD_CONTAINER_COORDINATES =
      new CatEntry("ERR_INVALID_POD_CONTAINER_COORDINATES", "There is no place at column {0}, row {1} of the pod container.");

  /** Pod {0} cannot go to column {1}, row {2}: pod {3} is there. */
  public static final CatEntry ERR_UNAVAILABLE_POD_CONTAINER_COORDINATES =
      new CatEntry("ERR_UNAVAILABLE_POD_CONTAINER_COORDINATES", "Pod {0} cannot go to column {1}, row {2}: pod {3} is there.");

  /** No pod node was supplied for pod {0}. */
  public static final CatEntry ERR_NO_POD_DETAILS_SUPPLIED =
      new CatEntry("ERR_NO_POD_DETAILS_SUPPLIED", "No pod node was supplied for pod {0}.");

  /** No page configuration exists for page {0}. */
  public static final CatEntry ERR_PAGECONFIG_RECORD_DOES_NOT_EXIST =
      new CatEntry("ERR_PAGECONFIG_RECORD_DOES_NOT_EXIST", "No page configuration exists for page {0}.");

  /** Pod {0} cannot be shown: the context it needs is missing. */
  public static final CatEntry ERR_POD_CONTEXT_INCOMPLETE =
      new CatEntry("ERR_POD_CONTEXT_INCOMPLETE", "Pod {0} cannot be shown: the context it needs is missing.");

  /** Pod {0} could not be loaded. */
  public static final CatEntry ERR_POD_INVOCATION_FAILED =
      new CatEntry("ERR_POD_INVOCATION_FAILED", "Pod {0} could not be loaded.");

  /** No user page configuration exists for page {0}. */
  public static final CatEntry ERR_USERPAGECONFIG_RECORD_DOES_NOT_EXIST =
      new CatEntry("ERR_USERPAGECONFIG_RECORD_DOES_NOT_EXIST", "No user page configuration exists for page {0}.");

  private PODCONTAINER() {
  }
}
