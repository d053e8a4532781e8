/*
 * Static helpers with no state: one builds the message for an out-of-range position index, the
 * other walks an array prefix and fails on the first null.
 */
package common;

/** Guava's checks that the served jar keeps private: a bad position's message, elements not null. */
public final class GuavaChecks {
    private GuavaChecks() {
    }

    /** Message for a bad position index (Guava Preconditions.badPositionIndex). */
    public static String badPositionIndex(int index, String desc, int size) {
        // A negative index is reported before size is checked, so badPositionIndex(-1, "index",
        // -5) returns "index (-1) must not be negative" rather than throwing.
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        // A negative size throws instead of returning a message.
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }

    /** Guava ObjectArrays.checkElementsNotNull. */
    public static Object[] checkElementsNotNull(Object[] array, int length) {
        // Only the first length elements are checked, and a length beyond array.length throws
        // ArrayIndexOutOfBoundsException; the same array is returned.
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }
}
