/*
 * Holds one level's saved progress as a question mask, two cell masks and a fill byte, and turns
 * progress into a bucket index sized by FillRects.rects. Only the low 20 bits of questionMask are
 * question bits; getQuestionMask, countBucket and clearCellBits all mask them or keep the bits
 * from 20 up apart.
 */
package app.prefs;

import android.graphics.Rect;

import app.board.FillRects;

public final class LevelState {
    /**
     * Returns 0 when nothing is opened, a value in 1..rects.length scaled by reveals otherwise,
     * and rects.length + 1 once openQuestions reaches reveals, which includes any reveals of 0 or
     * less.
     */
    public static byte countBucket(long questionMask, long lowCellBits, long highCellBits, int reveals) {
        int openQuestions = Long.bitCount(questionMask & LevelState.MASK0);
        // Any opened cell counts as at least one opened question.
        if (lowCellBits != 0L || highCellBits != 0L) {
            openQuestions = Math.max(1, openQuestions);
        }
        final int bucket;
        if (openQuestions >= reveals) {
            bucket = FillRects.rects.length + 1;
        } else {
            final Rect[] rects = FillRects.rects;
            // With 4 rects and reveals 10, 3 open questions give ceil(3 / 2.5) = ceil(1.2) = 2.
            final byte ret_byte = (byte) (int) Math.ceil(openQuestions / ((float) reveals / rects.length));
            if (ret_byte <= rects.length) return ret_byte;
            bucket = rects.length;
        }
        return (byte) bucket;
    }
    public final int levelId;
    public long questionMask;
    public final long getQuestionMask() { return questionMask & LevelState.MASK0; }
    public long lowCellMask;
    public long highCellMask;
    public byte fillPart;
    static int MASK0 = 0x000FFFFF;
    // Constructor for Room
    public LevelState(int levelId, long questionMask, long lowCellMask, long highCellMask, byte fillPart) {
        this.levelId = levelId; this.questionMask = questionMask; this.lowCellMask = lowCellMask; this.highCellMask = highCellMask;
        this.fillPart = fillPart;
    }

    public final void clearCellBits(int questionNum0) {
        // Keeps the bits below questionNum0 and the bits from 20 up; clears the question bits in between.
        final long shifter = (1L << questionNum0);
        final long bits = shifter - 1L;
        // With questionNum0 = 3, low bits 0x1F become 0x07.
        questionMask = questionMask & bits | questionMask >> 20 << 20;
    }

    public LevelState(LevelState other) {
        levelId = other.levelId;
        questionMask = other.questionMask;
        lowCellMask = other.lowCellMask;
        highCellMask = other.highCellMask;
        fillPart = other.fillPart;
    }
}
