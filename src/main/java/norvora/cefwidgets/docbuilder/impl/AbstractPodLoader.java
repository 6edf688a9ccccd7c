package norvora.cefwidgets.docbuilder.impl;

import norvora.cefwidgets.pods.pod.filter.impl.PodFilter;
import norvora.message.PODLOADER;
import norvora.security.xpath.SecureXPathFactory;
import norvora.util.administration.fact.CodeTableAdminFactory;
import norvora.util.administration.intf.CodeTableAdmin;
import norvora.util.administration.struct.CodeTableAdminListAllItemsAndDefaultOut;
import norvora.util.administration.struct.CodeTableItemDetails;
import norvora.util.common.util.xml.HTMLSerializer;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.resources.Trace;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.apache.logging.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Abstract class that implements most of the functionality required by a
 * concrete pod loader class.
 * 
 */
@Deprecated
public abstract class AbstractPodLoader {

   /**
    * Category under which the logger below is looked up once, when the class is loaded.
    */
   static public final String kTraceCategory = "Trace_Pods";

   /**
    * Logger for trace messages
    */
   static public final Logger kTraceLogger = Trace
         .getLogger(kTraceCategory);

   /**
    * A flag to trace POD generation
    */
   static final protected boolean kTraceProgress = true;

   /**
    * Tracing independent of trace level.
    * 
    * @return true if pod generation is traced
    */
   private static boolean tracingProcess() {
      // kTraceProgress is a compile-time true constant, so createPodFrame always prints the pod
      // frame XML to standard output, whatever trace level is configured.
      return kTraceProgress;
   }

   // Instance variables
   private String title, titleLink;

   /**
    * For the pod's <data> element the domain takes precedence over the style. A non-empty domain
    * suppresses the style entirely.
    */
   private String podDataDomain, podDataStyle;

   /**
    * For the <config><data> element the order is reversed: the style wins whenever it is non-null,
    * and the domain is used only otherwise.
    */
   private String podConfigDataDomain, podConfigDataStyle;

   private String textResource;

   private String uniquePodID;

   /**
    * Only ever holds a pod-setting element. It is appended into the config data, and appending
    * moves the node out of any parent it had, so it must belong to the same document as the pod.
    */
   private Element podConfig;

   /**
    * Set only when createPodFrame builds a config section, that is, when a config domain or style
    * is non-empty. Until then it is null, and addFilter depends on it.
    */
   private Element configDataElement;

   private Element dataElement;

   private String homePageLink;

   private String homePageLinkText;

   // Xpath expressions used in the framework
   private static final String kPodConfSettingExpr = "//user-page-config/pod-config[@id=$id]/pod-setting[@id=$page-id]";

   /**
    * The trailing slash lets setTabConfig append the tab container ID as the final step. For
    * example, the ID "tabs1" gives ".../tab-config/tabs1".
    */
   private static final String kTabConfExpr = "//pod-container/user-page-config/pod-config[@id=$id]/tab-config/";

   /**
    * Sets the domain for this pod's local configuration file.
    * 
    * @param podConfigDataDomain
    *           domain string
    */
   public void setPodConfigDataDomain(String podConfigDataDomain) {
      this.podConfigDataDomain = podConfigDataDomain;
   }

   /**
    * Sets the style for this pod's local configuration file.
    * 
    * @param podConfigDataStyle
    *           style string
    */
   public void setPodConfigDataStyle(String podConfigDataStyle) {
      this.podConfigDataStyle = podConfigDataStyle;
   }

   /**
    * Used to set the domain for this pod.
    * 
    * @param podDataDomain
    *           domain string
    */
   public void setPodDataDomain(String podDataDomain) {
      this.podDataDomain = podDataDomain;
   }

   /**
    * Used to set the style for this pod.
    * 
    * @param podDataStyle
    *           style name
    */
   public void setPodDataStyle(String podDataStyle) {

      this.podDataStyle = podDataStyle;
   }

   /**
    * Used to set the text resource file for this pod.
    * 
    * @param textResource
    */
   public void setTextResource(String textResource) {
      this.textResource = textResource;
   }

   /**
    * Used to set the title of this pod.
    * 
    * @param title
    *           title
    */
   public void setTitle(String title) {
      this.title = title;
   }

   /**
    * Used to set the title of this pod and a link to load when the title is
    * clicked.
    * 
    * @param title
    *           Title
    * @param titleLink
    *           URL to load when the title is clicked. URL is a full URL.
    */
   public void setTitle(String title, String titleLink) {
      this.title = title;
      this.titleLink = titleLink;
   }

   /**
    * Sets the pod's unique ID. Called when the pod frame is created.
    * 
    * @param uniquePodID
    *           unique ID
    */
   public void setUniquePodID(String uniquePodID) {
      this.uniquePodID = uniquePodID;
   }

   /**
    * Returns the pod's unique ID or null if the pod ID has not been set via the
    * setUniquePodID() method.
    * 
    * @return unique pod ID
    */
   public String getUniquePodID() {
      return uniquePodID;
   }

   /**
    * The Node representing the pod's settings. It is only stored if it is a
    * pod-setting element, and is then added to the pod's config data when the
    * pod frame is created.
    * 
    * @param podSettings
    */
   public void setPodSettings(Element podSettings) {

      // Elements with any other name are ignored and the previous value is kept. A null argument
      // throws a NullPointerException here.
      if (podSettings.getNodeName().equals("pod-setting")) {
         podConfig = podSettings;
      }

   }

   /**
    * Does this pod need any context?
    * 
    * @param contexts
    * @return always true
    */
   public boolean hasContext(Map<String, Object> contexts) {
      // The contexts argument is not examined.
      return true;
   } // hasContext

   /**
    * Used by the CEF to get pod info.
    * 
    * @param document
    *           Document
    * @param contexts
    *           Map<String, Object>
    * @return node containing pod info.
    */
   public abstract Node createPod(Document document,
         Map<String, Object> contexts);

   /**
    * Creates the bare bones of the XML to return a pod. This method is designed
    * to be called by the implementing pod loader in the createPod() method.
    * 
    * @param document
    *           the WorkspaceDocument that is used to create the pod
    * @param podID
    *           Unique ID of the pod being created
    * @return the parent <pod> node
    */
   public Element createPodFrame(Document document, String podID) {

      // The pod domain is always POD_XML as the pod loader creates pod XML.
      Element podElement;
      Element configElement;

      // The ID is stored before the document check, so getUniquePodID returns podID even when that
      // check fails.
      setUniquePodID(podID);

      // The Document object passed in here should not be null
      if (document == null || document.getDocumentElement() == null) {
         // Thrown outside the try block, so this error is not rewrapped as
         // ERR_POD_FRAME_CREATE_FAILED.
         throw new AppRuntimeException(PODLOADER.ERR_POD_DOC_UNINITIALIZED);
      }

      try {
         // creates the root <pod> element along with id & domain attributes
         podElement = document.createElement("pod");
         podElement.setAttribute("domain", "POD_XML");
         podElement.setAttribute("id", uniquePodID);

         // The <config> section always exists, but is only populated
         // if a config data domain or style is set by the pod loader
         configElement = createPodConfigElement(document);
         // <config> is appended before <data>, which fixes their order inside <pod>.
         podElement.appendChild(configElement);

         // This <pod> element will be newly created and added to the document
         // here, and will be returned to the calling method for each pod that
         // is loaded for the page.
         document.getDocumentElement().appendChild(podElement);

         // Create the <data> node as a child of <pod>
         // If no data domain is set, the style is used if there is one,
         // otherwise the data is left without either attribute.
         setDataElement(document.createElement("data"));
         // With both the domain and the style null or empty, <data> is left with neither
         // attribute.
         if ((podDataDomain == null) || (podDataDomain.length() == 0)) {
            if ((podDataStyle != null) && (podDataStyle.length() != 0)) {
               dataElement.setAttribute("style", podDataStyle);
            }

         } else {
            dataElement.setAttribute("domain", podDataDomain);
         }
         // <pod> is already attached to the document at this point, so any failure from here on
         // leaves a partly built pod in the document.
         podElement.appendChild(dataElement);

         if (tracingProcess()) {
            String podFrameXML = HTMLSerializer.toString(podElement,
                  HTMLSerializer.Method.XHTML);
            LocalisableString debugLabel = new LocalisableString(
                  PODLOADER.DEBUG_PRINT_PODFRAMEXML);
            debugLabel.arg(this.getUniquePodID());
            System.out.println(debugLabel.getMessage() + podFrameXML);
         }

      } catch (Exception e) {

         // Any exception from the DOM calls or from createPodConfigElement ends up here as
         // ERR_POD_FRAME_CREATE_FAILED, with the pod ID as its argument.
         AppException appException = new AppException(
               PODLOADER.ERR_POD_FRAME_CREATE_FAILED);
         appException.arg(this.getUniquePodID());
         throw new AppRuntimeException(appException);

      }

      return podElement;

   }

   /**
    * Creates the <config> element for a pod. The config element is only
    * populated if a config data domain or style is set for the pod. Otherwise
    * an empty <config> element is returned.
    * 
    * @param document
    *           the document that keeps track of all pod content
    * 
    * @return the <config> element for the pod being processed
    * 
    */
   private Element createPodConfigElement(Document document) {

      Element configElement = document.createElement("config");

      // On this early return the configDataElement field keeps whatever value an earlier call left
      // in it.
      if (!(valueExists(podConfigDataDomain))
            && !(valueExists(podConfigDataStyle))) {
         return configElement;
      }

      // The child order inside config data is resource, title, homePage, then the pod setting.
      // Filters added later come after all of these.
      Element configDataElement = createConfigDataElement(document);
      setConfigDataElement(configDataElement);

      // The resource listed here is the name of the file that contains
      // the localizable strings for the pod.
      if (this.valueExists(textResource)) {
         Element textResourceEl = document.createElement("resource");
         textResourceEl.setAttribute("file", textResource);
         configDataElement.appendChild(textResourceEl);
      }

      // Used for displaying the title text to the user.
      if (this.valueExists(title)) {
         Element podTitle = document.createElement("title");
         podTitle.setAttribute("text", title);

         // A url attribute is written only when a title exists, because it sits on the <title>
         // element.
         if (this.valueExists(titleLink)) {
            podTitle.setAttribute("url", titleLink);
         }

         configDataElement.appendChild(podTitle);
      }

      // Link text without a link URL produces nothing. The text attribute is only written
      // alongside a url.
      if (this.valueExists(homePageLink)) {
         Element homePage = document.createElement("homePage");
         homePage.setAttribute("url", this.getHomePageLink());
         if (this.valueExists(homePageLinkText)) {
            homePage.setAttribute("text", this.getHomePageLinkTitle());
         }
         configDataElement.appendChild(homePage);

      }

      if (podConfig != null) {
         configDataElement.appendChild(podConfig);

      }

      configElement.appendChild(configDataElement);

      return configElement;

   }

   /**
    * Creates the <data> element of the pod's config. The style is used if one
    * is set, otherwise the domain.
    * 
    */
   private Element createConfigDataElement(Document document) {
      Element configDataElement = document.createElement("data");
      // Only null is checked here, so an empty style string still wins over a set domain and
      // produces style="".
      if (podConfigDataStyle != null) {
         configDataElement.setAttribute("style", podConfigDataStyle);
      } else {
         configDataElement.setAttribute("domain", podConfigDataDomain);
      }
      return configDataElement;
   }

   private boolean valueExists(String value) {
      return ((value != null) && (value.length() != 0));
   }

   /**
    * Returns the pod settings.
    * 
    * @param pageDocument
    *           ignored
    *           <p>
    * @return the pod-setting element, or null if none was set.
    */
   public Element getPodSettings(Document pageDocument) {

      // The pageDocument argument is not used.
      return podConfig;

   }

   /**
    * Adds a filter to the pod.
    * 
    * @param filter
    */
   public void addFilter(PodFilter filter) {

      Node podConfigDataElement = this.getConfigDataElement();
      Node podFilter = filter.getPodSettingNode();

      // The filter's node goes after the existing config children. It must come from the pod's
      // document, and addFilter only works after createPodFrame has set the config data element.
      podConfigDataElement.appendChild(podFilter);

   }

   /**
    * Gets the pod setting that matches the id specified. Returns null if no
    * pod-setting found.
    * 
    * @param id
    *           filter ID
    * @param pageDocument
    *           document used to return result of search.
    * @return Node returned by search
    */
   public Node getPodSettingById(String id, Document pageDocument) {

      Node configNode = null;

      // The values are bound as the $id and $page-id variables rather than joined into the
      // expression text.
      String unID = this.getUniquePodID();

      Map<QName, Object> vars = new HashMap<>();

      vars.put(new QName(null, "id"), unID);
      vars.put(new QName(null, "page-id"), id);

      try {
         // With XPathConstants.NODE only the first match in document order is returned, and null
         // when nothing matches.
         configNode = (Node) SecureXPathFactory.getInstance()
               .compileXPathExpressionEvaluateSearchXMLDocument(kPodConfSettingExpr,
                     pageDocument, vars, XPathConstants.NODE);
      } catch (XPathExpressionException e) {
         // Expression errors are logged and not rethrown, so callers see null just as if nothing
         // had matched.
         Trace.kTopLevelLogger.error(e.getMessage(), e);
      }

      return configNode;

   }

   /**
    * Retrieves a set of codetable values for use as config in a pod.
    * 
    * @param pageDocument
    *           xml document
    * @param domainName
    *           name of domain of component
    * @param codeTableName
    *           name of code table
    * @return Node with the choice content
    * @deprecated
    */
   @Deprecated
   public Element
          getPodConfigOptions(Document pageDocument, String domainName,
                String codeTableName, List<String> choicesList, String type,
                String maxCols) {

      // A null choicesList means every enabled code is used. maxCols and type are copied into
      // attributes unchanged, and <selections> is always left empty.
      CodeTableAdmin codeTableAdminObj = CodeTableAdminFactory.newInstance();

      Element choice = pageDocument.createElement("choice");
      choice.setAttribute("type", type);
      choice.setAttribute("maxcols", maxCols);

      Element options = pageDocument.createElement("options");
      Element selections = pageDocument.createElement("selections");

      Element sequence = pageDocument.createElement("sequence");
      sequence.setAttribute("domain", domainName);

      try {
         CodeTableAdminListAllItemsAndDefaultOut codeTableItemList = codeTableAdminObj
               .listEnabledItems(codeTableName);

         Element value;

         // Values follow the order returned by listEnabledItems, not the order of choicesList.
         // Listed codes that are not enabled are dropped.
         for (int i = 0; i < codeTableItemList.dtls.size(); i++) {
            String code = ((CodeTableItemDetails) codeTableItemList.dtls
                  .item(i)).code;

            if ((choicesList == null) || choicesList.contains(code)) {
               value = pageDocument.createElement("value");
               value.setTextContent(code);
               sequence.appendChild(value);
            }
         }

      } catch (AppException e) {
         // Checked exceptions from the code table lookup are rethrown unchecked.
         throw new AppRuntimeException(e);
      } catch (InformationalException e) {
         throw new AppRuntimeException(e);
      }

      options.appendChild(sequence);

      choice.appendChild(options);
      choice.appendChild(selections);

      return choice;

   }

   /**
    * Creates a ChoiceBuilder for the specified list of codetable items.
    * 
    * @param document
    *           DOM document
    * @param codetableDomain
    *           codetable domain name
    * @param codeTableName
    *           code table name
    * @param optionsList
    *           options (all options will be used if this is null)
    * @param isMultiChoice
    *           single or multi select?
    * @param maxCols
    *           maximum number of columns for checkoxes/radios
    * @return the ChoiceBuilder holding the enabled codetable items
    */
   public static ChoiceBuilder createPodConfigOptions(Document document,
         String codetableDomain, String codeTableName,
         List<String> optionsList, boolean isMultiChoice, int maxCols) {
      // Same filtering as getPodConfigOptions: a null optionsList keeps every enabled code, in
      // code table order.
      CodeTableAdmin codeTableAdminObj = CodeTableAdminFactory.newInstance();
      ChoiceBuilder choiceBuilder = ChoiceBuilder.newInstance(codetableDomain,
            isMultiChoice, null, document);
      choiceBuilder.setNumberOfDisplayColumns(maxCols);

      try {
         CodeTableAdminListAllItemsAndDefaultOut codeTableItemList = codeTableAdminObj
               .listEnabledItems(codeTableName);

         for (int i = 0; i < codeTableItemList.dtls.size(); i++) {
            String code = ((CodeTableItemDetails) codeTableItemList.dtls
                  .item(i)).code;

            if ((optionsList == null) || optionsList.contains(code)) {
               choiceBuilder.addOption(code);
            }
         }

      } catch (AppException e) {
         throw new AppRuntimeException(e);
      } catch (InformationalException e) {
         throw new AppRuntimeException(e);
      }

      return choiceBuilder;

   }

   /**
    * Method for getting the tab within a tab container preference. Used to set
    * a tab to display for a particular view when the user returns. The pod
    * container is unique within a page AND within a pod, so a container ID will
    * need to be provided as well.
    * 
    * @param workspaceDocument
    *           User workspace document
    * @param podID
    *           Unique ID for pod within the page
    * @param tabContainerID
    *           The ID to use to grab a particular tab container
    * @param defaultTabID
    *           The value of the tab to return if no existing preference is set
    *           for the tab container
    * 
    * @return Tab destination set by the user of default dest if not present
    */
   public String setTabConfig(Document workspaceDocument, String podID,
         String tabContainerID, String defaultTabID) {

      // Returned when no preference node matches or when the lookup fails.
      String tabID = defaultTabID;

      Node updatedTabPref = null;
      Map<QName, Object> vars = new HashMap<>();
      vars.put(new QName(null, "id"), podID);

      try {
         // podID is bound as a variable, but tabContainerID becomes part of the expression text
         // itself.
         updatedTabPref = (Node) SecureXPathFactory.getInstance()
               .compileXPathExpressionEvaluateSearchXMLDocument(kTabConfExpr
                     + tabContainerID, workspaceDocument, vars,
                     XPathConstants.NODE);
      } catch (XPathExpressionException e) {
         Trace.kTopLevelLogger.error(e.getMessage(), e);
      }

      if (updatedTabPref != null) {
         // The preference is the node's full text content. An empty node gives an empty string,
         // not the default.
         tabID = updatedTabPref.getTextContent();
      }

      return tabID;

   }

   /**
    * Sets the <data> element for the <pod>. The data element is created
    * automatically as part of the createPodFrame() method. If the pod loader
    * needs to access the data of this pod then it needs to get it using the
    * getDataElement() method.
    * 
    * @param dataElement
    *           the data for a pod
    */
   private void setDataElement(Element dataElement) {

      this.dataElement = dataElement;
   }

   /**
    * Retrieves the data element for a pod. The data that has been set for the
    * pod can be retrieved and processed here.
    * 
    * 
    */
   public Element getDataElement() {
      // Null until createPodFrame has run.
      return dataElement;
   }

   /**
    * Sets the home page link for the pod.
    * 
    * @param linkText
    *           link Text
    * @param linkURL
    *           URL
    */
   public void setHomePageLink(String linkText, String linkURL) {
      this.homePageLinkText = linkText;
      this.homePageLink = linkURL;
   }

   /**
    * @return home page link url
    */
   private String getHomePageLink() {
      return homePageLink;
   }

   /**
    * @return home page link title
    */
   private String getHomePageLinkTitle() {
      return homePageLinkText;
   }

   /**
    * Stores the config data element for a pod.
    * 
    * @param configDataElement
    *           the /pod/config/data element
    */
   private void setConfigDataElement(Element configDataElement) {
      this.configDataElement = configDataElement;
   }

   /**
    * @return the <code>Element</code> representing the /pod/config/data
    *         element.
    */
   private Element getConfigDataElement() {
      return this.configDataElement;
   }

}
