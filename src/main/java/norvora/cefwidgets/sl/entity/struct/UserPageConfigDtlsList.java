package norvora.cefwidgets.sl.entity.struct;

import norvora.util.type.struct.Struct;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of UserPageConfig records.
 */
public final class UserPageConfigDtlsList
  extends Struct<UserPageConfigDtlsList> {

  /**
   * The records, in the order they were read.
   */
  public final List<UserPageConfigDtls> dtls = new ArrayList<>();

  private static final long serialVersionUID = 1L;
}
