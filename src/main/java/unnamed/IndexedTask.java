/*
 * Producer that passes its stored index to the ActionTask's handle method and returns the Unit
 * value. Both switch branches do the same thing, so every mode value behaves alike.
 */
package unnamed;

public final class IndexedTask implements Producer {
    public final int mode;
    public final ActionTask target;
    public final int index;

    public IndexedTask(ActionTask actionTask, int i, int i2) {
        this.mode = i2;
        this.target = actionTask;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        UnitValue unitValue = UnitValue.UNIT;
        int i2 = this.index;
        ActionTask action = this.target;
        switch (i) {
            case 0:
                action.handle(i2);
                return unitValue;
            default:
                action.handle(i2);
                return unitValue;
        }
    }
}
