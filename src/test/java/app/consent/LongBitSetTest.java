package app.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LongBitSetTest {

    @Test
    public void setAndClearBitsUpToTheSignBit() {
        LongBitSet bits = new LongBitSet();
        bits.setBit(0, true);
        bits.setBit(63, true);
        assertTrue(bits.isSet(0));
        assertTrue(bits.isSet(63));
        assertFalse(bits.isSet(1));
        assertEquals(Long.MIN_VALUE | 1L, bits.value);

        bits.setBit(63, false);
        assertFalse(bits.isSet(63));
        assertEquals(1L, bits.value);
    }
}
