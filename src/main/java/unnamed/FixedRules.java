/*
 * Acts as a rule source whose answer never varies. Every offset query returns the one stored
 * RuleValue, getRules wraps that value in a single-element list, no scope is ever empty, there is
 * no sibling transition, and isFixedOffset reports true. equals also accepts any other RuleSource
 * that is fixed-offset and yields the same value at RuleContext.ORIGIN.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public final class FixedRules extends RuleBase implements Serializable {
    public final RuleValue rule;

    public FixedRules(RuleValue rule) {
        super(0);
        this.rule = rule;
    }

    @Override
    public final List getRules(RuleScope scope) {
        return Collections.singletonList(rule);
    }

    @Override
    public final boolean isRuleEmpty(RuleContext ruleScope) {
        return false;
    }

    @Override
    public final boolean isFixedOffset() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FixedRules) {
            return rule.equals(((FixedRules) obj).rule);
        }
        if (obj instanceof RuleSource) {
            RuleSource source = (RuleSource) obj;
            return source.isFixedOffset() && rule.equals(source.getOffset(RuleContext.ORIGIN));
        }
        return false;
    }

    @Override
    public final RuleValue getOffset(RuleContext context) {
        return rule;
    }

    @Override
    public final boolean matches(RuleScope context, RuleValue value) {
        return rule.equals(value);
    }

    @Override
    public final OffsetTransition getSibling(RuleScope context) {
        return null;
    }

    @Override
    public final int hashCode() {
        return (rule.value + 31) ^ (rule.value + 31) ^ 1;
    }

    @Override
    public final String toString() {
        return "FixedRules:" + rule;
    }
}
