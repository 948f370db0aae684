/*
 * Holds a kind selector, two captured objects and an int. On apply it casts them to the types its
 * kind needs and forwards them, with the first apply argument as the composer, to a list render, a
 * body call or one of two provide calls. Every branch returns the shared unit value.
 */
package unnamed;

import java.util.List;

public final class DispatchTask implements BinaryFunction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int flags;

    public DispatchTask(int flags, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Builds a kind 0 task with the list as first and the action as second; the last int is not
     * kept.
     */
    public DispatchTask(List list, int flags, ActionTask action, int ignored) {
        this(flags, 0, list, action);
    }

    @Override
    public final Object apply(Object input, Object value) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        int flags = this.flags;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                List list = (List) first;
                ActionTask action = (ActionTask) second;
                ComposerContext listComposer = (ComposerContext) input;
                // Kind 0 passes interleaveBits of the fixed 385 as its last argument, while the
                // stored flags go in as the second argument.
                ListRenderer.render(list, flags, action, listComposer, CommonUtils.interleaveBits(385));
                return unit;
            case 1:
                ComposableBody body = (ComposableBody) first;
                ComposerContext bodyComposer = (ComposerContext) input;
                // Kind 1 sets the low bit after interleaving, whereas kinds 2 and 3 set it before
                // interleaving.
                body.invoke(second, bodyComposer, CommonUtils.interleaveBits(flags) | 1);
                return unit;
            case 2:
                ProvidedEntry entry = (ProvidedEntry) first;
                ComposableBody content = (ComposableBody) second;
                ComposerContext entryComposer = (ComposerContext) input;
                EqualityHelper.provide(entry, content, entryComposer, CommonUtils.interleaveBits(flags | 1));
                return unit;
            default:
                ProvidedEntry[] entries = (ProvidedEntry[]) first;
                BinaryFunction block = (BinaryFunction) second;
                ComposerContext entriesComposer = (ComposerContext) input;
                EqualityHelper.provideAll(entries, block, entriesComposer, CommonUtils.interleaveBits(flags | 1));
                return unit;
        }
    }
}
