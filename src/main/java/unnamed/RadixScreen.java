/*
 * Single shared marker for the radix screen, returned by getStartupScreen for the radix code.
 */
package unnamed;

public final class RadixScreen extends Screens {
    public static final RadixScreen INSTANCE = new RadixScreen();
}
