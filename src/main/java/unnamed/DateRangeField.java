/*
 * Presents a temporal view that answers date-based fields from a fixed date when one is set, and
 * every other field from a fallback. getFrom, isSupported and range all use this routing. query
 * answers chronology and zone queries from the stored values, sends precision queries to the
 * fallback and lets any other query read this object.
 */
package unnamed;

public final class DateRangeField extends Durations {
    public final BaseDate fixedField;
    public final Durations fallbackField;
    public final CalendarSystem zone;
    public final TimeZoneId zoneInfo;

    public DateRangeField(IsoDate fixedField, Durations fallbackField, CalendarSystem zone, TimeZoneId zoneInfo) {
        super(0);
        this.fixedField = fixedField;
        this.fallbackField = fallbackField;
        this.zone = zone;
        this.zoneInfo = zoneInfo;
    }

    @Override
    public final long getFrom(DateField field) {
        BaseDate fixed = this.fixedField;
        // With a null fixed date, even date-based fields go to the fallback.
        if (fixed != null && field.isDateBased()) {
            return ((IsoDate) fixed).getFrom(field);
        } else {
            return this.fallbackField.getFrom(field);
        }
    }

    @Override
    public final boolean isSupported(DateField field) {
        BaseDate fixed = this.fixedField;
        return fixed != null && field.isDateBased() ? fixed.isSupported(field) : this.fallbackField.isSupported(field);
    }

    @Override
    public final FieldRange range(DateField field) {
        Durations fixed = this.fixedField;
        return fixed != null && field.isDateBased() ? fixed.range(field) : this.fallbackField.range(field);
    }

    @Override
    public final Object query(DateQuery query) {
        return query == Equality.chronologyQuery
                ? this.zone
                : (query == Equality.zoneQuery
                ? this.zoneInfo
                : (query == Equality.precisionQuery ? this.fallbackField.query(query) : query.queryFrom(this)));
    }
}
