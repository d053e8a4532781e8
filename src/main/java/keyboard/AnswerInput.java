/*
 * Shared contract of both answer inputs, so the controller and the page can drive tile entry or
 * keyboard entry without knowing which one is active. bind hands over the controller,
 * setupQuestion prepares a new question, and updateLetters refreshes the letters later. The
 * remaining calls change the look or the input state.
 */
package keyboard;

import ads.AdManager;

import alvolia.state.AlvoliaController;

import ui.alvolia.LetterGrid;

/**
 * The answer input of the game screen: the anagram tiles (AlvoliaGridView) or the full keyboard
 * (KeyboardView). The controller and the page drive it through these calls.
 */
public interface AnswerInput {
    void bind(AlvoliaController controller);

    /** Key-click sound source, or null for silence. */
    void setSoundPlayer(AdManager player);

    /** The letters typed into the answer slots. */
    LetterGrid getGrid();

    void setDisplayMode(int visibility);

    /** Number of answer slots. */
    void setLength(int length);

    /** Shows letter i of answer in its slot for each bit i of mask. */
    void applyFilled(String answer, int mask);

    void openLetter(String letter, int index);

    void showAnswer(String answer);

    void setupQuestion(String[] letters, boolean[] enabled, int openedMask, String answer, boolean removeSurplus);

    void updateLetters(String[] letters, boolean[] enabled, int openedMask, String answer);

    void flashError();

    void lockInput();

    void hideOverlay();

    void clear();

    void resetInput();

    void startChanges();

    void refresh();
}
