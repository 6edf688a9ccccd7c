package norvora.cefwidgets.docbuilder.impl;

import norvora.cefwidgets.commons.DomainConfigNames;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An <code>AccordionBuilder</code> should only be used inside an appropriate
 * region in the page ie. flex-content.
 * 
 *         <pre>
 *         &lt;?xml version=&quot;1.0&quot; encoding=&quot;UTF-8&quot;?&gt;
 *         &lt;accordion&gt;
 * 
 *                 &lt;item&gt;
 *                         &lt;title&gt;Text relating to item 1&lt;/title&gt;
 *                         &lt;details&gt;Text relating to items in first section&lt;/details&gt;
 *                 &lt;/item&gt;
 * 
 *                 &lt;item&gt;
 *                         &lt;title&gt;Text relating to item 2&lt;/title&gt;
 *                         &lt;details&gt;Text relating to items in second section&lt;/details&gt;
 *                 &lt;/item&gt;
 * 
 *         &lt;/accordion&gt;
 *         
 *         </pre>
 * <p>
 * The above XML specifies a <code>&lt;accordion&gt;</code> widget, which
 * allows sections of content to be expanded and collapsed. It also supports
 * optional <code>duration</code> attribute, to enable panel opening animations.
 * <b>Note!</b> If you would like to avoid the text for panel headings wrapping,
 * so that it always fits on a single line, then a good thing to do is to
 * specify a css rule called <code>h3.accordion-heading</code> for the text in
 * your style sheet:
 * </p>
 * 
 * <pre>
 *          h3.accordion-heading {
 *            max-height: 60px;
 *            white-space: nowrap;
 *          }
 * </pre>
 */
public final class AccordionBuilder extends WidgetDocumentBuilder {

   /**
    * Create the underlying document.
    * 
    * @param document
    *           Document into which to add the Document Builder. Can be
    *           <i>null</i>.
    * @param id
    *           The accordion's ID.
    */
   private AccordionBuilder(Document document, String id, String cssClasses) {
      // Passes the element name to the super constructor
      super(document, "accordion");

      // The root is the <accordion> element that the super constructor created.
      Element element = (Element) getWidgetRootNode();
      // An ID is written only when it is non-empty. Both null and "" leave the attribute out.
      if ((id != null) && id.length() > 0) {
         element.setAttribute("id", id);
      }
      // The cssclass attribute is only set if css classes are given.
      if (cssClasses != null && cssClasses.length() > 0) {
         element.setAttribute("cssclass", cssClasses);

      }
      // Every accordion starts with an 80 ms duration, and a later setDuration call overwrites it.
      setDuration(DocBuilderConsts.ACCORDIAN_OPEN_DURATION_MS);

      // Optional - set schema.
      if (isSchemaValidationSwitchedOn()) {
         // isSchemaValidationSwitchedOn always returns false in this class, so setSchema is never
         // called. That matches getSchemaFileName returning null.
         setSchema();
      }
   }

   /**
    * Create an accordion builder with no cssclass attribute set.
    * 
    * @return the AccordionBuilder to create panel specific widgets.
    */
   public static AccordionBuilder createAccordion() {
      // An empty string and null are treated the same here: no cssclass attribute is set.
      AccordionBuilder accordionBuilder = new AccordionBuilder(null, null, "");

      return accordionBuilder;
   }

   /**
    * Create an accordion builder with an ID set.
    * 
    * @param id
    *           The accordion's ID.
    * @return the AccordionBuilder to create panel specific widgets.
    */
   public static AccordionBuilder createAccordionID(String id) {
      AccordionBuilder accordionBuilder = new AccordionBuilder(null, id, null);

      return accordionBuilder;
   }

   /**
    * Create an accordion builder with the specified css classes. If they are
    * null or empty, no cssclass attribute is set.
    * 
    * @param cssClasses
    *           The css classes attribute to set on the accordion's root div.
    * @return the AccordionBuilder to create panel specific widgets.
    */
   public static AccordionBuilder createAccordion(String cssClasses) {
      AccordionBuilder accordionBuilder = new AccordionBuilder(null, null,
            cssClasses);

      return accordionBuilder;
   }

   /**
    * Create an accordion builder in the given document with no cssclass
    * attribute set.
    * 
    * @param document
    *           Document into which to add the Document Builder. Can be
    *           <i>null</i>.
    * @return the AccordionBuilder to create panel specific widgets.
    */
   public static AccordionBuilder createAccordion(Document document) {
      AccordionBuilder accordionBuilder = new AccordionBuilder(document, null,
            "");

      return accordionBuilder;
   }

   /**
    * Create an accordion builder with an ID set.
    * 
    * @param document
    * @param id
    *           The accordion's ID.
    * @param cssClasses
    *           The css classes attribute to set on the accordion's root div.
    * @return the {@code AccordionBuilder} to create items in this accordion.
    */
   public static AccordionBuilder createAccordion(Document document, String id,
         String cssClasses) {
      AccordionBuilder accordionBuilder = new AccordionBuilder(document, id,
            cssClasses);

      return accordionBuilder;
   }

   /**
    * Sets the duration [in millisecons] for the animation associated with
    * opening panels.
    * 
    * @param duration
    */
   public void setDuration(int duration) {
      Element element = (Element) getWidgetRootNode();
      // The value is written as a decimal string. For example, 80 gives duration="80".
      element.setAttribute("duration", new Integer(duration).toString());
   }
   
   /**
    * Adds an item to the accordion's widget node.
    * 
    * @param title
    *           The title for the the item.
    * @param contents
    *           The contents of the item.
    */
   public void addItem(String title, String contents) {
     // With a null css class, the details element gets no cssclass attribute.
     addItem(title, contents, null);
   }

   /**
    * Adds an item to the accordion's widget node.
    * 
    * @param title
    *           The title for the the item.
    * @param contents
    *           The contents of the item.
    * @param contentsCssClass
    *           css class for the item's inner details tag
    */
   public void addItem(String title, String contents, String contentsCssClass) {
     
     Node accordionPanel = getWidgetRootNode();
     Node itemNode = accordionPanel.getOwnerDocument().createElement("item");
     // Items are appended in call order, and the accordion shows them in that order.
     accordionPanel.appendChild(itemNode);

     // Set the item's title
     Node startTimeNode = accordionPanel.getOwnerDocument()
         .createElement("title");
     itemNode.appendChild(startTimeNode);
     // setTextContent stores the title as plain text. Any markup in it is escaped on output rather
     // than becoming elements.
     startTimeNode.setTextContent(title);

     Element subjectNode = accordionPanel.getOwnerDocument().createElement(
         "details");
     // An empty css class is treated like null, and no attribute is written.
     if (contentsCssClass != null && contentsCssClass.length() > 0) {
       subjectNode.setAttribute("cssclass", contentsCssClass);

     }

     itemNode.appendChild(subjectNode);
     subjectNode.setTextContent(contents);
   }

   /**
    * Adds an item to the accordion's widget node with a domain localizable
    * title.
    * 
    * @param title
    *           The title for the the item. The text is localizable.
    * @param contents
    *           The contents of the item.
    */
   public void addItemWithLocalisableTitle(String title, String contents) {

      Node accordionPanel = getWidgetRootNode();
      Node itemNode = accordionPanel.getOwnerDocument().createElement("item");
      accordionPanel.appendChild(itemNode);

      // Set the item's title
      Element startTimeNode = accordionPanel.getOwnerDocument()
            .createElement("title");
      itemNode.appendChild(startTimeNode);
      // The LOCALIZED_MESSAGE domain marks the title text for display as a localized message. The
      // details are left as plain text.
      startTimeNode.setAttribute("domain",
            DomainConfigNames.LOCALIZED_MESSAGE);
      startTimeNode.setTextContent(title);

      Node subjectNode = accordionPanel.getOwnerDocument().createElement(
            "details");
      // This overload never writes a cssclass on details.
      itemNode.appendChild(subjectNode);
      subjectNode.setTextContent(contents);
   }

   /**
    * Adds an item to the accordion's widget node with a domain localizable
    * title.
    * 
    * @param title
    *           The title for the the item. The text is localizable.
    * @param contents
    *           The contents of the item.
    * @param contentsCssClass
    *           css class for the item's inner details tag
    */
   public void addItemWithLocalisableTitle(String title, String contents,
       String contentsCssClass) {

     Node accordionPanel = getWidgetRootNode();
     Node itemNode = accordionPanel.getOwnerDocument().createElement("item");
     accordionPanel.appendChild(itemNode);

     // Set the item's title
     Element startTimeNode = accordionPanel.getOwnerDocument().createElement(
         "title");
     itemNode.appendChild(startTimeNode);
     startTimeNode.setAttribute("domain", DomainConfigNames.LOCALIZED_MESSAGE);
     startTimeNode.setTextContent(title);

     Element subjectNode = accordionPanel.getOwnerDocument().createElement(
         "details");
     itemNode.appendChild(subjectNode);
     subjectNode.setTextContent(contents);

     // Setting the attribute after appending gives the same XML as setting it before.
     if (contentsCssClass != null && contentsCssClass.length() > 0) {
       subjectNode.setAttribute("cssclass", contentsCssClass);
     }

   }


   /**
    * {@inheritDoc}
    */
   @Override
   public String getSchemaFileName() {
      // We have not created schema yet, so return null
      return null;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public String getSchemaFolder() {
      return SchemaFilesConst.kINF_RENDERERS_SCHEMA_FOLDER;
   }

   /**
    * Override this if you have defined a class specific schema/xsd. Be careful
    * calling this if you have not created a schema yet as it will cause problem
    * when unit tests run.
    * 
    * {@inheritDoc}
    */
   @Override
   public boolean isSchemaValidationSwitchedOn() {
      // Switching this on without a schema would make setSchema run with a null schema file name.
      return false;
   }

}
