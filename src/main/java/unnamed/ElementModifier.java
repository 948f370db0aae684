/*
 * Chainable modifier contract: then joins two modifiers, while apply and accepts take Kotlin
 * function objects.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ElementModifier {
    Object apply(Function2 action, Object value);

    ElementModifier then(ElementModifier modifier);

    boolean accepts(Function1 action);
}
