/*
 * Runs the game's start screen: it hosts the level pager, the side drawer menu and a consent
 * prompt, and does background tasks each time it comes to the front. onCreate picks the
 * orientation and theme, then hands startup to the splash controller, which later calls
 * onDataLoaded with the loaded data. Only then are the pager, tabs and drawer buttons wired and
 * dataLoaded set. onResume refreshes the level last opened through openLevel and re-checks the
 * prompt timers, which are shared through static fields of ConsentPrompt, McpStateManager and
 * GoalTracker. On a fresh install it also queries the install referrer service. Both onDataLoaded
 * and onResume call fetchRemoteConfig, which starts a fetch only on odd-numbered calls.
 */
package com.solmevel.palavras_cruzadas_diretas;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import ads.mobile.support.ForwardingCallback;
import ads.mobile.support.ServiceDispatcher;

import com.solmevel.palavras_cruzadas_diretas.about_settings.AboutPageV2;
import com.solmevel.palavras_cruzadas_diretas.database.GameStateDatabase;
import com.solmevel.palavras_cruzadas_diretas.layouts.TopLogoMenuLayout;
import com.solmevel.palavras_cruzadas_diretas.tablet.AboutPageV2Tablet;
import com.solmevel.palavras_cruzadas_diretas.tablet.OtherAppsPageTablet;
import com.solmevel.palavras_cruzadas_diretas.tablet.AlvoliaPageTablet;
import app.consent.ConsentPrompt;
import app.util.Links;
import app.util.Screens;
import app.util.Themes;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.concurrent.FirebaseExecutors;

import consent.ConsentText;

import pager.StartPagerAdapter;

import binder.ConnectionState;

import com.android.installreferrer.commons.InstallReferrerCommons;

import referrer.ReferrerDrawerHelper;
import referrer.UserSourceListener;

import base.HostActivity;

import data.DataLoadListener;
import data.AppDataStore;
import data.DataPageController;
import data.SplashExitListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.prefs.AppPrefs;
import app.prefs.ReferrerDetails;
import app.prefs.TaggedHolder;
import app.prefs.TypefaceHolder;

import app.dialogs.ClearProgressDialogFragment;
import app.dialogs.RotationSettingsDialogFragment;
import app.dialogs.SendProgressDialog;

import net.eldatra.PageFetcher;

import s7.f_2;

import reporting.ErrorReporter;

import app.ui.StartLevelFragment;

import app.consent.ui.McpStateManager;

import goals.GoalTracker;

import listeners.MenuClickListener;
import listeners.PageBackCallback;

import events.EventManager;

public class StartPage extends HostActivity implements DataLoadListener {
  /**
   * Zero, used as the start value of fetchCounter and as the code of the drawer-toggle listener.
   */
  public static final int DEFAULT_FLAG = 0;

  /**
   * Startup controller: onCreate hands it to the splash exit listener and starts it, and onResume
   * resumes it.
   */
  public final DataPageController splashController = new DataPageController(R.id.start_drawer, 1, 1);
  /**
   * Placeholder until onCreate stores the result of Themes.apply; onResume compares against it to
   * detect a theme change.
   */
  public int startupCode = -13331;
  /**
   * Placeholder until onCreate stores Screens.orientation, the value that onConfigurationChanged
   * compares against.
   */
  public int lastConfigValue = -123;
  /**
   * True on a tablet unless the user forced the phone layout; chooses between the phone and tablet
   * variants of every activity opened here.
   */
  public boolean isTablet = false;
  /**
   * Set at the end of onDataLoaded; until then onResume skips all prompt logic.
   */
  public boolean dataLoaded = false;
  /**
   * Set when onCreate had to change the requested orientation, and cleared by the next onPause.
   */
  public boolean orientationChanged = false;
  /**
   * Back handler registered in onCreate and also passed to ConsentPrompt.show.
   */
  public final PageBackCallback backCallback = new PageBackCallback(1, this);
  public DrawerLayout drawerLayout = null;
  public ViewPager viewPager = null;
  public StartPagerAdapter pagerAdapter = null;
  public TabLayout tabLayout = null;
  public TopLogoMenuLayout topLogoLayout = null;
  /**
   * gameSession and gameStateDb come from the AppDataStore given to onDataLoaded and stay null
   * before that.
   */
  public TaggedHolder gameSession = null;
  public GameStateDatabase gameStateDb = null;
  /**
   * Level launched by openLevel, or -1 when no level row is waiting for a refresh.
   */
  public int pendingLevel = -1;
  /**
   * Counts fetchRemoteConfig calls; its lowest bit decides whether a fetch runs.
   */
  public int fetchCounter = DEFAULT_FLAG;

  /**
   * Applies the shared typeface and click listener to one drawer button; a button missing from the
   * layout (null) is skipped.
   */
  public static void setupMenuButton(
      AppCompatButton button, Typeface typeface, View.OnClickListener clickListener) {
    if (button != null) {
      button.setTypeface(typeface);
      button.setOnClickListener(clickListener);
    }
  }

  /**
   * Empty hook, called once from onDataLoaded with the drawer layout.
   */
  public void DisableMenuEntriesIfNecessary(View drawerView) {}

  /**
   * Shows the clear-progress confirmation; the dialog gets this activity through its public field,
   * not through arguments.
   */
  public void OnClearProgress(View view) {
    ClearProgressDialogFragment dialog = new ClearProgressDialogFragment();
    dialog.activity = StartPage.this;
    dialog.show(StartPage.this.getSupportFragmentManager(), "ClearProgress");
  }

  public void OnContactUs(View view) {
    Links.openContactMail(StartPage.this);
  }

  /**
   * Tablet mode opens the tablet About activity; CLEAR_TOP with SINGLE_TOP brings an existing
   * instance forward instead of stacking another one.
   */
  public void OnOpenAboutGame(View view) {
    Class targetActivity =
        StartPage.this.isTablet ? AboutPageV2Tablet.class : AboutPageV2.class;
    Intent intent = new Intent(StartPage.this, targetActivity);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    StartPage.this.startActivity(intent);
  }

  public void OnOpenAutorotateDialog(View view) {
    RotationSettingsDialogFragment dialog = new RotationSettingsDialogFragment();
    dialog.activity = StartPage.this;
    dialog.show(StartPage.this.getSupportFragmentManager(), "RotSettings");
  }

  public void OnOpenOtherApps(View view) {
    Class targetActivity =
        StartPage.this.isTablet ? OtherAppsPageTablet.class : OtherAppsPage.class;
    Intent intent = new Intent(StartPage.this, targetActivity);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    StartPage.this.startActivity(intent);
  }

  public void OnRateMe(View view) {
    Links.openStorePage(StartPage.this, "com.solmevel.palavras_cruzadas_diretas");
  }

  /**
   * This dialog receives only the layout mode, not the activity.
   */
  public void OnSendProgress(View view) {
    SendProgressDialog dialog = new SendProgressDialog();
    dialog.tabletMode = StartPage.this.isTablet;
    dialog.show(StartPage.this.getSupportFragmentManager(), "SendProgress");
  }

  /**
   * Plain-text share through the system chooser, so the user picks the target app.
   */
  public void OnShareApp(View view) {
    Intent shareIntent = new Intent("android.intent.action.SEND");
    shareIntent.setType("text/plain");
    shareIntent.putExtra(
        "android.intent.extra.TEXT",
        "Palavras Cruzadas Diretas. Baixar de graça ==>"
            + " http://play.google.com/store/apps/details?id=com.solmevel.palavras_cruzadas_diretas");
    StartPage.this.startActivity(Intent.createChooser(shareIntent, "Compartilhar jogo"));
  }

  /**
   * Flips the theme between values 1 and 2: a stored 2 becomes 1, and anything else becomes 2. The
   * value is written under APP_THM with apply, then recreate rebuilds the screen so that onCreate
   * applies the new theme.
   */
  public void OnToggleDarkTheme(View view) {
    AppPrefs prefs = AppPrefs.getInstance(StartPage.this);
    int theme = prefs.appTheme == 2 ? 1 : 2;
    prefs.appTheme = theme;
    SharedPreferences.Editor editor = prefs.editor;
    editor.putInt("APP_THM", theme);
    editor.apply();
    StartPage.this.recreate();
  }

  public void OpenDrawer(View view) {
    if (drawerLayout != null) {
      // 3 is Gravity.LEFT, so this opens the drawer on the left edge.
      int drawerGravity = 3;
      drawerLayout.openDrawer(drawerGravity);
    }
  }

  /**
   * Called by the controller once data is loaded; builds all data-dependent UI, then marks
   * dataLoaded and checks the prompt.
   */
  @Override
  public final void onDataLoaded(AppDataStore appData) {
    gameSession = appData.states;
    gameStateDb = appData.database;
    FragmentManager manager = StartPage.this.getSupportFragmentManager();
    List<Fragment> activeFragments = manager.getFragments();
    if (!activeFragments.isEmpty()) {
      // Drops pager fragments restored from a previous instance.
      FragmentTransaction transaction = manager.beginTransaction();
      for (Fragment fragment : activeFragments) {
        String fragmentTag = fragment.getTag();
        boolean shouldRemove = fragmentTag != null && fragmentTag.startsWith("android:switcher:");
        if (shouldRemove) {
          transaction.remove(fragment);
        }
      }
      // commitNow finishes the removal before the new adapter is set below, so no stale fragment
      // is attached to it; the state-loss variant lets this run even after state was saved.
      transaction.commitNowAllowingStateLoss();
    }

    ViewGroup menuLayout = (ViewGroup) findViewById(R.id.left_menu_container);
    if (menuLayout != null) {
      ServiceDispatcher dispatcher = new ServiceDispatcher(13);
      ViewCompat.setOnApplyWindowInsetsListener(menuLayout, dispatcher);
    }

    // The drawer must exist in the layout, because the button lookups below call findViewById on
    // it directly.
    drawerLayout = (DrawerLayout) findViewById(R.id.start_drawer);
    DisableMenuEntriesIfNecessary(drawerLayout);
    topLogoLayout = (TopLogoMenuLayout) findViewById(R.id.start_header);
    if (topLogoLayout != null) {
      // The integer given to MenuClickListener selects the action it runs; every control here gets
      // a distinct code from 0 to 10.
      MenuClickListener openDrawerClick = new MenuClickListener(StartPage.this, DEFAULT_FLAG);
      View drawerToggleButton = topLogoLayout.navButton;
      if (drawerToggleButton != null) {
        drawerToggleButton.setOnClickListener(openDrawerClick);
      }
      MenuClickListener openLeaderboardClick = new MenuClickListener(StartPage.this, 2);
      View leaderboardButton = topLogoLayout.rightButton;
      if (leaderboardButton != null) {
        leaderboardButton.setOnClickListener(openLeaderboardClick);
      }
    }

    View drawerMenu = drawerLayout;
    // One typeface from TypefaceHolder is shared by all drawer buttons.
    Typeface fontTypeface = TypefaceHolder.fromContext(StartPage.this).typeface;
    AppCompatButton rateMeButton =
        (AppCompatButton) drawerMenu.findViewById(R.id.menu_rate_me);
    MenuClickListener rateMeClick = new MenuClickListener(StartPage.this, 3);
    setupMenuButton(rateMeButton, fontTypeface, rateMeClick);
    AppCompatButton contactUsButton =
        (AppCompatButton) drawerMenu.findViewById(R.id.menu_contact_us);
    MenuClickListener contactUsClick = new MenuClickListener(StartPage.this, 4);
    setupMenuButton(contactUsButton, fontTypeface, contactUsClick);
    AppCompatButton shareButton = (AppCompatButton) drawerMenu.findViewById(R.id.menu_share);
    MenuClickListener shareClick = new MenuClickListener(StartPage.this, 5);
    setupMenuButton(shareButton, fontTypeface, shareClick);
    AppCompatButton otherGamesButton =
        (AppCompatButton) drawerMenu.findViewById(R.id.menu_other_games);
    MenuClickListener otherGamesClick = new MenuClickListener(StartPage.this, 6);
    setupMenuButton(otherGamesButton, fontTypeface, otherGamesClick);
    AppCompatButton darkThemeButton =
        (AppCompatButton) drawerMenu.findViewById(R.id.menu_to_dark_theme);
    MenuClickListener darkThemeClick = new MenuClickListener(StartPage.this, 7);
    setupMenuButton(darkThemeButton, fontTypeface, darkThemeClick);
    AppCompatButton clearProgressButton =
        (AppCompatButton) drawerMenu.findViewById(R.id.menu_clear_progress);
    MenuClickListener clearProgressClick = new MenuClickListener(StartPage.this, 8);
    setupMenuButton(clearProgressButton, fontTypeface, clearProgressClick);
    AppCompatButton sendProgressButton =
        (AppCompatButton) drawerMenu.findViewById(R.id.menu_send_progress);
    MenuClickListener sendProgressClick = new MenuClickListener(StartPage.this, 9);
    setupMenuButton(sendProgressButton, fontTypeface, sendProgressClick);
    AppCompatButton aboutButton =
        (AppCompatButton) drawerMenu.findViewById(R.id.menu_about_game);
    MenuClickListener aboutClick = new MenuClickListener(StartPage.this, 10);
    setupMenuButton(aboutButton, fontTypeface, aboutClick);
    AppCompatButton rotationButton =
        (AppCompatButton) drawerMenu.findViewById(R.id.menu_autorotate);
    MenuClickListener rotationClick = new MenuClickListener(StartPage.this, 1);
    setupMenuButton(rotationButton, fontTypeface, rotationClick);

    // Uses Screens.isTablet directly rather than the isTablet field, so the rotation entry stays
    // visible on a tablet even when the phone layout is forced.
    boolean isTabletDevice = Screens.isTablet(StartPage.this);
    if (isTabletDevice) {
      View rotationButtonView = findViewById(R.id.menu_autorotate);
      if (rotationButtonView != null) {
        rotationButtonView.setVisibility(View.VISIBLE);
      }
      View rotationIconView = findViewById(R.id.menu_autorotate_icon);
      if (rotationIconView != null) {
        rotationIconView.setVisibility(View.VISIBLE);
      }
    }

    viewPager = (ViewPager) findViewById(R.id.start_window_pager);
    tabLayout = (TabLayout) findViewById(R.id.tab_layout);
    // The adapter receives the game states and the level count; viewPager and tabLayout are
    // expected to be present in the layout.
    StartPagerAdapter adapter =
        new StartPagerAdapter(
            StartPage.this.getSupportFragmentManager(),
            appData.states,
            appData.levels.count());
    pagerAdapter = adapter;
    viewPager.setAdapter(adapter);
    tabLayout.setupWithViewPager(viewPager);
    dataLoaded = true;
    // The prompt is forced when more than 600 seconds have passed since
    // ConsentPrompt.lastActiveTime. For example, last 1000 and now 1700 gives 700 > 600. The
    // timestamp is updated either way.
    long now = ConsentText.currentTimeSeconds();
    long lastShown = ConsentPrompt.lastActiveTime;
    boolean showPromo = now - lastShown > 600L;
    ConsentPrompt.lastActiveTime = now;
    if (showPromo) {
      showPromoIfDue(true);
    }
    // A store with zero levels is reported with code 2, and setup still continues.
    boolean noProgress = appData.levels.count() == 0;
    if (noProgress) {
      int LOAD_STORE = 2;
      ErrorReporter.report(LOAD_STORE, StartPage.this);
    }
    // This call counts toward the fetch parity shared with onResume.
    fetchRemoteConfig();
  }

  @Override
  public final int getLayoutResId() {
    return R.layout.start_activity;
  }

  @Override
  public final HostActivity getHostActivity() {
    return this;
  }

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    int configValue = Screens.orientation(this);
    // Screens.recreate runs only when the value from Screens.orientation differs from the one taken in onCreate.
    if (lastConfigValue != configValue) {
      Screens.recreate(this);
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // A forced phone layout wins over tablet detection, so such devices are locked to portrait
    // like phones.
    boolean isTabletDevice =
        Screens.isTablet(this) && !AppPrefs.getInstance(StartPage.this).forcePhoneLayout;
    isTablet = isTabletDevice;
    int requestedOrientation;
    if (isTabletDevice) {
      requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    } else {
      requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
    int currentOrientation = this.getRequestedOrientation();
    // setRequestedOrientation is called only on a real change, since a change may rotate and
    // recreate the screen; orientationChanged then lets the next onPause skip its activity mark.
    boolean orientationNeedsUpdate = currentOrientation != requestedOrientation;
    if (orientationNeedsUpdate) {
      this.setRequestedOrientation(requestedOrientation);
      orientationChanged = true;
    }
    // Theme and orientation are applied and read before super.onCreate, so the theme is in effect
    // before the layout is inflated; both values are kept for later comparison.
    startupCode = Themes.apply(this, false);
    lastConfigValue = Screens.orientation(this);
    DataPageController controller = splashController;
    // The splash exit listener is registered only on API 31 or newer, where getSplashScreen
    // exists.
    boolean isApi31OrNewer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    if (isApi31OrNewer) {
      this.getSplashScreen()
          .setOnExitAnimationListener(new SplashExitListener(StartPage.this, controller));
    }
    super.onCreate(savedInstanceState);
    GlobalApp app = null;
    // A failed cast leaves app null, which is reported with code 1 instead of starting the
    // controller.
    try {
      app = (GlobalApp) StartPage.this.getApplication();
    } catch (ClassCastException ex) {
      // A foreign application object is reported below.
    }
    if (app == null) {
      ErrorReporter.report(1, StartPage.this);
    } else {
      controller.start(StartPage.this, app);
    }
    // Registered with this activity as lifecycle owner, so the dispatcher drops the callback when
    // the activity is destroyed.
    getOnBackPressedDispatcher().addCallback(StartPage.this, backCallback);
  }

  @Override
  public final void onPause() {
    super.onPause();
    // A requested orientation change in onCreate makes the next pause skip ConsentPrompt.markActive() once, then the
    // flag is cleared.
    if (!orientationChanged) {
      ConsentPrompt.markActive();
    } else {
      orientationChanged = false;
    }
    // Saves the scroll position of every level-list fragment in AppPrefs.
    FragmentManager manager = getSupportFragmentManager();
    List<Fragment> fragments;
    Iterator iterator;
    fragments = manager.getFragments();
    iterator = fragments.iterator();
    while (iterator.hasNext()) {
      Fragment fragment = (Fragment) iterator.next();
      if (fragment instanceof StartLevelFragment) {
        StartLevelFragment levelFragment = (StartLevelFragment) fragment;
        // Remembers the scroll position of the level list.
        try {
          RecyclerView recyclerView =
              (RecyclerView) levelFragment.getView().findViewById(R.id.start_level_list);
          GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
          View topView = recyclerView.getChildAt(0);
          boolean completelyVisible = true;
          // Position is the first item with any part visible (the one whose top the offset is), or -1.
          int position = layoutManager.findFirstVisibleItemPosition();
          int offset = 0;
          // The offset is the first child's top minus the list's top padding; for example, top 40
          // with padding 16 stores 24. With no children it stays 0.
          if (topView != null) {
            int viewTop = topView.getTop();
            int paddingTop = recyclerView.getPaddingTop();
            offset = viewTop - paddingTop;
          }
          AppPrefs.getInstance(levelFragment.getContext())
              .setStartOffset(position, offset);
        } catch (Exception exception) {
          // Any failure, such as a fragment without a view or a different layout manager, skips
          // only that fragment.
          continue;
        }
      }
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    splashController.resume();
    McpStateManager.releaseVendorList();
    StartPagerAdapter adapter = pagerAdapter;
    if (adapter != null) {
      // openLevel stored the launched level, so on return only that row is redrawn, once. For
      // example, after openLevel(7), item 7 is refreshed if 7 < levelCount. The marker resets to
      // -1 even when the fragment or its adapter is missing.
      final int targetPosition = pendingLevel;
      boolean hasPendingLevel = targetPosition >= 0;
      if (hasPendingLevel) {
        StartLevelFragment fragment = adapter.levelFragment;
        if (fragment != null) {
          if (targetPosition >= 0 && targetPosition < adapter.levelCount) {
            RecyclerView.Adapter levelAdapter = fragment.adapter;
            boolean hasAdapter = levelAdapter != null;
            if (hasAdapter) {
              levelAdapter.notifyItemChanged(targetPosition);
            }
          }
        }
        pendingLevel = -1;
      }
    }

    Context context = this;
    // A true result blocks the prompt and all the tasks below except fetchRemoteConfig.
    boolean themeChanged = Themes.recreateIfChanged(startupCode, context);
    boolean shouldRefreshPromo = false;
    // Uses the same 600-second rule as onDataLoaded: past it the prompt is forced, otherwise
    // showPromoIfDue(false) still runs and lets its own deadline decide.
    if (dataLoaded) {
      long now = ConsentText.currentTimeSeconds();
      long lastShown = ConsentPrompt.lastActiveTime;
      boolean showPromo = now - lastShown > 600L;
      ConsentPrompt.lastActiveTime = now;
      shouldRefreshPromo = showPromo && !themeChanged;
      if (shouldRefreshPromo) {
        showPromoIfDue(true);
      } else {
        boolean shouldShowPromo = dataLoaded && !themeChanged;
        if (shouldShowPromo) {
          showPromoIfDue(false);
        }
      }
    }

    // Consent checks, goal tracking and the referrer query are all skipped when Themes.recreateIfChanged reports a
    // change against the code taken in onCreate.
    if (!themeChanged) {
      StartPage host = StartPage.this;
      McpStateManager consentManager = McpStateManager.instance;
      if (consentManager != null) {
        consentManager.refreshStatus(host);
      }

      // Creates the shared tracker on first use with all counters zero; variant 0 makes the goal
      // block below do nothing.
      GoalTracker promoManager = GoalTracker.instance;
      if (promoManager == null) {
        promoManager = new GoalTracker();
        promoManager.variant = 0;
        promoManager.remainingChecks = 0;
        promoManager.remainingLoads = 0;
        promoManager.lastCheckTime = 0L;
        GoalTracker.instance = promoManager;
      }

      int promoState = promoManager.variant;
      if (promoState != 0) {
        // Each resume with a nonzero variant spends one check. Once remainingChecks drops below 0,
        // the tracker resets to variant 0 with 100 checks and 5 loads. For example, 1 becomes 0
        // and continues, and the next resume makes it -1 and resets.
        int weeksMinusOne = promoManager.remainingChecks - 1;
        promoManager.remainingChecks = weeksMinusOne;
        shouldRefreshPromo = weeksMinusOne < 0;
        if (shouldRefreshPromo) {
          promoManager.variant = 0;
          promoManager.remainingChecks = 100;
          promoManager.remainingLoads = 5;
        } else {
          long nowSeconds = ConsentText.currentTimeSeconds();
          // A clock that went backwards would keep the gap negative, so lastCheckTime is zeroed
          // and the 60-second gap is met at once.
          boolean timeReset = nowSeconds < promoManager.lastCheckTime;
          if (timeReset) {
            promoManager.lastCheckTime = 0L;
          }

          long secondsSinceLastCheck = nowSeconds - promoManager.lastCheckTime;
          boolean shouldCheck = secondsSinceLastCheck >= 60L;
          if (shouldCheck) {
            boolean hasPendingReferrer =
                ReferrerDetails.getInstance(host).hasPendingReferrer();
            if (hasPendingReferrer) {
              // Each request spends one load; dropping below 0 resets the tracker the same way the
              // check limit does, otherwise the request time is recorded.
              int remainingLoads = promoManager.remainingLoads - 1;
              promoManager.remainingLoads = remainingLoads;
              boolean outOfLoads = remainingLoads < 0;
              if (outOfLoads) {
                promoManager.variant = 0;
                promoManager.remainingChecks = 100;
                promoManager.remainingLoads = 5;
              } else {
                promoManager.lastCheckTime = nowSeconds;
                int promoVariant = promoManager.variant;
                // The variant picks the two format arguments for GoalTracker.urlFormat: 1 gives Y
                // and empty, 2 gives N and empty, 3 gives Y and 12, 4 gives N and 12, and any
                // other value gives N and empty. Locale.ENGLISH keeps the formatting independent
                // of the device locale.
                String goalFormat = GoalTracker.urlFormat;
                String goalUrl;
                if (promoVariant == 1) {
                  goalUrl = String.format(Locale.ENGLISH, goalFormat, "Y", "");
                } else if (promoVariant == 2) {
                  goalUrl = String.format(Locale.ENGLISH, goalFormat, "N", "");
                } else if (promoVariant == 3) {
                  goalUrl = String.format(Locale.ENGLISH, goalFormat, "Y", "12");
                } else if (promoVariant == 4) {
                  goalUrl = String.format(Locale.ENGLISH, goalFormat, "N", "12");
                } else {
                  goalUrl = String.format(Locale.ENGLISH, goalFormat, "N", "");
                }
                // The tracker is passed along with the URL to the fetch.
                PageFetcher.fetch(host, goalUrl, promoManager);
              }
            }
          }
        }
      }

      AppPrefs prefs = AppPrefs.getInstance(StartPage.this);
      // A USER_SRC of 0 means no source is stored yet. Users who already started a level or were
      // migrated get 3 stored at once, and everyone else triggers a referrer query.
      boolean needsInstallReferrer = prefs.userSrc == 0;
      if (needsInstallReferrer) {
        // Only a fresh install asks the Play Store for its install referrer.
        boolean skipReferrer = prefs.levelsStarted > 0 || prefs.migratedUser;
        if (skipReferrer) {
          prefs.userSrc = 3;
          SharedPreferences.Editor editor = prefs.editor;
          editor.putInt("USER_SRC", 3);
          editor.apply();
        } else {
          // The new client starts in state 0, so the connected, connecting and closed checks below
          // do not match it and setup goes on to the binding branch.
          ReferrerDrawerHelper referrerClient = new ReferrerDrawerHelper();
          referrerClient.state = 0;
          referrerClient.context = getApplicationContext();
          UserSourceListener userSourceListener =
              new UserSourceListener(referrerClient, prefs, host);
          Context clientContext = (Context) referrerClient.context;

          int INT_FLAG = 1;
          boolean isConnected =
              referrerClient.state == 2 && referrerClient.service != null && referrerClient.owner != null;
          if (isConnected) {
            String message = "Service connection is valid. No need to re-initialize.";
            InstallReferrerCommons.logVerbose("InstallReferrerClient", message);
            // Response codes passed to the listener in this block: 0 for success, 1 for a refused
            // bind, 2 for a missing or incompatible service, 3 for misuse of the client, and 4 for
            // no permission.
            userSourceListener.onInstallReferrerSetupFinished(0);
          } else {
            int state = referrerClient.state;
            int CONNECTING = INT_FLAG;
            boolean isConnecting = state == CONNECTING;
            String message;
            if (isConnecting) {
              message = "Client is already in the process of connecting to the service.";
              InstallReferrerCommons.logWarn("InstallReferrerClient", message);
              int DEVELOPER_ERROR = 3;
              userSourceListener.onInstallReferrerSetupFinished(DEVELOPER_ERROR);
            } else {
              state = referrerClient.state;
              int CLOSED = 3;
              boolean isClosed = state == CLOSED;
              if (isClosed) {
                message = "Client was already closed and can't be reused. Please create another instance.";
                InstallReferrerCommons.logWarn("InstallReferrerClient", message);
                int DEVELOPER_ERROR = 3;
                userSourceListener.onInstallReferrerSetupFinished(DEVELOPER_ERROR);
              } else {
                message = "Starting install referrer service setup.";
                InstallReferrerCommons.logVerbose("InstallReferrerClient", message);
                // An explicit intent naming the Play Store package and service, so only that
                // component can answer it.
                Intent serviceIntent =
                    new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
                ComponentName component =
                    new ComponentName(
                        "com.android.vending",
                        "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
                serviceIntent.setComponent(component);

                int queryFlags = 0;
                PackageManager packageManager = clientContext.getPackageManager();
                List<ResolveInfo> resolveInfoList =
                    packageManager.queryIntentServices(serviceIntent, queryFlags);
                // A null or empty result means nothing on the device provides the service.
                boolean hasValidService = false;
                if (resolveInfoList != null) {
                  hasValidService = !resolveInfoList.isEmpty();
                }
                if (hasValidService) {
                  ResolveInfo resolveInfo = resolveInfoList.get(0);
                  ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                  if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String serviceName = serviceInfo.name;
                    // Only the first resolved service counts, and it must belong to
                    // com.android.vending and have a name.
                    boolean isPlayStore =
                        "com.android.vending".equals(packageName) && serviceName != null;
                    boolean isCompatible = false;
                    if (isPlayStore) {
                      PackageManager pm = clientContext.getPackageManager();
                      try {
                        // The Play Store version code must be at least 80837300; if the package is
                        // not found, the check fails.
                        int versionCode =
                            pm.getPackageInfo("com.android.vending", PackageManager.GET_META_DATA).versionCode;
                        isCompatible = versionCode >= 80837300;
                      } catch (PackageManager.NameNotFoundException ignored) {
                        isCompatible = false;
                      }
                    }

                    if (isCompatible) {
                      Intent bindIntent = new Intent(serviceIntent);
                      // The connection object is stored as owner before bindService and carries
                      // the listener for the asynchronous result.
                      ConnectionState connection = new ConnectionState(1, referrerClient, userSourceListener);
                      referrerClient.owner = connection;
                      boolean isSuccessful = false;
                      boolean permissionDenied = false;
                      try {
                        // BIND_AUTO_CREATE starts the service if needed. A true result only means
                        // binding is under way, so no listener call is made for it here.
                        isSuccessful =
                            clientContext.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE);
                      } catch (SecurityException ex) {
                        permissionDenied = true;
                      }

                      // On failure the client returns to state 0, and the listener hears code 4
                      // for a SecurityException or 1 for a refused bind.
                      if (permissionDenied) {
                        message = "No permission to connect to service.";
                        InstallReferrerCommons.logWarn("InstallReferrerClient", message);
                        referrerClient.state = 0;
                        int PERMISSION_ERROR = 4;
                        userSourceListener.onInstallReferrerSetupFinished(PERMISSION_ERROR);
                      } else if (isSuccessful) {
                        message = "Service was bonded successfully.";
                        InstallReferrerCommons.logVerbose("InstallReferrerClient", message);
                      } else {
                        message = "Connection to service is blocked.";
                        InstallReferrerCommons.logWarn("InstallReferrerClient", message);
                        referrerClient.state = 0;
                        int SERVICE_UNAVAILABLE = INT_FLAG;
                        userSourceListener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE);
                      }
                    } else {
                      message = "Play Store missing or incompatible. Version 8.3.73 or later required.";
                      InstallReferrerCommons.logWarn("InstallReferrerClient", message);
                      referrerClient.state = 0;
                      int SERVICE_MISSING = 2;
                      userSourceListener.onInstallReferrerSetupFinished(SERVICE_MISSING);
                    }
                  } else {
                    referrerClient.state = 0;
                    message = "Install Referrer service unavailable on device.";
                    InstallReferrerCommons.logVerbose("InstallReferrerClient", message);
                    int SERVICE_MISSING = 2;
                    userSourceListener.onInstallReferrerSetupFinished(SERVICE_MISSING);
                  }
                } else {
                  referrerClient.state = 0;
                  message = "Install Referrer service unavailable on device.";
                  InstallReferrerCommons.logVerbose("InstallReferrerClient", message);
                  int SERVICE_MISSING = 2;
                  userSourceListener.onInstallReferrerSetupFinished(SERVICE_MISSING);
                }
              }
            }
          }
        }
      }

      // Created once with argument 10 and kept in the static field.
      if (EventManager.instance == null) {
        EventManager.instance = new EventManager(10);
      }
      Context appContext = StartPage.this.getApplicationContext();
    }

    // Runs even when the theme changed, and counts toward the fetch parity.
    fetchRemoteConfig();
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    // The rotation dialog is dropped before state is saved so it is not restored into a new
    // instance, because its activity field is assigned only when OnOpenAutorotateDialog creates
    // it. commitAllowingStateLoss lets the removal go through at this point in the lifecycle.
    FragmentManager manager = getSupportFragmentManager();
    Fragment rotationsDialog = manager.findFragmentByTag("RotSettings");
    boolean hasRotationDialog = rotationsDialog != null;
    if (hasRotationDialog) {
      FragmentTransaction transaction = manager.beginTransaction();
      transaction.remove(rotationsDialog);
      transaction.commitAllowingStateLoss();
    }
    super.onSaveInstanceState(outState);
  }

  // Starts a remote config fetch on every second call.
  public final void fetchRemoteConfig() {
    fetchCounter++;
    int fetchFlag = 1;
    // Odd counts fetch: calls 1, 3 and 5 start a fetch, while calls 2 and 4 do nothing.
    boolean shouldFetchRemoteConfig = (fetchCounter & fetchFlag) == fetchFlag;
    if (shouldFetchRemoteConfig) {
      // The holder is created on first use and shared through a static field.
      if (TaggedHolder.instance == null) {
        TaggedHolder.instance = new TaggedHolder(StartPage.this);
      }
      TaggedHolder settingsHolder = TaggedHolder.instance;

      r7.c_2 remoteConfig = (r7.c_2) settingsHolder.data;
      s7.i_2 config = remoteConfig.f;
      long minimumFetchInterval =
          config.g.a.getLong("minimum_fetch_interval_in_seconds", s7.i_2.i);
      // The stored header map is copied before the fetch-type header is added, so the shared map
      // stays unchanged.
      HashMap configSettings = new HashMap<>(config.h);
      configSettings.put("X-Firebase-RC-Fetch-Type", "BASE/1");

      // Each chained step runs on the executor given to it; the final listener receives the holder
      // and this activity.
      Task fetchTask =
          config.e.b().continueWithTask(config.c, new f_2(config, minimumFetchInterval, configSettings));

      ServiceDispatcher dispatcher = new ServiceDispatcher(22);
      fetchTask.onSuccessTask(FirebaseExecutors.directExecutor(), dispatcher)
          .onSuccessTask(remoteConfig.b, new r7.a_2(remoteConfig))
          .addOnCompleteListener(new ForwardingCallback(settingsHolder, StartPage.this));
    }
  }

  // Shows the prompt when the stored state and its timer allow it.
  public final void showPromoIfDue(boolean forceShow) {
    // Without a manager instance no prompt is shown.
    McpStateManager manager = McpStateManager.instance;
    if (manager != null) {
      int promoMode = 0;
      int lowNibbleMask = 15;
      // The low four bits of state hold a status and the bits above them hold a day number; for
      // example, a state of 322 has status 2 and day 20.
      int state = manager.state & lowNibbleMask;
      boolean isAfterPromo = state == 2;
      if (isAfterPromo) {
        // today counts whole days since 1970, at 86400000 ms per day.
        int today = (int) (System.currentTimeMillis() / 86400000L);
        int recoveryThreshold = manager.state >>> 4;
        int tolerance = 14;
        boolean shouldReshowBanner =
            today < recoveryThreshold - tolerance || recoveryThreshold + 360 < today;
        if (shouldReshowBanner) {
          int LOCATION_UNKNOWN = 1;
          // The reset sets status 1 and schedules the prompt three days (259200 seconds) from now.
          manager.setState(LOCATION_UNKNOWN, 0);
          long expiredDelay = -1L;
          manager.upTime = expiredDelay;
          boolean noDelay = manager.upTime < 0L;
          if (noDelay) {
            long seconds = 259200L;
            manager.setUpTime(ConsentText.currentTimeSeconds() + seconds);
          }
        }
      }

      // Mode 0 hides the prompt. Location 2 hides it. Location 1 with a status other than 2 and no
      // deadline gets a three-day deadline. Any nonzero location then gives mode 1 for status 0,
      // or mode 2 for status 1 with location 1.
      state = manager.location & lowNibbleMask;
      int restrictedLocation = 2;
      boolean isRestrictedLocation = state == restrictedLocation;
      if (isRestrictedLocation) {
        promoMode = 0;
      } else {
        state = manager.location & lowNibbleMask;
        int unknownLocation = 1;
        boolean isUnknownLocation = state == unknownLocation;
        if (isUnknownLocation) {
          state = manager.state & lowNibbleMask;
          boolean isPostPromo = state != restrictedLocation;
          boolean needsDelay = isPostPromo && (manager.upTime < 0L);
          if (needsDelay) {
            long seconds = 259200L;
            manager.setUpTime(ConsentText.currentTimeSeconds() + seconds);
          }
        }

        state = manager.location & lowNibbleMask;
        boolean hasValidLocationPolicy = state != 0;
        if (hasValidLocationPolicy) {
          state = manager.state & lowNibbleMask;
          int ADS_ENABLED = 0;
          boolean adsEnabled = state == ADS_ENABLED;
          if (adsEnabled) {
            promoMode = unknownLocation;
          } else {
            state = manager.state & lowNibbleMask;
            boolean isDismissed = state == unknownLocation;
            if (isDismissed) {
              state = manager.location & lowNibbleMask;
              boolean isLocationStillUnknown = state == unknownLocation;
              if (isLocationStillUnknown) {
                promoMode = restrictedLocation;
              }
            }
          }
        }
      }

      // Without forceShow, the prompt appears only when a deadline is set and has been reached;
      // forceShow skips the timing but not the mode rules above.
      if (!forceShow) {
        long nextVisibleTime = manager.upTime;
        boolean hasDelay = nextVisibleTime >= 0L;
        if (hasDelay) {
          long threeDays = 259200L;
          long currentTime = ConsentText.currentTimeSeconds();
          // A deadline more than three days ahead is more than any delay set here, so it is
          // cleared to -1: the prompt waits, and the next check sets a fresh three-day delay.
          boolean shouldCap = manager.upTime > currentTime + threeDays;
          if (shouldCap) {
            long resetTime = -1L;
            manager.setUpTime(resetTime);
          }

          // For example, a deadline of 5000 keeps the prompt hidden at 4999 and shows it at 5000;
          // a deadline just cleared to -1 is never due.
          boolean isDue = manager.upTime >= 0L && currentTime >= manager.upTime;
          if (!isDue) {
            promoMode = 0;
          }
        } else {
          promoMode = 0;
        }
      }

      int invalidMode = 0;
      boolean shouldShowPromo = promoMode != invalidMode;
      if (shouldShowPromo) {
        ConstraintLayout container = (ConstraintLayout) findViewById(R.id.start_screen_container);
        // The prompt is placed in the start screen container and receives the shared back callback
        // and the chosen mode.
        ConsentPrompt.show(this, backCallback, container, promoMode, null);
        return;
      }
    }
  }

  /**
   * Records the level before launching so that onResume can refresh that row on return; the level
   * travels as an int extra, and the phone or tablet activity is chosen by isTablet.
   */
  public final void openLevel(int level) {
    pendingLevel = level;
    Class targetActivity =
        StartPage.this.isTablet ? AlvoliaPageTablet.class : AlvoliaPage.class;
    Intent intent = new Intent(StartPage.this, targetActivity);
    intent.putExtra("solmevel.levelToStart", level);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    StartPage.this.startActivity(intent);
  }
}
