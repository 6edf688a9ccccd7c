package norvora.cefwidgets.example;

import norvora.cefwidgets.facade.fact.PodContainer1Factory;
import norvora.cefwidgets.facade.fact.WidgetsUtilFactory;
import norvora.cefwidgets.facade.intf.PodContainer1;
import norvora.cefwidgets.facade.struct.ConcernRoleID1;
import norvora.cefwidgets.facade.struct.PageID1;
import norvora.cefwidgets.facade.struct.PodConfigData1;
import norvora.cefwidgets.facade.struct.PodContainerData1;
import norvora.cefwidgets.pods.podContainer.impl.PodContainerAdminConfiguration;
import norvora.cefwidgets.pods.podContainer.impl.PodContainerUserConfiguration;
import norvora.codetable.CURAMCONTEXTS;
import norvora.codetable.PODLOADERBINDINGS;
import norvora.core.sl.pods.impl.CurrentUserUtil;
import norvora.util.administration.fact.CodeTableAdminFactory;
import norvora.util.administration.intf.CodeTableAdmin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The example host: it does the application server's part. At start it sets up what an
 * administrator would (the code tables, the pages' configurations and the role's default layouts),
 * then reads commands from standard input, one a line, runs each through the facades and prints
 * the answer.
 */
public final class ExampleHost {

  /** The context key of the concern role, bound to ConcernRoleID1's field. */
  public static final String kConcernRoleContext = "CONCERNROLE";

  /** The user signed in at start. */
  private static final String kDefaultUser = "ann";

  /** The role of the user signed in at start. */
  private static final String kDefaultRole = "CASEWORKER";

  private ExampleHost() {
  }

  /**
   * Sets up the example's data, then serves the commands read from standard input.
   *
   * @param args
   *          not used
   * @throws Exception
   *           if the setup or standard input fails
   */
  public static void main(final String[] args) throws Exception {
    setUp();
    final BufferedReader in =
      new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    for (String line = in.readLine(); line != null; line = in.readLine()) {
      if (!line.isBlank() && !line.startsWith("#")) {
        System.out.println("> " + line);
        try {
          System.out.println(run(line.trim().split(" ", 3)));
        } catch (final Exception e) {
          System.out.println("error: " + e.getMessage());
        }
      }
    }
  }

  /**
   * Runs one command.
   *
   * @param words
   *          the command, its page ID and the rest of the line
   * @return the answer
   * @throws Exception
   *           if the operation fails
   */
  private static String run(final String[] words) throws Exception {
    final PodContainer1 podContainer = PodContainer1Factory.newInstance();
    final PageID1 pageID = new PageID1();
    pageID.pageID = words.length > 1 ? words[1] : "";
    switch (words[0]) {
      case "signin":
        CurrentUserUtil.signIn(words[1], words[2]);
        return "signed in: " + words[1] + " (" + words[2] + ")";
      case "load":
        return podContainer.loadData(pageID).XMLData;
      case "participant":
        final ConcernRoleID1 concernRoleID = new ConcernRoleID1();
        concernRoleID.concernRoleID = Long.parseLong(words[2]);
        return podContainer.loadParticipantData(pageID, concernRoleID).XMLData;
      case "save":
        final PodContainerData1 podContainerData = new PodContainerData1();
        podContainerData.XMLData = words[2];
        podContainer.saveChanges(pageID, podContainerData);
        return "saved";
      case "reset":
        podContainer.resetToDefault(pageID);
        return "reset";
      case "positions":
        podContainer.savePodPositions(pageID, podConfigData(words[2]));
        return "positions saved";
      case "listsize":
        podContainer.savePodListSize(pageID, podConfigData(words[2]));
        return "list size saved";
      case "mask":
        return "mask: \"" + WidgetsUtilFactory.newInstance().addLoadingMask().XMLData + "\"";
      default:
        return "error: unknown command " + words[0];
    }
  }

  private static PodConfigData1 podConfigData(final String xmlData) {
    final PodConfigData1 podConfigData = new PodConfigData1();
    podConfigData.XMLData = xmlData;
    return podConfigData;
  }

  /**
   * Sets up what an administrator would: the pod loader bindings and contexts, the Home and
   * Participant pages, and the default layout of the example role on each.
   */
  private static void setUp() throws Exception {
    CurrentUserUtil.signIn(kDefaultUser, kDefaultRole);

    final CodeTableAdmin codeTableAdmin = CodeTableAdminFactory.newInstance();
    for (final Class<?> loader : ExamplePodLoader.class.getClasses()) {
      codeTableAdmin.addItem(PODLOADERBINDINGS.TABLENAME,
        loader.getSimpleName().toLowerCase(), loader.getName());
    }
    codeTableAdmin.addItem(CURAMCONTEXTS.TABLENAME, kConcernRoleContext, "concernRoleID");

    createPage("Home", "cases", "tasks", "notes");
    createDefaultLayout("Home", "<user-page-config>"
      + "<pod-config id=\"cases\" col=\"0\" row=\"0\"/>"
      + "<pod-config id=\"tasks\" col=\"1\" row=\"0\"/>"
      + "</user-page-config>");

    createPage("Participant", "participant", "notes");
    createDefaultLayout("Participant", "<user-page-config>"
      + "<pod-config id=\"participant\" col=\"0\" row=\"0\"/>"
      + "</user-page-config>");
  }

  /** Creates a page for every role: two columns, its first pod locked. */
  private static void createPage(final String pageID, final String... pods) throws Exception {
    final PodContainerAdminConfiguration page = new PodContainerAdminConfiguration();
    page.setPageID(pageID);
    page.setUserRoleName("");
    page.setAvailablePods(new ArrayList<>(Arrays.asList(pods)));
    page.setLockedPods(new ArrayList<>(Arrays.asList(pods[0])));
    page.setColumnWidths(new ArrayList<>(Arrays.asList("60", "40")));
    page.create();
  }

  /** Creates the default layout of the example role on a page. */
  private static void createDefaultLayout(final String pageID, final String configXML)
    throws Exception {
    final PodContainerUserConfiguration layout = new PodContainerUserConfiguration();
    layout.setPageID(pageID);
    layout.setUserRoleName(kDefaultRole);
    layout.setUserName("");
    layout.setDefaultInd(true);
    layout.create(configXML);
  }
}
