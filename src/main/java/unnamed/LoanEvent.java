package unnamed;

/** What the loan view model shows on the screen: the inputs, the result or the focused field. */
public abstract class LoanEvent {
}
