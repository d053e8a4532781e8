/*
 * Uses one mutable long as 64 flags addressed by bit index.
 */
package app.consent;

public final class LongBitSet {
    public long value;

    public LongBitSet() {
        this.value = 0;
    }

    public LongBitSet(long value) {
        this.value = value;
    }

    /**
     * Java uses only the low six bits of a long shift distance, so index 64 reads bit 0.
     */
    public boolean isSet(int bitIndex) {
        return (value & 1L << bitIndex) != 0;
    }

    public void setBit(int bitIndex, boolean newValue) {
        if (newValue) {
            this.value |= 1L << bitIndex;
        } else {
            this.value &= ~(1L << bitIndex);
        }
    }

    // Leaves the value at zero; the argument is not used.
    public LongBitSet(int unused) {
    }
}
