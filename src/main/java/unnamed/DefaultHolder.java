/*
 * Single shared instance of a HolderBase subclass that adds no members.
 */
package unnamed;

public final class DefaultHolder extends HolderBase {
    public static final DefaultHolder INSTANCE = new DefaultHolder();

}
