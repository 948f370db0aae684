package unnamed;

/** OP: operator priority (2 + 3 × 4 = 14); WOP: strictly left to right (= 20). */
public enum OperatorMode {
    OP,
    WOP
}
