package norvora.cefwidgets.example;

import norvora.cefwidgets.docbuilder.impl.ListBuilder;
import norvora.cefwidgets.docbuilder.impl.PodBuilder;
import norvora.cefwidgets.pods.pod.filter.impl.PodFilter;
import norvora.cefwidgets.pods.pod.impl.PodLoader;
import norvora.cefwidgets.utilities.impl.RendererConfig;

import java.util.Map;
import java.util.TreeMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The example's pod loader, as an application writes one: its pod lists what the loader was
 * given, so that each saved setting shows on the next load. The nested classes bind it to the
 * example's pod IDs.
 */
public abstract class ExamplePodLoader extends PodLoader {

  /** The ID of the list setting whose size the pod shows. */
  public static final String kListID = "main";

  /** The pod's ID. */
  private final String podID;

  /**
   * @param podID
   *          the pod's ID
   */
  protected ExamplePodLoader(final String podID) {
    this.podID = podID;
  }

  @Override
  public Node createPod(final Document podDocument, final Map<String, Object> state) {
    final PodBuilder pod = PodBuilder.newPod(podDocument, podID);
    pod.setTitle(podID);
    pod.addHomePageLink("More", podID + "_home.do");

    final ListBuilder list = ListBuilder.createList(2, podDocument);
    list.addRows(3);
    list.addEntry(1, 1, "contexts");
    list.addEntry(2, 1, new TreeMap<>(state).toString());

    final StringBuilder filters = new StringBuilder();
    final NodeList settings = getPodFilters(podID, podDocument);
    for (int i = 0; i < settings.getLength(); i++) {
      filters.append(((Element) settings.item(i)).getAttribute("id")).append('=')
        .append(PodFilter.convertSelectionsNodeToArrayList(settings.item(i))).append(' ');
    }
    list.addEntry(1, 2, "filters");
    list.addEntry(2, 2, filters.toString().trim());
    list.addEntry(1, 3, "list size");
    list.addEntry(2, 3, String.valueOf(getPodListSizeById(podID, kListID, podDocument)));

    pod.addContent(list, new RendererConfig(RendererConfig.RendererConfigType.STYLE, "list"));
    return pod.getWidgetRootNode();
  }

  /** The cases pod. */
  public static final class Cases extends ExamplePodLoader {
    /** Binds the loader to the pod. */
    public Cases() {
      super("cases");
    }
  }

  /** The tasks pod. */
  public static final class Tasks extends ExamplePodLoader {
    /** Binds the loader to the pod. */
    public Tasks() {
      super("tasks");
    }
  }

  /** The notes pod. */
  public static final class Notes extends ExamplePodLoader {
    /** Binds the loader to the pod. */
    public Notes() {
      super("notes");
    }
  }

  /** The participant pod, which needs the concern role context. */
  public static final class Participant extends ExamplePodLoader {
    /** Binds the loader to the pod. */
    public Participant() {
      super("participant");
    }

    @Override
    public boolean hasContext(final Map<String, Object> state) {
      return state.get(ExampleHost.kConcernRoleContext) != null;
    }
  }
}
