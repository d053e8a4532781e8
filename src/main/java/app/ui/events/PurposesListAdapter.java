/*
 * Builds the rows of an expandable consent list of purposes, stacks, partners and headers from two
 * lists of Request objects: groups, and children indexed by group position. Each Request's kind
 * from 1 to 11 selects a layout. bindView inflates that layout only when no recycled row is given
 * and wires its click and switch listeners then. On every call it rebinds text, backgrounds,
 * visibility, tags and switch states. Switches are checked from the shared ConsentStateMachine and
 * tagged with their consent id. Click dispatchers with codes 0 to 3, and the switch listeners,
 * forward to the host. Typefaces come from static ConsentPrompt fields, and linkMovementMethod
 * must be set before kind 6 or 9 rows are first inflated.
 */
package app.ui.events;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;

import app.consent.ConsentStateMachine;
import app.consent.ui.TabIndicatorHelper;
import consent.NamedEntry;

import com.solmevel.mcp.consent.Layouts.PurposesPageLayout;
import com.solmevel.mcp.consent.Utils.URLSpanWithoutUnderline;
import com.solmevel.palavras_cruzadas_diretas.R;
import app.consent.ConsentPrompt;
import app.util.Themes;

import consent.ConsentText;
import consent.Purpose;
import consent.VendorList;

import host.ConsentHost;
import listeners.OrientationSwitchListener;
import links.LinkMovementHandler;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Row kinds double as view types for both groups and children, so the list only hands back a
 * recycled row built for the same kind, and wiring done once at inflation stays valid when a row
 * is reused.
 */
public final class PurposesListAdapter extends BaseExpandableListAdapter {
    /**
     * View id sets passed to applyTypeface after a layout is inflated, one set per layout, so each
     * listed id must exist in that layout.
     */
    public static final int[] onlyTextIds = new int[]{R.id.mcp_only_text};
    public static final int[] titleSwitchIds = new int[]{R.id.mcp_title_switch_title};
    public static final int[] expandableIds = new int[]{R.id.mcp_expandable_title};
    public static final int[] stackIds = new int[]{
            R.id.mcp_stack_title, R.id.mcp_stack_text,
            R.id.mcp_stack_consent_title, R.id.mcp_stack_interest_title};
    public static final int[] masterIds = new int[]{R.id.mcp_master_title, R.id.mcp_master_title_link};
    public static final int[] linkIds = new int[]{R.id.mcp_link_to_title};
    public static final int[] subviewLinkIds = new int[]{
            R.id.mcp_subview_with_link_text,
            R.id.mcp_subview_with_link_examples,
            R.id.mcp_subview_with_link_vendors};
    public static final int[] partnerIds = new int[]{
            R.id.mcp_partners_spurp, R.id.mcp_partners_purp, R.id.mcp_partners_feat,
            R.id.mcp_partners_preleg, R.id.mcp_partners_leg_title, R.id.mcp_partners_leg_list,
            R.id.mcp_partners_data};
    /**
     * The four views of the legitimate-interest block in a partner row; bindView shows or hides
     * all four together with a loop that assumes exactly four entries.
     */
    public static final int[] legIds = new int[]{
            R.id.mcp_partners_preleg, R.id.mcp_partners_leg_title, R.id.mcp_partners_leg_switch,
            R.id.mcp_partners_leg_list};
    /**
     * Every partner-detail view except the policy button, hidden once when a kind 11 row is
     * inflated so only that button remains.
     */
    public static final int[] hiddenDetailIds = new int[]{
            R.id.mcp_partners_purp, R.id.mcp_partners_spurp, R.id.mcp_partners_feat,
            R.id.mcp_partners_preleg, R.id.mcp_partners_leg_title, R.id.mcp_partners_leg_switch,
            R.id.mcp_partners_leg_list, R.id.mcp_partners_data,
            R.id.mcp_partner_details_retention, R.id.mcp_partner_details_claim};

    /**
     * Receives every click and switch change from the rows through ClickDispatcher and
     * OrientationSwitchListener.
     */
    public final ConsentHost listener;
    /**
     * Pixels per dp, used to size gap rows of kind 10.
     */
    public final float density;
    public final LayoutInflater inflater;
    public final Purpose[] purposes;
    public final Purpose[] specialPurposes;
    public final Purpose[] features;
    public final NamedEntry[] dataCategories;
    public final ConsentStateMachine consentState;
    /**
     * Group-level Request list; a group's position also indexes children and is what
     * applyBackground reads back.
     */
    public final ArrayList groups;
    /**
     * One list of child Requests per group position; an entry may be null, which getChildrenCount
     * reports as zero children.
     */
    public final ArrayList children;
    public final boolean nightMode;
    /**
     * Read only while a kind 6 or kind 9 row is being inflated, so assigning it later has no
     * effect on rows that already exist.
     */
    public LinkMovementHandler linkMovementMethod = null;
    public final ExpandableListView expandableList;
    /**
     * May be null; when present it receives the master switch and link of the master row at
     * inflation, and is told when the link form is shown.
     */
    public final PurposesPageLayout pageHolder;

    /**
     * Takes the purpose, special purpose, feature and data category tables and the consent state
     * from the vendor list, and keeps the two request lists as given.
     */
    public PurposesListAdapter(final Context context,
                                final ClickCallbacks listener_,
                                final ExpandableListView expandableList_,
                                final PurposesPageLayout pageHolder_,
                                final VendorList globalData_,
                                final ArrayList mainRequests,
                                final ArrayList childrenRequests) {
        // The callbacks object must also be a ConsentHost, otherwise this cast throws.
        listener = (ConsentHost)listener_;
        expandableList = expandableList_;
        pageHolder = pageHolder_;
        int mode = Themes.themeCode(context.getTheme());
        // nightMode is true only when Themes.themeCode returns 2, and it is fixed for the life of the
        // adapter.
        nightMode = mode == 2;
        // Android's baseline is 160 dpi, so a 320 dpi screen gives 2.0 and a 480 dpi screen gives
        // 3.0.
        density = context.getResources().getDisplayMetrics().densityDpi / 160f;
        inflater = LayoutInflater.from(context);
        purposes = globalData_.purposes;
        specialPurposes = globalData_.specialPurposes;
        features = globalData_.features;
        dataCategories = globalData_.dataCategories;
        consentState = globalData_.consentHelper;
        groups = mainRequests;
        children = childrenRequests;
    }

    /**
     * Fills row for request, inflating a new view when row is null. position is always a group
     * position, also for child rows. isExpanded only changes the arrow icon. Unknown kinds return
     * null.
     */
    public final View bindView(View row, final Request request,
                          final int position, final boolean isExpanded) {
        final int kind = request.kind;
        TextView textview;
        ImageView imageView;
        switch (kind) {
            case 3:
                TextView titleView;
                if (row == null) {
                    row = inflater.inflate(R.layout.mcp_header, null);
                    // The heading typeface is applied only at inflation, because a recycled header
                    // row already carries it.
                    if (ConsentPrompt.headingTypeface != null) {
                        titleView = row.findViewById(R.id.mcp_header_title);
                        titleView.setTypeface(ConsentPrompt.headingTypeface);
                    }
                }
                // Looked up again outside the inflation branch so recycled rows get the new title.
                titleView = row.findViewById(R.id.mcp_header_title);
                titleView.setText(request.title);
                break;
            case 4:
                SwitchCompat titleSwitch;
                if (row == null) {
                    row = inflater.inflate(R.layout.mcp_title_with_switch, null);
                    applyTypeface(row, titleSwitchIds);
                    // Dispatcher code 1; the row tag set below identifies the group position to
                    // whoever handles the click.
                    row.setOnClickListener(new ClickDispatcher(listener, 1));
                    titleSwitch = row.findViewById(R.id.mcp_title_switch_switch);
                    titleSwitch.setOnCheckedChangeListener(new OrientationSwitchListener(2, listener));
                }
                // Set on every bind, not only at inflation, because a recycled row may have
                // belonged to another group.
                row.setTag(position);
                // A separator is drawn only under a flagged group that is collapsed; once
                // expanded, the plain container is used.
                row.setBackgroundResource(request.flagged && !expandableList.isGroupExpanded(position) ?
                        (nightMode ? R.drawable.mcp_white_container_with_separator_night
                                    : R.drawable.mcp_white_container_with_separator)
                        : (nightMode ? R.drawable.mcp_white_container_night
                                         : R.drawable.mcp_white_container));
                imageView = row.findViewById(R.id.mcp_title_switch_icon);
                imageView.setImageResource(isExpanded ? R.drawable.mcp_expand_open
                                                      : R.drawable.mcp_expand_closed);

                TextView titleSwitchView = row.findViewById(R.id.mcp_title_switch_title);
                titleSwitchView.setText(request.title);
                titleSwitch = row.findViewById(R.id.mcp_title_switch_switch);
                // INVISIBLE rather than GONE keeps the title width the same whether or not the
                // group has a switch; with id 0 setSwitchState is skipped.
                titleSwitch.setVisibility(request.id != 0L ? View.VISIBLE : View.INVISIBLE);
                if (request.id != 0L) setSwitchState(titleSwitch, request.id);
                break;
            case 2:
                if(row == null) {
                    row = inflater.inflate(R.layout.mcp_expandable_view, null);
                    applyTypeface(row, expandableIds);
                }
                row.setBackgroundResource(request.flagged && !expandableList.isGroupExpanded(position) ?
                        (nightMode ? R.drawable.mcp_white_container_with_separator_night
                                    : R.drawable.mcp_white_container_with_separator)
                        : (nightMode ? R.drawable.mcp_white_container_night
                                         : R.drawable.mcp_white_container));
                imageView = row.findViewById(R.id.mcp_expandable_icon);
                imageView.setImageResource(isExpanded ? R.drawable.mcp_expand_open
                                                      : R.drawable.mcp_expand_closed);
                textview = row.findViewById(R.id.mcp_expandable_title);
                textview.setText(request.title);
                break;
            case 5:
                if(row == null) {
                    row = inflater.inflate(R.layout.mcp_subview_with_link, null);
                    // Kind 5 is a purpose description with an examples link and a vendors link,
                    // both using dispatcher code 3.
                    applyTypeface(row, subviewLinkIds);
                    TextView exp = row.findViewById(R.id.mcp_subview_with_link_examples);
                    TabIndicatorHelper.getInstance();
                    setTextWithLink(exp, R.string.mcp_ads_page_examples);
                    TextView vnd = row.findViewById(R.id.mcp_subview_with_link_vendors);
                    vnd.setOnClickListener(new ClickDispatcher(listener, 3));
                }
                // Child rows use applyBackground, which also requires the parent group to be
                // flagged.
                applyBackground(row, request, position);
                textview = row.findViewById(R.id.mcp_subview_with_link_text);
                textview.setText(request.text);
                textview = row.findViewById(R.id.mcp_subview_with_link_examples);
                // The examples link shows only when the request has at least one example.
                setTagAndVisible(textview, request, (request.examples.length != 0));
                textview = row.findViewById(R.id.mcp_subview_with_link_vendors);
                // The vendor count is written only when purposeId is nonzero and a purpose exists.
                // Otherwise the view is hidden below, so any stale text is not shown.
                if (request.purposeId != 0 && request.purpose != null) {
                    TabIndicatorHelper.getInstance();
                    textview.setText(String.format(Locale.ENGLISH,
                                            row.getResources().getString(R.string.mcp_ads_page_vendors_cnt),
                                                    request.purpose.consentCount));
                }
                // The vendors view is tagged with purposeId, while the examples view above is
                // tagged with the whole request.
                setTagAndVisible(textview, request.purposeId, (request.purposeId != 0 && request.purpose != null));
                break;
            case 8:
                TextView title;
                if (row == null) {
                    row = inflater.inflate(R.layout.mcp_link_to_page, null);
                    applyTypeface(row, linkIds);
                    // Dispatcher code 2 for a whole-row link to another page.
                    row.setOnClickListener(new ClickDispatcher(listener, 2));
                }
                row.setBackgroundResource(nightMode ? R.drawable.mcp_white_container_night
                                                    : R.drawable.mcp_white_container);
                title = row.findViewById(R.id.mcp_link_to_title);
                title.setText(request.title);
                break;
            case 1:
                if(row == null) {
                    row = inflater.inflate(R.layout.mcp_only_text, null);
                    applyTypeface(row, onlyTextIds);
                }
                textview = row.findViewById(R.id.mcp_only_text);
                textview.setText(request.text);
                break;
            case 7:
                SwitchCompat masterSwitch;
                PurposesPageLayout pageHolder_ = pageHolder;
                if (row == null) {
                    row = inflater.inflate(R.layout.mcp_master_title_with_switch, null);
                    applyTypeface(row, masterIds);
                    TextView masterLink = row.findViewById(R.id.mcp_master_title_link);
                    masterSwitch = row.findViewById(R.id.mcp_master_switch);
                    masterLink.setOnClickListener(new ClickDispatcher(listener, 0));
                    masterSwitch.setOnCheckedChangeListener(new OrientationSwitchListener(2, listener));
                    // Only the first inflated master row is handed to pageHolder, since this
                    // branch runs only when no recycled row exists.
                    if (pageHolder_ != null) {
                        pageHolder_.masterSwitch = masterSwitch;
                        pageHolder_.masterLink = masterLink;
                    }
                }
                row.setBackgroundResource(nightMode ? R.drawable.mcp_white_container_night
                        : R.drawable.mcp_white_container);
                masterSwitch = row.findViewById(R.id.mcp_master_switch);
                // Bound on every call, even when the switch is hidden below, so its tag and
                // checked state follow the current request.
                setSwitchState(masterSwitch, request.id);
                title = row.findViewById(R.id.mcp_master_title);
                TextView masterLink = row.findViewById(R.id.mcp_master_title_link);
                // The link replaces the title and switch only when ConsentPrompt.mode is 3 and the text is
                // exactly "ONLY". text must be non-null whenever ConsentPrompt.mode is 3. The switch goes
                // INVISIBLE rather than GONE, so its space is kept.
                if (ConsentPrompt.mode == 3 && request.text.equals("ONLY")) {
                    title.setVisibility(View.GONE);
                    masterLink.setVisibility(View.VISIBLE);
                    masterSwitch.setVisibility(View.INVISIBLE);
                    if (pageHolder_ != null) {
                        pageHolder_.onMasterLinkShown();
                    }
                } else {
                    title.setVisibility(View.VISIBLE);
                    masterLink.setVisibility(View.GONE);
                    masterSwitch.setVisibility(View.VISIBLE);
                    title.setText(request.title);
                }
                break;
            case 6:
                if (row == null) {
                    // Kind 6 is a stack row with a consent switch, a legitimate-interest switch
                    // and examples and vendors links.
                    row = inflater.inflate(R.layout.mcp_stack_subview, null);
                    applyTypeface(row, stackIds);
                    SwitchCompat switch_;
                    switch_ = row.findViewById(R.id.mcp_stack_consent);
                    switch_.setOnCheckedChangeListener(new OrientationSwitchListener(2, listener));
                    switch_ = row.findViewById(R.id.mcp_stack_interest);
                    switch_.setOnCheckedChangeListener(new OrientationSwitchListener(2, listener));

                    TabIndicatorHelper.getInstance();
                    int useful = R.string.mcp_ads_page_examples;
                    setTextWithLink(row.findViewById(R.id.mcp_stack_examples), useful);
                    useful = R.string.mcp_ads_page_vendors;
                    setTextWithLink(row.findViewById(R.id.mcp_stack_vendors), useful);
                    final TextView liTitle = row.findViewById(R.id.mcp_stack_interest_title);
                    // The movement method is needed for the "(?)" link added to the interest title
                    // below to react to taps.
                    final LinkMovementHandler link = linkMovementMethod;
                    if (link != null) {
                        liTitle.setLinksClickable(true);
                        liTitle.setMovementMethod(link);
                    }
                }
                // Stack rows never get the separator background, unlike kinds 2, 4, 5, 9 and 11.
                row.setBackgroundResource(
                        nightMode ? R.drawable.mcp_white_container_night
                                  : R.drawable.mcp_white_container);
                title = row.findViewById(R.id.mcp_stack_title);
                title.setText(request.title);
                textview = row.findViewById(R.id.mcp_stack_text);
                textview.setText(request.text);
                textview = row.findViewById(R.id.mcp_stack_consent_title);
                TabIndicatorHelper.getInstance();
                // request.purpose is dereferenced without a check, so kind 6 requests must always
                // carry one.
                int consentCount = request.purpose.consentCount;
                if (textview != null) {
                    // Locale.ENGLISH keeps the count in ASCII digits whatever the device locale
                    // is.
                    textview.setText(String.format(Locale.ENGLISH,
                                            textview.getResources().getString(R.string.mcp_purposes_consent),
                                                    consentCount));
                }
                SwitchCompat switch_ = row.findViewById(R.id.mcp_stack_consent);
                setSwitchState(switch_, request.id);
                switch_ = row.findViewById(R.id.mcp_stack_interest);
                setSwitchState(switch_, request.secondaryId);
                TextView switch_Tv = row.findViewById(R.id.mcp_stack_examples);
                // Both links are always visible in a stack row; examples get the request as tag
                // and vendors get purposeId.
                setTagAndVisible(switch_Tv, request, true);
                switch_Tv = row.findViewById(R.id.mcp_stack_vendors);
                setTagAndVisible(switch_Tv, request.purposeId, true);
                // A zero secondaryId hides both the legitimate-interest title and its switch. The
                // switch is still tagged with secondaryId 0 above.
                if (request.secondaryId == 0L) {
                    row.findViewById(R.id.mcp_stack_interest_title).setVisibility(View.GONE);
                    row.findViewById(R.id.mcp_stack_interest).setVisibility(View.GONE);
                } else {
                    row.findViewById(R.id.mcp_stack_interest_title).setVisibility(View.VISIBLE);
                    row.findViewById(R.id.mcp_stack_interest).setVisibility(View.VISIBLE);
                    final TextView liToggle = row.findViewById(R.id.mcp_stack_interest_title);
                    final Resources resources = row.getResources();
                    // legIntCount fills the legitimate-interest format string, just as
                    // consentCount fills the consent title above.
                    int length = request.purpose.legIntCount;
                    SpannableStringBuilder liText = new SpannableStringBuilder();
                    TabIndicatorHelper.getInstance();
                    String format = String.format(Locale.ENGLISH,
                                            resources.getString(R.string.mcp_purposes_legitimate_interest),
                                                    length);

                    liText.append(format);
                    liText.append(" ");
                    // The "(?)" link is appended after the count and a space, and stripUnderlines
                    // runs after setText so it acts on the text the view now holds.
                    ConsentText.appendLink(liText, "(?)",
                                            "https://solmevel.com/mcp_legitimate_interest",
                                            null, false);
                    liToggle.setText(liText);
                    ConsentText.stripUnderlines(liToggle);
                }
                break;
            case 9:
                boolean switchStatus;
                if(row == null) {
                    // Kind 9 is a full partner card; its three buttons and the interest switch are
                    // wired once here, and every variable section is rebound below.
                    row = inflater.inflate(R.layout.mcp_partner_details, null);
                    TabIndicatorHelper.getInstance();
                    TextView leg_header = row.findViewById(R.id.mcp_partners_leg_title);
                    leg_header.setText(R.string.mcp_partner_leg_interest);
                    AppCompatButton btnView = row.findViewById(R.id.mcp_partner_details_retention);
                    int useful = R.string.mcp_partner_view_retention;
                    // Retention uses dispatcher code 3, while the claim and policy buttons use
                    // code 2; each button's tag is set on every bind.
                    setupButton(btnView, useful, new ClickDispatcher(listener, 3));
                    btnView = row.findViewById(R.id.mcp_partner_details_claim);
                    useful = R.string.mcp_partner_view_leg_claim;
                    setupButton(btnView, useful, new ClickDispatcher(listener, 2));

                    btnView = row.findViewById(R.id.mcp_partner_details_link);
                    useful = R.string.mcp_partner_view_policy;
                    setupButton(btnView, useful, new ClickDispatcher(listener, 2));

                    SwitchCompat sw = row.findViewById(R.id.mcp_partners_leg_switch);
                    sw.setOnCheckedChangeListener(new OrientationSwitchListener(2, listener));

                    TextView partnerData = row.findViewById(R.id.mcp_partners_data);
                    final LinkMovementHandler linkMovement = linkMovementMethod;
                    if (linkMovement != null) {
                        partnerData.setLinksClickable(true);
                        partnerData.setMovementMethod(linkMovement);
                    }


                    // Applied after the listeners and texts are set, to every id in partnerIds.
                    applyTypeface(row, partnerIds);
                }

                TabIndicatorHelper.getInstance();
                final Resources resources = row.getResources();
                applyBackground(row, request, position);
                String headerStr = resources.getString(R.string.mcp_partner_special_header);
                // Each section header names one list; a null result hides that section through
                // setSpannableText.
                SpannableStringBuilder ss = ConsentText.buildPurposeList(headerStr,
                                        request.vendor.specialPurposeIds,
                                            specialPurposes);
                setSpannableText(row, R.id.mcp_partners_spurp, ss);

                headerStr = resources.getString(R.string.mcp_partner_consent_header);
                ss = ConsentText.buildPurposeList(headerStr,
                                        request.vendor.purposeIds,
                                            purposes);
                setSpannableText(row, R.id.mcp_partners_purp, ss);

                headerStr = resources.getString(R.string.mcp_partner_features_header);
                ss = ConsentText.buildPurposeList(headerStr,
                                        request.vendor.featureIds,
                                            features);
                setSpannableText(row, R.id.mcp_partners_feat, ss);

                headerStr = resources.getString(R.string.mcp_partner_data_header);
                // The vendor index becomes the last path segment of the learn-more URL further
                // down.
                int useful = request.vendor.index;
                int dataIds = request.vendor.dataIds;

                if (dataIds != 0) {
                    ss = new SpannableStringBuilder();
                    ss.append(headerStr);
                    // The bold span covers only the header, because ": " and the names are
                    // appended after it is set.
                    ss.setSpan(new StyleSpan(Typeface.BOLD), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    ss.append(": ");
                    // dataIds is a bit mask over dataCategories
                    boolean first = true;
                    // Bit k of dataIds selects dataCategories[k], and names are joined by " | ". For
                    // example, dataIds 0b101 lists entries 0 and 2. Java masks int shift distances
                    // to five bits, so an entry at index 32 or above would test the same bit as
                    // index k - 32.
                    for (int k = 0; k < dataCategories.length; ++k) {
                        if ((1 << k & dataIds) != 0) {
                            if (!first) {
                                ss.append(" | ");
                            }
                            ss.append((String) dataCategories[k].name);
                            first = false;
                        }
                    }
                    // The learn-more span starts after the two spaces, so only the appended string
                    // becomes the link.
                    ss.append("  ");
                    int start = ss.length();
                    ss.append(resources.getString(R.string.mcp_cover_learn_more));
                    String url = "https://solmevel.com/mcp/" + useful;
                    ss.setSpan(new URLSpanWithoutUnderline(url), start, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    // A vendor with no data categories has its data section hidden rather than
                    // left empty.
                    ss = null;
                }
                setSpannableText(row, R.id.mcp_partners_data, ss);

                // true means the vendor declares no legitimate-interest purposes, in which case
                // all four legIds views are GONE and the interest switch is not rebound.
                switchStatus = request.vendor.legIntIds == 0;
                useful = switchStatus ? View.GONE : View.VISIBLE;
                for (int k = 0; k < 4; ++k) {
                    row.findViewById(legIds[k]).setVisibility(useful);
                }
                if (!switchStatus) {
                    String headerInt = resources.getString(R.string.mcp_partner_leg_int_header);
                    SpannableStringBuilder leg_int = new SpannableStringBuilder();
                    ConsentText.appendBold(leg_int, headerInt, 1.1f);
                    // The vendor name is wrapped in guillemets between the bold header and the
                    // explanatory text.
                    leg_int.append('\u00ab');
                    leg_int.append(request.vendor.name);
                    leg_int.append('\u00bb').append(' ');
                    headerInt = resources.getString(R.string.mcp_partner_leg_int_text);
                    leg_int.append(headerInt);
                    setSpannableText(row, R.id.mcp_partners_preleg, leg_int);
                    int legIntPurposes = request.vendor.legIntIds;
                    Purpose[] objPurposes = purposes;
                    ss = new SpannableStringBuilder();
                    // legIntIds is handed to appendPurposeNames together with the purposes table
                    // to build the interest list.
                    ConsentText.appendPurposeNames(ss, legIntPurposes, objPurposes);
                    setSpannableText(row, R.id.mcp_partners_leg_list, ss);

                    SwitchCompat sw = row.findViewById(R.id.mcp_partners_leg_switch);
                    setSwitchState(sw, request.id);
                }
                // The retention button carries the vendor's restrictions as its tag for the code 3
                // dispatcher.
                row.findViewById(R.id.mcp_partner_details_retention).setTag(request.vendor.restrictions);
                AppCompatButton btn = row.findViewById(R.id.mcp_partner_details_claim);
                headerStr = request.vendor.legIntUrl;
                btn.setTag(headerStr);
                // Claim and policy buttons are hidden when their URL is the empty string, and both
                // URLs must be non-null.
                btn.setVisibility(headerStr.isEmpty() ? View.GONE : View.VISIBLE);
                btn = row.findViewById(R.id.mcp_partner_details_link);
                headerStr = request.vendor.policyUrl;
                btn.setTag(headerStr);
                btn.setVisibility(headerStr.isEmpty() ? View.GONE : View.VISIBLE);
                break;
            case 11:
                if(row == null) {
                    // Kind 11 reuses the partner card layout but keeps only the policy button; the
                    // hiding here lasts because such a row is only recycled for kind 11.
                    row = inflater.inflate(R.layout.mcp_partner_details, null);
                    AppCompatButton btnView = row.findViewById(R.id.mcp_partner_details_link);
                    int policyText = R.string.mcp_partner_view_policy;

                    TabIndicatorHelper.getInstance();
                    setupButton(btnView, policyText, new ClickDispatcher(listener, 2));
                    applyTypeface(row, partnerIds);
                    int hiddenCount = hiddenDetailIds.length;
                    for (int k = 0; k < hiddenCount; ++k) {
                        row.findViewById(hiddenDetailIds[k]).setVisibility(View.GONE);
                    }
                }
                applyBackground(row, request, position);
                View tinyView = row.findViewById(R.id.mcp_partner_details_link);
                // The policy URL travels as the button's tag, rebound on every call.
                tinyView.setTag(request.url);
                break;
            default:
                // Unknown kinds produce no row.
                row = null;
                break;
            case 10:
                // Kind 10 is a spacer whose height in dp is request.id; for example id 8 at
                // density 3.0 gives 24 pixels, with any fraction dropped by the int cast.
                if(row == null) row = inflater.inflate(R.layout.mcp_ui_gap, null);
                row
                        .findViewById(R.id.mcp_gap)
                        .getLayoutParams()
                        .height = (int)(request.id * density);
                break;
        }
        return row;
    }

    /**
     * pos is the group position, so a child row gets the separator only when both the child and
     * its parent group are flagged.
     */
    public final void applyBackground(View view, final Request req, final int pos) {
        view.setBackgroundResource(
                req.flagged && ((Request)groups.get(pos)).flagged ?
                        (nightMode ? R.drawable.mcp_white_container_with_separator_night
                                    : R.drawable.mcp_white_container_with_separator)
                        : (nightMode ? R.drawable.mcp_white_container_night
                                            : R.drawable.mcp_white_container));
    }

    /**
     * When ConsentPrompt.bodyTypeface is null, nothing is changed and the layout's own typeface stays. Every id passed
     * must exist in the row.
     */
    public static void applyTypeface(View viewHead, int[] viewIds) {
        if(ConsentPrompt.bodyTypeface != null) {
            for(int id : viewIds) {
                TextView titleView = viewHead.findViewById(id);
                titleView.setTypeface(ConsentPrompt.bodyTypeface);
            }
        }
    }

    /**
     * Sets the text and listener, and uses the body typeface only when one is configured.
     */
    public static void setupButton(AppCompatButton button, int textId, android.view.View.OnClickListener listener) {
        button.setText(textId); 
        button.setOnClickListener(listener);
        if (ConsentPrompt.bodyTypeface != null)
            button.setTypeface(ConsentPrompt.bodyTypeface);
    }

    /**
     * A null builder hides the view; otherwise the view is made visible again, which matters for
     * recycled rows hidden on an earlier bind.
     */
    public static void setSpannableText(View row, int textId, SpannableStringBuilder spanner) {
        TextView text = row.findViewById(textId);
        if (spanner == null)
            text.setVisibility(View.GONE);
        else {
            text.setVisibility(View.VISIBLE);
            text.setText(spanner);
        }
    }

    /**
     * The tag is set even when the view ends up GONE.
     */
    public static void setTagAndVisible(TextView row, Object tag, boolean yes) {
        row.setTag(tag);
        row.setVisibility(yes ? View.VISIBLE : View.GONE);
    }

    /**
     * Every link set up this way uses dispatcher code 3, the same code as the vendors link.
     */
    public final void setTextWithLink(TextView linkedView, int stringId) {
        linkedView.setOnClickListener(new ClickDispatcher(listener, 3));

        linkedView.setText(stringId);
        if (ConsentPrompt.bodyTypeface != null)
            linkedView.setTypeface(ConsentPrompt.bodyTypeface);
    }

    /**
     * The tag is set before setChecked, which calls the checked-change listener when the state
     * flips, so the view already carries the new id at that moment.
     */
    public final void setSwitchState(SwitchCompat toggle, long value) {
        toggle.setTag(value);
        toggle.setChecked(consentState.isEnabled(value));
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Assumes the group's child list is non-null, which getChildrenCount guarantees by
        // reporting zero for a null list.
        return ((ArrayList)children.get(groupPosition))
                    .get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Group 0, child 2 gives 50003; ids stay distinct while a group has fewer than 50000
        // children.
        return (groupPosition + 1) * 50000L
                + (childPosition + 1);
   }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // The child's kind is its view type, so it must be below getChildTypeCount.
        Request re = (Request)((ArrayList)children.get(groupPosition))
                        .get(childPosition);
        return re.kind;
    }

    @Override
    public int getChildTypeCount() {
        // Kinds run up to 11, so 12 types cover every index from 0 to 11.
        return 12;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View row, ViewGroup parentView) {
        // Children never show an expand arrow, so isExpanded is always passed as false.
        return bindView(row, (Request)((ArrayList)children.get(groupPosition))
                                                .get(childPosition),
                                                        groupPosition, false);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList childSet = (ArrayList) children.get(groupPosition);
        return childSet == null ? 0 : childSet.size();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row is selectable whatever its kind.
        return true;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Offset by one so no group gets id 0.
        return groupPosition + 1;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // The same kind numbering as children, within the twelve types declared by
        // getGroupTypeCount.
        return ((Request)groups.get(groupPosition)).kind;
    }

    @Override
    public int getGroupTypeCount() {
        return 12;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View row, ViewGroup parentView) {
        // Groups and children share bindView, with the same group position passed for both.
        return bindView(row, (Request)groups.get(groupPosition),
                                    groupPosition, isExpanded);
    }

    @Override
    public boolean hasStableIds() {
        // Ids come from positions, not from the requests, so they change when the lists are
        // reordered.
        return false;
    }
}
