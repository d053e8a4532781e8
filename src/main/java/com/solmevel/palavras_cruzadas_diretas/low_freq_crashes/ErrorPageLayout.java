package com.solmevel.palavras_cruzadas_diretas.low_freq_crashes;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmevel.palavras_cruzadas_diretas.R;
import app.util.Screens;

import ads.mobile.support.ClickDispatcher;

import base.HostActivity;

import ui.alvolia.ScreenMetrics;

import app.prefs.TypefaceHolder;

import java.util.Arrays;

/**
 * a custom view for the error-page.
 */
public class ErrorPageLayout extends ViewGroup {
    /**
     * Instance initializers run after super(context, attrs) returns, so getContext() is already
     * set here.
     */
    public final ScreenMetrics metrics;

    public View header;
    public ImageView mainImage;
    public TextView somethingWrongText;
    public TextView pleaseRestartText;
    public TextView restartInstructionsText;
    public TextView contactUsText;

    public int viewWidth;
    public int viewHeight;

    public int linkTextRes;

    {
        header = null;
        mainImage = null;
        somethingWrongText = null;
        pleaseRestartText = null;
        restartInstructionsText = null;
        contactUsText = null;
        viewWidth = -1;
        viewHeight = -1;
        // bindViews picks the start of the link span from this id, so change it before the first
        // measure or layout.
        linkTextRes = R.string.txtInstructionsLink;

        metrics = ScreenMetrics.getInstance(getContext());
    }

    /**
     * this constructors is needed for inflating a layout XML.
     */
    public ErrorPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * bind view-elements with their respective views, and also do some required formatting of views.
     * (like: adding underline to link text).
     * this method should be called before doing any layout, as otherwise the retrieved views will be null, resulting
     * in a crash.
     */
    public final void bindViews() {
        // Both measure and layout call this, and a non-null header means the children are already
        // bound and styled.
        if (header != null)
            return;

        // first load the views
        header = findViewById(R.id.ep_class_cast_header);
        mainImage = findViewById(R.id.ep_main_image);
        somethingWrongText = findViewById(R.id.ep_something_wrong);
        pleaseRestartText = findViewById(R.id.ep_please_restart);
        restartInstructionsText = findViewById(R.id.ep_restart_instructions);
        contactUsText = findViewById(R.id.ep_contact_us);

        // assign typefaces to the various views
        TypefaceHolder t = TypefaceHolder.from(getContext());
        somethingWrongText.setTypeface(t.titleTypeface);
        pleaseRestartText.setTypeface(t.bodyTypeface);
        restartInstructionsText.setTypeface(t.bodyTypeface);
        contactUsText.setTypeface(t.titleTypeface);

        // The flag underlines the whole contact-us text. The link text below is underlined only in
        // part, through spans.
        contactUsText.setPaintFlags(contactUsText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // set different color and underline to the link-parts of the restartInstructionsText
        int linkPartStartIndex = (linkTextRes == R.string.txtOfficialLink) ? 0 : 2;
        Resources res = getResources();

        String linkStr = res.getString(linkTextRes);
        SpannableString spannableString = new SpannableString(linkStr);
        // The span covers [start, length - start). The official link is colored whole; any other
        // string loses 2 characters at each end, so 20 characters give 2..18. Such a string needs
        // at least 4 characters, or the end falls before the start.
        spannableString.setSpan(new ForegroundColorSpan(Color.argb(255, 0, 122, 255)),
                linkPartStartIndex, linkStr.length() - linkPartStartIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(),
                linkPartStartIndex, linkStr.length() - linkPartStartIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // SPANNABLE keeps the color and underline spans on the stored text.
        restartInstructionsText.setText(spannableString, TextView.BufferType.SPANNABLE);

        // The link opens the restart instructions, the contact text a mail to the developer.
        HostActivity page = Screens.hostActivity(this);
        if (page != null) {
            restartInstructionsText.setOnClickListener(new ClickDispatcher(12, page));
        }
        contactUsText.setOnClickListener(new ClickDispatcher(14, null));
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        bindViews();
        // 16dp
        final int PADDING = (int)(16 * metrics.density);
        // The contact-us text is anchored to this height, not to the running vTop, so it stays at
        // the bottom when the other views are short.
        final int HEIGHT = b - t;

        int[] childHeight = new int[6];

        childHeight[0] = header.getMeasuredHeight();
        childHeight[1] = mainImage.getMeasuredHeight();
        childHeight[2] = somethingWrongText.getMeasuredHeight();
        childHeight[3] = pleaseRestartText.getMeasuredHeight();
        childHeight[4] = restartInstructionsText.getMeasuredHeight();
        // Counting PADDING here makes the contact-us box 16dp taller than its text. The box ends
        // at HEIGHT, so the extra space sits inside it.
        childHeight[5] = contactUsText.getMeasuredHeight() + PADDING;

        // vertical space left over by the views; 20% of it goes above the mainImage and 25% below it.
        int spacing = PADDING;
        // spacing is the one fixed gap, below somethingWrongText. With viewHeight 1600, a child
        // sum of 1200 and spacing 48, freeSpace is 352: 70 goes above the image and 88 below it.
        // The other 55% falls between the instructions and the contact-us text. When the children
        // overflow, the clamp to 0 lets the views crowd instead of opening negative gaps.
        int freeSpace = Math.max(0, viewHeight - Arrays.stream(childHeight).sum() - spacing);

        int vTop = 0; // vertical offset of the next view

        // header: at the top
        header.layout(l, vTop, r, vTop + childHeight[0]);
        vTop += childHeight[0] + (int)(0.20f * freeSpace);

        // mainImage: horizontally centered
        int v2Width = mainImage.getMeasuredWidth();
        // viewWidth comes from onMeasure, so centering depends on measure having run first.
        int v2Left = l + (viewWidth - v2Width) / 2;
        mainImage.layout(v2Left, vTop,
                v2Left + v2Width, vTop + childHeight[1]);
        vTop += childHeight[1] + (int)(0.25f * freeSpace);

        // text-views: full width or horizontally centered
        somethingWrongText.layout(l, vTop, r, vTop + childHeight[2]);
        vTop += childHeight[2] + spacing;

        int v3Width = pleaseRestartText.getMeasuredWidth();
        int v3Left = l + (viewWidth - v3Width) / 2;
        pleaseRestartText.layout(v3Left, vTop,
                v3Left + v3Width, vTop + childHeight[3]);
        vTop += childHeight[3];

        // No gap is added, so the instructions sit directly under pleaseRestartText.
        restartInstructionsText.layout(l, vTop, r, vTop + childHeight[4]);

        // contact-us text: at the bottom
        contactUsText.layout(l, HEIGHT - childHeight[5], r, HEIGHT);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        bindViews();

        final int W = MeasureSpec.getSize(widthMeasureSpec);
        final int H = MeasureSpec.getSize(heightMeasureSpec);
        // This runs on every pass, including ones that take the early skip, with this pass's sizes.
        metrics.updateSize(getContext(), W, H);

        // EARLY SKIP; we will recompute only if the size has changed
        if (viewWidth == W && viewHeight == H) {
            // onMeasure must call setMeasuredDimension on every path, the early skip included.
            setMeasuredDimension(viewWidth, viewHeight);
            return;
        }

        viewWidth = W;
        // onLayout reads viewHeight to work out freeSpace.
        viewHeight = H;

        // wide displays get larger texts
        final boolean isTabletDisplay = viewWidth > 550 * metrics.density;

        // Sizes are only raised here. If a later pass finds a narrower width, these texts keep
        // whatever size they already have. At density 2 the threshold is 1100px.
        if (isTabletDisplay) {
            somethingWrongText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32);
            pleaseRestartText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
            restartInstructionsText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);

        }

        // header: full width, fixed 60dp height
        header.measure(MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int)(60*metrics.density), MeasureSpec.EXACTLY));

        // mainImage: keeps a 640:233 aspect ratio
        int v2Width = (int)((isTabletDisplay ? 0.70f : 0.80f) * viewWidth);
        // Height is width * 233 / 640, so a 1000px image is 364px tall.
        mainImage.measure(MeasureSpec.makeMeasureSpec(v2Width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int)(v2Width*233.0f/640.0f), MeasureSpec.EXACTLY));

        // contact-us text: full width
        contactUsText.measure(MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.AT_MOST));

        // text-views: occupy full width
        somethingWrongText.measure(MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.AT_MOST));

        // The text width is capped at 525dp, which is 1575px at density 3, and is never wider than
        // the view.
        int v3Width = Math.min(viewWidth, (int)(metrics.density * 525));
        pleaseRestartText.measure(MeasureSpec.makeMeasureSpec(v3Width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.AT_MOST));

        restartInstructionsText.measure(MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.AT_MOST));

        setMeasuredDimension(viewWidth, viewHeight);
    }
}
