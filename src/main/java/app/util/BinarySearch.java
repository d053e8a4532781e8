package app.util;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binary searches over the first size elements of a sorted long or int array. A hit returns its
 * index; a miss returns the bitwise complement of the insertion point. Shared empty arrays are
 * also provided.
 */
public abstract class BinarySearch {
    public static final int[] EMPTY_INTS = {};
    public static final Object[] EMPTY_OBJECTS = {};

    // Returns the index of the value, or the bitwise complement of its insertion point.
    public static final int binarySearchLong(long[] array, int size, long value) {
        // With {1,3,5}, size 3 and value 4: mid 1 holds 3, so low becomes 2; mid 2 holds 5, so
        // high becomes 1. The loop ends and returns ~2, which is -3. A size of 0 returns ~0, which
        // is -1.
        Intrinsics.checkNotNullParameter(array, "array");
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // An unsigned shift keeps the midpoint correct even if low + high overflows an int.
            int mid = (low + high) >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }

    /**
     * Same contract as the long version, with the arguments ordered size, value, array.
     */
    public static final int binarySearchInt(int size, int value, int[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }
}
