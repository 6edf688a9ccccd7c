/*
 * Exercises three ways a pod node is produced: a subclass of AbstractPodLoader that sets its
 * config and then builds the frame, PodLoader's static readers of saved settings together with
 * PodBuilder, and PodFileLoader reading a pod file. The first two read the shared kSettings
 * document. In it, pod tasks holds a filter setting status, a list setting main of size 12 and a
 * saved tab tabs1 of week. A loader's setters must run before createPodFrame, which throws on a
 * loader with nothing set up.
 */
package norvora.cefwidgets.pods.pod;

import static norvora.cefwidgets.TestXml.xpath;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import norvora.cefwidgets.docbuilder.impl.AbstractPodLoader;
import norvora.cefwidgets.docbuilder.impl.ChoiceBuilder;
import norvora.cefwidgets.docbuilder.impl.ListBuilder;
import norvora.cefwidgets.docbuilder.impl.PodBuilder;
import norvora.cefwidgets.docbuilder.impl.WidgetDocumentBuilder;
import norvora.cefwidgets.pods.pod.filter.impl.CTRadioButtonFilter;
import norvora.cefwidgets.pods.pod.impl.PodLoader;
import norvora.cefwidgets.utilities.impl.PodFileLoader;
import norvora.cefwidgets.utilities.impl.RendererConfig;
import norvora.util.administration.fact.CodeTableAdminFactory;
import norvora.util.exception.AppRuntimeException;
import norvora.util.resources.XMLParserCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Pod loaders written on AbstractPodLoader and PodLoader, a pod built with
 * PodBuilder, and a pod loaded from its pod file.
 */
class PodLoadersTest {

  /** The user settings of a page, as the pod container hands them to its loaders. */
  private static final String kSettings = "<pod-container><user-page-config>"
    + "<pod-config id='tasks'>"
    + "<pod-setting id='status' type='filter'><selections><value>OPEN</value></selections>"
    + "</pod-setting>"
    + "<pod-setting id='main' type='list'><list size='12'/></pod-setting>"
    + "<tab-config><tabs1>week</tabs1></tab-config>"
    + "</pod-config></user-page-config></pod-container>";

  /** A loader written on AbstractPodLoader. */
  private static final class TasksLoader extends AbstractPodLoader {
    /**
     * Sets every config value, then builds the frame, then adds a filter and data. The asserted
     * pod shows each setter's value inside config/data.
     */
    @Override
    public Node createPod(final Document document, final Map<String, Object> contexts) {
      setTitle("Tasks", "tasks.do");
      setHomePageLink("All tasks", "AllTasks.do");
      setTextResource("i18n.Tasks");
      setPodConfigDataDomain("POD_CONFIG");
      setPodDataStyle("list");
      setUniquePodID("tasks");
      // The saved status setting is found by id in kSettings and deep-copied, so the original node
      // stays in the settings document whatever the loader does with the copy. It comes out as the
      // first pod-setting.
      setPodSettings((Element) getPodSettingById("status", document).cloneNode(true));
      final Element pod = createPodFrame(document, "tasks");
      // Added after the frame exists, it becomes the second pod-setting, after status.
      addFilter(new CTRadioButtonFilter(document, "kind", "KIND", "LoaderKinds", "A", 1,
        "Kind"));
      // setTabConfig yields the saved tab for tabs1 of pod tasks, week, rather than the default
      // today, and week is expected as the text of data.
      getDataElement().setTextContent(setTabConfig(document, "tasks", "tabs1", "today"));
      return pod;
    }
  }

  @Test
  void abstractPodLoaderBuildsThePodFrame() throws Exception {
    CodeTableAdminFactory.newInstance().addItem("LoaderKinds", "A", "Kind A");
    CodeTableAdminFactory.newInstance().addItem("LoaderKinds", "B", "Kind B");
    final Document document = WidgetDocumentBuilder.parseXMLStringToDocument(kSettings);
    // The contexts map is empty, and this loader never reads it.
    final Node pod = new TasksLoader().createPod(document, Map.of());

    // Nothing in createPod sets POD_XML, so it comes from createPodFrame.
    assertEquals("tasks POD_XML list week", xpath(pod,
      "concat(@id, ' ', @domain, ' ', data/@style, ' ', data)"));
    assertEquals("POD_CONFIG i18n.Tasks Tasks tasks.do AllTasks.do All tasks", xpath(pod,
      "concat(config/data/@domain, ' ', config/data/resource/@file, ' ', "
        + "config/data/title/@text, ' ', config/data/title/@url, ' ', "
        + "config/data/homePage/@url, ' ', config/data/homePage/@text)"));
    assertEquals("status kind", xpath(pod,
      "concat(config/data/pod-setting[1]/@id, ' ', config/data/pod-setting[2]/@filter-id)"));

    // With null selections and true, the choice is expected to be multiple and to list A then B,
    // in the order the items were added.
    final ChoiceBuilder options = AbstractPodLoader.createPodConfigOptions(document, "KIND",
      "LoaderKinds", null, true, 3);
    assertEquals("A B multiple", xpath(options.getWidgetRootNode(),
      "concat(options//value[1], ' ', options//value[2], ' ', @type)"));
    // Asked for a single choice with B given, the result is expected to hold one option value.
    assertEquals("1", xpath(new TasksLoader().getPodConfigOptions(document, "KIND",
      "LoaderKinds", List.of("B"), "single", "2"), "count(options//value)"));

    // A new loader with nothing set, on an empty document, cannot build a frame.
    assertThrows(AppRuntimeException.class, () -> new TasksLoader()
      .createPodFrame(XMLParserCache.getDocumentBuilder().newDocument(), "tasks"));
  }

  @Test
  void podLoaderReadsTheSavedSettingsAndPodBuilderBuildsThePod() throws Exception {
    final Document document = WidgetDocumentBuilder.parseXMLStringToDocument(kSettings);
    // Only filter-type settings of pod tasks count: status is one, while the list setting main is
    // not, giving 1.
    assertEquals(1, PodLoader.getPodFilters("tasks", document).getLength());
    assertEquals("OPEN", PodLoader.getPodFilterById("tasks", "status", document)
      .getTextContent());
    // main exists but is a list setting, so looking it up as a filter gives null, while its size,
    // 12, comes from list/@size.
    assertNull(PodLoader.getPodFilterById("tasks", "main", document));
    assertEquals(12, PodLoader.getPodListSizeById("tasks", "main", document));
    // An unknown pod gives null and an empty node list rather than an exception.
    assertNull(PodLoader.getPodListSizeById("notes", "main", document));
    assertEquals(0, PodLoader.getPodFilters("notes", document).getLength());

    final PodBuilder pod = PodBuilder.newPod(document, "tasks");
    pod.setTitle("Tasks");
    pod.addHomePageLink("Old", "Old.do");
    // The second home-page link replaces the first, so the pod keeps one homePage, pointing to
    // AllTasks.do.
    pod.addHomePageLink("All tasks", "AllTasks.do");
    pod.addFilter(new CTRadioButtonFilter(document, "kind", "KIND", "LoaderKinds",
      new ArrayList<>(List.of("A")), "A", 1, "Kind"));
    // The list content is added last, so the last element under data is the list.
    pod.addContent(ListBuilder.createList(1, document),
      new RendererConfig(RendererConfig.RendererConfigType.STYLE, "list"));
    final Node built = pod.getWidgetRootNode();
    assertEquals("tasks Tasks AllTasks.do 1 kind list", xpath(built,
      "concat(@id, ' ', config/data/title/@text, ' ', config/data/homePage/@url, ' ', "
        + "count(config/data/homePage), ' ', .//pod-setting/@filter-id, ' ', "
        + "name(data/*[last()]))"));
  }

  @Test
  void podFileLoaderLoadsThePodIntoTheDocument() throws Exception {
    final Document document = XMLParserCache.getDocumentBuilder().newDocument();
    // The pod from the file named sample is created in the given document, so it can be appended
    // there without importNode.
    final Node pod = PodFileLoader.loadPodData("sample", document);
    assertEquals(document, pod.getOwnerDocument());
    assertEquals("From the pod file", xpath(pod, "data"));
    // A pod with no file gives null.
    assertNull(PodFileLoader.loadPodData("missing", document));
  }
}
