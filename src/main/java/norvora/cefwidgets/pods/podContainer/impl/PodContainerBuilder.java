package norvora.cefwidgets.pods.podContainer.impl;

import norvora.cefwidgets.docbuilder.impl.SchemaFilesConst;
import norvora.cefwidgets.docbuilder.impl.WidgetDocumentBuilder;
import norvora.cefwidgets.utilities.impl.WidgetConst;
import norvora.message.PODCONTAINER;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A PodContainerBuilder can be used to generate documents which define a pod
 * container which can be rendered using the web client.
 *
 * Columns are added to the container through the <code>addColumn</code> and
 * <code>addColumns</code> methods, each with a percentage width relative to
 * the other columns.
 *
 * Pods are added to the container when they are supplied through the <code>
 * addDisplayedPod</code> method. The pod itself is supplied to this method as a
 * DOM <code>Node</code>, along with the column and row position of the pod
 * within the container.
 */
public class PodContainerBuilder extends WidgetDocumentBuilder {

  /** Defines the width for all columns. */
  private static final int TOTAL_WIDTH_PERCENT = 100;

  private final String id;
  
  private ArrayList<ArrayList<String>> containerGrid;

  private final String displayName;

  private int consoleColumns;
  
  private ArrayList<PodConfiguration> podPositionList;
  private int totalOfColumnWidths;
  private ArrayList<String> availablePods;
  private ArrayList<String> lockedPods;
  private Map<String, Node> displayedPods;
  private ArrayList<Node> columnNodes;
  private Element podContainer;
  private Node podContainerConfig;
  private Node configConsole;
  private org.w3c.dom.Element optionsSequence;
  private org.w3c.dom.Element selectionsSequence;
  private Node layout;
  private Boolean lazyLoad;
  private Integer lazyLoadInitialRows;
  private Integer podDropDelay;
  private Integer podFadeInDuration;
  

  private PodContainerBuilder(final String id, final String displayName, final int consoleColumns, 
    final Document document) {
    super(document, "pod-container");

    if (isSchemaValidationSwitchedOn()) {
      setSchema();
    }

    podContainer = (Element)getWidgetRootNode();
    podContainer.setAttribute("id", id);
    if (displayName != null) {
      podContainer.setAttribute("name", displayName);
    }
    podContainerConfig = getWidgetDocument().createElement("pod-container-config");
    
    podContainer.appendChild(podContainerConfig);
    
    // Config
    configConsole = getWidgetDocument().createElement("config-console");
    layout = getWidgetDocument().createElement("container-layout");
    
    podContainerConfig.appendChild(configConsole);
    podContainerConfig.appendChild(layout);
    
    // Set up document structure
    Element data = getWidgetDocument().createElement("data");
    data.setAttribute("domain", "CT_CHOICE");
    Element choice = getWidgetDocument().createElement("choice");
    choice.setAttribute("maxcols", String.valueOf(consoleColumns));
    choice.setAttribute("class", "selection-table");
    choice.setAttribute("type", "multiple");
    Node options = getWidgetDocument().createElement("options");
    optionsSequence = getWidgetDocument().createElement("sequence");
    optionsSequence.setAttribute("domain", "POD_TYPE_SELECT");
    options.appendChild(optionsSequence);
    Node selections = getWidgetDocument().createElement("selections");
    selectionsSequence = getWidgetDocument().createElement("sequence");
    selectionsSequence.setAttribute("domain", "CODETABLE_CODE");
    selections.appendChild(selectionsSequence);
    choice.appendChild(options);
    choice.appendChild(selections);
    data.appendChild(choice);
    configConsole.appendChild(data);
    
    this.id = id;
    
    this.displayName = displayName;

    this.consoleColumns = consoleColumns;

    this.containerGrid = new ArrayList<ArrayList<String>>();
    this.podPositionList = new ArrayList<PodConfiguration>();
    this.availablePods = new ArrayList<String>();
    this.displayedPods = new TreeMap<String, Node>();
    // Set through the setter; getLockedPods hands out this same list.
    setLockedPods(new ArrayList<String>());
    this.totalOfColumnWidths = 0;
    this.columnNodes = new ArrayList<Node>();
    this.lazyLoad = null;
    this.lazyLoadInitialRows = null;
    this.podDropDelay = null;
    this.podFadeInDuration = null;
    // Every new container starts with defaultRecord="true" on the root element.
    setDefaultRecord(true);
  }

  /**
   * Factory method to create a new pod container builder.
   *
   * @param id
   *          unique id for pod container
   * @param displayName
   *          The name of the pod (this can be <code>null</code>, in which case
   *          this attribute is not added to the pod container XML).
   * @param consoleColumns
   *          number of columns to display in pod configuration console
   *
   * @return A new PodContainerBuilder instance
   */
  public static PodContainerBuilder createContainer(final String id, final String displayName,
    final int consoleColumns) {
   PodContainerBuilder podContainerBuilder = new PodContainerBuilder(id,
      displayName, consoleColumns, null);
    return podContainerBuilder;
  }

  /**
   * Adds a column of pods to the pod container. The column is added at the the
   * next available index (i.e. first column is 0, next 1 etc).
   *
   * @param width
   *          percentage width of this column; reduced to the remaining width
   *          if it would take the total width of the columns over 100%. No
   *          column is added once the columns fill 100%.
   * @throws Exception in addition to runtime exceptions.
   */
  public void addColumn(final int width) throws Exception {
    // Once the widths reach exactly 100 every further call is ignored, so no column, grid entry or
    // "col" element is added and numberOfColumns stays the same.
    if (totalOfColumnWidths != TOTAL_WIDTH_PERCENT) {
      int percentageWidth = width;
      
      // Clamps the last column to what is left: widths 40, 40, 40 give columns of 40, 40 and 20.
      if (totalOfColumnWidths + width > TOTAL_WIDTH_PERCENT)
        percentageWidth = TOTAL_WIDTH_PERCENT - totalOfColumnWidths;

      totalOfColumnWidths += percentageWidth;

      ArrayList<String> newColumn = new ArrayList<String>();
      containerGrid.add(newColumn);

      Element column = getWidgetDocument().createElement("col");
      column.setAttribute("width", 
        String.valueOf(percentageWidth));
      Element colSequence = getWidgetDocument().createElement("sequence");
      colSequence.setAttribute("domain", "CODETABLE_CODE");
      column.appendChild(colSequence);
      // The column's sequence element is kept by index so addDisplayedPod can reach it through
      // colIndex; this list and containerGrid grow together and share indexes.
      columnNodes.add(colSequence);
      layout.appendChild(column);
    }
  }
  
  /**
   * Adds multiple columns of pods to the pod container.
   *
   * @see #addColumn(int)
   *
   * @param widthArray
   *          array of percentage widths for columns
   * @throws Exception in addition to runtime exceptions.
   */
  public void addColumns(final int... widthArray) throws Exception {
    for (final int width : widthArray) {
      addColumn(width);
    }
  }

  /**
   * The number of columns in the container grid.
   *
   * @return The number of columns in the container grid.
   * @throws Exception
   *           in addition to runtime exceptions.
   */
  public int numberOfColumns() throws Exception {

    return containerGrid.size();
  }

  /**
   * Adds a pod to the pod container. Added to the appropriate pod list for use
   * in generating page model.
   *
   * @param podID
   *          podID associated with pod to be added
   * @throws Exception in addition to runtime exceptions.
   */
  public void addHiddenPod(final String podID) throws Exception {

    availablePods.add(podID);

    addConfigurationConsoleEntry(podID, false, false);

  }

  /**
   * Adds a displayed pod to the pod container. Added to the appropriate lists
   * for use in generating page model.
   *
   * @param podID
   *          podID associated with pod to be added.
   * @param colIndex
   *          column index for this pod. Starting at index 0;
   * @param rowIndex
   *          row index for this pod. Starting as index 0;
   * @param podConfig
   *          configuration XML required for this pod.
   * @param podNode
   *          pod XML for pod added
   * @param locked
   *          whether the pod is locked in the container.
   */
  public void addDisplayedPod(final String podID, final Integer colIndex,
    final Integer rowIndex, final Node podConfig, Node podNode,
    final boolean locked) {

    // Validation runs before anything is written, so a rejected pod leaves the document and lists
    // unchanged.
    validateAddDisplayedPod(podID, colIndex, rowIndex, podNode);

    // colIndex must name a column already added; a larger index passes validation and only fails
    // with IndexOutOfBoundsException in addContainerGridEntry, after this console entry is
    // appended.
    addConfigurationConsoleEntry(podID, true, locked);
    addContainerGridEntry(podID, colIndex, rowIndex);
    addDisplayedPod(podID, podNode);
    Node columnNode = columnNodes.get(colIndex);
    Element newPod = createTextElement("value", podID);

    // The row index is used as a position among the values already in this column, not as an
    // absolute row. It matches the grid row only when the earlier rows are filled: rows 0 and 5
    // then row 2 give the order 0, 5, 2.
    NodeList podsInColumn = columnNode.getChildNodes();
    Node existingPod = podsInColumn.item(rowIndex);
    if (existingPod != null) {
      columnNode.insertBefore(newPod, existingPod);
    } else {
      columnNode.appendChild(newPod);
    }
    PodConfiguration podConfiguration = new PodConfiguration(podID, colIndex, rowIndex,
      podConfig);
    podPositionList.add(podConfiguration);
    Element podConfigNode = getWidgetDocument().createElement("pod-config");
    podConfigNode.setAttribute("id", podConfiguration.getPodID());
    podConfigNode.setAttribute("col", podConfiguration.getCol().
      toString());
    podConfigNode.setAttribute("row", podConfiguration.getRow().
      toString());
    if (podConfiguration.getConfigNode() != null) {
      // The configuration is deep cloned before adoption, so the caller's node stays where it is;
      // the pod node below is adopted itself and so moves into this document.
      Node internalConfig = podConfiguration.getConfigNode().cloneNode(true);
      getWidgetDocument().adoptNode(internalConfig);
      podConfigNode.appendChild(internalConfig);
    }
    podContainerConfig.appendChild(podConfigNode);

    podNode = getWidgetDocument().adoptNode(podNode);
    podContainer.appendChild(podNode);

    // Both hidden and displayed pods end up in availablePods.
    availablePods.add(podID);
    if (locked) {
      // A locked pod is marked three ways: its console option carries display="false", its column
      // value carries locked="true", and its ID is in lockedPods.
      getLockedPods().add(podID);
      newPod.setAttribute("locked", "true");
    }

  }

  public String getId() {

    return id;
  }



  public String getDisplayName() {

    return displayName;
  }
  
  
  public void setNumberOfConsoleColumns(final int consoleColumns){
    this.consoleColumns = consoleColumns;
  }
  
  public Integer numberOfConsoleColumns(){
    return this.consoleColumns;
  }  
  
  /**
   * Returns the live list, so changes made by the caller change this builder's state.
   */
  public ArrayList<String> getLockedPods() {

    return lockedPods;
  }
  
  public void setDefaultRecord(final boolean defaultRecord) {
    ((Element)getWidgetRootNode()).setAttribute("defaultRecord", String.valueOf(defaultRecord));
  }
  
  /**
   * Method to hide details of adding pod to container from end user.
   *
   * @param podID
   *          ID of pod to be added.
   * @param colIndex
   *          column index for this pod. Starting at index 0;
   * @param rowIndex
   *          row index for this pod. Starting as index 0;
   * @param podNode
   *          pod XML for pod added
   * @throws AppRuntimeException
   *           if coordinates in container grid are already filled, if
   *           coordinates corresponding to the pod are null, or if no pod XML
   *           is supplied
   */
  private void validateAddDisplayedPod(final String podID,
    final Integer colIndex, final Integer rowIndex, final Node podNode) {

    // Checked first because isGridPositionFilled takes int parameters and unboxing a null Integer
    // would throw NullPointerException.
    if ((colIndex == null) || (rowIndex == null)) {
      final AppException ae = new AppException(
        PODCONTAINER.ERR_INVALID_POD_CONTAINER_COORDINATES);
      // The message arguments show a null coordinate as the text "null".
      ae.arg(convertIntegerToString(colIndex));
      ae.arg(convertIntegerToString(rowIndex));
      throw new AppRuntimeException(ae);

    }

    if (isGridPositionFilled(colIndex, rowIndex)) {
      // Safe to index directly here, because a filled position means both the column and the row
      // exist.
      final String existingPodID = containerGrid.get(colIndex).get(rowIndex);

      final AppException ae = new AppException(
        PODCONTAINER.ERR_UNAVAILABLE_POD_CONTAINER_COORDINATES);
      ae.arg(podID);
      ae.arg(convertIntegerToString(colIndex));
      ae.arg(convertIntegerToString(rowIndex));
      ae.arg(existingPodID);
      throw new AppRuntimeException(ae);

    }

    if (podNode == null) {
      final AppException ae = new AppException(
        PODCONTAINER.ERR_NO_POD_DETAILS_SUPPLIED);
      ae.arg(podID);
      throw new AppRuntimeException(ae);
    }

  }

  private void addConfigurationConsoleEntry(final String podID, final boolean displayed, 
    final boolean locked){
    // Every pod gets an option entry; only displayed pods also get a selection entry, so hidden
    // pods are offered but not preselected.
    Element value = createTextElement("value", podID);
    if (locked){
      value.setAttribute("display", "false");
    }
    
    optionsSequence.appendChild(value);
    if (displayed){
      Element selectValue = createTextElement("value", podID);
      selectionsSequence.appendChild(selectValue);
    }
  }
  
  private void addDisplayedPod(final String podID, final Node podNode) {

    // Keyed by pod ID in a TreeMap, so a second pod with the same ID replaces the first here while
    // the other lists keep both, and a null ID throws NullPointerException.
    displayedPods.put(podID, podNode);
  }

  // Places the pod at the given row of the column, padding any missing rows
  // before it with null entries.
  private void addContainerGridEntry(final String podID,
    final Integer colIndex, final Integer rowIndex) {

    // Pads the column with nulls up to the row: a column holding [A] given row 3 for B becomes [A,
    // null, null, B]. An existing null slot at the row is overwritten by set.
    ArrayList<String> column = containerGrid.get(colIndex);

    for (int i = 0; i <= rowIndex; i++) {
      try {

        // Used only to test that index i exists; a missing index falls through to the catch block,
        // which appends.
        column.get(i);

        if (i == rowIndex) {

          column.set(i, podID);
        }
      } catch (final IndexOutOfBoundsException e) {

        if (i == rowIndex) {

          column.add(i, podID);
        } else {

          column.add(i, null);
        }

      }
    }

  }

  /**
   * This method determines whether a given position within the grid is already
   * occupied by a pod.
   *
   * @param x
   * @param y
   * @return Value of "true" if pod already defined, false if the position is
   *         blank.
   */
  private boolean isGridPositionFilled(final int x, final int y) {

    // A column or row outside the grid counts as empty, the same as a null slot.
    boolean positionFilled = true;
    try {
      if (containerGrid.get(x).get(y) == null) {
        positionFilled = false;
      }
    } catch (final IndexOutOfBoundsException oobe) {

      positionFilled = false;

    }

    return positionFilled;
  }

  private Element createTextElement(final String tagName, final String textValue) {

    Element valueNode = getWidgetDocument().createElement(tagName);
    Node valueTextNode = getWidgetDocument().createTextNode(textValue);
    valueNode.appendChild(valueTextNode);
    return valueNode;
  }
  
  
  private void setLockedPods(final ArrayList<String> lockedPods) {

    this.lockedPods = lockedPods;
  }

  private String convertIntegerToString(final Integer integer) {

    String string;

    if (integer == null) {
      string = "null";
    } else {
      string = integer.toString();
    }

    return string;
  }
  
  public void setLazyLoad(final boolean lazyLoad) {
    this.lazyLoad = lazyLoad;
    Element root = (Element)getWidgetRootNode();
    root.setAttribute("lazyLoad", Boolean.toString(lazyLoad));
    
    if (getLazyLoadInitialRows() == null) {
      setLazyLoadInitialRows(1);
    }
    if (getPodDropDelay() == null) {
      setPodDropDelay(WidgetConst.INT_ONE_THOUSAND);
    }
    if (getPodFadeInDuration() == null) {
      setPodFadeInDuration(WidgetConst.INT_ONE_THOUSAND);
    }
  }
  
  public Boolean isLazyLoad() {
    return this.lazyLoad;
  }
  
  
  public void setLazyLoadInitialRows(final int lazyLoadInitialRows) {
    this.lazyLoadInitialRows = lazyLoadInitialRows;
    Element root = (Element)getWidgetRootNode();
    root.setAttribute("lazyLoadInitialRows", Integer.toString(lazyLoadInitialRows));
  }
  
  public Integer getLazyLoadInitialRows() {
    return this.lazyLoadInitialRows;
  }
  
  public void setPodDropDelay(final int podDropDelay) {
    this.podDropDelay = podDropDelay;
    Element root = (Element)getWidgetRootNode();
    root.setAttribute("podDropDelay", Integer.toString(podDropDelay));
  }
  
  public Integer getPodDropDelay() {
    return this.podDropDelay;
  }
  
  public void setPodFadeInDuration(final int podFadeInDuration) {
    this.podFadeInDuration = podFadeInDuration;
    Element root = (Element)getWidgetRootNode();
    root.setAttribute("podFadeInDuration", Integer.toString(podFadeInDuration));
  }
  
  public Integer getPodFadeInDuration() {
    return this.podFadeInDuration;
  }

  @Override
  public String getSchemaFileName(){
    return "list.xsd";
  }

  @Override
  public String getSchemaFolder() {
    return SchemaFilesConst.kINF_RENDERERS_SCHEMA_FOLDER;
  }

  @Override
  public boolean isSchemaValidationSwitchedOn() {
    return true;
  }
}
