package unnamed;

/**
 * Chainable element modifier, where then joins two modifiers into one chain.
 */
public interface ElementModifier {
    Object apply(BinaryFunction action, Object value);

    ElementModifier then(ElementModifier modifier);

    boolean accepts(ActionTask action);
}
