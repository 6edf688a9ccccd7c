package norvora.cefwidgets.docbuilder.impl;

import norvora.cefwidgets.pods.pod.filter.impl.PodFilter;
import norvora.cefwidgets.utilities.impl.RendererConfig;
import norvora.message.PODLOADER;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builder for a pod document.
 * 
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public final class PodBuilder extends
    WidgetDocumentBuilder {
  
  /** Member variables */

  /** Pod id */
  private String id;

  /** The configuration section */
  private Node configSection;

  /** The content section */
  private Node contentSection;

  
/**
   * Private constructor for producing a pod document.
   * 
   * @param document the widget document.
   * @param podId the id of the pod.
   */
  private PodBuilder(final Document document, final String podId) {
    
    super(document, "pod");
    
    // The id is stored before anything can fail, so the error raised in the catch block can name
    // the pod.
    setId(podId);
    
    // A pod needs an existing document that has a root element. A null document is rejected here
    // rather than replaced by a new one.
    if(document == null || document.getDocumentElement() == null) {
      
      throw new AppRuntimeException(PODLOADER.ERR_POD_DOC_UNINITIALIZED);
    }
    
    try {
      
      // Resulting shape: pod[domain=POD_XML,id] > config > data, which is the config section, then
      // pod > data, which is the content section. Both sections are elements named "data".
      Element podElement = (Element)getWidgetRootNode();
      
      podElement.setAttribute("domain", "POD_XML");
      podElement.setAttribute("id", podId);

      Element configElement = document.createElement("config");
      Element configDataElement = document.createElement("data");
      setConfigSection(configDataElement);
      configElement.appendChild(configDataElement);
      podElement.appendChild(configElement);

      Element dataElement = document.createElement("data");
      setContentSection(dataElement);
      podElement.appendChild(dataElement);
      
    } catch(Exception e) {
      
      // Any DOM failure while building the frame is rethrown unchecked, with the pod id as the
      // message argument.
      AppException appException =
        new AppException(PODLOADER.ERR_POD_FRAME_CREATE_FAILED);
      appException.arg(getId());
      
      throw new AppRuntimeException(appException);
    }

  }

  /**
   * Return an instance of this pod builder class.
   * 
   * @param document the widget document.
   * @param podId the id of the pod.
   * @return a new pod builder instance.
   */
  public static PodBuilder newPod(final Document document,
      final String podId) {
    
    PodBuilder podBuilder = new PodBuilder(document, podId);
    return podBuilder;
  }

  /**
   * Adds a title.
   * 
   * @param title The title.
   */
  public void setTitle(final String title) {

    final Element podTitle = getWidgetDocument().createElement("title");
    podTitle.setAttribute("text", title);
    getConfigSection().appendChild(podTitle);
  }
  
  /**
   * Adds a home page link.
   * 
   * @param linkText
   *          The link text.
   * @param linkURL
   *          The url.
   */
  public void addHomePageLink(final String linkText, final String linkURL) {

    // Only one homePage is kept. An earlier one is removed before the new one is appended, so
    // repeated calls replace the link.
    final NodeList homePageElements =
      ((Element) getConfigSection()).getElementsByTagName("homePage");

    if (homePageElements.getLength() > 0) {

      final Node oldNode = homePageElements.item(0);
      getConfigSection().removeChild(oldNode);

    }
    final Element homePage = getWidgetDocument().createElement("homePage");
    homePage.setAttribute("url", linkURL);
    homePage.setAttribute("text", linkText);
    getConfigSection().appendChild(homePage);
  }
  
  /**
   * Adds a filter.
   * 
   * @param filterNode
   *          The filter to add.
   * @param rc
   *          configuration for the filter, or null.
   */
  private void addFilters(final Node filterNode, RendererConfig rc) {

    // All filters share one "pod-settings" element. It is created on the first filter with style
    // "pod-filters" and reused afterwards.
    final NodeList filtersNodes =
      ((Element)getConfigSection()).getElementsByTagName("pod-settings");
    
    // We don't have a "pod-settings" tag already. Create and the filters are
    // appended to.
    Node filtersNode;

    if (filtersNodes.getLength() == 0) {

      filtersNode = getWidgetDocument().createElement("pod-settings");
      ((Element) filtersNode).setAttribute("style", "pod-filters");
      getConfigSection().appendChild(filtersNode);

    } else {

      //Pull off the filters node.
      filtersNode = filtersNodes.item(0);
    }

    // The config attribute is set on the shared pod-settings node. A later call with the same type
    // overwrites the earlier value.
    if (rc != null) {

      ((Element) filtersNode).setAttribute(rc.getType(),rc.getName());
    }
    
    //Store the filter as a child of the 'filters' node
    filtersNode.appendChild(filterNode);
    
  }
  
  /**
   * Add a filter object to the pod.
   * 
   * @param filter the filter to be added.
   */
  public void addFilter(final PodFilter filter) {
    
    // Adds the filter with no RendererConfig, so pod-settings attributes are left unchanged.
    addFilters(filter.getPodSettingNode(), null);
    
  }
  
  /**
   * Add a pod filter object to the pod.
   * 
   * @param filter the filter to be added.
   */
  public void addFilter(PodFilter filter, RendererConfig rc) {

    addFilters(filter.getPodSettingNode(), rc);

  }
  
  /**
   * Adds the filter node to the pod.
   * 
   * @param filter
   *          The filter to add.
   */
  public void addFilter(Node filter) {
    
    addFilters(filter, null);
  }
  
  /**
   * Add a pod filter object to the pod.
   * 
   * @param filter the filter to be added.
   * 
   */
  public void addFilter(Node filter, RendererConfig rc) {

    addFilters(filter, rc);

  }
  
  /**
   * Adds the incoming content node to the pod.
   * 
   * This method replaces the widget document for any document pod content
   * while keeping the root "data" element.
   * 
   * @param content
   *          The incoming renderer content document node to add, not null.
   * @param rc
   *          attributes for the data element, not null.
   */
  public void addContent(final Node content,
      final RendererConfig rc) {
    
    /*
     * Replaces any existing content. Reads the number of existing content
     * items, pulling the item off the stored list that are printed out the 
     * root 'data' element.
     */
    final NodeList contentSectionElements =
      ((Element) getContentSection()).getChildNodes();
      
    // Replace any existing node
    if (contentSectionElements.getLength() > 0) {
      
      // Each call appends exactly one node, so removing the first child clears the previous
      // content.
      final Node oldNode = contentSectionElements.item(0);
      getContentSection().removeChild(oldNode);
    } 
    
    Element data = (Element)getContentSection();
    // rc must not be null. Its type is the attribute name and its name is the value. Attributes
    // written by earlier calls with a different type remain.
    data.setAttribute(rc.getType(), rc.getName());
    
    // Add the content, node added to the "data" tag below the "content"
    // section.
    data.appendChild(content);
  }

  /**
   *  Add a builder model as pod content.
   *  @param content Widget document to be used as pod content
   *  @param rendererConfig attributes for select tag
   */
  public void addContent(
      final WidgetDocumentBuilder content,
      final RendererConfig rendererConfig) { 

    // The root node is appended without adoption, so the content builder must use the same
    // document as this pod.
    addContent(content.getWidgetRootNode(), rendererConfig);   
  }

  /**
   * Gets the id of the pod.
   * 
   * @return the id of the pod.
   */
  public String getId() {
    return id;
  }

  /**
   * Sets the id of the pod.
   * 
   * @param podID
   *      the id of the pod.
   */
  private void setId(final String podID) {

    this.id = podID;
  }

  /**
   * Set the pod configuration node.
   * 
   * @param configSection
   *          the pod configuration node.
   */
  private void setConfigSection(final Node configSection) {
    this.configSection = configSection;
  }

  /**
   * Get the pod configuration node.
   * 
   * @return the pod configuration node.
   */
  private Node getConfigSection() {
    return this.configSection;
  }

  /**
   * Set the pod content node.
   * 
   * @param contentSection
   *          the pod content node.
   */
  private void setContentSection(final Node contentSection) {
    this.contentSection = contentSection;
  }

  /**
   * Get the pod content node.
   * 
   * @return the pod content node.
   */
  private Node getContentSection() {
    return this.contentSection;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public String getSchemaFileName(){
    
    // No schema file, which matches validation being switched off below.
    return null;
    }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public String getSchemaFolder(){
      
      return SchemaFilesConst.kINF_RENDERERS_SCHEMA_FOLDER;  
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isSchemaValidationSwitchedOn(){
      
      // Validation is off, so the constructor never calls setSchema.
      return false;      
  }
}
