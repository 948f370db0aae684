package unnamed;

/**
 * The number format setting (PREFERENCE_FORMAT_NUMBER stores the key, which is the label the
 * settings list shows): '.' or ',' as decimal separator.
 */
public enum NumberFormatStyle {
    FLOAT_DOT("1,234.5"),
    FLOAT_COMMA("1.234,5");

    public final String key;

    NumberFormatStyle(String key) {
        this.key = key;
    }
}
