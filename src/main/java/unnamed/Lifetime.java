/*
 * Lists three lifetime kinds: Singleton, Factory and Scoped.
 */
package unnamed;

public enum Lifetime {
    Singleton,
    Factory,
    Scoped;

    private Lifetime() {
    }
}
