package norvora.cefwidgets.docbuilder.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Utility class for generating a Border Container panel XML document.
 * 
 * Sample XML:
 * 
 * {@code
 * 
 * <?xml version="1.0" ?>
 * <borderContainer id="bigBorder"  design="headline" gutters="false" liveSplitters="false">
 *    <entry region="south" cssclass="myPanelStyleClass" splitter="true">
 *      <data instance="Text5" />
 *    </entry>
 *    <entry region="center" splitter="false">
 *      <data instance="list-1" />
 *    </entry>
 * </borderContainer>
 * }
 */
public class BorderContainerBuilder extends WidgetDocumentBuilder {

  /**
   * Default attribute values
   */
  private static final String DESIGN_DEFAULT_TYPE = "sidebar";

  /**
   * Written through toString(), so the defaults appear as "true" and "false".
   */
  private static final Boolean GUTTERS_DEFAULT_IND = true;

  private static final Boolean LIVESPITTERS_DEFAULT_IND = false;

  /**
   * Create an instance using the supplied document as input
   * 
   * @param document
   *          source xml to use to create Builder DOM
   * @param id
   *          widget ID
   * @param cssClasses
   *          optional css classes
   * 
   */
  private BorderContainerBuilder(Document document, String cssClasses, String id) {

    // id and cssclass are written only when they are non-null and non-empty. The three defaults
    // below are always written, and the setters overwrite them later.
    super(document, "borderContainer");
    Element element = (Element) getWidgetRootNode();

    if (id != null && id.length() > 0) {
      element.setAttribute("id", id);
    }

    if (cssClasses != null && cssClasses.length() > 0) {
      element.setAttribute("cssclass", cssClasses);
    }

    // Set attribute defaults
    element.setAttribute("design", DESIGN_DEFAULT_TYPE);
    element.setAttribute("gutters", GUTTERS_DEFAULT_IND.toString());
    element.setAttribute("liveSplitters", LIVESPITTERS_DEFAULT_IND.toString());

    // Validation is switched off for this class, so setSchema() is never called.
    // getSchemaFileName() returns null to match.
    if (isSchemaValidationSwitchedOn()) {
      setSchema();
    }

  }

  /**
   * Factory methods to instantiate the Border Container instance.
   * 
   * @param id
   *          widget ID reference
   * 
   * @return Border container builder instance
   * 
   */
  public static BorderContainerBuilder createBorderContainerWithID(String id) {

    // Each factory sets either an id or CSS classes, never both. The variants without a document
    // pass null to the base constructor.
    BorderContainerBuilder borderContainerBuilder = new BorderContainerBuilder(null, null, id);
    return borderContainerBuilder;

  }

  public static BorderContainerBuilder createBorderContainerWithID(Document document, String id) {

    BorderContainerBuilder borderContainerBuilder = new BorderContainerBuilder(document, null, id);
    return borderContainerBuilder;

  }

  public static BorderContainerBuilder createBorderContainer(String cssClasses) {

    BorderContainerBuilder borderContainerBuilder = new BorderContainerBuilder(null, cssClasses, null);
    return borderContainerBuilder;

  }

  public static BorderContainerBuilder createBorderContainer(Document document, String cssClasses) {

    BorderContainerBuilder borderContainerBuilder = new BorderContainerBuilder(document, cssClasses, null);
    return borderContainerBuilder;

  }

  /**
   * Sets the gutters attribute of the Border Container widget
   */
  public void setGutters(Boolean guttersInd) {

    ((Element) getWidgetRootNode()).setAttribute("gutters", guttersInd.toString());

  }

  /**
   * Sets the design type of the Border Container widget to either sidebar or
   * headline The default is sidebar
   */
  public void setDesign(String designType) {

    // Only exact, case-sensitive "sidebar" or "headline" is accepted. Any other value, including
    // null, is ignored and the current design is kept.
    if ("sidebar".equals(designType) || "headline".equals(designType)) {

      ((Element) getWidgetRootNode()).setAttribute("design", designType);

    }
  }

  /**
   * Sets whether the splitters are displayed as live
   */
  public void setLiveSplitters(String liveSplittersInd) {

    // Only the exact lower-case strings "true" and "false" are written. Anything else, including
    // null, leaves the current value.
    if ("true".equals(liveSplittersInd) || "false".equals(liveSplittersInd)) {

      ((Element) getWidgetRootNode()).setAttribute("liveSplitters", liveSplittersInd);

    }
  }

  /**
   * Add a Widget to the BorderContainer of type using the same type tag as the
   * bound domain tree. e.g. attr, desc or instance.
   * 
   * @param widget
   *          a Widget with a Builder
   * @param region
   *          the region to use to position the widget, e.g. north, south,
   *          east, west or center
   * @param domainStyleType
   *          the widget style
   * @param domainStyleName
   *          corresponds to the domainWidget name
   * 
   */
  public void addWidgetItem(WidgetDocumentBuilder widget, String region, String domainStyleType, String domainStyleName) {

    // The entry defaults to no splitter and no CSS classes.
    addWidgetItem(widget, false, region, domainStyleType, domainStyleName);
  }

  /**
   * Add a Widget to the BorderContainer of type using the same type tag as the
   * bound domain tree. e.g. attr, desc or instance.
   * 
   * @param widget
   *          a Widget with a Builder
   * @param splitter
   *          whether the Widget Container is associated with a splitter
   * @param region
   *          the region to use to position the widget, e.g. north, south,
   *          east, west or center
   * @param domainStyleType
   *          the widget style
   * @param domainStyleName
   *          corresponds to the domainWidget name
   * 
   */
  public void addWidgetItem(WidgetDocumentBuilder widget, boolean splitter, String region, String domainStyleType, String domainStyleName) {

    // An empty string means no "cssclass" attribute is written on the entry.
    addWidgetItem(widget, splitter, region, domainStyleType, domainStyleName, "");
  }

  /**
   * Add a Widget to the BorderContainer of type using the same type tag as the
   * bound domain tree with an additional CSS class Selector parameter. e.g.
   * attr, desc or instance.
   * 
   * @param widget
   *          a Widget with a Builder
   * @param splitter
   *          whether the Widget Container is associated with a splitter
   * @param region
   *          the region to use to position the widget, e.g. north, south,
   *          east, west or center
   * @param domainStyleType
   *          the widget style
   * @param domainStyleName
   *          corresponds to the domainWidget name
   * @param cssClasses
   *          The space separated string list of CSS classes to apply to the
   *          entry.
   */
  public void addWidgetItem(WidgetDocumentBuilder widget, boolean splitter, String region, String domainStyleType, String domainStyleName, String cssClasses) {

    // Add entry node
    Node borderContainer = getWidgetRootNode();

    Node entry = borderContainer.getOwnerDocument().createElement("entry");
    ((Element) entry).setAttribute("region", region);
    ((Element) entry).setAttribute("splitter", Boolean.toString(splitter));
    // cssClasses must not be null because length() is called on it. An empty string leaves the
    // attribute off.
    if (cssClasses.length() > 0)
      ((Element) entry).setAttribute("cssclass", cssClasses);

    // Add data node
    Node data = borderContainer.getOwnerDocument().createElement("data");
    ((Element) data).setAttribute(domainStyleType, domainStyleName);
    entry.appendChild(data);

    // Add Widget node
    Node widgetNode = widget.getWidgetRootNode();
    // adoptNode moves the widget's root into this document instead of copying it. Adding the same
    // widget again moves it into the newer entry.
    data.getOwnerDocument().adoptNode(widgetNode);
    data.appendChild(widgetNode);
    // Entries are appended in call order, so the XML order follows the calls, not the region.
    borderContainer.appendChild(entry);
  }

  @Override
  public String getSchemaFileName() {

    // There is no schema file; validation is switched off below.
    return null;

  }

  @Override
  public String getSchemaFolder() {

    return SchemaFilesConst.kINF_RENDERERS_SCHEMA_FOLDER;
  }

  @Override
  public boolean isSchemaValidationSwitchedOn() {

    return false;
  }

}
