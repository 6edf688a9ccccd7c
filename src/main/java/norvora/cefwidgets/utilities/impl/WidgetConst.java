/*
 * Shared constants for the widget renderers and pods. They include one Random generator held in a
 * static field, XML serialisation keys and values, controller links ending in .do, resource bundle
 * base names and dotted property keys, element, attribute and style names, and tab and container
 * identifiers. Every member is static and the class is abstract, so values are read through the
 * class name and no instance is made. Java copies the String and int constants into each class
 * that reads them, so a changed value only takes effect in classes that are recompiled.
 */
package norvora.cefwidgets.utilities.impl;

import java.util.Random;

/**
 * Constants used by the widget renderers and pods.
 */
public abstract class WidgetConst{

  // Shared random generator
  public final static Random builderRandomGen = new Random();

  // ___________________________________________________________________________

  // Widget Workspace document properties
  public static final String gkXml = "xml";

  /**
   * The keys gkOmitxmldeclaration, gkIndent, gkEncoding and kMethod have the same text as the
   * javax.xml.transform OutputKeys names, so they can be passed to Transformer.setOutputProperty.
   * gkYes and gkNo are the values that those yes/no properties accept.
   */
  public static final String gkOmitxmldeclaration = "omit-xml-declaration";

  public static final String gkYes = "yes";

  public static final String gkNo = "no";

  public static final String gkIndent = "indent";

  public static final String gkEncoding = "encoding";

  /**
   * Standard charset name that suits both the XML encoding output property and Java charset
   * lookup.
   */
  public static final String gkUTF8 = "UTF-8";

  /**
   * Output property key for the serialisation method; gkXml holds the matching value that selects
   * XML output.
   */
  public static final String kMethod = "method";

  public static final String gkRoot = "root";

  public static final String kEmptyString = "";

  public static final String kBlocked = "blocked";

  /**
   * Bare percent sign; kValuePercentage100 further down already holds a complete value ending in
   * this sign.
   */
  public static final String kPercent = "%";

  /**
   * Controller file name with no page prefix. The other links in this class put a page name before
   * the same .do ending, for example Case_queryListPage.do.
   */
  public static final String kPageController = "Page.do";

  /**
   * gkStringZero and gkStringOne are text, not ints, so compare them with equals rather than ==.
   */
  public static final String gkStringZero = "0";

  // Defines the gkStringOne constant
  public static final String gkStringOne = "1";

  // MyCases pod variable
  public static final String var_caseID = "caseID";

  public static final String var_concernRoleID = "concernRoleID";

  public static final String var_queryID = "queryID";

  // MyAuditPlans pod variable
  public static final String var_auditPlanID = "auditPlanID";

  /**
   * MyAuditPlans variable names; like the MyCases ones above, each value is the field name without
   * its var_ prefix, with the same case.
   */
  public static final String var_caseAuditID = "caseAuditID";

  public static final String var_instructionType = "instructionType";

  public static final String var_instructionID = "instructionID";

  public static final String var_contextName = "contextName";

  public static final String var_creditDebitType = "creditDebitType";

  public static final String var_instructionLineItemType = "instructionLineItemType";

  // ___________________________________________________________________________

  // Language Resouce file constants
  public static final String kPodsProperties = "norvora.widget.render.infrastructure.i18n.Pods";

  /**
   * The five widget bundle names in this group share the prefix
   * norvora.widget.render.infrastructure.i18n and differ only in the final simple name, in dotted
   * base-name form.
   */
  public static final String kListProperties = "norvora.widget.render.infrastructure.i18n.List";

  public static final String kTabProperties = "norvora.widget.render.infrastructure.i18n.Tab";

  public static final String kLinkProperties = "norvora.widget.render.infrastructure.i18n.Link";

  public static final String kImageProperties = "norvora.widget.render.infrastructure.i18n.Image";

  // __________________________________________________________________________

  // Core Properties Files Constants

  public static final String kCaseAuditsPodPropertiesFile = "core.i18n.CaseAudits";

  /**
   * This group's base names sit under core.i18n, a different package from the widget bundle names
   * above. kCaseAuditsPodPropertiesFile and kCaseAuditProperties end in the same simple name,
   * CaseAudits, but name different bundles.
   */
  public static final String kMyAppointmentsPodPropertiesFile = "core.i18n.MyAppointmentsPod";

  public static final String kMyAuditPlansPodPropertiesFile = "core.i18n.MyAuditPlansPod";

  public static final String kMyAuditPlansSummaryPodPropertiesFile = "core.i18n.MyAuditPlansSummaryPod";

  public static final String kMyCaseAuditsPodPropertiesFile = "core.i18n.MyCaseAuditsSummaryPod";

  public static final String kMyCaseQueriesPodPropertiesFile = "core.i18n.MyCaseQueriesPod";

  public static final String kMyCasesPodPropertiesFile = "core.i18n.MyCasesPod";

  public static final String kMyCaseSummaryPodPropertiesFile = "core.i18n.MyCaseSummaryPod";

  public static final String kMyItemsOfInterestPodPropertiesFile = "core.i18n.MyItemsOfInterestPod";

  public static final String kMyTasksPodPropertiesFile = "core.i18n.MyTasksPod";

  public static final String kQuickLinkPodPropertiesFile = "core.i18n.QuickLinkPod";

  public static final String kParticipantPodPropertiesFile = "core.i18n.ParticipantPod";

  public static final String kReportsPodPropertiesFile = "core.i18n.MyReportsPod";

  // ___________________________________________________________________________

  // TaskManagent pod constants
  public static final String kTasksPodTitle = "tasks.pod.title";

  /**
   * A controller page for the tasks pod title, separate from kTasksPodTitle, which is a dotted
   * resource key rather than a link.
   */
  public static final String kTasksPodTitleLink = "Inbox_viewUserInboxPage.do";

  public static final String kTasksCaseworkerHomePodTitle = "caseworker.tasks.pod.title";

  /**
   * Unlike the dotted keys nearby, these three titles hold literal English text with spaces and an
   * apostrophe rather than a resource key.
   */
  public static final String kTasksForTodayTitle = "Today's tasks";

  public static final String kOverdueTasksTitle = "Overdue tasks";

  public static final String kNoDeadlineTasksTitle = "Tasks without deadline";

  public static final String kTaskHomePageLink = "TaskManagement_taskHomePage.do";

  public static final String kTaskTabContainer = "taskTabContainer";

  public static final String kTaskID = "taskID";

  /**
   * kTaskName and kDueDate hold the keys of the second and third tasks list column titles, not
   * task names or dates.
   */
  public static final String kTaskName = "tasks.list.col2.title";

  public static final String kDueDate = "tasks.list.col3.title";

  /**
   * Each tab ID here follows task_<name>_tab, as the calendar_ and cases_ tab IDs below follow
   * their own prefixes, and every tab ID in the class is distinct from the others.
   */
  public static final String kTaskWeekTabID = "task_week_tab";

  public static final String kTaskTodayTabID = "task_today_tab";

  public static final String kTaskOverdueTabID = "task_overdue_tab";

  public static final String kTaskNoDeadlineTabID = "task_no_deadline_tab";

  /**
   * Each priority icon name has a partner with an Alt suffix. HIGH, NORMAL and LOW become High,
   * Medium and Low in the stored text, so NORMAL_PRIORITY_ICON holds IconPriorityMedium.
   */
  public static final String HIGH_PRIORITY_ICON = "IconPriorityHigh";

  public static final String HIGH_PRIORITY_ICON_ALT = "IconPriorityHighAlt";

  public static final String NORMAL_PRIORITY_ICON = "IconPriorityMedium";

  public static final String NORMAL_PRIORITY_ICON_ALT = "IconPriorityMediumAlt";

  public static final String LOW_PRIORITY_ICON = "IconPriorityLow";

  public static final String LOW_PRIORITY_ICON_ALT = "IconPriorityLowAlt";

  // ___________________________________________________________________________

  // Bookmarks pod constants
  public static final String kBookmarksPodTitle = "myitemsofinterest.pod.title";

  /**
   * The bookmarks keys share the myitemsofinterest prefix, the same word used in
   * kMyItemsOfInterestPodPropertiesFile, not the word bookmarks from the field names.
   */
  public static final String kBookmarksPodHomePageText = "myitemsofinterest.pod.home.text";

  public static final String kBookmarksPodHomePageURL = "myitemsofinterest.pod.home.url";

  public static final String kBookmarksPodTitleLink = "Organization_listBookmarkedCasesPage.do";

  public static final String kBookmarksListCol1Title = "myitemsofinterest.list.col1.title";

  public static final String kBookmarksListCol2Title = "myitemsofinterest.list.col2.title";

  public static final String kBookmarksListCol3Title = "myitemsofinterest.list.col3.title";

  public static final String kBookmarksMsgEmptyList = "myitemsofinterest.msg.emptyList";

  // ___________________________________________________________________________

  public static final String kQuickLinksPodTitle = "quicklinks.pod.title";

  // ___________________________________________________________________________

  public static final String kParticipantPodTitle = "participant.pod.title";

  // ___________________________________________________________________________

  public static final String kQueriesPodTitle = "queries.pod.title";

  public static final String kQueriesPodTitleLink = "Case_queryListPage.do";

  public static final String kCase_runQueryFromWorkspace = "Case_runQueryFromWorkspacePage.do";

  // ___________________________________________________________________________

  public static final String kCalendarPodTitle = "myappointments.pod.title";

  public static final String kCalendarPodTitleLink = "Activity_resolveCurrentUserCalendarPage.do";

  public static final String kCalendarTabContainerID = "calendarTabContainer";

  public static final String kCalendarMonthTabID = "calendar_month_tab";

  public static final String kCalendarWeekTabID = "calendar_week_tab";

  /**
   * Lower-case, hyphenated widget name, in the same style as the renderer names such as
   * single-list and multi-list further down.
   */
  public static final String kCalendarMonthWidget = "calendar-month-view-widget";

  // ___________________________________________________________________________

  // CaseSummary pod constants
  public static final String kCaseSummaryPodTitle = "caseSummary.pod.title";

  // Reports Pod constants
  public static final String kReportsPodTitle = "reports.pod.title";

  public static final String kReportsPodHomePageText = "reports.pod.homepage.text";

  public static final String kReportsPodTitleLink = "reports.pod.homepage.url";

  // Reports Pod List properties
  public static final String kReportsHeaderParticipant = "reports.list.header.participant";

  public static final String kReportsHeaderCase = "reports.list.header.case";

  public static final String kReportsHeaderFinancial = "reports.list.header.financial";

  public static final String kResourceFile = "norvora.widget.render.infrastructure.i18n.List";

  // PReports constants
  public static final String kPReportsPodTitle = "P_reports.pod.title";

  public static final String kPReportsPodTitleLink = "";

  // ___________________________________________________________________________

  // Cases Pod constants
  public static final String kCasesPodTitle = "cases.pod.title";

  public static final String kCasesPodTitleLink = "Organization_listRecentAssignedCaseForUserPage.do";

  public static final String kCase_resolveCaseHomeLink = "Case_resolveCaseHomePage.do";

  public static final String kCase_resolveParticipantHome = "Case_resolveParticipantHomePage.do";

  public static final String kCasesListCol1Title = "cases.list.col1.title";

  public static final String kCasesListCol2Title = "cases.list.col2.title";

  public static final String kCasesListCol3Title = "cases.list.col3.title";

  public static final String kCasesListCol4Title = "cases.list.col4.title";

  public static final String kCasesTab1Title = "cases.tab1.title";

  public static final String kCasesTab2Title = "cases.tab2.title";

  public static final String kCasesTabContainer = "casesTabContainer";

  public static final String kMyApprovedCasesTabID = "cases_approved_tab";

  public static final String kMyCasesTabID = "cases_my_tab";

  public static final String kCasesMsgEmptyList = "cases.msg.emptyList";

  // ___________________________________________________________________________

  // Strings
  public static final String kLOCALIZED_MESSAGE = "LOCALIZED_MESSAGE";

  /**
   * The upper-case values in this group, such as POD_XML and SVR_DATE, use underscores. The widget
   * renderer names after them are lower-case and hyphenated, so the two groups never share a
   * value.
   */
  public static final String kPOD_XML = "POD_XML";

  public static final String kSTANDARD_POD_CONFIG = "STANDARD_POD_CONFIG";

  // Definitions used for legacy renderers
  public static final String kCT_CHOICE = "CT_CHOICE";

  public static final String kCODETABLE_CODE = "CODETABLE_CODE";

  public static final String kLINK = "link";

  /**
   * A constant expression built from kLINK, so it holds link-button and is still inlined at
   * compile time; changing kLINK's value changes this one too.
   */
  public static final String kBUTTONLINK = kLINK + "-button";

  public static final String kTASK_CONFIG = "TASK_CONFIG";

  public static final String kSVR_STRING = "SVR_STRING";

  public static final String kRESOURCE_PROPERTY = "RESOURCE_PROPERTY";

  public static final String kMETHOD_OF_DELIVERY_CODE = "METHOD_OF_DELIVERY_CODE";

  public static final String kSVR_DATE = "SVR_DATE";

  public static final String kSVR_MONEY = "SVR_MONEY";

  // Definitions used for widget renderers
  public static final String kDBSingle = "db-single";

  /**
   * Renderer names for widget layouts. kPOD_BORDER_LAYOUT and kSTANDARD_POD_TAB_CONFIG hold
   * border-layout and tab-layout, so the text follows the value rather than the field name.
   */
  public static final String kSINGLE_LIST_XML = "single-list";

  public static final String kCONTENT_PANEL = "content-panel";

  public static final String kMULTI_LIST_XML = "multi-list";

  public static final String kPOD_BORDER_LAYOUT = "border-layout";

  public static final String kSTANDARD_POD_TAB_CONFIG = "tab-layout";

  public static final String kCHART_XML = "chart";

  public static final String kREPORT_VIEWER = "report-viewer";

  public static final String kResourceProperty = "resource-property";

  /**
   * kFalse and kTrue hold the lower-case text that Boolean.parseBoolean reads as false and true.
   * They are Strings, so compare them with equals.
   */
  public static final String kFalse = "false";

  public static final String kStyleListBodyLayout = "list-body-layout";

  public static final String kStyleListHorizontalBodyLayout = "list-horizontal-body-layout";

  public static final String kCSSPodList = "pod-list";

  // MyAppointments pod constants
  public static final String kValuePercentage100 = "100%";

  public static final String kValue800 = "800";

  public static final String kValue600 = "600";

  /**
   * The four-letter text null, not a null reference; checking against this value needs equals and
   * does not catch a field that really is null.
   */
  public static final String kNull = "null";

  public static final String kResource = "resource";

  public static final String kPod = "pod";

  public static final String kPodConfig = "pod-config";

  /**
   * RendererConfig.getType returns kDomain for the DOMAIN type and kStyle for every other type,
   * which with the current enum means STYLE.
   */
  public static final String kDomain = "domain";

  public static final String kStyle = "style";

  public static final String kData = "data";

  public static final String kCaption = "caption";

  public static final String kSummary = "summary";

  public static final String kConfig = "config";

  public static final String kActionIconList = "action-icon-list";

  public static final String kTab = "tab";

  public static final String kTabs = "tabs";

  public static final String kId = "id";

  public static final String kTrue = "true";

  public static final String kSelected = "selected";

  public static final String kTitle = "title";

  public static final String kText = "text";

  public static final String kList = "list";

  public static final String kLists = "lists";

  public static final String kBody = "body";

  public static final String kFile = "file";

  public static final String kProperty = "property";

  public static final String kUrl = "url";

  public static final String kDefault = "default";

  public static final String kLayout = "layout";

  public static final String kType = "type";

  public static final String kChoice = "choice";

  public static final String kOptions = "options";

  public static final String kSelections = "selections";

  public static final String kSequence = "sequence";

  public static final String kValue = "value";

  public static final String kSpan = "span";

  public static final String kSpanContainer = "span-container";

  public static final String kCssclass = "cssclass";

  public static final String kActionBar = "action-bar";

  public static final String kMaxcols = "maxcols";

  public static final String kPodSetting = "pod-setting";

  public static final String kComponent = "component";

  public static final String kConstraint = "constraint";

  public static final String kCenter = "center";

  public static final String kNorth = "north";

  public static final String kSingle = "single";

  public static final String kStyleImage = "image";

  public static final String kOmitTargetPath = "omitTargetPath";

  public static final int kIntThree = 3;

  // ___________________________________________________________________________

  // Create new activity action constants
  public static final String kNewActivity = "new-activity";

  /**
   * Action names for creating activities. recurr-activity uses the shortened spelling recurr, so
   * any text compared with it must use that same spelling.
   */
  public static final String kRecurringActivity = "recurr-activity";

  public static final String kNewMeeting = "new-meeting";

  // ___________________________________________________________________________

  // Caseworker home page
  public static final String kCaseworkerHomePage = "CustomHomePage.do";

  // Create task action constants
  public static final String kCreateTaskLink = "TaskManagement_createTaskPage.do";

  /**
   * The task, query, report, activity and recurring activity actions each have four constants: a
   * controller link, a display-text key, an image key ending in .Image and an alt key ending in
   * .Label, as NewTask.Image and NewTask.Label show here.
   */
  public static final String kCreateTaskLinkDisplayText = "tasks.action.createNewTask";

  public static final String kCreateTaskImage = "NewTask.Image";

  public static final String kCreateTaskImageAlt = "NewTask.Label";

  // CaseQueries Pod constants
  public static final String kCreateQueryLink = "Case_createQueryFromWorkspacePage.do";

  public static final String kCreateQueryLinkDisplayText = "queries.action.createNewQuery";

  public static final String kCreateQueryImage = "NewQuery.Image";

  public static final String kCreateQueryImageAlt = "NewQuery.Label";

  public static final String kQueriesListNameColTitle = "queries.list.col.name.title";

  public static final String kQueriesListLastRunColTitle = "queries.list.col.name.lastrun";

  // Reports Pod action
  public static final String kAddReportLink = "ViewActionDropDownAPage.do";

  public static final String kAddReportLinkDisplayText = "report.action.addNewReport";

  public static final String kAddReportImage = "AddReport.Image";

  public static final String kAddReportImageAlt = "AddReport.Label";

  // Personal Activities pod constants
  public static final String kCreateActivityLink = "Activity_createStandardUserActivityPage.do";

  public static final String kCreateActivityLinkDisplayText = "calendar.action.newActivity";

  public static final String kCreateActivityImage = "NewActivity.Image";

  public static final String kCreateActivityImageAlt = "NewActivity.Label";

  public static final String kCreateRecurringActivityLink = "Activity_createRecurringActivityForUserPage.do";

  public static final String kCreateRecurringActivityLinkDisplayText = "calendar.action.newRecurringActivity";

  public static final String kCreateRecurringActivityImage = "NewRecurringActivity.Image";

  public static final String kCreateRecurringActivityImageAlt = "NewRecurringActivity.Label";

  /**
   * The meeting action has only this display-text key, with no link, image or alt constant next to
   * it.
   */
  public static final String kCreateMeetingLinkDisplayText = "calendar.action.newMeeting";

  // ___________________________________________________________________________

  // MyAuditPlans Pod constants
  public static final double kDegreesInMile = 0.01;

  /**
   * A SimpleDateFormat-style pattern giving day, month and year as two digits each, separated by
   * slashes. Upper-case MM means month, while lower-case mm would mean minutes.
   */
  public static final String kDateFormat_dd_MM_yy = "dd/MM/yy";

  /**
   * Starts with a dot, so it is a suffix to append to another name, not a name by itself.
   */
  public static final String kPodsCategory = ".pods";

  public static final String kMyAuditPlansPodTitle = "auditplans.pod.title";

  public static final String kNoAuditPlans = "auditplans.pod.noauditplans";

  public static final String kMyAuditPlansPodTitleLink = "CaseAudit_listActiveAuditPlansPage.do";

  public static final String kCreateAuditPlanLink = "CaseAudit_createAuditPlanPage.do";

  public static final String kCreateAuditPlanLinkDisplayText = "auditplans.action.createAuditPlan";

  public static final String kCaseAuditProperties = "norvora.widget.render.infrastructure.i18n.CaseAudits";

  public static final String kAuditPlansListCol1Title = "auditplans.list.col1.title";

  public static final String kAuditPlansListCol2Title = "auditplans.list.col2.title";

  public static final String kAuditPlansListCol3Title = "auditplans.list.col3.title";

  public static final String kAuditPlansListCol4Title = "auditplans.list.col4.title";

  public static final String kAuditPlansListCol5Title = "auditplans.list.col5.title";

  public static final String kAuditPlan_auditPlanHomeLink = "CaseAudit_viewAuditPlanPage.do";

  public static final String kAuditPlanSummaryPodTitle = "auditPlanSummary.pod.title";

  // ___________________________________________________________________________

  // MyCaseAudits Pod constants
  public static final String kMyCaseAuditsPodTitle = "caseaudits.pod.title";

  public static final String kMyCaseAuditsPodTitleLink = "CaseAudit_listForAuditorUserPage.do";

  public static final String kNoCaseAudits = "caseaudits.pod.nocaseaudits";

  public static final String kCaseAuditsListCol1Title = "caseaudits.list.col1.title";

  public static final String kCaseAuditsListCol2Title = "caseaudits.list.col2.title";

  public static final String kCaseAuditsListCol3Title = "caseaudits.list.col3.title";

  public static final String kCaseAuditsListCol4Title = "caseaudits.list.col4.title";

  public static final String kCaseAuditsListCol5Title = "caseaudits.list.col5.title";

  public static final String kCaseAudit_coordinatorCaseAuditHomeLink = "CaseAudit_coordinatorViewCaseAuditPage.do";

  public static final String kCaseAuditSummaryPodTitle = "caseAuditSummary.pod.title";

  public static final String kT = "T";

  // Financial Accounts Pod constants
  public static final String kExpandableEntry = "expandableEntry";

  public static final String kLevel = "level";

  public static final String kFinancialsCol1 = "financials.list.col1.title";

  public static final String kFinancialsCol2 = "financials.list.col2.title";

  public static final String kFinancialsCol3 = "financials.list.col3.title";

  public static final String kFinancialsCol4 = "financials.list.col4.title";

  public static final String kFinancialsCol5 = "financials.list.col5.title";

  public static final String kFinancialsCol6 = "financials.list.col6.title";

  public static final String kFinancialsCol7 = "financials.list.col7.title";

  /**
   * Parent and child variants of the list-body style; they share the list-body- prefix with
   * kStyleListBodyLayout.
   */
  public static final String kList_body_parent = "list-body-parent";

  public static final String klist_body_child = "list-body-child";

  // BI Report constants
  public static final String kBIReportRoot = "bi_report";

  /**
   * In the BI report group, kName, kDescription, kWidth, kHeight, kPath, kScrolling and
   * kFrameborder are plain lower-case names; frameborder and scrolling have the same text as HTML
   * iframe attributes.
   */
  public static final String kName = "name";

  public static final String kDescription = "description";

  public static final String kWidth = "width";

  public static final String kHeight = "height";

  public static final String kPath = "path";

  public static final String kScrolling = "scrolling";

  public static final String kXPath1 = "//DayItem[@date='";

  public static final String kFrameborder = "frameborder";

  public static final int INT_TEN = 10;

  public static final int INT_ONE_HUNDRED = 100;

  public static final int INT_ONE_THOUSAND = 1000;

  public static final String kReset = "reset";

  /**
   * A dotted resource key, not a bundle name; kPodsPropertiesFile below holds a bundle name.
   */
  public static final String kPodFailTextPropertyKey = "fail.title";

  /**
   * Same text as kPodsProperties, so both fields name the same bundle; in the same way,
   * kResourceFile repeats the value of kListProperties.
   */
  public static final String kPodsPropertiesFile = "norvora.widget.render.infrastructure.i18n.Pods";

  public static final String kTextResource = "textresource";

  // Pod Names
  public static final String kBIREPORT = "pod-bi-report";

  // BI Report Constants
  public static final String kResolveCitizenViewerJSP_Path = "../charts/Citizen_resolveCitizenViewer.jsp";

}
