/*
 * An ExpandableListView that acts as the ConsentHost for its own rows. The row views carry a tag,
 * and each handler decides what to do from the tag's type: toggle a group, open a URL or the
 * partners page, build a more-info text, or update one consent key. Consent data and follow-up
 * pages come from consentLayout, and the adapter is refreshed after a change. Both fields must be
 * set by the owner before rows are tapped.
 */
package com.solmevel.mcp.consent.Layouts;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;

import app.consent.ui.ConsentLayout;
import app.ui.events.PurposesListAdapter;
import app.ui.events.Request;

import app.util.Links;
import com.solmevel.palavras_cruzadas_diretas.R;

import consent.ConsentText;
import consent.Purpose;
import consent.VendorRestrictions;
import consent.ViewPosition;

import host.ConsentHost;
import links.LinkMovementHandler;

/**
 * Expandable list of a consent page. Its rows send their clicks and switch changes here.
 */
public class ConsentPageList extends ExpandableListView implements ConsentHost {
    public ConsentLayout consentLayout = null;
    public LinkMovementHandler linkHandler = null;
    public PurposesListAdapter adapter = null;

    public ConsentPageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default group arrow and dividers are removed so that the row layouts draw their own.
        setGroupIndicator(null);
        setDivider(null);
        setChildDivider(null);
    }

    /**
     * Pages without a master link ignore the click; PurposesPageLayout overrides this.
     */
    @Override
    public void onMasterLinkClick() {
    }

    /** A row with a switch: its tag is the group position, a tap opens or closes the group. */
    @Override
    public void onGroupRowClick(View root) {
        // The tag must be an Integer group position, or the cast fails.
        final int group = (Integer) root.getTag();
        if (isGroupExpanded(group)) {
            collapseGroup(group);
        } else {
            expandGroup(group);
        }
    }

    /** A URL in the tag is opened in the browser; the "view partners" row opens that page. */
    @Override
    public void onOpenClick(View root) {
        final Object tag = root.getTag();
        if (tag instanceof String) {
            // An empty URL is ignored.
            if (!((String) tag).isEmpty()) Links.openUrl(getContext(), (String) tag);
        } else {
            // Every tag that is not a String, null included, opens page 5, so consentLayout must
            // be set.
            consentLayout.pushPage(5);
        }
    }

    /** Examples of a purpose, its partners, or a partner's retention periods. */
    @Override
    public void onMoreInfoClick(View root) {
        final Object tag = root.getTag();
        final Resources res = getResources();
        final var text = new SpannableStringBuilder();
        if (tag instanceof Request) {
            final Request request = (Request) tag;
            for (final String example : request.examples) {
                // Each example becomes a bullet line followed by half a paragraph of space.
                text.append("\u2022 ").append(example);
                ConsentText.appendParagraphBreak(text, 0.5f);
            }
            consentLayout.showMoreInfo(request.title, text);
        } else if (tag instanceof Integer) {
            consentLayout.showPartnersDialog((Integer) tag);
        } else if (tag instanceof VendorRestrictions) {
            final VendorRestrictions r = (VendorRestrictions) tag;
            final String y = res.getString(R.string.consent_retention_years);
            final String m = res.getString(R.string.consent_retention_months);
            final String d = res.getString(R.string.consent_retention_days);
            // A negative standard period is left out.
            if (r.standardRestriction >= 0) {
                ConsentText.appendBold(text, res.getString(R.string.consent_retention_standard), 1.0f);
                ConsentText.appendDuration(text, r.standardRestriction, y, m, d);
                ConsentText.appendParagraphBreak(text, 0.5f);
            }
            // Per-purpose periods come first, then those for special purposes, each resolved
            // against its own list.
            appendRetention(text, r.purposeRestrictions, consentLayout.consent.purposes, y, m, d);
            appendRetention(text, r.specialPurposeRestrictions,
                    consentLayout.consent.specialPurposes, y, m, d);
            consentLayout.showMoreInfo(res.getString(R.string.consent_retention_title), text);
        }
    }

    private static void appendRetention(SpannableStringBuilder text, ViewPosition[] list,
            Purpose[] purposes, String y, String m, String d) {
        for (final ViewPosition p : list) {
            // left is an index into purposes. Indexes out of range or pointing at null are
            // skipped.
            if (p.left < 0 || p.left >= purposes.length || purposes[p.left] == null) continue;
            ConsentText.appendBold(text, purposes[p.left].name + ": ", 1.0f);
            // top is the duration passed to appendDuration. For example, left=2 and top=30 prints
            // the name of purposes[2] in bold, then the duration 30 in the units appendDuration
            // chooses.
            ConsentText.appendDuration(text, p.top, y, m, d);
            ConsentText.appendParagraphBreak(text, 0.5f);
        }
    }

    /** The tag of a switch is the consent key it stands for. */
    @Override
    public void onCheckedChanged(CompoundButton toggle, boolean enabled) {
        final Object tag = toggle.getTag();
        // Only a non-zero Long key counts, and nothing is done while no layout is attached.
        if (!(tag instanceof Long) || (Long) tag == 0L || consentLayout == null) return;
        final var helper = consentLayout.consent.consentHelper;
        // A switch set to the value it already has, as happens when rows are rebound, causes no
        // update and no extra list refresh.
        if (helper.isEnabled((Long) tag) == enabled) return;
        helper.update((Long) tag, enabled);
        // Every row is rebound so that each one shows the new consent state.
        adapter.notifyDataSetChanged();
    }
}
