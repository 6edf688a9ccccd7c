package norvora.cefwidgets.docbuilder.impl;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Builder class for the Span Widget.
 * 
 */

public class SpanBuilder extends WidgetDocumentBuilder {

  /** Container where Span Elements will be added */
  private ArrayList<Node> spanElementsArray;


  /**
   * The root element is named span-container. Validation is always switched on here, so every
   * instance records its schema path.
   */
  private SpanBuilder(
    Document document) {

    super(document, "span-container");

    spanElementsArray = new ArrayList<Node>();

    // Set the schema only if validation is turned on.
    if (isSchemaValidationSwitchedOn()) {
      setSchema();
    }

  }

  public static SpanBuilder
    createSpanContainer() {
    // A null document makes the base constructor create a new document with span-container as its
    // document element.
    return new SpanBuilder(null);
  }

  public static SpanBuilder
    createSpanContainer(Document document) {
    return new SpanBuilder(document);
  }

  public Node
    addSpanElement() {
    // Each span is appended to the root and also kept in spanElementsArray, so getSpanElement can
    // find it by the order it was added.
    Node spanElement = getWidgetDocument().createElement("span");
    getWidgetRootNode().appendChild(spanElement);
    spanElementsArray.add(spanElement);
    return spanElement;
  }

  public Node
    addSpanElement(
      String cssClassList) {
    Element spanElement = getWidgetDocument().createElement("span");
    spanElement.setAttribute("cssclass", cssClassList);
    getWidgetRootNode().appendChild(spanElement);
    spanElementsArray.add(spanElement);
    return spanElement;
  }

  /**
   * Get Span Element
   * 
   * @param spanElementPosition
   *          index of the span element in the order it was added
   * @return Span Element
   */
  public Node
    getSpanElement(
      int spanElementPosition) {
    // Positions are zero-based. A position outside 0 to size minus one throws
    // IndexOutOfBoundsException.
    return spanElementsArray.get(spanElementPosition);
  }

  @Override
  public String
    getSchemaFileName() {
    return "span.xsd";
  }

  @Override
  public String
    getSchemaFolder() {
    return SchemaFilesConst.kCEF_RENDERERS_SCHEMA_FOLDER;
  }

  @Override
  public boolean
    isSchemaValidationSwitchedOn() {
    return true;
  }

}
