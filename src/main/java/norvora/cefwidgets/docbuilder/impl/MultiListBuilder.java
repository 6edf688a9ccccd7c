package norvora.cefwidgets.docbuilder.impl;

import norvora.util.exception.UnimplementedException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A factory class for constructing one or more list renderers.
 */
public class MultiListBuilder extends
	WidgetDocumentBuilder {

    /**
     * Creates an instance of this class.
     * 
     * @param widgetDocument
     *            The DOM document to use, or null.
     */
    private MultiListBuilder(Document widgetDocument) {
        // The root element of this document is "lists".
        super(widgetDocument, "lists");
        
        // The switch is hard-wired to true below, so setSchema always runs here.
        if (this.isSchemaValidationSwitchedOn()){
             
            this.setSchema();
        }
    }

    /**
     * Creates a multi-list builder instance.
     * 
     * @return A new multi-list builder instance.
     */
    public static MultiListBuilder createMultiList() {
	MultiListBuilder list = new MultiListBuilder(null);
	return list;
    }

    /**
     * Creates a multi-list builder instance.
     * 
     * @param widgetDocument
     *            A DOM document, or null which will cause the constructor to
     *            create a document internally.
     * @return A new multi-list builder instance.
     */
    public static MultiListBuilder createMultiList(
	    Document widgetDocument) {
	MultiListBuilder list = new MultiListBuilder(widgetDocument);
	return list;
    }

    /**
     * Adds a list to the list of lists. The incoming node must be a list
     * renderer document, see {@link ListBuilder}.
     * 
     * @param listNode
     *            The incoming list document node to add, not null.
     */
    public void addList(Node listNode) {
	// A node from another document must be adopted before appendChild. Otherwise DOM rejects it
	// with WRONG_DOCUMENT_ERR. Adoption also detaches the node from its old parent.
	Element multiList = (Element)this.getWidgetRootNode();
	if (listNode != null)
	    if (!listNode.getOwnerDocument().equals(
		    multiList.getOwnerDocument()))
		multiList.getOwnerDocument().adoptNode(listNode);
	multiList.appendChild(listNode);
    }

    /**
     * UnimplementedException is thrown, a list does not contain any data
     * elements.
     */
    @Override
    public Node createDataElementAsDomain(String domainName) {
	// A multi-list holds only list documents, so both data-element factories refuse.
	throw new UnimplementedException();
    }

    /**
     * UnimplementedException is thrown, a list does not contain any data
     * elements.
     */
    @Override
    public Node createDataElementAsStyle(String styleName) {
	throw new UnimplementedException();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getSchemaFileName() {

	// Validated against lists.xsd in the infrastructure schema folder.
	return SchemaFilesConst.kMULTILIST_SCHEMA_FILE;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String getSchemaFolder(){
        
        return SchemaFilesConst.kINF_RENDERERS_SCHEMA_FOLDER;
       
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isSchemaValidationSwitchedOn(){
        
        return true;
    }
}
