package norvora.cefwidgets.commons;

/**
 * Names of style config options.
 *
 */
  public class StyleConfigNames {

  
}
