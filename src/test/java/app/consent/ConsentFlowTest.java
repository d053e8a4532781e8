package app.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.solmevel.palavras_cruzadas_diretas.AppTestSupport.idle;
import static com.solmevel.palavras_cruzadas_diretas.AppTestSupport.launch;
import static com.solmevel.palavras_cruzadas_diretas.AppTestSupport.resetSingletons;
import static com.solmevel.palavras_cruzadas_diretas.AppTestSupport.waitFor;
import static com.solmevel.palavras_cruzadas_diretas.AppTestSupport.waitForStartUp;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.consent.ui.ConsentLayout;
import app.consent.ui.McpStateManager;
import app.dialogs2.AdPartnersDialog;
import app.prefs.AppPrefs;
import app.ui.events.PurposesListAdapter;

import com.iabtcf.decoder.TCString;
import com.solmevel.mcp.consent.Layouts.AdPersonalLayout;
import com.solmevel.mcp.consent.Layouts.PartnersPageLayout;
import com.solmevel.mcp.consent.Layouts.PurposesPageLayout;
import com.solmevel.palavras_cruzadas_diretas.GlobalApp;
import com.solmevel.palavras_cruzadas_diretas.R;
import com.solmevel.palavras_cruzadas_diretas.StartPage;
import com.solmevel.palavras_cruzadas_diretas.about_settings.AboutPageV2;
import com.solmevel.palavras_cruzadas_diretas.layouts.TopLogoMenuLayout;

import consent.Vendor;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.StandInServer;

/**
 * The consent pages as a new user in the EEA meets them: the start screen gets the region answer
 * and the vendor list from the stand-in servers and shows the terms page over itself; from there
 * the ads page, the purposes and partners pages, and the about page's consent manager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ConsentFlowTest {
    private StandInServer server;
    private ActivityController<StartPage> controller;
    private AppPrefs prefs;

    /** A new install, whose Application starts with the app's fetches pointed at the stand-in. */
    @Before
    public void newInstall() throws Exception {
        server = new StandInServer(0);
        System.setProperty("pages.server", server.url());
        resetSingletons();
        Application app = RuntimeEnvironment.getApplication();
        waitForStartUp((GlobalApp) app);
        prefs = AppPrefs.getInstance(app);
    }

    @After
    public void stopServer() {
        // Clearing the property and resetting the singletons again keeps one test's state out of
        // the next.
        System.clearProperty("pages.server");
        server.stop();
        resetSingletons();
    }

    @Test
    public void termsPageShowsThePartnersAndLeadsToTheAdsPage() {
        ConsentLayout layout = start();
        // Only the low four bits of location are compared.
        assertEquals(1, McpStateManager.instance.location & 15);
        String terms = ((TextView) layout.currentPage.findViewById(R.id.mcp_tos_text)).getText().toString();
        assertTrue(terms, terms.contains("parceiros de publicidade"));
        // Simulates tapping the partners link in the terms text; idle lets the dialog fragment
        // commit before it is looked up by tag.
        layout.onLinkClick("https://solmevel.com/mcp_ad_partners");
        idle();
        AdPartnersDialog partners = (AdPartnersDialog) controller.get().getSupportFragmentManager()
                .findFragmentByTag("AdPartnersDialog");
        // The three vendors of the list, the prioritized one first, then the two other partners.
        assertEquals(5, partners.partnerAdapter.getItemCount());
        assertEquals(755, partners.partnerAdapter.visiblePartners.get(0).id);
        partners.dismiss();

        AdPersonalLayout ads = adsPage(layout);
        String text = ads.textView.getText().toString();
        assertTrue(text, text.contains("Publicidade personalizada e medição"));
        // The ads text ends with the partner count, matching the five partner rows checked above.
        assertTrue(text, text.endsWith(": 5"));
    }

    @Test
    public void adsPageAcceptsEverything() throws Exception {
        ConsentLayout layout = start();
        adsPage(layout).acceptButton.performClick();
        // Decoding the saved consent string lets the vendor and purpose sets be checked directly.
        TCString decoded = TCString.decode(saved("IABTCF_TCString"));
        assertTrue(decoded.getVendorConsent().contains(755));
        assertTrue(decoded.getVendorConsent().contains(50));
        assertTrue(decoded.getPurposesConsent().contains(1));
        assertTrue(decoded.getPurposesConsent().contains(7));
        assertEquals(414, decoded.getCmpId());
        assertEquals(48, decoded.getVendorListVersion());
        assertEquals("2~89.1205~dv.", saved("IABTCF_AddtlConsent"));
        assertEquals(2, McpStateManager.instance.state & 15);
        // Accepting everything removes the overlay from the window, so the layout has no parent.
        assertNull(layout.getParent());
    }

    @Test
    public void purposesPageSavesChoices() throws Exception {
        ConsentLayout layout = start();
        adsPage(layout).moreButton.performClick();
        idle();
        PurposesPageLayout purposes = layout.currentPage.findViewById(R.id.mcp_purposes_container);
        PurposesListAdapter adapter = purposes.adapter;
        // Every row kind binds against its layout.
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            assertNotNull(adapter.getGroupView(g, true, null, purposes));
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                assertNotNull(adapter.getChildView(g, c, false, null, purposes));
            }
        }
        // Group 4 is purpose 1 with its switch; turning it on gives consent to purpose 1 only.
        View row = adapter.getGroupView(4, false, null, purposes);
        assertEquals("Armazenar e/ou acessar informações em um dispositivo",
                ((TextView) row.findViewById(R.id.mcp_title_switch_title)).getText().toString());
        ((SwitchCompat) row.findViewById(R.id.mcp_title_switch_switch)).performClick();
        // Saving writes the choices to preferences, which saved then polls for.
        layout.currentPage.findViewById(R.id.mcp_purposes_save).performClick();

        // In the TCF preference format, character n of the flag string stands for purpose n, so
        // "1" means consent to purpose 1 only.
        assertEquals("1", saved("IABTCF_PurposeConsents"));
        // Of the stack's purposes only 2 and 7 may rest on a legitimate interest, which stays on.
        assertEquals("0100001", saved("IABTCF_PurposeLegitimateInterests"));
        TCString decoded = TCString.decode(saved("IABTCF_TCString"));
        assertTrue(decoded.getPurposesConsent().contains(1));
        // Purpose 2 stays without consent because only purpose 1's switch was turned on.
        assertTrue(!decoded.getPurposesConsent().contains(2));
        assertTrue(decoded.getPurposesLITransparency().contains(7));
    }

    @Test
    public void partnersPageShowsRetention() {
        ConsentLayout layout = start();
        adsPage(layout).moreButton.performClick();
        idle();
        PurposesPageLayout purposes = layout.currentPage.findViewById(R.id.mcp_purposes_container);
        // The "view partners" row opens the partners page on top.
        purposes.onOpenClick(new View(controller.get()));
        // The top of the page stack must be 5 once the partners page is open.
        assertEquals(5, (int) layout.pageStack.get(layout.pageStack.size() - 1));
        PartnersPageLayout partners = layout.currentPage.findViewById(R.id.mcp_partners_container);
        PurposesListAdapter adapter = partners.adapter;
        int group = -1;
        // The vendors are searched for id 755 to find the group row it occupies.
        for (Object vendor : layout.consent.vendors) {
            if (((Vendor) vendor).id == 755) {
                // The vendor rows follow the four rows at the top of the page.
                group = 4 + ((Vendor) vendor).index;
            }
        }
        // Child 0 of a vendor group is its details row; its retention item fills the layout's
        // shared more-info view.
        View details = adapter.getChildView(group, 0, true, null, partners);
        details.findViewById(R.id.mcp_partner_details_retention).performClick();
        String text = ((TextView) layout.moreInfoView.findViewById(R.id.mcp_more_info_text))
                .getText().toString();
        assertTrue(text, text.contains("Retenção padrão: 1 mês(es)"));
        assertTrue(text, text.contains("Armazenar e/ou acessar informações em um dispositivo: 1 ano(s) 1 mês(es) 5 dia(s)"));
    }

    /** With the consent saved and the start screen resumed, the about page's consent manager fetches the list again. */
    @Test
    public void consentManagerReopensTheSavedChoices() {
        ConsentLayout layout = start();
        adsPage(layout).acceptButton.performClick();
        idle();
        // After pausing and resuming the start screen, the loaded vendor list is expected to be
        // empty, so the consent manager has to fetch it again.
        controller.pause().resume();
        assertNull(McpStateManager.instance.vendorListTask.getVendorList());

        ((TopLogoMenuLayout) controller.get().findViewById(R.id.start_header)).navButton.performClick();
        idle();
        controller.get().findViewById(R.id.menu_about_game).performClick();
        // Robolectric records the started activity without launching it, so the about page is
        // built by hand from the recorded intent.
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        AboutPageV2 about = Robolectric.buildActivity(AboutPageV2.class, intent).setup().get();
        idle();
        about.findViewById(R.id.about_game_p_settings).performClick();
        about.findViewById(R.id.priv_set_mcp).performClick();
        // waitFor allows time for the refetch before the overlay's page is checked.
        waitFor(() -> overlay(about) != null && overlay(about).currentPage != null);
        assertNotNull(overlay(about).currentPage.findViewById(R.id.mcp_purposes_container));
    }

    /** The launcher's start screen, once the region answer and the list have come and the consent pages show over it. */
    private ConsentLayout start() {
        McpStateManager manager = McpStateManager.instance;
        // Waiting before launch means both the region answer and the list are present when the
        // start screen is created.
        waitFor(() -> manager.location != 0 && manager.vendorListTask.getVendorList() != null);
        controller = launch();
        waitFor(() -> overlay(controller.get()) != null && overlay(controller.get()).currentPage != null);
        idle();
        return overlay(controller.get());
    }

    /** The ads page that accepting the terms leads to. */
    private static AdPersonalLayout adsPage(ConsentLayout layout) {
        layout.currentPage.findViewById(R.id.mcp_tos_accept).performClick();
        assertEquals(1, McpStateManager.instance.state & 15);
        // Moves the main looper's clock two seconds on, so any delayed page change after accepting
        // runs before currentPage is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return (AdPersonalLayout) layout.currentPage;
    }

    private static ConsentLayout overlay(Activity activity) {
        return find(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first search of the view tree: the first ConsentLayout found is returned, or null when
     * there is none.
     */
    private static ConsentLayout find(View view) {
        if (view instanceof ConsentLayout) {
            return (ConsentLayout) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ConsentLayout found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private String saved(String key) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds, then returns null if the key never
        // appeared.
        for (int i = 0; i < 100; i++) {
            String value = prefs.prefs.getString(key, null);
            if (value != null) {
                return value;
            }
            Thread.sleep(50);
        }
        return null;
    }
}
