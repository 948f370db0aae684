package unnamed;

/**
 * The memory keys of the standard calculator; each is sent to the view model as it is.
 */
public enum MemoryOperation {
    M_ADD,
    M_SUB,
    MC,
    MR
}
