package unnamed;

/**
 * Sent to MainViewModel when the history dialog opens: load the screen's entries.
 */
public final class Nav {
    public static final Nav INSTANCE = new Nav();
}
