package norvora.cefwidgets.docbuilder.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Builder class for the Thumbnail Picker Widget.
 *
 */

public class ThumbnailPickerBuilder extends WidgetDocumentBuilder {

  /**
   * The root is thumbnailPicker, and id is always written on it.
   */
  private ThumbnailPickerBuilder(Document document, String id) {
    super(document, "thumbnailPicker");

    Element rootElement = (Element) getWidgetRootNode();

    // mandatory attributes
    rootElement.setAttribute("id", id);

    // Set the schema only if validation is turned on.
    if (this.isSchemaValidationSwitchedOn()) {
      this.setSchema();
    }

  }

  /**
   * @param id
   *          id of the thumbnail picker
   * @return the thumbnail picker builder
   */
  public static ThumbnailPickerBuilder
    createThumbnailPicker(String id) {
    // With a null document the base constructor creates a new document with thumbnailPicker as its
    // document element.
    ThumbnailPickerBuilder thumbnailPickerBuilder = new ThumbnailPickerBuilder(
        null, id);
    return thumbnailPickerBuilder;
  }

  /**
   * @param document
   *          the document to build the thumbnail picker in
   * @param id
   *          id of the thumbnail picker
   * @return the thumbnail picker builder
   */
  public static ThumbnailPickerBuilder
    createThumbnailPicker(Document document, String id) {
    ThumbnailPickerBuilder thumbnailPickerBuilder = new ThumbnailPickerBuilder(
        document, id);
    return thumbnailPickerBuilder;
  }

  public void addContentPanelItem(ContentPanelBuilder contentPanelBuilder) {

    // Each content panel gets its own entry directly under the picker root, with no data wrapper
    // and no cssclass.
    final Node rootNode = getWidgetRootNode();

    // entry node (contains data for picker item)
    final Node entryElement =
      rootNode.getOwnerDocument().createElement("entry");

    rootNode.appendChild(entryElement);

    // adopt the node into the layout document
    final Node itemElement = contentPanelBuilder.getWidgetRootNode();

    entryElement.getOwnerDocument().adoptNode(itemElement);

    // The panel root must be adopted first, because appending a node owned by another document
    // throws WRONG_DOCUMENT_ERR.
    entryElement.appendChild(itemElement);

  }

  /**
   * @param containerItem
   *          Node for content panel or group box
   */
  public void addWidgetItem(Node containerItem, WidgetDocumentBuilder widget,
      String domainStyleType, String domainStyleName, String cssClass) {

    // entry node (contains data for picker item)
    Node entryElement = containerItem.getOwnerDocument().createElement("entry");
    // set the css class
    if (cssClass.length() > 0) {
      ((Element) entryElement).setAttribute("cssclass", cssClass);
    }
    // The entry goes under containerItem, not under the picker root. Elements are created in
    // containerItem's document, and the widget is adopted into it. cssClass must not be null, and
    // an empty one adds no attribute.
    containerItem.appendChild(entryElement);

    // data node (content of entry node)
    Node dataElement = containerItem.getOwnerDocument().createElement("data");

    // set domain style attribute
    ((Element) dataElement).setAttribute(domainStyleType, domainStyleName);

    entryElement.appendChild(dataElement);

    // adopt the node into the layout document
    final Node widgetNode = widget.getWidgetRootNode();
    dataElement.getOwnerDocument().adoptNode(widgetNode);

    // Adopting moves the widget root out of its earlier parent before it is appended here.
    dataElement.appendChild(widgetNode);

  }

  @Override
  public String
    getSchemaFileName() {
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
    return true;
  }

}
