package unnamed;

/** Receives the keys of the ConverterKeyboard. */
public interface ConverterKeyListener {
    void insertText(String text);

    void clear();

    void backspace();

    void swap();
}
