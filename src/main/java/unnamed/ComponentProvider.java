package unnamed;

/**
 * A component that can also supply its DiScope through provide.
 */
public interface ComponentProvider extends DiComponent {
    DiScope provide();
}
