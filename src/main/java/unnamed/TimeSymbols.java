package unnamed;

/**
 * The unit names an editor accepts in time expressions: hours, minutes, seconds, milliseconds.
 */
public final class TimeSymbols {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;

    public TimeSymbols(String first, String second, String third, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
