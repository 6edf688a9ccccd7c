package norvora.cefwidgets.docbuilder.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Builder class for the StackContainer Widget.
 *
 */

public class StackContainerBuilder extends WidgetDocumentBuilder {

  /**
   * The root is stackContainer, and id, forwardBackButton and controller are always written. The
   * flags are written as the strings "true" or "false".
   */
  private StackContainerBuilder(Document document, String id,
      boolean forwardBackButton, boolean controller) {
    super(document, "stackContainer");

    Element rootElement = (Element) getWidgetRootNode();

    // mandatory attributes
    rootElement.setAttribute("id", id);

    rootElement.setAttribute("forwardBackButton",
        new Boolean(forwardBackButton).toString());

    rootElement.setAttribute("controller", new Boolean(controller).toString());

    // Set the schema only if validation is turned on.
    if (this.isSchemaValidationSwitchedOn()) {
      this.setSchema();
    }

  }

  /**
   * method to create a stackContanier
   *
   * @param id
   *          mandatory id for stackContainer for html elements to access
   * @param forwardBackButton
   *          flag to indicate if CEF should add in forward/back buttons
   * @param controller
   *          flag to indicate if CEF should add other controller buttons for
   *          user
   * @return StackContainer Object
   */
  public static StackContainerBuilder
    createStackContainer(String id, boolean forwardBackButton,
      boolean controller) {

    // With a null document the base constructor creates a new document with stackContainer as its
    // document element.
    StackContainerBuilder stackContainerBuilder = new StackContainerBuilder(
        null, id, forwardBackButton, controller);
    return stackContainerBuilder;
  }

  /**
   * method to create a stackContanier
   *
   * @param document
   *          the document to build the stackContainer in
   * @param id
   *          mandatory id for stackContainer for html elements to access
   * @param forwardBackButton
   *          flag to indicate if CEF should add in forward/back buttons
   * @param controller
   *          flag to indicate if CEF should add other controller buttons for
   *          user
   * @return StackContainer Object
   */
  public static StackContainerBuilder
    createStackContainer(Document document, String id,
      boolean forwardBackButton, boolean controller) {
    StackContainerBuilder stackContainerBuilder = new StackContainerBuilder(
        document, id, forwardBackButton, controller);
    return stackContainerBuilder;
  }

  /**
   * Method to populate stackContanier with data
   *
   * @param widget
   *          widget to place in the stack container entry
   * @param domainStyleType
   *          name of the attribute set on the data element
   * @param domainStyleName
   *          string to indicate how individual controlling button would appear
   *          (this implementation allows only one to be used as each domain /
   *          style set is only allowed to occurs once within a stack container)
   * @param title
   *          title for individual content page within stack container
   */
  public void addWidgetItem(WidgetDocumentBuilder widget,
      String domainStyleType, String domainStyleName, String title) {
    // An empty cssClass means the entry gets no cssclass attribute.
    addWidgetItem(widget, domainStyleType, domainStyleName, title,
        "");

  }

  /**
   * Method to populate stackContanier with data
   *
   * @param widget
   *          widget to place in the stack container entry
   * @param domainStyleType
   *          name of the attribute set on the data element
   * @param domainStyleName
   *          string to indicate how individual controlling button would appear
   *          (this implementation allows only one of the two to be used as each
   *          domain / style set is only allowed to occurs once within a stack
   *          container)
   * @param title
   *          title for individual content page within stack container
   * @param cssClass
   *          css class for the entry; ignored if empty
   *
   */
  public void addWidgetItem(WidgetDocumentBuilder widget,
      String domainStyleType, String domainStyleName, String title,
      String cssClass) {

    // This builds stackContainer > entry > data > widget root. The data element has the attribute
    // named by domainStyleType and a title. cssClass must not be null because its length is read.
    Node itemWidget = widget.getWidgetRootNode();

    // root node
    Node root = getWidgetRootNode();

    // entry node (show handler)
    Node entryElement = root.getOwnerDocument().createElement("entry");
    // set the css class
    if (cssClass.length() > 0) {
      ((Element) entryElement).setAttribute("cssclass", cssClass);
    }
    root.appendChild(entryElement);

    // data node (content of entry node)
    Node dataElement = root.getOwnerDocument().createElement("data");

    // set domain style
    ((Element) dataElement).setAttribute(domainStyleType, domainStyleName);

    // set title
    ((Element) dataElement).setAttribute("title", title);

    entryElement.appendChild(dataElement);

    // adopt the node into the layout document
    dataElement.getOwnerDocument().adoptNode(itemWidget);

    // Without the adoption above, appendChild would throw a DOMException (WRONG_DOCUMENT_ERR) when
    // the widget was built in another document.
    dataElement.appendChild(itemWidget);

  }

  @Override
  public String
    getSchemaFileName() {
    // This builder shares list.xsd and the same schema folder with ThumbnailPickerBuilder.
    return "list.xsd";
  }

  @Override
  public String
    getSchemaFolder() {
    return SchemaFilesConst.kINF_RENDERERS_SCHEMA_FOLDER;
  }

  @Override
  public boolean
    isSchemaValidationSwitchedOn() {
    // This always returns true, so the constructor always calls setSchema.
    return true;
  }

}
