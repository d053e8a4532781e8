/*
 * Lays out an end-of-game screen in one of three arrangements chosen by layoutMode: a cup image
 * with a level message, a rate request with a 3:2 image and long text, or a stacked message,
 * square image, title and badge image. setContent fills in the text, typefaces and images for the
 * mode. onMeasure sizes the children from the view size and screen density, and onLayout centers
 * them horizontally and stacks them vertically, sharing out the leftover height by fixed
 * fractions. Several fields point at the same child views, so every mode reuses one set of
 * children, found by id on first need.
 */
package com.solmevel.palavras_cruzadas_diretas.layouts;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmevel.palavras_cruzadas_diretas.R;
import app.util.Screens;

import ui.alvolia.ScreenMetrics;

import app.prefs.TypefaceHolder;

public class GameEndLayout extends ViewGroup {
    /**
     * These start at -1 so the first onMeasure always sees a size change and measures every child.
     */
    public int width = -1;
    public int height = -1;

    /**
     * These are derived in onMeasure from the size and the density tier, then read by the measure
     * helpers and onLayout; they stay zero until the first measure pass.
     */
    public int buttonWidth;
    public int buttonHeight;
    public int headerSpacing;
    public int iconSize;
    public int topPadding;

    public ImageView closeButton;
    public ImageView shareButton;

    public ImageView mainImage;
    public TextView levelMessage;
    public Button actionButton;
    public TextView contactUsText;

    public ImageView rateImage;
    public TextView rateLongText;

    public ImageView secondaryImage;
    public ImageView helperImage;
    public TextView messageText;
    public TextView appTitle;

    // 1: cup screen, 2: rate request, 3: Google Play badge screen.
    public int layoutMode = 1;
    /**
     * density turns every dp constant in this class into pixels; onMeasure also passes the raw
     * view size into these metrics.
     */
    public final ScreenMetrics metrics;

    public GameEndLayout(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);

        metrics = ScreenMetrics.getInstance(ctx);

        // Child references stay null until findViews runs; onLayout, setContent and onMeasure each
        // call it when shareButton is still null.
        closeButton = null;
        mainImage = null;
        levelMessage = null;
        actionButton = null;
        contactUsText = null;

        rateImage = null;
        rateLongText = null;

        messageText = null;

        shareButton = null;

        helperImage = null;
        appTitle = null;
        secondaryImage = null;
    }

    public final void findViews() {
        shareButton = findViewById(R.id.game_end_share);
        closeButton = findViewById(R.id.game_end_close);
        mainImage = findViewById(R.id.game_end_main_image);
        levelMessage = findViewById(R.id.game_end_level_message);
        actionButton = findViewById(R.id.game_end_button);
        contactUsText = findViewById(R.id.game_end_contact_us);

        // These are aliases, not separate views. Mode 2 uses mainImage as rateImage, and mode 3
        // uses mainImage as secondaryImage and the long text view as messageText, so each mode
        // sizes and places the same children differently.
        rateImage = mainImage;
        rateLongText = findViewById(R.id.game_end_long_text);

        secondaryImage = mainImage;
        messageText = rateLongText;
        appTitle = findViewById(R.id.game_end_app_title);
        helperImage = findViewById(R.id.game_end_helper_image);
    }

    @Override
    public final void onLayout(boolean isChanged, int left, int top, int right, int bottom) {
        // Measured sizes, iconSize and topPadding come from onMeasure, so this expects a measure
        // pass first. Each branch centers children horizontally within right minus left, held in
        // maxHeight.
        if(shareButton == null) findViews();

        int cHeight, xPos, actionSpacing, contactSpacing;

        // The running tops below only estimate the height of the stacked content; the views are
        // then placed from the actual bottoms of the views above them.
        if(layoutMode == 2) {
            int maxHeight = right - left;

            // Close and share.
            layoutTopButtons(maxHeight);

            int contentTop = topPadding + iconSize;

            // Level message
            int levelTop = contentTop + (int) (16.0f * metrics.density) + levelMessage.getMeasuredHeight();

            // Rate image
            int rateSectionTop = levelTop + rateImage.getMeasuredHeight();

            // Rate long text
            int rateTextTop = rateSectionTop + rateLongText.getMeasuredHeight();

            // cHeight holds the action button's measured width here and is used to center it.
            cHeight = actionButton.getMeasuredWidth();
            int aHeight = actionButton.getMeasuredHeight();
            int cWidth = contactUsText.getMeasuredWidth();
            contactSpacing = contactUsText.getMeasuredHeight();

            // This is the free height under the estimated stack after a 52dp margin and the two
            // bottom controls, never below zero. 35% of it is kept, and 1/2.5 of that pushes the
            // level message down. Example at density 3: bottom 2000, rateTextTop 1200, contact 60
            // and button 168 give 2000-1200-156-60-168 = 416, then 145, then 58.
            float bottomMost = bottom - rateTextTop - 52.0f * metrics.density;
            bottomMost = Math.max(0.0f, bottomMost - contactSpacing - aHeight);
            bottomMost *= 0.35f;

            int bottomPadding = (int) (bottomMost);

            int centeredSpace = (int) (bottomPadding / 2.5f);

            int levelX = (maxHeight - levelMessage.getMeasuredWidth()) / 2;
            int levelY = contentTop + centeredSpace;
            levelMessage.layout(levelX, levelY, levelX + levelMessage.getMeasuredWidth(), levelY + levelMessage.getMeasuredHeight());

            // The gap above the rate image is 20% of the height left after the placed level
            // message and the other blocks, but at least 16dp.
            int rateHeight = Math.max(0, bottom - levelMessage.getBottom() - rateImage.getMeasuredHeight() - rateLongText.getMeasuredHeight() - contactSpacing - aHeight - (int) (52.0f * metrics.density));
            int maxSpacing = (int) (Math.max(16.0f * metrics.density, 0.2f * rateHeight));

            xPos = (maxHeight - rateImage.getMeasuredWidth()) / 2;
            int yPos = levelMessage.getBottom() + maxSpacing;
            rateImage.layout(xPos, yPos, xPos + rateImage.getMeasuredWidth(), yPos + rateImage.getMeasuredHeight());

            xPos = (maxHeight - rateLongText.getMeasuredWidth()) / 2;
            yPos = rateImage.getBottom();
            rateLongText.layout(xPos, yPos, xPos + rateLongText.getMeasuredWidth(), yPos + rateLongText.getMeasuredHeight());

            // The button sits 35% of the remaining free height plus a fixed 32dp below the long
            // text; the contact link sits 20dp below the button.
            actionSpacing = (int) (Math.max(0.0f, bottom - rateLongText.getBottom() - 52.0f * metrics.density - contactSpacing - aHeight) * 0.35f);
            int spacing = (int) (32.0f * metrics.density);

            xPos = (maxHeight - cHeight) / 2;
            actionButton.layout(xPos, rateLongText.getBottom() + actionSpacing + spacing, + xPos + cHeight, rateLongText.getBottom() + actionSpacing + spacing + aHeight);

            xPos = (maxHeight - cWidth) / 2;
            contactUsText.layout(xPos, (int) (actionButton.getBottom() + 20.0f * metrics.density), xPos + cWidth, (int) (actionButton.getBottom() + 20.0f * metrics.density) + contactUsText.getMeasuredHeight());
        } else if(layoutMode == 3) {
            int maxHeight = right - left;

            layoutTopButtons(maxHeight);

            int contentTop = topPadding + iconSize;

            // As in mode 2, these tops only estimate the stack; the placement below uses the real
            // bottoms.
            int levelTop = contentTop + (int) (60.0f * metrics.density) + levelMessage.getMeasuredHeight();

            int messageTop = levelTop + messageText.getMeasuredHeight();

            int secondaryImageTop = messageTop + secondaryImage.getMeasuredHeight();
            int appTitleTop = secondaryImageTop + appTitle.getMeasuredHeight();
            int helperImageTop = appTitleTop + helperImage.getMeasuredHeight();

            cHeight = actionButton.getMeasuredWidth();
            int aHeight = actionButton.getMeasuredHeight();
            int cWidth = contactUsText.getMeasuredWidth();
            contactSpacing = contactUsText.getMeasuredHeight();

            // Half of the free height below the estimated stack is kept, and a quarter of that
            // half offsets the level message below the share button.
            float bottomMost = bottom - helperImageTop - 20.0f * metrics.density;
            bottomMost = (int)(Math.max(0.0f, bottomMost - contactSpacing - aHeight) * 0.5f);

            int bottomPadding = (int)(bottomMost / 4.0f);

            int levelX = (maxHeight - levelMessage.getMeasuredWidth()) / 2;
            int levelY = shareButton.getBottom() + bottomPadding;
            levelMessage.layout(levelX, levelY, levelX + levelMessage.getMeasuredWidth(), levelY + levelMessage.getMeasuredHeight());

            int messageX = (maxHeight - messageText.getMeasuredWidth()) / 2;
            int messageY = levelMessage.getBottom() + (int) (24.0f * metrics.density);
            messageText.layout(messageX, messageY, messageX + messageText.getMeasuredWidth(), messageY + messageText.getMeasuredHeight());

            int secondaryImageX = (maxHeight - secondaryImage.getMeasuredWidth()) / 2;
            int secondaryImageY = messageText.getBottom() + (int) (20.0f * metrics.density);
            // The bottom edge uses the measured width, which equals the height because onMeasure
            // gives this image the same exact size on both axes.
            secondaryImage.layout(secondaryImageX, secondaryImageY, secondaryImageX + secondaryImage.getMeasuredWidth(), secondaryImageY + secondaryImage.getMeasuredWidth());

            int appTitleX = (maxHeight - appTitle.getMeasuredWidth()) / 2;
            int appTitleY = secondaryImage.getBottom() + (int) (8.0f * metrics.density);
            appTitle.layout(appTitleX, appTitleY, appTitleX + appTitle.getMeasuredWidth(), appTitleY + appTitle.getMeasuredHeight());

            int helperImageX = (maxHeight - helperImage.getMeasuredWidth()) / 2;
            int helperImageY = appTitle.getBottom() + (int) (8.0f * metrics.density);
            helperImage.layout(helperImageX, helperImageY, helperImageX + helperImage.getMeasuredWidth(), helperImageY + helperImage.getMeasuredHeight());

            // This is recomputed from the placed helper image: half the free height under it,
            // after 20dp and the two bottom controls, separates it from the button.
            actionSpacing = (int) (Math.max(0.0f, bottom - helperImage.getBottom() - 20.0f * metrics.density - contactSpacing - aHeight) * 0.5f);
            int spacing = actionSpacing;

            xPos = (maxHeight - cHeight) / 2;
            actionButton.layout(xPos, helperImage.getBottom() + spacing, xPos + cHeight, helperImage.getBottom() + spacing + aHeight);

            xPos = (maxHeight - cWidth) / 2;
            contactUsText.layout(xPos, (int) (actionButton.getBottom() + 20.0f * metrics.density), xPos + cWidth, (int) (actionButton.getBottom() + 20.0f * metrics.density) + contactUsText.getMeasuredHeight());

        } else {
            // maxWidth holds bottom minus top, the view height. A bottom area is reserved for the
            // button block, and the image and level message are centered in the space above it,
            // with the level message overlapping the lower 10% of the image.
            int maxHeight = right - left, maxWidth = bottom - top;

            layoutTopButtons(maxHeight);

            cHeight = actionButton.getMeasuredHeight();
            contactSpacing = contactUsText.getMeasuredHeight();
            // buttonsSpace is the button, the link and the 20dp gap between them. bottomArea is
            // the larger of 35% of the height and buttonsSpace plus 24dp.
            int buttonsSpace = (int) (20.0f * metrics.density + (contactSpacing + cHeight));
            int bottomArea = (int) Math.max(0.35f * maxWidth, 24.0f * metrics.density + buttonsSpace);
            int level = (int) (mainImage.getMeasuredHeight() * 0.9f + levelMessage.getMeasuredHeight());
            int avail = bottom - shareButton.getBottom() - bottomArea;
            int imageSize = mainImage.getMeasuredHeight();

            // Example at density 3: bottom 2000 gives bottomArea 700. Image 702 and level height
            // 200 give level 831. A share bottom of 132 leaves avail 1168, so xPos is 168 and the
            // image top is 132 + 152 = 284.
            xPos = Math.max(0, avail - level) / 2;

            // Only 90% of the half gap goes above the image, which lifts the pair slightly.
            int yPos = Math.max(0, (xPos - (int) (xPos * 0.1f)));
            yPos = shareButton.getBottom() + yPos;

            xPos = (maxHeight - imageSize) / 2;
            mainImage.layout(xPos, yPos, xPos + imageSize, yPos + imageSize);

            xPos = (maxHeight - levelMessage.getMeasuredWidth()) / 2;
            // The level message starts 10% of the image size above the image bottom, matching the
            // 0.9 factor used in level.
            yPos = (int) (mainImage.getBottom() - 0.1f * imageSize);
            levelMessage.layout(xPos, yPos, xPos + levelMessage.getMeasuredWidth(), yPos + levelMessage.getMeasuredHeight());

            int aHeight = actionButton.getMeasuredHeight(),
                    cWidth = contactUsText.getMeasuredWidth();

            xPos = (maxHeight - actionButton.getMeasuredWidth()) / 2;
            // The button sits one third of the way into the slack of the bottom area; with
            // bottomArea 700 and buttonsSpace 288 its top is bottom - 700 + 135.
            yPos = bottom - bottomArea + (int) ((bottomArea - buttonsSpace) * 0.33f);
            actionButton.layout(xPos, yPos, xPos + actionButton.getMeasuredWidth(), yPos + aHeight);

            xPos = (maxHeight - cWidth) / 2;
            contactUsText.layout(xPos, (int) (actionButton.getBottom() + 20.0f * metrics.density), xPos + cWidth, (int) (actionButton.getBottom() + 20.0f * metrics.density) + contactUsText.getMeasuredHeight());
        }
    }

    /**
     * This reads the stored width, so it reflects the content width from the last size change in
     * onMeasure; below 330dp counts as narrow.
     */
    public final boolean isNarrowScreen() {
        return width / metrics.density < 330.0f;
    }

    public final void layoutTopButtons(int maxHeight) {
        // The horizontal inset is 1.2 times the top padding, so 24px of padding gives 28px. Share
        // sits at the left, close at the right, and both are iconSize squares.
        int spacing = (int) (1.2f * topPadding);
        shareButton.layout(spacing, topPadding, spacing + iconSize, topPadding + iconSize);
        closeButton.layout(maxHeight - spacing - iconSize, topPadding, maxHeight - spacing, topPadding + iconSize);
    }

    /**
     * Both top icons get an exact iconSize square, which layoutTopButtons relies on.
     */
    public final void measureTopButtons() {
        shareButton.measure(
                MeasureSpec.makeMeasureSpec(iconSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(iconSize, MeasureSpec.EXACTLY));

        closeButton.measure(
                MeasureSpec.makeMeasureSpec(iconSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(iconSize, MeasureSpec.EXACTLY));
    }

    public final void measureLevelMessage(int width, boolean isLandscape) {
        float maxWidth = width;

        // The text size in px is the larger of 0.45/4.1 of the width and the smaller of 48dp and
        // 0.7/4.1 of the width.
        final float MIN_SIZE_WIDTH = (int) (48.0f * metrics.density);
        float minDimension = Math.min(MIN_SIZE_WIDTH, 0.7f * maxWidth / 4.1f);
        float maxDimension = Math.max(0.45f * maxWidth / 4.1f, minDimension);

        final float ENGLISH_AVG_CHAR_WIDTH = 0.46f;
        // The rendered width is estimated as characters times 0.46 times the text size; if it
        // exceeds 78% of the width, the size is scaled by the ratio. Example at width 1080,
        // density 3: size 144 and 15 characters give 993.6 against 842.4, so the size becomes
        // about 122. Empty text estimates 0 and is never scaled.
        float mainMessageTextWidth = levelMessage.getText().length() * ENGLISH_AVG_CHAR_WIDTH * maxDimension;

        float mainMessageAvailableWidth = 0.78f * maxWidth;
        if(mainMessageTextWidth > mainMessageAvailableWidth) {
            maxDimension *= mainMessageAvailableWidth / mainMessageTextWidth;
        }

        // Narrow screens cap the size at 36dp and landscape takes off a further 10%; both apply
        // after the length scaling.
        if(isNarrowScreen()) {
            maxDimension = Math.min(maxDimension, 36.0f * metrics.density);
        }

        if(isLandscape) maxDimension *= 0.9f;

        levelMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxDimension);

        levelMessage.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (128.0f * metrics.density), MeasureSpec.AT_MOST));
    }

    public final void measureContactUs(int width) {
        contactUsText.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec((int) (52.0f * metrics.density), MeasureSpec.AT_MOST));
    }

    public final void setContent(String content, int mode) {
        // Children are re-measured only when the size changes, so a mode or text set here after a
        // measure pass at the same size keeps the earlier child sizes.
        layoutMode = mode;

        if(shareButton == null) findViews();

        TypefaceHolder hold = TypefaceHolder.getInstance(getContext());

        // Both typefaces come from the shared holder, cast from its def and medium fields.
        Typeface regularTypeface = (Typeface) hold.def;
        Typeface boldTypeface = (Typeface) hold.medium;

        levelMessage.setTypeface(regularTypeface);
        actionButton.setTypeface(regularTypeface);

        contactUsText.setTypeface(regularTypeface);

        levelMessage.setText(content);
        // This adds the underline to the existing paint flags without clearing the others.
        contactUsText.setPaintFlags(contactUsText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Modes other than 1, 2 and 3 set no mode-specific content here, while onMeasure and
        // onLayout treat them like mode 1.
        if(layoutMode == 1) {
            mainImage.setImageResource(R.drawable.cup);
            actionButton.setText(R.string.txtRegEndContinue);
            contactUsText.setText(R.string.txtRegEndContactUs);
        } else if(layoutMode == 2) {
            rateImage.setImageResource(R.drawable.rate_me_image_not_indexed);

            // Bold goes on the long text view; mode 3 makes the same view bold through its
            // messageText alias.
            rateLongText.setTypeface(boldTypeface);

            actionButton.setText(R.string.txtRateWindowRate);
            contactUsText.setText(R.string.txtRateWindowSkip);
        } else if(layoutMode == 3) {
            helperImage.setImageResource(R.drawable.gp_badge);

            messageText.setTypeface(boldTypeface);
            appTitle.setTypeface(regularTypeface);

            actionButton.setText(R.string.txtRegEndContinue);
            contactUsText.setText(R.string.txtRegEndContactUs);
        }
    }

    @Override
    public final void onMeasure(int wMeasureSpec, int hMeasureSpec) {
        if(shareButton == null) findViews();

        int width = MeasureSpec.getSize(wMeasureSpec);
        int height = MeasureSpec.getSize(hMeasureSpec);

        // In landscape the width used for children comes from Screens.landscapeContentWidth. The view's own measured size
        // still uses the raw spec.
        if(width > height) width = Screens.landscapeContentWidth(metrics);

        // This receives the raw spec sizes, not the adjusted landscape width.
        metrics.updateSize(getContext(), MeasureSpec.getSize(wMeasureSpec), MeasureSpec.getSize(hMeasureSpec));

        // When this is false, the children keep their last sizes and only the view's own size is
        // set.
        boolean areDimensionsChanged = width != this.width || height != this.height;

        if(areDimensionsChanged) {
            this.width = width; this.height = height;

            // Orientation comes from the raw specs, because width may already hold the narrower
            // content width.
            boolean isLandscape = MeasureSpec.getSize(wMeasureSpec) > MeasureSpec.getSize(hMeasureSpec);

            // The button width is 90% of the raw width; landscape caps it at the content width
            // minus the side margin and uses 64dp of height instead of 56dp.
            buttonWidth = (int) (MeasureSpec.getSize(wMeasureSpec) * 0.9f);
            buttonHeight = (int) (56.0f * metrics.density);

            if(isLandscape) {
                int screenMargin = (int) getResources().getDimension(R.dimen.HelpBtnSideMargin);
                buttonWidth = Math.min(buttonWidth, width - screenMargin);
                buttonHeight = (int) (64.0f * metrics.density);
            }

            // Three tiers by content width in dp: above 599 is large, below 330 is narrow, and
            // anything else is medium. isNarrowScreen reads this.width, which is assigned just
            // above, so that assignment must stay first.
            if(width / metrics.density > 599.0f) {
                headerSpacing = (int) (62.0f * metrics.density);

                iconSize = (int) (42.0f * metrics.density);
                topPadding = (int) (12.0f * metrics.density);
            } else {
                if(isNarrowScreen()) {
                    headerSpacing = (int) (40.0f * metrics.density);

                    iconSize = (int) (32.0f * metrics.density);
                    topPadding = (int) (4.0f * metrics.density);
                } else {
                    headerSpacing = (int) (50.0f * metrics.density);

                    iconSize = (int) (36.0f * metrics.density);
                    topPadding = (int) (8.0f * metrics.density);
                }
            }

            if(layoutMode == 2) {
                boolean isLandscape2 = MeasureSpec.getSize(wMeasureSpec) > MeasureSpec.getSize(hMeasureSpec);

                measureTopButtons();
                measureLevelMessage(width, isLandscape2);

                measureContactUs(width);

                // The long text gets exactly 80% of the width and may grow up to the full height.
                int rateTextMaxWidth = (int) (width * 0.8f);
                rateLongText.measure(
                        MeasureSpec.makeMeasureSpec(rateTextMaxWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));

                int rateReservedHeight = shareButton.getMeasuredHeight()
                        + levelMessage.getMeasuredHeight()
                        + rateLongText.getMeasuredHeight();

                // The image fits a 3:2 box inside 55% of the height minus the reserved blocks, and
                // is never wider than the text. Example: width 1000, height 2000 and 600 reserved
                // give min(266.6, 250) = 250, so the image is 750 by 500; a negative space clamps
                // to 0.
                int rateAvailableHeight = (int) (height * 0.55f) - rateReservedHeight;

                float rateDimension = Math.max(0.0f, Math.min(rateTextMaxWidth / 3.0f, rateAvailableHeight / 2.0f));

                rateImage.measure(
                        MeasureSpec.makeMeasureSpec((int) (3.0f * rateDimension), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec((int) (2.0f * rateDimension), MeasureSpec.EXACTLY));

                actionButton.measure(
                        MeasureSpec.makeMeasureSpec(buttonWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(buttonHeight, MeasureSpec.EXACTLY));
            } else if(layoutMode == 3) {
                boolean isLandscape2 = MeasureSpec.getSize(wMeasureSpec) > MeasureSpec.getSize(hMeasureSpec);

                measureTopButtons();
                measureLevelMessage(width, isLandscape2);
                measureContactUs(width);

                messageText.measure(
                        MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec((int) (128.0f * metrics.density), MeasureSpec.AT_MOST));

                appTitle.measure(
                        MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec((int) (128.0f * metrics.density), MeasureSpec.AT_MOST));

                actionButton.measure(
                        MeasureSpec.makeMeasureSpec(buttonWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(buttonHeight, MeasureSpec.EXACTLY));

                // Calculate available space dynamically for the image size
                double targetBottom = (height * 0.66) - shareButton.getMeasuredHeight()
                                           - levelMessage.getMeasuredHeight()
                                           - appTitle.getMeasuredHeight()
                                           - messageText.getMeasuredHeight();

                // After a further 52dp, the square image gets what remains minus the badge height,
                // capped at 288dp and floored at 0.
                int availableImageSpace = (int) (targetBottom - 52.0f * metrics.density);
                int ibwSpacing = (int) (96.0f * metrics.density);
                // The badge height starts at 96dp, drops to 80dp when less than 120dp would remain
                // for the square image, and is 72dp on narrow screens regardless.
                if (availableImageSpace - ibwSpacing < 120.0f * metrics.density) ibwSpacing = (int) (80.0f * metrics.density);
                if (isNarrowScreen()) ibwSpacing = (int) (72.0f * metrics.density);

                int secondaryDimension = Math.max(0, Math.min(availableImageSpace - ibwSpacing, (int) (288.0f * metrics.density)));

                secondaryImage.measure(
                        MeasureSpec.makeMeasureSpec(secondaryDimension, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(secondaryDimension, MeasureSpec.EXACTLY));

                // The badge width is 2.584 times its height, so 96dp high gives about 248dp wide.
                final double ASPECT = 2.584;
                helperImage.measure(
                        MeasureSpec.makeMeasureSpec((int) (ibwSpacing * ASPECT), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(ibwSpacing, MeasureSpec.EXACTLY));

            } else {
                boolean isLandscape2 = MeasureSpec.getSize(wMeasureSpec) > MeasureSpec.getSize(hMeasureSpec);

                measureTopButtons();
                measureLevelMessage(width, isLandscape2);
                measureContactUs(width);

                // The square image side is 65% of the height less the header spacing and 1.5
                // level-message heights, capped at 65% of the width. Example: height 2000, spacing
                // 150 and level 200 give 850, which is capped to 702 for width 1080.
                int mainDimension = (int) (height * 0.65f - headerSpacing - levelMessage.getMeasuredHeight() * 1.5);
                mainDimension = Math.min(mainDimension, (int) (width * 0.65f));

                mainImage.measure(
                        MeasureSpec.makeMeasureSpec(mainDimension, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(mainDimension, MeasureSpec.EXACTLY));

                actionButton.measure(
                        MeasureSpec.makeMeasureSpec(buttonWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(buttonHeight, MeasureSpec.EXACTLY));
            }
        }

        setMeasuredDimension(MeasureSpec.getSize(wMeasureSpec), MeasureSpec.getSize(hMeasureSpec));
    }
}
