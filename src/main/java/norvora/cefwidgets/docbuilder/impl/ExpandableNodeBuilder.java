package norvora.cefwidgets.docbuilder.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * ExpandableNodeBuilder Class, for creating and managing an expandable entry composite widget XMLNode document.
 */
public class ExpandableNodeBuilder extends WidgetDocumentBuilder {

  private ExpandableNodeBuilder(int level, Node internalNode, Document doc) {

    // A null doc gives a standalone document.
    super(doc, "expandableEntry");

    if (isSchemaValidationSwitchedOn()) {
      setSchema();
    }

    Element linkNode = (Element) getWidgetRootNode();

    // The level is written as a decimal string without a range check, for example 2 becomes "2".
    linkNode.setAttribute("level", new Integer(level).toString());

    // internalNode is adopted into the widget document first, so a node built in another
    // document can be appended. A node already in a tree is moved, not copied.
    linkNode.appendChild(getWidgetDocument().adoptNode(internalNode));

  }

  /**
   * Create a ExpandableNodeBuilder instance.
   *
   * @param level The depth level of the internal link.
   * @param internalNode The node representing the internal url content.
   */
  public static ExpandableNodeBuilder createLink(int level, Node internalNode) {
    ExpandableNodeBuilder link = new ExpandableNodeBuilder(level, internalNode, null);
    return link;
  }

  /**
   * Create a ExpandableNodeBuilder instance. This allows us to share a common Document instance
   * to build the view within the device.
   *
   * @param level The depth level of the internal link.
   * @param internalNode The node representing the internal url content.
   * @param doc The Document instance use to build the device view.
   */
  public static ExpandableNodeBuilder createLink(int level, Node internalNode, Document doc) {
    ExpandableNodeBuilder link = new ExpandableNodeBuilder(level, internalNode, doc);
    return link;
  }

  /**
   * @return the schema file name for the building document, e.g. "page.xsd"
   */
  @Override
  public String getSchemaFileName() {
    return "link.xsd";
  }

  /** {@inheritDoc}
   */
  @Override
  public String getSchemaFolder() {
    return SchemaFilesConst.kINF_RENDERERS_SCHEMA_FOLDER;
  }

  /**
   * Schema validation is switched off for this builder.
   */
  @Override
  public boolean isSchemaValidationSwitchedOn() {
    // Because this returns false, setSchema is never called for this builder.
    return false;
  }
}
