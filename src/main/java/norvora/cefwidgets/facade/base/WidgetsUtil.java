package norvora.cefwidgets.facade.base;

/**
 * Facade used by the Cooked Dashboard
 *
 *
 */
public abstract class WidgetsUtil implements
  norvora.cefwidgets.facade.intf.WidgetsUtil {

}
