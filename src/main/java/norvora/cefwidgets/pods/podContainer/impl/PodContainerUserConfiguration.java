package norvora.cefwidgets.pods.podContainer.impl;

import norvora.cefwidgets.sl.entity.fact.UserPageConfigFactory;
import norvora.cefwidgets.sl.entity.intf.UserPageConfig;
import norvora.cefwidgets.sl.entity.struct.UPCSearchDetails;
import norvora.cefwidgets.sl.entity.struct.UserPageConfigDtls;
import norvora.cefwidgets.sl.entity.struct.UserPageConfigKey;
import norvora.message.BPOADMINCUSTOMPAGE;
import norvora.message.PODCONTAINER;
import norvora.util.common.util.xml.HTMLSerializer;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.resources.XMLParserCache;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.transform.TransformerException;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Holds one user page config record in memory: its key fields, the parsed XML and the pods it
 * lists. read fills the fields from the best matching record, and create and modify write the
 * current fields back. A modify after a read therefore keeps the same record ID and version
 * number.
 */
public class PodContainerUserConfiguration {

  public PodContainerUserConfiguration() {
    // Required Default Constructor
  }

  /**
   * Set only from a record, by a read or after create. A new instance holds 0 until then, and
   * modify sends that value as the key.
   */
  private long userPageConfigID;

  private String pageID;

  private String userName;

  private String userRoleName;

  private boolean defaultInd;

  private ArrayList<PodConfiguration> displayedPods;

  private String configXMLString;

  private Document configXMLDoc;

  /**
   * Carried unchanged from the last read into modify; this class never increments it.
   */
  private int versionNo;

  /**
   * Gets the user-defined pod configuration for the page and user running the
   * pod container instance.
   *
   * @param pageID
   *          The page identifier.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public void read(String pageID)
    throws AppException, InformationalException {

    //Get the pod configuration in the generic page config for the page
    UserPageConfigDtls userPageConfigDtls =
      readUserPageConfigRecord(pageID, null, null);

    //Deserialize the existing XML page configuration to set the page details for the read
    xmlDeserialize(userPageConfigDtls);
  }

  /**
   * Gets the user-defined pod configuration for the page and user running the
   * pod container instance.
   *
   * @param pageID
   *          The page identifier.
   * @param userRoleName
   *          The role identifier.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public void read(String pageID, String userRoleName)
    throws AppException, InformationalException {

    //Get the pod configuration in the generic page config for the user on the page
    UserPageConfigDtls userPageConfigDtls =
      readUserPageConfigRecord(pageID, userRoleName, null);

    //Deserialize the existing XML page configuration to set the page details for the read
    xmlDeserialize(userPageConfigDtls);
  }

  /**
   * Gets the user-defined pod configuration for the page and user running the
   * pod container instance.
   *
   * @param pageID
   *          The page identifier.
   * @param userRoleName
   *          The role identifier.
   * @param userName
   *          The user identifier.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public void read(String pageID, String userRoleName, String userName)
    throws AppException, InformationalException {

    // Get the pod configuration in the generic page config for the user on the
    // page
    UserPageConfigDtls userPageConfigDtls =
      readUserPageConfigRecord(pageID, userRoleName, userName);

    // Deserialize the existing XML page configuration to set the page details
    // for the read
    xmlDeserialize(userPageConfigDtls);
  }

  /**
   * Creates a user-defined pod configuration for the pod container bound to
   * this PodContainerUserConfiguration instance.
   *
   * @param configXML
   *          The XML pod configuration to use for the user-defined pod
   *          configuration being created.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public void create(String configXML)
    throws AppException, InformationalException {

    UserPageConfigDtls userPageConfigDtls = new UserPageConfigDtls();

    userPageConfigDtls.pageID = getPageID();
    userPageConfigDtls.userName = getUserName();
    userPageConfigDtls.userRoleName = getUserRoleName();
    userPageConfigDtls.defaultInd = isDefaultInd();
    userPageConfigDtls.config = configXML;

    // The struct is filled before this check, but nothing is inserted when pageID is null. The
    // failure is an unchecked AppRuntimeException, not the declared AppException. An empty page ID
    // passes the check.
    if (userPageConfigDtls.pageID != null) {
      UserPageConfigFactory.newInstance().insert(userPageConfigDtls);

      // The ID is read back from the same struct handed to insert, so this instance holds whatever
      // ID that struct carries once insert returns.
      setUserPageConfigID(userPageConfigDtls.userPageConfigID);

    } else {
      throw new AppRuntimeException(new Exception("PageID is null"));
    }
  }

  /**
   * Creates a user-defined pod configuration for the pod container bound to
   * this PodContainerUserConfiguration instance.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public void create() throws AppException, InformationalException {

    //Serialize the XML to xml string
    xmlSerialize();

    // Serializing first requires displayedPods to be non-null. The string built from those pods
    // replaces whatever configXMLString held before.
    create(getConfigXMLString());
  }

  /**
   * Updates the user-defined pod configuration for the pod container bound to
   * this PodContainerUserConfiguration instance.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public void modify() throws AppException, InformationalException {

    //Serialize the XML to xml string
    xmlSerialize();

    modify(getConfigXMLString());

  }

  /**
   * Updates the user-defined pod configuration for the pod container bound to
   * this PodContainerUserConfiguration instance.
   *
   * @param configXML
   *          The XML pod configuration to use for the user-defined pod
   *          configuration being updated.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public void modify(String configXML)
    throws AppException, InformationalException {

    UserPageConfigDtls userPageConfigDtls = new UserPageConfigDtls();

    // Both the key and the details take the ID from this instance. On an instance that was neither
    // read nor created, that ID is 0.
    userPageConfigDtls.userPageConfigID = getUserPageConfigID();
    userPageConfigDtls.pageID = getPageID();
    userPageConfigDtls.userName = getUserName();
    userPageConfigDtls.userRoleName = getUserRoleName();
    userPageConfigDtls.defaultInd = isDefaultInd();
    userPageConfigDtls.config = configXML;
    userPageConfigDtls.versionNo = getVersionNo();

    UserPageConfigKey userPageConfigKey = new UserPageConfigKey();
    userPageConfigKey.userPageConfigID = getUserPageConfigID();

    if (userPageConfigDtls.pageID != null) {
      UserPageConfigFactory.newInstance().modify(userPageConfigKey,
        userPageConfigDtls);

    } else {
      throw new AppRuntimeException(new Exception("PageID is null"));
    }
  }


  /**
   * Serialize the XML and the XML nodes attached to the page config object
   * uses the java XML API. The result is stored as the config XML string.
   */
  private void xmlSerialize() {

    //Java XML configuration
    Document xmlDocument;
    try {
      DocumentBuilder docBuilder = XMLParserCache.getDocumentBuilder();
      xmlDocument = docBuilder.newDocument();
    }catch(Exception e) {
      // The cause is dropped; only the generic process-failed message reaches the caller.
      throw new AppRuntimeException(BPOADMINCUSTOMPAGE.ERR_GEN_PROCESS_FAILED);
    }

    //New Document and write the user page config node
    Node root = xmlDocument.createElement("user-page-config");
    // The element names written here (user-page-config, and pod-config with id, col and row
    // attributes) are the ones extractDisplayedPods reads back, so the two must change together.
    xmlDocument.appendChild(root);

    //Foreach pod configuation add the pod config values to the pod config node
    for (PodConfiguration displayPod : getDisplayedPods()) {

      //Get pod config elelment
      Element podConfig = xmlDocument.createElement("pod-config");
      podConfig.setAttribute("id", displayPod.getPodID());
      // Col and row must be non-null here. extractDisplayedPods leaves them null when the stored
      // attribute is not a number, and toString on null throws.
      podConfig.setAttribute("col", displayPod.getCol().toString());
      podConfig.setAttribute("row", displayPod.getRow().toString());

      //If there is internal pod configuration write this node to document
      if (displayPod.getConfigNode() != null){
        // A node parsed into another document cannot be appended here directly. adoptNode moves it
        // and removes it from its old parent, so after serializing, the pod's settings are no
        // longer in configXMLDoc.
        Node internalConfig = xmlDocument.adoptNode(displayPod.getConfigNode());
        podConfig.appendChild(internalConfig);
      }

      //Append this pod config node to the user page configuration node
      root.appendChild(podConfig);
    }

    //Convert the document to an XML string
    try {
      // Only the root element is serialized, so the string holds the user-page-config element and
      // its children.
      setConfigXMLString(HTMLSerializer.toString(root));
    }catch(Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Deserialize the page configuration containing user-defined pod
   * configurations. This takes the config of the given record and loads it
   * into the configXMLDoc and hydrates a set of PodConfiguration objects from
   * this configXMLDoc.
   *
   * The converted set of PodConfiguration objects are added to the list of
   * displayedPods
   *
   * @param userPageConfigDtls
   *          The generic page configuration containing user-defined pod
   *          configurations.
   */
  private void xmlDeserialize(UserPageConfigDtls userPageConfigDtls) {

    // These fields are set before parsing, so a config that fails to parse still leaves this
    // instance with the new record's ID, page and version.
    setUserPageConfigID(userPageConfigDtls.userPageConfigID);
    setPageID(userPageConfigDtls.pageID);
    setUserName(userPageConfigDtls.userName);
    setUserRoleName(userPageConfigDtls.userRoleName);
    setVersionNo(userPageConfigDtls.versionNo);
    setDefaultInd(userPageConfigDtls.defaultInd);

    // Attempt to create a DOM from the Pod Configuration (XML)

    Document pcUserConfigXMLDoc = null;

    try {
      DocumentBuilder docBuilder = XMLParserCache.getDocumentBuilder();
      // A null config fails in the StringReader constructor with a NullPointerException rather
      // than the mapped messages. An empty string fails parsing as a SAXException.
      pcUserConfigXMLDoc =
        docBuilder.parse(new InputSource(new StringReader(userPageConfigDtls.config)));
      // configXMLDoc is replaced only when parsing succeeds.
      setConfigXMLDoc(pcUserConfigXMLDoc);
    } catch (SAXException e) {
      throw new AppRuntimeException(
        PODCONTAINER.ERR_FAILED_PAGECONFIG_LOAD);
    } catch (IOException e) {
      throw new AppRuntimeException(PODCONTAINER.ERR_FAILED_PAGECONFIG_READ);
    }

    // The pods' settings nodes stay owned by the parsed document until xmlSerialize adopts them.
    setDisplayedPods(extractDisplayedPods(pcUserConfigXMLDoc));
  }

  /**
   * Extracts a set of pod configurations from the generic user page config
   * XML.
   *
   * @param pageConfigDoc
   *          The generic page configuration containing user-defined pod
   *          configurations.
   *
   * @return An ArrayList of PodConfiguration objects present in the page
   *         config XML document. Returns an empty ArrayList if no pod
   *         configurations are found.
   */
  private ArrayList<PodConfiguration> extractDisplayedPods(
    Document pageConfigDoc) {
    ArrayList<PodConfiguration> displayedPods = new ArrayList<PodConfiguration>();
    try {

      // Call to select pods defined in the user-page-config node
      String xpathExp = "//user-page-config/*";
      // The leading // searches the whole document, not only below the context node. Every element
      // child of any user-page-config element is taken as a pod, whatever its own name.
      NodeList displayedPodsList = XPathAPI
        .eval(pageConfigDoc.getFirstChild(), xpathExp).nodelist();

      // If pods are defined in the user-page-config node, extract the
      // definitions
      // into PodConfiguration objects and add them to the return list
      for (int i = 0; (displayedPodsList != null)
          && (i < displayedPodsList.getLength()); i++) {
        // The cast holds because * selects only element nodes.
        Element podConfig = (Element) displayedPodsList.item(i);
        String podID = podConfig.getAttribute("id");
        Integer col = null;
        try {
          // A missing attribute reads as an empty string, which fails parsing like any non-number
          // and leaves col null. For example, col="2" gives 2, while col="" or col="a" gives null.
          col = Integer.parseInt(podConfig.getAttribute("col"));
        } catch (NumberFormatException e) {
        }
        Integer row = null;
        try {
          row = Integer.parseInt(podConfig.getAttribute("row"));
        } catch (NumberFormatException e) {
        }

        // Check if a pod config exists
        Node settingsNode = null;
        // Only the first child is kept, of any node type. If the stored XML has whitespace before
        // the settings element, that text node is taken instead. The XML written by xmlSerialize
        // has no such whitespace.
        if (podConfig.getChildNodes().getLength() > 0) {
          settingsNode = podConfig.getFirstChild();
        }

        // Create a PodConfiguration object and set the podID, col, row and
        // internal pod settings
        PodConfiguration podConfiguration = new PodConfiguration(podID, col, row,
          settingsNode);

        // Add this instance to the return array list
        displayedPods.add(podConfiguration);
      }
    } catch (TransformerException te) {
      throw new AppRuntimeException(te);
    }
    return displayedPods;
  }

  private void setUserPageConfigID(long userPageConfigID) {
    this.userPageConfigID = userPageConfigID;
  }

  public long getUserPageConfigID() {
    return this.userPageConfigID;
  }

  public void setPageID(String pageID) {
    this.pageID = pageID;
  }

  public String getPageID() {
    return this.pageID;
  }

  public void setUserRoleName(String userRoleName) {
    this.userRoleName = userRoleName;
  }

  public String getUserRoleName() {
    return this.userRoleName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public String getUserName() {
    return this.userName;
  }

  public void setDisplayedPods(ArrayList<PodConfiguration> displayedPods) {
    this.displayedPods = displayedPods;
  }

  public ArrayList<PodConfiguration> getDisplayedPods() {
    return this.displayedPods;
  }

  public void setVersionNo(int versionNo) {
    this.versionNo = versionNo;
  }

  public int getVersionNo() {
    return this.versionNo;
  }

  public void setConfigXMLString(String configXMLString) {
    this.configXMLString = configXMLString;
  }

  public String getConfigXMLString() {
    return this.configXMLString;
  }

  private void setConfigXMLDoc(Document configXML) {
    this.configXMLDoc = configXML;
  }

  public Document getConfigXMLDoc() {
    return this.configXMLDoc;
  }

  /**
   * Read the userpageconfig table and return a record config.
   *
   * @param pageID       The page identification string.
   * @param userRoleName The name of the role of the user.
   * @param userName    The name of the user.
   *
   * @return userPageConfigDtls The fields to return from the found read.
   *
   * @throws AppException
   * @throws InformationalException
   */
  private UserPageConfigDtls readUserPageConfigRecord(
    String pageID, String userRoleName, String userName)
    throws AppException, InformationalException {

    // Declare the user page config read operation and set name search details.
    UserPageConfig userPageConfigObj = UserPageConfigFactory.newInstance();

    // The lookup falls back in three steps: the record for this user (defaultInd false), then the
    // role default, then the page default, both with defaultInd true. For a user with no own
    // record in a role that has a default, the second read wins.
    UserPageConfigDtls userPageConfigDtls = new UserPageConfigDtls();
    UPCSearchDetails upcSearchDetails = new UPCSearchDetails();

    boolean userRecordFound = true;
    // Starts true so the third read runs only when the second one ran and found nothing. Finding a
    // user record skips both later reads.
    boolean defaultRoleRecord = true;

    // Set user details given into the search object
    upcSearchDetails.userName = userName;
    upcSearchDetails.pageID = pageID;
    upcSearchDetails.userRoleName = userRoleName;
    upcSearchDetails.defaultInd = false;

    // Try to find record for user
    try {
      userPageConfigDtls = userPageConfigObj
        .readByPageIDRoleUserDefaultInd(upcSearchDetails);
    } catch (RecordNotFoundException rnfe) {
      userRecordFound = false;
    }

    // Try to find default role record if no user record found
    if(!userRecordFound) {
      try {

        upcSearchDetails.defaultInd = true;

        userPageConfigDtls = userPageConfigObj
          .readByPageIDRoleDefaultInd(upcSearchDetails);
      } catch (RecordNotFoundException rnfe) {
        defaultRoleRecord = false;
      }
    }

    //Try to find default record last of all
    if (!defaultRoleRecord) {
      try {

        // Overwrite defaultInd setting
        upcSearchDetails.defaultInd = true;

        userPageConfigDtls = userPageConfigObj
          .readByPageIDDefaultInd(upcSearchDetails);
      } catch (RecordNotFoundException rnfe) {
        // Reached only when all three reads fail. The page ID is the message argument, and the
        // error is thrown unchecked.
        AppException e = new AppException(PODCONTAINER.ERR_USERPAGECONFIG_RECORD_DOES_NOT_EXIST);

        e.arg(pageID);
        throw new AppRuntimeException(e);
      }
    }
    return userPageConfigDtls;
  }

  public void setDefaultInd(boolean defaultInd) {
    this.defaultInd = defaultInd;
  }

  public boolean isDefaultInd() {
    return defaultInd;
  }
}
