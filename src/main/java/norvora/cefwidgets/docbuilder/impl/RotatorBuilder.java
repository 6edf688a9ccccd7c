package norvora.cefwidgets.docbuilder.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A factory class for constructing rotators.
 */
public final class RotatorBuilder extends
    WidgetDocumentBuilder {

  /** Number of items per pane */
  private int numberOfItemsPerPane = 0;

  /** Current number of items */
  private int currentNumberOfItems = 0;

  /** Current pane */
  private Node pane;

  /** A flag that determines if the animation is looped */
  private final boolean transition_param_continuous = true;

  /** Specifies the speed of the animation. */
  private final boolean transition_param_quick = true;

  /**
   * A wrap parameter that determines whether item[0] and the item[length-1]
   * pairs must be connected in showItem process.
   */
  private final boolean transition_param_wrap = true;

  /** Animation duration in milliseconds */
  private final int TRANSITION_DURATION_MILLISECS = 1000;

  /**
   * Creates an instance of this class.
   * 
   * @param widgetDocument
   *          The DOM document to use, or null.
   * @param cssclass
   *          The CSS class to use.
   * @param id
   *          ID of the rotator.
   * @param numberOfItemsPerPane
   *          Number of items per pane.
   */
  private RotatorBuilder(final Document widgetDocument, final String cssclass, final String id, final int numberOfItemsPerPane) {

    // The root element is "rotator". The default animation attributes below are written once here
    // and can be overwritten by the set*Param methods.
    super(widgetDocument, "rotator");

    // Assign number of items per pane
    this.numberOfItemsPerPane = numberOfItemsPerPane;

    Element element = (Element) getWidgetRootNode();
    // A null or empty class or id leaves the attribute out entirely.
    if(cssclass != null && cssclass.length() > 0) {

      element.setAttribute("cssclass", cssclass);
    }

    if(id != null && id.length() > 0) {

      element.setAttribute("id", id);
    }

    // Default parameters for rotator
    element.setAttribute("transition_param_continuous", Boolean
        .toString(transition_param_continuous));
    element.setAttribute("transition_param_quick", Boolean
        .toString(transition_param_quick));
    element.setAttribute("transition_param_wrap", Boolean
        .toString(transition_param_wrap));
    // Written as the string "1000".
    element.setAttribute("transition_param_duration", Integer
        .toString(TRANSITION_DURATION_MILLISECS));

    // Runs after all root attributes have been set.
    if(isSchemaValidationSwitchedOn()) {

      setSchema();
    }

  }

  /**
   * Creates a rotator builder instance.
   * 
   * @param numberOfItemsPerPane
   *          Number of items per pane.
   * @return A RotatorBuilder instance.
   */
  public static RotatorBuilder createRotator(final int numberOfItemsPerPane) {

    return createRotator(null, numberOfItemsPerPane);
  }

  /**
   * Creates a rotator builder instance with specified style.
   * 
   * @param styleName
   *          The CSS class to use.
   * @param numberOfItemsPerPane
   *          Number of items per pane.
   * @return A RotatorBuilder instance.
   */
  public static RotatorBuilder createRotator(final String styleName,
      final int numberOfItemsPerPane) {

    final RotatorBuilder rotatorBuilder =
        new RotatorBuilder(null, styleName, null, numberOfItemsPerPane);
    return rotatorBuilder;
  }

  /**
   * Creates a rotator builder instance.
   * 
   * @param document
   *          The DOM document to use, or null.
   * @param cssclass
   *          The CSS class to use.
   * @param numberOfItemsPerPane
   *          Number of items per pane.
   * @return A new rotator builder instance.
   */
  public static RotatorBuilder createRotator(final Document document,
      final String cssclass, final int numberOfItemsPerPane) {

    final RotatorBuilder rotatorBuilder =
        new RotatorBuilder(document, cssclass, null, numberOfItemsPerPane);
    return rotatorBuilder;
  }

  /**
   * Creates a rotator builder instance.
   * 
   * @param document
   *          The DOM document to use, or null.
   * @param id
   *          ID of the rotator.
   * @param numberOfItemsPerPane
   *          Number of items per pane.
   * @return A new rotator builder instance.
   */
  public static RotatorBuilder createRotatorWithID(final Document document,
      final String id, final int numberOfItemsPerPane) {

    final RotatorBuilder rotatorBuilder =
        new RotatorBuilder(document, null, id, numberOfItemsPerPane);
    return rotatorBuilder;
  }

  /**
   * Creates a rotator item using the domain or style mechanism. The given
   * type is set as an attribute of the data element wrapping the widget.
   * 
   * @param widget
   *          The widget document to be added, not null.
   * @param domainStyleType
   *          The type of the id, "style" or "domain", not null.
   * @param domainStyleName
   *          The value of the domain, not null.
   */
  public void addWidgetItem(final WidgetDocumentBuilder widget,
      final String domainStyleType, final String domainStyleName) {
    
    addWidgetItem(widget,domainStyleType,domainStyleName,"");
  }
  
  /**
   * Creates a rotator item using the domain or style mechanism. The given
   * type is set as an attribute of the data element wrapping the widget.
   * 
   * @param widget
   *          The widget document to be added, not null.
   * @param domainStyleType
   *          The type of the id, "style" or "domain", not null.
   * @param domainStyleName
   *          The value of the domain, not null.
   * @param cssClass
   *          The specific fixed style for this entry, not null.
   *          
   */
  public void addWidgetItem(final WidgetDocumentBuilder widget,
      final String domainStyleType, final String domainStyleName, final String cssClass) {

    Node contentPanel = this.getWidgetRootNode();

    // The first item creates the first pane and counts as its first entry.
    if(pane == null) {

      // Create new pane since no pane node in document
      pane = contentPanel.getOwnerDocument().createElement("pane");
      contentPanel.appendChild(pane);

      currentNumberOfItems++;
    } else {

      // Uses equality, so with 3 per pane, seven items give panes of 3, 3 and 1. With a per-pane
      // value of zero or less the count never matches, and every item goes into one pane.
      if(currentNumberOfItems == numberOfItemsPerPane) {

        // Codes go inside this block if number of items added to
        // the current pane has been equal to the number of items defined
        // for each pane

        // Create new pane since the current pane is full
        pane = contentPanel.getOwnerDocument().createElement("pane");
        contentPanel.appendChild(pane);

        // Always set to 1 because already add 1 entry to the pane
        currentNumberOfItems = 1;
      } else {

        currentNumberOfItems++;
      }
    }

    Node entry = contentPanel.getOwnerDocument().createElement("entry");
    // cssClass must not be null. An empty string skips the attribute, and the three-argument
    // overload passes an empty string.
    if(cssClass.length() > 0) {
     
      ((Element)entry).setAttribute("cssclass", cssClass);
    }
    pane.appendChild(entry);

    Node data = contentPanel.getOwnerDocument().createElement("data");
    ((Element) data).setAttribute(domainStyleType, domainStyleName);
    entry.appendChild(data);

    Node widgetNode = widget.getWidgetRootNode();
    // Adoption moves the widget root into this document and detaches it from any old parent. This
    // lets widgets built in another document be appended.
    data.getOwnerDocument().adoptNode(widgetNode);

    data.appendChild(widgetNode);
  }

  /**
   * Setting parameter for rotator's animation
   * 
   * @param transition_param_continuous
   *          A boolean parameter determines if the animation is looped.
   */
  public void setContiniousParam(final boolean transition_param_continuous) {

    Element element = (Element) getWidgetRootNode();
    // Overwrites the default written by the constructor. The same applies to the other parameter
    // setters.
    element.setAttribute("transition_param_continuous", Boolean
        .toString(transition_param_continuous));
  }

  /**
   * Setting parameter for rotator's animation
   * 
   * @param transition_param_quick
   *          A boolean parameter specifies the speed of the animation
   */
  public void setQuickParam(final boolean transition_param_quick) {

    Element element = (Element) getWidgetRootNode();
    element.setAttribute("transition_param_quick", Boolean
        .toString(transition_param_quick));
  }

  /**
   * Setting parameter for rotator's animation
   * 
   * @param transition_param_wrap
   *          A boolean parameter determines whether the item[0] and the
   *          item[length-1] pairs must be connected in showItem process
   */
  public void setWrapParam(final boolean transition_param_wrap) {

    Element element = (Element) getWidgetRootNode();
    element.setAttribute("transition_param_wrap", Boolean
        .toString(transition_param_wrap));
  }

  /**
   * Setting parameter for rotator's animation
   * 
   * @param transition_param_duration
   *          The animation duration in milliseconds
   */
  public void setDurationParam(final int transition_param_duration) {

    Element element = (Element) getWidgetRootNode();
    element.setAttribute("transition_param_duration", Integer
        .toString(transition_param_duration));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getSchemaFileName() {

    // The rotator is validated against list.xsd.
    return SchemaFilesConst.kLIST_SCHEMA_FILE;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getSchemaFolder() {

    return SchemaFilesConst.kINF_RENDERERS_SCHEMA_FOLDER;

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isSchemaValidationSwitchedOn() {

    // The switch is hard-wired to true, so the constructor always calls setSchema.
    return true;
  }
}
