package unnamed;

/** Receives the keys of the LoanCalcKeyboard that type their label. */
public interface LoanCalcKeyListener {
    void insertText(String text);
}
