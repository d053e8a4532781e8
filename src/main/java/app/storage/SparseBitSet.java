/*
 * Holds a long and an untyped child whose meaning depends on kind. Kind 3, made by the no-argument
 * constructor, is a growable bit list: each node keeps 64 bits and links to the next through
 * child, so bit i sits in node i / 64 at position i % 64. Insert and remove carry bits across
 * nodes. Kind 4 reads an HTTP header block from an okio source, with bits as the remaining byte
 * budget. onError expects a TypefaceHolder child whose third field is an AtomicLong, so each
 * method works only for kinds whose child fits its cast.
 */
package app.storage;

import java.io.EOFException;
import java.util.concurrent.atomic.AtomicLong;

import com.google.android.gms.common.internal.Preconditions;

import app.prefs.ReferrerDetails;
import app.prefs.TypefaceHolder;

import app.tasks.ErrorHandler;

import okhttp3.Headers;

public final class SparseBitSet implements ErrorHandler {
    public long bits;
    public Object child;
    public final int kind;

    public SparseBitSet(int kind, long bits, Object child) {
        this.kind = kind;
        this.child = child;
        this.bits = bits;
    }

    public SparseBitSet(u4.a_2 target) {
        this.kind = 2;
        Preconditions.checkNotNull(target);
        this.child = target;
    }

    public SparseBitSet(okio.BufferedSource source) {
        this.kind = 4;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        this.child = source;
        // The header block may use at most 262144 bytes in total.
        this.bits = 262144L;
    }

    public void ensureChild() {
        // child must be null or a SparseBitSet here, or the cast throws.
        if (((SparseBitSet) this.child) == null) {
            this.child = new SparseBitSet();
        }
    }

    /**
     * Counts set bits below position i across the chain. The i >= 64 branch for a last node is
     * needed because Java shifts longs mod 64, so 1L << 64 would be 1 and the mask would count
     * nothing. For bits 0b1011 and i = 2, the mask is 0b11 and the result is 2.
     */
    public int countBitsBefore(int i) {
        if (this.child == null) {
            if (i >= 64) {
                return Long.bitCount(this.bits);
            }
            return Long.bitCount(this.bits & ((1L << i) - 1L));
        }
        if (i < 64) {
            return Long.bitCount(this.bits & ((1L << i) - 1L));
        }
        return ((SparseBitSet) this.child).countBitsBefore(i - 64) + Long.bitCount(this.bits);
    }

    public boolean getBit(int i) {
        if (i < 64) {
            return (this.bits & (1L << i)) != 0;
        }
        // Reading past the end grows the chain with empty nodes, so even a read can allocate; a
        // new node reads as false.
        ensureChild();
        return ((SparseBitSet) this.child).getBit(i - 64);
    }

    public void insertBit(int i, boolean z) {
        if (i >= 64) {
            ensureChild();
            ((SparseBitSet) this.child).insertBit(i - 64, z);
            return;
        }
        // Bits at and above i move up by one, and the old bit 63 is carried into bit 0 of the next
        // node. For bits 0b101 and i = 1, the word becomes 0b1001 before bit 1 is set or cleared.
        long current = this.bits;
        boolean overflow = (Long.MIN_VALUE & current) != 0;
        long lowMask = (1L << i) - 1;
        this.bits = (lowMask & current) | ((current & (~lowMask)) << 1);
        if (z) {
            setBit(i);
        } else {
            clearBit(i);
        }
        // When a next node exists, the carry is pushed even if false, because that node's bits
        // must still move up.
        if (overflow || this.child != null) {
            ensureChild();
            ((SparseBitSet) this.child).insertBit(0, overflow);
        }
    }

    /**
     * Reads lines until an empty one and returns them as Headers. Each line's length is taken off
     * the budget, and readUtf8LineStrict throws EOFException if no newline arrives within it.
     */
    public Headers readHeaders() throws java.io.IOException {
        Headers.Builder builder = new Headers.Builder();
        while (true) {
            okio.BufferedSource source = (okio.BufferedSource) this.child;
            long remaining = this.bits;
            String line = source.readUtf8LineStrict(remaining);
            this.bits = remaining - line.length();
            if (line.length() == 0) {
                return builder.build();
            }
            // The search starts at index 1, so a line beginning with a colon gets an empty name
            // and the rest as its value. A line with no colon is added whole with an empty name.
            int colon = kotlin.text.StringsKt.indexOf(line, ':', 1, false);
            if (colon != -1) {
                String name = line.substring(0, colon);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String…ing(startIndex, endIndex)");
                String value = line.substring(colon + 1);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "this as java.lang.String).substring(startIndex)");
                builder.add(name, value);
            } else if (line.charAt(0) == ':') {
                String value = line.substring(1);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "this as java.lang.String).substring(startIndex)");
                builder.add("", value);
            } else {
                builder.add("", line);
            }
        }
    }

    /**
     * Returns the old bit i. Bits above i move down one place and bit 63 is left zero; bit 0 of
     * the next node then fills bit 63 and is removed there. For bits 0b1101 and i = 2, the result
     * is 0b101 and true.
     */
    public boolean removeBit(int i) {
        if (i < 64) {
            long mask = 1L << i;
            boolean z = (this.bits & mask) != 0;
            this.bits &= ~mask;
            long lowMask = mask - 1;
            this.bits = (this.bits & lowMask) | Long.rotateRight(this.bits & (~lowMask), 1);
            if (this.child != null) {
                if (((SparseBitSet) this.child).getBit(0)) {
                    setBit(63);
                }
                ((SparseBitSet) this.child).removeBit(0);
            }
            return z;
        }
        ensureChild();
        return ((SparseBitSet) this.child).removeBit(i - 64);
    }

    public void clearAll() {
        // Zeroes every node but keeps the chain's length.
        this.bits = 0L;
        Object obj = this.child;
        if (obj != null) {
            ((SparseBitSet) obj).clearAll();
        }
    }

    public void clearBit(int i) {
        // Past the end of the chain there is nothing to clear, so no node is created.
        if (i < 64) {
            this.bits &= ~(1L << i);
        } else if (((SparseBitSet) this.child) != null) {
            ((SparseBitSet) this.child).clearBit(i - 64);
        }
    }

    @Override
    public void onError(Exception exc) {
        ((AtomicLong) ((TypefaceHolder) this.child).third).set(this.bits);
    }

    public void setBit(int i) {
        // Setting past the end of the chain grows it.
        if (i < 64) {
            this.bits = (1L << i) | this.bits;
        } else {
            ensureChild();
            ((SparseBitSet) this.child).setBit(i - 64);
        }
    }

    public String toString() {
        switch (this.kind) {
            // Later nodes print first, joined by xx, and Long.toBinaryString drops each word's
            // leading zeros.
            case 3:
                if (((SparseBitSet) this.child) == null) {
                    return Long.toBinaryString(this.bits);
                }
                return ((SparseBitSet) this.child).toString() + "xx" + Long.toBinaryString(this.bits);
            default:
                return super.toString();
        }
    }

    public SparseBitSet() {
        this.kind = 3;
        this.bits = 0L;
    }

    // The names SettingsDatabaseHelper (kind 1, the RecyclerView child list) uses for the bit
    // operations above.
    public int countOnesBefore(int i) {
        // These four only forward to the bit methods above.
        return countBitsBefore(i);
    }

    public boolean get(int i) {
        return getBit(i);
    }

    public void insert(int i, boolean z) {
        insertBit(i, z);
    }

    public boolean remove(int i) {
        return removeBit(i);
    }
}
