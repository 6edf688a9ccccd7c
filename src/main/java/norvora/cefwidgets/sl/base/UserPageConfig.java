package norvora.cefwidgets.sl.base;

/**
 * Abstract base class implementing the user page config interface.
 */
public abstract class UserPageConfig implements
norvora.cefwidgets.sl.intf.UserPageConfig {
}
