/*
 * Wraps an InputStream of level data and keeps in offset a count of the bytes consumed. Every read
 * goes through readByte or readBytes. Both throw IOException at end of stream rather than return
 * short data, and both advance offset only after the bytes arrive. readInt and skip are built on
 * them.
 */
package app.storage;

import java.io.IOException;
import java.io.InputStream;

/** An input stream and the number of bytes read from it so far. */
public final class StreamSource {
    public InputStream stream;
    public int offset;

    public final int readByte() throws IOException {
        int b = stream.read();
        if (b < 0) {
            throw new IOException("Unexpected end of level data");
        }
        offset++;
        return b;
    }

    /** Big-endian 32-bit integer. */
    public final int readInt() throws IOException {
        // Java evaluates the operands left to right, so the first byte read lands in the top bits.
        // For example, bytes 00 00 01 02 give 258, and a first byte of 0x80 or more gives a
        // negative int.
        return readByte() << 24 | readByte() << 16 | readByte() << 8 | readByte();
    }

    public final byte[] readBytes(int count) throws IOException {
        byte[] bytes = new byte[count];
        int done = 0;
        while (done < count) {
            // A single read may return fewer bytes than asked for, so the loop keeps filling from
            // done until all count bytes are in.
            int n = stream.read(bytes, done, count - done);
            if (n < 0) {
                throw new IOException("Unexpected end of level data");
            }
            done += n;
        }
        offset += count;
        return bytes;
    }

    public final void skip(int count) throws IOException {
        readBytes(count);
    }
}
