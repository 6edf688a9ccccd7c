package norvora.cefwidgets.docbuilder.impl;

import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Builds a "tabs" container and keeps lookups from each tab ID to its title and body elements.
 */
public class PodTabBuilder extends
	WidgetDocumentBuilder {

    /**
     * Keyed by tab ID. A duplicate ID overwrites the map entries while both tab elements stay in
     * the document, so lookups return the later tab's nodes.
     */
    private HashMap<String, Node> titleNodesMap = new HashMap<String, Node>();
    private HashMap<String, Node> bodyNodesMap = new HashMap<String, Node>();

    /**
     * Create a tab container with the specified ID.
     * 
     * @param tabsID
     *            The tab container ID.
     * @param widgetDocument
     *            A DOM document, or null if a new document is to be created.
     */
    private PodTabBuilder(String tabsID, Document widgetDocument) {
	super(widgetDocument, "tabs");

	// The switch is hard-wired to true, so setSchema always runs.
	if (this.isSchemaValidationSwitchedOn())
	    this.setSchema();

	((Element) getWidgetRootNode()).setAttribute("id", tabsID);
    }

    /**
     * Creates a tab container with the specified ID. Use
     * {@link #addTab(String)} to add a tab.
     * 
     * @param tabsID
     *            The tab container ID.
     * @return An tab container builder instance.
     */
    public static PodTabBuilder createTabContainer(String tabsID) {
	return new PodTabBuilder(tabsID, null);
    }

    /**
     * Creates a tab container with the specified ID. Use
     * {@link #addTab(String)} to add a tab.
     * 
     * @param tabsID
     *            The tab container ID.
     * @param widgetDocument
     *            A DOM document, or null which will cause the constructor to
     *            create a document.
     * @return An tab container builder instance.
     */
    public static PodTabBuilder createTabContainer(String tabsID,
	    Document widgetDocument) {
	return new PodTabBuilder(tabsID, widgetDocument);
    }

    /**
     * Sets the default tab.
     * 
     * @param tabID
     *            The default tab ID.
     */
    public void setDefaultTab(String tabID) {
	((Element) getWidgetRootNode()).setAttribute("default", tabID);
    }

    /**
     * Creates and adds a new tab node to this tab group.
     * 
     * @param tabID
     *            The tab ID, must be unique within a tab container.
     * @return Tab node to be added to a renderer document.
     */
    public Node addTab(String tabID) {
	// Tabs added this way are not marked as selected.
	return addTab(tabID, Boolean.valueOf(false));
    }

    /**
     * Creates and adds a new tab node to this tab group.
     * 
     * @param tabID
     *            The tab ID, must be unique within a tab container.
     * @param selected
     *            The tab selection state.
     * @return Tab node to be added to a renderer document.
     */
    public Node addTab(String tabID, Boolean selected) {
	// The tab is created from the root's own document, so it and its children belong to this
	// document.
	Element tab = this.getWidgetRootNode().getOwnerDocument()
		.createElement("tab");
	this.getWidgetRootNode().appendChild(tab);
	tab.setAttribute("id", tabID);
	// The attribute is written only when true. A null Boolean throws NullPointerException on
	// unboxing.
	if (selected)
	    tab.setAttribute("selected", selected.toString());

	/* Add the empty elements to the widget document, these will be set later */
	Node title = this.getWidgetRootNode().getOwnerDocument()
		.createElement("title");
	// Title and body start empty. Callers fill them through getTabTitleElement and
	// getTabBodyElement.
	this.titleNodesMap.put(tabID, title);
	tab.appendChild(title);
	Node body = this.getWidgetRootNode().getOwnerDocument()
		.createElement("body");
	this.bodyNodesMap.put(tabID, body);
	tab.appendChild(body);
	// The returned tab is already attached to the container, so callers should not append it
	// again.
	return tab;
    }

    /**
     * Returns the title node for the specified tab.
     * 
     * @param tabID
     *            Tab ID.
     * @return The title element node or null if the given tab does not exist.
     */
    public Node getTabTitleElement(String tabID) {
	// Returns null for a tab ID that was never added.
	return this.titleNodesMap.get(tabID);
    }

    /**
     * Returns the body node for the specified tab.
     * 
     * @param tabID
     *            Tab ID.
     * @return The body element node or null if the given tab does not exist.
     */
    public Node getTabBodyElement(String tabID) {
	return this.bodyNodesMap.get(tabID);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getSchemaFileName() {

	return SchemaFilesConst.kPODTAB_SCHEMA_FILE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getSchemaFolder() {

	return SchemaFilesConst.kINF_RENDERERS_SCHEMA_FOLDER;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isSchemaValidationSwitchedOn() {

	return true;
    }
}
