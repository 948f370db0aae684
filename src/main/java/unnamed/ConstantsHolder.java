package unnamed;

public abstract class ConstantsHolder {
    /**
     * Shared default spec: duration 15 with the default easing curve.
     */
    public static final TimedSpec DEFAULT_SPEC = new TimedSpec(15, EasingCurves.DEFAULT);
}
