/*
 * Drives the pod container facade end to end. The BeforeAll step binds the nested loader classes
 * and a context in code tables, then creates admin page configurations and default user layouts.
 * Each test signs in a user, calls facade operations such as loadData, saveChanges,
 * savePodPositions or savePodListSize, and reads the returned pod container XML with XPath. The
 * loaders write the filters, list size and contexts they receive into their pod, so saved settings
 * show up in a later load. Stored records persist across tests, so each test that saves signs in a
 * user name no other test uses.
 */
package norvora.cefwidgets.facade;

import static norvora.cefwidgets.TestXml.xpath;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import norvora.cefwidgets.docbuilder.impl.PodBuilder;
import norvora.cefwidgets.docbuilder.impl.WidgetDocumentBuilder;
import norvora.cefwidgets.facade.fact.PodContainer1Factory;
import norvora.cefwidgets.facade.fact.WidgetsUtilFactory;
import norvora.cefwidgets.facade.intf.PodContainer1;
import norvora.cefwidgets.facade.struct.ConcernRoleID1;
import norvora.cefwidgets.facade.struct.PageID1;
import norvora.cefwidgets.facade.struct.PodConfigData1;
import norvora.cefwidgets.facade.struct.PodContainerData1;
import norvora.cefwidgets.pods.pod.filter.impl.PodFilter;
import norvora.cefwidgets.pods.pod.impl.PodLoader;
import norvora.cefwidgets.pods.podContainer.impl.PodContainerAdminConfiguration;
import norvora.cefwidgets.pods.podContainer.impl.PodContainerUserConfiguration;
import norvora.cefwidgets.utilities.impl.RendererConfig;
import norvora.codetable.CURAMCONTEXTS;
import norvora.codetable.PODLOADERBINDINGS;
import norvora.core.sl.pods.impl.CurrentUserUtil;
import norvora.util.administration.fact.CodeTableAdminFactory;
import norvora.util.exception.AppRuntimeException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The served operations through the facades, with a signed-in user, code-table
 * items, page configurations and default user configurations set up as the host does; then the
 * rules they rest on.
 */
class PodContainerFacadeTest {

  private static final String kPage = "FacadeHome";

  private static final PodContainer1 facade = PodContainer1Factory.newInstance();

  /** A loader, as an application writes one, whose pod shows what it was given. */
  public abstract static class ShowingLoader extends PodLoader {
    private final String podID;

    ShowingLoader(final String podID) {
      this.podID = podID;
    }

    @Override
    public Node createPod(final Document document, final Map<String, Object> state) {
      // Each filter setting node becomes a list of its selected values and is appended, so one
      // filter holding OPEN shows as [OPEN], and no filters leave the text empty after "filters=".
      final StringBuilder filters = new StringBuilder();
      final NodeList settings = getPodFilters(podID, document);
      for (int i = 0; i < settings.getLength(); i++) {
        filters.append(PodFilter.convertSelectionsNodeToArrayList(settings.item(i)));
      }
      final PodBuilder pod = PodBuilder.newPod(document, podID);
      // The list size is looked up under the list ID main, the ID the tests pass to
      // savePodListSize, and prints null when none is stored. The state is copied into a TreeMap
      // so that its keys print in sorted order.
      pod.addContent(document.createTextNode("filters=" + filters + " size="
        + getPodListSizeById(podID, "main", document) + " contexts=" + new TreeMap<>(state)),
        new RendererConfig(RendererConfig.RendererConfigType.DOMAIN, "SVR_STRING"));
      return pod.getWidgetRootNode();
    }
  }

  /** The alpha pod. */
  public static final class Alpha extends ShowingLoader {
    public Alpha() {
      super("alpha");
    }
  }

  /** The beta pod. */
  public static final class Beta extends ShowingLoader {
    public Beta() {
      super("beta");
    }
  }

  /** A pod whose loader fails. */
  public static final class Failing extends ShowingLoader {
    public Failing() {
      super("failing");
    }

    @Override
    public Node createPod(final Document document, final Map<String, Object> state) {
      throw new IllegalStateException("no data");
    }
  }

  /** A pod that needs the concern role context. */
  public static final class Participant extends ShowingLoader {
    public Participant() {
      super("participant");
    }

    @Override
    public boolean hasContext(final Map<String, Object> state) {
      return state.get("CONCERNROLE") != null;
    }
  }

  @BeforeAll
  static void setUpAsTheHostDoes() throws Exception {
    // Each loader is bound under its lowercase simple class name, which is how the pod IDs alpha,
    // beta, failing and participant find their classes; gamma and unbound get no binding.
    for (final Class<?> loader : Arrays.asList(Alpha.class, Beta.class, Failing.class,
      Participant.class)) {
      CodeTableAdminFactory.newInstance().addItem(PODLOADERBINDINGS.TABLENAME,
        loader.getSimpleName().toLowerCase(), loader.getName());
    }
    // Ties the CONCERNROLE context to the concernRoleID field, the value that loadParticipantData
    // hands to the loaders.
    CodeTableAdminFactory.newInstance().addItem(CURAMCONTEXTS.TABLENAME, "CONCERNROLE",
      "concernRoleID");
    // The page configuration for role "" on kPage: two columns of 60 and 40 and five available
    // pods, with alpha locked as the first one named.
    createPage(kPage, "", "60,40", "alpha", "beta", "gamma", "failing", "unbound");
    // MANAGER's own page configuration: one column of 100 holding only alpha and beta.
    createPage(kPage, "MANAGER", "100", "alpha", "beta");
    createPage("FacadeParticipant", "", "100", "participant");
    createPage("FacadeBare", "", "100", "alpha");
    // CASEWORKER's default layout on kPage; unbound is placed in it although no loader is bound to
    // it.
    createLayout(kPage, "CASEWORKER", "<pod-config id='alpha' col='0' row='0'/>"
      + "<pod-config id='beta' col='1' row='0'/><pod-config id='failing' col='0' row='1'/>"
      + "<pod-config id='unbound' col='1' row='1'/>");
    // This role "" layout serves roles without a layout of their own, such as MANAGER.
    createLayout(kPage, "", "<pod-config id='beta' col='0' row='0'/>");
    // FacadeParticipant gets a layout and FacadeBare gets none, which the fallback test relies on.
    createLayout("FacadeParticipant", "CASEWORKER", "<pod-config id='participant'/>");
  }

  private static void createPage(final String pageID, final String role, final String widths,
    final String... pods) throws Exception {
    final PodContainerAdminConfiguration page = new PodContainerAdminConfiguration();
    page.setPageID(pageID);
    page.setUserRoleName(role);
    page.setAvailablePods(new ArrayList<>(Arrays.asList(pods)));
    // Only the first pod named is locked.
    page.setLockedPods(new ArrayList<>(Arrays.asList(pods[0])));
    // The widths arrive as one comma-separated string, so "60,40" gives two columns.
    page.setColumnWidths(new ArrayList<>(Arrays.asList(widths.split(","))));
    page.create();
  }

  private static void createLayout(final String pageID, final String role, final String pods)
    throws Exception {
    final PodContainerUserConfiguration layout = new PodContainerUserConfiguration();
    layout.setPageID(pageID);
    layout.setUserRoleName(role);
    layout.setUserName("");
    // An empty user name with defaultInd set marks this as a role's default layout, not a user's
    // own record.
    layout.setDefaultInd(true);
    layout.create("<user-page-config>" + pods + "</user-page-config>");
  }

  private static PageID1 page(final String pageID) {
    final PageID1 page = new PageID1();
    page.pageID = pageID;
    return page;
  }

  private static Document load(final String pageID) throws Exception {
    return WidgetDocumentBuilder.parseXMLStringToDocument(facade.loadData(page(pageID)).XMLData);
  }

  private static void save(final String data) throws Exception {
    final PodContainerData1 podContainerData = new PodContainerData1();
    podContainerData.XMLData = data;
    // Every save goes to kPage. The string is either a user-page-config, a reset command, or
    // podUpdate followed by a comma and a pod-setting.
    facade.saveChanges(page(kPage), podContainerData);
  }

  private static PodConfigData1 podConfigData(final String data) {
    final PodConfigData1 podConfigData = new PodConfigData1();
    podConfigData.XMLData = data;
    return podConfigData;
  }

  @Test
  void loadDataBuildsTheUsersPods() throws Exception {
    CurrentUserUtil.signIn("una", "CASEWORKER");
    final Document page = load(kPage);

    // una has no record of her own, so the default layout is served and defaultRecord is true.
    assertEquals("true", xpath(page, "/pod-container/@defaultRecord"));
    assertEquals("2", xpath(page, "/pod-container/@lazyLoadInitialRows"));
    assertEquals("60", xpath(page, "//container-layout/col[1]/@width"));
    // No filter or list size is stored for alpha, and loadData passes no contexts.
    assertEquals("filters= size=null contexts={}",
      xpath(page, "/pod-container/pod[@id='alpha']/data"));
    assertEquals("Pod failing could not be loaded.",
      xpath(page, "/pod-container/pod[@id='failing']/data"));
    // alpha, beta and failing are shown; unbound is in the layout but left out.
    assertEquals("3", xpath(page, "count(/pod-container/pod)"));
    // unbound has no loader binding: it is neither shown nor offered as hidden
    assertEquals("0", xpath(page, "count(//value[.='unbound'])"));
    // gamma is hidden: offered in the console but not selected
    assertEquals("1", xpath(page, "count(//options//value[.='gamma'])"));
    assertEquals("0", xpath(page, "count(//selections//value[.='gamma'])"));
    // alpha is locked
    assertEquals("true", xpath(page, "//container-layout//value[.='alpha']/@locked"));
    assertEquals("false", xpath(page, "//options//value[.='alpha']/@display"));
  }

  @Test
  void loadParticipantDataHandsTheStructsContextsToTheLoaders() throws Exception {
    CurrentUserUtil.signIn("una", "CASEWORKER");
    final ConcernRoleID1 concernRoleID = new ConcernRoleID1();
    // 4711 reaches the loader under the CONCERNROLE key because of the code-table item added in
    // the BeforeAll step.
    concernRoleID.concernRoleID = 4711;
    final Document page = WidgetDocumentBuilder.parseXMLStringToDocument(
      facade.loadParticipantData(page("FacadeParticipant"), concernRoleID).XMLData);
    assertEquals("filters= size=null contexts={CONCERNROLE=4711}",
      xpath(page, "/pod-container/pod[@id='participant']/data"));

    // The same page loaded through loadData carries no concern role, so hasContext fails and the
    // pod shows this message.
    assertEquals("Pod participant cannot be shown: the context it needs is missing.",
      xpath(load("FacadeParticipant"), "/pod-container/pod[@id='participant']/data"));
  }

  @Test
  void saveChangesCreatesThenModifiesTheUsersOwnRecord() throws Exception {
    CurrentUserUtil.signIn("sam", "CASEWORKER");
    save("<user-page-config><pod-config id='beta' col='0' row='0'/></user-page-config>");
    Document page = load(kPage);
    // The first save created sam's own record, so defaultRecord turns false and the saved layout
    // is served.
    assertEquals("false", xpath(page, "/pod-container/@defaultRecord"));
    assertEquals("beta", xpath(page, "//container-layout/col[1]//value"));

    save("<user-page-config><pod-config id='alpha' col='1' row='0'/></user-page-config>");
    page = load(kPage);
    assertEquals("alpha", xpath(page, "//container-layout/col[2]//value"));
    // The second save replaced the layout instead of merging it, so only alpha remains.
    assertEquals("1", xpath(page, "count(/pod-container/pod)"));
  }

  @Test
  void podUpdateStoresAFilterThatTheLoaderShows() throws Exception {
    CurrentUserUtil.signIn("pia", "CASEWORKER");
    // With no record yet for pia, the podUpdate still results in a user record carrying this
    // filter on alpha.
    save("podUpdate,<pod-setting id='alpha' type='filter'><selections><value>OPEN</value>"
      + "</selections></pod-setting>");
    final Document page = load(kPage);
    assertEquals("false", xpath(page, "/pod-container/@defaultRecord"));
    assertEquals("filters=[OPEN] size=null contexts={}",
      xpath(page, "/pod-container/pod[@id='alpha']/data"));
  }

  @Test
  void podUpdateOnThePageDefaultLayoutStoresTheUsersOwnRecord() throws Exception {
    // MANAGER has no role layout, so the update starts from the role "" layout and still stores a
    // record for this user.
    CurrentUserUtil.signIn("mo", "MANAGER");
    save("podUpdate,<pod-setting id='beta' type='filter'><selections><value>OPEN</value>"
      + "</selections></pod-setting>");
    final Document page = load(kPage);
    assertEquals("false", xpath(page, "/pod-container/@defaultRecord"));
    assertEquals("filters=[OPEN] size=null contexts={}",
      xpath(page, "/pod-container/pod[@id='beta']/data"));
  }

  @Test
  void resetBringsTheDefaultBack() throws Exception {
    CurrentUserUtil.signIn("rex", "CASEWORKER");
    save("<user-page-config><pod-config id='beta' col='0' row='0'/></user-page-config>");
    // resetToDefault and a saved "reset" string both bring back the default, as the true flag
    // shows after each.
    facade.resetToDefault(page(kPage));
    assertEquals("true", xpath(load(kPage), "/pod-container/@defaultRecord"));

    save("<user-page-config><pod-config id='beta' col='0' row='0'/></user-page-config>");
    save("reset");
    assertEquals("true", xpath(load(kPage), "/pod-container/@defaultRecord"));
  }

  @Test
  void savePodPositionsCopiesTheDefaultOrCarriesTheStoredSettingsOver() throws Exception {
    CurrentUserUtil.signIn("pat", "CASEWORKER");
    facade.savePodPositions(page(kPage), podConfigData("<user-page-config "
      + "loadedFromDefault=\"true\"><pod-config id='beta' col='0' row='0'/></user-page-config>"));
    Document page = load(kPage);
    assertEquals("false", xpath(page, "/pod-container/@defaultRecord"));
    assertEquals("alpha", xpath(page, "//container-layout/col[1]//value[1]"));

    // The payload is the pod ID, the list ID and the size, separated by commas.
    facade.savePodListSize(page(kPage), podConfigData("alpha,main,25"));
    facade.savePodPositions(page(kPage), podConfigData("<user-page-config>"
      + "<pod-config id='alpha' col='1' row='0'/><pod-config id='beta' col='0' row='0'/>"
      + "</user-page-config>"));
    page = load(kPage);
    assertEquals("alpha", xpath(page, "//container-layout/col[2]//value"));
    // Moving alpha to the second column kept its stored list size of 25.
    assertEquals("filters= size=25 contexts={}",
      xpath(page, "/pod-container/pod[@id='alpha']/data"));

    // gamma, just taken from the hidden list, has no stored settings to carry over
    facade.savePodPositions(page(kPage), podConfigData("<user-page-config>"
      + "<pod-config id='gamma' col='1' row='0'/><pod-config id='alpha' col='0' row='0'/>"
      + "</user-page-config>"));
    assertEquals("alpha", xpath(load(kPage), "//container-layout/col[1]//value"));
  }

  @Test
  void savePodListSizeSetsTheSizeTheLoaderReads() throws Exception {
    CurrentUserUtil.signIn("lee", "CASEWORKER");
    facade.savePodListSize(page(kPage), podConfigData("beta,main,15"));
    // The second size for the same pod and list replaces the first, so 30 is read.
    facade.savePodListSize(page(kPage), podConfigData("beta,main,30"));
    assertEquals("filters= size=30 contexts={}",
      xpath(load(kPage), "/pod-container/pod[@id='beta']/data"));
  }

  @Test
  void addLoadingMaskAnswersAnEmptyMask() throws Exception {
    // The mask is an empty string, not an XML document.
    assertEquals("", WidgetsUtilFactory.newInstance().addLoadingMask().XMLData);
  }

  @Test
  void configurationsFallBackFromUserToRoleToPage() throws Exception {
    CurrentUserUtil.signIn("max", "MANAGER");
    final Document page = load(kPage);
    // the role's own page configuration: one column
    assertEquals("1", xpath(page, "count(//container-layout/col)"));
    // no MANAGER layout: the page's default one
    assertEquals("beta", xpath(page, "/pod-container/pod/@id"));
    assertEquals("1", xpath(page, "count(/pod-container/pod)"));

    // FacadeBare has a page configuration but no layout for the role or for role "", so loading it
    // raises AppRuntimeException with this message.
    assertEquals("No user page configuration exists for page FacadeBare.",
      assertThrows(AppRuntimeException.class, () -> load("FacadeBare")).getMessage());
    // A page with no configuration at all fails with a different message.
    assertEquals("No page configuration exists for page Nowhere.",
      assertThrows(AppRuntimeException.class, () -> load("Nowhere")).getMessage());
  }

  @Test
  void podUpdateReplacesOnlyTheFilterSettings() throws Exception {
    CurrentUserUtil.signIn("flo", "CASEWORKER");
    save("<user-page-config><pod-config id='alpha' col='0' row='0'>"
      + "<pod-setting id='main' type='list'><list size='7'/></pod-setting>"
      + "<pod-setting id='old' type='filter'><selections><value>OLD</value></selections>"
      + "</pod-setting></pod-config></user-page-config>");
    save("podUpdate,<pod-setting id='alpha' type='filter'><selections><value>NEW</value>"
      + "</selections></pod-setting>");
    // The podUpdate dropped the OLD filter but kept the list size of 7, so only the filter
    // settings were replaced.
    assertEquals("filters=[NEW] size=7 contexts={}",
      xpath(load(kPage), "/pod-container/pod[@id='alpha']/data"));
  }
}
