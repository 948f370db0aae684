/*
 * Describes a change from one offset to another at a local date-time, and orders transitions by
 * the instant they occur. The epoch-second constructor turns the instant into local time using the
 * offset before the change. compareTo reverses that conversion, so ordering follows the real
 * instant rather than local clock time. Java serialization writes a SerializedForm in place of
 * this object.
 */
package unnamed;

import java.io.Serializable;

public final class OffsetTransition implements Comparable,Serializable {

    /**
     * Local date-time of the change, expressed in the offset before it.
     */
    public final RuleScope dateTime;
    public final RuleValue offsetBefore;
    public final RuleValue offsetAfter;

    public OffsetTransition(long epochSecond, RuleValue offsetBefore, RuleValue offsetAfter) {
        // The nano part is always 0, because the epoch value has whole-second precision.
        this.dateTime = RuleScope.ofEpochSecond(epochSecond, 0, offsetBefore);
        this.offsetBefore = offsetBefore;
        this.offsetAfter = offsetAfter;
    }


    private Object writeReplace() {
        return new SerializedForm((byte) 2, this);
    }

    public int compareTo(Object obj) {
        OffsetTransition offsetTransition = (OffsetTransition) obj;

        RuleValue offset = this.offsetBefore;
        // Converts back to an instant with the same offset used to build dateTime, so two
        // transitions that share a local time but have different offsets still sort correctly.
        RuleContext instant = RuleContext.ofEpochSecond(this.dateTime.toEpochSecond(offset), this.dateTime.time.nano);
        RuleValue otherOffset = offsetTransition.offsetBefore;
        RuleContext otherInstant = RuleContext.ofEpochSecond(offsetTransition.dateTime.toEpochSecond(otherOffset),
                offsetTransition.dateTime.time.nano);

        int compare = CalcUtils.compareLongs(instant.seconds, otherInstant.seconds);
        // When the seconds tie, the difference of the nanos decides the sign.
        return compare == 0 ? instant.nanos - otherInstant.nanos : compare;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OffsetTransition)) {
            return false;
        }
        OffsetTransition OffsetTransition = (OffsetTransition) obj;
        return this.dateTime.equals(OffsetTransition.dateTime)
                && this.offsetBefore.equals(OffsetTransition.offsetBefore) && this.offsetAfter.equals(OffsetTransition.offsetAfter) ? true : false;
    }

    public int hashCode() {
        // Rotating the after offset by 16 bits moves it away from the before offset's bits before
        // the XOR, so swapping the two offsets usually changes the hash.
        return (this.dateTime.hashCode() ^ this.offsetBefore.totalSeconds) ^ Integer.rotateLeft(
                this.offsetAfter.totalSeconds, 16);
    }

    public String toString() {
        String str;
        StringBuilder sb = new StringBuilder("Transition[");
        int i = this.offsetAfter.totalSeconds;
        RuleValue before = this.offsetBefore;
        // A larger later offset, such as 3600 to 7200 seconds, is a Gap; any other case, including
        // equal offsets, is reported as Overlap.
        if (i > before.totalSeconds) {
            str = "Gap";
        } else {
            str = "Overlap";
        }
        sb.append(str);
        sb.append(" at ");
        sb.append(this.dateTime);
        sb.append(before);
        sb.append(" to ");
        sb.append(this.offsetAfter);
        sb.append(']');
        return sb.toString();
    }

    public OffsetTransition(RuleScope dateTime, RuleValue offsetBefore, RuleValue offsetAfter) {
        this.dateTime = dateTime;
        this.offsetBefore = offsetBefore;
        this.offsetAfter = offsetAfter;
    }
}
