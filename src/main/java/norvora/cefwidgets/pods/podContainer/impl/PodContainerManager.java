package norvora.cefwidgets.pods.podContainer.impl;

import norvora.cefwidgets.facade.struct.PageID1;
import norvora.cefwidgets.facade.struct.PodContainerData1;
import norvora.cefwidgets.pods.pod.impl.Pod;
import norvora.cefwidgets.pods.pod.impl.PodFactory;
import norvora.cefwidgets.pods.pod.impl.StandardPodFactory;
import norvora.cefwidgets.sl.fact.UserPageConfigFactory;
import norvora.cefwidgets.sl.intf.UserPageConfig;
import norvora.cefwidgets.sl.struct.ResetPageDefaultDetails;
import norvora.codetable.CURAMCONTEXTS;
import norvora.codetable.PODLOADERBINDINGS;
import norvora.core.impl.EnvVars;
import norvora.core.sl.pods.impl.CurrentUserUtil;
import norvora.message.PODCONTAINER;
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
import norvora.util.message.CatEntry;
import norvora.util.resources.Configuration;
import norvora.util.resources.StringUtil;
import norvora.util.resources.Trace;
import norvora.util.resources.XMLParserCache;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.CodeTable;
import norvora.util.type.StringList;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathConstants;

import org.apache.logging.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Handles the business logic of the pod container including retrieval of user
 * preferences, location of pod loader service, update of user preferences
 *
 */
public class PodContainerManager {

  /**
   * The pod ID is bound through the $id variable rather than written into the expression text.
   */
  private static final String kUserPagePodConfiurationExpressionParameterID =
    "/user-page-config/pod-config[@id=$id]";

  // Tracing
  public static final String kTraceCategory = "Tracepods";

  public static final Logger kTraceLogger = Trace.getLogger(kTraceCategory);

  /** Check if trace logging is turned on */
  protected static boolean kTraceProgress;

  /** Intialise trace setting */
  static {

    // The property is read once, when the class loads. Only the value YES, in any letter case,
    // turns tracing on.
    final String sTraceProgress = Configuration
      .getProperty(EnvVars.ENV_TRACE_PODS_PAGE_LOADER);

    if (sTraceProgress.equalsIgnoreCase("YES")) {
      kTraceProgress = true;
    } else {
      kTraceProgress = false;
    }
  }

  private static boolean tracingProcess() {

    return kTraceProgress;
  }

  /**
   * Variables map storing all the contexts that can be used to contextualize
   * data in the POD processing, keyed by the context code.
   * 
   *  Doing so, the POD processing can be contextualized according to the
   *  current object of the process.
   */
  private final Map<String, Object> contexts = new HashMap<>();

  /**
   * Loads with no page parameters, so loaders see only contexts added earlier through addContext
   * or addContextsFromStruct.
   */
  public final PodContainerData1 loadContent(final PageID1 pageID) {

    return loadContent(pageID, null);
  }

  /**
   * Construct the content of the pods container
   *
   * @param pageID The page id of the page we want to load
   * @param pageParameters struct whose fields supply the pod contexts, may be
   *        null
   * @return The pods container contents, containing pod details and the user
   *         settings for each pod.
   */
  public final PodContainerData1 loadContent(final PageID1 pageID,
    final Object pageParameters) {

    if (tracingProcess()) {
      kTraceLogger.debug(
        new LocalisableString(PODCONTAINER.DEBUG_PRINT_PAGE_ID).getMessage()
          + pageID.pageID);
    }

    final PodContainerData1 podContainerData = new PodContainerData1();

    // Build the context map
    if (pageParameters != null) {
      // Contexts must be in place before any loader's hasContext is called. Entries stay in the
      // map across calls on the same manager and are never cleared here.
      addContextsFromStruct(pageParameters);
    }

    try {

      // get Document Builder.
      final DocumentBuilder docBuilder =
        XMLParserCache.getDocumentBuilder();

      final Document workingDocument = docBuilder.newDocument();

      final PodContainerAdminConfiguration adminConfig =
        new PodContainerAdminConfiguration();

      final PodContainerUserConfiguration userConfig =
        new PodContainerUserConfiguration();

      final CurrentUserUtil currentUser = CurrentUserUtil.getUserDetails();

      // Admin settings are chosen by page and role. User settings are read by page, role and user
      // name, and an empty user name afterwards means no user record exists.
      adminConfig.readByPageIDAndUserRoleName(pageID.pageID,
        currentUser.getUserRole());

      userConfig.read(pageID.pageID, currentUser.getUserRole(),
        currentUser.getUserName());

      // the number of columns
      final int numColumns = adminConfig.getColumnWidths().size();

      // Create an empty pod container
      final PodContainerBuilder podContainer =
        PodContainerBuilder.createContainer(pageID.pageID, "", numColumns);

      // If the user has no preference settings, they are presented with the default settings
      final boolean defaultRecordInd =
        userConfig.getUserName().length() == 0 ? true : false;

      // Initialise booleans
      podContainer.setDefaultRecord(defaultRecordInd);

      // whether to use lazy loading
      podContainer.setLazyLoad(
        Boolean.valueOf(Configuration.getProperty(EnvVars.POD_LAZYLOAD_IND)));

      // number of rows to load initially
      podContainer.setLazyLoadInitialRows(Integer.valueOf(
        Configuration.getProperty(EnvVars.POD_LAZYLOAD_INITIAL_ROWS)));

      // delay before dropping newly added pod
      podContainer.setPodDropDelay(Integer.valueOf(Configuration
        .getProperty(EnvVars.POD_LAZYLOAD_POD_DROP_DELAY)));

      // pod fade in duration
      podContainer.setPodFadeInDuration(Integer.valueOf(Configuration
        .getProperty(EnvVars.POD_LAZYLOAD_POD_FADEIN_DURATION)));

      // tell the table what columns it's got, and their widths.
      final ArrayList<String> columnWidths = adminConfig.getColumnWidths();

      // Each configured width must parse as an int. A non-numeric value fails the whole load
      // through the catch below.
      for (int i = 0; i < columnWidths.size(); i++) {
        podContainer.addColumn(Integer.parseInt(columnWidths.get(i)));
      }

      final Element podContainerNode =
        workingDocument.createElement("pod-container");

      podContainerNode.setAttribute("id", pageID.pageID);

      workingDocument.appendChild(podContainerNode);

      // adoptNode moves the user settings element out of its own document, so the user
      // configuration document no longer holds it. Without the adopt, appending a node from
      // another document raises a wrong-document DOM error.
      final Node userSettings =
        workingDocument.adoptNode(userConfig.getConfigXMLDoc().getDocumentElement());

      podContainerNode.appendChild(userSettings);

      // Loaders are called by reflection. They must declare public hasContext(Map) returning
      // Boolean and public createPod(Document, Map) returning Node. Both methods receive this
      // manager's own contexts map, and createPod also gets the shared working document.
      final Class<?> cMap = Class.forName("java.util.Map");

      final Class[] parameterTypesForHasContext = new Class[] {cMap};
      final Object[] argumentsForHasContext = new Object[] {contexts};

      final Class[] parameterTypesForCreate =
        new Class[] {Class.forName("org.w3c.dom.Document"), cMap};
      final Object[] argumentsForCreate = new Object[] {workingDocument, contexts};

      // Pods with no stored row get rows counting up from 100, one per pod, in the admin's order.
      // For example, three such pods get rows 100, 101 and 102.
      int lastRow = ONE_HUNDRED;

      // start by listing the available pods
      for (final String availablePod : adminConfig.getAvailablePods()) {

        /*
         * Check the user's customised POD list, and load the pod
         * at the correct position.
         */
        boolean displayedPod = false;

        // check the user's prefs for this pod at this position
        for (final PodConfiguration pod : userConfig.getDisplayedPods()) {

          if (!availablePod.equals(pod.getPodID())){
            continue;
          }

          displayedPod = true;
          String podLoaderClassName = "";
          Node podNode;

          // Find the pods' loader and get the pod XML
          try {
            // A pod with no loader binding is skipped. displayedPod is already true, so the pod
            // goes into neither the displayed nor the hidden list unless the user's list names it
            // again.
            podLoaderClassName = getPodLoaderClassName(pod.getPodID());
          }catch(final AppRuntimeException e) {
            e.printStackTrace();
            continue;
          }
          final Class<?> podLoaderClass = Class.forName(podLoaderClassName);
          // The loader class needs a public no-argument constructor.
          final Object podLoaderInstance = podLoaderClass.newInstance();
          final String hasContextMethod = "hasContext";
          final Method hasContext = podLoaderInstance.getClass().getMethod(hasContextMethod, parameterTypesForHasContext);
          // verify the loader has the context required to compose the pod
          if ((Boolean)hasContext.invoke(podLoaderInstance,argumentsForHasContext)) {
            final String createPodMethod = "createPod";
            final Method createPod = podLoaderInstance.getClass().getMethod(createPodMethod, parameterTypesForCreate);

            try {
              podNode = (Node)createPod.invoke(podLoaderInstance,argumentsForCreate);
            } // try..catch
            catch (InvocationTargetException e) {
              e.printStackTrace();
              if (tracingProcess()) {
                kTraceLogger.debug(e);
              }
              // An exception thrown inside createPod arrives wrapped in InvocationTargetException.
              // An error pod takes that pod's place, so the rest of the page still loads.
              podNode = getErrorPod(workingDocument, pod,
                PODCONTAINER.ERR_POD_INVOCATION_FAILED);
            } // try..catch
          } // if
          else {
            // A loader lacking its contexts yields an error pod in the pod's slot rather than no
            // pod at all.
            podNode = getErrorPod(workingDocument, pod,
              PODCONTAINER.ERR_POD_CONTEXT_INCOMPLETE);
          } // else

          final boolean locked =
            adminConfig.getLockedPods().contains(pod.getPodID());
          Integer col = pod.getCol();
          Integer row = pod.getRow();

          // if the new pod has no user stored position then
          // put at end of list, in final column
          if (row == null) {
            row = lastRow;
            lastRow++;
          }

          // optionally set these to defaults
          if (col == null) {
            col = podContainer.numberOfColumns() - 1;
          }

          // Add the pod's details to the container.
          podContainer.addDisplayedPod(pod.getPodID(), col, row,
              pod.getConfigNode(), podNode, locked);

          // The pod was found, stop searching the user's pods
          break;

        } // for pod.getDisplayedPods()

        /*
         * In the user's customised list, this pod wasn't there, add it
         * to the hidden pods list.
         */
        if (!displayedPod) {
          podContainer.addHiddenPod(availablePod);
        }

      } // for adminConfig.getAvailablePods()

      podContainerData.XMLData = podContainer.toString();

      // Output to stdout if in verbose mode
      if (tracingProcess()) {
        System.out.println(
          new LocalisableString(PODCONTAINER.DEBUG_PRINT_PAGEXML).getMessage()
          + podContainerData.XMLData);
      } // if
    }
    catch (final Exception e) {
      // Every checked or reflective exception, including a failed class lookup, leaves this method
      // as an AppRuntimeException.
      throw new AppRuntimeException(e);
    } // catch

    return podContainerData;
  }

  /**
   * Builds a pod element shaped like a loaded pod so the page can show it in that pod's place. It
   * carries the title key "fail.title" from the Pods text resource and the error message with the
   * pod ID as its argument.
   */
  private Node getErrorPod(final Document workingDocument,
    final PodConfiguration pod, CatEntry errorMessage) {

    Node podNode = workingDocument.createElement("pod");

    ((Element)podNode).setAttribute("id", pod.getPodID());

    ((Element)podNode).setAttribute("domain", "POD_XML");

    ((Element)podNode).setAttribute("textresource",
      "norvora.widget.render.infrastructure.i18n.Pods");

    Element config, configData, configDataTitle, data;

    config = workingDocument.createElement("config");
    configData = workingDocument.createElement("data");
    configDataTitle = workingDocument.createElement("title");
    configDataTitle.setAttribute("text", "fail.title");

    data = workingDocument.createElement("data");

    data.setAttribute("domain", "SVR_STRING");
    data.setAttribute("omitTargetPath", "true");

    String errorText =
      new LocalisableString(errorMessage).arg(pod.getPodID()).getMessage();

    data.setTextContent(errorText);

    configData.appendChild(configDataTitle);
    config.appendChild(configData);
    podNode.appendChild(config);
    podNode.appendChild(data);

    return podNode;
  }

  /**
   * The PODLOADERBINDINGS code table maps each pod ID to its loader class name. A failed table
   * lookup is treated like a missing binding and ends in an AppRuntimeException.
   */
  private String getPodLoaderClassName(final String podID) {

    Map enabledPods = null;

    try {
      enabledPods = CodeTable.getAllEnabledItems(PODLOADERBINDINGS.TABLENAME,
        TransactionInfo.getProgramLocale());
    }
    catch (final AppException e) {
    }
    catch (final InformationalException e) {
    } // catch

    if (enabledPods != null && enabledPods.containsKey(podID)){

      return enabledPods.get(podID).toString();
    } // if

    final AppException e =
      new AppException(PODCONTAINER.ERR_CANNOT_FIND_PODLOADER_CLASS);

    e.arg(podID);

    throw new AppRuntimeException(e);
  }

  /**
   * Each enabled CURAMCONTEXTS item maps its code to the public field of struct named by the
   * item's description. For example, an item with code C1 and description "caseID" puts
   * struct.caseID under key C1. An item that names no public field adds nothing. A null field
   * value is stored as null, and a later value replaces an earlier one under the same code.
   */
  public final void addContextsFromStruct(final Object struct) {
    final CodeTableAdmin codeTableAdminObj = CodeTableAdminFactory.newInstance();
    CodeTableAdminListAllItemsAndDefaultOut codeTableItemList = null;
    
    try {
      codeTableItemList = codeTableAdminObj.listEnabledItems(CURAMCONTEXTS.TABLENAME);
    } // try
    catch (final AppException e) {
      throw new AppRuntimeException(e);
    } // catch
    catch (final InformationalException e) {
      throw new AppRuntimeException(e);
    } // catch
    
    for (int i=0; i<codeTableItemList.dtls.size(); i++) {
      final String codeTableItemCode = ((CodeTableItemDetails) codeTableItemList.dtls.item(i)).code;
      final String contextFieldName = ((CodeTableItemDetails) codeTableItemList.dtls.item(i)).description;
      final Field[] inputFields = struct.getClass().getFields();
      
      for(int j=0; j< inputFields.length; j++) {
        if (inputFields[j].getName().equals(contextFieldName)) {
          try {
            contexts.put(codeTableItemCode, inputFields[j].get(struct));
          }
          catch (IllegalAccessException e) {
            throw new AppRuntimeException(e);
          }
        }
      }
    }  
  }

  /**
   * A value already stored under the same key is replaced.
   */
  public void addContext(String key, Object value){
    contexts.put(key, value);
  }
  
  /**
   * The user name comes from TransactionInfo, not from CurrentUserUtil as in the other methods.
   */
  public void resetToDefault(final String pageID) {
    final UserPageConfig userPageConfigSLObj = UserPageConfigFactory.newInstance();
    final ResetPageDefaultDetails resetPageDefaultDetails = new ResetPageDefaultDetails();
    
    resetPageDefaultDetails.pageID = pageID;
    resetPageDefaultDetails.userName = TransactionInfo.getProgramUser();
    
    try {
      userPageConfigSLObj.resetToDefaultConfig(resetPageDefaultDetails);
    } // try
    catch (final AppException e) {
      throw new AppRuntimeException(e);
    } // catch
    catch (final InformationalException e) {
      throw new AppRuntimeException(e);
    } // catch
  }

  /**
   * Updates the user configuration record
   *
   * @param pageID the page the configuration belongs to
   * @param userConfigs string containing xml data
   */
  public final void updateUserConfigs(final String pageID,
    final String userConfigs) {

    // A null input leaves the stored settings untouched.
    if (userConfigs == null) {
      return;
    }

    final PodContainerUserConfiguration userConfig =
      new PodContainerUserConfiguration();
    
    final boolean podUpdate = userConfigs.startsWith("podUpdate");
    
    if (podUpdate) {
      // The expected form is "podUpdate," followed by the XML. Only the text between the first and
      // second comma is parsed, so the XML must hold no comma. For example,
      // "podUpdate,<pod-setting id='p1'/>" parses "<pod-setting id='p1'/>".
      final String[] splitString = userConfigs.split(",");
      final String userConfigsXMLStr = splitString[1];
      Document userConfigsDoc = null;
      
      try {
        // get new Document Builder.
        // It allows a new Document to be created
        final DocumentBuilder docBuilder =
          XMLParserCache.getDocumentBuilder();

        // create a document object which contains resource text
        userConfigsDoc =
          docBuilder.parse(new InputSource(new StringReader(userConfigsXMLStr)));
        HTMLSerializer.toString(userConfigsDoc);
      } catch (final ParserConfigurationException e) {
        throw new AppRuntimeException(e);
      } catch (final SAXException e) {
        throw new AppRuntimeException(e);
      } catch (final IOException e) {
        throw new AppRuntimeException(e);
      } catch (final Exception e) {
          throw new AppRuntimeException(e);
      } //try..catch
      
      // The first child of the parsed document must be its root element, whose id attribute names
      // the pod to update.
      final Element podSetting = (Element) userConfigsDoc.getFirstChild();
      final String podID = podSetting.getAttribute("id");
      
      final PodFactory podFactory = StandardPodFactory.newInstance();
      final Pod pod = podFactory.retrievePod(pageID, podID);
      pod.updateContainerSettings(userConfigsDoc);
    } else {
      try {
        final CurrentUserUtil currentUser = CurrentUserUtil.getUserDetails();
        userConfig.read(pageID, currentUser.getUserRole(),
          currentUser.getUserName());
        // An empty stored user name means the read found no record for this user, so a record is
        // created rather than modified.
        final boolean userRecordExists =
          userConfig.getUserName().length() == 0 ? false : true;
  
        if (userRecordExists) {
          // Update an existing configuration
          userConfig.modify(userConfigs);
        } else {
          // no user details have been stored, so create a new record
          userConfig.setUserName(currentUser.getUserName());
  
          // we need to use the default role for this page if this
          // is the first user-specific config being saved for this usr/page
  
          if (userConfig.getUserRoleName() == null
            || userConfig.getUserRoleName().length() == 0) {
  
            // A role name already read for the page is kept. Only an empty one is filled with the
            // current user's role.
            userConfig.setUserRoleName(currentUser.getUserRole());
          }
  
          // false marks the new record as the user's own rather than a default.
          userConfig.setDefaultInd(false);
  
          // Create a user configuration
          userConfig.create(userConfigs);
        }
      } // try
      catch (final AppException e) {
        // Ensure AppExceptions are wrapped with AppRuntimeException
        throw new AppRuntimeException(e);
      } // catch
      catch (final InformationalException e) {
        throw new AppRuntimeException(e);
      } // catch
    } // If...else
  }

  /**
   * Saves the new pod positions in the user configuration record
   *
   * @param pageID the page the configuration belongs to
   * @param newPodPositions string containing xml data
   */
  public final void saveNewPodPositions(final String pageID,
    final String newPodPositions) {

    final PodContainerUserConfiguration userConfig =
      new PodContainerUserConfiguration();
    final CurrentUserUtil currentUser = CurrentUserUtil.getUserDetails();

    try {
      userConfig.read(pageID, currentUser.getUserRole(),
        currentUser.getUserName());
    }
    catch (final AppException e1) {
      throw new AppRuntimeException(e1);
    } // catch
    catch (final InformationalException e1) {
      throw new AppRuntimeException(e1);
    } // catch

    final Document oldPodPositionsDoc = userConfig.getConfigXMLDoc();

    // Check if newPodPositions are for the default record
    final int textPosition = newPodPositions.indexOf("loadedFromDefault=\"true\"");
    
    // Otherwise the old configurations are kept and only the position
    // related details that appear in the xml that came from the client
    // browser are taken over.
    if (textPosition > -1) {
      // The client marks a layout that was shown from default settings. In that case the stored
      // configuration just read is saved as the user's own record, and the positions sent by the
      // client are not used. Any failure here is printed and rethrown.
      try {
        final String copyDefaultRecordConfig = HTMLSerializer.toString(
          oldPodPositionsDoc, HTMLSerializer.Method.XHTML);
        
        // Create or update a default configuration record
        updateUserConfigs(pageID, copyDefaultRecordConfig);
      }
      catch(final Exception e) {
        e.printStackTrace();
        throw new AppRuntimeException(e);
      } // try..catch
    }
    else {
      try {
        // get new Document Builder.
        final DocumentBuilder docBuilder =
          XMLParserCache.getDocumentBuilder();
        // create a document object which contains resource text
        final Document newPodPositionsDoc =
            docBuilder.parse(new InputSource(new StringReader(newPodPositions)));
        
        // get the new pods that came from the client
        final NodeList newPods = newPodPositionsDoc.getDocumentElement()
            .getElementsByTagName("pod-config");
  
        // Loop through the new pods to get the pod id to query the old xml
        // data and get the pod-settings fieldrows
        for (int i = 0; i < newPods.getLength(); i ++) {
          final Element newPod = (Element)newPods.item(i);
          final String podID = newPod.getAttribute("id");
  
          // Create the map for the old pod-settings to be recovered
          // based on the new pod records
          final Map<QName, Object> vars = new HashMap<>();
          vars.put(new QName(null, "id"), podID);
          // Finds the stored pod-config whose id matches the client's pod, so its settings can be
          // carried over.
          final Node oldPod = (Node) SecureXPathFactory.getInstance().
            compileXPathExpressionEvaluateSearchXMLDocument(
                kUserPagePodConfiurationExpressionParameterID,
                oldPodPositionsDoc.getFirstChild().getOwnerDocument(),
                vars, XPathConstants.NODE);
  
          // A pod just taken from the hidden list has no stored pod-config to carry over.
          if (oldPod == null) {
            continue;
          }
          // get all the nodes of old pod
          final NodeList oldPodChildren = oldPod.getChildNodes();
          // add nodes to the new pod
          for(int j = 0; j < oldPodChildren.getLength(); j++) {
            // Every child of a stored pod-config must be an element, because each one is cast to
            // Element.
            final Element oldPodChild = (Element)oldPodChildren.item(j).cloneNode(true);
            // The clone still belongs to the stored document. Adopting it lets it be appended to
            // the client document, and cloning first leaves the stored document unchanged.
            newPodPositionsDoc.adoptNode(oldPodChild);
            newPod.appendChild(oldPodChild);
          }
        }
        // convert the new document to string
        final String newPreferences =
          HTMLSerializer.toString(newPodPositionsDoc,
                                  HTMLSerializer.Method.XHTML);
        
        // Save the new data to the database
        updateUserConfigs(pageID, newPreferences);
      }
      catch(final ParserConfigurationException e) {
        e.printStackTrace();
        throw new AppRuntimeException(e);
      } catch (final SAXException e) {
        e.printStackTrace();
        throw new AppRuntimeException(e);
      } catch (final IOException e) {
        e.printStackTrace();
        throw new AppRuntimeException(e);
      } catch (final Exception e) {
        e.printStackTrace();
        throw new AppRuntimeException(e);
      }
    } // If...else
  }
  
  /**
   * csvDetails holds "podID,listID,size" and needs at least three fields. For example, "p1,L2,15"
   * sets size 15 on list L2 of pod p1. The size is stored as text without checks.
   */
  public final void updatePodListSize(final String pageID,
    final String csvDetails) {

    final PodContainerUserConfiguration userConfig =
      new PodContainerUserConfiguration();
    final CurrentUserUtil currentUser = CurrentUserUtil.getUserDetails();

    try {
      userConfig.read(pageID, currentUser.getUserRole(),
        currentUser.getUserName());
    }
    catch (final AppException e1) {
      throw new AppRuntimeException(e1);
    } // catch
    catch (final InformationalException e1) {
      throw new AppRuntimeException(e1);
    } // catch

    final StringList details =
      StringUtil.delimitedText2StringList(csvDetails, ',');

    final String podID = (String)details.get(0);
    final String listID = (String)details.get(1);
    final String size = (String)details.get(2);
    
    try {
      // Get the user's configuration document
      final Document podConfig = userConfig.getConfigXMLDoc();

      if (podConfig == null) {
        // no user configuration to update
        //
        Exception e =
          new Exception(
            "ERROR: There is no user configuration");

        throw new AppRuntimeException(e);
      }

      final String podConfigExp =
        "//user-page-config/pod-config[@id=$id]";

      final Map<QName, Object> vars = new HashMap<>();

      vars.put(new QName(null, "id"), podID);
      final Node podConfigNode = (Node) SecureXPathFactory.getInstance().
        compileXPathExpressionEvaluateSearchXMLDocument(
            podConfigExp, podConfig, vars, XPathConstants.NODE);

      // If the user configuration has no pod-config for this pod, the document is saved unchanged.
      if (podConfigNode != null) {

        final String podSettingQuery =
          podConfigExp + "/pod-setting[@type='list' and @id=$page-id]"; //$NON-NLS-1$

        vars.put(new QName(null, "page-id"), listID);
        final Node podSettingNode = (Node) SecureXPathFactory.getInstance().
          compileXPathExpressionEvaluateSearchXMLDocument(
            podSettingQuery, podConfig, vars, XPathConstants.NODE);

        if (podSettingNode == null) {

          final Element podSetting =
            podConfig.createElement("pod-setting");

          podSetting.setAttribute("type", "list");
          podSetting.setAttribute("id", listID);

          final Element list = podConfig.createElement("list");

          list.setAttribute("size", size);
          podSetting.appendChild(list);
          podConfigNode.appendChild(podSetting);

        } else {
          // An existing list setting is expected to hold its list element as its first child.
          final Element list = (Element)podSettingNode.getFirstChild();
          list.setAttribute("size", size);
        }
      }
      // convert the new document to string
      final String newPreferences = HTMLSerializer.toString(podConfig,HTMLSerializer.Method.XHTML);

      // Save the new data to the database
      updateUserConfigs(pageID, newPreferences);
    }
    catch(final ParserConfigurationException e) {
      e.printStackTrace();
      throw new AppRuntimeException(e);
    } catch (final SAXException e) {
      e.printStackTrace();
      throw new AppRuntimeException(e);
    } catch (final IOException e) {
      e.printStackTrace();
      throw new AppRuntimeException(e);
    } catch (final Exception e) {
      e.printStackTrace();
      throw new AppRuntimeException(e);
    }
  }

  private  final  int ONE_HUNDRED = 100;
}
