package norvora.cefwidgets.sl.entity.struct;

import norvora.util.type.struct.Struct;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of PageConfig records.
 */
public final class PageConfigDtlsList
  extends Struct<PageConfigDtlsList> {

  /**
   * The records, in the order they were read.
   */
  public final List<PageConfigDtls> dtls = new ArrayList<>();

  private static final long serialVersionUID = 1L;
}
