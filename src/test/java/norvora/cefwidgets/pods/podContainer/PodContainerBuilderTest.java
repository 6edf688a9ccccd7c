/*
 * Builds pod container documents with PodContainerBuilder and checks the XML it writes. A
 * displayed pod needs a column, a row not yet taken and a pod node, while a hidden pod is given
 * only by id. Here all three pods become options, only the two displayed ones become selections,
 * and only they add a pod element. Column widths are capped at a total of 100. Lazy-load values
 * set before enabling lazy load are expected to stay.
 */
package norvora.cefwidgets.pods.podContainer;

import static norvora.cefwidgets.TestXml.xpath;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import norvora.cefwidgets.pods.podContainer.impl.PodContainerBuilder;
import norvora.util.exception.AppRuntimeException;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A pod container document with columns and displayed, hidden and locked pods; the errors
 * for bad coordinates and a missing pod node; the column width and lazy-load rules.
 */
class PodContainerBuilderTest {

  /**
   * Creates the element in the container's own document, so the builder can attach it without
   * importing it.
   */
  private static Element pod(final PodContainerBuilder container, final String id) {
    final Element pod = container.getWidgetDocument().createElement("pod");
    pod.setAttribute("id", id);
    return pod;
  }

  @Test
  void buildsColumnsAndDisplayedHiddenAndLockedPods() throws Exception {
    final PodContainerBuilder container = PodContainerBuilder.createContainer("Home", "Home", 3);
    // The first column takes 60, and the second width of 60 becomes 100 − 60 = 40.
    container.addColumns(60, 60, 10);
    final Element settings = container.getWidgetDocument().createElement("pod-setting");
    // Pod a is locked and has a settings element, so its value gets locked=true and its pod-config
    // holds that one pod-setting.
    container.addDisplayedPod("a", 0, 0, settings, pod(container, "a"), true);
    // Pod b goes below a at column 0, row 1, with no settings and not locked.
    container.addDisplayedPod("b", 0, 1, null, pod(container, "b"), false);
    // A hidden pod takes no place and no pod node, so it counts among the three options but not
    // among the two selections or the two pod elements.
    container.addHiddenPod("c");

    final Document document = container.getWidgetDocument();
    // the second column is clamped to what is left of 100; no third column is added
    assertEquals(2, container.numberOfColumns());
    assertEquals("40", xpath(document, "//container-layout/col[2]/@width"));
    assertEquals("a b", xpath(document, "concat(//col[1]//value[1], ' ', //col[1]//value[2])"));
    assertEquals("true", xpath(document, "//col[1]//value[1]/@locked"));
    assertEquals("1", xpath(document, "count(//pod-config[@id='a']/pod-setting)"));
    assertEquals("2", xpath(document, "count(/pod-container/pod)"));
    assertEquals("3", xpath(document, "count(//options//value)"));
    assertEquals("2", xpath(document, "count(//selections//value)"));
  }

  @Test
  void rejectsMissingOrTakenCoordinatesAndAMissingPodNode() throws Exception {
    final PodContainerBuilder container = PodContainerBuilder.createContainer("Home", null, 2);
    container.addColumn(100);
    // Column 0, row 0 is taken by a, and each refused call below leaves it there.
    container.addDisplayedPod("a", 0, 0, null, pod(container, "a"), false);

    // A null row is refused, and the message shows it as null.
    assertEquals("There is no place at column 0, row null of the pod container.",
      assertThrows(AppRuntimeException.class,
        () -> container.addDisplayedPod("b", 0, null, null, pod(container, "b"), false))
        .getMessage());
    assertEquals("Pod b cannot go to column 0, row 0: pod a is there.",
      assertThrows(AppRuntimeException.class,
        () -> container.addDisplayedPod("b", 0, 0, null, pod(container, "b"), false))
        .getMessage());
    // Row 1 is free, so the only fault left is the null pod node.
    assertEquals("No pod node was supplied for pod b.",
      assertThrows(AppRuntimeException.class,
        () -> container.addDisplayedPod("b", 0, 1, null, null, false)).getMessage());
  }

  /**
   * The two values set before setLazyLoad(true) stay as set, while the fade-in duration, left
   * unset, is expected to read 1000 afterwards.
   */
  @Test
  void lazyLoadFillsOnlyTheValuesNotSetYet() throws Exception {
    final PodContainerBuilder container = PodContainerBuilder.createContainer("Home", null, 2);
    container.setLazyLoadInitialRows(3);
    container.setPodDropDelay(50);
    container.setLazyLoad(true);
    assertEquals(3, container.getLazyLoadInitialRows());
    assertEquals(50, container.getPodDropDelay());
    assertEquals(1000, container.getPodFadeInDuration());
    assertEquals("true", xpath(container.getWidgetDocument(), "/pod-container/@lazyLoad"));
  }
}
