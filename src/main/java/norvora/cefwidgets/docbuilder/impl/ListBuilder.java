package norvora.cefwidgets.docbuilder.impl;

import norvora.cefwidgets.docbuilder.impl.helper.impl.CodeTableItemEntry;
import norvora.cefwidgets.docbuilder.impl.helper.impl.DocBuilderHelperFactory;
import norvora.cefwidgets.docbuilder.impl.helper.impl.EntryOptions;
import norvora.cefwidgets.utilities.impl.RendererConfig;
import norvora.message.IMAGEBUILDER;
import norvora.message.LISTBUILDER;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.LocalisableString;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.Money;
import norvora.util.type.UniqueID;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <p>
 * Document builder for controls of type list widget.
 * </p>
 * 
 * <p>
 * ListBuilder extends the WidgetDocumentBuilder such that this object can be
 * embedded as a top level widget within compound widgets.
 * </p>
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public class ListBuilder extends WidgetDocumentBuilder {


  /**
   * Contains a list of rows associated with the list.
   */
  private final ArrayList<Node> rowList = new ArrayList<Node>();

  /**
   * List object id
   */
  private String id;

  /**
   * true if widget is horizontal list.
   */
  private boolean horizontalList;

  /**
   * true if row is even.
   */
  private boolean evenRow;

  /**
   * Create horizontal or regular list.
   * 
   * @param int
   *          numColumns number of columns in list (between 1-current max).
   * @param document
   *          Document model of layout to build list on.
   * @param style
   *          String containing style of layout.
   * 
   */
  protected ListBuilder(final int numColumns, final Document document,
    String style) {
    super(document, "list");

    // isSchemaValidationSwitchedOn always returns true here, so setSchema always runs before any
    // list content is built.
    if (isSchemaValidationSwitchedOn()) {
      setSchema();
    }

    final Element listElement = (Element) getWidgetRootNode();
    // style must not be null: it is written as an attribute and then compared. Only the exact
    // value "list-horizontal-body-layout" turns off odd/even row styling.
    listElement.setAttribute("style", style);
    if (style.equals("list-horizontal-body-layout")) {
      horizontalList = true;
    }
    // Zero or negative counts are rejected after the root attributes are set. The exception leaves
    // no builder to use.
    if (numColumns <= 0) {
      final AppException appException = new AppException(
        LISTBUILDER.ERR_TOO_FEW_COLUMNS);
      throw new AppRuntimeException(appException);
    }
    final Node listNode = getWidgetRootNode();

    // One colspec per column: for numColumns 3 the root holds three empty colspec elements, and
    // their count is what every later method checks against.
    for (int i = 0; i < numColumns; ++i) {
      final Node colspec = listNode.getOwnerDocument().createElement("colspec");
      listNode.appendChild(colspec);
    }
  }

  /**
   * Static factory method that composes a new list.
   * 
   * @param int
   *          numColumns number of columns in list (between 1-current max).
   * 
   * @return ListBuilder object
   * 
   */
  public static ListBuilder createList(final int numColumns) {
    final ListBuilder list =
      new ListBuilder(numColumns, null, "list-body-layout");

    return list;
  }

  /**
   * Static factory method that composes a new list.
   * 
   * @param int
   *          numColumns number of columns in list (between 1-current max).
   * @param document
   *          associated existing Document model.
   * 
   * @return ListBuilder object
   * 
   */
  public static ListBuilder createList(final int numColumns,
    final Document document) {
    final ListBuilder list =
      new ListBuilder(numColumns, document, "list-body-layout");

    return list;
  }

  /**
   * Static factory method that composes a new horizontal list layout.
   * 
   * @param int
   *          numColumns number of columns in list (between 1-current max).
   * 
   * @return ListBuilder object
   * 
   */
  public static ListBuilder createHorizontalList(final int numColumns) {
    final ListBuilder list =
      new ListBuilder(numColumns, null, "list-horizontal-body-layout");

    return list;
  }

  /**
   * Static factory method that composes a new horizontal list layout.
   * 
   * @param int
   *          numColumns number of columns in list (between 1-current max).
   * @param document
   *          associated existing Document model.
   * 
   * @return ListBuilder object
   * 
   */
  public static ListBuilder createHorizontalList(final int numColumns,
    final Document document) {
    final ListBuilder list =
      new ListBuilder(numColumns, document, "list-horizontal-body-layout");

    return list;
  }

  /**
   * Set list title.
   * 
   * @param String
   *          title containing list title.
   * 
   */
  public void setListTitle(final String title) {
    setListTitle(title, null);
  }

  /**
   * Set list title.
   * 
   * @param Node
   *          titleContentNode DOM node containing list title content.
   * 
   */
  public void setListTitle(final Node titleContentNode) {
    setListTitle(null, titleContentNode);
  }

  /**
   * Set list id.
   * 
   * @param String
   *          id of list.
   * 
   */
  public void setId(final String id) {
    final Element list = (Element) getWidgetRootNode();

    list.setAttribute("id", id);
    this.id = id;

  }

  /**
   * Get list id.
   * 
   * @return String list id.
   */
  public String getId() {
    return this.id;
  }

  /**
   * Add column titles to the list. The title of each column is empty.
   * 
   */
  public void addColumnTitles() {
    final Element table = (Element) getWidgetRootNode();
    final Node tableHeader = table.getOwnerDocument().createElement("thead");
    final int numColumns =
      childElements(table, "colspec").getLength();
    final Node headerRow = table.getOwnerDocument().createElement("row");

    tableHeader.appendChild(headerRow);

    for (int i = 0; i < numColumns; ++i) {
      final Node rowEntry = table.getOwnerDocument().createElement("entry");

      headerRow.appendChild(rowEntry);
    }

    // Appended after whatever the root already holds. Calling this again adds a second thead, and
    // column titles are only written to the first.
    getWidgetRootNode().appendChild(tableHeader);

  }

  /**
   * Create column titles with a class.
   * 
   * @param entryOptions The class
   */
  public void addColumnTitles(final EntryOptions entryOptions) {
    final Element table = (Element) getWidgetRootNode();
    final Node tableHeader = table.getOwnerDocument().createElement("thead");
    final int numColumns =
      childElements(table, "colspec").getLength();
    final Element headerRow = table.getOwnerDocument().createElement(
      "row");

    tableHeader.appendChild(headerRow);

    for (int i = 0; i < numColumns; ++i) {
      final Node rowEntry = table.getOwnerDocument().createElement("entry");

      headerRow.appendChild(rowEntry);
    }

    getWidgetRootNode().appendChild(tableHeader);
    // The classes go on the header row. entryOptions must not be null.
    headerRow.setAttribute("cssClasses", entryOptions.getCssClass());

  }

  /**
   * Add a title to a column.
   * 
   * @param col
   *          The column to add the title to.
   * @param title
   *          String containing a title.
   * 
   */
  public void addColumnTitle(final int col, final String title) {
    buildColumnTitle(col, title, null);
  }

  /**
   * Add a title to a column. Add a class to the column.
   * 
   * @param col
   *          The column to add the title to.
   * @param title
   *          String containing a title.
   * @param entryOptions
   *          The class.
   * 
   */
  public void addColumnTitle(final int col, final String title,
    final EntryOptions entryOptions) {
    buildColumnTitle(col, title, null, entryOptions);
  }

  /**
   * Add a title to a column.
   * 
   * @param col
   *          The column to add the title to.
   * @param localisableString
   *          String containing a title.
   * 
   */
  public void addColumnTitle(final int col,
    final LocalisableString localisableString) {
    final Element table = (Element) getWidgetRootNode();
    final Node dataNode = table.getOwnerDocument().createElement("data");

    ((Element) dataNode).setAttribute("domain", "LOCALIZED_MESSAGE");
    dataNode.appendChild(table.getOwnerDocument().createTextNode(
      localisableString.toClientFormattedText()));
    buildColumnTitle(col, null, dataNode);

  }

  /**
   * Add a title to a column. Add a class to the column.
   * 
   * @param col
   *          The column to add the title to.
   * @param localisableString
   *          String containing a title.
   * @param entryOptions
   *          The class.
   * 
   */
  public void addColumnTitle(final int col,
    final LocalisableString localisableString,
    final EntryOptions entryOptions) {
    final Element table = (Element) getWidgetRootNode();
    final Node dataNode = table.getOwnerDocument().createElement("data");

    ((Element) dataNode).setAttribute("domain", "LOCALIZED_MESSAGE");
    dataNode.appendChild(table.getOwnerDocument().createTextNode(
      localisableString.toClientFormattedText()));
    buildColumnTitle(col, null, dataNode, entryOptions);
  }

  /**
   * Add a title to a column.
   * 
   * @param col
   *          The column to add the title to.
   * @param titleNode
   *          The title of the column.
   * 
   */
  public void addColumnTitle(final int col, final Node titleNode) {
    buildColumnTitle(col, null, titleNode);

  }

  /**
   * Add a title to a column. Add a class to the column.
   * 
   * @param col
   *          The column to add the title to.
   * @param titleNode
   *          The title of the column.
   * @param entryOptions
   *          The class.
   * 
   */
  public void addColumnTitle(final int col, final Node titleNode,
    final EntryOptions entryOptions) {
    buildColumnTitle(col, null, titleNode, entryOptions);
  }

  /**
   * Builds a column title in the document.
   * 
   * @param col
   *          The column to add the title to.
   * @param title
   *          The title of the column. String to add.
   * @param titleNode
   *          The title of the column. Node to add.
   */
  private void buildColumnTitle(final int col, final String title,
    Node titleNode) {
    Element table = (Element) getWidgetRootNode();

    // A title node from another Document is adopted before it is appended, for the same reason as
    // in addEntry.
    if (titleNode != null
      && !titleNode.getOwnerDocument().equals(table.getOwnerDocument())) {
      table.getOwnerDocument().adoptNode(titleNode);
    }

    Element thead = (Element) childElements(table, "thead").item(0);

    // The header is built on first use with one empty entry per column, so titles can be set
    // without calling addColumnTitles first. Only the first thead is read.
    if (thead == null) {
      addColumnTitles();
      thead = (Element) childElements(table, "thead").item(0);
    }

    final int numColumns =
      childElements(table, "colspec").getLength();

    // col must be between 1 and the number of columns; column 1 maps to entry index 0.
    if (col > numColumns) {
      final AppException appException =
        new AppException(
          LISTBUILDER.ERR_ADD_COLUMN_TITLE_FAILURE_NO_SUCH_COLUMN);

      appException.arg(col);
      throw new AppRuntimeException(appException);
    }

    // String titles get omitTargetPath="true". The LocalisableString overloads instead pass a data
    // node with domain LOCALIZED_MESSAGE and no such flag.
    if (titleNode == null) {
      titleNode = table.getOwnerDocument().createElement("data");

      ((Element) titleNode).setAttribute("omitTargetPath", "true");
      titleNode.appendChild(table.getOwnerDocument().createTextNode(title));
    }

    Node titleRow = thead.getChildNodes().item(0);
    Node titleCell = titleRow.getChildNodes().item(col - 1);

    // Replaces an existing title in the cell rather than adding a second one.
    if (titleCell.getChildNodes().getLength() != 0) {
      titleCell.removeChild(titleCell.getFirstChild());
    }

    titleCell.appendChild(titleNode);
  }

  /**
   * Builds a column title in the document. Add a class to the column.
   * 
   * @param col
   *          The column to add the title to.
   * @param title
   *          The title of the column. String to add.
   * @param titleNode
   *          The title of the column. Node to add.
   * @param entryOptions
   *          The class.
   */
  private void buildColumnTitle(final int col, final String title,
    Node titleNode, final EntryOptions entryOptions) {
    // The title is set first, so an out-of-range col fails as a title error before the colspec is
    // touched. The class goes on that column's colspec, not on the header cell. entryOptions must
    // not be null.
    buildColumnTitle(col, title, titleNode);
    Element table = (Element) getWidgetRootNode();
    Element colspec = (Element) childElements(table, "colspec").item(
      col - 1);
    colspec.setAttribute("class", entryOptions.getCssClass());
  }

  /**
   * Set a column width of a column in the column definitions.
   * 
   * @param col
   *          The column to set width.
   * @param int
   *          widthInPercent the width as a percentage.
   * 
   */
  public void setColumnWidth(final int col, final int widthInPercent) {
    final Element table = (Element) getWidgetRootNode();
    final int numColumns =
      childElements(table, "colspec").getLength();

    if (col > numColumns) {
      final AppException appException =
        new AppException(
          LISTBUILDER.ERR_SET_COLUMN_WIDTH_FAILURE_NO_SUCH_COLUMN);
      appException.arg(col);
      throw new AppRuntimeException(appException);

    }

    final Element colspec = (Element) childElements(table, "colspec")
        .item(col - 1);

    // For widthInPercent 25 the attribute becomes colwidth="25%". The value is not range checked,
    // so 150 gives "150%".
    String width = new Integer(widthInPercent).toString();

    width = width + "%";
    colspec.setAttribute("colwidth", width);

  }

  /**
   * Set a column width for a column in the column definitions.
   * 
   * @param col
   *          The column to set width of.
   * @param widthInPx
   *          The width in pixels
   * 
   */
  public void setColumnWidthPx(final int col, final int widthInPx) {
    final Element table = (Element) getWidgetRootNode();
    final int numColumns =
      childElements(table, "colspec").getLength();

    if (col > numColumns) {

      final AppException appException =
        new AppException(
          LISTBUILDER.ERR_SET_COLUMN_WIDTH_FAILURE_NO_SUCH_COLUMN);
      appException.arg(col);
      throw new AppRuntimeException(appException);
    }
    Element colspec = (Element)
      childElements(table, "colspec").item(col - 1);

      // For widthInPx 120 the attribute becomes colwidth="120px". This and setColumnWidth write
      // the same attribute, so the later call wins.
      String width = new Integer(widthInPx).toString();

      width = width + "px";
      colspec.setAttribute("colwidth", width);
  }

  /**
   * Add one or more rows to the end the widget.
   * 
   * @param numberOfRows
   *          number of rows to add.
   * 
   */
  public void addRows(final int numberOfRows) {
    // Zero or negative counts add no rows.
    for (int i = 0; i < numberOfRows; ++i) {
      addRow();
    }
  }

  /**
   * Add one or more rows to the end the widget.
   * 
   * @param numberOfRows
   *          number of rows to add.
   * @param cssClasses style classes.
   * 
   */
  public void addRows(final int numberOfRows, final String cssClasses) {
    for (int i = 0; i < numberOfRows; ++i) {
      addRow(cssClasses);
    }
  }

  /**
   * Adds a new row to the end of the table.
   */
  public void addRow() {
    createRow(null);
  }

  /**
   * Adds a new row to the end of the table. Adds a class to the row.
   * 
   * @param cssClasses style classes.
   */
  public void addRow(final String cssClasses) {
    addRow(false, cssClasses);
  }

  /**
   * Adds a new row to the end of the table. Sets the row to hidden.
   * 
   * @param hidden
   *          set row to hidden if true.
   */
  public void addRow(final boolean hidden) {
    addRow(hidden, null);
  }

  /**
   * Adds a new row to the end of the table. Sets the row to hidden. Adds a
   * class to the row.
   * 
   * @param hidden
   *          set row to hidden if true.
   * @param cssClasses style classes.
   */
  public void addRow(final boolean hidden, final String cssClasses) {
    final RowDetails rowDetails = new RowDetails();

    rowDetails.setCssClasses(cssClasses);

    if (hidden == true) {
      rowDetails.setHidden();
    }
    createRow(rowDetails);
  }

  /**
   * Adds a string to the cell at the row and col.
   * 
   * @param col
   *          The column to add the content to.
   * @param row
   *          The row to add the content to.
   * @param text
   *          The string to add.
   * 
   */
  public void addEntry(final int col, final int row, final String text) {
    addEntry(col, row, text, null, null);
  }

  /**
   * Adds a string to the cell at the row and col. The content is put in a
   * class.
   * 
   * @param col
   *          The column to add the content to.
   * @param row
   *          The row to add the content to.
   * @param text
   *          The string to add.
   * @param entryOptions
   *          The class.
   * 
   */
  public String addEntry(final int col, final int row, final String text,
    final EntryOptions entryOptions) {
   return addEntry(col, row, text, null, entryOptions);
  }

  /**
   * Adds a node to the cell at the row and col.
   * 
   * @param col
   *          The column to add the content to.
   * @param row
   *          The row to add the content to.
   * @param node
   *          The node to add.
   * 
   */
  public void addEntry(final int col, final int row, final Node node) {
    addEntry(col, row, null, node, null);

  }

  /**
   * Adds a node to the cell at the row and col. The cell is put a class.
   * 
   * @param col
   *          The column to add the content to.
   * @param row
   *          The row to add the content to.
   * @param node
   *          The node to add.
   * @param entryOptions
   *          The class.
   * 
   */
  public void addEntry(final int col, final int row, final Node node,
    final EntryOptions entryOptions) {
    addEntry(col, row, null, node, entryOptions);

  }

  /**
   * 
   * Method allows nesting of widget doc builders within a list.
   * 
   * @param col
   *          : column number of list to place widget on
   * 
   * @param row
   *          : row number where widget exists.
   * @param widget
   *          to be placed in table cell.
   * @param RendererConfig
   *          object to model the vpath and rendering instructions.
   * 
   * 
   */
  public void addEntry(final int col, final int row,
    final WidgetDocumentBuilder widget, final RendererConfig rendererConfig) {
    addWidget(col, row, widget, rendererConfig, null);
  }

  /**
   * 
   * Method allows nesting of widget doc builders within a list.
   * 
   * @param col
   *          : column number of list to place widget on
   * 
   * @param row
   *          : row number where widget exists.
   * @param widget
   *          to be placed in table cell.
   * @param RendererConfig
   *          object to model the vpath and rendering instructions.
   * @param EntryOptions
   *          The class used to modify cell's context style.
   * 
   */
  public void addEntry(final int col, final int row,
    final WidgetDocumentBuilder widget, final RendererConfig rendererConfig,
    final EntryOptions entryOptions) {
    addWidget(col, row, widget, rendererConfig, entryOptions);
  }

  /**
   * Method accepts a type DateTime and adds to list.
   * 
   * @param col
   *          : column number of list to place dateTime data on
   * 
   * @param row
   *          : row number where dateTime data should be placed.
   * @param DateTime
   *          item to be rendered inside list cell.
   * 
   */
  public void addEntry(final int col, final int row,
    final DateTime dateItem) {

    final RendererConfig rendererConfig =
      new RendererConfig(RendererConfig.RendererConfigType.DOMAIN,
        "SVR_DATETIME");

    final String isoString = ContentPanelBuilder.convertToISODateTime(dateItem);

    addTypeEntry(col, row, isoString, rendererConfig, null);
  }

 /**
   * Method accepts a type DateTime and adds to list.  Will use
   * entryOptions if present.
   * 
   * @param col
   *          : column number of list to place dateTime data on
   * 
   * @param row
   *          : row number where dateTime data should be placed.
   * @param DateTime
   *          item to be rendered inside cell.
   * @param options
   *          Entry options.
   * @return id, if not null.
   * 
   */
  public String addEntry(final int col, final int row,
    final DateTime dateTimeItem, final EntryOptions options) {

    final RendererConfig rendererConfig =
      new RendererConfig(RendererConfig.RendererConfigType.DOMAIN,
        "SVR_DATETIME");

    final String isoString = ContentPanelBuilder
      .convertToISODateTime(dateTimeItem);

    return addTypeEntry(col, row, isoString, rendererConfig, options);
  }
  
  /**
   * Method accepts a type Date and adds to list.
   * 
   * @param col
   *          : column number of list to place date data on
   * 
   * @param row
   *          : row number where date data should be placed.
   * @param Date
   *          item to be rendered inside list cell.
   * 
   */
  public void addEntry(final int col, final int row,
    final Date date) {

    final RendererConfig rendererConfig =
      new RendererConfig(RendererConfig.RendererConfigType.DOMAIN, "SVR_DATE");

    // The Date is widened to a DateTime so the same ISO conversion serves both. The SVR_DATE
    // domain, rather than SVR_DATETIME, is what distinguishes the entry.
    final DateTime dateTime = new DateTime(date.getCalendar());
    final String isoString = ContentPanelBuilder.convertToISODateTime(dateTime);

    addTypeEntry(col, row, isoString, rendererConfig, null);
  }

  /**
   * Method accepts a type Date and adds to list.
   * 
   * @param col
   *          : column number of list to place date data on
   * 
   * @param row
   *          : row number where date data should be placed.
   * @param Date
   *          item to be rendered inside list cell.
   * @param options
   *          Entry options.
   * @return id, if not null.
   * 
   */
  public String addEntry(final int col, final int row,
    final Date date, final EntryOptions options) {

    final RendererConfig rendererConfig =
      new RendererConfig(RendererConfig.RendererConfigType.DOMAIN, "SVR_DATE");

    final DateTime dateTime = new DateTime(date.getCalendar());
    final String isoString = ContentPanelBuilder.convertToISODateTime(dateTime);

    return addTypeEntry(col, row, isoString, rendererConfig, options);
  }

  /**
   * Method accepts a type Money and adds to list.
   * 
   * @param col
   *          : column number of list to place money data on
   * 
   * @param row
   *          : row number where money data should be placed.
   * @param Money
   *          item to be rendered inside list.
   * 
   */
  public void addEntry(final int col, final int row, final Money money) {
    addEntry(col, row, money, null);

  }
  
  /**
   * Method accepts a type Money and adds to list. Will use entryOptions if
   * present.
   * 
   * @param col
   *          : column number of list to place money data on
   * 
   * @param row
   *          : row number where money data should be placed.
   * @param Money
   *          item to be rendered inside cell.
   * @param options
   *          Entry options.
   * @return id, if not null.
   * 
   */
  public String addEntry(final int col, final int row, final Money money,
    final EntryOptions options) {

    final RendererConfig rendererConfig =
      new RendererConfig(RendererConfig.RendererConfigType.DOMAIN,
        "NORVORA_AMOUNT");
    
    // Double.toString gives "12.5" for 12.5 but "1.0E7" for ten million, and that text is what
    // goes into the NORVORA_AMOUNT data node. money must not be null.
    final Double moneyAsDouble = money.getValue();

    return addTypeEntry(col, row, moneyAsDouble.toString(), rendererConfig,
      options);
  }

  /**
   * Method accepts a LocalisableString and renders to list.
   * 
   * @param col
   *          : column number of list to place String value.
   * 
   * @param row
   *          : row number where String should be placed.
   * @param LocalisableString
   *          item to be rendered inside list.
   * 
   */
  public void addEntry(final int col, final int row,
    final LocalisableString message) {

    final RendererConfig rendererConfig =
      new RendererConfig(RendererConfig.RendererConfigType.DOMAIN,
        "LOCALIZED_MESSAGE");

    addTypeEntry(col, row, message.toClientFormattedText(), rendererConfig,
      null);
  }
  
  /**
   * Method accepts a LocalisableString and adds to list. Will use
   * entryOptions if present.
   * 
   * @param col
   *          : column number of list to place String value.
   * 
   * @param row
   *          : row number where String should be placed.
   * @param LocalisableString
   *          item to be rendered inside list.
   * @param options
   *          Entry options.
   * @return if not null will contain the ID.
   * 
   */
  public String addEntry(final int col, final int row,
    final LocalisableString message, final EntryOptions options) {

    final RendererConfig rendererConfig =
      new RendererConfig(RendererConfig.RendererConfigType.DOMAIN,
        "LOCALIZED_MESSAGE");

    return addTypeEntry(col, row, message.toClientFormattedText(),
      rendererConfig, options);
  }

  /**
   * Method allows external entities to add entries into list
   * based on CodeTableItemEntry data type.
   * 
   * @param col
   *          : column number of list to place String.
   * 
   * @param row
   *          : row number where String value should be placed.
   * @param CodeTableItemEntry
   *          item to be rendered inside list.
   * 
   */
  public void addEntry(final int col, final int row,
    final CodeTableItemEntry codeTableItem) {

    final RendererConfig rendererConfig =
      new RendererConfig(RendererConfig.RendererConfigType.DOMAIN,
        codeTableItem.getDomain());

    addTypeEntry(col, row, codeTableItem.getCode(), rendererConfig, null);
  }

  /**
   * Method allows external entities to add entries into list
   * based on CodeTableItemEntry data type. Will use entryOptions
   * if present.
   * 
   * @param col
   *          : column number of list to place code table data.
   * 
   * @param row
   *          : row number where code table value should be placed.
   * @param CodeTableItemEntry
   *          item to be rendered inside list.
   * @param options Entry options.
   * @return id, if not null.
   * 
   */
  public String addEntry(final int col, final int row,
    final CodeTableItemEntry codeTableItem, final EntryOptions options) {

    final RendererConfig rendererConfig =
      new RendererConfig(RendererConfig.RendererConfigType.DOMAIN,
        codeTableItem.getDomain());

    return addTypeEntry(col, row, codeTableItem.getCode(), rendererConfig,
      options);
  }
  

  /**
   * Set the layout style in the list. <list style='list-horizontal-body-layout'
   * >
   * 
   * @param style
   *          String containing style of layout.
   */
  public void setStyle(final String style) {
    final Element list = (Element) getWidgetRootNode();

    list.setAttribute("style", style);
  }

  /**
   * Set the caption of the table created in the list.
   * 
   * @param caption
   *          The caption.
   * 
   */
  public void setTableCaption(final String caption) {
    final Element rootElement = (Element) getWidgetRootNode();
    final Node captionNode =
      rootElement.getOwnerDocument().createElement("caption");
    final Node dataNode =
      rootElement.getOwnerDocument().createElement("data");

    dataNode.appendChild(rootElement.getOwnerDocument().createTextNode(
      caption));
    captionNode.appendChild(dataNode);
    // Each call appends another caption element; earlier captions are not replaced.
    rootElement.appendChild(captionNode);
  }

  /**
   * Set the caption of the table created in the list.
   * 
   * @param message
   *          The caption.
   * 
   */
  public void setTableCaption(final LocalisableString message) {
    final Element rootElement = (Element) getWidgetRootNode();
    final Node captionNode =
      rootElement.getOwnerDocument().createElement("caption");
    final Node dataNode =
      rootElement.getOwnerDocument().createElement("data");

    ((Element) dataNode).setAttribute("domain", "LOCALIZED_MESSAGE");
    dataNode
      .appendChild(rootElement.getOwnerDocument().createTextNode(
        message.toClientFormattedText()));
    captionNode.appendChild(dataNode);
    rootElement.appendChild(captionNode);
  }

  /**
   * Set the list as collapsed.
   * 
   */
  public void setCollapsed() {
    final Element list = (Element) getWidgetRootNode();

    list.setAttribute("collapsed", "true");
  }

  /**
   * Get the row of the list.
   * 
   * @param row
   *          which is being referenced.
   * 
   * @return Node type of row
   */
  public Node getRow(int row) {
    // adjusting for 0 index list.
    --row;

    // row is 1-based. For any row outside 1 to the number of rows added, ArrayList.get throws
    // IndexOutOfBoundsException.
    return rowList.get(row);
  }

  /**
   * Set the summary of the table created in the list.
   * 
   * @param summary
   *          The summary.
   * 
   */
  public void setTableSummary(final String summary) {
    final Element rootElement = (Element) getWidgetRootNode();
    final Node captionNode =
      rootElement.getOwnerDocument().createElement("summary");
    final Node dataNode =
      rootElement.getOwnerDocument().createElement("data");

    dataNode.appendChild(rootElement.getOwnerDocument().createTextNode(
      summary));
    captionNode.appendChild(dataNode);
    // Each call appends another summary element; earlier ones stay.
    rootElement.appendChild(captionNode);
  }

  /**
   * Set the summary of the table created in the list.
   * 
   * @param message
   *          The summary.
   * 
   */
  public void setTableSummary(final LocalisableString message) {
    final Element rootElement = (Element) getWidgetRootNode();
    final Node captionNode =
      rootElement.getOwnerDocument().createElement("summary");
    final Node dataNode =
      rootElement.getOwnerDocument().createElement("data");

    ((Element) dataNode).setAttribute("domain", "LOCALIZED_MESSAGE");
    dataNode
      .appendChild(rootElement.getOwnerDocument().createTextNode(
        message.toClientFormattedText()));
    captionNode.appendChild(dataNode);
    rootElement.appendChild(captionNode);
  }

  /**
   * Add a row to the end of the table. The row details is of type RowDetails
   * 
   * @param rowDetails
   */
  protected void createRow(RowDetails rowDetails) {

    if (rowDetails == null) {
      rowDetails = new RowDetails();
    }

    String cssClasses = rowDetails.getCssClasses();

    final Element table = (Element) getWidgetRootNode();
    Node tableBody = childElements(table, "tbody").item(0);

    final Node row = table.getOwnerDocument().createElement("row");

    // The action ID defaults to empty and is only written when it is non-empty.
    if (rowDetails.getActionID().length() > 0) {
      ((Element) row).setAttribute("actionID", rowDetails.getActionID());
    }

    // a hidden row gets the blocked style
    if (rowDetails.isHidden()) {
      // setCssClasses marks classes as set even when given null, as addRow(hidden, null) does, so
      // the null check is needed too. A hidden row without classes gets just "blocked".
      if (rowDetails.hasCssClasses() && cssClasses != null) {
        cssClasses = "blocked " + cssClasses;
      } else {
        cssClasses = "blocked";
      }
    }

    // Only lists built with the exact style "list-horizontal-body-layout" skip striping, and
    // setStyle changes the attribute but not this flag. Vertical rows alternate starting with odd:
    // rows 1, 2 and 3 get "odd", "even" and "odd". The prefix goes before any classes already
    // chosen, so a hidden second row with "x" becomes "even blocked x".
    if (horizontalList == false) {
      // specify for a list, the odd/even row style

      if (evenRow == true) {
        if (cssClasses != null) {
          cssClasses = "even " + cssClasses;
        } else {
          cssClasses = "even";
        }
      } else {
        if (cssClasses != null) {
          cssClasses = "odd " + cssClasses;
        } else {
          cssClasses = "odd";
        }
      }

      // The toggle runs for every row created, hidden ones included, so hidden rows take part in
      // the alternation.
      evenRow = !evenRow; // toggle the odd/even value
    }

    // Horizontal rows that are neither hidden nor given classes end up with an empty or null
    // string and get no cssClasses attribute.
    if (cssClasses != null && cssClasses.length() > 0) {
      ((Element) row).setAttribute("cssClasses", cssClasses);
    }

    if (tableBody != null) {
      tableBody.appendChild(row);
    } else {
      tableBody = table.getOwnerDocument().createElement("tbody");
      tableBody.appendChild(row);
    }
    // create an entry in every column. Will navigate through
    // all columns to ensure all declared columns have
    // been created.
    final int numColumns =
      childElements(table, "colspec").getLength();

    // Each row gets one entry per colspec present at this moment. The colspec count is the column
    // count for every bounds check in this class.
    for (int i = 0; i < numColumns; ++i) {
      final Node rowEntry = table.getOwnerDocument().createElement("entry");

      row.appendChild(rowEntry);
    }

    // appendChild on a tbody that is already a child of the root moves it to the end. After every
    // new row the body therefore sits after any title, thead, caption or summary added earlier. A
    // tbody created above is detached until this line attaches it.
    getWidgetRootNode().appendChild(tableBody);
    // rowList is kept in step with the tbody rows, so getRow(n) returns the same element that
    // findEntryNode reaches for row n.
    rowList.add(row);

  }

  /**
   * Method allows external entities to add entries into list.
   * Supports data types of LocalisableString, DateTime, Date, Money,
   * String and Code Table Domains.
   * 
   * @param col
   *          : column number of list to place String.
   * 
   * @param row
   *          : row number where String should be placed.
   * @param value : String value to be placed in list.
   * @param RendererConfig
   *          item to be used to render the content.
   * @param EntryOptions options.
   * @return id, if not null.
   * 
   */
  private String addTypeEntry(final int col, final int row, final String value,
    final RendererConfig rendererConfig, EntryOptions options) {

    // A null options object is replaced by the factory default, whose omit-target-path, unique-ID
    // and class settings then apply.
    if (options == null) {
      options = DocBuilderHelperFactory.getEntryOptions();
    }

    final Node tableNode = getWidgetRootNode();
    final Element entry = findEntryNode(col, row);

    final Element dataNode =
      tableNode.getOwnerDocument().createElement("data");

    // The renderer name is compared case-insensitively. SVR_STRING content gets no renderer
    // attribute; every other config sets an attribute named by its type, e.g. domain="SVR_DATE".
    if (!rendererConfig.getName()
      .equalsIgnoreCase("SVR_STRING")) {
      dataNode.setAttribute(rendererConfig.getType(),
        rendererConfig.getName());
    }

    dataNode.appendChild(tableNode.getOwnerDocument().createTextNode(
      value));

    // omitTargetPath is set here only on request, unlike plain text entries, which always carry
    // it.
    if (options.isOmitTargetPath()) {
      dataNode.setAttribute("omitTargetPath", "true");
    }

    // Only the first child is removed. Cells built by this class hold at most one child, so this
    // replaces the previous content.
    if (entry.getFirstChild() != null) {
      entry.removeChild(entry.getFirstChild());
    }
    entry.appendChild(dataNode);

    String genUniqueId = null;

    if (options.getGenUniqueId()) {
      try {
        // A failure to get the next unique ID is rethrown unchecked with the image builder's
        // message, so these entry methods declare no checked exceptions. The ID goes on the entry
        // cell, not on the data node.
        genUniqueId = String.valueOf(UniqueID.nextUniqueID());
        entry.setAttribute("id", genUniqueId);
      } catch (final AppException ae) {
        final AppException appException =
          new AppException(IMAGEBUILDER.ERR_CANNOT_GENERATE_UNIQUE_ID);

        throw new AppRuntimeException(appException);
      }
    }

    if (options.hasCssClass()) {
      entry.setAttribute("cssClasses", options.getCssClass());
    }

    // Returns null when no ID was requested, whereas the text and node variant of addEntry returns
    // an empty string in that case.
    return genUniqueId;
  }

  /**
   * Method allows external entities to add entries into list.
   * 
   * @param col
   *          : column of list
   * 
   * @param row
   *          : row of list
   * @param text
   *          : String containing text to be added
   * @param textNode
   *          : Node containing text to be added
   * @param options
   *          EntryOptions to be used to provide style etc.
   *    
   * @return if not null will contain an ID.
   */
  private String addEntry(final int col, final int row, final String text,
    Node textNode, EntryOptions options) {

    String genUniqueId;

    if (options == null) {
      options = DocBuilderHelperFactory.getEntryOptions();
    }

    final boolean uniqueID = options.getGenUniqueId();
    final String cssClasses = options.getCssClass();
    final Node tableNode = getWidgetRootNode();

    // Stays empty unless a unique ID is generated, so the String-returning text overload gives ""
    // rather than null when none is requested.
    genUniqueId = "";

    final Element entry = findEntryNode(col, row);

    // A node from another Document is adopted first; appending a foreign node raises a
    // DOMException (WRONG_DOCUMENT_ERR).
    if (textNode != null
      && !textNode.getOwnerDocument().equals(tableNode.getOwnerDocument())) {
      tableNode.getOwnerDocument().adoptNode(textNode);
    }

    // Plain text becomes a data element with omitTargetPath="true" and no renderer attribute.
    if (textNode == null) {

      textNode = tableNode.getOwnerDocument().createElement("data");

      ((Element) textNode).setAttribute("omitTargetPath", "true");
      textNode.appendChild(tableNode.getOwnerDocument().createTextNode(text));
    }

    // delete current contents of entry.
    if (entry.getFirstChild() != null) {
      entry.removeChild(entry.getFirstChild());
    }

    entry.appendChild(textNode);

    if (uniqueID) {
      try {
        genUniqueId = String.valueOf(UniqueID.nextUniqueID());
        entry.setAttribute("id", genUniqueId);
      } catch (final AppException ae) {
        final AppException appException =
          new AppException(IMAGEBUILDER.ERR_CANNOT_GENERATE_UNIQUE_ID);

        throw new AppRuntimeException(appException);
      }
    }

    if (options.hasCssClass()) {
      entry.setAttribute("cssClasses", cssClasses);
    }

    return genUniqueId;
  }

  /**
   * 
   * private method allows widget builder to be added as a sub tree of the table
   * cell.
   * 
   * @param col
   *          : column number of list to place widget on
   * @param row
   *          : row number where widget exists.
   * @param widget
   *          to be placed in table cell.
   * @param RendererConfig
   *          object that contains vpath details and rendering type
   * @param EntryOptions
   *          options object for formatting entries cell.
   * 
   */
  private void addWidget(final int col, final int row,
    final WidgetDocumentBuilder widget, final RendererConfig rendererConfig,
    EntryOptions options) {

    if (options == null) {
      options = DocBuilderHelperFactory.getEntryOptions();
    }

    final String domainStyleType = rendererConfig.getType();
    final String domainStyleName = rendererConfig.getName();

    final Node tableNode = getWidgetRootNode();
    final Element entry = findEntryNode(col, row);

    // The data wrapper always carries omitTargetPath="true" plus the attribute from
    // rendererConfig, named by its type and set to its name.
    final Node data = tableNode.getOwnerDocument().createElement("data");

    ((Element) data).setAttribute("omitTargetPath", "true");

    ((Element) data).setAttribute(domainStyleType, domainStyleName);

    if (entry.getFirstChild() != null) {
      entry.removeChild(entry.getFirstChild());
    }

    entry.appendChild(data);

    final Node widgetNode = widget.getWidgetRootNode();

    // Adopting ties the widget's root to this document and detaches it from its previous parent
    // before it is appended under the data element.
    data.getOwnerDocument().adoptNode(widgetNode);
    data.appendChild(widgetNode);

    if (options.hasCssClass()) {
      entry.setAttribute("cssClasses", options.getCssClass());
    }
  }

  /**
   * Set the text of the list title.
   * 
   * @param String
   *          titleString containing the title.
   * @param Node
   *          titleContentNode containing the title.
   * 
   */
  private void setListTitle(final String titleString, Node titleContentNode) {
    Node titleNode = null;
    final Element list = (Element) getWidgetRootNode();

    // A non-null string wins, and any node passed alongside it is ignored. When the string is
    // null, the node must not be null.
    if (titleString != null) {
      titleContentNode = list.getOwnerDocument().createElement("data");

      ((Element) titleContentNode).setAttribute("omitTargetPath", "true");
      titleContentNode.appendChild(list.getOwnerDocument().createTextNode(
        titleString));
    } else {
      if (!titleContentNode.getOwnerDocument().equals(list.getOwnerDocument())) {
        list.getOwnerDocument().adoptNode(titleContentNode);
      }
    }

    titleNode = childElements(list, "title").item(0);

    // The first existing title element is reused and its content replaced. Otherwise a new title
    // is appended at the end of the root, and the next row added moves the tbody after it again.
    if (titleNode != null) {

      if (titleNode.getChildNodes().getLength() > 0) {
        titleNode.removeChild(titleNode.getFirstChild());
      }

      titleNode.appendChild(titleContentNode);
    } else {

      // Create the title node and append it to the widget
      titleNode = list.getOwnerDocument().createElement("title");
      titleNode.appendChild(titleContentNode);
      getWidgetRootNode().appendChild(titleNode);

    }
  }

  /**
   * Gets the child elements of the given name directly below the parent, so those of a widget
   * placed in an entry are left out.
   *
   * @param parent
   *          the list's root node or a row
   * @param name
   *          the element name
   * @return the parent's own elements of that name, in document order
   */
  protected static NodeList childElements(final Node parent, final String name) {
    final ArrayList<Node> children = new ArrayList<Node>();
    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (name.equals(child.getNodeName())) {
        children.add(child);
      }
    }
    return new NodeList() {
      public Node item(final int index) {
        return index < children.size() ? children.get(index) : null;
      }

      public int getLength() {
        return children.size();
      }
    };
  }

  /**
   * Locate the entry to modify.
   * 
   * @param col
   *          The column to add the content to.
   * @param row
   *          The row to add the content to.
   */
  private Element findEntryNode(final int col, final int row) {
    final Node tableNode = getWidgetRootNode();
    final Element table = (Element) tableNode;
    final int numColumns =
      childElements(tableNode, "colspec").getLength();

    // check param is within bounds
    if (col > numColumns) {
      final AppException appException =
        new AppException(
          LISTBUILDER.ERR_ADD_CELL_ENTRY_FAILURE_NO_SUCH_COLUMN);
      appException.arg(col);
      throw new AppRuntimeException(appException);
    }

    Element tbody = (Element) childElements(table, "tbody")
      .item(0);

    boolean rowExists = false;

    if (tbody != null) {
      final int numRows = tbody.getChildNodes().getLength();

      // The row count is the number of child nodes of the first tbody. With no tbody yet, every
      // row number fails with NO_SUCH_ROW.
      if (row <= numRows) {
        rowExists = true;
      }
    }

    if (rowExists == false) {
      final AppException appException =
        new AppException(LISTBUILDER.ERR_ADD_CELL_ENTRY_FAILURE_NO_SUCH_ROW);
      appException.arg(row);
      throw new AppRuntimeException(appException);
    }

    // Both row and col are 1-based, so row 1, col 1 is item 0 of item 0. Callers must pass values
    // of 1 or more.
    final Element entry = (Element) tbody.getChildNodes().item(row - 1)
      .getChildNodes().item(col - 1);

    // A null entry means the row element has fewer entries than col. The message takes row, then
    // col.
    if (entry == null) {
      final AppException are =
        new AppException(LISTBUILDER.ERR_ADD_CELL_ENTRY_FAILURE_NO_SUCH_CELL);

      are.arg(row);
      are.arg(col);
      throw new AppRuntimeException(are);
    }
    return entry;
  }

  /**
   * Protected inner class for RowDetails. Used to describe the detail of each
   * row added to this table.
   * 
   */
  protected class RowDetails {

    // -----------------------------------------------------
    // Attribute fields
    // -----------------------------------------------------
    /**
     * row actionID. Contains the optional set action identifier.
     */
    private String actionID = "";

    /**
     * style description for this row.
     */
    private String cssClasses = "";

    /**
     *  defines if row has style class.
     */
    private boolean hasCssClass = false;

    /**
     *  defines if the row is hidden.
     */
    private boolean hidden = false;
    

    // -----------------------------------------------------
    // Description Methods
    // -----------------------------------------------------
    
    /**
     * Set the cssClasses of this row.
     * 
     * @param cssClasses for this row.
     */
    public void setCssClasses(final String cssClasses) {
      this.cssClasses = cssClasses;
      // Marks classes as set even for a null or empty argument, which is why createRow also checks
      // the string for null.
      hasCssClass = true;
    }

    /**
     * Set the row hidden.
     */
    public void setHidden() {
      hidden = true;
    }

    /**
     * Set the row action ID.
     * 
     * @param String
     *          id describing id.
     */
    public void setActionID(final String id) {
      actionID = id;
    }

    /**
     * Get the row CSS classes.
     * 
     * @return String classes.
     */
    public String getCssClasses() {
      return cssClasses;
    }

    /**
     * Get the row action ID.
     * 
     * @return String actionID.
     */
    public String getActionID() {
      return actionID;
    }

    /**
     * Returns if the row is hidden or not.
     * 
     * @return boolean true if hidden.
     */
    public boolean isHidden() {
      return hidden;
    }

    /**
     * Returns if the row has style classes set.
     * 
     * @return boolean true if style classes were set
     */
    public boolean hasCssClasses() {
      return hasCssClass;
    }

  }

  /**
   * @return the name of the schema file that applies to the list builder
   */
  @Override
  public String getSchemaFileName() {
    return "list.xsd"; //$NON-NLS-1$
  }

  /**
   * @return the name of the schema folder for the list builder
   */
  @Override
  public String getSchemaFolder() {
    return SchemaFilesConst.kINF_RENDERERS_SCHEMA_FOLDER;
  }
  
  /**
   * Always true, so every ListBuilder constructor calls setSchema.
   */
  @Override
  public boolean isSchemaValidationSwitchedOn() {
    return true;
  }

}
