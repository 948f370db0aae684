package unnamed;

public final class ConstantsHolder {
    /**
     * Created once at class load with argument 14 and shared.
     */
    public static final TaggedValue CONFIG = new TaggedValue(14);
}
