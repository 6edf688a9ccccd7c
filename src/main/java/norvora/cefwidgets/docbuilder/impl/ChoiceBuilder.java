package norvora.cefwidgets.docbuilder.impl;

import norvora.util.exception.UnimplementedException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * For creating and managing a choice composite widget XMLNode document.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public class ChoiceBuilder extends WidgetDocumentBuilder {

  /** XMLNode Node representing the options set for a choice list. */
  private Node optionsSequence;

  /** XMLNode Node representing the initial value set for a choice list. */
  private Node selectionsSequence;

  /** Flag to determine whether or not this ChoiceBuilder is multi-choice */
  private boolean isMultiChoice;

  /** The type of list to show e.g. "multiple". */
  private String type;

  /** The type of display to show e.g. "listbox".  */
  private String displayType;

  /**
   * Private constructor for creating a choice widget builder.
   *
   * @param codetableDomain - a domain identifier for a codetable.
   *
   * @param isMultiChoice a flag to indicate whether or not this choice data structure is multiChoice
   *
   * @param displayType the type of display to show e.g. "listbox"
   *
   * @param doc XML Document owned by another builder - to be used as a fragment.
   */
  private ChoiceBuilder(String codetableDomain, boolean isMultiChoice, String displayType, Document doc) {
    // A null doc comes from the standalone factories; a non-null doc is shared with another
    // builder.
    super(doc, "choice");

    // Always true for this builder, so the schema is always set before any content is added.
    if (isSchemaValidationSwitchedOn()) {
      setSchema();
    }

    // The flag must be set before any selection is added, because addSelection reads it to decide
    // whether earlier values are cleared.
    setMultiChoice(isMultiChoice);

    // This path writes only the attribute, so getDisplayType still returns null afterwards.
    if (displayType != null) {
      setTypeOfDisplay(displayType);
    }

    Element choiceNode = (Element) getWidgetRootNode();

    // Initialize the options node
    Element options = getWidgetDocument().createElement("options");

    // Initialize the selections node
    Element selections = getWidgetDocument().createElement("selections");

    // and the sequence
    Element optionsSequence = getWidgetDocument().createElement("sequence");
    // The fields point at the inner sequence elements, which is where addOption and addSelection
    // append their values.
    setOptionsSequence(optionsSequence);
    options.appendChild(optionsSequence);

    // and the sequence
    Element selectionsSequence = getWidgetDocument().createElement("sequence");
    // The selections element is not yet attached to the root here, so the lookup inside
    // setSelectionsSequence finds nothing to replace. The call only records the field.
    setSelectionsSequence(selectionsSequence);
    selections.appendChild(selectionsSequence);

    // This is the default column count. setNumberOfDisplayColumns overwrites it.
    choiceNode.setAttribute("maxcols", "2");

    // A null or empty domain falls through to the database-string form below.
    if (codetableDomain != null && codetableDomain.length() > 0) {
      optionsSequence.setAttribute("domain", codetableDomain);
      // The selectionsSequence is in the domain of the codetable
      // but only holds the selections domain elements
      selectionsSequence.setAttribute("domain", "CODETABLE_CODE");
      // For example, a domain with isMultiChoice true gives type "multiple", and with false gives
      // "single".
      if (isMultiChoice)
        setType("multiple");
      else
        setType("single");
    } else {
      // Without a domain the type is "db-single" even when isMultiChoice is true. The flag still
      // stops addSelection from clearing earlier values.
      setType("db-single");
      optionsSequence.setAttribute("domain", "SVR_STRING");
      selectionsSequence.setAttribute("domain", "SVR_STRING");
    }

    // Options are appended before selections, so they come first among the root's children.
    choiceNode.appendChild(options);
    choiceNode.appendChild(selections);
  }

  /**
   * Constructor of ChoiceBuilder that takes a HashMap as a parameter.
   *
   * @param idValueMap A HashMap containing the option values and display
   *                   values.
   * @param widgetDocument The Document instance we are working on.
   */
  private ChoiceBuilder(HashMap<String, String> idValueMap, Document widgetDocument) {
    super(widgetDocument, "choice");

    if (isSchemaValidationSwitchedOn()) {
      setSchema();
    }

    // The field still holds its default false here, so instances built from a map are always
    // single-choice.
    setMultiChoice(isMultiChoice);

    Element choiceNode = (Element) getWidgetRootNode();

    // Initialize the options node
    Element options = getWidgetDocument().createElement("options");

    // Initialize the selections node
    Element selections = getWidgetDocument().createElement("selections");

    // and the sequence
    Element optionsSequence = getWidgetDocument().createElement("sequence");
    setOptionsSequence(optionsSequence);
    options.appendChild(optionsSequence);

    // and the sequence
    Element selectionsSequence = getWidgetDocument().createElement("sequence");
    setSelectionsSequence(selectionsSequence);
    selections.appendChild(selectionsSequence);

    optionsSequence.setAttribute("domain", "SVR_STRING");
    selectionsSequence.setAttribute("domain", "SVR_STRING");
    choiceNode.setAttribute("maxcols", "2");
    // The type is written directly rather than through setType, so getType returns null for this
    // instance.
    choiceNode.setAttribute("type", "single");
    choiceNode.appendChild(options);
    choiceNode.appendChild(selections);

    // Options are added only after the sequence is attached and recorded, because addOptions
    // appends to the recorded field.
    addOptions(idValueMap);
  }

  /**
   * Factory method for ChoiceBuilder. By setting parameters <b>isMultiChoice<b> and <b>displayType<b>
   * the BuilderWidget created represents the following widget list:
   * <br><br>
   * <b> Codetables </b>
   * <br>
   * <table border="1" width="34%">
   * <tr>
   * <td colspan="2" align="center">Choice Composite Widget Usage for Codetables</td>
   * </tr>
   * <tr>
   * <td>isMultiChoice</td>
   * <td>displayType</td>
   * </tr>
   * <tr>
   * <td></td>
   * <td>listbox</td>
   * </tr>
   * <tr>
   * <td>true</td>
   * <td></td>
   * </tr>
   * <tr>
   * <td>true</td>
   * <td>listbox</td>
   * </tr>
   * </table>
   * <br>
   * <b> Flex Fields </b>
   * <br>
   * <table border="1" width="34%">
   * <tr>
   * <td colspan="2" align="center">Choice Composite Widget Usage for Flex Fields</td>
   * </tr>
   * <tr>
   * <td>isMultiChoice</td>
   * <td>displayType</td>
   * </tr>
   * <tr>
   * <td></td>
   * <td></td>
   * </tr>
   * <tr>
   * <td>true</td>
   * <td></td>
   * </tr>
   * <tr>
   * <td>true</td>
   * <td>listbox</td>
   * </tr>
   * </table>
   * <br>
   *
   * @param codetableDomain A representation of the codetable, codetable code/domain e.g. "CL_Local"/"PERSON_CASE_CLOSURE_REASON".
   * @param isMultiChoice  Determines whether or not a multichoice list is created.
   * @param displayType  The type of list to display.
   *
   * @return ChoiceBuilder A new instance of the choice builder.
   */
  public static ChoiceBuilder newInstance(String codetableDomain, boolean isMultiChoice, String displayType) {

    // Passes a null document, so this builder is not part of a shared document.
    return new ChoiceBuilder(codetableDomain, isMultiChoice, displayType, null);

  }

  /**
   * Shared instance with other builder, to form a complex document. Note that the document
   * is a shared instance.
   *
   * @param codetableDomain The domain identifying a codetable that this choice composite
   *   section is represent options and selections of.
   *
   * @param isMultiChoice A flag to indicate whether or not this choice data structure
   *   is multiChoice.
   *
   * @param displayType A string representing the type of display for this choice object.
   */
  public static ChoiceBuilder newInstance(String codetableDomain, boolean isMultiChoice, String displayType,
    Document doc) {

    // The builder works inside the caller's document.
    return new ChoiceBuilder(codetableDomain, isMultiChoice, displayType, doc);

  }

  /**
   * Return a ChoiceBuilder instance that can have the options and elements added
   * so we can generate a list box.
   *
   * @return ChoiceBuilder A new instance of the choice builder.
   */
  public static ChoiceBuilder newInstance() {
    // Has no domain, so the list gets type "db-single" with SVR_STRING domains.
    return new ChoiceBuilder(null, false, null, null);
  }

  /**
   * Return a ChoiceBuilder instance that can have the options and elements added
   * so we can generate a list box. It is built within the given Document instance.
   *
   * @param document The container Document instance to be added to.
   *
   * @return ChoiceBuilder A new instance of the choice builder.
   */
  public static ChoiceBuilder newInstance(Document document) {
    return new ChoiceBuilder(null, false, null, document);
  }

  /**
   * Create a new ChoiceBuilder instance with the given options.
   *
   * @param displayToOptionMap       Option values mapped to display descriptions
   * @param document The container Document instance to be added to.
   *
   * @return ChoiceBuilder A new instance of the choice builder.
   */
  public static ChoiceBuilder newInstance(HashMap<String, String> displayToOptionMap, Document document) {
    // Map keys become the option text and map values become the title attribute.
    return new ChoiceBuilder(displayToOptionMap, document);
  }

  /** {@inheritDoc} */
  @Override
  public void setTextResource(String textResource) {
    // Text resources are not supported by this widget, so every call throws.
    throw new UnimplementedException();
  }

  /** {@inheritDoc} */
  @Override
  public void setCssClass(String cssClass) {

    ((Element) getWidgetRootNode()).setAttribute("class", cssClass);

  }

  /**
   * Creates an option list item.
   *
   * @param option a String representing the option item to be added.
   */
  public void addOption(String option) {

    // Each option becomes a value element whose text is the option. Options are appended in call
    // order.
    Element value = getWidgetDocument().createElement("value");
    Node optionTextNode = getWidgetDocument().createTextNode(option);
    value.appendChild(optionTextNode);
    getOptionsSequence().appendChild(value);

  }

  /**
   * Creates an option list from a set of arguments.
   *
   * @param options a set of String representing the option items to be added.
   */
  public void addOptions(ArrayList<String> options) {
    // List order is kept and duplicates are not filtered.
    for (String option : options) {
      addOption(option);
    }
  }

  /**
   * Provides a means of displaying descriptions to users that may not be the same as the
   * value associated with the option.
   *
   * @param option  a String representing the option item to be added.
   * @param displayValue A String representing the options list item value to be displayed.
   */
  public void addOption(String option, String displayValue) {

    // The title attribute carries the display text, while the element text carries the option.
    Element value = getWidgetDocument().createElement("value");
    value.setAttribute("title", displayValue);
    Node optionTextNode = getWidgetDocument().createTextNode(option);
    value.appendChild(optionTextNode);
    getOptionsSequence().appendChild(value);
  }

  /**
   * Creates the options for a list where the displayed values and option values can be different.
   *
   * @param options the HashMap with the <code>key - optionValue, value - displayValue</code> pairs.
   */
  public void addOptions(HashMap<String, String> options) {
    // HashMap iteration order is unspecified, so the options may not appear in the order they were
    // put into the map.
    Set<String> keys = options.keySet();
    for (String key : keys) {
      Element value = getWidgetDocument().createElement("value");
      value.setAttribute("title", options.get(key));
      Node optionTextNode = getWidgetDocument().createTextNode(key);
      value.appendChild(optionTextNode);
      getOptionsSequence().appendChild(value);
    }
  }

  /**
   * Creates the initial value item.
   *
   * @param selection a String representing the initial value item to be added.
   */
  public void addSelection(String selection) {

    // Remove existing initial value items before adding one for a single choice list
    if (!isMultiChoice()) {
      NodeList values = getSelectionsSequence().getChildNodes();
      for (int i = values.getLength() - 1; i >= 0; i--) {
        getSelectionsSequence().removeChild(values.item(i));
      }
    }

    // In multi-choice lists earlier selections stay, and this one is appended after them.
    Element value = getWidgetDocument().createElement("value");
    Node selectionTextNode = getWidgetDocument().createTextNode(selection);
    value.appendChild(selectionTextNode);
    getSelectionsSequence().appendChild(value);
  }

  /**
   * Creates the initial values for the list.
   *
   * @param selections the list of initial value items to be added.
   */
  public void addSelections(ArrayList<String> selections) {
    // Each entry passes through addSelection, so the single-choice clearing runs once per entry.
    for (String selection : selections) {
      addSelection(selection);
    }
  }

  /**
   * Sets the maximum number of display columns.
   *
   * @param numColumns - number of columns to display
   */
  public void setNumberOfDisplayColumns(Integer numColumns) {

    ((Element) getWidgetRootNode()).setAttribute("maxcols", numColumns.toString());
  }

  /**
   * Sets the display type of the dropdown list.
   *
   * @param displayType the type of display to show e.g. "listbox".
   */
  public void setTypeOfDisplay(String displayType) {

    ((Element) getWidgetRootNode()).setAttribute("display-type", displayType);

  }

  /**
   * Set the type of display to show e.g. "listbox".
   *
   * @param displayType
   *          the type of display to show e.g. "listbox".
   */
  public void setDisplayType(String displayType) {
    // Unlike setTypeOfDisplay, this keeps the field and the attribute in step.
    this.displayType = displayType;

    ((Element) getWidgetRootNode()).setAttribute("display-type", displayType);
  }

  /**
   * Get the type of display to show e.g. "listbox".
   *
   * @return type of display to show e.g. "listbox".
   */
  public String getDisplayType() {
    // Returns null unless setDisplayType has been called.
    return displayType;
  }

  /**
   * Set the type of the list to display e.g. "multiple".
   *
   * @param type
   *          type of the list to display.
   */
  public void setType(String type) {
    // The field and the attribute are updated together, so getType mirrors the document.
    this.type = type;

    ((Element) getWidgetRootNode()).setAttribute("type", type);
  }

  /**
   * gets the type of the list. Eg multiple
   *
   * @return type of the list to display.
   */
  public String getType() {
    // Returns null for map-built instances, because their type attribute is written directly.
    return type;
  }

  /**
   * Sets the node holding the list of options.
   *
   * @param optionsSequence the reference to the XMLNode representing the options in a choice data object
   */
  private void setOptionsSequence(Node optionsSequence) {
    this.optionsSequence = optionsSequence;
  }

  /**
   * Gets the node holding the list of options.
   */
  private Node getOptionsSequence() {
    return this.optionsSequence;
  }

  /**
   * Sets the initial values for a codetable structure.
   *
   * @param selectionsSequence the reference to the XMLNode representing the Node representing the selections in a codetable data object
   */
  public void setSelectionsSequence(Node selectionsSequence) {

    // Adopt node if necessary
    if (!selectionsSequence.getOwnerDocument().equals(getWidgetDocument())) {
      // A node from another document must be adopted before it can be inserted here, or DOM raises
      // WRONG_DOCUMENT_ERR.
      getWidgetDocument().adoptNode(selectionsSequence);
    }

    // The search covers only descendants of this widget's root.
    NodeList selections = ((Element) getWidgetRootNode()).getElementsByTagName("selections");

    if (selections != null && selections.getLength() != 0) {
      Node selectionsNode = selections.item(0);
      // The first child of the selections element is taken to be the previous sequence and is
      // swapped for the new one.
      selectionsNode.removeChild(selectionsNode.getFirstChild());
      selectionsNode.appendChild(selectionsSequence);
    }

    // Adopt node if necessary
    if (!selectionsSequence.getOwnerDocument().equals(getWidgetDocument())) {
      getWidgetDocument().adoptNode(selectionsSequence);
      getWidgetRootNode().appendChild(selectionsSequence);
    }

    // This is recorded last, so later addSelection calls write into the new sequence.
    this.selectionsSequence = selectionsSequence;

  }

  /**
   * Returns the initial values for a codetable structure.
   *
   * @return selectionSequence the reference to the XMLNode representing the Node representing the selections in a codetable data object
   */
  public Node getSelectionsSequence() {
    return this.selectionsSequence;
  }

  /**
   * Sets the multiChoice flag for this choice data structure.
   *
   * @param isMultiChoice A flag to indicate whether or not this choice data structure is multiChoice
   */
  private void setMultiChoice(boolean isMultiChoice) {
    this.isMultiChoice = isMultiChoice;
  }

  /**
   * Returns the value of the flag indicating whether this choice is multiChoice
   *
   * @return multiChoice flag
   */
  private boolean isMultiChoice() {
    return this.isMultiChoice;
  }

  /**
   * @return the schema file name for the building document, e.g. "page.xsd"
   */
  @Override
  public String getSchemaFileName() {
    // Each builder names its own schema file. This one is choice.xsd.
    return "choice.xsd";
  }

  /**
   * Returns the folder that contains the schema as a string.
   *
   * @return String - the schema folder's name
   */
  @Override
  public String getSchemaFolder() {
    return SchemaFilesConst.kINF_RENDERERS_SCHEMA_FOLDER;
  }

  /**
   * Schema validation is switched on for this builder.
   */
  @Override
  public boolean isSchemaValidationSwitchedOn() {
    // Because this returns true, both constructors call setSchema.
    return true;
  }

  /** {@inheritDoc} */
  @Override
  public Node createDataElementAsDomain(String domain) {
    // Data elements are not supported for choices, so every call throws.
    throw new UnimplementedException();
  }

  /** {@inheritDoc} */
  @Override
  public Node createDataElementAsStyle(String style) {
    throw new UnimplementedException();
  }
}
