package unnamed;

/**
 * Boolean value object.
 */
public final class BooleanValue implements c22 {
    /**
     * Boolean value.
     */
    public final boolean value;
    
    
    /**
     * Constructs a new boolean value.
     *
     * @param value The boolean value.
     */
    public BooleanValue(boolean value) {
        this.value = value;
    }
    
    @Override
    public final Object getValue() {
        // The primitive is autoboxed to a Boolean on return.
        return value;
    }
}
