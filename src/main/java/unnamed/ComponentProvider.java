package unnamed;

import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

/**
 * A component that can also supply its Scope through provide.
 */
public interface ComponentProvider extends KoinComponent {
    Scope provide();
}
