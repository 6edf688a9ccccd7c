package norvora.cefwidgets.docbuilder.impl;

import norvora.cefwidgets.utilities.impl.WidgetConst;
import norvora.message.IMAGEBUILDER;
import norvora.message.IMAGEPANELBUILDER;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.LocalisableString;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds a link to an application page.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public class LinkBuilder extends WidgetDocumentBuilder {
  /**
   * openInNewWindow(String) compares against this exact value. Any other value, including null,
   * opens a normal window.
   */
  public static final String FULL_SCREEN_MODE = "fullscreen"; //$NON-NLS-1$

  /**
   * a default pop up height when opening a new window
   */
  public static final int DEFAULT_POPUP_HEIGHT = 400;
  
  /**
   * a default pop up width when opening a new window 
   */
  public static final int DEFAULT_POPUP_WIDTH = 600;
      

  /**
   * The link placed within a content panel or link list
   */
  private String linkText;

  /**
   * The target url
   */
  private String linkURL;

  /**
   *
   * @param text
   *          The link placed within a content panel or link list
   * @param url
   *          The target url
   * @param externalDocument dom document
   * @param isLocalizable
   *         Indicates whether the text is localisable or not
   */
  private LinkBuilder(String text, String url, Document externalDocument,
    boolean isLocalizable) {
    // The widget's root element is named "link". All attribute setters below write to that
    // element.
    super(externalDocument, "link");
    linkURL = url;
    linkText = text;
    // This class returns false here, so setSchema runs only if a subclass overrides the check.
    if (isSchemaValidationSwitchedOn()) {
      setSchema();
    }
    
    Document widgetDocument = getWidgetDocument();
    Element linkNode = (Element) getWidgetRootNode();
    linkNode.setAttribute("pageID", getLinkURL());

    Element displayText = widgetDocument.createElement("displayText"); //$NON-NLS-1$
    
    // Without this domain attribute, the display text is treated as literal text rather than a
    // localised message.
    if (isLocalizable) {
      displayText.setAttribute("domain", "LOCALIZED_MESSAGE"); //$NON-NLS-1$
    }
    
    Node textNode = widgetDocument.createTextNode(getLinkText());

    displayText.appendChild(textNode);

    linkNode.appendChild(displayText);

    // set an id attribute on link node
    try {
      // The id is a random int as text and may be negative, for example "-1583".
      // getImageIdentifier and getLinkIdentifier both read it.
      linkNode.setAttribute("id",
        String.valueOf(WidgetConst.builderRandomGen.nextInt()));

    } catch (Exception ae) { // worst case scenario...
      // Any failure is wrapped in an unchecked exception, so the factory methods do not have to
      // declare AppException.
      AppException appException = new AppException(
        IMAGEBUILDER.ERR_CANNOT_GENERATE_UNIQUE_ID);
      throw new AppRuntimeException(appException);
    }

  }

  /**
   * Creates a non-localisable link
   *
   * @param text
   *          The link placed within a content panel.
   * @param url
   *          The target url
   */
  public static LinkBuilder createLink(String text, String url) {
    LinkBuilder link = new LinkBuilder(text, url, null, false);
    return link;
  }

  /**
   * Creates a non-localisable link
   *
   * @param externalDocument dom document
   * @param text
   *          The link placed within a content panel.
   * @param url
   *          The target url
   */
  public static LinkBuilder createLink(String text, String url,
    Document externalDocument) {
    LinkBuilder link = new LinkBuilder(text, url, externalDocument, false);
    return link;
  }
  
  /**
   * Creates a localisable link
   * 
   * @param externalDocument dom document
   * @param message
   *          The link placed within a content panel.
   * @param url
   *          The target url
   */

  public static LinkBuilder createLocalizableLink(String message, String url,
    Document externalDocument) {

    LinkBuilder link = new LinkBuilder(message, url, externalDocument, true);

    return link;
  }
  
  /**
   * Creates a localisable link
   * 
   * @param message
   *          The link placed within a content panel.
   * @param url
   *          The target url
   */
  public static LinkBuilder createLocalizableLink(String message, String url) {

    LinkBuilder link = new LinkBuilder(message, url, null, true);

    return link;
  }
  

  /** 
   * Add a title attribute to a link. Only for non-localisable titles.
   * @param titlePropertyKey
   *          The resource bundle key to get title text from.
   * 
   */
  public void addLinkTitle(String titlePropertyKey) {
    setLinkTitle(titlePropertyKey);
  }


  /**
   * Sets the link title
   * @param message
   *          The message to set the title as
   */
  public void addLinkTitle(LocalisableString message ) {
    setLinkTitle(message.toClientFormattedText(),"LOCALIZED_MESSAGE");
  }

  /**
   * Sets the aria label of the link
   * @param label
   *          The message to set the aria label as
   */
  public void addAriaLabel(LocalisableString label) {
    setAriaLabel(label.toClientFormattedText(),"LOCALIZED_MESSAGE");
  }


  /**
   * Creates a localisable link that opens the context viewer.
   *
   * @param message
   *          The link placed within a content panel.
   * @param concernRoleId
   *          The concern role ID.
   *
   */
  public static LinkBuilder createCCVLink(String message,
    long concernRoleId) {

    String ccvUrl = "../charts/Citizen_resolveCitizenViewer.jsp";
    LinkBuilder link = new LinkBuilder(message, ccvUrl, null, true);

    // The ID goes into the URL parameters as plain decimal text, for example 101 gives "101".
    link.addParameter("concernRoleID", new Long(concernRoleId).toString());

    // The same handler runs on click and on key press, so keyboard users can open the viewer too.
    // The handler's return value decides whether the browser follows the link normally.
    String ccvOnclink = "return openContextViewer(this,event);";
    LocalisableString altText = new LocalisableString(
        IMAGEPANELBUILDER.INF_CCV_VIEWER);
    link.addOnClickAttribute(ccvOnclink);
    link.addOnKeyPressAttribute(ccvOnclink);
    // The aria label and the title use the same message.
    link.addAriaLabel(altText);
    link.addLinkTitle(altText);

    return link;
  }

  /**
   * add to pageID under params tag
   * 
   * @param name
   *          The name of the parameter.
   * @param value
   *          The value of the parameter.
   */

  public void addParameter(String name, String value) {

    // Reuses the first params element if one exists, otherwise creates it. Adding the same name
    // twice gives two param elements, not a replacement.
    Node params = null;

    // get the params element if it already exists
    NodeList paramsChildren = ((Element) getWidgetRootNode())
        .getElementsByTagName("params"); //$NON-NLS-1$
    // getElementsByTagName never returns null, and item(0) returns null when the list is empty.
    if (paramsChildren != null && paramsChildren.item(0) != null) {
      params = paramsChildren.item(0);
    }

    if (params == null) {
      params = getWidgetDocument().createElement("params"); //$NON-NLS-1$
      getWidgetRootNode().appendChild(params);
    }

    Element param = getWidgetDocument().createElement("param"); //$NON-NLS-1$
    param.setAttribute("name", name);

    Node paramValue = getWidgetDocument().createTextNode(value);

    param.appendChild(paramValue);

    params.appendChild(param);
  }

  /**
   * Returns the identifier associated with this link.
   *
   * @return The identifier associated with this link.
   */
  public String getImageIdentifier() {
    return ((Element) getWidgetRootNode()).getAttribute("id");
  }

  /**
   * Returns identifier for the link.
   *
   * @return The link identifier.
   */
  public String getLinkIdentifier() {
    return ((Element) getWidgetRootNode()).getAttribute("id");
  }

  /**
   * Optional. Used to set the alt text for the image and the image itself (if
   * for whatever reason it doesn't exist) Note: This requires that the document
   * is localised
   *
   * @param image
   *          The image
   * @param altTextLocalizedMessage
   *          The alt text
   */

  public void addImageWithAltTextMessage(String image,
    String altTextLocalizedMessage) {

    // create the image element
    Element imageElement = getWidgetDocument().createElement("image");
    imageElement.setAttribute("image", image);

    // add the alt text message element
    Element altTextElement = getWidgetDocument()
        .createElement("altTextMessage");
    // The caller passes text that is already client-formatted. The domain marks it as a localised
    // message.
    altTextElement.setAttribute("domain",
      "LOCALIZED_MESSAGE");
    altTextElement.setTextContent(altTextLocalizedMessage);

    imageElement.appendChild(altTextElement);

    Node linkNode = getWidgetRootNode();

    linkNode.appendChild(imageElement);

  }

/**
 * Optional. Used to set the alt text for the image and the image itself (if
 * for whatever reason it doesn't exist) Note: This requires that the document
 * is localised
 * 
 * Also adds a CSS class string so multiple images can be styled
 * separately
 * 
 * @param image
 *          The image
 * @param altTextLocalizedMessage
 *          The alt text
 * @param cssClass 
 *          The class associated with the image
 */

  public void addImageWithAltTextMessageAndCssClass(String image,
      String altTextLocalizedMessage, String cssClass) {
  
    // create the image element
    Element imageElement = getWidgetDocument().createElement("image");
    imageElement.setAttribute("image", image);
  
    // add the alt text message element
    Element altTextElement = getWidgetDocument()
        .createElement("altTextMessage");
    altTextElement.setAttribute("domain",
        "LOCALIZED_MESSAGE");
    altTextElement.setTextContent(altTextLocalizedMessage);
  
    imageElement.appendChild(altTextElement);
    
    // add the cssclass element
    Element cssClassElement = getWidgetDocument()
        .createElement("cssclass");
    cssClassElement.setAttribute("cssclass",
        "LOCALIZED_MESSAGE");
    cssClassElement.setTextContent(cssClass);
  
    imageElement.appendChild(cssClassElement);
    
    
    Node linkNode = getWidgetRootNode();
  
    linkNode.appendChild(imageElement);
  
  }


  /**
   * Optional method that adds an image. If this method is used, the text of the
   * link has no effect
   *
   * @param image
   *          The name of the image file
   * @param label
   *          The label for the link
   */
  public void addImage(String image, String label) {
    // create the image element
    Element imageElement = getWidgetDocument().createElement("image");
    imageElement.setAttribute("image", image);
    // set the label
    imageElement.setAttribute("label", label);
    // add the image to the link
    Node linkNode = getWidgetRootNode();
    linkNode.appendChild(imageElement);

  }

  /**
   * Opens the page in a new window. Note: If this attribute is set to
   * different values by different calls to this method, the last value set
   * would have an effect
   */
  public void openInNewWindow() {

    Element link = (Element) getWidgetRootNode();
    link.setAttribute("popup",
      "yes");
  }
  
  /**
   * Adds a tabIndex attribute to a hyperlink, which sets the focus order of
   * the elements
   * 
   * @param tabIndex The integer represents the value of the tabindex
   * assigned to the link for toggling focus 
   */

  public void addTabIndex(Integer tabIndex) {
    Element link = (Element) getWidgetRootNode();
    // A null tabIndex throws NullPointerException.
    link.setAttribute("tabIndex",
      tabIndex.toString());
  }

  /**
   * add the onClick attribute to elements on click event
   * 
   * @param onClick The information regarding what the on click 
   *   event of the link is handling
   */

  public void addOnClickAttribute(String onClick) {
    Element link = (Element) getWidgetRootNode();
    link.setAttribute("onclick",
      onClick);
  }
  
  /**
   * add the onKeyPress attribute to elements on key press event
   * 
   * @param onKeyPress The information regarding what the on key press 
   *   event of the link is handling
   */
  public void addOnKeyPressAttribute(String onKeyPress) {
    Element link = (Element) getWidgetRootNode();
    link.setAttribute("onKeyPress",
      onKeyPress);
  }

  /**
   * Opens the page in a new window. Note: If this attribute is set to
   * different values by different calls to this method, the last value set
   * would have an effect
   *
   * @param fullScreenMode
   *          if fullScreenMode equals {@link #FULL_SCREEN_MODE} the page will
   *          open maximised (window covering the whole screen), otherwise it
   *          opens in a normal new window
   */
  public void openInNewWindow(String fullScreenMode) {
    // Calling equals on the constant means a null fullScreenMode falls through to a normal new
    // window.
    if (FULL_SCREEN_MODE.equals(fullScreenMode)) {
      openNewWindowMaximized();
    } else {

      openInNewWindow();
    }
  }

  /**
   * Opens the page in a new window with the specified height and width.
   *
   * Note: If this attribute is set to different values by different calls to
   * this method, the last value set would have an effect
   *
   * @param height
   *          the height of the popup window
   * @param width
   *          the width of the popup window
   */
  public void openInNewWindow(Integer height, Integer width) {
    Element link = (Element) getWidgetRootNode();
    link.setAttribute("popup",
      "yes");
    // Both sizes are written with toString, so neither may be null.
    setPopupHeight(height);
    setPopupWidth(width);
  }

  /**
   * Opens the page in a new window maximised, with the height and width set
   * to fill the whole of the screen Note: If this attribute is set to
   * different values by different calls to this method, the last value set
   * would have an effect
   */
  private void openNewWindowMaximized( ) {
    Element link = (Element) getWidgetRootNode();
    link.setAttribute("popup",
      "yes");
    // The maximised window uses the "fullscreen" flag instead of popup height and width.
    link.setAttribute("fullscreen", "yes");
  }

  /**
   * set/update the link text
   *
   * @param text
   *          to be set for a link
   */
  public void setLinkText(String text) {
    linkText = text;
    Element link = (Element) getWidgetRootNode();
    NodeList nl = link.getElementsByTagName("displayText");
    // Relies on the displayText element that the constructor always creates.
    Element displayText = (Element) nl.item(0);

    // replace the text for this link
    displayText.setTextContent(text);
    link.appendChild(displayText);
  }

  /**
   * return the link text
   *
   * @return the text representing the link
   */
  private String getLinkText() {
    return linkText;
  }
  
  /**
   * Sets the link title
   * @param title
   *          The string to set the title as
   */
  private void setLinkTitle(String title, String... domain) {
    Element link = (Element) getWidgetRootNode();
    Element titleText = getWidgetDocument().createElement("titleText");

    // Only the first domain is used. With none, no domain attribute is written, which is the path
    // addLinkTitle(String) takes. Each call adds another titleText element.
    if(domain.length > 0) {
      titleText.setAttribute("domain", domain[0]);
    }
    Node textNode = getWidgetDocument().createTextNode(title);

    titleText.appendChild(textNode);

    link.appendChild(titleText);
  }

  /**
   * Sets the aria label
   * @param label
   *          The string value to set the aria label to
   */
  private void setAriaLabel(String label, String... domain) {
    Element link = (Element) getWidgetRootNode();
    Element labelText = getWidgetDocument().createElement("ariaLabel");

    // Each call adds another ariaLabel element and does not replace an existing one.
    if(domain.length > 0) {
      labelText.setAttribute("domain", domain[0]);
    }
    Node labelNode = getWidgetDocument().createTextNode(label);

    labelText.appendChild(labelNode);
    link.appendChild(labelText);
  }

  /**
   * @return the url associated with the link
   */
  private String getLinkURL() {
    return linkURL;
  }

  /**
   * Sets the height of the pop up window
   * @param height
   *          popup height
   */
  private void setPopupHeight(Integer height) {
    Element link = (Element) getWidgetRootNode();
    link.setAttribute("popupHeight",
      height.toString());
  }

  /**
   * Sets the width of the pop up window
   * @param width
   *          popup width
   */
  private void setPopupWidth(Integer width) {
    Element link = (Element) getWidgetRootNode();
    link.setAttribute("popupWidth",
      width.toString());

  }
  
  /**
   * Sets the height of the modal window
   * @param height
   *          modal height
   */
  private void setModalHeight(Integer height) {
    Element link = (Element) getWidgetRootNode();
    link.setAttribute("modalHeight",
      height.toString());
  }

  /**
   * Sets the width of the modal window
   * @param width
   *          modal width
   */
  private void setModalWidth(Integer width) {
    Element link = (Element) getWidgetRootNode();
    link.setAttribute("modalWidth",
      width.toString());

  }

  /**
   * Adds the scroll bar to the pop up window
   */
  public void addScrollbarsToNewWindow() {
    Element link = (Element) getWidgetRootNode();
    link.setAttribute("scrollbars",
      "yes");
  }

  /**
   * Removes the scroll bar to the pop up window
   */
  public void removeScrollbarsFromNewWindow() {
    Element link = (Element) getWidgetRootNode();
    link.setAttribute("scrollbars",
      "no");
  }

  /**
   * Opens the page as a modal dialog box (modal window)
   *
   * If this is set, openInNewWindow should not be specified, but this is not
   * validated
   */
  public void openAsModal() {
    Element link = (Element) getWidgetRootNode();
    link.setAttribute("modal",
      "true");
    // "undefined" fills these until sizes are given. openAsModal(Integer, Integer) calls this
    // first so its real sizes overwrite the placeholders.
    link.setAttribute("modalHeight",
      "undefined");
    link.setAttribute("modalWidth",
      "undefined");
  }

  /**
   * Opens the page as a modal dialog box (modal window)
   * 
   * Sets the height of the modal dialogue box.
   * 
   * Sets the width of the modal dialogue box.
   * 
   * If this is set, openInNewWindow should not be specified, but this is not
   * validated
   */
  public void openAsModal(Integer height, Integer width) {
    openAsModal();
    // Sizes are written with toString, so height and width must not be null.
    setModalHeight(height);
    setModalWidth(width);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getSchemaFileName() {
    return "link.xsd"; //$NON-NLS-1$
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getSchemaFolder() {
    return SchemaFilesConst.kINF_RENDERERS_SCHEMA_FOLDER; //$NON-NLS-1$
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isSchemaValidationSwitchedOn() {
    // Turns off schema validation for every LinkBuilder built from this class.
    return false;
  }
  /**
   * Hides the menu bar in the pop up window
   */
  public void hideMenuBar() {
    Element link = (Element) getWidgetRootNode();
    link.setAttribute("hideMenuBar",
      "true");
  }
  
  /**
   * Hides the tool bar in the pop up window
   */
  public void hideToolBar() {
    Element link = (Element) getWidgetRootNode();
    link.setAttribute("hideToolBar",
      "true");
  }
}
