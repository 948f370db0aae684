package unnamed;

/** The typed value is not a number. */
public final class InputError {
}
