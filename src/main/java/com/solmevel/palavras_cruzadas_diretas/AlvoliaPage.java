/*
 * Runs one crossword level on screen, from start-up to saving progress. onCreate applies the theme
 * and reads the saved bundle before super.onCreate, then starts edgeToEdgeHelper with the
 * GlobalApp. onDataLoaded, the DataLoadListener callback, receives the AppDataStore and does the
 * main set-up: it decodes the level's bytes into a Puzzle, picks the starting solved words, builds
 * the input view and creates AlvoliaController. The click handlers then act through that
 * controller, its keyboard, grid view and AnswerHistory. Ad pacing keeps its counters and times in
 * AppPrefs, and onPause saves the LevelState through a BackgroundTask.
 */
package com.solmevel.palavras_cruzadas_diretas;

import ads.AdManager;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import animation.HandAnimationListener;

import base.HostActivity;

import cache.MemoryCache;

import com.solmevel.palavras_cruzadas_diretas.database.GameStateDatabase;
import com.solmevel.palavras_cruzadas_diretas.layouts.HelpWindowLayout;
import com.solmevel.palavras_cruzadas_diretas.layouts.SelectedQuestionLayout;
import com.solmevel.palavras_cruzadas_diretas.layouts.TabletSideQuestionLayout;
import com.solmevel.palavras_cruzadas_diretas.views.HelpWindowCellsView;
import com.solmevel.palavras_cruzadas_diretas.views.AlvoliaView;
import app.consent.ConsentPrompt;
import app.prefs.LevelStateBits;
import consent.ConsentText;
import app.util.Letters;
import app.util.Links;
import app.util.Screens;
import app.util.Themes;

import app.consent.ui.McpStateManager;

import alvolia.state.AlvoliaController;

import controls.ControlHolder;

import data.AppDataStore;
import data.DataPageController;
import data.DataLoadListener;
import data.SplashExitListener;

import app.dialogs.InitialHelpDialogFragment;
import app.dialogs.SwSettingsDialog;

import ui.alvolia.ScreenMetrics;
import ui.alvolia.AnswerHistory;
import app.board.FillRects;
import ui.alvolia.LetterGrid;
import game.WordTable;

import gestures.GestureHelper;

import ui.alvolia.AlvoliaGridView;

import window.SystemBarsWrapLayout;

import keyboard.LetterPopupView;
import keyboard.AnswerInput;
import keyboard.KeyboardView;

import model.MaskPair;
import model.Puzzle;
import model.PuzzleCell;

import prefs.AdSchedule;
import app.prefs.AppPrefs;
import app.prefs.LevelRecord;
import app.prefs.LevelState;
import app.prefs.TypefaceHolder;

import androidx.recyclerview.widget.DividerItemDecoration;
import session.SessionTimer;

import sidebar.SideQuestionController;

import storage.AdDisplayer;
import app.storage.BackgroundTask;
import app.storage.LetterBitmapCache;

import text.CharCodes;

import reporting.ErrorReporter;
import util.PuzzleSolver;

import zoom.PanZoomController;

import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

/**
 * Game screen for one level. Once app data loads it decodes the level, restores or builds
 * progress, and wires the controller and input views. It also handles help, theme, back and ad
 * pacing. Until onDataLoaded runs, alvoliaController is null and the controller-based handlers do
 * nothing.
 */
public class AlvoliaPage extends HostActivity implements DataLoadListener {
    /**
     * Started in onCreate with the GlobalApp, resumed in onResume, and passed to the splash exit
     * listener on API 31 and above; applyNavigationBarColor reads its wrapLayout.
     */
    public final DataPageController edgeToEdgeHelper = new DataPageController(R.id.alvolia_root_content, 2, 3);

    /**
     * Read from AppPrefs.keyboard in onCreate; onDataLoaded uses 0 for the grid input and any
     * other value for the full keyboard.
     */
    public int keyboardMode = 0;
    /**
     * Placeholder until onCreate stores the result of Themes.apply; onResume passes it to
     * Themes.recreateIfChanged.
     */
    public int themeId = -13331;

    /**
     * Set from the bundle's "mode" key, which onSaveInstanceState always writes as 1 or 2, so any
     * restore of this page sets it; onDataLoaded then skips the open count and the start ad.
     */
    public boolean restoringState = false;
    /**
     * Recomputed in onDataLoaded; onConfigurationChanged compares it with a fresh computeLayoutId,
     * and it decides whether side lists are built and which "mode" is saved.
     */
    public int layoutResId = R.layout.alvolia_activity;
    /**
     * Bundle key "q"; -1, or any value outside the answer range, makes onDataLoaded pick the first
     * unsolved question instead.
     */
    public int restoredQuestion = -1;
    /**
     * Bundle key "l"; a bit mask with one bit per question index, copied into the controller's
     * removedLettersMask after it is built.
     */
    public int restoredRemovedLetters = 0;
    /**
     * Created while the activity is constructed, so it posts to that thread's looper; it is handed
     * to the controller, whose handler later runs the delayed callbacks.
     */
    public final Handler handler = new Handler();
    /**
     * Null until onDataLoaded finishes building it; every handler checks for null first.
     */
    public AlvoliaController alvoliaController = null;
    public SideQuestionController sideQuestionController = null;
    /**
     * Either found in the layout or built in code by onDataLoaded; updateKeySound returns early
     * while it is null.
     */
    public AnswerInput inputView = null;

    public int levelToStart = 0;

    public LevelRecord levelRecord = null;
    public GameStateDatabase database = null;

    /**
     * Resolved from the theme attributes swPlayWindowBack and swHelpWindowBackground in onCreate;
     * applyNavigationBarColor picks one of them.
     */
    public int playBackgroundColor = 0;
    public int helpBackgroundColor = 0;

    /**
     * Counts the help request, may show an interstitial, then swaps the board for the help window
     * on the current question. The grid, keyboard and question strip are hidden, and the help
     * cells view is pointed at the word's cells. The solved state decides which buttons appear.
     */
    public void AskForHelp(View v) {

        if (alvoliaController != null) {

            AdDisplayer.preload(this);

            AppPrefs prefs = AppPrefs.getInstance(this);
            // The pre-increment updates the in-memory count, and the same value is stored under
            // "HELP_COUNT" so the ad pacing below sees it at once.
            int helpCount = ++prefs.helpCount;
            SharedPreferences.Editor editor = prefs.editor;
            editor.putInt("HELP_COUNT", helpCount);
            editor.apply();

            if (MemoryCache.instance == null) {
                MemoryCache.instance = new MemoryCache(28);
            }

            AlvoliaController adController = alvoliaController;
            // When bit 0x1000000 of the level's questionMask is set, the whole pacing block is
            // skipped and no help ad can be shown.
            if (adController == null || (adController.progress.questionMask & 0x1000000L) == 0L) {
                // Decide whether an ad may be shown for this help request
                AdManager adManager = AdManager.getInstance(this);
                long current = ConsentText.currentTimeSeconds();
                AppPrefs adPrefs = (AppPrefs) adManager.data;
                // Positive only once helpCount has moved past nextHelpAdCount, which is raised
                // after each shown help ad.
                int nextAdCount = adPrefs.helpCount - adPrefs.nextHelpAdCount;
                long nextAd = adPrefs.nextAd;
                // A stored time more than 600 ahead of now is treated as out of range: nextAd is
                // replaced by now plus AdSchedule.nextDelay(), and nextHelpAd by now plus 300.
                long limit = 600L + current;
                if (nextAd > limit) {
                    adPrefs.setNextAd(AdSchedule.nextDelay() + current);
                }
                long nextAdTime = adPrefs.nextAd;
                if (adPrefs.nextHelpAd > limit) {
                    long nextHelpAd = adPrefs.nextHelpAd = 300 + current;
                    SharedPreferences.Editor adEditor = adPrefs.editor;
                    adEditor.putLong("NEXT_HELP_AD", nextHelpAd);
                    adEditor.apply();
                }
                // Positive only when now is past both the global and the help-specific times.
                // Example: now 1000, nextAd 900, nextHelpAd 1100 gives 1000 - 1100 = -100, so no
                // ad.
                long nextTime = current - Math.max(nextAdTime, adPrefs.nextHelpAd);
                // Because of short-circuit evaluation, showIfReady is called only when both the
                // count and the time allow it; its result decides whether the times and counts are
                // advanced.
                if (nextAdCount > 0 && nextTime > 0L && AdDisplayer.showIfReady(this)) {
                    AdManager shownManager = AdManager.getInstance(this);
                    long shownAt = ConsentText.currentTimeSeconds();
                    AppPrefs shownPrefs = (AppPrefs) shownManager.data;
                    // After an ad, the next help ad needs 300 more units of ConsentText.currentTimeSeconds() and five more
                    // requests. Example: shown at helpCount 10, nextHelpAdCount becomes 14, so
                    // helpCount 15 is the earliest. The global time is pushed too, which also
                    // delays start ads.
                    long nextHelpAd = shownPrefs.nextHelpAd = 300 + shownAt;
                    SharedPreferences.Editor shownEditor = shownPrefs.editor;
                    shownEditor.putLong("NEXT_HELP_AD", nextHelpAd);
                    shownEditor.apply();
                    shownEditor.putInt("NEXT_HELP_AD_COUNT", shownPrefs.nextHelpAdCount = shownPrefs.helpCount + 4);
                    shownEditor.apply();
                    shownPrefs.setNextAd(shownAt + AdSchedule.nextDelay());
                }
            }

            // From here the help window opens whether or not an ad was shown.
            AlvoliaController helpController = alvoliaController;
            Puzzle puzzle = helpController.puzzle;
            AlvoliaView alvoliaView = helpController.view;
            GestureHelper helpHolder = helpController.helpHolder;
            // The question list is closed first so that only one overlay is up. helpWindowShown is
            // what onBackPressed and OnGoBack check to close the window instead of leaving.
            if (helpController.questionListShown) {
                helpController.hideQuestionList();
            }
            helpController.helpWindowShown = true;
            AlvoliaPage page = helpController.page;
            if (page != null) {
                // Passing false selects helpBackgroundColor for the navigation bar.
                page.applyNavigationBarColor(false);
            }
            alvoliaView.setVisibility(View.INVISIBLE);
            helpController.keyboard.setDisplayMode(View.INVISIBLE);
            helpController.questionLayout.setVisibility(View.INVISIBLE);
            String question = Puzzle.formatQuestion(puzzle.questions[helpController.currentQuestion]);
            PuzzleCell word = puzzle.words[helpController.currentQuestion];
            String[][] letters = alvoliaView.letters;
            LetterBitmapCache cellStyle = alvoliaView.letter_bitmaps;
            HelpWindowLayout helpLayout = helpHolder.view;
            helpLayout.questionView.setText(question);
            HelpWindowCellsView cellsView = helpLayout.cellsView;
            // The cells view shares the grid's letters array and bitmap cache, so it draws exactly
            // what the board shows for this word.
            cellsView.visibleRange = word;
            cellsView.letters = letters;
            cellsView.bitmapLoader = cellStyle;
            cellsView.columnCount = word.length();
            cellsView.selectedIndex = 0;
            // Select the first empty cell of the word
            int row = word.firstRow;
            // Walks the word's range row by row, counting filled cells until the first empty one.
            // Example: a horizontal word showing A, B, empty gives selectedIndex 2. When every
            // cell is filled, the loop runs past lastRow and selectedIndex ends equal to the word
            // length.
            rows: while (row <= word.lastRow) {
                int col = word.firstCol;
                while (true) {
                    if (col > word.lastCol) {
                        row++;
                        continue rows;
                    }
                    if (letters[row][col] == null) {
                        break;
                    }
                    cellsView.selectedIndex++;
                    col++;
                }
                break;
            }
            // Remeasuring is skipped until the help layout has been laid out once. It then uses
            // the exact questionWidth, with the height capped at lastHeight.
            if (helpLayout.lastWidth > 0) {
                helpLayout.questionView.measure(
                        View.MeasureSpec.makeMeasureSpec(helpLayout.questionWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(helpLayout.lastHeight, View.MeasureSpec.AT_MOST));
            }
            // A solved question shows only the already-done note; otherwise the three help buttons
            // are shown and the note is hidden.
            if (LevelStateBits.isQuestionSolved(helpController.progress, helpController.currentQuestion)) {
                helpLayout.alreadyDoneView.setVisibility(View.VISIBLE);
                helpLayout.removeLettersButton.setVisibility(View.GONE);
                helpLayout.showAnswerButton.setVisibility(View.GONE);
                helpLayout.openLetterButton.setVisibility(View.GONE);
            } else {
                helpLayout.alreadyDoneView.setVisibility(View.GONE);
                helpLayout.removeLettersButton.setVisibility(View.VISIBLE);
                helpLayout.showAnswerButton.setVisibility(View.VISIBLE);
                helpLayout.openLetterButton.setVisibility(View.VISIBLE);
            }
            helpLayout.setVisibility(View.VISIBLE);
            View cells = helpLayout.cellsView;
            if (cells != null) {
                cells.invalidate();
            }
            // Show the hand hint once, when the word has more than one empty cell
            if (helpLayout.useCellsHand && helpLayout.handView != null) {
                HelpWindowCellsView handCells = helpLayout.cellsView;
                if (handCells != null) {
                    int handRow = handCells.visibleRange.firstRow;
                    int emptyCount = 0;
                    while (true) {
                        PuzzleCell handWord = handCells.visibleRange;
                        if (handRow > handWord.lastRow) {
                            break;
                        }
                        for (int col = handWord.firstCol; col <= handCells.visibleRange.lastCol; col++) {
                            // Short-circuit evaluation counts only empty cells. The hint starts on
                            // the second empty cell: it is cleared and stored as "INI_HAND" so it
                            // never repeats, then fades in after a 1000 ms delay over 200 ms.
                            if (handCells.letters[handRow][col] == null && ++emptyCount > 1) {
                                helpLayout.useCellsHand = false;
                                AppPrefs handPrefs = AppPrefs.getInstance(helpLayout.getContext());
                                handPrefs.iniHand = true;
                                SharedPreferences.Editor handEditor = handPrefs.editor;
                                handEditor.putBoolean("INI_HAND", true);
                                handEditor.apply();
                                helpLayout.handView.setAlpha(0.0F);
                                helpLayout.handView.animate().alpha(1.0F).setStartDelay(1000L).setDuration(200L)
                                        .setListener(new HandAnimationListener(helpLayout));
                                helpController.menuButtons.setVisibilities(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                                // The early return skips the hand handling below, which would
                                // otherwise remove the hand view because useCellsHand is now
                                // false.
                                return;
                            }
                        }
                        handRow++;
                    }
                }
            }
            // Reached when no hint was started: the hand stays transparent while the hint is still
            // pending, and is removed once it has been used.
            View hand = helpLayout.handView;
            if (hand != null) {
                if (helpLayout.useCellsHand) {
                    hand.setAlpha(0.0F);
                } else {
                    hand.setVisibility(View.GONE);
                }
            }
            helpController.menuButtons.setVisibilities(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
        }
    }

    public void OnContactUs(View v) {
        Links.openContactMail(this);
    }

    /**
     * Closes both overlays when either is open, otherwise leaves through HostActivity's back
     * handling. Before the controller exists, the press does nothing.
     */
    public void OnGoBack(View v) {
        if (alvoliaController != null) {
            if (alvoliaController.questionListShown || alvoliaController.helpWindowShown) {
                alvoliaController.hideQuestionList();
                alvoliaController.hideHelpWindow();
            } else {
                super.onBackPressed();
                return;
            }
        }
    }

    public void OnGoToNextQuestion(View v) {
        // Moves one question forward; a no-op until onDataLoaded has built the controller.
        if (alvoliaController != null) alvoliaController.advanceQuestion(1);
    }

    public void OnGoToPrevQuestion(View v) {
        if (alvoliaController != null) alvoliaController.advanceQuestion(-1);
    }

    public void OnOpenSettings(View v) {
        // The dialog gets a back-reference to this page; the "SwSettings" tag is the one
        // onSaveInstanceState looks up to remove it.
        SwSettingsDialog fragment = new SwSettingsDialog();
        fragment.alvoliaPage = this;
        fragment.show(getSupportFragmentManager(), "SwSettings");
    }

    /**
     * Reveals one letter of the current answer and writes it to four places: the board, the
     * progress cell bits, the controller's opened-letter mask and the keyboard's grid. It then
     * schedules level completion or moving on, as needed, and always closes the help window.
     */
    public void OnRequestOpenLetter(View v) {
        AlvoliaController controller = alvoliaController;
        if (controller != null) {
            Handler controllerHandler = controller.handler;
            AlvoliaView alvoliaView = controller.view;
            AnswerHistory tracker = controller.history;
            Puzzle puzzle = controller.puzzle;
            AnswerInput keyboard = controller.keyboard;
            LevelState progress = controller.progress;
            if (!LevelStateBits.isQuestionSolved(progress, controller.currentQuestion)) {
                // startChanges here and refresh further down bracket every keyboard update made in
                // between.
                keyboard.startChanges();
                LetterGrid wordState = keyboard.getGrid();
                GestureHelper helpHolder = controller.helpHolder;
                int index;
                // Uses the cell picked in the help window; with no help holder the index is -1,
                // which forces the fallback below.
                if (helpHolder != null) {
                    index = helpHolder.view.cellsView.selectedIndex;
                } else {
                    index = -1;
                }
                // Fall back to the first letter that is still closed
                if (index < 0 || index >= wordState.length || wordState.letters[index] != null) {
                    for (index = 0; wordState.letters[index] != null; index++) {}
                }
                String[] answers = puzzle.answers;
                PuzzleCell[] words = puzzle.words;
                String letter = Letters.letterAt(answers[controller.currentQuestion], index);
                PuzzleCell word = words[controller.currentQuestion];
                int row = word.firstRow;
                int col = word.firstCol;
                // A range on a single row is horizontal, so the index moves along the columns;
                // otherwise it moves down the rows. Example: firstRow 3, firstCol 2, horizontal,
                // index 1 gives cell (3,3).
                if (row == word.lastRow) {
                    col += index;
                } else {
                    row += index;
                }
                alvoliaView.letters[row][col] = letter;
                alvoliaView.revealed_cells[row][col] = true;
                // Cells are numbered row by row with puzzle.width per row. Example: width 9 and
                // cell (3,3) give bit 30.
                LevelStateBits.markCellOpened(progress, row * puzzle.width + col);
                // One bit per letter position of the current word; updateLetters and
                // fillQuestionCells read it to tell opened letters apart.
                controller.openedLettersMask |= 1 << index;
                wordState.letters[index] = letter;
                wordState.remaining--;
                keyboard.openLetter(letter, index);
                int removedMask = controller.removedLettersMask;
                int current = controller.currentQuestion;
                // Only when letters were already removed for this question is the keyboard's
                // choice set rebuilt, so that it reflects the newly opened letter.
                if ((removedMask & 1 << current) != 0) {
                    keyboard.updateLetters(puzzle.letterChoices[current], puzzle.choiceEnabled[current],
                            controller.openedLettersMask, puzzle.answers[current]);
                }
                keyboard.refresh();
                alvoliaView.invalidate();
                // The same cell is recomputed for the history, which records it as filled and may
                // then mark the word or level as solved.
                PuzzleCell openedWord = words[controller.currentQuestion];
                int openedRow = openedWord.firstRow;
                int openedCol = openedWord.firstCol;
                if (openedRow == openedWord.lastRow) {
                    openedCol += index;
                } else {
                    openedRow += index;
                }
                tracker.fillCell(openedRow, openedCol);
                // The side lists, which exist only in the landscape layout, are refreshed from the
                // history's solved mask.
                SideQuestionController sidePanel = controller.sideLists;
                if (sidePanel != null) {
                    long solved = tracker.progress.getQuestionMask();
                    sidePanel.primary.setSolved(solved);
                    sidePanel.secondary.setSolved(solved);
                }
                // A finished level runs levelCompleteTask after 1800 ms. A word solved by this
                // letter runs the controller's next-question callback after 2000 ms. Otherwise
                // nothing is scheduled.
                if (tracker.isComplete()) {
                    controllerHandler.postDelayed(controller.levelCompleteTask, 1800L);
                } else if (LevelStateBits.isQuestionSolved(progress, controller.currentQuestion)) {
                    controllerHandler.postDelayed(controller.createCallback(), 2000L);
                }
            }
            // The help window closes even when the question was already solved and nothing
            // changed.
            alvoliaController.hideHelpWindow();
        }
    }

    public void OnRequestRemoveLetters(View v) {
        AlvoliaController controller = alvoliaController;
        if (controller != null) {
            AnswerInput keyboard = controller.keyboard;
            if (!LevelStateBits.isQuestionSolved(controller.progress, controller.currentQuestion)) {
                // The per-question bit is saved under bundle key "l" and read by
                // OnRequestOpenLetter when it rebuilds the keyboard.
                controller.removedLettersMask |= 1 << controller.currentQuestion;
                keyboard.startChanges();
                AnswerInput currentInput = controller.keyboard;
                Puzzle puzzle = controller.puzzle;
                String[][] choices = puzzle.letterChoices;
                int current = controller.currentQuestion;
                // The keyboard is set up again from the same choices and opened-letter mask, with
                // the final argument true instead of a plain setup.
                currentInput.setupQuestion(choices[current], puzzle.choiceEnabled[current],
                        controller.openedLettersMask, puzzle.answers[current], true);
                keyboard.refresh();
            }
            alvoliaController.hideHelpWindow();
        }
    }

    /**
     * Fills the whole current answer into the board, marks the filled cells as revealed and shows
     * the answer on the keyboard. It then always schedules either level completion or moving on,
     * and closes the help window.
     */
    public void OnRequestShowAnswer(View v) {
        AlvoliaController controller = alvoliaController;
        if (controller != null) {
            Handler controllerHandler = controller.handler;
            Puzzle puzzle = controller.puzzle;
            AnswerInput keyboard = controller.keyboard;
            AlvoliaView alvoliaView = controller.view;
            AnswerHistory tracker = controller.history;
            if (!LevelStateBits.isQuestionSolved(controller.progress, controller.currentQuestion)) {
                int current = controller.currentQuestion;
                String[][] letters = alvoliaView.letters;
                boolean[][] revealed = alvoliaView.revealed_cells;
                // The history records the grid before fillQuestionCells writes the answer into it.
                tracker.record(current, letters);
                controller.fillQuestionCells(controller.currentQuestion, controller.openedLettersMask, true);
                int question = controller.currentQuestion;
                int opened = controller.openedLettersMask;
                PuzzleCell word = puzzle.words[question];
                // Mark the cells filled by the answer as revealed
                int row = word.firstRow;
                if (row == word.lastRow) {
                    for (int col = word.firstCol; col <= word.lastCol; col++) {
                        if (((1 << (col - word.firstCol)) & opened) == 0) {
                            revealed[word.firstRow][col] = true;
                        }
                    }
                } else {
                    for (; row <= word.lastRow; row++) {
                        if (((1 << (row - word.firstRow)) & opened) == 0) {
                            int col = word.firstCol;
                            revealed[row][col] = true;
                        }
                    }
                }
                keyboard.startChanges();
                keyboard.showAnswer(puzzle.answers[controller.currentQuestion]);
                keyboard.refresh();
                alvoliaView.invalidate();
                SideQuestionController sidePanel = controller.sideLists;
                if (sidePanel != null) {
                    long solved = tracker.progress.getQuestionMask();
                    sidePanel.primary.setSolved(solved);
                    sidePanel.secondary.setSolved(solved);
                }
                // Unlike opening a single letter, the question is now always answered, so a
                // callback is always scheduled: level completion after 1800 ms, otherwise the next
                // question after 2000 ms.
                if (tracker.isComplete()) {
                    controllerHandler.postDelayed(controller.levelCompleteTask, 1800L);
                } else {
                    controllerHandler.postDelayed(controller.createCallback(), 2000L);
                }
            }
            alvoliaController.hideHelpWindow();
        }
    }

    /**
     * The layout listener is detached before recreate() so it is not left on the view being
     * discarded. Themes.skipNextStartAd makes the recreated page skip its start-ad logic once. Theme 2 becomes 1,
     * and any other value becomes 2.
     */
    public void OnToggleDayAndNight(View v) {
        if (alvoliaController != null) {
            AlvoliaView alvoliaView = alvoliaController.view;
            if (alvoliaView != null) {
                ViewTreeObserver observer = alvoliaView.getViewTreeObserver();
                if (observer != null) {
                    PanZoomController listener = alvoliaView.pan_zoom_controller;
                    if (listener != null) {
                        observer.removeOnGlobalLayoutListener(listener);
                    }
                }
            }
        }
        Themes.skipNextStartAd = true;

        AppPrefs pref = AppPrefs.getInstance(this);
        int theme = pref.appTheme;

        if (theme == 2) theme = 1;
        else theme = 2;

        pref.appTheme = theme;
        SharedPreferences.Editor editor = pref.editor;
        // The new theme is stored as "APP_THM" before recreate, so the rebuilt activity applies it
        // in onCreate.
        editor.putInt("APP_THM", theme);
        editor.apply();
        // Recreating runs onSaveInstanceState, so the current question and removed-letter mask
        // carry over, and onDataLoaded then consumes the skip flag.
        recreate();
    }

    /**
     * Toggles the horizontal question list over the board; closing is left to the controller's
     * hideQuestionList.
     */
    public void ToggleQuestionList(View v) {
        AlvoliaController controller = alvoliaController;
        if (controller != null) {
            boolean listShown = controller.questionListShown;
            if (listShown) {
                controller.hideQuestionList();
                return;
            }
            ImageButton listButton = controller.questionListButton;
            RecyclerView questionList = controller.questionList;
            if (!listShown) {
                controller.questionListShown = true;
                if (listButton != null) {
                    // The list button switches to the controller's open icon on the blue
                    // background while the list is shown.
                    listButton.setImageResource(controller.openIconId);
                    listButton.setBackgroundResource(controller.blueIconId);
                }
                // The first menu button is hidden and the other three are shown while the list is
                // up.
                controller.menuButtons.setVisibilities(View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                controller.view.setVisibility(View.INVISIBLE);
                controller.keyboard.setDisplayMode(View.INVISIBLE);
                controller.questionLayout.setVisibility(View.INVISIBLE);
                if (questionList != null) {
                    questionList.setVisibility(View.VISIBLE);
                    // Every row is rebound so the list shows the current solved states, then
                    // scrolled to the current question when one is selected.
                    questionList.getAdapter().notifyDataSetChanged();
                    int current = controller.currentQuestion;
                    if (current >= 0) {
                        questionList.scrollToPosition(current);
                    }
                }
            }
        }
    }

    /**
     * Runs the level set-up in order: decode the puzzle, build the inputs and lists, settle the
     * starting progress, create the controller, choose the first question, and finally handle the
     * first-run help dialog or the start-ad pacing.
     */
    @Override
    public final void onDataLoaded(AppDataStore store) {
        levelToStart = 0;
        // Bundle.getInt returns 0 for a missing key, so a missing extra and missing extras both
        // start level 0.
        if (getIntent().getExtras() != null)
            levelToStart = getIntent().getExtras().getInt("solmevel.levelToStart");

        levelRecord = store.levels;
        database = store.database;
        // Stored so that onConfigurationChanged and onSaveInstanceState compare against the layout
        // now in use.
        layoutResId = computeLayoutId();

        final TypefaceHolder typefaces = TypefaceHolder.getInstance(this);

        // Help texts use the second typeface and the buttons the first; each view is optional in
        // the layout, so each is null-checked.
        TextView helpQuestion = (TextView) findViewById(R.id.alvolia_help_question);
        if (helpQuestion != null) helpQuestion.setTypeface((Typeface) typefaces.second);
        TextView helpAlreadyDone = (TextView) findViewById(R.id.alvolia_help_already_done);
        if (helpAlreadyDone != null) helpAlreadyDone.setTypeface((Typeface) typefaces.second);
        Button removeLetters = (Button) findViewById(R.id.alvolia_help_rem_letters);
        if (removeLetters != null) removeLetters.setTypeface((Typeface) typefaces.first);
        Button showAnswer = (Button) findViewById(R.id.alvolia_help_show_answer);
        if (showAnswer != null) showAnswer.setTypeface((Typeface) typefaces.first);
        Button openLetter = (Button) findViewById(R.id.alvolia_help_open_letter);
        if (openLetter != null) openLetter.setTypeface((Typeface) typefaces.first);
        TextView contactUsBtn = (TextView) findViewById(R.id.alvolia_contact_us);
        if (contactUsBtn != null) {
            contactUsBtn.setTypeface((Typeface) typefaces.first);
            int flags = contactUsBtn.getPaintFlags();
            // The contact link is drawn underlined by adding the paint flag to its existing flags.
            contactUsBtn.setPaintFlags(flags | Paint.UNDERLINE_TEXT_FLAG);
        }

        // Decode the level: header, word start cells, word texts and directions
        LevelRecord record = levelRecord;
        int level = levelToStart;
        // The holder keeps the WordTable in first, the packed level bytes in second and the
        // per-level start offsets in third.
        TypefaceHolder assets = (TypefaceHolder) ((app.ads.AdManager) record.delegate).value;
        int offset = ((int[]) assets.third)[level];
        byte[] levelBytes = (byte[]) assets.second;
        int pos = offset + 1;
        // The low 6 bits give the word count, so 0 to 63, and bit 0x40 selects position-only
        // ordering. Example: header 0x4C gives count 12 with sortByPosition 1.
        byte header = levelBytes[offset];
        int count = header & 0x3f;
        int sortByPosition = (header & 0x40) != 0 ? 1 : 0;
        Puzzle puzzle = new Puzzle(count);
        int column = 0;
        int wordIndex = 0;
        PuzzleCell[] words;
        // Reads nine bytes, one per column 0 to 8; bit b means a word starts at row b of that
        // column. Words are numbered column by column, then by row. Example: 0x05 in column 2 adds
        // starts at (0,2) and (2,2). The set bits are expected to total count.
        while (true) {
            words = puzzle.words;
            if (column >= 9) {
                break;
            }
            byte[] data = (byte[]) assets.second;
            int next = pos + 1;
            int bits = data[pos] & 0xff;
            for (int bit = 0; bit < 8; bit++) {
                if ((1 << bit & bits) != 0) {
                    PuzzleCell cell = new PuzzleCell();
                    cell.row = bit;
                    cell.col = column;
                    words[wordIndex] = cell;
                    wordIndex++;
                }
            }
            column++;
            pos = next;
        }
        int questionIndex = 0;
        String[] questions;
        String[] answers;
        // Each question has a two-byte little-endian entry. Bit 15 flags a two-part entry, and the
        // low 15 bits give the WordTable id. Example: bytes 0x34, 0x82 give entry 0x8234, twoPart
        // 1, wordId 0x234.
        while (true) {
            questions = puzzle.questions;
            answers = puzzle.answers;
            if (questionIndex >= count) {
                break;
            }
            byte[] data = (byte[]) assets.second;
            int low = data[pos] & 0xff;
            int entry = (data[pos + 1] & 0xff) << 8 | low;
            int twoPart = (0x8000 & entry) != 0 ? 1 : 0;
            int wordId = entry & 0x7fff;
            pos += 2;
            WordTable table = (WordTable) assets.first;
            int start = table.offsets[wordId];
            // Upper-casing with Locale.ROOT keeps the answer the same on every device locale,
            // which matters because the letters seed the shuffle below.
            answers[questionIndex] = table.decode(start, table.answerLengths[wordId] + start)
                    .toUpperCase(Locale.ROOT);
            WordTable questionTable = (WordTable) assets.first;
            int[] offsets = questionTable.offsets;
            int questionStart = offsets[wordId] + questionTable.answerLengths[wordId];
            String questionText;
            // A single-part question directly follows the answer. A two-part one starts after that
            // first text and runs up to the next word id's offset.
            if (twoPart == 0) {
                questionText = questionTable.decode(questionStart,
                        questionTable.questionLengths[wordId] + questionStart);
            } else {
                int altStart = questionStart + questionTable.questionLengths[wordId];
                wordId++;
                questionText = questionTable.decode(altStart, offsets[wordId]);
            }
            questions[questionIndex] = questionText;
            questionIndex++;
        }
        for (int i = 0; i < count; i++) {
            // Directions take four bits each, two per byte: even indexes use the low nibble and
            // odd ones the high nibble. Example: i = 3 reads the high nibble of the byte at pos +
            // 1.
            byte packed = ((byte[]) assets.second)[pos + (i >> 1)];
            int type = (i & 1) == 0 ? packed & 0xf : (packed & 0xff) >> 4;
            PuzzleCell cell = words[i];
            int direction;
            switch (type) {
                case 0:
                    direction = 2;
                    break;
                // The default case has no break and precedes case 1, so an unknown type such as 5,
                // 9, 10 or 15 is logged and then becomes direction 1.
                default:
                    {
                        Log.e("AssetUtils", "Bad direction type");
                    }
                case 1:
                    direction = 1;
                    break;
                case 2:
                    direction = 3;
                    break;
                case 3:
                    direction = 4;
                    break;
                case 4:
                    direction = 5;
                    break;
                case 6:
                    direction = 6;
                    break;
                case 7:
                    direction = 7;
                    break;
                case 8:
                    direction = 8;
                    break;
                case 11:
                    direction = 9;
                    break;
                case 12:
                    direction = 12;
                    break;
                case 13:
                    direction = 13;
                    break;
                case 14:
                    direction = 14;
                    break;
            }
            cell.direction = (byte) direction;
            // Compute the cell range covered by the word
            PuzzleCell placed = words[i];
            int wordLength = answers[i].length();
            byte dir = placed.direction;
            int col = placed.col;
            int row = placed.row;
            // Each direction places the answer's cells relative to the start cell. Example:
            // direction 1 at (2,0) with length 4 covers row 2, columns 1 to 4. Direction 6 at
            // (4,3) with length 5 covers row 3, columns 2 to 6.
            switch (dir) {
                case 1:
                    placed.firstRow = row;
                    placed.lastRow = row;
                    placed.firstCol = col + 1;
                    placed.lastCol = col + wordLength;
                    break;
                case 2:
                    placed.firstRow = row + 1;
                    placed.lastRow = row + wordLength;
                    placed.firstCol = col;
                    placed.lastCol = col;
                    break;
                case 3:
                    row--;
                    placed.firstRow = row;
                    placed.lastRow = row;
                    placed.firstCol = col;
                    placed.lastCol = col + wordLength - 1;
                    break;
                case 4:
                    row++;
                    placed.firstRow = row;
                    placed.lastRow = row;
                    placed.firstCol = col;
                    placed.lastCol = col + wordLength - 1;
                    break;
                case 5:
                    placed.firstRow = row;
                    placed.lastRow = row + wordLength - 1;
                    col++;
                    placed.firstCol = col;
                    placed.lastCol = col;
                    break;
                case 6:
                    row--;
                    placed.firstRow = row;
                    placed.lastRow = row;
                    placed.firstCol = col - 1;
                    placed.lastCol = col + wordLength - 2;
                    break;
                case 7:
                    placed.firstRow = row - 1;
                    placed.lastRow = row + wordLength - 2;
                    col++;
                    placed.firstCol = col;
                    placed.lastCol = col;
                    break;
                case 8:
                    row--;
                    placed.firstRow = row;
                    placed.lastRow = row;
                    placed.firstCol = col + 1;
                    placed.lastCol = col + wordLength;
                    break;
                case 9:
                    placed.firstRow = row - 1;
                    placed.lastRow = row + wordLength - 2;
                    col--;
                    placed.firstCol = col;
                    placed.lastCol = col;
                    break;
                case 12:
                    placed.firstRow = row + 1;
                    placed.lastRow = row + wordLength;
                    col++;
                    placed.firstCol = col;
                    placed.lastCol = col;
                    break;
                case 13:
                    placed.firstRow = row;
                    placed.lastRow = row + wordLength - 1;
                    col--;
                    placed.firstCol = col;
                    placed.lastCol = col;
                    break;
                case 14:
                    row++;
                    placed.firstRow = row;
                    placed.lastRow = row;
                    placed.firstCol = col + 1;
                    placed.lastCol = col + wordLength;
                    break;
                default:
                    break;
            }
        }
        // Selection sort of the words by position (horizontal words first unless sorting by position only)
        int total = answers.length;
        for (int i = 1; i < total; i++) {
            int target = i - 1;
            int best;
            // Position mode orders by the start cell's row, then column. Otherwise single-row
            // ranges come before multi-row ones, then row and column decide. Strict comparisons
            // keep the earlier word on ties.
            if (sortByPosition != 0) {
                best = target;
                for (int j = i; j < total; j++) {
                    PuzzleCell candidate = words[j];
                    PuzzleCell currentBest = words[best];
                    int candidateRow = candidate.row;
                    int bestRow = currentBest.row;
                    if (candidateRow != bestRow ? candidateRow < bestRow : candidate.col < currentBest.col) {
                        best = j;
                    }
                }
            } else {
                best = target;
                for (int j = i; j < total; j++) {
                    PuzzleCell candidate = words[j];
                    PuzzleCell currentBest = words[best];
                    int candidateVertical;
                    if (candidate.firstRow == candidate.lastRow) {
                        candidateVertical = 0;
                    } else {
                        candidateVertical = 1;
                    }
                    int bestVertical;
                    if (currentBest.firstRow == currentBest.lastRow) {
                        bestVertical = 0;
                    } else {
                        bestVertical = 1;
                    }
                    if (candidateVertical != bestVertical) {
                        if (candidateVertical >= bestVertical) {
                            continue;
                        }
                    } else {
                        int candidateRow = candidate.row;
                        int bestRow = currentBest.row;
                        if (candidateRow != bestRow ? candidateRow >= bestRow : candidate.col >= currentBest.col) {
                            continue;
                        }
                    }
                    best = j;
                }
            }
            // Answers, questions and words are swapped together so that the three arrays stay
            // aligned by index.
            if (best != target) {
                String answer = answers[best];
                answers[best] = answers[target];
                answers[target] = answer;
                String questionText = questions[best];
                questions[best] = questions[target];
                questions[target] = questionText;
                PuzzleCell cell = words[best];
                words[best] = words[target];
                words[target] = cell;
            }
        }
        // Width and height are one past the largest last column and row. Width feeds the cell bit
        // index row * width + col used for progress.
        puzzle.width = 0;
        puzzle.height = 0;
        for (PuzzleCell cell : words) {
            puzzle.width = Math.max(puzzle.width, cell.lastCol + 1);
            puzzle.height = Math.max(puzzle.height, cell.lastRow + 1);
        }
        // Seed the letter shuffling from the answers so it is stable for a level
        long seed = answers.length;
        int answerCount = answers.length;
        for (int i = 0; i < answerCount; i++) {
            // The seed starts at the answer count and, for each answer in sorted order, is
            // multiplied by 15013 before adding Character.getNumericValue of its first letter (10
            // to 35 for A to Z). Example: "CASA","LUA" give (2*15013+12)*15013+21 = 450960515.
            seed = seed * 15013 + Character.getNumericValue(answers[i].charAt(0));
        }
        Random random = puzzle.random;
        random.setSeed(seed);
        // The one seeded Random is shared across all questions, so every later question's letters
        // depend on the number and order of random calls made before them.
        int choiceIndex = 0;
        while (true) {
            String[][] choices = puzzle.letterChoices;
            if (choiceIndex >= choices.length) {
                break;
            }
            Arrays.fill(puzzle.choiceEnabled[choiceIndex], true);
            String[] letters = choices[choiceIndex];
            String answer = answers[choiceIndex];
            int next;
            // The answer's letters fill the front of the choice array and random Latin letters pad
            // the rest; the array is expected to be at least as long as the answer.
            for (int k = 0; k < answer.length(); k = next) {
                next = k + 1;
                letters[k] = answer.substring(k, next);
            }
            for (int k = answer.length(); k < letters.length; k++) {
                letters[k] = CharCodes.latin[Math.abs(random.nextInt()) % 26];
            }
            int letterCount = letters.length;
            // Each position from 1 upward swaps with a random earlier position, so the answer
            // letters end up mixed with the filler.
            for (int k = 1; k < letterCount; k++) {
                int swapIndex = Math.abs(random.nextInt()) % k;
                String letter = letters[k];
                letters[k] = letters[swapIndex];
                letters[swapIndex] = letter;
            }
            // Try a few random swaps to improve badly placed letters
            for (int k = 0; k < letters.length; k++) {
                // A position with a positive Letters.neighbourPenalty value gets up to three random partners. A swap
                // is kept only when the summed values of both positions drop; otherwise it is
                // undone. The first kept swap ends the attempts.
                int penalty = Letters.neighbourPenalty(k, letters);
                if (penalty > 0) {
                    for (int attempt = 0; attempt < 3; attempt++) {
                        int other = random.nextInt(letters.length);
                        if (k != other) {
                            int before = Letters.neighbourPenalty(other, letters) + penalty;
                            String letter = letters[k];
                            letters[k] = letters[other];
                            letters[other] = letter;
                            if (before > Letters.neighbourPenalty(k, letters) + Letters.neighbourPenalty(other, letters)) {
                                break;
                            }
                            String swappedBack = letters[k];
                            letters[k] = letters[other];
                            letters[other] = swappedBack;
                        }
                    }
                }
            }
            choiceIndex++;
        }
        int orderIndex = 0;
        Integer[] order;
        while (true) {
            order = puzzle.order;
            if (orderIndex >= order.length) {
                break;
            }
            // The display order starts as the identity and is then sorted by the puzzle's
            // comparator; the start question search below walks it.
            order[orderIndex] = orderIndex;
            orderIndex++;
        }
        Arrays.sort(order, puzzle.orderComparator);

        AlvoliaView alvoliaView = (AlvoliaView) findViewById(R.id.zoomble_alvolia);
        SelectedQuestionLayout selectedQuestionView = (SelectedQuestionLayout) findViewById(R.id.single_question);
        // keyboardMode 0 uses the grid input; any other value uses the full keyboard plus its hint
        // popup. Either one is built in code and appended to alvolia_root_content when the layout
        // lacks it.
        if (keyboardMode == 0) {
            inputView = (AnswerInput) findViewById(R.id.alvolia_input);
            if (inputView == null) {
                AlvoliaGridView nativeView = new AlvoliaGridView(this);
                nativeView.setId(R.id.alvolia_input);
                nativeView.setVisibility(View.VISIBLE);
                TypedValue resolver = new TypedValue();
                // The background comes from the theme attribute swButtonBackground, resolved to a
                // resource id, so both built views match the current theme.
                this.getTheme().resolveAttribute(R.attr.swButtonBackground, resolver, true);
                nativeView.setBackgroundResource(resolver.resourceId);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                nativeView.setLayoutParams(layoutParams);
                ViewGroup viewGroup = (ViewGroup) findViewById(R.id.alvolia_root_content);
                viewGroup.addView(nativeView);
                inputView = nativeView;
            }
        } else {
            inputView = (AnswerInput) findViewById(R.id.alvolia_full_keyboard);
            if (inputView == null) {
                LetterPopupView letterPopup = new LetterPopupView(this);
                letterPopup.setId(R.id.alvolia_letter_popup);
                letterPopup.setVisibility(View.INVISIBLE);
                // The keyboard and popup are added with 0 by 0 layout params. The popup shares the
                // keyboard's drawState and is added last, so it draws above the keyboard.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(0, 0);
                letterPopup.setLayoutParams(layoutParams);
                KeyboardView keyboardView = new KeyboardView(this);
                keyboardView.setId(R.id.alvolia_full_keyboard);
                keyboardView.setVisibility(View.VISIBLE);
                TypedValue resolver = new TypedValue();
                this.getTheme().resolveAttribute(R.attr.swButtonBackground, resolver, true);
                keyboardView.setBackgroundResource(resolver.resourceId);

                layoutParams = new ViewGroup.LayoutParams(0, 0);
                keyboardView.setLayoutParams(layoutParams);
                keyboardView.letterPopup = letterPopup;
                if (Themes.themeCode(getTheme()) == 2) {
                    keyboardView.darkMode = true;
                }
                letterPopup.keyState = keyboardView.drawState;

                ViewGroup viewGroup = (ViewGroup) findViewById(R.id.alvolia_root_content);
                viewGroup.addView(keyboardView);
                viewGroup.addView(letterPopup);
                inputView = keyboardView;
            }
        }

        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.alvolia_root_content);
        if (viewGroup != null) {
            // Moving the question strip to the end of the child list keeps it drawn above any
            // input view appended just before.
            viewGroup.bringChildToFront(viewGroup.findViewById(R.id.single_question));
        }

        // Must follow the input set-up above, since it sets the sound player on inputView.
        updateKeySound();

        RecyclerView questionListView = (RecyclerView) findViewById(R.id.alvolia_question_list);
        if (questionListView != null) {
            LinearLayoutManager llm = new LinearLayoutManager(this);
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            questionListView.setLayoutManager(llm);

            // Dividers follow the list's horizontal orientation; theme code 2 swaps in the night
            // drawable.
            DividerItemDecoration decoration = new DividerItemDecoration(this, llm.getOrientation());
            if (Themes.themeCode(getTheme()) == 2) {
                Drawable divider = getResources().getDrawable(R.drawable.list_divider_night);
                if (divider == null) {
                    throw new IllegalArgumentException("Drawable cannot be null.");
                }
                decoration.setDrawable(divider);
            }
            questionListView.addItemDecoration(decoration);
        }

        ImageButton toggleButton = (ImageButton) findViewById(R.id.questionListButton);
        GestureHelper helpHolder = new GestureHelper(this);
        SideQuestionController sideQuestionLayouts = null;

        // Side question lists exist only in the landscape layout; contentMode is 1 with them and 2
        // without.
        if (layoutResId == R.layout.alvolia_activity_landscape) {
            TabletSideQuestionLayout left = (TabletSideQuestionLayout) findViewById(R.id.left_sw_question_list);
            TabletSideQuestionLayout right = (TabletSideQuestionLayout) findViewById(R.id.right_sw_question_list);
            sideQuestionLayouts = new SideQuestionController(this, left, right, puzzle);
        }
        sideQuestionController = sideQuestionLayouts;

        int contentMode;
        if (sideQuestionController != null) contentMode = 1;
        else contentMode = 2;

        int selectedLevel = levelToStart;
        // Loads the level's saved state or makes a new one; its fillPart decides how the starting
        // words are chosen below.
        LevelState progress = store.states.getOrCreate(selectedLevel);
        final int size = answers.length;

        byte grade = progress.fillPart;
        // A zero grade only prepares the state. A grade above FillRects.rects.length marks every
        // word solved (size 20 sets the low 20 bits) and clears opened cells that conflict with
        // the puzzle. Other grades keep or rebuild the starting set.
        if (grade == 0) {
            progress.clearCellBits(size);
        } else {
            MaskPair maskPair = new MaskPair();
            maskPair.low = 0L;
            maskPair.high = 0L;

            if (grade > FillRects.rects.length) {
                if (PuzzleSolver.hasConflict(maskPair, puzzle, progress)) {
                    progress.lowCellMask = 0L;
                    progress.highCellMask = 0L;
                }
                // (1L << size) - 1 sets one bit per word. Example: size 12 sets bits 0 to 11.
                progress.questionMask |= (1L << size) - 1L;
                progress.clearCellBits(size);
            } else {
                pickStartWords: {
                    // Keep the saved progress if it is consistent with the level
                    if (progress.getQuestionMask() >> size == 0L && !PuzzleSolver.hasConflict(maskPair, puzzle, progress)) {
                        maskPair.low = 0L;
                        maskPair.high = 0L;
                        int w = puzzle.width;
                        int entriesSize = answers.length;
                        long solvedMask = progress.getQuestionMask();
                        for (int i = 0; i < entriesSize; i++) {
                            if ((solvedMask & 1L << i) != 0L) {
                                PuzzleSolver.markWord(maskPair, w, words[i]);
                            }
                        }
                        maskPair.low |= progress.lowCellMask;
                        maskPair.high |= progress.highCellMask;
                        int i = 0;
                        while (true) {
                            if (i >= entriesSize) {
                                break pickStartWords;
                            }
                            if ((solvedMask & 1L << i) == 0L && PuzzleSolver.isWordCovered(maskPair, w, words[i])) {
                                break;
                            }
                            i++;
                        }
                    }
                    // Choose a new set of already solved words for the level's grade
                    maskPair.low = 0L;
                    maskPair.high = 0L;
                    int w = puzzle.width;
                    int entriesSize = answers.length;
                    // Seeded from the level id, so the same level always shuffles the same way.
                    // Example: levelId 5 gives (1565 + 133) % 6361 = 1698.
                    int shuffleSeed = (progress.levelId * 313 + 133) % 6361;
                    Random shuffle = new Random(shuffleSeed);
                    int[] indices = new int[entriesSize];
                    for (int i = 0; i < entriesSize; i++) {
                        indices[i] = i;
                    }
                    for (int i = 1; i < entriesSize; i++) {
                        int swapIndex = Math.abs(shuffle.nextInt()) % i;
                        int index = indices[i];
                        indices[i] = indices[swapIndex];
                        indices[swapIndex] = index;
                    }
                    // The number of picks is fillPart * words / FillRects.rects.length, truncated,
                    // plus one, then kept between 1 and words - 1. Example: 12 words with a
                    // product quotient of 6.5 gives 7 picks.
                    int max = Math.max(1,
                            Math.min(entriesSize - 1, (int) ((float) (progress.fillPart * entriesSize) / FillRects.rects.length) + 1));
                    maskPair.low = 0L;
                    maskPair.high = 0L;
                    long chosenMask = -1L;
                    for (int i = 0; i < max; i++) {
                        PuzzleSolver.markWord(maskPair, w, words[indices[i]]);
                        // Coverage is checked only on the last three picks, because crossing words
                        // can become fully covered as well. The largest covered set whose grade
                        // does not exceed progress.fillPart wins, and the loop stops at the first set
                        // above it. The first checked set is kept even when its grade is too high.
                        if (max - i < 4) {
                            int width = puzzle.width;
                            int wordCount = answers.length;
                            long coveredMask = 0L;
                            for (int j = 0; j < wordCount; j++) {
                                if (PuzzleSolver.isWordCovered(maskPair, width, words[j])) {
                                    coveredMask |= 1L << j;
                                }
                            }
                            // The grade is counted from word coverage alone, with both cell masks
                            // zero.
                            byte coveredGrade = LevelState.countBucket(coveredMask, 0L, 0L, entriesSize);
                            if (chosenMask < 0L) {
                                chosenMask = coveredMask;
                            }
                            byte targetGrade = progress.fillPart;
                            if (coveredGrade <= targetGrade) {
                                chosenMask = coveredMask;
                            }
                            if (coveredGrade > targetGrade) {
                                break;
                            }
                        }
                    }
                    // A set covering every word would start the level finished, so it is replaced
                    // by the first shuffled word alone.
                    if (chosenMask == (1L << entriesSize) - 1L) {
                        chosenMask = 1L << indices[0];
                    }
                    long startMask = chosenMask < 0L ? 1L << indices[0] : chosenMask;
                    // Bits 20 and above of questionMask, including 0x1000000, are kept, while the
                    // low 20 bits are replaced by the start set. Opened cells are cleared.
                    progress.questionMask = progress.questionMask >> 20 << 20 | startMask;
                    progress.lowCellMask = 0L;
                    progress.highCellMask = 0L;
                    progress.fillPart = LevelState.countBucket(startMask, 0L, 0L, entriesSize);

                    final GameStateDatabase stateDatabase = store.database;
                    // The rebuilt state is written on the database's query executor rather than on
                    // this thread.
                    stateDatabase.queryExecutor.execute(new BackgroundTask(14, stateDatabase, progress));
                }
                // Runs after every branch of the grade handling, so cell bits are always cleared
                // for the level's word count before the controller starts.
                progress.clearCellBits(size);
            }
        }

        SessionTimer timer = new SessionTimer(this);

        ControlHolder controlHolder = new ControlHolder();
        controlHolder.helpButton = (Button) findViewById(R.id.helpButton);
        controlHolder.questionListButton = (ImageButton) findViewById(R.id.questionListButton);
        controlHolder.dayNightButton = (Button) findViewById(R.id.sa_day_and_night_btn);
        controlHolder.settingsButton = (Button) findViewById(R.id.sa_settings_btn);

        alvoliaController = new AlvoliaController(this, puzzle,
                progress, timer, alvoliaView, inputView,
                selectedQuestionView, questionListView, toggleButton,
                helpHolder, controlHolder,
                sideQuestionController, contentMode, handler, this.getTheme());

        // Applied after construction, so letters removed before a rotation or recreate stay
        // removed.
        alvoliaController.removedLettersMask = restoredRemovedLetters;

        if (sideQuestionController != null) {
            // The side lists start from the history's solved mask; later updates use setSolved.
            long solved = alvoliaController.history.progress.getQuestionMask();
            sideQuestionController.primary.solvedMask = solved;
            sideQuestionController.secondary.solvedMask = solved;
        }

        AlvoliaController startController = alvoliaController;
        Puzzle alvoliaPuzzle = startController.puzzle;

        // A saved question in range is reused. Otherwise the first unsolved one in display order
        // is selected, and order[0] is used when all are solved.
        int q = restoredQuestion;
        if (q < 0 || q >= alvoliaPuzzle.answers.length) {
            // Start with the first unsolved question in display order
            Integer[] questionOrder = alvoliaPuzzle.order;
            int orderLength = questionOrder.length;
            int k = 0;
            while (true) {
                if (k >= orderLength) {
                    startController.selectQuestion(alvoliaPuzzle.order[0], false);
                    break;
                }
                int qIndex = questionOrder[k];
                if ((startController.progress.getQuestionMask() & 1L << qIndex) == 0L) {
                    startController.selectQuestion(qIndex, false);
                    break;
                }
                k++;
            }
        } else {
            startController.selectQuestion(q, false);
        }

        // On first launch INI_HELP is stored and the help dialog is shown. The return skips the
        // open count and ads for this start.
        if (!AppPrefs.getInstance(this).iniHelp) {
            AppPrefs pr = AppPrefs.getInstance(this);
            pr.iniHelp = true;
            SharedPreferences.Editor editor = pr.editor;
            editor.putBoolean("INI_HELP", true);
            editor.apply();
            new InitialHelpDialogFragment().show(getSupportFragmentManager(), "InitialHelp");
            return;
        }
        boolean justRestored = restoringState;
        // Set by OnToggleDayAndNight; it is consumed here, and the return also skips the open
        // count and start ad.
        if (Themes.skipNextStartAd) {
            Themes.skipNextStartAd = false;
            return;
        }

        if (MemoryCache.instance == null) {
            MemoryCache.instance = new MemoryCache(28);
        }

        AlvoliaController adController = alvoliaController;
        // The same questionMask bit as in AskForHelp: when set, the ad displayer is stopped;
        // otherwise an ad is preloaded.
        boolean adFree = adController != null && (adController.progress.questionMask & 0x1000000L) != 0L;
        if (adFree) {
            AdDisplayer displayer = AdDisplayer.instance;
            if (displayer != null) {
                displayer.stop();
            }
        } else {
            AdDisplayer.preload(this);
        }

        if (!justRestored) {
            AppPrefs openPrefs = AppPrefs.getInstance(this);
            // Only fresh starts are counted under "GAME_OPEN"; restored pages keep the count.
            int gameOpenCount = ++openPrefs.gameOpen;
            SharedPreferences.Editor openEditor = openPrefs.editor;
            openEditor.putInt("GAME_OPEN", gameOpenCount);
            openEditor.apply();

            if (!adFree) {
                AdDisplayer displayer = AdDisplayer.instance;
                if (displayer != null) {
                    displayer.onGameOpened(this);
                }
            }

            // Same pacing as help ads, using 420 instead of 300 and the game-open count. After a
            // shown ad, nextStartAdCount is gameOpen + 2. Example: shown at open 7, the earliest
            // next start ad is at open 10.
            if (!adFree) {
                // Decide whether a start ad may be shown for this game
                AdManager adManager = AdManager.getInstance(this);
                long current = ConsentText.currentTimeSeconds();
                AppPrefs adPrefs = (AppPrefs) adManager.data;
                int nextStartAdCount = adPrefs.gameOpen - adPrefs.nextStartAdCount;
                long nextAd = adPrefs.nextAd;
                long limit = 600L + current;
                if (nextAd > limit) {
                    adPrefs.setNextAd(AdSchedule.nextDelay() + current);
                }
                long nextAdTime = adPrefs.nextAd;
                if (adPrefs.nextStartAd > limit) {
                    long nextStartAd = adPrefs.nextStartAd = 420 + current;
                    SharedPreferences.Editor adEditor = adPrefs.editor;
                    adEditor.putLong("NEXT_START_AD", nextStartAd);
                    adEditor.apply();
                }
                long nextTime = current - Math.max(nextAdTime, adPrefs.nextStartAd);
                if (nextStartAdCount > 0 && nextTime > 0L && AdDisplayer.showIfReady(this)) {
                    AdManager shownManager = AdManager.getInstance(this);
                    long shownAt = ConsentText.currentTimeSeconds();
                    AppPrefs shownPrefs = (AppPrefs) shownManager.data;
                    long nextStartAd = shownPrefs.nextStartAd = 420 + shownAt;
                    SharedPreferences.Editor shownEditor = shownPrefs.editor;
                    shownEditor.putLong("NEXT_START_AD", nextStartAd);
                    shownEditor.apply();
                    shownEditor.putInt("NEXT_START_AD_COUNT", shownPrefs.nextStartAdCount = shownPrefs.gameOpen + 2);
                    shownEditor.apply();
                    shownPrefs.setNextAd(shownAt + AdSchedule.nextDelay());
                }
            }
        }
    }

    @Override
    public final int getLayoutResId() {
        // Recomputed on each call from the current display metrics rather than read from
        // layoutResId.
        return computeLayoutId();
    }

    @Override
    public final HostActivity getHostActivity() {
        return this;
    }

    @Override
    public final void onBackPressed() {
        // Mirrors OnGoBack, except that without a controller the back press still reaches
        // HostActivity.
        if (alvoliaController != null && (alvoliaController.questionListShown || alvoliaController.helpWindowShown)) {
            alvoliaController.hideQuestionList();
            alvoliaController.hideHelpWindow();

        } else super.onBackPressed();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recreates only when the portrait or landscape layout choice changes; other configuration
        // changes keep the current views.
        if (layoutResId != computeLayoutId()) Screens.recreate(this);
    }

    /**
     * Preferences and theme are applied before super.onCreate, since the theme must be in place
     * before views are inflated. Saved fields are read before the data set-up can use them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        keyboardMode = AppPrefs.getInstance(this).keyboard;

        themeId = Themes.apply(this, true);

        if (savedInstanceState != null) {
            restoringState = savedInstanceState.getInt("mode") != 0;
            restoredQuestion = savedInstanceState.getInt("q", -1);
            restoredRemovedLetters = savedInstanceState.getInt("l", 0);
        }

        DataPageController helper = edgeToEdgeHelper;
        // getSplashScreen exists only from API 31, so older devices skip the exit listener.
        if (Build.VERSION.SDK_INT >= 31) {
            getSplashScreen().setOnExitAnimationListener(new SplashExitListener(this, helper));
        }

        super.onCreate(savedInstanceState);

        // Keeps the display on while this screen is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Resources.Theme theme = getTheme();
        TypedValue buffer = new TypedValue();
        // One TypedValue is reused; each color is read right after its own resolve call.
        theme.resolveAttribute(R.attr.swPlayWindowBack, buffer, true);
        playBackgroundColor = buffer.data;
        theme.resolveAttribute(R.attr.swHelpWindowBackground, buffer, true);
        helpBackgroundColor = buffer.data;

        GlobalApp glApp = null;
        // A failed cast is swallowed and reported through AppErrors with code 1, and helper.start is
        // then never called.
        try {
            glApp = (GlobalApp) getApplication();
        } catch (ClassCastException e) {}
        if (glApp == null) {
            ErrorReporter.report(1, this);
            return;
        }

        helper.start(this, glApp);
    }

    /**
     * True selects the play background and false the help background. The color is applied only
     * when the wrap layout exists with barPlacement 3 and navBarMode 0, and then also paints its
     * bottom view.
     */
    public final void applyNavigationBarColor(boolean light) {
        int color;
        if (light) color = playBackgroundColor;
        else color = helpBackgroundColor;

        SystemBarsWrapLayout holder = edgeToEdgeHelper.wrapLayout;
        if (holder != null && holder.barPlacement == 3 && holder.navBarMode == 0) {
            Window window = getWindow();
            if (window != null) window.setNavigationBarColor(color);
            View bottomNavigationView = holder.bottomView;
            if (bottomNavigationView != null) bottomNavigationView.setBackgroundColor(color);
        }
    }

    // Chooses the landscape layout only when the side lists and the keyboard fit
    public final int computeLayoutId() {
        DisplayMetrics res = getResources().getDisplayMetrics();
        // Landscape is considered only when the width exceeds the height by more than 6 percent.
        // Example: density 2 and a 2000 by 1200 screen give a keyboard width of min(500, max(400,
        // 800)) = 500 and a remaining height of 1200 - 40 - 208 - 425 = 527. That leaves (2000 -
        // 527) / 4 = 368 for the sides, so landscape is used.
        if (res.widthPixels > res.heightPixels * 1.06f) {
            ScreenMetrics appSettings = ScreenMetrics.getInstance(this);
            int rWidth = res.widthPixels;
            int rHeight = res.heightPixels;
            float density = appSettings.density;
            float desiredKeyboardWidth = Math.min(250.0f * density, Math.max(density * 200.0f, rWidth / 2.5f));
            float scale = appSettings.density;
            int remainingHeight = (int) (rHeight - (int) (20.0f * density) - 104.0f * scale - desiredKeyboardWidth * 0.85f);
            if (remainingHeight > 0) {
                int width = res.widthPixels;
                if (remainingHeight < width
                        && ((width - remainingHeight) / (2.0f * scale) < 180.0f || remainingHeight / scale < 110.0f)) {
                    return R.layout.alvolia_activity;
                }
            }
            return R.layout.alvolia_activity_landscape;
        }
        return R.layout.alvolia_activity;
    }

    @Override
    public final void onPause() {
        super.onPause();
        ConsentPrompt.markActive();
        // Progress is written on every pause, so a process kill afterwards keeps the latest state.
        saveGameState();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ConsentPrompt.markActive();

        edgeToEdgeHelper.resume();
        McpStateManager.releaseVendorList();
        // Happens before the reselect, since a changed theme recreates the activity.
        Themes.recreateIfChanged(themeId, this);

        if (alvoliaController != null) {
            int lastQuestion = alvoliaController.currentQuestion;
            if (lastQuestion >= 0) {
                // Reselects the current question with the second argument true after the page
                // returns to the foreground.
                alvoliaController.selectQuestion(lastQuestion, true);
            }
        }

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {

        FragmentManager fragmentManager = getSupportFragmentManager();

        // A dialog restored by the framework would be a new instance without the alvoliaPage
        // reference set in OnOpenSettings, so any open settings dialog is removed before saving.
        Fragment openFragment = fragmentManager.findFragmentByTag("SwSettings");

        if (openFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(openFragment);
            transaction.commitAllowingStateLoss();
        }

        // Always 1 or 2, never 0, so a restore always sets restoringState.
        outState.putInt("mode",
                layoutResId == R.layout.alvolia_activity_landscape ? 1 : 2);
        if (alvoliaController != null) {
            outState.putInt("q", alvoliaController.currentQuestion);
            outState.putInt("l", alvoliaController.removedLettersMask);
        }
        super.onSaveInstanceState(outState);
    }

    public final void updateKeySound() {

        if (inputView == null) return;

        // One sound player is created lazily in the static AdManager.keySound and shared; passing
        // null turns key sounds off.
        if (AppPrefs.getInstance(this).keySound) {
            AnswerInput input = inputView;
            if (AdManager.keySound == null) {
                AdManager.keySound = new AdManager(this);
            }
            input.setSoundPlayer(AdManager.keySound);
        } else inputView.setSoundPlayer(null);
    }

    public Class getGameEndClass() {
        return GameEndPage.class;
    }

    public final void saveGameState() {
        GameStateDatabase database = this.database;
        if (database != null && alvoliaController != null) {
            LevelState progress = alvoliaController.progress;
            int size = alvoliaController.puzzle.answers.length;
            // fillPart is recomputed from the current question and cell masks before saving, so
            // the next load picks its starting branch from this grade.
            progress.fillPart = LevelState.countBucket(progress.questionMask, progress.lowCellMask, progress.highCellMask, size);
            LevelState newState = new LevelState(progress);
            // A new LevelState built from the progress is handed to the database's query executor
            // instead of the live object.
            database.queryExecutor.execute(new BackgroundTask(14, database, newState));
        }
    }
}
