/*
 * Small static helpers for comparing letters by position and taking single letters out of strings.
 */
package app.util;

/** Letters of the answers and of the keyboard. */
public final class Letters {
    private Letters() {
    }

    /** How badly letter k sits among the keyboard letters: one point per neighbour with the same letter. */
    public static int neighbourPenalty(int k, String[] letters) {
        int penalty = 0;
        // Each side is checked only when it exists, so the result is 0 to 2. For example, in
        // {"A","B","B","B"} k=2 gives 2 and k=0 gives 0.
        if (k > 0 && letters[k].equals(letters[k - 1])) {
            penalty++;
        }
        if (k + 1 < letters.length && letters[k].equals(letters[k + 1])) {
            penalty++;
        }
        return penalty;
    }

    /** The i-th letter of s as a String. */
    public static String letterAt(String s, int i) {
        // i must be below s.length(), or substring throws StringIndexOutOfBoundsException.
        return s.substring(i, i + 1);
    }
}
