package norvora.cefwidgets.pods.pod.impl;

import norvora.cefwidgets.pods.podContainer.impl.PodContainerUserConfiguration;
import norvora.cefwidgets.sl.entity.fact.UserPageConfigFactory;
import norvora.cefwidgets.sl.entity.intf.UserPageConfig;
import norvora.cefwidgets.sl.entity.struct.UPCSearchDetails;
import norvora.core.sl.pods.impl.CurrentUserUtil;
import norvora.security.xpath.SecureXPathFactory;
import norvora.util.common.util.xml.HTMLSerializer;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.resources.XMLParserCache;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.transform.TransformerException;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * This is the Standard POD type of class which is used within the standard POD Container. After any
 * necessary processing has taken place the StandardPOD is packaged up in an object to be used by
 * the UNID
 */
public class StandardPod extends Pod {

  /**
   * The full XML document from which the configuration is extracted from
   */
  private Document containerSettings;

  /**
   * Private, so instances come only from retrievePod. Settings must be loaded before the search,
   * which runs against the loaded document. A pod ID with no matching pod-config leaves the config
   * node null.
   */
  private StandardPod(String pageID, String podID) {
    super(pageID, podID);

    // load the container settings
    loadContainerSettings();

    //Create the POD's config XML node
    String searchXPath = "//user-page-config/pod-config[@id=$id]";
    Map<QName, Object> vars = new HashMap<QName, Object>();
    vars.put(new QName(null, "id"), getPodID());

    try {
      Node podConfig = (Node) SecureXPathFactory.getInstance()
          .compileXPathExpressionEvaluateSearchXMLDocument(searchXPath, getContainerSettings(), vars, XPathConstants.NODE);
      setPodConfigNode(podConfig);

    } catch (XPathExpressionException ve) {
      throw new AppRuntimeException(ve);
    }

  }

  /**
   * Returns the Pod at the given pageID and podID. If the POD doesn't exist or cannot be found then
   * a wrapper with no data will be created and this will be returned.
   * 
   * @param pageID
   *          the page ID
   * @param podID
   *          the pod's ID
   * @return a Pod object which contains all of the required metadata
   */
  public static Pod retrievePod(String pageID, String podID) {
    return new StandardPod(pageID, podID);
  }

  /**
   * Takes the full configuration XML as a document and replaces this PODs details within the
   * document with a new set of data.
   * 
   * @param newUserConfigsDoc the document holding the new pod-setting nodes
   */
  @Override
  public void updateContainerSettings(Document newUserConfigsDoc) {
    // Every pod-setting of the new document is moved in, whatever its type, while only filter
    // settings are removed below.
    NodeList newPodSettingsNodes = newUserConfigsDoc.getElementsByTagName("pod-setting");
    
    Element podConfigElement = (Element) getPodConfigNode();
    // Only this pod's pod-setting children of type filter are removed; its other settings stay in
    // place.
    NodeList oldPodSettingsNodes = getPodFilters();
    
    int numOldSettings = oldPodSettingsNodes.getLength();
    for (int i = 0; i < numOldSettings; i++) {
      podConfigElement.removeChild(oldPodSettingsNodes.item(i));
    }

    // The count is read once before the loop, because the live list shrinks as each node is moved
    // across.
    int numNewSettings = newPodSettingsNodes.getLength();
    for (int i = 0; i < numNewSettings; i++) {
      // adopting the node removes it from the live list, so the next one is always at index 0
      Node newPodSettingsNode = newPodSettingsNodes.item(0);
      Document settingsDoc = podConfigElement.getOwnerDocument();
      // adoptNode moves the node into the container document. Appending a node owned by another
      // document throws WRONG_DOCUMENT_ERR in DOM.
      settingsDoc.adoptNode(newPodSettingsNode);
      podConfigElement.appendChild(newPodSettingsNode);
    }

    //also update the node in memory
    setPodConfigNode(podConfigElement);

    try {
      // The whole container document is serialized, so the user record receives every pod on the
      // page, not just this one.
      String newConfigXML = HTMLSerializer.toString(getContainerSettings(), HTMLSerializer.Method.XML);
      updateUserRecord(newConfigXML);
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }

  }
  
  /**
   * After a minor change is made to the pod settings, then this method is run to ensure that
   * the user's configuration record is updated, or created if it does not exist yet
   * @param updatedConfigXML the full pod XML
   */
  private void updateUserRecord(String updatedConfigXML) {
    
    //insert the complete pod configuration into the user's configuration record
    PodContainerUserConfiguration userConfig = new PodContainerUserConfiguration();
    try {
      CurrentUserUtil currentUser = CurrentUserUtil.getUserDetails();
      userConfig.read(getPageID(), currentUser.getUserRole(), currentUser.getUserName());
     
      // An empty user name after the read is taken to mean no record exists. In that case a new
      // non-default record is created for the current user.
      boolean userRecordExists =  userConfig.getUserName().length() != 0;
     
      if (userRecordExists) {
        userConfig.modify(updatedConfigXML);
      } else{
        userConfig.setUserName(currentUser.getUserName());
        if (userConfig.getUserRoleName() == null || userConfig.getUserRoleName().length() == 0) {
          userConfig.setUserRoleName(currentUser.getUserRole());
        }
        userConfig.setDefaultInd(false);
        userConfig.create(updatedConfigXML);
      }
    } catch (AppException ae) {
      throw new AppRuntimeException(ae);
    } catch (InformationalException ie) {
      throw new AppRuntimeException(ie);
    }
    
  }

  /**
   * Loads the configuration for this POD
   */
  private void loadContainerSettings() {

    CurrentUserUtil currentUser = CurrentUserUtil.getUserDetails();
    UserPageConfig userPageConfigObj = UserPageConfigFactory.newInstance();
    UPCSearchDetails upcSearchDetails = new UPCSearchDetails();
    upcSearchDetails.userName = currentUser.getUserName();
    upcSearchDetails.pageID = getPageID();
    upcSearchDetails.userRoleName = currentUser.getUserRole();
    // The user's own record (defaultInd false) is tried first, then the role's default record for
    // the page, then the page's default record.
    upcSearchDetails.defaultInd = false;

    String savedSettings = null;

    try {
      // Find the registered POD configuration for the user to be used in the POD
      savedSettings = userPageConfigObj.readByPageIDRoleUserDefaultInd(upcSearchDetails).config;
    } catch (AppException e) {
      throw new AppRuntimeException(e);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    } catch (RecordNotFoundException rnfe) {
      // If the configuration is not found , then get the Default POD Configuration data
      upcSearchDetails.defaultInd = true;
      try {
        try {
          savedSettings = userPageConfigObj.readByPageIDRoleDefaultInd(upcSearchDetails).config;
        } catch (RecordNotFoundException rnfe2) {
          savedSettings = userPageConfigObj.readByPageIDDefaultInd(upcSearchDetails).config;
        }
      } catch (AppException e) {
        throw new AppRuntimeException(e);
      } catch (InformationalException e) {
        throw new AppRuntimeException(e);
      }
    }

    Document containerSettingsDoc = null;
    try {
      DocumentBuilder docBuilder = XMLParserCache.getDocumentBuilder();
      // The saved configuration string is parsed into a new DOM. Any parse failure, including
      // malformed XML, becomes an AppRuntimeException.
      containerSettingsDoc = docBuilder.parse(new InputSource(new StringReader(savedSettings)));
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
    
    setContainerSettings(containerSettingsDoc);

  }

  private void setContainerSettings(Document containerSettings) {
    this.containerSettings = containerSettings;
  }

  private Document getContainerSettings() {
    return this.containerSettings;
  }

  /**
   * Reads filters under the current config node; only direct pod-setting children of type filter
   * are returned.
   */
  public NodeList getPodFilters() {
    NodeList podSettingNodes = null;
    String podExp = "pod-setting[@type='filter']";
    try {
      podSettingNodes = XPathAPI.selectNodeList(getPodConfigNode(), podExp);
    } catch (TransformerException te) {
      throw new AppRuntimeException(te);
    }

    return podSettingNodes;
  }

}
