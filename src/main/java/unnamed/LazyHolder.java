package unnamed;

/**
 * Key listener that a screen hands to its keyboard; kind 10 the loan screen, 11 the radix screen.
 * The keyboards' click listeners reach the screen through owner.
 */
public final class LazyHolder implements RadixKeyListener, LoanCalcKeyListener {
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
        ((LoanCalcFragment) owner).getFocusedInput().insert(text);
    }
}
