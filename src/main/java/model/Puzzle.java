/*
 * Holds one decoded level as parallel arrays indexed by question number: word position, clue,
 * answer, and 14 letter tiles with an enabled flag each. order lists question numbers in display
 * order, and orderComparator can sort them by clue cell. indexOfQuestion maps a question back to
 * its display slot. formatQuestion and plainText turn stored clue text into one line.
 */
package model;

import java.util.Comparator;
import java.util.Random;

import text.CharCodes;

/** A decoded level: words, clues, answers, grid size and the letter tiles offered per word. */
public final class Puzzle {
    /** Scratch letter counters, indexed by CharCodes.indexOf. */
    public static final int[] letterCounts = new int[CharCodes.all.length + 1];

    public final PuzzleCell[] words;
    public final String[] questions;
    public final String[] answers;
    public int width;
    public int height;
    /** 14 tiles (two rows of seven) per word. */
    public final String[][] letterChoices;
    public final boolean[][] choiceEnabled;
    /** Display order of the questions. */
    public final Integer[] order;
    public final Random random = new Random();

    /** Orders questions by their clue cell, row first. */
    public final Comparator<Integer> orderComparator = new Comparator<Integer>() {
        @Override
        public int compare(Integer a, Integer b) {
            PuzzleCell x = words[a];
            PuzzleCell y = words[b];
            if (x.row != y.row) {
                return x.row - y.row;
            }
            if (x.col != y.col) {
                return x.col - y.col;
            }
            // Two words on the same clue cell fall back to their question numbers, so no two
            // entries compare equal and the order is fixed.
            return a - b;
        }
    };

    /**
     * Every array is sized by count, the number of questions. width, height and the array contents
     * are filled in after construction.
     */
    public Puzzle(int count) {
        words = new PuzzleCell[count];
        questions = new String[count];
        answers = new String[count];
        letterChoices = new String[count][14];
        choiceEnabled = new boolean[count][14];
        order = new Integer[count];
    }

    /** Position of question q in the display order, or -1. */
    public final int indexOfQuestion(int q) {
        for (int i = 0; i < order.length; i++) {
            // order holds Integer objects, so this unboxes each entry. order must therefore be
            // filled before this is called, as a null entry throws here.
            if (order[i] == q) {
                return i;
            }
        }
        return -1;
    }

    /** One-line form of a clue: the break markers ¶ and ¦ are dropped, a backslash is a space. */
    public static String formatQuestion(String s) {
        // For example, A¶B\C becomes AB C: both markers vanish and the backslash turns into a
        // space.
        return s.replace("\u00b6", "").replace("\u00a6", "").replace('\\', ' ');
    }

    /** Clue text for the clipboard. */
    public static String plainText(String s) {
        return formatQuestion(s).trim();
    }
}
