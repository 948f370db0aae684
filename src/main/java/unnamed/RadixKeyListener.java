package unnamed;

/** Receives the digit and sign keys of the RadixKeyboard by their index. */
public interface RadixKeyListener {
    void onKeyClick(int index);
}
