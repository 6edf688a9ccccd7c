package norvora.cefwidgets.docbuilder.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A builder class for constructing a list renderer to be rendered in a pod.
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public class PodListBuilder extends
        ListBuilder {

    /**
     * Creates an instance of this class.
     * 
     * @param numColumns
     *            The number of columns in the list.
     * @param widgetDocument
     *            The DOM document to use, or null.
     * @param styleName
     *            The style name to use.
     */
    protected PodListBuilder(int numColumns, Document widgetDocument,
	    String styleName) {
	super(numColumns, widgetDocument, styleName);
    }

    /**
     * Creates a pod list builder instance.
     * 
     * @param numColumns
     *            The number of columns in the list. Set the column headings
     *            using ListBuilder.setColumnHeader.
     * @return A new pod list builder instance.
     */
    public static PodListBuilder createList(int numColumns) {
	// Both factories use the fixed style "list-body-layout".
	PodListBuilder list = new PodListBuilder(numColumns, null,
		"list-body-layout");
	return list;
    }

    /**
     * Creates a pod list builder instance.
     * 
     * @param numColumns
     *            The number of columns in the list. Set the column headings
     *            using ListBuilder.setColumnHeader.
     * @param widgetDocument
     *            A DOM document, or null which will cause the constructor to
     *            create a document internally.
     * @return A new pod list builder instance.
     */
    public static PodListBuilder createList(int numColumns, Document widgetDocument) {
	PodListBuilder list = new PodListBuilder(numColumns, widgetDocument,
		"list-body-layout");
	return list;
    }

    /**
     * Sets the minimum number of items for the initial display of this list.
     * 
     * @param minListSize
     *            A minimum number of items.
     */
    public void setMinListSize(int minListSize) {
	Element list = (Element) getWidgetRootNode();
	// Written as a decimal string with no range check. A negative value is stored as given.
	list.setAttribute("minListSize", String.valueOf(minListSize));
    }

    /**
     * Sets the full number of items for the display of this list when the
     * list-sizer manipulator is set to true.
     * 
     * @param fullListSize
     *            The full number of items.
     */
    public void setFullListSize(int fullListSize) {
	Element list = (Element) getWidgetRootNode();
	list.setAttribute("fullListSize", String.valueOf(fullListSize));
    }

    /**
     * Adds a link to the end of the row given by the row argument.
     * 
     * @param row
     *            The index of the row to add the the row action link.
     * @param linkBuilder
     *            A link builder instance.
     */
    public void addRowActionItem(int row, LinkBuilder linkBuilder) {

	Node rowNode = getRow(row);

	Element actions = null;

	/*
	 * If an actions child element does not exist, so one is created and its
	 * style is set.
	 */
	NodeList actionList = childElements(rowNode, "actions");
	// Reuses the row's own "actions" element, so all action links of a row share it.
	if (null != actionList && null != actionList.item(0))
	    actions = (Element) actionList.item(0);

	if (null == actions) {
	    // Created only on the row's first action link, with style "action-list".
	    actions = getWidgetDocument().createElement("actions");
	    actions.setAttribute("style", "action-list");
	    rowNode.appendChild(actions);
	}

	/*
	 * A new element, "links" is created, the link node is added to it and
	 * it is added to the actions element.
	 */
	Element actionLinks = getWidgetDocument().createElement("links");
	// Each link gets its own "links" wrapper. The link's root node is appended without adoption,
	// so it must come from this list's document.
	actionLinks.appendChild(linkBuilder.getWidgetRootNode());
	actions.appendChild(actionLinks);

    }

    /**
     * Creates a list row.
     * 
     * @param actionID
     *            The row action ID.
     * @param hidden
     *            Set to true if the row is hidden, and to false if its
     *            visible.
     * @param cssClass
     *            CSS style classes for the row.
     */
    public void addRow(String actionID, boolean hidden, String cssClass) {

	ListBuilder.RowDetails rowDetails = new ListBuilder.RowDetails();
	rowDetails.setActionID(actionID);
	rowDetails.setCssClasses(cssClass);

	// The hidden flag is only ever set, never cleared, by this method.
	if (hidden) {
	    rowDetails.setHidden();
	}
	this.createRow(rowDetails);
    }

    /**
     * Adds a list sizer manipulator to the list.
     */
    public void addListSizeManipulator() {
	Element list = (Element) getWidgetRootNode();
	// The one-argument overload also writes the parent pod id, as "podId".
	list.setAttribute("list-sizer", "true");
    }

    /**
     * Adds a list sizer manipulator to the list.
     * 
     * @param podId
     *            The parent POD ID.
     */
    public void addListSizeManipulator(String podId) {
	Element list = (Element) getWidgetRootNode();
	list.setAttribute("list-sizer", "true");
	list.setAttribute("podId", podId);
    }

    /**
     * Adds selectable checkboxes to each row of this list. Applies to all
     * rows in this list.
     */
    public void isSelectable() {
	// Sets selectable="true" on the list root. Nothing is read or returned.
	Element list = (Element) getWidgetRootNode();
	list.setAttribute("selectable", "true");
    }
    
	/**
	 * Add an alternate uimPageID for the remove selected items button
	 * 
	 * @param uimPageID - target uimPage for remove items for this panel
	 * 
	 */
	public void addRemoveItemsButton(final String uimPageID) {
		
		Element list = (Element) getWidgetRootNode();
		list.setAttribute("removeItemsPageId", uimPageID);		
		
	}


    /**
     * {@inheritDoc}
     */
    @Override
    public void setId(String podTableID){
        
        // Written as the "podTableID" attribute on the list root.
        Element list = (Element)getWidgetRootNode();
        list.setAttribute("podTableID", podTableID);
        
    }

}
