package model;

/** A set of up to 128 grid cells (index row * width + col): bits 0-63 in low, 64-127 in high. */
public final class MaskPair {
    public long low;
    public long high;
}
