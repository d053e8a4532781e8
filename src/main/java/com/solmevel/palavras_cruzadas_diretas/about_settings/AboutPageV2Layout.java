/*
 * Custom ViewGroup that places every element of the about page by hand: a fixed-height header, a
 * centred column with an icon and text card and two groups of buttons with separators and arrows,
 * a contact link near the bottom, and an ad-preferences panel placed right under the header.
 * bindViews looks up the children once and attaches fonts and listeners. onMeasure and onLayout
 * both call it first, so the child fields are set before any sizing. onMeasure recomputes the
 * column width, margin and padding only when the size changes, and onLayout positions children
 * from those shared fields. Taps arrive through onClick, numbered ButtonClickListener instances,
 * and linkHandler for links inside the panel.
 */
package com.solmevel.palavras_cruzadas_diretas.about_settings;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.res.ResourcesCompat;

import com.solmevel.palavras_cruzadas_diretas.R;
import com.solmevel.palavras_cruzadas_diretas.layouts.TopLogoMenuLayout;
import app.consent.ConsentPrompt;
import app.util.Links;

import consent.VendorList;
import consent.ConsentText;

import ui.alvolia.ScreenMetrics;

import privacy.ButtonClickListener;
import privacy.BackCallback;
import privacy.LinkTextIds;
import listeners.OrientationSwitchListener;

import app.prefs.AppPrefs;
import app.prefs.TypefaceHolder;

import app.consent.ui.McpStateManager;

import links.LinkClickListener;
import links.LinkMovementHandler;

public class AboutPageV2Layout extends ViewGroup implements View.OnClickListener, LinkClickListener {

    /**
     * Set by the activity right after inflation; null before then.
     */
    public AboutPageV2 aboutPage = null;
    public final ScreenMetrics displayScale;
    /**
     * Read once in the constructor; when false, bindViews hides the four views listed in
     * LinkTextIds.adsIds.
     */
    public boolean adsEnabled = false;
    /**
     * Last measured size. The -1 start forces the first onMeasure to compute everything, and
     * setMeasuredDimension always reports these values.
     */
    public int lastWidth = -1;
    public int lastHeight = -1;
    /**
     * Width of the centred content column, in pixels, set in onMeasure and read by onLayout.
     */
    public int contentWidth = 0;
    /**
     * margin and padding are both 16dp, recomputed with the density on each size change.
     */
    public int margin = 0;
    public int padding = 0;
	/**
	 * Field initializers run after the super constructor, so getContext() already returns the
	 * inflating context here; this layout is passed in as the link listener.
	 */
	public final LinkMovementHandler linkHandler = new LinkMovementHandler(getContext(), this);
    public TopLogoMenuLayout headerLayout = null;
    public View group0 = null;
    public View group1 = null;
    public View group2 = null;
    public ImageView iconView = null;
    public TextView titleView = null;
    public TextView versionView = null;
    public TextView copyView = null;
    public View adPrefsView = null;
    public TextView contactView = null;
    /**
     * View arrays are index-aligned with the static id arrays below. Button i owns arrow i, and
     * each group has one separator fewer than buttons, placed between consecutive buttons.
     */
    public final AppCompatButton[] firstButtons = new AppCompatButton[2];
    public final AppCompatButton[] secondButtons = new AppCompatButton[3];
    public final View[] firstSeparators = new View[1];
    public final View[] secondSeparators = new View[2];
    public final View[] firstArrows = new View[2];
    public final View[] secondArrows = new View[3];
    /**
     * bindViews loops over the view array lengths, so each id array must be at least as long as
     * its matching view array.
     */
    public static final int[] firstButtonIds = new int[]{R.id.about_game_more,
            R.id.about_game_visit};
    public static final int[] secondButtonIds = new int[]{R.id.about_game_p_policy,
            R.id.about_game_p_settings, R.id.about_game_licenses};
    public static final int[] firstSeparatorIds = new int[]{R.id.about_game_sep1};
    public static final int[] secondSeparatorIds = new int[]{R.id.about_game_sep2,
            R.id.about_game_sep3};
    public static final int[] firstArrowIds = new int[]{R.id.about_game_arr1, R.id.about_game_arr2};
    public static final int[] secondArrowIds = new int[]{R.id.about_game_arr3, R.id.about_game_arr4,
            R.id.about_game_arr5};
    /**
     * Two callbacks told apart by their code: panelBackCallback is enabled when the panel is
     * shown, and consentBackCallback is handed to ConsentPrompt.show.
     */
    public final BackCallback panelBackCallback = new BackCallback(this, 0);
    public final BackCallback consentBackCallback = new BackCallback(this, 1);
    public final OrientationSwitchListener switchListener = new OrientationSwitchListener(0, this);

	/**
	 * The constructor binds no children; lookup waits for the first measure or layout, after
	 * inflation has added them.
	 */
	public AboutPageV2Layout(Context context, AttributeSet attrs) {
		super(context, attrs);
		displayScale = ScreenMetrics.getInstance(context);
        adsEnabled = McpStateManager.isMcpOn();
	}

	/**
	 * Each branch matches when the given url is a prefix of its fixed address. Branches are
	 * checked in order and the first match wins; a url that matches none is ignored.
	 */
	@Override
	public final void onLinkClick(String url) {
        if ("https://puzzle-apps.example/contact".startsWith(url))
            Links.openContactMail(getContext());
        else if ("https://puzzle-apps.example/privacy_policy".startsWith(url))
            Links.openUrl(getContext(), "https://puzzle-apps.example/privacy_policy?hl=pt");
        else if ("https://puzzle-apps.example/ad_technology".startsWith(url))
            Links.openUrl(getContext(), "https://support.google.com/admob/answer/9012903?hl=pt");
        else if ("https://puzzle-apps.example/app_info".startsWith(url))
            Links.openUrl(getContext(), "https://policies.google.com/technologies/partner-sites?hl=pt");
	}

    /**
     * Idempotent: a non-null headerLayout marks the lookup as done, so repeated calls from
     * onMeasure, onLayout and onClick return at once.
     */
    public final void bindViews() {
        if (headerLayout != null)
            return;
        headerLayout = findViewById(R.id.about_game_header);
        group0 = findViewById(R.id.about_game_grp0);
        group1 = findViewById(R.id.about_game_grp1);
        group2 = findViewById(R.id.about_game_grp2);
        iconView = findViewById(R.id.about_game_icon);
        titleView = findViewById(R.id.about_game_title);
        versionView = findViewById(R.id.about_game_version);
        copyView = findViewById(R.id.about_game_copy);
        adPrefsView = findViewById(R.id.about_game_ad_prefs);
        contactView = findViewById(R.id.about_game_contact);
        for (int i = 0; i < firstButtons.length; ++i)
            firstButtons[i] = findViewById(firstButtonIds[i]);
        for (int i = 0; i < secondButtons.length; ++i)
            secondButtons[i] = findViewById(secondButtonIds[i]);
        for (int i = 0; i < firstSeparators.length; ++i)
            firstSeparators[i] = findViewById(firstSeparatorIds[i]);
        for (int i = 0; i < secondSeparators.length; ++i)
            secondSeparators[i] = findViewById(secondSeparatorIds[i]);
        for (int i = 0; i < firstArrows.length; ++i)
            firstArrows[i] = findViewById(firstArrowIds[i]);
        for (int i = 0; i < secondArrows.length; ++i)
            secondArrows[i] = findViewById(secondArrowIds[i]);
        Context context = getContext();
        Resources res = context.getResources();
        // The version number resource is substituted into the version format string.
        versionView.setText(String.format(res.getString(R.string.about_game_version),
                res.getString(R.string.txtVersionNum)));
        final TypefaceHolder typefaces = TypefaceHolder.from(context);
        final Typeface bodyFont = typefaces.bodyTypeface;
        titleView.setTypeface(bodyFont);
        versionView.setTypeface(bodyFont);
        copyView.setTypeface(bodyFont);
        contactView.setTypeface(typefaces.headingTypeface);
        contactView.setPaintFlags(contactView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        for (AppCompatButton button : firstButtons)
            button.setTypeface(bodyFont);
        for (AppCompatButton button : secondButtons)
            button.setTypeface(bodyFont);
        // Panel children are looked up inside adPrefsView rather than this whole layout.
        View adPrefsLayout = adPrefsView;
        final TypefaceHolder adTypefaces = TypefaceHolder.from(adPrefsLayout.getContext());
        final Typeface adBodyFont = adTypefaces.bodyTypeface;
        final Typeface adHeadingTypeface = adTypefaces.headingTypeface;
        // The loop counts 4, 4 and 5 must not exceed the lengths of LinkTextIds.headingIds,
        // bodyIds and linkIds.
        for (int i = 0; i < 4; ++i)
            ((TextView)adPrefsLayout.findViewById(LinkTextIds.headingIds[i])).setTypeface(adHeadingTypeface);
        for (int i = 0; i < 4; ++i)
            ((TextView)adPrefsLayout.findViewById(LinkTextIds.bodyIds[i])).setTypeface(adBodyFont);
        for (int i = 0; i < 5; ++i) {
            TextView textView = adPrefsLayout.findViewById(LinkTextIds.linkIds[i]);
            textView.setTypeface(adBodyFont);
            // Each link text view gets linkHandler as its movement method so taps on its spans are
            // handled.
            textView.setLinksClickable(true);
            textView.setMovementMethod(linkHandler);
        }
        final AppCompatButton deleteButton = adPrefsLayout.findViewById(R.id.priv_set_delete);
        // ButtonClickListener codes in this method: 0 header navigation, 1 contact, 2 delete, 3
        // other, 4 mcp.
        final ButtonClickListener deleteListener = new ButtonClickListener(this, 2);
        deleteButton.setTypeface(adBodyFont);
        deleteButton.setOnClickListener(deleteListener);
        final AppCompatButton otherButton = adPrefsLayout.findViewById(R.id.priv_set_other);
        final ButtonClickListener otherListener = new ButtonClickListener(this, 3);
        otherButton.setTypeface(adBodyFont);
        otherButton.setOnClickListener(otherListener);
        final AppCompatButton mcpButton = adPrefsLayout.findViewById(R.id.priv_set_mcp);
        final ButtonClickListener mcpListener = new ButtonClickListener(this, 4);
        mcpButton.setTypeface(adBodyFont);
        mcpButton.setOnClickListener(mcpListener);
        final SwitchCompat switchButton = adPrefsLayout
                .findViewById(R.id.priv_set_ads_sw);
        // The switch starts from the stored persAds preference. setChecked runs before the
        // listener is attached, so this initial state does not reach switchListener.
        switchButton.setChecked(AppPrefs.getInstance(getContext()).persAds);
        switchButton.setOnCheckedChangeListener(switchListener);
        if (!adsEnabled) {
            for (int i = 0; i < 4; ++i)
                adPrefsLayout.findViewById(LinkTextIds.adsIds[i]).setVisibility(GONE);
        }
        final ButtonClickListener headerListener = new ButtonClickListener(this, 0);
        View navButton = headerLayout.navButton;
        // The header may have no navigation button, in which case no listener is attached.
        if (navButton != null)
            navButton.setOnClickListener(headerListener);
        contactView.setOnClickListener(new ButtonClickListener(this, 1));
        for (AppCompatButton button : firstButtons)
            button.setOnClickListener(this);
        for (AppCompatButton button : secondButtons)
            button.setOnClickListener(this);
        // Requests the 640 dpi launcher icon variant whatever the device density, since the icon
        // is drawn at a fixed 75 or 92dp.
        iconView.setImageDrawable(ResourcesCompat.getDrawableForDensity(getResources(),
                R.mipmap.ic_launcher, 640, null));
    }

    /**
     * Dispatches on the view id against the five button ids; other ids do nothing.
     */
    @Override
    public final void onClick(View view) {
        int clickId = view.getId();
        if (clickId == R.id.about_game_more) {
            Links.openUrl(getContext(), "https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
        } else if (clickId == R.id.about_game_visit) {
            Links.openUrl(getContext(), "https://puzzle-apps.example");
        } else if (clickId == R.id.about_game_p_policy) {
            Links.openUrl(getContext(), "https://puzzle-apps.example/privacy_policy?hl=pt");
        } else if (clickId == R.id.about_game_p_settings) {
            // bindViews is called first so adPrefsView is set even if this click arrives before
            // the first measure.
            bindViews();
            // Reveals the ad-preferences panel, which occupies the area right below the header,
            // and enables panelBackCallback.
            adPrefsView.setVisibility(VISIBLE);
            panelBackCallback.setEnabled(true);
        } else if (clickId == R.id.about_game_licenses) {
            Links.openUrl(getContext(), "https://puzzle-apps.example/license_compliance?hl=pt");
        }
    }

    /**
     * Positions children from the sizes and the contentWidth, margin and padding values left by
     * onMeasure, which must have run first.
     */
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        bindViews();
        // Width in local coordinates; every horizontal position centres within 0..viewRight.
        final int viewRight = r - l;
        final int headerHeight = headerLayout.getMeasuredHeight();
        int top = headerHeight;
        headerLayout.layout(0, 0, headerLayout.getMeasuredWidth(), headerHeight);
        // Left edge of the content column. For example, width 2340 with contentWidth 2100 gives x
        // = 120.
        final int adPrefsX = (viewRight - contentWidth) / 2;
        adPrefsView.layout(adPrefsX, top, adPrefsX + adPrefsView.getMeasuredWidth(),
                           top + adPrefsView.getMeasuredHeight());
        // The card starts 24dp below the header, while the panel above was placed flush against
        // it.
        top += (int)(24.0f * displayScale.density);
        // Inner left edge of the card: column left plus margin plus padding. The card itself
        // starts one padding further left, at column left plus margin, matching its measured width
        // of contentWidth minus two margins.
        final int group0X = (viewRight - contentWidth) / 2 + padding + margin;
        group0.layout(group0X - padding, top,
                      group0X - padding + group0.getMeasuredWidth(),
                      top + group0.getMeasuredHeight());
        final int iconTop = top + padding;
        iconView.layout(group0X, iconTop, group0X + iconView.getMeasuredWidth(),
                        iconTop + iconView.getMeasuredHeight());
        final int textRight = (viewRight - contentWidth) / 2 + contentWidth - padding - margin;
        final int textTop = top + padding;
        titleView.layout(textRight - titleView.getMeasuredWidth(), textTop,
                textRight, textTop + titleView.getMeasuredHeight());
        int titleBottom = textTop + titleView.getMeasuredHeight();
        versionView.layout(textRight - versionView.getMeasuredWidth(), titleBottom,
                textRight, titleBottom + versionView.getMeasuredHeight());
        titleBottom += versionView.getMeasuredHeight();
        copyView.layout(textRight - copyView.getMeasuredWidth(), titleBottom,
                        textRight, titleBottom + copyView.getMeasuredHeight());
        // The first button group starts 16dp below the card and the second 16dp below the first;
        // layoutButtonRows returns the bottom of its last row.
        top = group0.getBottom() + (int)(16.0f * displayScale.density);
        top = layoutButtonRows(firstButtons, firstSeparators, firstArrows, group1,
                                     viewRight, top);
        top += (int)(16.0f * displayScale.density);
        layoutButtonRows(secondButtons, secondSeparators, secondArrows, group2, viewRight, top);
        // Contact is pinned 20dp above the bottom edge, independent of where the button groups end.
        final int contactTop = (b - t) - (int)(20.0f * displayScale.density) -
                contactView.getMeasuredHeight();
        final int contactX = (viewRight - contactView.getMeasuredWidth()) / 2;
        contactView.layout(contactX, contactTop, contactX + contactView.getMeasuredWidth(),
                           contactTop + contactView.getMeasuredHeight());
    }

    /**
     * Measures the buttons and separators, then gives the group background an EXACTLY height equal
     * to their summed heights, so it covers exactly the rows layoutButtonRows stacks. Example: two
     * 150px buttons and one 3px separator give 303.
     */
    public static void measureButtonRows(AppCompatButton[] buttons,
            int widthSpecBtn, int heightSpecBtn, View[] separators, int widthSpecSep,
            int heightSpecSep, View groupLayout, int widthSpecLay) {
        int buttonHeights = 0;
        final int numButtons = buttons.length;
        for (int i = 0; i < numButtons; ++i) {
            AppCompatButton button = buttons[i];
            button.measure(widthSpecBtn, heightSpecBtn);
            buttonHeights += button.getMeasuredHeight();
        }
        for (View separator : separators) {
            separator.measure(widthSpecSep, heightSpecSep);
            buttonHeights += separator.getMeasuredHeight();
        }
        groupLayout.measure(widthSpecLay, MeasureSpec.makeMeasureSpec(buttonHeights,
                MeasureSpec.EXACTLY));
    }

    /**
     * Requires arrows[0] to be measured (all arrows share its size) and arrows and buttons to have
     * equal counts. Separator i follows button i only while i is below the separator count, so
     * separators sit between buttons and none follows the last one.
     */
    public static int layoutButtonRows(AppCompatButton[] buttons, View[] separators,
            View[] arrows, View groupLayout, int viewRight, int top) {
        final int arrowWidth = arrows[0].getMeasuredWidth();
        final int arrowHeight = arrows[0].getMeasuredHeight();
        // The group background starts at the same top as the first button and spans all rows.
        layoutCenteredView(groupLayout, viewRight, top);
        for (int i = 0; i < buttons.length; ++i) {
            top = layoutCenteredView(buttons[i], viewRight, top);
            if (i < separators.length)
                top = layoutCenteredView(separators[i], viewRight, top);
            final int buttonTop = buttons[i].getTop();
            final int buttonRight = buttons[i].getRight();
            // Vertically centres the arrow on its button. Example: a 150px button and a 114px
            // arrow give arrowTop = buttonTop + 18.
            final int arrowTop = buttonTop + (buttons[i].getMeasuredHeight() - arrowHeight) / 2;
            // The arrow's right edge sits on the button's right edge.
            arrows[i].layout(buttonRight - arrowWidth, arrowTop, buttonRight, arrowTop + arrowHeight);
        }
        return top;
    }

    /**
     * Centres a view horizontally between 0 and viewRight at the given top and returns its bottom.
     * Example: viewRight 1080 and width 888 give x = 96.
     */
    public static int layoutCenteredView(View view, int viewRight, int top) {
        final int viewWidth = view.getMeasuredWidth();
        final int viewHeight = view.getMeasuredHeight();
        final int viewX = (viewRight - viewWidth) / 2;
        view.layout(viewX, top, viewX + viewWidth, top + viewHeight);
        return top + viewHeight;
    }

    /**
     * Uses only the sizes of the specs, ignoring their modes, and always reports exactly that
     * size. Children are re-measured only when the size changes; otherwise they keep their earlier
     * measurements.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        bindViews();
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        if (lastWidth != width || lastHeight != height) {
            lastWidth = width;
            lastHeight = height;
            final ScreenMetrics cache = displayScale;
            // displayScale learns the new size first, so density is current for the values below.
            cache.updateSize(getContext(), width, height);
            margin = (int)(16.0f * cache.density);
            padding = margin;
            // In landscape with a height above 590dp, the column is as wide as the screen is tall.
            // Otherwise it is the larger of 80% of the width and min(width, 700dp). Example:
            // 2340x1080 at density 3 fails 1080 > 1770, giving max(1872, 2100) = 2100.
            if ((width > height) && (height > 590.0f * cache.density))
                contentWidth = height;
            else
                contentWidth = Math.max((int)(width * 0.8f),
                                        Math.min(width, (int)(700.0f * cache.density)));
            headerLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int)(60.0f * cache.density),
                                                MeasureSpec.EXACTLY));
            int dim;
            // The icon is 92dp in a column wider than 599dp, else 75dp. Example: contentWidth 1080
            // at density 3 is 360dp, so the icon is 225px.
            if (contentWidth > 599.0f * cache.density)
                dim = (int)(92.0f * cache.density);
            else
                dim = (int)(75.0f * cache.density);
            final int iconSize = dim;
            // The text gets what remains beside the icon after margin and padding on both sides.
            // Example: 1080 - 192 - 225 = 663.
            final int textWidth = contentWidth - (margin + padding) * 2 - iconSize;
            int widthSpecText = MeasureSpec.makeMeasureSpec(textWidth, MeasureSpec.EXACTLY);
            int heightSpecText = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.AT_MOST);
            titleView.measure(widthSpecText, heightSpecText);
            versionView.measure(widthSpecText, heightSpecText);
            copyView.measure(widthSpecText, heightSpecText);
            final int iconSpec = MeasureSpec.makeMeasureSpec(iconSize, MeasureSpec.EXACTLY);
            iconView.measure(iconSpec, iconSpec);
            final int textHeight = titleView.getMeasuredHeight() + versionView.getMeasuredHeight() +
                    copyView.getMeasuredHeight();
            // Card height is the taller of the icon and the three stacked text lines, plus padding
            // above and below.
            group0.measure(MeasureSpec.makeMeasureSpec(contentWidth - margin * 2,
                    MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(Math.max(iconSize, textHeight) +
                            padding * 2, MeasureSpec.EXACTLY));
            widthSpecText = MeasureSpec.makeMeasureSpec(contentWidth - margin * 2, MeasureSpec.EXACTLY);
            // Reused as the button width spec: the column minus margin and padding on each side,
            // narrower than the group background.
            heightSpecText = MeasureSpec.makeMeasureSpec(contentWidth - (margin + padding) *
                    2, MeasureSpec.EXACTLY);
            final int buttonHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
            final int sepWidth = MeasureSpec.makeMeasureSpec(contentWidth - margin * 2 -
                    padding, MeasureSpec.EXACTLY);
            // Separators are one pixel per density unit, never less than one. Example: density 3
            // gives 3px, density 0.75 gives 1px.
            final int separatorHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(1,
                    (int)cache.density), MeasureSpec.EXACTLY);
            measureButtonRows(firstButtons, heightSpecText, buttonHeightSpec, firstSeparators,
                              sepWidth, separatorHeightSpec, group1, widthSpecText);
            measureButtonRows(secondButtons, heightSpecText, buttonHeightSpec, secondSeparators,
                              sepWidth, separatorHeightSpec, group2, widthSpecText);
            // Arrows are 38dp tall with a 43:128 width ratio. Example: at density 3 the height is
            // 114px and the width (int)(114 * 43 / 128) = 38px.
            final int arrowWidthSpec = MeasureSpec.makeMeasureSpec((int)(38.0f * cache.density *
                    43.0f / 128.0f), MeasureSpec.EXACTLY);
            final int arrowHeightSpec = MeasureSpec.makeMeasureSpec((int)(38.0f * cache.density),
                    MeasureSpec.EXACTLY);
            for (final View v : firstArrows)
                v.measure(arrowWidthSpec, arrowHeightSpec);
            for (final View v : secondArrows)
                v.measure(arrowWidthSpec, arrowHeightSpec);
            // The panel fills the full column width and everything below the header.
            final int pageHeight = height - headerLayout.getMeasuredHeight();
            adPrefsView.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY));
            contactView.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        }
        setMeasuredDimension(lastWidth, lastHeight);
    }

    // Shows a pending consent dialog, if there is one, and postpones the next prompt.
    public final boolean showPendingConsent() {
        // A vendor list is fetched only when McpStateManager.instance exists; without an instance
        // or a list, the method returns false and shows nothing.
        VendorList details = null;
        McpStateManager mcpState = McpStateManager.instance;
        if (mcpState != null)
            details = mcpState.vendorListTask.getVendorList();
        if (details != null) {
            mcpState = McpStateManager.instance;
            if (mcpState != null)
                mcpState.cooldownUntil = ConsentText.currentTimeSeconds() + 300L;
            final Context context = getContext();
            // The parent is cast to ConstraintLayout, so this requires the layout to sit directly
            // inside one.
            final ConstraintLayout parent = (ConstraintLayout) getParent();
            ConsentPrompt.show(context, consentBackCallback, parent, 3, details);
            return true;
        }
        return false;
    }
}
