package norvora.cefwidgets.utilities.impl;

import norvora.util.exception.AppRuntimeException;
import norvora.util.resources.XMLParserCache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Utility to load a pod from an XML structure.
 *
 */
public class PodFileLoader {

  /**
   * Initialise a pod from a file. The format of the file is as follows:
   * components/CEFWidgets/tests/test-data/pods/<podName>/pod.xml
   *
   * @param podName Name of the pod.
   * @param workspaceDocument Document object the pod data is adopted into.
   * @return Node object containing pod data, or null if the file does not exist.
   */
  public static Node loadPodData(String podName, Document workspaceDocument) {

    Document xmlDoc = null;
    Node pod = null;

    // The FileNotFoundException catch must stay ahead of the IOException catch because it is a
    // subclass; otherwise a missing file would throw instead of returning null.
    try {
      // The path is relative, so it resolves against the process working directory.
      File file = new File(
        "components/CEFWidgets/tests/test-data/pods/" + podName + "/pod.xml");

      DocumentBuilder db = XMLParserCache
        .getDocumentBuilder();

      xmlDoc = db.parse(file);

      pod = xmlDoc.getDocumentElement();
      // adoptNode moves the root element into workspaceDocument, so the returned node belongs to
      // that document and can be inserted into it.
      workspaceDocument.adoptNode(pod);

    } catch (SAXException e) {
      // Malformed XML is a hard failure, unlike a missing file.
      throw new AppRuntimeException(e);
    } catch (FileNotFoundException e) {
      // No pod file: no pod data.
      return null;
    } catch (IOException e) {
      throw new AppRuntimeException(e);
    }

    return pod;
  }

}
