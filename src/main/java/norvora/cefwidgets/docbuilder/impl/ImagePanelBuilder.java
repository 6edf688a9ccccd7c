package norvora.cefwidgets.docbuilder.impl;

import norvora.message.IMAGEPANELBUILDER;
import norvora.util.exception.LocalisableString;

/**
 * Used to build ContentPanelBuilders that contain images
 *
 */
public final class ImagePanelBuilder {

  /**
   * Added straight to imagePanel when addSpecialCautionImage runs, so this class lines the image
   * up in a corner instead of placing it in the order setupPanel builds.
   */
  private static final String CSSCLASS_LEFT_CORNER_IMAGE = "left-corner-image"; //$NON-NLS-1$
  /**
   * The SPECIAL_CAUTION_*_PROP_KEY values are keys looked up in this resource bundle, not image
   * file names or literal text.
   */
  private static final String SPECIAL_CAUTION_PROPERTIES_FILE = "norvora.widget.render.infrastructure.i18n.SpecialCaution"; //$NON-NLS-1$
  private static final String SPECIAL_CAUTION_ICON_ALTTEXT_PROP_KEY = "specialcaution.alttext"; //$NON-NLS-1$
  private static final String SPECIAL_CAUTION_ICON_TITLETEXT_PROP_KEY = "specialcaution.alttext"; //$NON-NLS-1$
  private static final String SPECIAL_CAUTION_ICON_PROP_KEY = "specialcaution.image.icon"; //$NON-NLS-1$
  private static final String SPECIAL_CAUTION_HOVER_ICON_PROP_KEY = "specialcaution.image.hover.icon"; //$NON-NLS-1$

  // The panels that make up the image panel
  private final ContentPanelBuilder imagePanel;

  private ContentPanelBuilder nameContentPanelBuilder;

  private ContentPanelBuilder imageTextFirstLine;
  private ContentPanelBuilder imageTextSecondLine;
  private ContentPanelBuilder imageTextDivider;
  private ContentPanelBuilder imageContent;
  private ContentPanelBuilder imageIconsPanel;
  private LinkBuilder ccvLinkBuilder;

  /**
   * Creates an image panel.
   *
   * @param cssStyle
   *          The CSS class associated with the panel.
   *
   */
  private ImagePanelBuilder(String cssStyle) {
    String style;

    // A null cssStyle gives the base class alone. For example, "wide" gives "image-panel-content
    // wide".
    if (cssStyle != null) {
      style = "image-panel-content" + " " + cssStyle; //$NON-NLS-1$ //$NON-NLS-2$
    } else {
      style = "image-panel-content"; //$NON-NLS-1$
    }
    imagePanel = ContentPanelBuilder.createPanel(style);
    imagePanel.addRoundedCorners();
  }

  /**
   * Creates an image panel.
   *
   * @return Instance of an Image Panel Builder.
   */
  public static ImagePanelBuilder createPanel() {
    ImagePanelBuilder imagePanelBuilder = new ImagePanelBuilder(null);

    return imagePanelBuilder;

  }

  /**
   * Creates an image panel.
   *
   * @param cssStyle
   *          The CSS class associated with the panel.
   *
   * @return Instance of an Image Panel Builder.
   */
  public static ImagePanelBuilder createPanel(String cssStyle) {
    ImagePanelBuilder personImagePanelBuilder = new ImagePanelBuilder(cssStyle);

    return personImagePanelBuilder;

  }

  /**
   * Add an image for a special caution. The correct image and associated text
   * will be displayed in place of the image supplied.
   *
   * @return the identifier for the image.
   *
   */
  public String addSpecialCautionImage() {
    ImageBuilder specialCautionImageBuilder = ImageBuilder.createImage(
      SPECIAL_CAUTION_ICON_PROP_KEY, SPECIAL_CAUTION_ICON_ALTTEXT_PROP_KEY);

    specialCautionImageBuilder.addHoverImage(SPECIAL_CAUTION_HOVER_ICON_PROP_KEY);
    // Tab index 0 plus the button role make the image reachable and operable from the keyboard.
    specialCautionImageBuilder.addTabIndex(0);
    specialCautionImageBuilder.addButtonRole();
    specialCautionImageBuilder.setImageResource(SPECIAL_CAUTION_PROPERTIES_FILE);
    specialCautionImageBuilder.setImageTitle(SPECIAL_CAUTION_ICON_TITLETEXT_PROP_KEY);
    imagePanel.addImageItem(specialCautionImageBuilder,
      CSSCLASS_LEFT_CORNER_IMAGE);

    return specialCautionImageBuilder.getImageIdentifier();

  }

  /**
   * Adds a link to the CCV
   * 
   * @param concernRoleID
   *          The concernRoleID of the client about which details are to
   *          be displayed
   */
  public void addCCVLink(long concernRoleID) {
    setUpCCVLink(concernRoleID);
    // Adds the link now, so it comes before the child panels that setupPanel adds later.
    imagePanel.addLinkItem(ccvLinkBuilder, "right-corner-image");
  }

  /**
   * Sets up a link to the CCV
   * @param concernRoleID
   *          The concernRoleID of the client about which details are to
   *          be displayed
   */
  public void setUpCCVLink(long concernRoleID){

    ccvLinkBuilder = LinkBuilder.createCCVLink("", concernRoleID);
    LocalisableString altText = new LocalisableString(IMAGEPANELBUILDER.INF_CCV_VIEWER);
    // Two images share one alt text. The "defaultIcon" and "hoverIcon" classes let CSS show one or
    // the other.
    ccvLinkBuilder.addImageWithAltTextMessageAndCssClass("IconCCV",
    altText.toClientFormattedText(),"defaultIcon");
    ccvLinkBuilder.addImageWithAltTextMessageAndCssClass("IconCCVHover",
    altText.toClientFormattedText(),"hoverIcon");

    // The bundle used to resolve the image keys "IconCCV" and "IconCCVHover".
    ccvLinkBuilder.setTextResource(
    "norvora.widget.render.infrastructure.i18n.Image");    
    
  }

  /**
   * Adds the name as display only text.
   *
   * @param nameOne
   *          The first name
   * @param nameTwo
   *          Optional second name
   */
  public void addName(String nameOne, String nameTwo) {
    // Both CSS styles are null. nameTwo goes to the third parameter of the four-argument overload.
    addName(nameOne, null, nameTwo, null);
  }

  /**
   * Adds the name as display only text.
   *
   * @param nameOne
   *          The first name
   * @param nameOneCssStyle
   *          Optional CSS style for first name.
   * @param nameTwo
   *          Optional second name
   * @param nameTwoCssStyle
   *          Optional CSS style for second name.
   */
  public void addName(String nameOne, String nameOneCssStyle, String nameTwo,
    String nameTwoCssStyle) {
    // 0L means no concern role, so the name is shown as plain text with no link.
    addName(nameOne, nameTwo, nameOneCssStyle, 0L);

  }

  /**
   * Adds the name as a link.
   *
   * @param nameOne
   *          The first name.
   * @param nameTwo
   *          Optional second name.
   * @param concernRoleID
   *          The concern role ID.
   */
  public void addNameAsLink(String nameOne, String nameTwo, long concernRoleID) {
    addNameAsLink(nameOne, null, nameTwo, null, concernRoleID);
  }

  /**
   * Adds the name as a link.
   *
   * @param nameOne
   *          The first name.
   * @param nameOneCssStyle
   *          Optional CSS style for first name.
   * @param nameTwo
   *          Optional second name.
   * @param nameTwoCssStyle
   *          Optional CSS style for second name.
   * @param concernRoleID
   *          The concern role ID.
   *
   */
  public void addNameAsLink(String nameOne, String nameOneCssStyle,
    String nameTwo, String nameTwoCssStyle, long concernRoleID) {

    addName(nameOne, nameTwo, nameOneCssStyle, concernRoleID);
  }

  /**
   * Add a name to the Image Panel, as display only text or as a link.
   *
   * @param nameOne
   *          The first name.
   * @param nameTwo
   *          Optional second name.
   * @param cssStyle
   *          Optional CSS style for first name.
   * @param concernRoleID
   *          Optional, if provided name displayed is displayed as a link to the
   *          concern role's details page.
   *
   */
  private void addName(String nameOne, String nameTwo, String cssStyle,
    long concernRoleID) {

    // Create the full name by concatenating the two names.
    String fullName = nameOne;

    // A null or empty nameTwo leaves the full name as nameOne alone. Otherwise they are joined
    // with one space: "A" and "B" give "A B".
    if (nameTwo != null && nameTwo.length() > 0) {
      fullName += " " + nameTwo; //$NON-NLS-1$
    }

    String style;

    // Each call replaces nameContentPanelBuilder, so only the last name added is shown.
    if (cssStyle != null) {
      style = "name-one-title" + " " + cssStyle; //$NON-NLS-1$ //$NON-NLS-2$
    } else {
      style = "name-one-title"; //$NON-NLS-1$
    }

    // Create a new content panel to hold the name
    nameContentPanelBuilder = ContentPanelBuilder.createPanel("name-background"); //$NON-NLS-1$

    // Create a link builder item if the concern role id is supplied
    if (concernRoleID != 0) {
      // Only a non-zero concernRoleID reaches this branch, so a role with ID 0 can never be shown
      // as a link.
      LinkBuilder linkBuilder = LinkBuilder.createLink(fullName,
        "Participant_resolvePage.do");
      linkBuilder.addParameter("concernRoleID", String.valueOf(concernRoleID));
      nameContentPanelBuilder.addWidgetItem(linkBuilder, "style", "link", style);
    } else {
      // Display only, no link
      nameContentPanelBuilder.addStringItem(fullName, style);
    }

  }

  /**
   * Add a Age to the image panel.
   *
   * @param text
   *          The value of the age.
   */
  public void addAge(String text) {
    addAge(text, null);
  }

  /**
   * Add a Age to the image panel.
   *
   * @param text
   *          The value of the age.
   * @param cssStyle
   *          Optional CSS style for the age.
   */
  public void addAge(String text, String cssStyle) {
    String style;

    // addAge, addRelationshipText and addRelationshipCodetableValue share imageTextFirstLine.
    // Whichever of them runs first creates the first line, and every later call takes the else
    // branch.
    if (this.imageTextFirstLine == null) {

      this.imageTextFirstLine = ContentPanelBuilder.createPanel(null);

      if (cssStyle != null) {
        style = "image-first-line" + " " + cssStyle; //$NON-NLS-1$ //$NON-NLS-2$
      } else {
        style = "image-first-line"; //$NON-NLS-1$
      }

      this.imageTextFirstLine.addlocalisableStringItem(text, style);
    } else {

      this.imageTextSecondLine = ContentPanelBuilder.createPanel(null);

      if (cssStyle != null) {
        style = "image-second-line" + " " + cssStyle; //$NON-NLS-1$ //$NON-NLS-2$
      } else {
        style = "image-second-line"; //$NON-NLS-1$
      }

      this.imageTextSecondLine.addlocalisableStringItem(text, style);
    }
  }

  /**
   * Adds a string to an image panels relationship section.
   *
   * @param text
   *          The content of the relationship text.
   */
  public void addRelationshipText(String text) {
    addRelationshipText(text, null);
  }

  /**
   * Adds a string to an image panels relationship section, with CSS style.
   *
   * @param text
   *          The content of the relationship text.
   * @param cssStyle
   *          Optional CSS style for panel.
   */
  public void addRelationshipText(String text, String cssStyle) {

    String style;
    if (this.imageTextFirstLine == null) {

      this.imageTextFirstLine = ContentPanelBuilder.createPanel(null);

      if (cssStyle != null) {
        style = "image-first-line" + " " + cssStyle; //$NON-NLS-1$ //$NON-NLS-2$
      } else {
        style = "image-first-line"; //$NON-NLS-1$
      }

      this.imageTextFirstLine.addlocalisableStringItem(text, style);
    } else {

      this.imageTextSecondLine = ContentPanelBuilder.createPanel(null);

      if (cssStyle != null) {
        style = "image-second-line" + " " + cssStyle; //$NON-NLS-1$ //$NON-NLS-2$
      } else {
        style = "image-second-line"; //$NON-NLS-1$
      }

      this.imageTextSecondLine.addlocalisableStringItem(text, style);
    }
  }

  /**
   * Add a codetable value within the images relationship details section.
   *
   * @param codeTableValue
   *          The codetable value.
   * @param domain
   *          The domain to which the code table value belongs.
   */
  public void addRelationshipCodetableValue(String codeTableValue,
    String domain) {
    addRelationshipCodetableValue(codeTableValue, domain, null);
  }

  /**
   * Add a codetable value within the images relationship details section with
   * CSS style.
   *
   * @param codeTableValue
   *          The codetable value.
   * @param domain
   *          The domain associated with the codetable item.
   * @param cssStyle
   *          Optional CSS style for the item.
   */
  public void addRelationshipCodetableValue(String codeTableValue,
    String domain, String cssStyle) {

    String style;

    if (this.imageTextFirstLine == null) {

      this.imageTextFirstLine = ContentPanelBuilder.createPanel(null);

      if (cssStyle != null) {
        style = "image-first-line" + " " + cssStyle; //$NON-NLS-1$ //$NON-NLS-2$
      } else {
        style = "image-first-line"; //$NON-NLS-1$
      }

      // The value is added as a code plus its code table domain, not as display text.
      this.imageTextFirstLine.addCodetableItem(codeTableValue, domain, style);
    } else {

      // A new second-line panel is created on every call, so only the most recent second-line
      // value is kept.
      this.imageTextSecondLine = ContentPanelBuilder.createPanel(null);

      if (cssStyle != null) {
        style = "image-second-line" + " " + cssStyle; //$NON-NLS-1$ //$NON-NLS-2$
      } else {
        style = "image-second-line"; //$NON-NLS-1$
      }

      this.imageTextSecondLine.addCodetableItem(codeTableValue, domain, style);
    }
  }

  /**
   * Add Divider to the image panel.
   *
   * @param cssStyle
   *          Optional CSS style for divider.
   */
  public void addDivider(String cssStyle) {
    String style;
    // Replaces any earlier divider panel. setupPanel places it between the first and second lines.
    this.imageTextDivider = ContentPanelBuilder.createPanel(null);

    if (cssStyle != null) {
      style = "participant-details-divider" + " " + cssStyle; //$NON-NLS-1$ //$NON-NLS-2$
    } else {
      style = "participant-details-divider"; //$NON-NLS-1$
    }

    this.imageTextDivider.addStringItem(" ", style); //$NON-NLS-1$

  }

  /**
   * Add a image of a participant
   *
   * @param image
   *          The image url.
   * @param altText
   *          Image ALT text, this text must not be localised.
   * @param imageResource
   *          Resource key for the i18n image properties file, used by WebUI to
   *          localise the image title attribute.
   *
   * @return the identifier for the image
   *
   */
  public String addParticipantImage(String image, String altText,
    String imageResource) {

    // imageContent is replaced on each call, so only the last participant image added is shown.
    // The same holds for the hidden and button variants.
    this.imageContent = ContentPanelBuilder.createPanel(null);
    ImageBuilder imageBuilder = ImageBuilder.createImage(image);

    imageBuilder.setImageAltText(altText);
    imageBuilder.addTabIndex(0);
    // The resource is optional. With null, no bundle is set for the image title.
    if (imageResource != null) {
      imageBuilder.setImageResource(imageResource);
    }

    this.imageContent.addImageItem(imageBuilder, "participant-image"); //$NON-NLS-1$

    return imageBuilder.getImageIdentifier();
  }

  /**
   * Add a image of a participant, this image will not be read by screen
   * readers, and is not selectable.
   *
   * @param image
   *          The image url.
   * @param imageResource
   *          Resource key for the i18n image properties file, used by WebUI to
   *          localise the image title attribute.
   *
   * @return the identifier for the image
   */
  public String addParticipantImageHidden(String image, String imageResource) {

    this.imageContent = ContentPanelBuilder.createPanel(null);
    ImageBuilder imageBuilder = ImageBuilder.createImage(image);

    // A tab index of -1 keeps the image out of keyboard tab order. No alt text is set on this
    // image.
    imageBuilder.addTabIndex(-1);
    if (imageResource != null) {
      imageBuilder.setImageResource(imageResource);
    }

    this.imageContent.addImageItem(imageBuilder, "participant-image"); //$NON-NLS-1$

    return imageBuilder.getImageIdentifier();
  }

  /**
   * Add a image of a participant that acts as a button.
   *
   * @param image
   *          The image url.
   * @param altText
   *          Image ALT text, note this field is not localised.
   * @param imageResource
   *          Resource key for the i18n image properties file, used by WebUI to
   *          localise the image title attribute.
   *
   * @return the identifier for the image
   */
  public String addParticipantImageButton(String image, String altText,
    String imageResource) {
    this.imageContent = ContentPanelBuilder.createPanel(null);
    ImageBuilder imageBuilder = ImageBuilder.createImage(image);

    imageBuilder.setImageAltText(altText);
    imageBuilder.addTabIndex(0);
    // The button role is the only difference from addParticipantImage.
    imageBuilder.addButtonRole();
    if (imageResource != null) {
      imageBuilder.setImageResource(imageResource);
    }

    this.imageContent.addImageItem(imageBuilder, "participant-image"); //$NON-NLS-1$

    return imageBuilder.getImageIdentifier();
  }

  /**
   * add an icon to the image panel.
   *
   * @param image
   *          The name of the image file.
   * @param altText
   *          Image ALT text, this text must not be localised.
   * @param imageResource
   *          Resource key for the i18n image properties file, used by WebUI to
   *          localise the image title attribute.
   *
   */
  public String addIcon(String image, String altText, String imageResource) {

    // The icons panel is created on first use and shared with addIconButton, so icons from both
    // methods build up in call order.
    if (this.imageIconsPanel == null) {
      this.imageIconsPanel = ContentPanelBuilder.createPanel("image-links"); //$NON-NLS-1$
    }

    ImageBuilder imageBuilder = ImageBuilder.createImage(image);

    imageBuilder.setImageAltText(altText);
    imageBuilder.setImageResource(imageResource);
    imageBuilder.addTabIndex(0);
    this.imageIconsPanel.addWidgetItem(imageBuilder, "style",
      "image", "icon"); //$NON-NLS-1$
    return imageBuilder.getImageIdentifier();
  }

  /**
   * Add an icon to the image panel, with the provided CSS class
   *
   * @param image
   *          The name of the image file.
   * @param altText
   *          Image ALT text, this text must not be localised.
   * @param imageResource
   *          Resource key for the i18n image properties file, used by WebUI to
   *          localise the image title attribute.
   * @param cssStyle
   *          The CSS class name to use for the image
   */
  public String addIconWithCSS(String image, String altText,
    String imageResource, String cssStyle) {

    // Added straight to imagePanel when called, not to the icons panel, so it comes before the
    // setupPanel children.
    ImageBuilder imageBuilder = ImageBuilder.createImage(image);

    imageBuilder.setImageAltText(altText);
    imageBuilder.setImageResource(imageResource);
    imageBuilder.addTabIndex(0);
    this.imagePanel.addWidgetItem(imageBuilder, "style",
      "image", cssStyle);
    return imageBuilder.getImageIdentifier();
  }

  /**
   * Add an icon image having hover image functionality.
   *
   * @param image
   *          The name of the image file.
   * @param hoverImage
   *          The hover image name.
   * @param altText
   *          Image ALT text, this text must not be localised.
   * @param imageResource
   *          Resource key for the i18n image properties file, used by WebUI to
   *          localise the image title attribute.
   *
   * @return the identifier for the image
   */
  public String addIconButton(String image, String hoverImage, String altText,
    String imageResource) {

    if (this.imageIconsPanel == null) {
      this.imageIconsPanel = ContentPanelBuilder.createPanel("image-links"); //$NON-NLS-1$
    }

    ImageBuilder imageBuilder = ImageBuilder.createImage(image);

    imageBuilder.setImageAltText(altText);
    imageBuilder.setImageResource(imageResource);
    imageBuilder.addTabIndex(0);
    imageBuilder.addButtonRole();
    // A null hoverImage, as passed by the three-argument overload, adds no hover image.
    if (hoverImage != null) {
      imageBuilder.addHoverImage(hoverImage);
    }
    this.imageIconsPanel.addWidgetItem(imageBuilder, "style",
      "image", "icon"); //$NON-NLS-1$
    return imageBuilder.getImageIdentifier();
  }

  /**
   * add an icon image having no hover image functionality.
   *
   * @param image
   *          The name of the image file.
   * @param altText
   *          Image ALT text, this text must not be localised.
   * @param imageResource
   *          Resource key for the i18n image properties file, used by WebUI to
   *          localise the image title attribute.
   *
   * @return the identifier for the image.
   */
  public String addIconButton(String image, String altText,
    String imageResource) {

    return addIconButton(image, null, altText, imageResource);
  }

  /**
   * add an icon image with the provided CSS class.
   *
   * @param image
   *          The name of the image file.
   * @param altText
   *          Image ALT text, this text must not be localised.
   * @param imageResource
   *          Resource key for the i18n image properties file, used by WebUI to
   *          localise the image title attribute.
   * @param cssStyle
   *          The CSS class name of the image
   *
   * @return the identifier for the image.
   */
  public String addIconButtonWithCSS(String image, String altText,
    String imageResource, String cssStyle) {
    ImageBuilder imageBuilder = ImageBuilder.createImage(image);

    imageBuilder.setImageAltText(altText);
    imageBuilder.setImageResource(imageResource);
    imageBuilder.addTabIndex(0);
    imageBuilder.addButtonRole();
    this.imagePanel.addWidgetItem(imageBuilder, "style",
      "image", cssStyle);

    return imageBuilder.getImageIdentifier();
  }

  /**
   * Adds a Widget type item to this widget image panel.
   *
   * @param widget
   *          The widget to add.
   * @param domainStyleType
   *          The element name of the widget.
   * @param domainStyleName
   *          They name of the widget.
   * @param cssStyle
   *          Optional CSS style for widget.
   */
  public void addWidgetItem(WidgetDocumentBuilder widget,
    String domainStyleType, String domainStyleName, String cssStyle) {
    // Added when called, so it comes before everything setupPanel adds.
    this.imagePanel.addWidgetItem(widget, domainStyleType, domainStyleName,
      cssStyle);
  }

  /**
   * Adds a tooltip item to this widget.
   *
   * @param toolTip
   *          The tooltip to add.
   */
  public void addTooltipItem(TooltipBuilder toolTip) {
    this.imagePanel.addTooltipItem(toolTip);
  }

  /**
   * Returns the document builder that represents the image panel.
   *
   * @return The image panel.
   */
  public ContentPanelBuilder getImagePanel() {
    setupPanel(false);
    return imagePanel;
  }

  /**
   * Returns the document builder that represents the image panel, with the
   * correct implementation for a person.
   *
   * @return The image panel.
   */
  public ContentPanelBuilder getImagePanelForPerson() {
    setupPanel(true);
    return imagePanel;
  }

  /**
   * Sets up the panel.
   *
   * @param isPerson
   *          True if this image panel is to display person information.
   *
   */
  private void setupPanel(boolean isPerson) {

    // Render order comes from add order: items added straight to imagePanel come first, then name,
    // CCV link (person only), participant image, icons, and finally the details panel. Each call
    // adds a new details panel and adds the other child panels again, so call only one of the two
    // getters, and only once per builder.
    if (this.nameContentPanelBuilder != null) {
      this.imagePanel.addWidgetItem(this.nameContentPanelBuilder, "style",
        "content-panel");
    }
    // ccvLinkBuilder is set only by setUpCCVLink or addCCVLink. Use setUpCCVLink before
    // getImagePanelForPerson, because addCCVLink has already added the link to the panel.
    if (isPerson){
      this.imagePanel.addLinkItem(this.ccvLinkBuilder, "right-corner-image");
    }

    boolean nameSupplied = true;
    if (this.imageContent != null) {

      // An image with no name beside it is styled for display only. Clearing nameSupplied stops
      // the "image-no-icons" class below from replacing that class.
      if (this.nameContentPanelBuilder == null) {
        this.imageContent.setCssClass("image-display-only"); //$NON-NLS-1$
        nameSupplied = false;
      }

      this.imagePanel.addWidgetItem(this.imageContent, "style",
        "content-panel");
    }

    // "image-no-icons" is set only when there is a name, an image and no icon panel. Icons added
    // with addIconWithCSS or addIconButtonWithCSS go straight to imagePanel and do not count here.
    if (this.imageIconsPanel != null) {
      this.imagePanel.addWidgetItem(this.imageIconsPanel, "style",
        "content-panel");
    } else if (nameSupplied && this.imageContent != null) {
      this.imageContent.setCssClass("image-no-icons"); //$NON-NLS-1$
    }

    
    // This panel is always added, even when empty. Its rows keep a fixed order: first line,
    // divider, second line.
    ContentPanelBuilder participantDetailsPanel = ContentPanelBuilder.createPanel("participant-details");
    
    if (this.imageTextFirstLine != null) {
      participantDetailsPanel.addWidgetItem(this.imageTextFirstLine, "style", "content-panel");
    }
    if (this.imageTextDivider != null) {
      participantDetailsPanel.addWidgetItem(this.imageTextDivider, "style", "content-panel");
    }
    if (this.imageTextSecondLine != null) {
      participantDetailsPanel.addWidgetItem(this.imageTextSecondLine, "style", "content-panel");
    }
    
    this.imagePanel.addWidgetItem(participantDetailsPanel, "style",
    "content-panel");
  
  }

}
