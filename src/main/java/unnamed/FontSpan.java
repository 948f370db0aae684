/*
 * Token type of kind 0 carrying a font handle and a loaded flag.
 */
package unnamed;

public final class FontSpan extends TokenTypes {
    public FontHandle font;
    public boolean loaded;

    public FontSpan() {
        super(0);
    }
}
