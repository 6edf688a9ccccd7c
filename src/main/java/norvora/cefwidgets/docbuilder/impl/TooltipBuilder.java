package norvora.cefwidgets.docbuilder.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Builder class for the Tooltip Widget.
 *
 */

public class TooltipBuilder extends WidgetDocumentBuilder {

  /**
   * The parameter order is id then document, the reverse of the other builders' factories.
   */
  private TooltipBuilder(String id, Document document) {
    super(document, "tooltip");

    Element tooltipNode = (Element) getWidgetRootNode();

    tooltipNode.setAttribute("id", id);

    // Set the schema only if validation is turned on.
    if (this.isSchemaValidationSwitchedOn()) {
      this.setSchema();
    }

  }

  /**
   * @param id
   *          id of the tooltip
   * @return the tooltip builder
   */
  public static TooltipBuilder
    createTooltip(String id) {
    // With a null document the base constructor creates a new document with tooltip as its
    // document element.
    TooltipBuilder tooltipBuilder = new TooltipBuilder(id, null);
    return tooltipBuilder;
  }

  /**
   * @param id
   *          id of the tooltip
   * @param document
   *          the document to build the tooltip in
   * @return the tooltip builder
   */
  public static TooltipBuilder
    createTooltip(String id, Document document) {
    TooltipBuilder tooltipBuilder = new TooltipBuilder(id, document);
    return tooltipBuilder;
  }

  /**
   * Adds a widget wrapped in a data element to the tooltip.
   *
   * @param cssClass
   *          not used
   */
  public void addWidgetItem(WidgetDocumentBuilder widget,
      String domainStyleType, String domainStyleName, String cssClass) {

    // tooltip root node
    Node cpElement = getWidgetRootNode();

    // data node
    Node dataElement = cpElement.getOwnerDocument().createElement("data");

    // set domain style attribute
    ((Element) dataElement).setAttribute(domainStyleType, domainStyleName);

    // The data element goes directly under the tooltip root with no entry wrapper. cssClass is
    // accepted but never written.
    cpElement.appendChild(dataElement);

    // adopt the node into the layout document
    final Node widgetNode = widget.getWidgetRootNode();
    // adoptNode moves the widget root into this document, so appendChild below does not throw
    // WRONG_DOCUMENT_ERR.
    dataElement.getOwnerDocument().adoptNode(widgetNode);

    dataElement.appendChild(widgetNode);

  }

  /**
   * @param openDelay
   *          delay before the tooltip opens
   */
  public void setOpenDelay(int openDelay) {

    ((Element) getWidgetRootNode()).setAttribute("openDelay",
        new Integer(openDelay).toString());

  }

  /**
   * @param closeDelay
   *          delay before the tooltip closes
   */
  public void setCloseDelay(int closeDelay) {

    ((Element) getWidgetRootNode()).setAttribute("closeDelay",
        new Integer(closeDelay).toString());

  }

  /**
   * @param orientation
   *          orientation of the tooltip
   */
  public void setOrientation(String orientation) {

    ((Element) getWidgetRootNode()).setAttribute("orientation", orientation);

  }

  @Override
  public String
    getSchemaFileName() {
    return "image.xsd";
  }

  @Override
  public String
    getSchemaFolder() {
    return SchemaFilesConst.kCEF_RENDERERS_SCHEMA_FOLDER;
  }

  @Override
  public boolean
    isSchemaValidationSwitchedOn() {

    // This always returns true, so the constructor always records the schema path.
    return true;
  }

}
