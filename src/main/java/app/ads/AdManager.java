/*
 * Reads the whole level set from a stream in one pass, in the field order of the format above. The
 * result is kept in value as a TypefaceHolder triple, and count reports how many level offsets
 * were read.
 */
package app.ads;

import android.content.Context;

import java.io.IOException;

import app.prefs.TypefaceHolder;
import app.storage.StreamSource;
import game.WordTable;

/**
 * Level loader: reads the level set from shades.bin. value holds the triple {WordTable, level
 * bytes, int[] level offsets}.
 *
 * shades.bin, integers big-endian:
 *   int32 word count W; (W + 1) int32 text offsets; W answer lengths (byte, at most 127);
 *         W first-question lengths (byte, at most 127); int32 text length; UTF-8 text;
 *         int32 level count L; L int32 offsets into the level bytes; int32 level bytes length; level bytes.
 *   A level (see AlvoliaPage.onDataLoaded): header byte (low 6 bits word count, 0x40 sort by
 *   start cell), 9 column bytes of start-cell bits, 2 bytes per word (little-endian word id, bit
 *   15 = second question), direction nibbles two per byte.
 */
public final class AdManager {
    public Object value;

    /** Reads the level set. */
    public final void load(Context context, StreamSource source) throws IOException {
        // value is assigned only when the read completes. If readBody throws an IOException, the
        // earlier value stays in place.
        value = readBody(source);
    }

    private static TypefaceHolder readBody(StreamSource source) throws IOException {
        int words = source.readInt();
        // A negative word count from a damaged file makes this allocation throw before anything
        // else is read.
        int[] offsets = new int[words + 1];
        for (int i = 0; i <= words; i++) {
            offsets[i] = source.readInt();
        }
        byte[] answerLengths = source.readBytes(words);
        byte[] questionLengths = source.readBytes(words);
        // The length prefix is read first, then exactly that many text bytes. Level bytes are read
        // the same way below.
        byte[] text = source.readBytes(source.readInt());
        int levels = source.readInt();
        int[] levelOffsets = new int[levels];
        for (int i = 0; i < levels; i++) {
            levelOffsets[i] = source.readInt();
        }
        byte[] levelBytes = source.readBytes(source.readInt());
        return new TypefaceHolder(new WordTable(offsets, answerLengths, questionLengths, text), levelBytes, levelOffsets);
    }

    /** Number of levels loaded. */
    public final int count() {
        // Gives 0 before a load succeeds. The third slot of the triple is the level-offset array,
        // which has one entry per level.
        return value == null ? 0 : ((int[]) ((TypefaceHolder) value).third).length;
    }
}
