package unnamed;

/** Receives the keys of the StandardCalcKeyboard that type their label. */
public interface StandardKeyListener {
    void insertText(String text);
}
