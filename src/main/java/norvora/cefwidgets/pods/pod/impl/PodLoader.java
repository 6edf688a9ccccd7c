package norvora.cefwidgets.pods.pod.impl;

import norvora.security.xpath.SecureXPathFactory;
import norvora.util.exception.AppRuntimeException;
import norvora.util.resources.Trace;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.transform.TransformerException;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The abstract class used to design POD Loaders from. A POD Loader is responsible for loading a POD
 * during runtime. A pod, once loaded, received a reference to its container document. Using this
 * document, and the configuration for the POD the Loader shall be able to load additional XML and
 * DCT data using XSL transformations and render it on the screen.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public abstract class PodLoader {
  
  /**
   * The pod ID is bound as $id, and the filter or list ID as $page-id, which is matched against
   * the pod-setting id attribute. Values are passed as XPath variables rather than joined into the
   * expression text.
   */
  private static final String kPodConfigExp = "//user-page-config/pod-config[@id=$id]";
  private static final String kPodSettingExp = "//user-page-config/pod-config[@id=$id]/pod-setting[@type='filter' and @id=$page-id]";
  private static final String podListSettingExpr = "//user-page-config/pod-config[@id=$id]/pod-setting[@type='list' and @id=$page-id]/list";
  
  /**
   * Returns a POD object made up of the xml node of the POD and any other data which may have been loaded.
   * 
   * @param podDocument
   *          the POD container document
   * @param state additional data carried by the POD which can be used depending on the type of POD being built.
   * @return a Node containing all of the data for this POD
   */
  public abstract Node createPod(Document podDocument, Map<String, Object> state);
  
  /**
   * checks if a POD can be made with the item supplied in the state Map
   * 
   * @param state
   *          the additional data supplied
   * @return true if a POD can be made using this data
   */
  public boolean hasContext(Map<String, Object> state) {
    // By default any state is accepted; subclasses override this to reject states they cannot
    // build a pod from.
    return true;
  }

  /**
   * For a POD with a given ID this method will return all of the settings for filters that were
   * previously saved.
   * 
   * @param podId
   *          the ID of the POD Node required
   * @param podContainerDocument
   *          the master document containing all layout information for this user
   * @return the NodeList filled according to the XSL evaluation, where the nodes are in document
   *         order
   */
  public static NodeList getPodFilters(String podId, Document podContainerDocument) {
    Node podConfigNode = null;
    Map<QName, Object> vars = new HashMap<QName, Object>();
    // A QName with a null namespace binds the unprefixed $id variable used in kPodConfigExp.
    vars.put(new QName(null, "id"), podId);
    try {
      podConfigNode = (Node) SecureXPathFactory.getInstance()
          .compileXPathExpressionEvaluateSearchXMLDocument(kPodConfigExp, podContainerDocument,
              vars, XPathConstants.NODE);
    } catch (XPathExpressionException ve) {
      // An evaluation error is only logged. podConfigNode then stays null, as for a pod with no
      // pod-config, and no filters are returned.
      Trace.kTopLevelLogger.error(ve.getMessage(), ve);
    }

    if (podConfigNode == null) {
      return podContainerDocument.createDocumentFragment().getChildNodes();
    }
    return getPodFilters(podConfigNode);
  }

  /**
   * Returns all of the filters for a given pod, identified by the pod's internal ID
   * 
   * @param podConfigNode
   *          Pod Node
   * @return the NodeList filled according to the XSL evaluation, where the nodes are in document
   *         order
   */
  public static NodeList getPodFilters(Node podConfigNode) {
    NodeList podSettingNodes = null;
    // This is a relative path: only direct pod-setting children of the given node whose type is
    // filter are matched.
    String podExp = "pod-setting[@type='filter']";
    try {
      podSettingNodes = XPathAPI.selectNodeList(podConfigNode, podExp);
    } catch (TransformerException te) {
      throw new AppRuntimeException(te);
    }

    return podSettingNodes;
  }
  
  /**
   * returns the XML node for a filter, making use of the filters ID and the parent pod's pod ID
   * 
   * @param id
   *          the pod ID
   * @param filterId
   *         the filter ID
   * @param podContainerDocument
   *          the master document containing all layout information for this user
   * @return the filter node, or null if it could not be found
   */
  public static Node getPodFilterById(String id, String filterId, Document podContainerDocument) {
    Node podSettingNode = null;
    
    Map<QName, Object> vars = new HashMap<QName, Object>();
    vars.put(new QName(null, "id"), id);
    vars.put(new QName(null, "page-id"), filterId);

    try {
      podSettingNode = (Node) SecureXPathFactory.getInstance()
          .compileXPathExpressionEvaluateSearchXMLDocument(kPodSettingExp, podContainerDocument,
              vars, XPathConstants.NODE);
    } catch(XPathExpressionException xve) {
      // Unlike getPodFilters(String, Document), an evaluation error here is thrown rather than
      // logged. A filter that is not found still returns null.
      throw new AppRuntimeException(xve);
    }

    return podSettingNode;
  }
  
  /**
   * Returns the configured size of a list setting of a pod
   * 
   * @param id
   *          the pod ID
   * @param listItem
   *          the list setting ID
   * @param podContainerDocument
   *          the master document containing all layout information for this user
   * @return the list size, or null if no list setting was found
   */
  public static Integer getPodListSizeById(String id, String listItem, Document podContainerDocument) {
    Integer listSize = null;
    
    Map<QName, Object> vars = new HashMap<QName, Object>();
    vars.put(new QName(null, "id"), id);
    vars.put(new QName(null, "page-id"), listItem);

    try {
      Element configNode = (Element) SecureXPathFactory.getInstance()
          .compileXPathExpressionEvaluateSearchXMLDocument(podListSettingExpr, podContainerDocument,
              vars, XPathConstants.NODE);
      // When no matching list element is found, the result stays null rather than falling back to
      // a default size.
      if (configNode != null) {
        // The size attribute is parsed as a decimal integer. A missing attribute gives an empty
        // string, which throws NumberFormatException; that exception is not caught here.
        listSize = new Integer(configNode.getAttribute("size")).intValue();
      }
    } catch(XPathExpressionException xve) {
      // Evaluation errors are logged and return null, the same result as a missing list setting.
      Trace.kTopLevelLogger.error(xve.getMessage(), xve);
    }

    return listSize;
  }
}
