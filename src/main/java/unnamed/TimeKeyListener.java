package unnamed;

/** Receives the keys of the TimeCalcKeyboard that type their label. */
public interface TimeKeyListener {
    void insertText(String text);
}
