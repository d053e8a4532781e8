/*
 * Shows a dialog listing vendors from partnerData for one category, with the rows supplied by
 * PartnerAdapter in a RecyclerView. When partnerCount is 3, two tab buttons appear that switch
 * between vendors matched on purposeIds and vendors matched on legIntIds. DialogClickListener
 * routes the close button to dismiss and the two tab buttons to selectTab. Each selectTab call
 * underlines the chosen button, has the adapter refilter its list, and writes the vendor count
 * into the title. Unless partnerCount is 1, tab 1 is selected as soon as the dialog is built.
 */
package app.dialogs2;

import android.app.Dialog;
import android.os.Bundle;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmevel.palavras_cruzadas_diretas.R;
import app.consent.ConsentPrompt;
import app.util.Themes;

import androidx.fragment.app.DialogFragment;
import base.HostActivity;

import consent.VendorList;

import androidx.appcompat.app.AlertDialog;

import app.consent.ui.TabIndicatorHelper;

import java.util.Locale;

/**
 * Lists the vendors in partnerData for one category. partnerData, category and partnerCount
 * must be set before onCreateDialog, because the adapter is built there.
 */
public class AdPartnersDialog extends DialogFragment {
    /**
     * True when Themes.themeCode returns 2 for the activity theme; it selects the night variant of
     * the tab underline drawable.
     */
    public boolean nightMode;
    public VendorList partnerData;
    /**
     * A value of 3 shows the two tab buttons; any value other than 1 makes onCreateDialog select
     * tab 1.
     */
    public int partnerCount;
    public int category;

    public PartnerAdapter partnerAdapter;
    public TextView titleView;
    public AppCompatButton consentButton;
    public AppCompatButton legalButton;
    /**
     * String resource read in onCreateDialog and used as the title prefix before the vendor count;
     * it is empty until then.
     */
    public String vendorsLabel;

    public AdPartnersDialog() {
        this.nightMode = false;
        this.partnerData = null;
        this.partnerAdapter = null;
        this.titleView = null;
        this.consentButton = null;
        this.legalButton = null;
        this.vendorsLabel = "";
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast requires the dialog to be shown from a HostActivity; any other activity throws
        // ClassCastException here.
        final HostActivity act = (HostActivity) requireActivity();
        nightMode = (Themes.themeCode(act.getTheme()) == 2);

        final AlertDialog.Builder ab = new AlertDialog.Builder(act);
        final LayoutInflater inflater = act.getLayoutInflater();
        final View v = inflater.inflate(R.layout.mcp_ad_partners_dialog, null);
        if (v != null) {
            TabIndicatorHelper.getInstance();
            titleView = v.findViewById(R.id.mcp_part_dialog_title);
            consentButton = v.findViewById(R.id.mcp_part_dialog_cons);
            legalButton = v.findViewById(R.id.mcp_part_dialog_leg);
            vendorsLabel = v.getResources().getString(R.string.mcp_partners_dialog_vendors);

            v.setBackgroundColor(Themes.color(v.getContext().getTheme(), R.attr.mcpDialogBackground));

            if (titleView != null) {
                titleView.setText(R.string.mcp_ads_page_partners);
                if (ConsentPrompt.headingTypeface != null) {
                    titleView.setTypeface(ConsentPrompt.headingTypeface);
                }
            }

            final AppCompatButton closeButton = v.findViewById(R.id.mcp_part_dialog_close);
            if (closeButton != null) {
                // Action 0 dismisses the dialog.
                closeButton.setOnClickListener(new DialogClickListener(this, 0));
                closeButton.setText(R.string.mcp_partners_dialog_close);
                if (ConsentPrompt.headingTypeface != null) {
                    closeButton.setTypeface(ConsentPrompt.headingTypeface);
                }
            }
            final Context ctx = getContext();
            // partnerData must not be null, since the adapter reads its prioritizedVendors at
            // once. category is a bit index: 3 gives mask 8.
            partnerAdapter = new PartnerAdapter(ctx, category, partnerData);

            final RecyclerView list = v.findViewById(R.id.mcp_part_dialog_list);
            list.setLayoutManager(new LinearLayoutManager(ctx));
            list.setAdapter(partnerAdapter);

            // Only when partnerCount is 3 do the tab buttons get listeners, text, a font and
            // VISIBLE; for other counts they stay as the layout defines them.
            if (partnerCount == 3) {
                if (consentButton != null) {
                    // Action 1 selects tab 1 and action 2 selects tab 2, each through selectTab.
                    consentButton.setOnClickListener(new DialogClickListener(this, 1));
                    consentButton.setText(R.string.mcp_partners_dialog_cons);
                    if (ConsentPrompt.headingTypeface != null) {
                        consentButton.setTypeface(ConsentPrompt.headingTypeface);
                    }
                }
                if (legalButton != null) {
                    legalButton.setOnClickListener(new DialogClickListener(this, 2));
                    legalButton.setText(R.string.mcp_partners_dialog_leg);
                    if (ConsentPrompt.headingTypeface != null) {
                        legalButton.setTypeface(ConsentPrompt.headingTypeface);
                    }
                }

                consentButton.setVisibility(View.VISIBLE);
                legalButton.setVisibility(View.VISIBLE);
            }
        }

        ab.setView(v);

        final Dialog d = ab.create();
        d.setCancelable(true);
        d.setCanceledOnTouchOutside(true);
        setCancelable(true);

        // For a partnerCount of 3 this underlines the consent button and puts the count in the
        // title. The adapter already holds the purposeIds list from its constructor, so its
        // refresh does not rebuild the list.
        if (partnerCount != 1) {
            selectTab(1);
        }
        return d;
    }

    /**
     * Tab 1 filters vendors by purposeIds and any other index filters them by legIntIds; the
     * chosen button gets the underline drawable and the other loses its background. The two
     * buttons, titleView and partnerAdapter must already be set by onCreateDialog.
     */
    public final void selectTab(int tabIndex) {
        final int id = nightMode ? R.drawable.mcp_partners_dialog_underline_night :
                R.drawable.mcp_partners_dialog_underline;
        if (tabIndex == 1) {
            consentButton.setBackgroundResource(id);
            legalButton.setBackground(null);
            partnerAdapter.refresh(false, true);
            // Locale.ENGLISH keeps the digits ASCII; with 5 matching vendors the title reads
            // vendorsLabel followed by " (5)".
            titleView.setText(String.format(Locale.ENGLISH, "%s (%d)", vendorsLabel,
                    partnerAdapter.visiblePartners.size()));
        } else {
            legalButton.setBackgroundResource(id);
            consentButton.setBackground(null);
            // refresh(true, true) rebuilds the list only if the adapter was showing the other
            // list, so tapping the selected tab again leaves it unchanged.
            partnerAdapter.refresh(true, true);
            titleView.setText(String.format(Locale.ENGLISH, "%s (%d)", vendorsLabel,
                    partnerAdapter.visiblePartners.size()));
        }
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // Skipped after the manager has saved its state, to avoid IllegalStateException; the given
        // tag is replaced by a fixed one.
        if (!manager.isStateSaved()) {
            super.show(manager, "AdPartnersDialog");
        }
    }
}
