/*
 * A condition that is met when its ItemMatcher accepts the holder's current element, cast to
 * MatchItem, at the stored index. The element is read again on each call.
 */
package unnamed;

public final class PredicateCondition implements Condition {
    public final ObjectHolder holder;

    public final ItemMatcher source;

    public final int index;

    public PredicateCondition(ItemMatcher source, ObjectHolder holder, int index) {
        this.source = source;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final boolean isMet() {
        return this.source.matches((MatchItem) holder.element, this.index);
    }
}
