package norvora.cefwidgets.docbuilder.impl;

import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Utility class for generating an XML document for a BorderLayout, supporting
 * the creation of a Layout's components.
 * 
 * Sample XML:
 * 
 * {@code
 * 
 * <?xml version="1.0" encoding="utf-8"?>
 * <layout>
 *   <component constraint="north">
 *     <desc id="citizen-1" name="last-name"/>
 *   </component>
 *   <component constraint="center">
 *    <desc id="citizen-1" name="first-name"/>
 *   </component>
 *   <component constraint="south">
 *    <desc id="citizen-1" name="middle-name"/>
 *   </component>
 * </layout>
 * }
 */
public class BorderLayoutBuilder extends WidgetDocumentBuilder {

  /**
   * Holds the most recently created component element for each constraint.
   */
  HashMap<Constraint, Element> componentMap = new HashMap<Constraint, Element>();

  /**
   * Create an instance using the supplied document as input
   * 
   */
  private BorderLayoutBuilder(Document document) {

    super(document, "layout");
    if (isSchemaValidationSwitchedOn()) {
      setSchema();
    }

  }

  /**
   * Create a new BorderLayoutBuilder
   * 
   * @return BorderLayoutBuilder
   */
  public static BorderLayoutBuilder newInstance() {

    return new BorderLayoutBuilder(null);
  }

  /**
   * Create a new BorderLayoutBuilder
   * 
   * @return BorderLayoutBuilder
   */
  public static BorderLayoutBuilder newInstance(Document document) {

    return new BorderLayoutBuilder(document);
  }

  /**
   * Adds a component to the border layout, reference this component with the
   * same <code>Constraint</code> to add XML DOM as per:
   * 
   * <code>
   * <pre>
   *   Node reference = borderLayoutBuilder.addComponent(Constraint.North);
   *   // add a child to the reference
   *   DOMBuilder builder = null;
   *   builder = DOMFactory.newDOMBuilder(reference);
   *    ... 
   *   Element panel = displayPanelBuilder.getPanel();
   *   reference.getOwnerDocument().adoptNode(panel);
   *   ((Element) reference).appendChild(panel);
   * </pre>
   * </code>
   * <p>
   * If the component has already been added, use getComponent() to get the
   * node reference instead and continue as before.
   * </p>
   * 
   * @param constraint
   *          indicates the desired portion of the border layout to add the
   *          component too
   * @return Node illustrating the tag to add XML DOM
   */
  public Node addComponent(Constraint constraint) {

    // A null constraint throws NullPointerException here. Calling this twice with the same
    // constraint appends a second component and replaces the map entry, so getComponent then
    // returns the newer one.
    if (constraint.equals(Constraint.North)) {
      return createNorthComponent();
    } else if (constraint.equals(Constraint.Center)) {
      return createCenterComponent();
    } else if (constraint.equals(Constraint.South)) {
      return createSouthComponent();
    } else if (constraint.equals(Constraint.West)) {
      return createWestComponent();
    } else if (constraint.equals(Constraint.East)) {
      return createEastComponent();
    } else {

      // This is reached only by a Constraint constant that has no branch above.
      throw new RuntimeException("Unsupported Constraint '" + constraint + "'.");
    }
  }

  /**
   * Returns a reference to the <code>Node</code> that represents the
   * components <code>Constraint</code>. Use this method to retrieve an
   * already created <code>Component</code>
   * 
   * @param constraint
   * @return Node illustrating the tag to add XML DOM
   */
  public Node getComponent(Constraint constraint) {

    // Returns null if addComponent has not been called for this constraint.
    return componentMap.get(constraint);
  }

  /**
   * Each create method makes a "component" element, appends it to the root and records it under
   * its constraint. The enum name becomes the lower-case attribute value.
   */
  private Element createNorthComponent() {

    Element northComponent = getWidgetDocument().createElement("component");
    northComponent.setAttribute("constraint", "north");

    // Components are appended in call order, so the XML order follows the calls, not the compass
    // position.
    getWidgetRootNode().appendChild(northComponent);
    componentMap.put(Constraint.North, northComponent);
    return northComponent;
  }

  private Element createCenterComponent() {

    Element centerComponent = getWidgetDocument().createElement("component");
    centerComponent.setAttribute("constraint", "center");

    getWidgetRootNode().appendChild(centerComponent);
    componentMap.put(Constraint.Center, centerComponent);
    return centerComponent;
  }

  private Element createSouthComponent() {

    Element southComponent = getWidgetDocument().createElement("component");
    southComponent.setAttribute("constraint", "south");

    getWidgetRootNode().appendChild(southComponent);
    componentMap.put(Constraint.South, southComponent);
    return southComponent;
  }

  private Element createEastComponent() {

    Element eastComponent = getWidgetDocument().createElement("component");
    eastComponent.setAttribute("constraint", "east");

    getWidgetRootNode().appendChild(eastComponent);
    componentMap.put(Constraint.East, eastComponent);
    return eastComponent;
  }

  private Element createWestComponent() {

    Element westComponent = getWidgetDocument().createElement("component");
    westComponent.setAttribute("constraint", "west");

    getWidgetRootNode().appendChild(westComponent);
    componentMap.put(Constraint.West, westComponent);
    return westComponent;
  }

  public enum Constraint {
    North, Center, South, East, West
  }

  @Override
  public String getSchemaFileName() {

    return "borderlayout.xsd";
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
