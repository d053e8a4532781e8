/*
 * Runs the screen shown after a level ends. onCreate reads the level's fill percentage from the
 * launching intent and adds it to the stored statistics. It then picks one of three modes from the
 * completed-game counter and the saved rate and promo thresholds. The mode sets the layout content
 * and decides what the image, the main button and the bottom text do when tapped. Opening a store
 * page sets leftToStore, so the next onResume goes to StartPage instead of showing this screen
 * again.
 */
package com.solmevel.palavras_cruzadas_diretas;

import ads.AdManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.prefs.AppPrefs;
import app.prefs.TaggedHolder;

import com.solmevel.palavras_cruzadas_diretas.layouts.GameEndLayout;
import app.consent.ConsentPrompt;
import consent.ConsentText;
import app.util.Links;
import app.util.Themes;

import base.HostActivity;

import promo.PromoApps;

import score.ScoreThresholds;

import window.WindowBarUtils;

public class GameEndPage extends HostActivity {

    /**
     * Gaps added to compGames to set the next rate threshold, picked by rateCount: 0, 1 and 2 use
     * the first three, and any higher count reuses RATE_GAP_LATER.
     */
    private static final int RATE_GAP_FIRST = 4;
    private static final int RATE_GAP_SECOND = 8;
    private static final int RATE_GAP_THIRD = 16;
    private static final int RATE_GAP_LATER = 25;

    /**
     * Values of endMode, chosen once in onCreate and read later by every click handler.
     */
    private static final int MODE_PLAIN = 1;
    private static final int MODE_PROMO = 2;
    private static final int MODE_RATE = 3;

    /**
     * PROMO_GAP_SHORT follows a zero or odd promoCount, and PROMO_GAP_LONG follows an even nonzero
     * one.
     */
    private static final int PROMO_GAP_SHORT = 7;
    private static final int PROMO_GAP_LONG = 10;

    public int themeFlag = -13331;
    public int endMode = MODE_PLAIN;
    /**
     * Defaults to 100 and is overwritten in onCreate from the intent extra before any message is
     * chosen.
     */
    public float fillPercent = 100;
    public GameEndPage activity = null;
    /**
     * Set by DoRateMe and OpenPromoApp before leaving for a store page, so that onResume can tell
     * it is a return from there.
     */
    public boolean leftToStore = false;
    /**
     * Stays empty unless the promo branch of onCreate fills it, and OpenPromoApp passes it
     * unchanged to Links.openStorePage.
     */
    public String promoPackage = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Stored so that onResume can pass it back to Themes.recreateIfChanged on every resume.
        themeFlag = Themes.apply(this, false);

        super.onCreate(savedInstanceState);



        AppPrefs appState = AppPrefs.getInstance(this);



        activity = this;


        // A missing extra reads as 100, so the level counts as fully filled for the message and
        // the statistics.
        fillPercent = getIntent().getFloatExtra("solmevel.fill_percent", 100f);


        final float percentFill = fillPercent;


        appState.totalGames++;
        appState.bestGame = Math.max(appState.bestGame, percentFill);
        // A negative worstGame is replaced outright instead of passed through Math.min, so a
        // negative stored value works as "no game yet".
        if (appState.worstGame < 0) appState.worstGame = percentFill;
        else appState.worstGame = Math.min(appState.worstGame, percentFill);
        appState.sumGames += percentFill;



        // The statistics are saved first, and compGames is then raised and written under its own
        // key.
        appState.save();

        appState.compGames++;
        appState.editor.putInt("COMP_GAMES", appState.compGames);
        appState.editor.apply();


        // Cleared on each creation so that a new page never redirects on its first onResume.
        leftToStore = false;

        WindowBarUtils.wrapContentView(this, R.layout.game_end_layout, R.attr.swRegularGameEndBackground, 2);

        GameEndLayout layout =    (GameEndLayout) findViewById(R.id.game_end_root);


        AppPrefs ctrl = (AppPrefs) AdManager.getInstance(this).prefs;
        int totalGames = ctrl.compGames;

        // The comparison is strict, and the rate prompt wins over the promo: with nextRate 4 and
        // compGames 5, MODE_RATE is chosen even when nextPromo is also passed.
        if (!ctrl.rateDone && totalGames > ctrl.nextRate)
            endMode = MODE_RATE;

        else if (totalGames > ctrl.nextPromo)
            endMode = MODE_PROMO;

        else endMode = MODE_PLAIN;

        switch (endMode) {
            case MODE_RATE: {
                AppPrefs countPrefs = AppPrefs.getInstance(this);
                countPrefs.rateCount++;
                countPrefs.editor.putInt("RATE_COUNT", countPrefs.rateCount);
                countPrefs.editor.apply();

                AppPrefs adPrefs = (AppPrefs) AdManager.getInstance(this).prefs;
                int r = adPrefs.rateCount;
                // The threshold moves forward from the current count, for example compGames 10
                // with r equal to 1 gives nextRate 10 + 8 = 18.
                adPrefs.nextRate = adPrefs.compGames + (r == 0 ? RATE_GAP_FIRST: (r == 1) ? RATE_GAP_SECOND: (r == 2) ? RATE_GAP_THIRD: RATE_GAP_LATER);
                adPrefs.editor.putInt("NEXT_RATE", adPrefs.nextRate);
                adPrefs.editor.apply();

                layout.setContent(getEndMessage(), 2);
                break;

            }
            case MODE_PROMO: {
                AppPrefs countPrefs = AppPrefs.getInstance(this);
                int previousCount = countPrefs.promoCount;
                countPrefs.promoCount = previousCount + 1;
                countPrefs.editor.putInt("PROMO_COUNT", countPrefs.promoCount);
                countPrefs.editor.apply();

                AppPrefs adPrefs = (AppPrefs) AdManager.getInstance(this).prefs;
                int r = adPrefs.promoCount;

                // With compGames 20, r equal to 2 gives nextPromo 30, while r equal to 3 gives 27.
                adPrefs.nextPromo = adPrefs.compGames + (r == 0 || r%2 != 0 ? PROMO_GAP_SHORT : PROMO_GAP_LONG);
                adPrefs.editor.putInt("NEXT_PROMO", adPrefs.nextPromo);
                adPrefs.editor.apply();

                String[] links = PromoApps.links;
                String[] titles = PromoApps.titles;

                // the promoted app alternates with the count before this increment
                int k = previousCount%2;

                // k is 0 or 1 and indexes links, images and titles alike, so these arrays must be
                // parallel and hold at least two entries.
                promoPackage =  links[k];

                layout.setContent(getEndMessage(), 3);

                layout.secondaryImage.      setImageResource(PromoApps.images[k]);
                layout.appTitle.        setText(titles[k]);
                layout.messageText.     setText(R.string.txtOurOtherGame);

                break;
            }
            case MODE_PLAIN: {

                layout.setContent(getEndMessage(), 1);
            }
        }
    }

    @Override
    public final void onPause()  {
        super.onPause();
        ConsentPrompt.markActive();
    }

    @Override
    public final void onResume()  {
        super.onResume();
        ConsentPrompt.markActive();
        // After a trip to the store this page is left for StartPage, and the theme check is
        // skipped for that resume.
        if (leftToStore) ContinueToStartPage(null);
        else Themes.recreateIfChanged(themeFlag, this);
    }

    /**
     * In MODE_PLAIN a tap on the image does nothing.
     */
    public void GameEndImageClick(View v) {
        switch (endMode) {
            case MODE_PROMO: OpenPromoApp(null); break;
            case MODE_RATE: DoRateMe(null);
        }
    }

    public void OnOpenShareDialog(View v) {
        // Uses the activity field, which is null until onCreate runs, so the share is skipped
        // before then.
        Context context = activity;
        if (context != null) {
            Intent shareIntent = new  Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Palavras Cruzadas Diretas. Baixar de graça ==> http://play.google.com/store/apps/details?id=com.solmevel.palavras_cruzadas_diretas");

            context.startActivity(Intent.createChooser(
                    shareIntent, "Compartilhar jogo"));
        }
    }

    public void CloseGameEndWindow(View v) {
        onBackPressed();
    }

    /**
     * CLEAR_TOP together with SINGLE_TOP reuses an existing StartPage and closes the activities
     * above it instead of stacking a new copy.
     */
    public void OnClickOnEndScreenButton(View v) {
        switch (endMode) {
            case MODE_PLAIN:
            case MODE_PROMO:
                Intent innerIntent = new Intent(this, StartPage.class);
                innerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(innerIntent);
                break;
            case MODE_RATE:
                DoRateMe(null);
        }
    }
    /**
     * The roles are swapped from the main button: in MODE_RATE the bottom text goes to StartPage,
     * and otherwise it opens the contact mail.
     */
    public void OnClickGameEndBottomText(View v) {
        switch (endMode) {
            case MODE_PLAIN:
            case MODE_PROMO: ContactUs(null); break;
            case MODE_RATE:
                Intent innerIntent = new Intent(this, StartPage.class);
                innerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(innerIntent);
        }
    }

    public void ContinueToStartPage(View v) {
        Intent innerIntent = new Intent(this, StartPage.class);
        innerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(innerIntent);
    }

    public void ContactUs(View v) {
        Links.openContactMail(this);
    }

    public void DoRateMe(View v) {
        // rateDone is persisted, so the check in onCreate no longer picks MODE_RATE on later
        // games.
        leftToStore = true;
        AppPrefs adPrefs = (AppPrefs) AdManager.getInstance(this).prefs;
        adPrefs.rateDone = true;
        adPrefs.editor.putBoolean("RATE_DONE", true);
        adPrefs.editor.apply();
        adPrefs.setNextAd(ConsentText.currentTimeSeconds() + TaggedHolder.getBannerHeight());

        Links.openStorePage(this, "com.solmevel.palavras_cruzadas_diretas");
    }

    public void OpenPromoApp(View v) {
        leftToStore = true;
        Links.openStorePage(this, promoPackage);
    }

    /**
     * Limits are checked from highest to lowest: with limits of 90 and 70, a fill of 80 returns
     * "Muito bom!" and 60 returns "Nível concluído!".
     */
    public final String getEndMessage() {
        if (fillPercent >= ScoreThresholds.excellentLimit) return "Excelente!";
        if (fillPercent >= ScoreThresholds.goodLimit) return "Muito bom!";
        return "Nível concluído!";
    }
}
