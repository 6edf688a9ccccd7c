/*
 * Loads, edits and saves one page's pod-container settings, which are kept as an XML string in a
 * PageConfig record. read and readByPageIDAndUserRoleName fetch a record and parse its XML into
 * fields: the contexts, available pods, locked pods, column widths, searches and the searching
 * flag. read looks the record up by ID; readByPageIDAndUserRoleName looks it up by page and role
 * and falls back to the page's record with no role. Callers change those fields through the
 * setters. create and modify then rebuild the XML from the fields and insert or update the record.
 */
package norvora.cefwidgets.pods.podContainer.impl;

import norvora.cefwidgets.sl.entity.fact.PageConfigFactory;
import norvora.cefwidgets.sl.entity.intf.PageConfig;
import norvora.cefwidgets.sl.entity.struct.PageConfigDtls;
import norvora.cefwidgets.sl.entity.struct.PageConfigKey;
import norvora.cefwidgets.sl.entity.struct.PageIDAndUserRoleNameKey;
import norvora.message.BPOADMINCUSTOMPAGE;
import norvora.message.PODCONTAINER;
import norvora.util.common.util.xml.HTMLSerializer;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.resources.XMLParserCache;
import norvora.util.type.NotFoundIndicator;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class PodContainerAdminConfiguration {
  private long pageConfigID;// PageConfig Table Primary Key
  private String pageID;// PageConfig Table Business Key
  private String userRoleName;// PageConfig Table Business Key
  private boolean searchingEnabled; // Searching Attribute
  private ArrayList<String> contexts; // Contexts
  private ArrayList<String> availablePods; // PodTypeSelectInformation possible
                                          // Pod Types
  private ArrayList<String> lockedPods;// locked attribute in Pods
  private ArrayList<String> columnWidths; //List of column widths
  private ArrayList<String> searches;  // Searching information
  private String configXMLString;   // Config XML represented as String
  /**
   * Parsed form of the last loaded config. Only xmlDeserialize and setConfigXMLDoc set it, so it
   * does not reflect fields changed since then.
   */
  private Document configXMLDoc;

  /**
   * The given ID is stored first so the key can be built from it. xmlDeserialize then overwrites
   * the ID and the business keys with what the record holds, and replaces every list and the
   * searching flag.
   */
  public void read(long pageConfigID)
    throws AppException, InformationalException {
    setPageConfigID(pageConfigID);
    PageConfig pageConfigObj = PageConfigFactory.newInstance();
    PageConfigKey pageConfigKey = new PageConfigKey();
    pageConfigKey.pageConfigID = getPageConfigID();
    PageConfigDtls pageConfigDtls = pageConfigObj.read(pageConfigKey);
    xmlDeserialize(pageConfigDtls);
  }

  /**
   * The fields are serialized before pageID is checked, so configXMLString is refreshed even when
   * the null check throws and nothing is inserted.
   */
  public long create() throws AppException, InformationalException {
    xmlSerialize();
    PageConfigDtls pageConfigDtls = new PageConfigDtls();
    pageConfigDtls.pageID = getPageID();
    pageConfigDtls.userRoleName = getUserRoleName();
    pageConfigDtls.config = getConfigXMLString();
    if(pageConfigDtls.pageID != null){
      PageConfigFactory.newInstance().insert(pageConfigDtls);
    } else {
      throw new AppRuntimeException(new Exception("PageID is null"));
    }
    // The stored and returned ID is whatever pageConfigID the details carry after the insert call.
    setPageConfigID(pageConfigDtls.pageConfigID);
    return(pageConfigDtls.pageConfigID);
  }

  /**
   * Updates the record keyed by the current pageConfigID. On a fresh object that ID is the long
   * default of 0, so call read, readByPageIDAndUserRoleName or create first. The whole config XML
   * is rewritten from the fields, so any list left null is saved as an empty sequence.
   */
  public void modify() throws AppException, InformationalException {
    xmlSerialize();
    PageConfigKey pageConfigKey = new PageConfigKey();
    pageConfigKey.pageConfigID = getPageConfigID();
    PageConfigDtls pageConfigDtls = new PageConfigDtls();
    pageConfigDtls.pageConfigID = getPageConfigID();
    pageConfigDtls.pageID = getPageID();
    pageConfigDtls.userRoleName = getUserRoleName();
    pageConfigDtls.config = getConfigXMLString();
    if(pageConfigDtls.pageID != null){
      PageConfigFactory.newInstance().modify(pageConfigKey, pageConfigDtls);
    } else {
      throw new AppRuntimeException(new Exception("PageID is null"));
    }
    setPageConfigID(pageConfigDtls.pageConfigID);
  }

  /**
   * Unlike read, the record is chosen by business key, using the role-to-default fallback in
   * readPageConfigRecordByPageAndUserRoleName.
   */
  public void readByPageIDAndUserRoleName(String pageID, String userRoleName)
  throws AppException, InformationalException{
    PageConfigDtls pageConfigDtls =  readPageConfigRecordByPageAndUserRoleName(pageID,userRoleName);
    xmlDeserialize(pageConfigDtls);
  }

  /**
   * The key fields are set before parsing. If parsing fails, they already hold the new record's
   * values while the lists and the flag keep their previous ones. Each extract method runs its own
   * XPath over the parsed document and returns a new list, which is empty when its section is
   * absent.
   */
  private void xmlDeserialize(PageConfigDtls pageConfigDtls){
    setPageConfigID(pageConfigDtls.pageConfigID);
    setPageID(pageConfigDtls.pageID);
    setUserRoleName(pageConfigDtls.userRoleName);
    Document adminConfigXMLDoc = null;
    try {
      DocumentBuilder docBuilder = XMLParserCache.getDocumentBuilder();
      adminConfigXMLDoc = docBuilder.parse(
          new InputSource(new StringReader(pageConfigDtls.config)));
      setConfigXMLDoc(adminConfigXMLDoc);
    } catch (SAXException e) {
      throw new AppRuntimeException(PODCONTAINER.ERR_FAILED_PAGECONFIG_LOAD);
    } catch (IOException e) {
      throw new AppRuntimeException(PODCONTAINER.ERR_FAILED_PAGECONFIG_READ);
    }
    setContexts(extractContexts(adminConfigXMLDoc));
    setAvailablePods(extractAvailablePods(adminConfigXMLDoc));
    setLockedPods(extractLockedPods(adminConfigXMLDoc));
    setColumnWidths(extractLayout(adminConfigXMLDoc));
    setSearches(extractSearches(adminConfigXMLDoc));
    setSearchingEnabled(extractSearchingEnabled(adminConfigXMLDoc));
  }

  /**
   * Builds a page-config element with its child sections in the fixed order contexts,
   * availablePods, layout, searching. Each section is a sequence of value elements taken from the
   * matching field. Locked pods and the searching flag become attributes. The serialized root
   * element is stored in configXMLString, and configXMLDoc is left unchanged.
   */
  private void xmlSerialize() throws AppRuntimeException{
    Document xmlDocument;
    try{
      DocumentBuilder docBuilder = XMLParserCache.getDocumentBuilder();
      xmlDocument = docBuilder.newDocument();
    }catch(Exception e){
      throw new AppRuntimeException(BPOADMINCUSTOMPAGE.ERR_GEN_PROCESS_FAILED);
    }
    
    Node root = xmlDocument.createElement("page-config");
    xmlDocument.appendChild(root);
    
    Node contexts = createSequenceXML(xmlDocument, getContexts(), "contexts", "NORVORA_CONTEXT");
    Node availablePods = createSequenceXML(xmlDocument, getAvailablePods(), "availablePods", "POD_TYPE_SELECT");
    // Locked pods are marked on their availablePods values, the form extractLockedPods reads.
    NodeList podValues = ((Element) availablePods).getElementsByTagName("value");
    // A null lockedPods list marks nothing. Only pods that also appear in availablePods can be
    // marked. For example, with availablePods [a, b] and lockedPods [b, c], only b gets locked set
    // to true, so reading the XML back gives lockedPods [b].
    for (int i = 0; getLockedPods() != null && i < podValues.getLength(); i++) {
      if (getLockedPods().contains(podValues.item(i).getTextContent())) {
        ((Element) podValues.item(i)).setAttribute("locked", "true");
      }
    }
    // Column widths are written as the plain strings held in the list.
    Node layout = createSequenceXML(xmlDocument, getColumnWidths(), "layout", "COL_SIZE");
    Node searching = createSequenceXML(xmlDocument, getSearches(), "searching", "SEARCHING");
    
    ((Element) searching).setAttribute("enabled", String.valueOf(isSearchingEnabled()));
    
    root.appendChild(contexts);
    root.appendChild(availablePods);
    root.appendChild(layout);
    root.appendChild(searching);
    
    try{
      // Serializes from the root element rather than the document node, and wraps any failure in
      // an unchecked exception.
      setConfigXMLString(HTMLSerializer.toString(root));
    }catch(Exception e){
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Private, so the ID comes only from read's argument or from a stored record.
   */
  private void setPageConfigID(long pageConfigID) {
    this.pageConfigID = pageConfigID;
  }

  public long getPageConfigID() {
    return pageConfigID;
  }

  public void setPageID(String pageID) {
    this.pageID = pageID;
  }

  public String getPageID() {
    return pageID;
  }

  public void setUserRoleName(String userRoleName) {
    this.userRoleName = userRoleName;
  }

  public String getUserRoleName() {
    return userRoleName;
  }

  public void setContexts(ArrayList<String> contexts) {
    this.contexts = contexts;
  }

  public ArrayList<String> getContexts() {
    return contexts;
  }

  public void setAvailablePods(ArrayList<String> availablePods) {
    this.availablePods = availablePods;
  }

  public ArrayList<String> getAvailablePods() {
    return availablePods;
  }

  public void setLockedPods(ArrayList<String> lockedPods) {
    this.lockedPods = lockedPods;
  }
  
  public ArrayList<String> getLockedPods() {
    return lockedPods;
  }
  
  public void setColumnWidths(ArrayList<String> layout) {
    this.columnWidths = layout;
  }

  public ArrayList<String> getColumnWidths() {
    return columnWidths;
  }

  public void setSearches(ArrayList<String> searching) {
    this.searches = searching;
  }

  public ArrayList<String> getSearches() {
    return searches;
  }

  public void setSearchingEnabled(boolean searchingOnInd) {
    this.searchingEnabled = searchingOnInd;
  }

  public boolean isSearchingEnabled() {
    return searchingEnabled;
  }

  /**
   * Only xmlSerialize writes this, and create and modify copy it into the record right afterwards.
   */
  private void setConfigXMLString(String configXMLString) {
    this.configXMLString = configXMLString;
  }

  private String getConfigXMLString() {
    return configXMLString;
  }
  
  public void setConfigXMLDoc(Document configXMLDoc) {
    this.configXMLDoc = configXMLDoc;
  }
  
  public Document getConfigXMLDoc() {
    return configXMLDoc;
  }
  
  /**
   * A null list still yields an empty sequence. For example, values ["a","b"] with name "contexts"
   * give <contexts><sequence
   * DOMAIN="NORVORA_CONTEXT"><value>a</value><value>b</value></sequence></contexts>.
   */
  private Node createSequenceXML(Document doc, ArrayList<String> values, String nodeName, String domain){
    Node context = doc.createElement(nodeName);
    Element sequence = doc.createElement("sequence");
      sequence.setAttribute("DOMAIN", domain);
    context.appendChild(sequence);

    if(values!= null){
      // Values are written in list order, and the extract methods read them back in document
      // order, so list order is kept across save and load.
      for(int i=0; i<values.size(); i++){
        Element value = doc.createElement("value");
          value.appendChild(doc.createTextNode(values.get(i)));
        sequence.appendChild(value);
      }
    }
    return context;
  }

  /**
   * Collects the text of every child element of the layout sequence in document order, keeping
   * column widths as the strings that were saved. Paths that start with a double slash are
   * absolute, so evaluating from the first child still searches the whole document.
   */
  private ArrayList<String> extractLayout(Document pageConfigDoc) {
    ArrayList<String> columnWidths = new ArrayList<>();
    try {
      String xpathExp = "//page-config/layout/sequence/*";
      NodeList layoutList = org.apache.xpath.XPathAPI
          .eval(pageConfigDoc.getFirstChild(), xpathExp).nodelist();
      for (int i = 0; layoutList != null && i < layoutList.getLength(); i++) {
        if (layoutList != null && layoutList.getLength() > 0) {
          Node value = (Node) layoutList.item(i);
          if(value.getTextContent() != null ){
            String columnWidth = value.getTextContent();
            try {
              columnWidths.add(columnWidth);
            } catch (NumberFormatException nfe) {
              throw new AppRuntimeException(nfe);
            }
          }
        }
      }
    } catch (TransformerException te) {
      throw new AppRuntimeException(te);
    }
    return columnWidths;
  }

  /**
   * Matches any child element of the sequence, not only value elements, so locked and unlocked
   * pods are both returned. A document with no availablePods section yields an empty list.
   */
  private ArrayList<String> extractAvailablePods(Document pageConfigDoc) {
    ArrayList<String> availablePods = new ArrayList<>();
    try {
      String xpathExp = "//page-config/availablePods/sequence/*";
      NodeList availablePodsList = org.apache.xpath.XPathAPI
          .eval(pageConfigDoc.getFirstChild(), xpathExp).nodelist();
      for (int i = 0; availablePodsList != null
          && i < availablePodsList.getLength(); i++) {
        if (availablePodsList != null && availablePodsList.getLength() > 0) {
          Node value = (Node) availablePodsList.item(i);
          if(value.getTextContent() != null ){
            String podID = value.getTextContent();
            availablePods.add(podID);
          }
        }
      }
    } catch (TransformerException te) {
      throw new AppRuntimeException(te);
    }
    return availablePods;
  }
  
  /**
   * Only value elements whose locked attribute is exactly true count; any other value, or no
   * attribute, leaves the pod unlocked. Each locked pod also appears in extractAvailablePods'
   * result, because both read the same sequence.
   */
  private ArrayList<String> extractLockedPods(Document pageConfigDoc) {
    ArrayList<String> lockedPods = new ArrayList<>();
    try {
      String xpathExp = "//page-config/availablePods/sequence/value[@locked='true']";
      NodeList lockedPodsList = org.apache.xpath.XPathAPI
          .eval(pageConfigDoc.getFirstChild(), xpathExp).nodelist();
      for (int i = 0; lockedPodsList != null
          && i < lockedPodsList.getLength(); i++) {
        if (lockedPodsList != null && lockedPodsList.getLength() > 0) {
          Element value = (Element) lockedPodsList.item(i);
          if(value.getTextContent() != null ){
            String podID = value.getTextContent();
            lockedPods.add(podID);
          }
        }
      }
    } catch (TransformerException te) {
      throw new AppRuntimeException(te);
    }
    return lockedPods;
  }

  /**
   * Same pattern as extractAvailablePods, applied to the contexts section; returns context names
   * in document order.
   */
  private ArrayList<String> extractContexts(Document pageConfigDoc) {
    ArrayList<String> contexts = new ArrayList<>();
    try {
      String xpathExp = "//page-config/contexts/sequence/*";
      NodeList contextList = org.apache.xpath.XPathAPI
          .eval(pageConfigDoc.getFirstChild(), xpathExp).nodelist();
      for (int i = 0; contextList != null
          && i < contextList.getLength(); i++) {
        if (contextList != null && contextList.getLength() > 0) {
          Node value = (Node) contextList.item(i);
          if(value.getTextContent() != null ){
            String context = value.getTextContent();
            contexts.add(context);
          }
        }
      }
    } catch (TransformerException te) {
      throw new AppRuntimeException(te);
    }
    return contexts;
  }
  
  /**
   * Returns true only when a searching element under page-config has enabled equal to true. A
   * missing section, a missing attribute, or any other value such as TRUE gives false.
   */
  private boolean extractSearchingEnabled(Document adminConfigDoc) {
    boolean searchingEnabled = false;
    try {
      String xpathExp = "//page-config/searching[@enabled='true']";
      NodeList result = org.apache.xpath.XPathAPI
          .eval(adminConfigDoc.getFirstChild(), xpathExp).nodelist();
      if(result != null && result.getLength()>0){
        searchingEnabled = true;
      }
    } catch (TransformerException te) {
      throw new AppRuntimeException(te);
    }
    return searchingEnabled;
  }
  
  /**
   * Reads the search entries independently of the enabled flag, so searches are kept even when
   * searching is disabled.
   */
  private ArrayList<String> extractSearches(Document adminConfigDoc) {
    ArrayList<String> searching = new ArrayList<>();
    try {
      String xpathExp = "//page-config/searching/sequence/*";
      NodeList searchesList = org.apache.xpath.XPathAPI
          .eval(adminConfigDoc.getFirstChild(), xpathExp).nodelist();
      for (int i = 0; searchesList != null
          && i < searchesList.getLength(); i++) {
        if (searchesList != null && searchesList.getLength() > 0) {
          Node value = (Node) searchesList.item(i);
          if(value.getTextContent() != null ){
            String searchType = value.getTextContent();
            searching.add(searchType);
          }
        }
      }
    } catch (TransformerException te) {
      throw new AppRuntimeException(te);
    }
    return searching;
  }
  
  /**
   * Looks up the page's record for the given role first. When the indicator reports none, it reads
   * the page's record that has no role. If that record does not exist either, it raises the
   * does-not-exist error with pageID as its argument. Checked exceptions from either read are
   * rethrown wrapped in AppRuntimeException.
   */
  private PageConfigDtls readPageConfigRecordByPageAndUserRoleName(
      String pageID, String userRoleName) throws AppRuntimeException {
    PageConfig pageConfigObj = PageConfigFactory.newInstance();
    NotFoundIndicator record = new NotFoundIndicator();
    PageConfigDtls pageConfigDtls = new PageConfigDtls();
    PageIDAndUserRoleNameKey pageIDAndUserRoleNameKey = new PageIDAndUserRoleNameKey();
    pageIDAndUserRoleNameKey.pageID = pageID;
    pageIDAndUserRoleNameKey.userRoleName = userRoleName;
    try {
      pageConfigDtls = pageConfigObj.readByPageIDAndUserRoleName(record, pageIDAndUserRoleNameKey);
      if (record.isNotFound()) {
        // no role-specific configuration, fall back to the default one for the page
        try{
          pageConfigDtls = pageConfigObj.readByPageIDAndNoUserRole(pageIDAndUserRoleNameKey);
        }catch (RecordNotFoundException rnfe) {
          AppException e = new AppException(
              PODCONTAINER.ERR_PAGECONFIG_RECORD_DOES_NOT_EXIST);
          e.arg(pageID);
          throw new AppRuntimeException(e);
        }
      }
    } catch (AppException e) {
      throw new AppRuntimeException(e);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }
    return pageConfigDtls;
  }
}
