/*
 * Holds a shared default TimedSpec and a TaggedValue configuration constant.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final TimedSpec DEFAULT_SPEC = new TimedSpec(15, EasingCurves.DEFAULT);
    public static final TaggedValue CONFIG = new TaggedValue(14);
}
