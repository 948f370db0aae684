package unnamed;

/**
 * Key listener that a screen hands to its keyboard; kind 10 the loan screen, 11 the radix screen,
 * 12 the scientific calculator, 13 the standard calculator, 14 the time calculator.
 * The keyboards' click listeners reach the screen through owner.
 */
public final class LazyHolder implements RadixKeyListener, LoanCalcKeyListener, StandardKeyListener, TimeKeyListener, ScientificKeyListener {
    public final int kind;
    public final Object owner;

    public LazyHolder(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onKeyClick(int index) {
        RadixFragment.onKeyClick((RadixFragment) owner, index);
    }

    @Override
    public final void insertText(String text) {
        switch (kind) {
            case 12:
                ((ScientificCalculatorFragment) owner).getBinding().mathEditText.insert(text);
                break;
            case 13:
                ((StandardCalculatorFragment) owner).getBinding().mathEditText.insert(text);
                break;
            case 14:
                ((CalculatorTimeFragment) owner).getBinding().mathEditText.insert(text);
                break;
            default:
                ((LoanCalcFragment) owner).getFocusedInput().insert(text);
        }
    }
}
