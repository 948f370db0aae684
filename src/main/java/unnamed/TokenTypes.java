package unnamed;

public final class TokenTypes {
    /** True for one of the time unit names of LayoutPolicy.timeUnits. */
    public static boolean isTimeUnit(String token) {
        UnitNames names = LayoutPolicy.timeUnits.value;
        return token.equals(names.hours) || token.equals(names.minutes) || token.equals(names.seconds) || token.equals(names.millis);
    }
}
