package norvora.cefwidgets.commons;

/**
 * Names of domains to use with generated XML for various options.
 *
 *
 */
public class DomainConfigNames {
	
  /**
   * <p>
   * The domain for displaying localized messages.
   * </p>
   */
    static public String LOCALIZED_MESSAGE = "LOCALIZED_MESSAGE";

}
