/*
 * Maps int keys to objects with open addressing. Keys and values are parallel arrays indexed by
 * slot, and controlWords packs one control byte per slot, eight to a long; a byte below 128 marks
 * a used slot. containsKey and get share one probe that compares 7 hash bits against eight bytes
 * at once and confirms by key. equals uses the other map's get and containsKey, while hashCode and
 * toString walk every used slot group by group. No method here writes the arrays or size.
 */
package unnamed;

public abstract class IntObjectMap {
    public int[] keys;
    public Object[] values;
    public int mask;
    public int size;
    public long[] controlWords;

    // Open-addressing lookup: each control byte holds 7 hash bits of a used slot;
    // slots are probed 8 at a time with growing steps.
    public final boolean containsKey(int key) {
        // Mixes the key with a multiply and a shift-xor. The low 7 bits become the byte to match,
        // and the remaining bits pick the starting slot, wrapped by mask.
        int hash = key * -862048943 ^ (key * -862048943) << 16;
        int h2 = hash & 0x7f;
        int sizeMask = mask;
        int groupIndex = (hash >>> 7) & sizeMask;
        long[] controls = controlWords;
        int probeOffset = 0;
        while (true) {
            int controlIndex = groupIndex >> 3;
            int offset = (groupIndex & 7) << 3;
            // Reads the eight control bytes starting at slot groupIndex, even when they straddle
            // two longs. For groupIndex 13, offset is 40, and the slice is word 1 shifted down 40
            // joined with word 2 shifted up 24. The sign mask zeroes the second word when offset
            // is 0, because a Java shift by 64 acts as a shift by 0 and would OR in the whole next
            // word.
            long slice = (controls[controlIndex] >>> offset) |
                    (controls[controlIndex + 1] << (64 - offset)) & -(long) offset >> 63;
            // Copying h2 into every byte and xoring turns matching bytes into zero; the
            // subtract-and-mask step then sets the high bit of each zero byte. It can also flag a
            // byte above a real match, which the key comparison filters out.
            long x = (h2 * 0x0101010101010101L) ^ slice;
            long m = x - 0x0101010101010101L & ~x & 0x8080808080808080L;

            while (m != 0) {
                // Each flagged high bit gives a byte position from 0 to 7, which is added to the
                // group start and wrapped by mask.
                int foundIndex = (Long.numberOfTrailingZeros(m) >> 3) + groupIndex & sizeMask;
                if (keys[foundIndex] == key) {
                    return foundIndex >= 0;
                }
                m &= m - 1;
            }

            // An empty slot in this group ends the probe sequence.
            if ((slice & ~slice << 6 & 0x8080808080808080L) != 0) {
                return false;
            }

            // The step grows by 8 each round, so with mask 31 a start of 5 visits 13, then 29,
            // then 21.
            probeOffset += 8;
            groupIndex = (groupIndex + probeOffset) & sizeMask;
        }
    }

    public final Object get(int key) {
        int hash = key * -862048943 ^ (key * -862048943) << 16;
        int h2 = hash & 0x7f;
        int sizeMask = mask;
        int groupIndex = (hash >>> 7) & sizeMask;
        long[] controls = controlWords;
        int i = 0;
        while (true) {
            int controlIndex = groupIndex >> 3;
            int offset = (groupIndex & 7) << 3;
            long slice = (controls[controlIndex] >>> offset) |
                    (controls[controlIndex + 1] << (64 - offset)) & -(long) offset >> 63;
            long x = (h2 * 0x0101010101010101L) ^ slice;
            long m = x - 0x0101010101010101L & ~x & 0x8080808080808080L;

            while (m != 0) {
                int foundIndex = (Long.numberOfTrailingZeros(m) >> 3) + groupIndex & sizeMask;
                if (keys[foundIndex] == key) {
                    return values[foundIndex];
                }
                m &= m - 1;
            }

            // As in containsKey, an empty slot ends the search, so get returns null here and also
            // for a key mapped to null.
            if ((slice & ~slice << 6 & 0x8080808080808080L) != 0) {
                return null;
            }

            i = i + 8;
            groupIndex = (groupIndex + i) & sizeMask;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof IntObjectMap)) {
            return false;
        } else {
            IntObjectMap that = (IntObjectMap) other;
            // Maps of different sizes are unequal. With equal sizes, finding every entry of this
            // map in the other is enough.
            if (that.size != size) {
                return false;
            }

            int[] keys = this.keys;
            Object[] values = this.values;
            long[] controls = controlWords;
            int i = 0;
            int end = controls.length - 2;
            if (end >= 0) {
                while (true) {
                    long bitset = controls[i];
                    // Skip groups whose slots are all unused.
                    if ((~bitset << 7 & bitset & 0x8080808080808080L) != 0x8080808080808080L) {
                        // groupSize is 8 for every word before end. At end, ~(i - end) is -1, the
                        // unsigned shift yields 1, and only 7 slots are read; the loop then stops.
                        int groupSize = 8 - (~(i - end) >>> 31);

                        for (int j = 0; j < groupSize; ++j) {
                            if ((bitset & 0xFFL) < 128L) {
                                int slot = (i << 3) + j;
                                int k = keys[slot];
                                Object v = values[slot];
                                // A null value needs both a null get and a true containsKey,
                                // because get also returns null for an absent key.
                                if (v == null) {
                                    Object w = that.get(k);
                                    if (w != null) {
                                        return false;
                                    }

                                    if (!that.containsKey(k)) {
                                        return false;
                                    }
                                } else if (!v.equals(that.get(k))) {
                                    return false;
                                }
                            }

                            bitset >>= 8;
                        }

                        if (groupSize != 8) {
                            break;
                        }
                    }
                    if (i == end) {
                        break;
                    }
                    i++;
                }
            }

            return true;
        }
    }

    @Override
    public final int hashCode() {
        int h = 0;
        int[] keys = this.keys;
        Object[] values = this.values;
        int i = 0;
        long[] controls = controlWords;
        int end = controls.length - 2;
        if (end >= 0) {
            while (true) {
                long bitset = controls[i];
                if ((~bitset << 7 & bitset & 0x8080808080808080L) != 0x8080808080808080L) {
                    int groupSize = 8 - (~(i - end) >>> 31);

                    for (int j = 0; j < groupSize; ++j) {
                        if ((bitset & 0xFFL) < 128L) {
                            int slot = (i << 3) + j;
                            int k = keys[slot];
                            Object v = values[slot];
                            // Summing k ^ value hash over the entries makes the result independent
                            // of slot order, so equal maps with different layouts hash alike. A
                            // null value adds just k.
                            h += k ^ (v != null ? v.hashCode() : 0);
                        }

                        bitset >>= 8;
                    }

                    if (groupSize != 8) {
                        break;
                    }
                }

                if (i == end) {
                    break;
                }

                i++;
            }
        }

        return h;
    }

    @Override
    public final String toString() {
        if (size == 0) {
            return "{}";
        } else {
            int i = 0;
            StringBuilder sb = new StringBuilder().append('{');
            int[] keys = this.keys;
            Object[] values = this.values;
            int j = 0;
            long[] controls = controlWords;
            int end = controls.length - 2;
            if (end >= 0) {
                while (true) {
                    long bitset = controls[j];
                    if ((~bitset << 7 & bitset & 0x8080808080808080L) != 0x8080808080808080L) {
                        int groupSize = 8 - (~(j - end) >>> 31);

                        for (int n = 0; n < groupSize; ++n) {
                            if ((bitset & 0xFFL) < 128L) {
                                int slot = (j << 3) + n;
                                int k = keys[slot];
                                Object v = values[slot];
                                sb.append(k);
                                sb.append("=");
                                // A value that is the map itself prints as "(this)", which keeps
                                // this toString from recursing into itself.
                                Object shown = v == this ? "(this)" : v;
                                sb.append(shown);
                                ++i;
                                // i counts the printed entries, so a separator follows every entry
                                // except the last one.
                                if (i < size) {
                                    sb.append(", ");
                                }
                            }

                            bitset >>= 8;
                        }

                        if (groupSize != 8) {
                            break;
                        }
                    }

                    if (j == end) {
                        break;
                    }

                    ++j;
                }
            }

            return sb.append('}').toString();
        }
    }
}
