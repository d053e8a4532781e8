/*
 * Hosts the consent flow as a full-size overlay: a header plus one page view at a time, all placed
 * at the top-left, with a more-info panel that can slide in above them. pushPage, goBack and
 * PageClickListener keep pageStack in step with the page on screen, while showPage only builds and
 * adds the view for a page type. Page content comes from the VendorList in consent, which
 * loadConsentData takes from McpStateManager before posting either ShowConsentTask or a close.
 * Links in page text come back through linkHandler to onLinkClick, which opens the partners
 * dialog, an external privacy page or a more-info panel.
 */
package app.consent.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatButton;

import ads.mobile.support.ForwardingCallback;

import base.HostActivity;
import app.anim.AnimatorEndListener;
import app.consent.ConsentStateMachine;
import app.consent.ads.ActionClickListener;
import app.consent.ads.AdsPageClickListener;
import app.consent.load.ShowConsentTask;
import app.dialogs2.AdPartnersDialog;
import app.dialogs2.UnsavedDataDialog;
import links.LinkClickListener;
import links.LinkMovementHandler;
import app.ui.events.PurposesListAdapter;
import androidx.core.view.ViewCompat;

import com.solmevel.mcp.consent.Layouts.AdPersonalLayout;
import com.solmevel.mcp.consent.Layouts.PartnersPageLayout;
import com.solmevel.mcp.consent.Layouts.PurposesPageLayout;
import com.solmevel.palavras_cruzadas_diretas.R;
import app.consent.ConsentPrompt;
import app.util.Links;
import app.util.Themes;

import consent.ConsentText;
import consent.Purpose;
import consent.Vendor;
import consent.VendorList;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Receives link taps from linkHandler. Because the constructor calls setClickable, the layout
 * consumes taps that miss its children, so those taps do not reach views beneath it.
 */
public final class ConsentLayout extends FrameLayout implements LinkClickListener {

    /**
     * close disables this callback, if one is set, before the layout is removed.
     */
    public OnBackPressedCallback backCallback = null;

    /**
     * A single movement method shared by page text and list adapters; it reports link taps to
     * onLinkClick on this layout.
     */
    public final LinkMovementHandler linkHandler;

    /**
     * Bottom inset subtracted from the measured height.
     */
    public int bottomOffset = 0;

    /**
     * View for the "learn more" panel.
     */
    public View moreInfoView = null;

    /**
     * Contains the current page view.
     */
    public View currentPage = null;

    /**
     * Page types shown so far; the last entry is the current page.
     */
    public final ArrayList<Integer> pageStack = new ArrayList<>();

    /**
     * Vendor list the pages are built from, filled by loadConsentData from McpStateManager.
     * onLinkClick ignores vendor links while it is null, but showPage reads it directly for pages
     * 2 to 5.
     */
    public VendorList consent = null;

    public ConsentLayout(Context context) {
        super(context);

        // Every page built later reuses this one handler, which reports to this layout.
        this.linkHandler = new LinkMovementHandler(getContext(), this);

        final var callback = new ForwardingCallback(8, this);

        setBackgroundColor(Themes.color(context.getTheme(), R.attr.mcpBackgroundColor));
        setClickable(true);
        // The header is added first, so it stays child 0 and every page added later draws above
        // it.
        addView(inflatePage(R.layout.mcp_root_header));
        ViewCompat.setOnApplyWindowInsetsListener(this, callback);
    }

    /**
     * Walks the ContextWrapper chain from this view's context down to the first HostActivity, and
     * returns null if the chain ends without one. Both dialogs use the fragment manager it
     * provides.
     */
    private HostActivity getActivity() {
        var context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof HostActivity) {
                return (HostActivity) context;
            }

            context = ((ContextWrapper) context).getBaseContext();
        }

        return null;
    }

    /**
     * A missing button is skipped and a null font keeps the button's own typeface; otherwise the
     * text and the listener are always set.
     */
    public static void setupButton(AppCompatButton button, @StringRes int text,
            @Nullable Typeface font, @NonNull View.OnClickListener onClick) {
        if (button == null) return;

        button.setText(text);
        if (font != null) button.setTypeface(font);
        button.setOnClickListener(onClick);
    }

    /**
     * Passing a link handler makes links clickable and sends their taps to that handler. Titles
     * pass null.
     */
    public static void setupText(TextView view, @StringRes int text,
            @Nullable Typeface font, @Nullable LinkMovementHandler linkHandler) {
        if (view == null) return;

        view.setText(text);
        if (font != null) view.setTypeface(font);
        if (linkHandler != null) {
            view.setLinksClickable(true);
            view.setMovementMethod(linkHandler);
        }
    }

    @Override
    public final void onLinkClick(String url) {
        if (url.equals("https://solmevel.com/mcp_ad_partners"))
            showPartnersDialog(0);

        if (url.equals("https://solmevel.com/mcp_tos_privacy")) {
            // The terms marker opens an external privacy page through Links.openUrl.
            Links.openUrl(getContext(), "https://publisher.example/privacy_policy?hl=pt");
        }

        if (url.equals("https://solmevel.com/mcp_legitimate_interest")) {
            // The legitimate-interest text is reshaped before display: every colon ends a line, a
            // space after a line break is dropped, and asterisks become bullets. For example,
            // "Uses: * ads" becomes "Uses:" and "• ads" on separate lines.
            final Resources res = getResources();
            TabIndicatorHelper.getInstance();
            final String title = res.getString(R.string.mcp_cover_learn_more);
            final String desc = res.getString(R.string.mcp_purposes_interest_more_info)
                    .replace(":", ":\n")
                    .replace("\n ", "\n")
                    .replace("*", "\u2022");
            final var builder = new SpannableStringBuilder();
            // Empty pieces are skipped and every kept piece ends with a newline. A piece ending in
            // a colon becomes a heading, with a blank line before it and bold text at 1.2 times
            // the size. So "Uses:" then "• ads" gives a blank line, a bold larger "Uses:", then "•
            // ads".
            for (final var d : desc.split("\n")) {
                if (d.isEmpty()) continue;
                if (d.endsWith(":")) {
                    builder.append("\n");
                    final var start = builder.length();
                    builder.append(d);
                    builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new RelativeSizeSpan(1.2f), start, builder.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    builder.append(d);
                }
                builder.append("\n");
            }

            showMoreInfo(title, builder);
        }

        if (url.startsWith("https://solmevel.com/mcp/")) {
            var descBuilder = consent == null ? null : new SpannableStringBuilder();
            if (descBuilder != null) {
                // The vendor index is the number after the last slash; a path ending in 7 shows
                // the vendor at position 7 of consent.vendors.
                final int index =
                        Integer.parseInt(url.substring(url.lastIndexOf("/") + 1));
                final var vendor = (Vendor) consent.vendors.get(index);
                // Categories as cumulative text.
                final int categories = vendor.dataIds;
                descBuilder.append("\n\n");
                // dataIds is a bit mask over consent.dataCategories in which bit i selects
                // category i. A value of 5 therefore lists categories 0 and 2, each as a bold
                // name, a line break and its content.
                for (int i = 0; i < consent.dataCategories.length; i++) {
                    if ((categories & (1 << i)) != 0) {
                        ConsentText.appendBold(descBuilder, (String) consent.dataCategories[i].name, 1.0f);
                        descBuilder.append("\n");
                        descBuilder.append((String) consent.dataCategories[i].content);
                        descBuilder.append("\n\n");
                    }
                }
            }

            // The panel opens only when a vendor description was built, and showMoreInfo ignores
            // the call while another panel is open.
            if (descBuilder != null) {
                final Resources res = getResources();
                TabIndicatorHelper.getInstance();
                showMoreInfo(res.getString(R.string.mcp_cover_learn_more), descBuilder);
            }
        }
    }

    /**
     * Builds the view for a page type, makes it currentPage, adds it and starts anim if one is
     * given. It never touches pageStack, which pushPage and goBack maintain around it. Type 1 is
     * the terms page, 2 and 3 the purposes page, 4 the ads page, and 5 the ads preferences page
     * built from the partners layout.
     */
    public final void showPage(int type, Animation anim) {
        final var handler = linkHandler;
        final View page;
        // reason stays 0. It becomes the action of the terms accept listener and the argument of
        // the privacy button's ActionClickListener.
        int reason = 0;
        switch (type) {
            case 1: // tos_page
                TabIndicatorHelper.getInstance();
                final var tos_page = inflatePage(R.layout.mcp_tos_page);
                final var titleView =
                        (TextView) tos_page.findViewById(R.id.mcp_tos_title);
                setupText(titleView, R.string.mcp_tos_page_title, ConsentPrompt.headingTypeface, null);
                final TextView textView =
                        (TextView) tos_page.findViewById(R.id.mcp_tos_text);
                setupText(textView, R.string.mcp_tos_page_text,
                        ConsentPrompt.bodyTypeface, handler);

                ConsentText.stripUnderlines(textView);

                final var acceptButton = (AppCompatButton) tos_page.findViewById(R.id.mcp_tos_accept);
                // Accepting the terms uses PageClickListener action 0, which resets the stack to
                // the ads page.
                setupButton(acceptButton, R.string.mcp_ads_page_accept,
                        ConsentPrompt.bodyTypeface, new PageClickListener(this, reason));
                page = tos_page;
                break;
            case 2:
            case 3: // purposes_page
                TabIndicatorHelper.getInstance();
                final var purposesPage = inflatePage(R.layout.mcp_purposes_page);
                final var purposesLayout =
                        (PurposesPageLayout) purposesPage.findViewById(R.id.mcp_purposes_container);

                // The container receives this layout and the link handler before the adapter is
                // created, because the adapter reads the vendor list through
                // purposesLayout.consentLayout.
                purposesLayout.consentLayout = this;
                purposesLayout.linkHandler = handler;
                final var vendor = purposesLayout.consentLayout.consent;
                final var adapter = new PurposesListAdapter(purposesLayout.getContext(),
                        purposesLayout, purposesLayout, purposesLayout, vendor,
                        vendor.purposeItems, vendor.purposeChildren);
                purposesLayout.adapter = adapter;
                purposesLayout.setAdapter(adapter);
                // The adapter is given the same link handler as the page text.
                if (adapter != null) {
                    final var handlerB = purposesLayout.linkHandler;
                    if (handlerB != null) {
                        adapter.linkMovementMethod = handlerB;
                    }
                }
                final var purposesTitleView =
                        (TextView) purposesPage.findViewById(R.id.mcp_purposes_title);
                setupText(purposesTitleView, R.string.mcp_purposes_ad_prefs, ConsentPrompt.headingTypeface, null);

                // Theme code 2 selects the body typeface for the accept button; any other code
                // selects the heading typeface.
                final int color = Themes.themeCode(getContext().getTheme());
                final boolean isDarkMode = color == 2;
                final Typeface acceptButtonFont;
                if (isDarkMode) {
                    acceptButtonFont = ConsentPrompt.bodyTypeface;
                } else {
                    acceptButtonFont = ConsentPrompt.headingTypeface;
                }

                final AppCompatButton accept =
                        (AppCompatButton) purposesPage.findViewById(R.id.mcp_purposes_accept);
                // The page type is passed as the consent screen, so a purposes page opened as 2 applies
                // choices differently from one opened as 3.
                setupButton(accept, R.string.mcp_purposes_accept, acceptButtonFont,
                        new ChoiceClickListener(this, type, 0));
                final View back =
                        (ImageView) purposesPage.findViewById(R.id.mcp_purposes_back);
                // Both this back arrow and the one on the partners page run goBack(false) through
                // PageClickListener action 1.
                if (back != null)
                    back.setOnClickListener(new PageClickListener(this, 1));
                final AppCompatButton save = (AppCompatButton) purposesPage.findViewById(R.id.mcp_purposes_save);
                // Save uses action 1, so ConsentChoices receives false where accept passes true.
                setupButton(save, R.string.mcp_purposes_confirm_choices, ConsentPrompt.headingTypeface,
                        new ChoiceClickListener(this, type, 1));
                page = purposesPage;
                break;
            case 4: // ads_page
                // bindViews runs before the textView, titleView and button fields of the ads page
                // are read below.
                final var adsPage = (AdPersonalLayout) inflatePage(R.layout.mcp_ad_personalization);
                adsPage.consentLayout = this;
                adsPage.bindViews();
                TabIndicatorHelper.getInstance();

                final var text = adsPage.textView;
                final var sourcePage = adsPage.consentLayout;
                final var resources = sourcePage.getResources();
                final var vendorB = sourcePage.consent;
                // The description is assembled in this order: the first text, then a link carrying
                // the partners marker that onLinkClick turns into the partners dialog, then the
                // second text, the stack name and the name of purposes[1], then the third text and
                // finally the partner total.
                final var descriptionBuilder = new SpannableStringBuilder();
                descriptionBuilder.append(resources.getString(R.string.mcp_ads_page_v2_1));
                descriptionBuilder.append(" ");
                ConsentText.appendLink(descriptionBuilder,
                        resources.getString(R.string.mcp_ads_page_v2_1_link),
                        "https://solmevel.com/mcp_ad_partners", sourcePage.getContext(), true);
                descriptionBuilder.append(" ");
                descriptionBuilder.append(resources.getString(R.string.mcp_ads_page_v2_2));
                descriptionBuilder.append(" " + (String) vendorB.stack.name + "; ");
                descriptionBuilder.append(vendorB.purposes[1].name + ". ");
                descriptionBuilder.append(resources.getString(R.string.mcp_ads_page_v2_3));
                final var locale = Locale.ENGLISH;
                // The total adds both vendor lists, so 10 vendors plus 5 in the second list
                // appends 15.
                final int partners = vendorB.vendors.size();
                final int googlePartners = vendorB.googleVendors.size();
                descriptionBuilder.append("" + (partners + googlePartners));
                text.setText(descriptionBuilder);
                final var textFont = ConsentPrompt.bodyTypeface;
                if (textFont != null)
                    text.setTypeface(textFont);
                if (handler != null) {
                    text.setLinksClickable(true);
                    text.setMovementMethod(handler);
                }
                final var adsTitleView = adsPage.titleView;
                setupText(adsTitleView, R.string.mcp_ads_page_title, ConsentPrompt.headingTypeface, null);
                final var adsAccept = adsPage.acceptButton;
                // Accept and more share AdsPageClickListener with actions 0 and 1, and the privacy
                // button gets ActionClickListener with reason.
                setupButton(adsAccept, R.string.mcp_ads_page_accept, ConsentPrompt.bodyTypeface, new AdsPageClickListener(adsPage, 0));
                final var adsPrefs = adsPage.moreButton;
                setupButton(adsPrefs, R.string.mcp_ads_page_more, ConsentPrompt.bodyTypeface, new AdsPageClickListener(adsPage, 1));
                final var adsPrivacy = adsPage.privacyButton;
                setupButton(adsPrivacy, R.string.mcp_ads_page_text_privacy, ConsentPrompt.bodyTypeface, new ActionClickListener(reason));
                page = adsPage;
                break;
            case 5: // ads_preferences_page
                TabIndicatorHelper.getInstance();
                final var partnerPage = inflatePage(R.layout.mcp_partners_page);
                final var partnerLayout =
                        (PartnersPageLayout) partnerPage.findViewById(R.id.mcp_partners_container);

                partnerLayout.consentLayout = this;
                partnerLayout.linkHandler = handler;
                final var vendorC = partnerLayout.consentLayout.consent;
                // Unlike the purposes page, the fourth adapter argument is null and the lists are
                // partnerItems and partnerChildren.
                final var partnerAdapter = new PurposesListAdapter(partnerLayout.getContext(),
                        partnerLayout, partnerLayout, null, vendorC,
                        vendorC.partnerItems, vendorC.partnerChildren);
                partnerLayout.adapter = partnerAdapter;
                partnerLayout.setAdapter(partnerAdapter);
                if (partnerAdapter != null) {
                    final var handlerC = partnerLayout.linkHandler;
                    if (handlerC != null) {
                        partnerAdapter.linkMovementMethod = handlerC;
                    }
                }
                final var partnerTitle =
                        (TextView) partnerPage.findViewById(R.id.mcp_partners_title);
                setupText(partnerTitle, R.string.mcp_purposes_ad_prefs, ConsentPrompt.headingTypeface, null);
                final var partnersBack =
                        (ImageView) partnerPage.findViewById(R.id.mcp_partners_back);
                if (partnersBack != null) {
                    partnersBack.setOnClickListener(new PageClickListener(this, 1));
                }
                page = partnerPage;
                break;
            default: // not handled
                page = null;
                break;
        }

        // The new page becomes currentPage, so the next removeCurrentPage or pushPage acts on it.
        // It is added last, so it draws above the header.
        currentPage = page;
        addView(page);
        if (anim != null) currentPage.startAnimation(anim);
    }

    /**
     * Slides the open more-info panel left by the layout's width over 250 ms, and completion goes
     * to AnimatorEndListener with action 3. Nothing happens when no panel is open.
     */
    public final void dismissMoreInfo() {
        if (moreInfoView != null) {
            final int letAnimationProcess = 3;
            final int animationDurationMs = 250;
            final float xDesired = -getWidth();
            moreInfoView.animate()
                    .setDuration(animationDurationMs)
                    .x(xDesired)
                    .setListener(new AnimatorEndListener(letAnimationProcess, this));
        }
    }

    /**
     * The back callback is disabled first, so it is off even when the layout is already detached.
     * When there is a parent, the layout starts its fade-out and is removed from that parent.
     */
    public final void close() {
        if (backCallback != null) backCallback.setEnabled(false);
        final var parent = (ViewGroup) getParent();
        if (parent == null) return;
        final var anim = AnimationUtils.loadAnimation(getContext(), R.anim.mcp_fade_out);
        startAnimation(anim);
        parent.removeView(this);
    }

    /**
     * Passing this as root gives the page FrameLayout layout params, which onMeasure casts to.
     * attachToRoot false leaves adding the view to the caller.
     */
    public final View inflatePage(int layout) {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        return inflater.inflate(layout, this, false);
    }

    public final void loadConsentData(boolean showSheet) {
        final var controller = McpStateManager.instance;

        if (controller != null) {
            // The manager's vendor list replaces the held one only when it exists; otherwise any
            // list already held is kept.
            var vendor = controller.vendorListTask.getVendorList();
            if (vendor != null) this.consent = vendor;

            // Consent is shown only when there is a vendor list and the low four bits of the
            // manager's state are not 2. In every other case, including when there is no manager,
            // a DelayedAction with action 0 is posted to close the layout.
            if (this.consent != null && (controller.state & 0xf) != 2) {
                final var context = getContext();
                final var handler = getHandler();
                // getHandler is null until the view is attached, so the main looper is used in
                // that case. Posting defers the work past the current call.
                final var poster = handler != null ? handler : new Handler(Looper.getMainLooper());
                poster.post(new ShowConsentTask(this, showSheet, context));
                return;
            }
        }

        final var handler = getHandler();
        final var poster = handler != null ? handler : new Handler(Looper.getMainLooper());
        poster.post(new DelayedAction(this, 0));
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Every child is placed at the top-left corner at its measured size, so the header, the
        // pages and the more-info panel overlap rather than line up.
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    @Override
    public final void onMeasure(int w, int h) {
        // The usable height excludes bottomOffset, so a 2000 px height with an offset of 120 gives
        // 1880. The width is passed through exactly.
        final var parentWest = View.MeasureSpec.getSize(w);
        final var parentHeight = View.MeasureSpec.getSize(h) - bottomOffset;
        final var specWest = View.MeasureSpec.makeMeasureSpec(parentWest, MeasureSpec.EXACTLY);
        final var specForce = View.MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.EXACTLY);
        final var specAtmost = View.MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.AT_MOST);

        for (int i = 0, count = getChildCount(); i < count; i++) {
            final var child = getChildAt(i);
            final var params = (FrameLayout.LayoutParams) child.getLayoutParams();

            // MATCH_PARENT children are forced to the reduced height, and other children may take
            // up to it.
            if (params.height == FrameLayout.LayoutParams.MATCH_PARENT) {
                child.measure(specWest, specForce);

            } else {
                child.measure(specWest, specAtmost);

            }
        }

        // The layout reports the reduced height, not the height it was offered.
        setMeasuredDimension(parentWest, parentHeight);
    }

    /**
     * Only one more-info panel is shown at a time, and a call while one is open is ignored. The
     * panel starts one layout width off the left edge and slides to x 0 over 250 ms. It is added
     * last, so it draws above the page.
     */
    public final void showMoreInfo(String title, SpannableStringBuilder desc) {
        if (moreInfoView != null) return;

        moreInfoView = inflatePage(R.layout.mcp_more_info);
        final TextView titleView = (TextView) moreInfoView.findViewById(R.id.mcp_more_info_title);
        titleView.setText(title);
        final Typeface titleFont = ConsentPrompt.headingTypeface;
        if (titleFont != null)
            titleView.setTypeface(titleFont);

        final TextView textView = (TextView) moreInfoView.findViewById(R.id.mcp_more_info_text);
        textView.setText(desc);
        final Typeface textFont = ConsentPrompt.bodyTypeface;
        if (textFont != null) textView.setTypeface(textFont);

        // The back button uses PageClickListener's default action, which calls dismissMoreInfo.
        moreInfoView.findViewById(R.id.mcp_more_info_back)
                .setOnClickListener(new PageClickListener(this, 2));

        moreInfoView.setX(-getWidth());

        final int animationDurationMs = 250;
        moreInfoView.animate().setDuration(animationDurationMs).x(0 /* final position */);

        addView(moreInfoView);
    }

    /**
     * Prefers the manager's current vendor list over this layout's own copy.
     */
    public final void showPartnersDialog(int type) {
        var dialog = new AdPartnersDialog();
        // The vendor list that the manager holds, as the terms page has none of its own.
        final var controller = McpStateManager.instance;
        final var latest = controller == null ? null : controller.vendorListTask.getVendorList();
        dialog.partnerData = latest != null ? latest : this.consent;
        dialog.category = type;
        dialog.partnerCount = 1;
        // type sets both the category and the partner count: 0 gives 1; 1, 3, 4, 5 and 6 give 2;
        // any other value, such as 2, gives 3.
        switch (type) {
            case 0:
                dialog.partnerCount = 1;
                break;
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
                dialog.partnerCount = 2;
                break;
            default:
                dialog.partnerCount = 3;
                break;
        }
        // The dialog is shown through the fragment manager of the HostActivity found by
        // getActivity.
        dialog.show(getActivity().getSupportFragmentManager(), "AdPartnersDialog");
    }

    /**
     * Leaves the current page unless an unsaved-changes dialog is needed. When skipCheck is false
     * and the ads page (type 4) sits directly below the top of the stack, the dialog is shown and
     * nothing is popped, except in the case tested below.
     */
    public final void goBack(boolean skipCheck) {
        final var stack = this.pageStack;
        skipDialog:
        {
            if (!skipCheck && stack.size() >= 2 && stack.get(stack.size() - 2) == 4) {
                final var vendor = this.consent;
                if (vendor != null) {
                    final var handler = vendor.consentHelper;

                    // The dialog is skipped only when all of these hold: consent is set, key
                    // encode(1, 1) is off, every stack purpose has its own key off and its
                    // encode(2, id) key on, generationByKey is empty, and trueGeneration differs
                    // from generation. A single purpose that fails the test keeps the dialog.
                    if (!handler.isEnabled(ConsentStateMachine.encode(1, 1L))) {
                        checkPurposes:
                        {
                            for (var purpose : (Purpose[]) handler.source.stack.content) {
                                final int purposeId = purpose.id;
                                if (handler.isEnabled(handler.keyForId(purposeId))
                                        || !handler.isEnabled(ConsentStateMachine.encode(2, purposeId))) {
                                    break checkPurposes;
                                }
                            }
                            // Nothing to confirm: go back without the dialog.
                            if (handler.generationByKey.isEmpty() && handler.trueGeneration != handler.generation) {
                                break skipDialog;
                            }
                        }
                    }
                }

                final var activity = getActivity();
                final var fragmentManager = activity.getSupportFragmentManager();
                var dialog = new UnsavedDataDialog();
                // The dialog gets this layout as its data saver, and the stack is left unchanged.
                dialog.dataSaver = this;
                dialog.show(fragmentManager, "UnsavedDialog");
                return;
            }
        }
        // Pops the top entry and redraws the page below it. Returning to the ads page slides the
        // current page out downward and shows the ads page without animation. For any other page,
        // the current one slides out left to right while the previous one slides in. A stack of
        // [4, 3] returns to 4 this way.
        if (stack.size() > 1) {
            stack.remove(stack.size() - 1);

            int previousPage = stack.get(stack.size() - 1);
            final Animation anim1 = previousPage == 4
                    ? AnimationUtils.loadAnimation(getContext(), R.anim.mcp_slide_bottom_out)
                    : AnimationUtils.loadAnimation(getContext(), R.anim.mcp_slide_out_lr);
            final Animation anim2 = previousPage == 4 ? null
                    : AnimationUtils.loadAnimation(getContext(), R.anim.mcp_slide_in_lr);

            removeCurrentPage(anim1);
            showPage(previousPage, anim2);
            return;
        }

        // With one entry left, only a purposes page opened as type 3 closes the layout. Any other
        // single page, or an empty stack, leaves things as they are.
        if (stack.size() == 1 && stack.get(0) == 3) {
            this.close();
        }
    }

    /**
     * Starts anim on the current page, removes the page from the layout and clears currentPage, so
     * a second call does nothing until showPage runs again.
     */
    public final void removeCurrentPage(Animation anim) {
        if (currentPage != null) {
            if (anim != null) {
                currentPage.startAnimation(anim);
            }

            removeView(currentPage);
            currentPage = null;
        }
    }

    /**
     * The new page slides up from the bottom over the old one. The listener with action 0 removes
     * the old page and resets the background when the slide ends. The type is added to pageStack
     * only after the page is shown.
     */
    public final void pushPage(int pageType) {
        final View oldPage = currentPage;
        final var anim = AnimationUtils.loadAnimation(getContext(), R.anim.mcp_slide_bottom_in);
        anim.setAnimationListener(new AnimationEndListener(this, oldPage, 0));
        showPage(pageType, anim);
        pageStack.add(pageType);
    }
}
