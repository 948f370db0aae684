package unnamed;

/** Receives the keys of the ScientificCalcKeyboard that type their label. */
public interface ScientificKeyListener {
    void insertText(String text);
}
