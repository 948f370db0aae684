package unnamed;

/** The time unit names in use (LayoutPolicy.timeUnits), and whether right-to-left text needs marks. */
public final class UnitSet {
    public final UnitNames value;
    public final boolean needsDirectionMark;

    public UnitSet(UnitNames value, boolean needsDirectionMark) {
        this.value = value;
        this.needsDirectionMark = needsDirectionMark;
    }
}
