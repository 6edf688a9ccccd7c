package norvora.cefwidgets.utilities.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Configuration of a renderer, identified by its type and name.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public class RendererConfig {

  /**
   * Both fields are set only through private setters in the constructor, so a RendererConfig does
   * not change once built.
   */
  private RendererConfigType type;
  private String name;

  /**
   * Enumeration for Renderer config data sources
   *
   */
  public enum RendererConfigType {
    /**
     * getType turns these values into the strings WidgetConst.kDomain and WidgetConst.kStyle.
     */
    DOMAIN, STYLE
  }

  /**
   * @param type
   * @param name
   */
  public RendererConfig(final RendererConfigType type, final String name) {
    super();
    setType(type);
    setName(name);
  }

  /**
   * @param type the type to set
   */
  private void setType(final RendererConfigType type) {

    this.type = type;
  }

  /**
   * @return the type
   */
  public final String getType() {

    // Any type other than DOMAIN, including null, is reported as kStyle.
    return (this.type == RendererConfigType.DOMAIN) ? WidgetConst.kDomain
      : WidgetConst.kStyle;
  }

  /**
   * @param name the name to set
   */
  private void setName(final String name) {

    this.name = name;
  }

  /**
   * @return the name
   */
  public final String getName() {

    return name;
  }

}
