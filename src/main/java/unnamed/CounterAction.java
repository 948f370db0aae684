/*
 * Steps a shared integer by one per call. Direction 0 counts down and stops at 0, any other
 * direction counts up and stops at 10, and each call returns UnitValue.
 */
package unnamed;

public final class CounterAction implements ValueSupplier {
    public final int direction;
    public final MutableIntHolder state;

    public CounterAction(MutableIntHolder holder, int i) {
        this.direction = i;
        this.state = holder;
    }

    @Override
    public final Object get() {
        int i = this.direction;
        UnitValue unitValue = UnitValue.INSTANCE;
        MutableIntHolder holder = this.state;
        // At a bound the call leaves the value unchanged; for example direction 1 with a value of
        // 10 keeps 10, while direction 0 with 1 gives 0.
        switch (i) {
            case 0:
                if (holder.getInt() > 0) {
                    holder.setInt(holder.getInt() - 1);
                }
                return unitValue;
            default:
                if (holder.getInt() < 10) {
                    holder.setInt(holder.getInt() + 1);
                }
                return unitValue;
        }
    }
}
