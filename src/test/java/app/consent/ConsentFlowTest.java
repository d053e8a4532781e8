package app.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.consent.ui.ConsentLayout;
import app.consent.ui.McpStateManager;
import app.prefs.AppPrefs;
import app.ui.events.PurposesListAdapter;

import base.HostActivity;

import com.google.android.gms.internal.measurement.e5_2;
import com.iabtcf.decoder.TCString;
import com.solmevel.mcp.consent.Layouts.AdPersonalLayout;
import com.solmevel.mcp.consent.Layouts.PartnersPageLayout;
import com.solmevel.mcp.consent.Layouts.PurposesPageLayout;
import com.solmevel.palavras_cruzadas_diretas.AppTestSupport;
import com.solmevel.palavras_cruzadas_diretas.R;

import consent.VendorList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The consent pages over a small vendor list held in memory (no network): the ads page accepts
 * everything, the purposes page saves single choices, and both write the IAB TCF keys.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestSupport.Offline.class)
public class ConsentFlowTest {
    static final String LIST = "{\"version\":48,"
            + "\"purposes\":["
            + "{\"id\":1,\"name\":\"Armazenar informações\",\"desc\":\"d1\",\"exam\":[\"e1\"],\"cp\":1,\"cpLI\":0},"
            + "{\"id\":2,\"name\":\"Anúncios limitados\",\"desc\":\"d2\",\"exam\":[\"e2\"],\"cp\":1,\"cpLI\":1},"
            + "{\"id\":3,\"name\":\"Perfil de anúncios\",\"desc\":\"d3\",\"exam\":[],\"cp\":1,\"cpLI\":0},"
            + "{\"id\":4,\"name\":\"Anúncios personalizados\",\"desc\":\"d4\",\"exam\":[],\"cp\":1,\"cpLI\":0}],"
            + "\"specialPurposes\":[{\"id\":1,\"name\":\"Segurança\",\"desc\":\"s1\",\"exam\":[\"x\"]}],"
            + "\"features\":[{\"id\":1,\"name\":\"Combinar dados\",\"desc\":\"f1\",\"exam\":[]}],"
            + "\"maxDataCategories\":2,"
            + "\"dataCategories\":[{\"id\":1,\"name\":\"Endereço IP\",\"desc\":\"c1\"}],"
            + "\"stack42\":{\"purp\":28,\"name\":\"Anúncios personalizados e medição\"},"
            + "\"google\":[{\"id\":89,\"name\":\"Parceiro G\",\"url\":\"https://partner.example/privacy\"}],"
            + "\"vendors\":[{\"id\":755,\"name\":\"Parceiro A\","
            + "\"ret\":{\"stdR\":30,\"purp\":{\"1\":400},\"spurp\":{}},"
            + "\"purp\":6,\"spec\":2,\"LI\":4,\"feat\":2,\"data\":2,"
            + "\"pURL\":\"https://a.example/privacy\",\"lURL\":\"\"}]}";

    HostActivity activity;
    ConstraintLayout root;
    AppPrefs prefs;
    VendorList list;

    @Before
    public void setUp() throws Exception {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class);
        activity = controller.get();
        activity.setTheme(R.style.swDayTheme);
        controller.setup();
        root = new ConstraintLayout(activity);
        activity.setContentView(root);
        // Statics outlive the application Robolectric makes for each test.
        AppPrefs.instance = null;
        prefs = AppPrefs.getInstance(RuntimeEnvironment.getApplication());
        McpStateManager.instance = new McpStateManager(activity, prefs);
        list = new VendorList();
        list.parse(activity, LIST);
        McpStateManager.instance.configMonitor.vendorList = list;
    }

    ConsentLayout shown() {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof ConsentLayout) return (ConsentLayout) root.getChildAt(i);
        }
        return null;
    }

    String waitFor(String key) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            String value = prefs.prefs.getString(key, null);
            if (value != null) return value;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void adsPageAcceptsEverything() throws Exception {
        e5_2.a(activity, null, root, 2, null);
        ConsentLayout layout = shown();
        assertNotNull(layout);
        AdPersonalLayout page = (AdPersonalLayout) layout.currentPage;
        String text = page.textView.getText().toString();
        assertTrue(text, text.contains("Anúncios personalizados e medição"));
        assertTrue(text, text.endsWith(": 2"));
        System.out.println("Ads page: " + page.titleView.getText() + " / " + text);

        page.acceptButton.performClick();
        String tc = waitFor("IABTCF_TCString");
        assertNotNull(tc);
        TCString decoded = TCString.decode(tc);
        assertTrue(decoded.getVendorConsent().contains(755));
        assertTrue(decoded.getPurposesConsent().contains(1));
        assertTrue(decoded.getPurposesConsent().contains(4));
        assertEquals(414, decoded.getCmpId());
        assertEquals("2~89~dv.", waitFor("IABTCF_AddtlConsent"));
        assertEquals(2, McpStateManager.instance.state & 15);
        assertTrue(layout.getParent() == null);
        System.out.println("TC string: " + tc);
    }

    @Test
    public void purposesPageSavesChoices() throws Exception {
        e5_2.a(activity, null, root, 3, list);
        ConsentLayout layout = shown();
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
        SwitchCompat toggle = row.findViewById(R.id.mcp_title_switch_switch);
        assertEquals("Armazenar informações",
                ((TextView) row.findViewById(R.id.mcp_title_switch_title)).getText().toString());
        toggle.performClick();
        layout.currentPage.findViewById(R.id.mcp_purposes_save).performClick();

        assertEquals("1", waitFor("IABTCF_PurposeConsents"));
        assertEquals("01", waitFor("IABTCF_PurposeLegitimateInterests"));
        TCString decoded = TCString.decode(waitFor("IABTCF_TCString"));
        assertTrue(decoded.getPurposesConsent().contains(1));
        assertTrue(!decoded.getPurposesConsent().contains(2));
        assertTrue(decoded.getPurposesLITransparency().contains(2));
    }

    @Test
    public void partnersPageShowsRetention() throws Exception {
        e5_2.a(activity, null, root, 3, list);
        ConsentLayout layout = shown();
        PurposesPageLayout purposes = layout.currentPage.findViewById(R.id.mcp_purposes_container);
        // The "view partners" row opens the partners page on top.
        purposes.onSecondaryClick(new View(activity));
        assertEquals(5, (int) layout.pageStack.get(layout.pageStack.size() - 1));
        PartnersPageLayout partners = layout.currentPage.findViewById(R.id.mcp_partners_container);
        PurposesListAdapter adapter = partners.adapter;
        View details = adapter.getChildView(4, 0, true, null, partners);
        details.findViewById(R.id.mcp_partner_details_retention).performClick();
        String text = ((TextView) layout.moreInfoView.findViewById(R.id.mcp_more_info_text))
                .getText().toString();
        System.out.println("Retention: " + text);
        assertTrue(text, text.contains("Retenção padrão: 1 mês(es)"));
        assertTrue(text, text.contains("Armazenar informações: 1 ano(s) 1 mês(es) 5 dia(s)"));
    }

    @Test
    public void settingsReopenSavedConsent() throws Exception {
        McpStateManager.instance.setState(2, 20000);
        e5_2.a(activity, null, root, 3, list);
        ConsentLayout layout = shown();
        assertNotNull(layout);
        assertNotNull(layout.currentPage.findViewById(R.id.mcp_purposes_container));
    }

    @Test
    public void termsPageLeadsToAdsPage() throws Exception {
        McpStateManager.instance.location = 1;
        e5_2.a(activity, null, root, 1, null);
        ConsentLayout layout = shown();
        CharSequence terms = ((TextView) layout.currentPage.findViewById(R.id.mcp_tos_text)).getText();
        assertTrue(terms.toString(), terms.toString().contains("política de privacidade"));
        layout.currentPage.findViewById(R.id.mcp_tos_accept).performClick();
        assertEquals(1, McpStateManager.instance.state & 15);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(layout.currentPage instanceof AdPersonalLayout);
    }
}
