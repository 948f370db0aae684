package unnamed;

public final class CharSequenceCheck implements Arity4Function {
    public final int mode;

    public CharSequenceCheck(int i) {
        this.mode = i;
    }

    /**
     * Both modes ignore all four arguments and return the unit value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.mode) {
            case 0:
                return UnitValue.INSTANCE;
            default:
                return UnitValue.INSTANCE;
        }
    }
}
