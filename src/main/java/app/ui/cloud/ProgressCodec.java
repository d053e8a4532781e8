/*
 * Builds request bodies for the progress server and decodes level records out of its replies.
 * Requests are assembled in a ByteArrayOutputStream: header, command byte, VERSION, then payload.
 * readLevel walks a reply one record at a time; the caller feeds each returned offset into the
 * next call.
 */
package app.ui.cloud;

import java.io.ByteArrayOutputStream;

/**
 * Wire format of the progress server. Every request starts with {@link #header}, then a command
 * byte: 4 uploads the progress (the reply is 7 and the six ASCII digits of its key, 9 when uploads
 * come too often, anything else an error), 3 asks for the progress stored under a key (the reply
 * is 7 and the progress in the upload layout, or 8 for an unknown key).
 */
public final class ProgressCodec {
    /**
     * The five values are written one byte each at the start of every request.
     */
    public static final int[] header = {'S', 'W', 'P', 'R', 1};
    /** Format version written after the command byte; a reply with a newer one needs a newer app. */
    public static final int VERSION = 1;
    /** The progress server. Tests point it at a local server. */
    public static String serverUrl = System.getProperty("progress.server", "https://app-progress.example");

    private ProgressCodec() {
    }

    /** Appends value as four big-endian bytes. */
    public static void writeInt(ByteArrayOutputStream out, int value) {
        // write(int) keeps only the low 8 bits, so each shift picks out one byte. For example,
        // 0x01020304 is written as 01 02 03 04.
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    /** Body of the request for the progress stored under the six-digit key. */
    public static byte[] downloadRequest(String key) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < 5; i++) {
            out.write(header[i]);
        }
        out.write(3);
        out.write(VERSION);
        // Each char is written as its low byte, so a six-digit key becomes six ASCII bytes. The
        // whole body is then 5 + 1 + 1 + 6 = 13 bytes.
        for (int i = 0; i < key.length(); i++) {
            out.write(key.charAt(i));
        }
        return out.toByteArray();
    }

    /**
     * Reads one level record written by BackgroundTask kind 4 into bits and returns the offset
     * after it. Marker 192 stands for a level with every question solved.
     */
    public static int readLevel(LevelBits bits, int cellCount, byte[] src, int off) {
        int marker = src[off] & 255;
        if (marker == 192) {
            // All cellCount low bits are set. For example, cellCount 5 gives 0x1F.
            bits.questionMask = (1L << cellCount) - 1L;
            off += 1;
        } else {
            // The marker's low five bits become bits 16-20 and the next two bytes fill bits 0-15,
            // low byte first. For example, marker 0x03 followed by 0x10 0x02 gives 0x30210.
            bits.questionMask = ((long) (marker & 31) << 16) | (src[off + 1] & 255) | ((src[off + 2] & 255) << 8);
            off += 3;
        }
        long low = 0;
        // Seven bytes, least significant first, fill bits 0-55 of the low mask.
        for (int i = 0; i < 7; i++) {
            low |= (long) (src[off + i] & 255) << (i * 8);
        }
        int last = src[off + 8] & 255;
        bits.lowCellMask = low | ((long) (last >> 4) << 56);
        // The byte at off+8 is split. Its high nibble becomes bits 56-59 of lowCellMask and its
        // low nibble bits 8-11 of highCellMask, above the byte at off+7. For example, 0xA5 adds
        // 0xA << 56 and 0x5 << 8.
        bits.highCellMask = (src[off + 7] & 255) | ((last & 15) << 8);
        // A record therefore spans 10 bytes with marker 192, otherwise 12.
        return off + 9;
    }
}
