package norvora.cefwidgets.docbuilder.impl;

/**
 * Allow user to build a links panel.
 *
 */

public final class LinksPanelBuilder {
  
  //Member variables
  private final int numColLinks;
  /**
   * Stays null until the first entry is added. The first column gets style "left-col" and every
   * later column gets "inner-col".
   */
  private ContentPanelBuilder currentColumn;
  private final ContentPanelBuilder linksPanel;
  
  /**
   * Counts entries in the current column and is reset to 0 when a new column starts. With
   * numColLinks 3, seven entries fill columns of 3, 3 and 1.
   */
  private int currentItem = 0; 

  // constructor
  private LinksPanelBuilder(int numColumnLinks,final String cssStyle) {

    // If this is zero or less, the first column stays empty and every entry gets its own
    // "inner-col" column. The check on currentItem already passes before the first entry is added.
    numColLinks = numColumnLinks;

    String linksPanelStyle;
    
    // A null style gives just "tab-links". Any other value is appended after a space, so "x" gives
    // "tab-links x".
    if (cssStyle != null) {
 
      linksPanelStyle = "tab-links " + cssStyle;
    } else {
      
      linksPanelStyle = "tab-links";
    }
    // create the links panel
    linksPanel = ContentPanelBuilder.createPanel(linksPanelStyle);
    linksPanel.addRoundedCorners();
    
  }// end of constructor


  /**
   * Create links panel
   *
   * @param numColumnLinks number of links in group
   * @return LinksPanelBuilder
   */

  public static LinksPanelBuilder createLinksPanel(final int numColumnLinks) {
    // create the top level element.
    final LinksPanelBuilder linkPanel =
      new LinksPanelBuilder(numColumnLinks, null);
    //return the object
    return linkPanel;
  }// createLinksPanel


  /**
   * Create links panel
   *
   * @param numColumnLinks number of links in group
   * @param cssStyle Specified style for a "tab-links" div.
   * @return LinksPanelBuilder
   */

  public static LinksPanelBuilder createLinksPanel(final int numColumnLinks,
    final String cssStyle) {
    // create the top level element.
    final LinksPanelBuilder linkPanel =
      new LinksPanelBuilder(numColumnLinks, cssStyle);
    //return the object
    return linkPanel;
  }// createLinksPanel


  /**
   * Add a link entry to the links panel.
   *
   * @param imageBuilder the image shown with the link
   * @param linkBuilder the link
   *
   */
  public void addLinkEntry(final ImageBuilder imageBuilder,
      final LinkBuilder linkBuilder) {
    
    // An empty cssClass leaves the link class as "link " with a trailing space.
    addLinkEntry(imageBuilder,linkBuilder,"");
    
  }
  /**
   * Add a link entry to the links panel.
   *
   * @param imageBuilder the image shown with the link
   * @param linkBuilder the link
   * @param cssClass additional style for link entry
   *
   */
  public void addLinkEntry(final ImageBuilder imageBuilder,
    final LinkBuilder linkBuilder, final String cssClass) {

    // create the left column if it doesn't already exist
    if (currentColumn == null) {

      // create the column
      currentColumn = ContentPanelBuilder.createPanel("left-col");
      // add it to the links panel
      linksPanel.addWidgetItem(currentColumn, "style", "content-panel", "");
    }

   
    // create a new column if needed
    if (currentItem >= numColLinks) {

      // reset count
      currentItem = 0;
      
      // create a new column
      currentColumn = ContentPanelBuilder.createPanel("inner-col");
      // add the column to links panel
      linksPanel.addWidgetItem(currentColumn, "style", "content-panel", "");
      
    }
    // set up link structure
    final ContentPanelBuilder linkWrapper =
      ContentPanelBuilder.createPanel("link-wrapper");

    // The image comes first in the wrapper, then the link, then the filler.
    linkWrapper.addWidgetItem(imageBuilder, "style", "image", "icon");

    // The entry class always starts with "link", and the caller's class is added after a space.
    linkWrapper.addWidgetItem(linkBuilder, "style", "link",
      "link" + " " + cssClass);

    linkWrapper.addStringItem("", "filler-div");

    currentColumn.addWidgetItem(linkWrapper, "style", "content-panel");
    // The count goes up only after the entry is placed, so the next call's check sees how full the
    // current column is.
    currentItem++;

  }// addLinkEntry

  /**
   * Add a link entry to the links panel.
   *
   * @param imageBuilder the image shown with the link
   * @param linkText the link text
   *
   */

  public void addLinkEntry(final ImageBuilder imageBuilder,
    final String linkText) {
    
    // Delegates with an empty extra class, as the LinkBuilder overload does.
    addLinkEntry(imageBuilder,linkText,"");
  }
  
  /**
   * Add a link entry to the links panel.
   *
   * @param imageBuilder the image shown with the link
   * @param linkText the link text
   * @param cssClass additional style for link entry
   *
   */
  public void addLinkEntry(final ImageBuilder imageBuilder,
    final String linkText, final String cssClass) {

    // create the left column if it doesn't already exist
    if (currentColumn == null) {

      // create the column
      currentColumn = ContentPanelBuilder.createPanel("left-col");
      // add it to the links panel
      linksPanel.addWidgetItem(currentColumn, "style", "content-panel", "");
    }

    // create a new column if needed
    if (currentItem >= numColLinks) {

      // reset count
      currentItem = 0;
      // create a new column
      currentColumn = ContentPanelBuilder.createPanel("inner-col");
      // add the column to links panel
      linksPanel.addWidgetItem(currentColumn, "style", "content-panel", "");
    }
    // set up link structure
    final ContentPanelBuilder linkWrapper =
      ContentPanelBuilder.createPanel("nolink-wrapper");

    linkWrapper.addWidgetItem(imageBuilder, "style", "image", "icon");

    // Unlike the LinkBuilder overload, the text is added as a localisable string, and the wrapper
    // is styled "nolink-wrapper".
    linkWrapper.addlocalisableStringItem(linkText, "link" + " " + cssClass);

    linkWrapper.addStringItem("", "filler-div");

    currentColumn.addWidgetItem(linkWrapper, "style", "content-panel");
    currentItem++;

  }// addLinkEntry


  /**
   * Add a content panel to the links panel
   *
   * @param contentPanelBuilder to be added
   *
   */

  public void addContentPanel(final ContentPanelBuilder contentPanelBuilder) {
    // add the new content panel to links panel
    linksPanel.addWidgetItem(contentPanelBuilder, "style", "content-panel", "");
    
  }// addContentPanel
  
  /**
   * Add a content panel to the links panel
   *
   * @param contentPanelBuilder to be added
   * @param cssStyle style specific to this usage
   *
   */
  
  public void addContentPanel(final ContentPanelBuilder contentPanelBuilder, final String cssStyle) {
    // add the new content panel to links panel
   
    linksPanel.addWidgetItem(contentPanelBuilder, "style", "content-panel",cssStyle);
   
  }// addContentPanel
  
  /**
   * Add a tooltip panel to the links panel
   *
   * @param toolTip tooltip 
   *
   */

  public void addTooltipItem(final TooltipBuilder toolTip) {
    
    // The tooltip goes on the outer panel, not inside any column.
    linksPanel.addTooltipItem(toolTip);
  }
  
/**
 * Get the completed links panel
 * 
 * @return the links panel
 */
  public ContentPanelBuilder getLinksPanel() {

    // Returns the live panel, so entries added after this call still show up in it.
    return linksPanel;
  }



  
}
