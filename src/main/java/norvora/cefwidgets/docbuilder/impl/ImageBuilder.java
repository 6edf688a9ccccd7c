package norvora.cefwidgets.docbuilder.impl;

import norvora.cefwidgets.utilities.impl.WidgetConst;
import norvora.message.IMAGEBUILDER;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.UnimplementedException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * For creating and managing a ImageBuilder composite widget XMLNode document.
 */
public class ImageBuilder extends WidgetDocumentBuilder {

  private ImageBuilder(String image, String altText, Document doc) {

    super(doc, "image");

    // The schema is set before the image check, so a rejected image still throws after base
    // construction.
    if (isSchemaValidationSwitchedOn()) {
      setSchema();
    }

    // A null or empty image is rejected. The null or "" value is passed as the message argument.
    if (image == null || image.length() == 0) {
      AppException appException = new AppException(IMAGEBUILDER.ERR_NO_IMAGE_FILE);
      appException.arg(image);

      throw new AppRuntimeException(appException);
    }

    Element imageNode = (Element) getWidgetRootNode();

    imageNode.setAttribute("image", image);

    // A null altText omits the label, while an empty string is still written as an empty label.
    if (altText != null) {
      imageNode.setAttribute("label", altText);
    }

    try {
      // The id is a random int written as a decimal string, possibly negative such as "-42". It is
      // not checked against other ids.
      imageNode.setAttribute("id", String.valueOf(WidgetConst.builderRandomGen.nextInt()));
    } catch (Exception ae) {
      // Any exception from id generation maps to this one error, and the original exception is not
      // attached.
      AppException appException = new AppException(IMAGEBUILDER.ERR_CANNOT_GENERATE_UNIQUE_ID);
      throw new AppRuntimeException(appException);
    }

  }

  /**
   * Create an ImageBuilder instance with an image.
   *
   * @param image the image associated with the button.
   */
  public static ImageBuilder createImage(String image) {

    ImageBuilder imageBuilder = new ImageBuilder(image, null, null);

    return imageBuilder;
  }

  /**
   * Create an image builder and add the image to the document. This allows
   * us to share a common Document instance to build the view within the device.
   *
   * @param image the image associated with the button.
   * @param doc The Document instance use to build the device view.
   */
  public static ImageBuilder createImage(String image, Document doc) {

    ImageBuilder imageBuilder = new ImageBuilder(image, null, doc);

    return imageBuilder;
  }

  /**
   * Create an ImageBuilder instance with an image and an alternate text.
   *
   * @param image the image associated with the button.
   * @param altText the alternate text to be displayed if the image fails to load.
   */
  public static ImageBuilder createImage(String image, String altText) {

    ImageBuilder imageBuilder = new ImageBuilder(image, altText, null);

    return imageBuilder;
  }

  /**
   * Create an ImageBuilder instance with an image and an alternate text. This allows us to share
   * a common Document instance to build the view within the device.
   *
   * @param image the image associated with the button.
   * @param altText the alternate text to be displayed if the image fails to load.
   * @param doc The Document instance use to build the device view.
   */
  public static ImageBuilder createImage(String image, String altText, Document doc) {

    ImageBuilder imageBuilder = new ImageBuilder(image, altText, doc);

    return imageBuilder;
  }

  /**
   * Sets the image resource.
   *
   * @param resourceFile The string of the image resource.
   */
  public void setImageResource(String resourceFile) {
    ((Element) getWidgetRootNode()).setAttribute("resource-file", resourceFile);
  }

  /**
   * Adds text for displaying if the image is not loaded.
   *
   * @param altTextLocalizedMessage Tag of the text element.
   */
  public void setImageAltText(String altTextLocalizedMessage) {
    Document doc = getWidgetDocument();
    Element altTextElement = doc.createElement("altTextLocalizedMessage");
    altTextElement.setAttribute("domain", "LOCALIZED_MESSAGE");
    altTextElement.setTextContent(altTextLocalizedMessage);
    // Each call appends another altTextLocalizedMessage element.
    getWidgetRootNode().appendChild(altTextElement);
  }

  /**
   * Adds a title for the button.
   *
   * @param titleKey Title of the button
   */
  public void setImageTitle(String titleKey) {
    ((Element) getWidgetRootNode()).setAttribute("title", titleKey);
  }

  /** Simple accessor */
  public String getImageIdentifier() {
    // Returns the random id set by the constructor.
    return ((Element) getWidgetRootNode()).getAttribute("id");
  }

  /**
   * Applies a tab index to the image widget.
   *
   * @param tabIndex the tab index to apply.
   */
  public void addTabIndex(Integer tabIndex) {
    Element imageNode = (Element) getWidgetRootNode();
    // A null tabIndex throws NullPointerException on toString.
    imageNode.setAttribute("tabIndex", tabIndex.toString());
  }

  /**
   * Add an image to show when the user hovers over the main image.
   *
   * @param hoverImageResource The resource file name of the hover image.
   */
  public void addHoverImage(String hoverImageResource) {
    Element imageNode = (Element) getWidgetRootNode();
    imageNode.setAttribute("hover-image", hoverImageResource);
  }

  /**
   * Apply an "ARIA" button role the the image generation.
   */
  public void addButtonRole() {
    Element imageNode = (Element) getWidgetRootNode();
    // The clickable attribute is the only marker written for the button role.
    imageNode.setAttribute("clickable", "yes");
  }

  /**
   * @return the schema file name for the building document, e.g. "page.xsd"
   */
  @Override
  public String getSchemaFileName() {
    return "image.xsd";
  }

  /** {@inheritDoc}
   */
  @Override
  public String getSchemaFolder() {
    // This uses the CEF schema folder, while the other builders here use the INF folder.
    return SchemaFilesConst.kCEF_RENDERERS_SCHEMA_FOLDER;
  }

  /**
   * Schema validation is switched on for this builder.
   */
  @Override
  public boolean isSchemaValidationSwitchedOn() {
    return true;
  }

  /**
   * Text resources are not supported for images, so every call throws.
   */
  @Override
  public void setTextResource(String textResourceFile) {
    throw new UnimplementedException();
  }

  /** {@inheritDoc}
   */
  @Override
  public Node createDataElementAsDomain(String domain) {
    // Data elements are not supported for images, so every call throws.
    throw new UnimplementedException();
  }

  /** {@inheritDoc}
   */
  @Override
  public Node createDataElementAsStyle(String domain) {
    throw new UnimplementedException();
  }
}
