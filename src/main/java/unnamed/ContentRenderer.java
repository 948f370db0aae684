/*
 * Callback that renders content for an object through a composable block.
 */
package unnamed;

public interface ContentRenderer {
    void render(Object obj, ComposableBlock block, UiComposer composer, int i);
}
