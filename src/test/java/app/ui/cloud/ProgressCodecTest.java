package app.ui.cloud;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class ProgressCodecTest {
    /** A level record laid out as BackgroundTask kind 4 writes it. */
    private static byte[] record(boolean solved, long mask, long low, long high) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (solved) {
            out.write(192);
        } else {
            out.write((int) (((mask >>> 16) & 31) | 128));
            out.write((int) (mask & 255));
            out.write((int) ((mask >>> 8) & 255));
        }
        for (int i = 0; i < 7; i++) {
            out.write((int) ((low >>> (i * 8)) & 255));
        }
        out.write((int) (high & 255));
        out.write((int) (((((int) ((low >>> 56) & 15)) << 4) | (high >>> 8)) & 255));
        return out.toByteArray();
    }

    @Test
    public void readsWhatTheUploadWrites() {
        LevelBits bits = new LevelBits();
        byte[] data = record(false, 0x1F_A5C3L, 0x0ABC_DEF0_1234_5678L, 0xFEDL);
        assertEquals(12, ProgressCodec.readLevel(bits, 21, data, 0));
        assertEquals(0x1F_A5C3L, bits.questionMask);
        assertEquals(0x0ABC_DEF0_1234_5678L, bits.lowCellMask);
        assertEquals(0xFEDL, bits.highCellMask);

        data = record(true, 0, 5L, 1L);
        assertEquals(10, ProgressCodec.readLevel(bits, 20, data, 0));
        assertEquals((1L << 20) - 1, bits.questionMask);
        assertEquals(5L, bits.lowCellMask);
        assertEquals(1L, bits.highCellMask);
    }

    @Test
    public void writesBigEndianAndBuildsTheDownloadRequest() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ProgressCodec.writeInt(out, 0x01020304);
        assertArrayEquals(new byte[] {1, 2, 3, 4}, out.toByteArray());
        byte[] request = ProgressCodec.downloadRequest("123456");
        assertEquals(13, request.length);
        assertEquals(3, request[5]);
        assertEquals('6', request[12]);
    }
}
