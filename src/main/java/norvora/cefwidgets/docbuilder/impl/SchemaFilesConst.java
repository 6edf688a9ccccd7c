package norvora.cefwidgets.docbuilder.impl;

/**
 * Schema file constants for builder components.
  */

public abstract class SchemaFilesConst {
  
  /** File separator. */
  public static final String kFILE_SEPARATOR = "/";
  
  /** Location of the CEF Renderers XSD Files  */
  public static final String kCEF_RENDERERS_SCHEMA_FOLDER =
    System.getenv("CLIENT_DIR") +
    "/components/CEFWidgets/JavaSource/norvora/widget/render/CEF/schema";
  
  /** Location of the infrastructure Renderers XSD Files  */
  public static final String kINF_RENDERERS_SCHEMA_FOLDER = 
    System.getenv("CLIENT_DIR") +
    "/components/CEFWidgets/JavaSource/norvora/widget/render/infrastructure/schema";

  /** link.xsd String value */
  public static final String kLINK_SCHEMA_FILE = "link.xsd";
  
  /** list.xsd String value */
  public static final String kLIST_SCHEMA_FILE = "list.xsd";
    
  /** lists.xsd String value */
  public static final String kMULTILIST_SCHEMA_FILE = "lists.xsd";
    
  /** image.xsd String value */
  public static final String kIMAGE_SCHEMA_FILE = "image.xsd";
    
  /** NoteHistory.xsd String value */
  public static final String kNOTEHISTORY_SCHEMA_FILE = "NoteHistory.xsd";
  
  /** podtab.xsd String value */
  public static final String kPODTAB_SCHEMA_FILE = "podtab.xsd";
  
  /** borderlayout.xsd String value */
  public static final String kBORDERLAYOUT_SCHEMA_FILE = "borderlayout.xsd";
  
  /** span.xsd String value */
  public static final String kSPAN_SCHEMA_FILE = "span.xsd";
  
  /** choice.xsd String value */
  public static final String kCHOICE_SCHEMA_FILE = "choice.xsd";
  
  /** announcements.xsd String value */
  public static final String kANNOUNCEMENTS_SCHEMA_FILE = "announcements.xsd";
    
  /** bi_report.xsd String value */
  public static final String kBI_REPORT_SCHEMA_FILE = "bi_report.xsd";
  
  /** biweeklycalendarevents.xsd String value */
  public static final String kBIWEEKLYCALENDAR_SCHEMA_FILE =
  "biweeklycalendarevents.xsd";


}
