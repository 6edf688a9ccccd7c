package norvora.cefwidgets.docbuilder.impl;

/**
 * String literals used by the document builders.
 */
public abstract class DocBuilderConsts {

  /** String: "accordion" */
  public static final String ACCORDION = "accordion";

  /** String: "domain" */
  public static final String DOMAIN = "domain";

  /** String: "" */
  public static final String EMPTYSTRING = "";

  /** String: "details" */
  public static final String DETAILS = "details";

  /** String: "title" */
  public static final String TITLE = "title";

  /** String: "item" */
  public static final String ITEM = "item";

  /** String: id*/
  public static final String ID = "id";

  /** String: duration*/
  public static final String DURATION = "duration";

  /** int: accordian duration */
  public static final int ACCORDIAN_OPEN_DURATION_MS = 80;

  /** String: "west"*/
  public static final String WEST = "west";

  /** String: "east"*/
  public static final String EAST = "east";

  /** String: "south"*/
  public static final String SOUTH = "south";

  /** String:"center"*/
  public static final String CENTER = "center";

  /** String:"north"*/
  public static final String NORTH = "north";

  /** String:"constraint"*/
  public static final String CONSTRAINT = "constraint";

  /** String:"component"*/
  public static final String COMPONENT = "component";

  /** String:"layout"*/
  public static final String LAYOUT = "layout";

  /** String: fullTextURL */
  public static final String FULLTEXTURL = "fullTextURL";

  /** String: timeDisplayed */
  public static final String TIMEDISPLAYED = "timeDisplayed";

  /** String: timeOut */
  public static final String TIMEOUT = "timeOut";

  /** String: timeIn */
  public static final String TIMEIN = "timeIn";

  /** String: "end" */
  public static final String END = "end";

  /** String: time */
  public static final String TIME = "time";

  /** String: "start" */
  public static final String START = "start";

  /** String: "text" */
  public static final String TEXT = "text";

  /** String: "announcements" */
  public static final String ANNOUNCEMENTS = "announcements";

  /** String: "announcement" */
  public static final String ANNOUNCEMENT = "announcement";

  /** String: "0" */
  public static final String _0 = "0";

  /** String: "1" */
  public static final String _1 = "1";

  /** String: "tabindex" */
  public static final String TABINDEX = "tabindex";

  /** String: "frameborder" */
  public static final String FRAMEBORDER = "frameborder";

  /** String: "scrolling" */
  public static final String SCROLLING = "scrolling";

  /** String: "path" */
  public static final String PATH = "path";

  /** String: "height" */
  public static final String HEIGHT = "height";

  /** String: "width" */
  public static final String WIDTH = "width";

  /** String: "bi_report" */
  public static final String BI_REPORT = "bi_report";

  /** String: "description" */
  public static final String DESCRIPTION = "description";

  /** String: "name" */
  public static final String NAME = "name";

  /** String: "textLink" */
  public static final String TEXTLINK = "textLink";

  /** String: "recurs" */
  public static final String RECURS = "recurs";

  /** String: "allday" */
  public static final String ALLDAY = "allday";

  /** String: "endMin" */
  public static final String ENDMIN = "endMin";

  /** String: "endHour" */
  public static final String ENDHOUR = "endHour";

  /** String: "startMin" */
  public static final String STARTMIN = "startMin";

  /** String: "startHour" */
  public static final String STARTHOUR = "startHour";

  /** String: "type" */
  public static final String TYPE = "type";

  /** String: "event" */
  public static final String EVENT = "event";

  /** String: "mm" minutes*/
  public static final String TIME_MM = "mm";

  /** String: "HH" hour */
  public static final String TIME_HH = "HH";

  /** String: "year" */
  public static final String YEAR = "year";

  /** String: "month" */
  public static final String MONTH = "month";

  /** String: "yyyy" */
  public static final String DATE_YYYY = "yyyy";

  /** String: "MM" */
  public static final String DATE_MM = "MM";

  /** String: "dd" */
  public static final String DATE_DD = "dd";

  /** String: "date"*/
  public static final String DATE = "date";

  /** String: "events" */
  public static final String EVENTS = "events";

  /** String: "activity" */
  public static final String ACTIVITY = "activity";

  /** String: "meeting" */
  public static final String MEETING = "meeting";

  /** String: "sidebar" */
  public static final String SIDEBAR = "sidebar";

  /** String: "borderContainer" */
  public static final String BORDERCONTAINER = "borderContainer";

  /** String: "liveSplitters" */
  public static final String LIVESPLITTERS = "liveSplitters";

  /** String: "gutters" */
  public static final String GUTTERS = "gutters";

  /** String: "design" */
  public static final String DESIGN = "design";

  /** String: "headline" */
  public static final String HEADLINE = "headline";

  /** String: "true" */
  public static final String TRUE = "true";

  /** String: "false" */
  public static final String FALSE = "false";

  /** String: "cssclass" */
  public static final String CSSCLASS = "cssclass";

  /** String: "splitter" */
  public static final String SPLITTER = "splitter";

  /** String: "region" */
  public static final String REGION = "region";

  /** String: "entry" */
  public static final String ENTRY = "entry";

  /** String: "pod-filters" */
  public static final String POD_FILTERS = "pod-filters";

  /** String: "style" */
  public static final String STYLE = "style";

  /** String: "pod-settings" */
  public static final String POD_SETTINGS = "pod-settings";

  /** String: "url" */
  public static final String URL = "url";

  /** String: "homePage" */
  public static final String HOMEPAGE = "homePage";

  /** String: "pod" */
  public static final String POD = "pod";

  /** String: "data" */
  public static final String DATA = "data";

  /** String: "config" */
  public static final String CONFIG = "config";
}
