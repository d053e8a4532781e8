/*
 * Two 64-bit words that together form one bit set of grid cells.
 */
package model;

/** A set of grid cells (index row * width + col): cells 0-59 in low, 60 on in high, as LevelState keeps them. */
public final class MaskPair {
    public long low;
    public long high;
}
