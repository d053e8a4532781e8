/*
 * Keeps per-purpose and per-vendor consent state for one vendor list: isEnabled reads a key, and
 * update writes one and then recomputes derived type-3 flags and generation counters. Per-vendor
 * choices live in generationByKey stamped with the current generation, so raising generation
 * discards them all at once. Vendors without a current stamp fall back to the global accept or
 * reject generation, or else to the purpose bits. Purpose ids registered through keyForId feed the
 * "all purposes" flags in update.
 */
package app.consent;

import consent.Vendor;
import consent.VendorList;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Tracks consent choices under typed keys: the low four bits of a key give its type and the
 * remaining bits its id. Types 1 to 3 are bit sets, type 4 is resolved by
 * {@link #isVendorEnabled(int)} and type 5 is enabled unless its id is listed.
 */
public final class ConsentStateMachine {

    /**
     * Bit n is purpose n; only indexes 0 to 63 fit in the long.
     */
    public final LongBitSet typeOneBits = new LongBitSet();

    public final LongBitSet typeTwoBits = new LongBitSet();

    public final LongBitSet typeThreeBits = new LongBitSet();

    /**
     * Purpose ids registered by keyForId, kept in insertion order without duplicates.
     */
    public final ArrayList pendingIds = new ArrayList();

    /**
     * Starts at 1 so the zeroed generation markers below match nothing until update sets them.
     */
    public int generation = 1;
    public int falseGeneration = 0;
    public int trueGeneration = 0;
    public int resetGeneration = 0;
    /**
     * Vendor id to (generation << 1) | choice; generation 3 with consent gives 7.
     */
    public final TreeMap generationByKey = new TreeMap();

    /**
     * Type-5 ids switched off; an id absent here reads as enabled.
     */
    public final TreeSet objectedVendors = new TreeSet();
    public final VendorList source;

    public ConsentStateMachine(VendorList vendorList) {
        this.source = vendorList;
    }

    /**
     * encode(3, 2) gives 32 | 3 = 35; a keyType above 15 would spill into the id bits.
     */
    public static long encode(int keyType, long id) {
        return (id << 4) | keyType;
    }

    /**
     * Registers the id as a side effect, with a linear scan to skip duplicates, and returns its
     * type-1 key.
     */
    public final long keyForId(int identifier) {
        ArrayList pending = pendingIds;
        int i = pending.size();
        boolean hasId = false;
        for (int n = 0; n < i; n++) {
            Object o = pending.get(n);
            if (((Integer) o).intValue() == identifier) {
                hasId = true;
                break;
            }
        }
        if (!hasId) {
            pending.add(identifier);
        }
        return encode(1, identifier);
    }

    /**
     * Types 0 and 6 to 15 read as disabled; type 5 is true XOR "objected", so it is true unless
     * the id is in objectedVendors.
     */
    public final boolean isEnabled(long key) {
        boolean enabled = true;
        int id = (int) (key >> 4);
        int type = (int) ((key & 15));
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        if (type != 5) {
                            return false;
                        } else {
                            boolean result = objectedVendors.contains(id);
                            enabled = enabled ^ result;
                        }
                    } else {
                        enabled = isVendorEnabled(id);
                    }
                } else {
                    enabled = typeThreeBits.isSet(id);
                }
            } else {
                enabled = typeTwoBits.isSet(id);
            }
        } else {
            enabled = typeOneBits.isSet(id);
        }

        return enabled;
    }

    /**
     * Checks in order: a choice stamped with the current generation, then a reset that disables
     * ids of 10000 and up, then global accept, then global reject. Failing those, a vendor below
     * 10000 is enabled only if all its purpose bits are set in typeOneBits. For example,
     * purposeIds 0b0110 against 0b1110 gives 0b0110, so it is enabled. Ids below 10000 index the
     * vendor list by position.
     */
    public final boolean isVendorEnabled(int key) {
        boolean current = true;
        Integer bit = (Integer) generationByKey.get(key);
        // Shifting right by one recovers the generation stamp from the stored value.
        if (bit == null || bit.intValue() >> 1 != this.generation) {
            current = false;
        }
        if (current) {
            if ((bit.intValue() & 1) == 1) {
                return true;
            }
            return false;
        } else if (key >= 10000 && resetGeneration == generation) {
            return false;
        } else {
            if (trueGeneration == generation) {
                return true;
            } else if (falseGeneration == generation) {
                return false;
            } else if (key < 10000) {
                Vendor vendor = (Vendor) source.vendors.get(key);
                long vp = vendor.purposeIds;
                if (vp == (typeOneBits.value & vp)) {
                    return true;
                }
                return false;
            } else {
                return false;
            }
        }
    }

    /**
     * Turns every flag on (the low 60 bits of each set), clears objections, then accepts all
     * vendors through update, which starts a new generation with trueGeneration equal to it.
     */
    public final void reset() {
        typeOneBits.value = 1152921504606846975L;
        typeThreeBits.value = 1152921504606846975L;
        typeTwoBits.value = 1152921504606846975L;
        objectedVendors.clear();
        update(encode(3, 3), true);
    }

    /**
     * The new generation matches neither marker nor any override, so vendors fall back to
     * typeOneBits, which is now zero.
     */
    public final void advanceGeneration() {
        typeOneBits.value = 0L;
        typeThreeBits.value = 0L;
        typeTwoBits.value = 1152921504606846975L;
        generation++;
        generationByKey.clear();
        objectedVendors.clear();
    }

    /**
     * Writes the raw value for the key's type, then applies the cascades below in the order
     * written.
     */
    public final void update(long key, boolean value) {
        int id = (int) (key >> 4);
        int type = (int) ((key & 15));
        LongBitSet oneBits = typeOneBits;
        LongBitSet twoBits = typeTwoBits;
        LongBitSet threeBits = typeThreeBits;
        TreeMap byKey = generationByKey;
        TreeSet keys = objectedVendors;
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        if (type == 5) {
                            if (value) {
                                keys.remove(id);
                            } else {
                                keys.add(id);
                            }
                        }
                    } else if (value != isVendorEnabled(id)) {
                        // Stored only when it differs from the resolved value, so the map holds
                        // just deviations; generation 2 with false stores 4.
                        byKey.put(id, (value ? 1 : 0) | (generation << 1));
                    }
                } else {
                    threeBits.setBit(id, value);
                }
            } else {
                twoBits.setBit(id, value);
            }
        } else {
            oneBits.setBit(id, value);
        }

        // Key 35 is the master switch: its state is copied to type-3 bit 1 and floods every
        // type-one and type-two flag.
        if (key == encode(3, 2L)) {
            boolean enabled = isEnabled(key);
            threeBits.setBit(1, enabled);
            if (enabled) {
                oneBits.value = 1152921504606846975L;
                twoBits.value = 1152921504606846975L;
            } else {
                oneBits.value = 0L;
                twoBits.value = 0L;
            }
        }

        // Key 19 pushes its state onto every registered purpose id, then sets bit 2 when bit 1 and
        // purpose 1 are both on.
        long allKey = encode(3, 1L);
        ArrayList pending = pendingIds;
        if (key == allKey) {
            final boolean enabled = isEnabled(key);
            int i = pending.size();
            for (int n = 0; n < i; n++) {
                Object o = pending.get(n);
                int pendingId = ((Integer) o).intValue();
                oneBits.setBit(pendingId, enabled);
            }
            threeBits.setBit(2, threeBits.isSet(1) && oneBits.isSet(1));
        }

        // After any purpose change, bit 1 becomes "every registered id is set", which is true when
        // none are registered.
        if (1 == type) {
            int i = pending.size();
            boolean enabled = true;
            for (int n = 0; n < i; n++) {
                Object o = pending.get(n);
                int pendingId = ((Integer) o).intValue();
                if (!oneBits.isSet(pendingId)) {
                    enabled = false;
                    break;
                }
            }
            threeBits.setBit(1, enabled);
            threeBits.setBit(2, threeBits.isSet(1) && oneBits.isSet(1));
        }

        // Key 51 is the global vendor switch: the new generation drops older per-vendor choices
        // and marks the result as accept or reject.
        if (key == encode(3, 3)) {
            if (isEnabled(key)) {
                generation = generation + 1;
                trueGeneration = generation;
            } else {
                generation = generation + 1;
                falseGeneration = generation;
            }
        }

        // One vendor switched off ends the global accept, since trueGeneration 0 never matches a
        // generation that starts at 1.
        if (4 == type && !isEnabled(key)) {
            trueGeneration = 0;
            threeBits.setBit(3, generation == 0);
        }

        // Purpose-level changes open a new generation with no overrides or objections. If key 35
        // is on, vendors below 10000 are accepted while resetGeneration disables those from 10000
        // up. Otherwise vendors fall back to purpose bits, and ids from 10000 up read false.
        if (type == 1 || key == encode(3, 2L) || key == encode(3, 1L)) {
            boolean enabled = isEnabled(encode(3, 2L));
            generation = generation + 1;
            keys.clear();
            if (enabled) {
                trueGeneration = generation;
            } else {
                trueGeneration = 0;
            }
            resetGeneration = trueGeneration;
            falseGeneration = 0;
            byKey.clear();
            threeBits.setBit(3, trueGeneration == generation);
        }
    }
}
