package norvora.cefwidgets.facade.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Facade used by the Container Customisation Wizard
 *
 */
@AccessLevel ( {
  // This class adds no members; the operations are implemented by the impl subclass.
  AccessLevelType.EXTERNAL
} )
public abstract class PodContainer1 implements
  norvora.cefwidgets.facade.intf.PodContainer1 {

}
