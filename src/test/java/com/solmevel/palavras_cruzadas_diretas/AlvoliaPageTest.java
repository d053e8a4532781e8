/*
 * Drives the game screen under Robolectric on a portrait phone with the network shadowed off. The
 * tests cover what a level shows when it opens, how letter tiles, the full keyboard and help fill
 * in answers, how solving every word leads to the end screen, and how progress reaches the
 * database. Each test opens the screen through open, which builds the activity and turns the main
 * looper until the level's controller exists; openFromStartScreen goes through the launcher and
 * the level list first. Shared singletons are cleared before and after every test, and preferences
 * written inside a test, before the page opens, steer which input, help or end screen appears.
 */
package com.solmevel.palavras_cruzadas_diretas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.solmevel.palavras_cruzadas_diretas.AppTestSupport.idle;
import static com.solmevel.palavras_cruzadas_diretas.AppTestSupport.nextLoad;
import static com.solmevel.palavras_cruzadas_diretas.AppTestSupport.resetSingletons;
import static com.solmevel.palavras_cruzadas_diretas.AppTestSupport.waitFor;
import static com.solmevel.palavras_cruzadas_diretas.AppTestSupport.waitForStartUp;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import alvolia.state.AlvoliaController;

import app.board.FillRects;
import app.consent.ui.McpStateManager;
import app.prefs.AppPrefs;
import app.prefs.LevelState;

import app.prefs.LevelStateBits;
import com.solmevel.palavras_cruzadas_diretas.layouts.GameEndLayout;
import com.solmevel.palavras_cruzadas_diretas.layouts.HelpWindowLayout;
import com.solmevel.palavras_cruzadas_diretas.layouts.SelectedQuestionLayout;
import com.solmevel.palavras_cruzadas_diretas.layouts.TabletSideQuestionLayout;
import com.solmevel.palavras_cruzadas_diretas.views.SingleLineQuestionView;

import data.AppDataStore;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import keyboard.KeyboardLayout;
import keyboard.KeyboardView;

import model.PuzzleCell;

import ui.alvolia.LetterTile;
import ui.alvolia.AlvoliaGridView;

/** The game screen: opening a level, answering, help, the end of a level, saving and settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi", shadows = AppTestSupport.Offline.class)
public class AlvoliaPageTest {
    /**
     * Holds the activity from the latest open call. Tests pause, stop and destroy it to make the
     * page save, and the settings test reads it again after the activity is recreated.
     */
    private ActivityController<AlvoliaPage> controller;

    @Before
    public void freshProcess() {
        // The Application's start-up thread is awaited first, so the singletons are cleared only
        // after that thread has finished with them.
        waitForStartUp((GlobalApp) RuntimeEnvironment.getApplication());
        resetSingletons();
    }

    @After
    public void forgetSingletons() {
        // Clears again, so instances made during this test do not survive into the next test's
        // Application.
        resetSingletons();
    }

    /** Through the launcher: the start screen's tile opens the level, which shows its grid and questions. */
    @Test
    public void tappedTileOpensTheLevelWithItsGridAndQuestions() {
        // Goes through the start screen's list at adapter position 1, the path a player takes,
        // instead of the direct intent the other tests use.
        AlvoliaPage page = openFromStartScreen(1);
        AlvoliaController game = page.alvoliaController;
        // Level 1 of shades.bin: the word square MALA, AMOR, LOTE, AREA, read across and down.
        assertArrayEquals(new String[] {"MALA", "AMOR", "LOTE", "AREA", "MALA", "AMOR", "LOTE", "AREA"},
                game.puzzle.answers);
        assertEquals("Bagagem de viagem", game.puzzle.questions[0]);
        assertEquals("Valise", game.puzzle.questions[4]);
        assertEquals(5, game.puzzle.width);
        assertEquals(5, game.puzzle.height);
        // A width and height above zero show the grid was laid out, not only made visible.
        assertTrue(game.view.isShown() && game.view.getWidth() > 0 && game.view.getHeight() > 0);
        assertTrue(page.findViewById(R.id.single_question).isShown());
        // The first question in reading order (the down word at row 0, column 1) is selected and
        // its letters lie among the tiles; the grid is still empty.
        assertEquals(4, game.currentQuestion);
        assertEquals(4, game.view.selected_question);
        // The controller, the grid view and the clue strip must all agree on question 4.
        assertEquals(4, ((SelectedQuestionLayout) page.findViewById(R.id.single_question)).questionView.questionIndex);
        // Bit i of the question mask marks question i as solved, so 0 means nothing is solved yet.
        assertEquals(0L, game.progress.getQuestionMask());
        assertNull(game.view.letters[1][1]);
        AlvoliaGridView tiles = (AlvoliaGridView) page.inputView;
        assertTrue(tiles.isShown());
        // freeTile does not reserve the tile it finds, so the second A of MALA finds the same tile
        // again; this only proves that each distinct letter has at least one free tile.
        for (char letter : "MALA".toCharArray()) {
            assertNotNull("no tile " + letter, freeTile(tiles, String.valueOf(letter)));
        }
    }

    @Test
    public void letterTilesAnswerTheQuestion() {
        // In level 0 the question selected first has the answer CASA, read down column 1.
        AlvoliaPage page = open(0);
        AlvoliaController game = page.alvoliaController;
        int question = game.currentQuestion;
        answerWithTiles(page, game.puzzle.answers[question]);
        assertTrue(solved(game, question));
        // Stage 1 follows a right answer; the keyboard test shows stage 2 for a wrong one and
        // stage 0 once the error is cleared.
        assertEquals(1, game.stage);
        PuzzleCell word = game.puzzle.words[question];
        // The four letters are read down one column from firstRow to lastRow, which works because
        // this answer is vertical and four letters long.
        assertEquals("CASA", game.view.letters[word.firstRow][word.firstCol]
                + game.view.letters[word.firstRow + 1][word.firstCol]
                + game.view.letters[word.firstRow + 2][word.firstCol]
                + game.view.letters[word.lastRow][word.firstCol]);
        // Typed letters do not count as opened by help; the game then moves on to an open question.
        assertEquals(0L, game.progress.lowCellMask);
        // Gives the controller's delayed move to the next question time to run; before this,
        // currentQuestion can still be the solved one.
        idle();
        assertTrue(game.currentQuestion != question);
        assertTrue(!solved(game, game.currentQuestion));
    }

    @Test
    public void fullKeyboardAnswersTheQuestionWithBackspace() {
        // KEYBRD 1 picks the full keyboard over the letter tiles. It is written before the page
        // opens because the input view is chosen when the screen is built; the settings test shows
        // that a change made later recreates the activity.
        prefs().edit().putInt("KEYBRD", 1).commit();
        AlvoliaPage page = open(0);
        AlvoliaController game = page.alvoliaController;
        assertTrue(page.inputView instanceof KeyboardView);
        KeyboardView keyboard = (KeyboardView) page.inputView;
        int question = game.currentQuestion;
        // CASX fills all four slots with a wrong last letter, so the answer is complete and gets
        // judged.
        type(keyboard, "CASX");
        // A wrong last letter shows the error; backspace takes it away and clears the error.
        assertEquals(2, game.stage);
        // Overlay mode 2 is the keyboard's error look and goes with game stage 2.
        assertEquals(2, keyboard.overlay.mode);
        assertTrue(!solved(game, question));
        // "<" is found among the keyboard labels as the backspace key.
        type(keyboard, "<");
        // Backspace empties only the fourth slot; the first three letters stay.
        assertNull(keyboard.getGrid().letters[3]);
        assertEquals("S", keyboard.getGrid().letters[2]);
        assertEquals(0, game.stage);
        assertEquals(0, keyboard.overlay.mode);
        type(keyboard, "A");
        assertTrue(solved(game, question));
        // Overlay mode 1 goes with the solved word.
        assertEquals(1, keyboard.overlay.mode);
        // Row 4, column 1 is the last cell of the down word CASA, and it is written into the grid
        // once the word is solved.
        assertEquals("A", game.view.letters[4][1]);
    }

    @Test
    public void wrongAnswerShowsTheErrorAndStaysUnsolved() {
        AlvoliaPage page = open(0);
        AlvoliaController game = page.alvoliaController;
        AlvoliaGridView tiles = (AlvoliaGridView) page.inputView;
        int question = game.currentQuestion;
        // ASAC has the same letters as CASA in the wrong order, so all four tiles are used and the
        // answer is judged wrong.
        answerWithTiles(page, "ASAC");
        assertEquals(2, game.stage);
        assertTrue(!solved(game, question));
        // A wrong answer keeps the selection, unlike a right one.
        assertEquals(question, game.currentQuestion);
        // None of the tapped letters reach the grid while the word is unsolved.
        assertNull(game.view.letters[1][1]);
        // Finds the tile sitting on slot 0, the answer's first place; tiles still in the rows have
        // slot -1.
        LetterTile placed = null;
        for (LetterTile[] row : tiles.cells) {
            for (LetterTile tile : row) {
                if (tile.slot == 0) {
                    placed = tile;
                }
            }
        }
        // A reference comparison: the background must be the palette's error drawable itself.
        assertTrue(placed.background == tiles.palette.errorBackground);
        // Measured at a new size, the placed tile stays on its slot.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(tiles.getWidth() - 40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(tiles.getHeight(), View.MeasureSpec.EXACTLY));
        // keyRects holds the slot rectangles computed by the new measure. The tile's bounds equal
        // slot 0's, so a placed tile follows its slot when the size changes.
        assertEquals(tiles.keyRects[0], placed.bounds);
        // Taking a tile back clears the error look.
        tap(tiles, placed.bounds.centerX(), placed.bounds.centerY());
        idle();
        assertEquals(0, game.stage);
        assertEquals(-1, placed.slot);
        assertTrue(placed.background == tiles.palette.tileBackground);
        // remaining counts empty slots. ASAC filled all four, one tile came back, so one slot is
        // empty.
        assertEquals(1, tiles.getGrid().remaining);
    }

    @Test
    public void helpOpensALetterOfTheQuestion() {
        AlvoliaPage page = open(0);
        AlvoliaController game = page.alvoliaController;
        int question = game.currentQuestion;
        PuzzleCell word = game.puzzle.words[question];
        // The help button swaps the grid for the help window and counts the use in HELP_COUNT.
        page.findViewById(R.id.helpButton).performClick();
        View help = page.findViewById(R.id.alvolia_help);
        assertTrue(help.isShown());
        assertTrue(!game.view.isShown());
        assertEquals(1, prefs().getInt("HELP_COUNT", 0));

        page.findViewById(R.id.alvolia_help_open_letter).performClick();
        assertTrue(!help.isShown());
        assertTrue(game.view.isShown());
        // The first empty cell of the word gets its letter, marked as opened by help.
        assertEquals("C", game.view.letters[word.firstRow][word.firstCol]);
        assertTrue(game.view.revealed_cells[word.firstRow][word.firstCol]);
        // A cell's index is row times width plus column, the same index used for its bit in
        // lowCellMask. On a grid 5 cells wide, row 1, column 1 is 1*5+1 = 6.
        assertTrue(LevelStateBits.isCellOpened(game.progress, word.firstRow * game.puzzle.width + word.firstCol));
        // The opened letter also fills the input's first slot, which leaves 3 of the 4 slots
        // empty.
        assertEquals("C", page.inputView.getGrid().letters[0]);
        assertEquals(3, page.inputView.getGrid().remaining);
        assertTrue(!solved(game, question));
        // The other three letters then solve the word.
        answerWithTiles(page, "ASA");
        assertTrue(solved(game, question));
    }

    @Test
    public void helpRemovesTheSurplusLetters() {
        AlvoliaPage page = open(0);
        AlvoliaController game = page.alvoliaController;
        AlvoliaGridView tiles = (AlvoliaGridView) page.inputView;
        int question = game.currentQuestion;
        page.findViewById(R.id.helpButton).performClick();
        // This help option only hides letters and fills no slot.
        page.findViewById(R.id.alvolia_help_rem_letters).performClick();
        assertTrue(!page.findViewById(R.id.alvolia_help).isShown());
        // Only the answer's letters can still be tapped, each as often as the answer has it.
        assertEquals("AACS", tileLetters(tiles));
        assertTrue(!solved(game, question));
        // All four letters are tapped because this help placed none of them.
        answerWithTiles(page, "CASA");
        assertTrue(solved(game, question));
    }

    @Test
    public void solvingEveryWordEndsTheLevel() throws Exception {
        AlvoliaPage page = open(0);
        AlvoliaController game = page.alvoliaController;
        // The first word shown by help (its four cells count as helped), the other three with the
        // tiles; the last answer solves the crossing words too.
        int shown = game.currentQuestion;
        // The show-answer help solves the selected word at once.
        page.findViewById(R.id.helpButton).performClick();
        page.findViewById(R.id.alvolia_help_show_answer).performClick();
        assertTrue(solved(game, shown));
        // Two seconds of looper time let the delayed work after solving run, including the move to
        // the next question.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        for (int i = 0; i < 3; i++) {
            // Read again each round because every solve moves the selection on.
            int question = game.currentQuestion;
            assertTrue(!solved(game, question));
            // The end screen must not start before the last word is solved.
            assertNull(shadowOf(page).getNextStartedActivity());
            answerWithTiles(page, game.puzzle.answers[question]);
            assertTrue(solved(game, question));
            idle();
        }
        // 0xff sets bits 0 to 7, so all eight questions are solved although only four were
        // answered.
        assertEquals(0xffL, game.progress.getQuestionMask());
        // The end screen opens after a delay; one more second of looper time lets it start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        Intent end = shadowOf(page).getNextStartedActivity();
        assertNotNull("the end screen was not opened", end);
        assertEquals(GameEndPage.class.getName(), end.getComponent().getClassName());
        // The default of -1 makes a missing extra fail here rather than pass as 0.
        assertEquals(75f, end.getFloatExtra("solmevel.fill_percent", -1f), 0.001f);
        // The game screen finishes itself once it has started the end screen.
        assertTrue(page.isFinishing());
        // nextLoad runs on the database's executor, behind the save queued when the level ended,
        // so it reads that save.
        LevelState saved = nextLoad(page.database)[0];
        assertEquals(0xffL, saved.getQuestionMask());
        // fillPart ends one past the last FillRects entry.
        assertEquals(FillRects.rects.length + 1, saved.fillPart);

        // Creating the end screen with the same intent records the result: the best fill and the
        // number of games played.
        Robolectric.buildActivity(GameEndPage.class, end).setup();
        assertEquals(75f, prefs().getFloat("BEST_GAME", 0f), 0.001f);
        assertEquals(1, prefs().getInt("TOTAL_GAMES", 0));
    }

    @Test
    public void halfSolvedLevelIsSavedOnPauseAndRestored() throws Exception {
        AlvoliaPage page = open(0);
        AlvoliaController game = page.alvoliaController;
        int first = game.currentQuestion;
        answerWithTiles(page, game.puzzle.answers[first]);
        idle();
        int second = game.currentQuestion;
        PuzzleCell word = game.puzzle.words[second];
        // The grid index of the second word's first cell, which is also its bit in lowCellMask.
        int cell = word.firstRow * game.puzzle.width + word.firstCol;
        page.findViewById(R.id.helpButton).performClick();
        page.findViewById(R.id.alvolia_help_open_letter).performClick();
        // The opened letter is saved only when the page pauses.
        assertEquals(0L, nextLoad(page.database)[0].lowCellMask);
        // Pausing makes the page write the solved word and the opened letter; stopping and
        // destroying end this activity so a new one can be opened.
        controller.pause().stop().destroy();
        LevelState saved = nextLoad(page.database)[0];
        assertEquals(1L << first, saved.getQuestionMask());
        // Only the helped cell has a bit set. The first word was typed, so its cells set none.
        assertEquals(1L << cell, saved.lowCellMask);

        // A new process reads the saved row; opening the level shows the solved word and the letter.
        AppDataStore store = ((GlobalApp) RuntimeEnvironment.getApplication()).appState;
        ((LevelState[]) store.states.data)[0] = saved;
        AlvoliaController again = open(0).alvoliaController;
        // A new controller, so everything checked below comes from the saved row, not from the old
        // object.
        assertTrue(again != game);
        assertEquals(1L << first, again.progress.getQuestionMask());
        assertEquals(1L << cell, again.progress.lowCellMask);
        PuzzleCell solvedWord = again.puzzle.words[first];
        assertEquals("C", again.view.letters[solvedWord.firstRow][solvedWord.firstCol]);
        // A is the letter help opened in the second word's first cell.
        assertEquals("A", again.view.letters[word.firstRow][word.firstCol]);
        assertTrue(again.view.revealed_cells[word.firstRow][word.firstCol]);
        // The level reopens on the question that was selected when the page paused.
        assertEquals(second, again.currentQuestion);
    }

    @Test
    public void onlyTheFirstGameShowsTheInitialHelp() {
        AlvoliaPage page = open(0);
        // The InitialHelp dialog fragment shows on the first game, and showing it sets INI_HELP.
        DialogFragment help = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("InitialHelp");
        assertNotNull("no initial help on the first game", help);
        assertTrue(prefs().getBoolean("INI_HELP", false));
        // Placed lower and to the right in its parent, the layout keeps its button inside itself.
        View button = help.getDialog().findViewById(R.id.help_continue);
        View layout = (View) button.getParent();
        // Laying the layout out at 20, 40 checks that the button is placed in the layout's own
        // coordinates, not in its parent's.
        layout.layout(20, 40, 20 + layout.getWidth(), 40 + layout.getHeight());
        assertTrue(button.getRight() < layout.getWidth());
        assertEquals(layout.getHeight(), button.getBottom());
        button.performClick();
        idle();
        // Continue removes the dialog fragment once the looper has run.
        assertNull(page.getSupportFragmentManager().findFragmentByTag("InitialHelp"));
        controller.pause().stop().destroy();

        AlvoliaPage later = open(1);
        // INI_HELP is already set, so the second game shows no initial help.
        assertNull(later.getSupportFragmentManager().findFragmentByTag("InitialHelp"));
        assertEquals(1, prefs().getInt("GAME_OPEN", 0));
    }

    @Test
    public void settingsSwitchToTheFullKeyboard() {
        AlvoliaPage page = open(0);
        assertTrue(page.inputView instanceof AlvoliaGridView);
        // The settings button opens the SwSettings dialog fragment.
        page.findViewById(R.id.sa_settings_btn).performClick();
        idle();
        DialogFragment settings = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("SwSettings");
        View dialog = settings.getDialog().getWindow().getDecorView();
        ((RadioButton) dialog.findViewById(R.id.ks_full)).performClick();
        dialog.findViewById(R.id.ks_close).performClick();
        idle();
        assertEquals(1, prefs().getInt("KEYBRD", 0));
        // The keyboard change recreates the activity, so the test waits for a new instance whose
        // controller is set before it checks the input view.
        waitFor(() -> controller.get() != page && controller.get().alvoliaController != null);
        idle();
        AlvoliaPage recreated = controller.get();
        assertTrue(recreated.inputView instanceof KeyboardView);
        assertTrue(((View) recreated.inputView).isShown());
    }

    /** A landscape tablet shows the side lists; a row wraps its question's text in any list. */
    @Test
    @Config(qualifiers = "w960dp-h600dp-land-xhdpi")
    public void landscapeTabletShowsTheSideLists() {
        AlvoliaPage page = open(0);
        // A landscape tablet loads the landscape layout, which holds the side lists.
        assertEquals(R.layout.alvolia_activity_landscape, page.layoutResId);
        TabletSideQuestionLayout across = page.findViewById(R.id.left_sw_question_list);
        // The left list is the across list and carries the game_side_across title.
        assertEquals(page.getString(R.string.game_side_across), across.titleView.textView.getText().toString());
        View row = across.list.getChildAt(0);
        assertTrue(row.isShown() && row.getHeight() > 0);
        // Measured as a scrolling list measures a wrap-content row: unspecified height, size 0.
        row.measure(View.MeasureSpec.makeMeasureSpec(row.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Equal heights show that the row measures its wrapped text the same way without an exact
        // height from its parent.
        assertEquals(row.getHeight(), row.getMeasuredHeight());
    }

    /** On a landscape phone, help sizes its row of cells to the short height. */
    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xhdpi")
    public void landscapeHelpFitsItsCells() {
        AlvoliaPage page = open(0);
        page.findViewById(R.id.helpButton).performClick();
        idle();
        HelpWindowLayout help = page.findViewById(R.id.alvolia_help);
        assertTrue(help.isShown());
        // The cells view is nine cells wide and one cell high, with cellSize taken from the short
        // landscape height.
        assertEquals(9 * help.cellSize, help.cellsView.getWidth());
        assertEquals(help.cellSize, help.cellsView.getHeight());
    }

    /** On a small landscape phone the rate and the promo end screens size their image to fit. */
    @Test
    @Config(qualifiers = "w740dp-h340dp-land-xhdpi")
    public void endScreenImagesFitALandscapePhone() {
        // A next rate of 0 brings the rate screen; once rated, a next promo of 0 brings the promo.
        prefs().edit().putInt("NEXT_RATE", 0).commit();
        // Layout mode 2 is the rate screen.
        assertEndImageFits(2);
        // Clears AppPrefs and the other singletons so the second end screen reads the new
        // preferences afresh.
        resetSingletons();
        prefs().edit().putBoolean("RATE_DONE", true).putInt("NEXT_PROMO", 0).commit();
        // Layout mode 3 is the promo screen.
        assertEndImageFits(3);
    }

    @Test
    public void longPressOnTheClueStripCopiesTheClue() {
        AlvoliaPage page = open(0);
        SingleLineQuestionView strip = ((SelectedQuestionLayout) page.findViewById(R.id.single_question)).questionView;
        // Only a down event is sent and no up, so a second of looper time counts as holding the
        // finger, which is a long press.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, strip.getWidth() / 2f, strip.getHeight() / 2f, 0);
        strip.dispatchTouchEvent(down);
        down.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing() && strip.highlighted);

        // Tapping the popup copies the clue and closes the popup.
        popup.getContentView().performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // Level 0's first question: the down word CASA's second clue.
        assertEquals("Resid\u00eancia da fam\u00edlia", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(!popup.isShowing() && !strip.highlighted);
    }

    /**
     * Builds the end screen with no extras, checks the layout mode it chose and that its main
     * image fits inside the root in both width and height.
     */
    private static void assertEndImageFits(int mode) {
        GameEndPage page = Robolectric.buildActivity(GameEndPage.class).setup().get();
        idle();
        GameEndLayout layout = page.findViewById(R.id.game_end_root);
        assertEquals(mode, layout.layoutMode);
        assertTrue(layout.mainImage.getHeight() <= layout.getHeight());
        assertTrue(layout.mainImage.getWidth() <= layout.getWidth());
    }

    /** Launches the start screen, taps the level's tile and starts the game screen it asks for. */
    private AlvoliaPage openFromStartScreen(int level) {
        Application app = RuntimeEnvironment.getApplication();
        // Made directly, as start-up would make it, because resetSingletons cleared it.
        McpStateManager.instance = new McpStateManager(app, AppPrefs.getInstance(app));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartPage.class.getName(), launch.getComponent().getClassName());
        ActivityController<StartPage> start = Robolectric.buildActivity(StartPage.class, launch).setup();
        // Waits until the list has a view holder at the level's position, that is, until the list
        // is loaded and laid out that far.
        waitFor(() -> {
            RecyclerView list = start.get().findViewById(R.id.start_level_list);
            return list != null && list.findViewHolderForAdapterPosition(level) != null;
        });
        idle();
        RecyclerView list = start.get().findViewById(R.id.start_level_list);
        // Clicking the item makes StartPage start the game screen; the shadow captures that
        // intent, which is then opened here.
        list.findViewHolderForAdapterPosition(level).itemView.performClick();
        Intent intent = shadowOf(start.get()).getNextStartedActivity();
        assertEquals(AlvoliaPage.class.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    /** Starts the game screen with the intent StartPage.openLevel builds, until the level shows. */
    private AlvoliaPage open(int level) {
        return open(new Intent(RuntimeEnvironment.getApplication(), AlvoliaPage.class)
                .putExtra("solmevel.levelToStart", level)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    private AlvoliaPage open(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        // Made only when absent, so the instance made in openFromStartScreen is kept.
        if (McpStateManager.instance == null) {
            // As the start-up thread of a new process makes it, with the stored preferences.
            McpStateManager.instance = new McpStateManager(app, AppPrefs.getInstance(app));
        }
        // setup takes the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(AlvoliaPage.class, intent).setup();
        // The controller appears only after the level loads, so the looper is turned until it
        // exists.
        waitFor(() -> controller.get().alvoliaController != null);
        idle();
        return controller.get();
    }

    /** Taps, one after the other, a tile in the tile rows with each letter of answer. */
    private static void answerWithTiles(AlvoliaPage page, String answer) {
        AlvoliaGridView tiles = (AlvoliaGridView) page.inputView;
        for (char letter : answer.toCharArray()) {
            LetterTile tile = freeTile(tiles, String.valueOf(letter));
            assertNotNull("no tile " + letter, tile);
            // Tapping a tile's center places it in the next empty slot; 200 ms of looper time let
            // the move and any check finish before the next letter.
            tap(tiles, tile.bounds.centerX(), tile.bounds.centerY());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /**
     * Returns the first visible, touchable tile still in the rows (slot -1) with this letter, or
     * null. It does not mark the tile, so it has to be tapped before the same letter is asked for
     * again.
     */
    private static LetterTile freeTile(AlvoliaGridView tiles, String letter) {
        for (LetterTile[] row : tiles.cells) {
            for (LetterTile tile : row) {
                if (tile.visible && tile.touchable && tile.slot == -1 && letter.equals(tile.letter)) {
                    return tile;
                }
            }
        }
        return null;
    }

    /** The letters of the tiles that can be tapped, sorted. */
    private static String tileLetters(AlvoliaGridView tiles) {
        StringBuilder letters = new StringBuilder();
        for (LetterTile[] row : tiles.cells) {
            for (LetterTile tile : row) {
                // Tiles already placed on slots count too, as long as they are visible and
                // touchable.
                if (tile.visible && tile.touchable) {
                    letters.append(tile.letter);
                }
            }
        }
        char[] sorted = letters.toString().toCharArray();
        Arrays.sort(sorted);
        return new String(sorted);
    }

    /** Presses and releases the full keyboard's key of each letter ("<" is backspace). */
    private static void type(KeyboardView keyboard, String letters) {
        for (char letter : letters.toCharArray()) {
            View key = null;
            // Matches the letter against the first label of each key in KeyboardLayout; the last
            // match wins, and the view at the same row and column is the one tapped.
            for (int row = 0; row < KeyboardLayout.layoutRows.length; row++) {
                for (int col = 0; col < KeyboardLayout.layoutRows[row].length; col++) {
                    if (KeyboardLayout.layoutRows[row][col][0].equals(String.valueOf(letter))) {
                        key = keyboard.keys[row][col];
                    }
                }
            }
            assertNotNull("no key " + letter, key);
            assertTrue(key.getWidth() > 0);
            // The tap goes to the keyboard, not the key, so the keyboard's own touch handling has
            // to find the key at that point.
            tap(keyboard, (key.getLeft() + key.getRight()) / 2f, (key.getTop() + key.getBottom()) / 2f);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static boolean solved(AlvoliaController game, int question) {
        // A question is solved when its bit is set in the level's progress.
        return LevelStateBits.isQuestionSolved(game.progress, question);
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * A down and an up at the same point, 50 ms apart, make a short tap; both events are recycled
     * after they are sent.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(down);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }
}
