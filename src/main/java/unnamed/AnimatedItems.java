/*
 * Item content for a swipe-to-dismiss list, run once per item index. Each call reads the item at
 * the given index and keeps a saveable swipe state for it. It keys a side effect on that state's
 * current value and draws the item inside a swipe box with a delete background and fade and
 * placement animations. The shared list state and item list come in through the constructor and
 * are read on every call.
 */
package unnamed;

import java.util.List;

/**
 * Called with four untyped arguments: item scope, item index, composer and change flags.
 */
public final class AnimatedItems implements QuadFunction {
    /**
     * Indexed by the index argument, so it must hold a SwipeItem at every index the list asks for.
     */
    public final List items;
    public final SwipeListState state;

    public AnimatedItems(List items, SwipeListState state) {
        this.items = items;
        this.state = state;
    }

    /**
     * Builds a dirty mask from the flags and runs the body only when the composer allows it;
     * otherwise it skips to the group end.
     */
    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object flags) {
        ItemScope itemScope = (ItemScope)scope;
        int itemIndex = ((Number)index).intValue();
        ComposerState composerState = (ComposerState)composer;
        int changed = ((Number)flags).intValue();
        int dirty;
        // When bits 6 of the flags say nothing about the scope, the composer is asked, and 4
        // (changed) or 2 (same) is merged in.
        if ((changed & 6) == 0) {
            dirty = (composerState.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The same pattern for the index, using bits 48 with 32 (changed) or 16 (same); for
        // example, flags 0 with both unchanged give dirty 2 | 16 = 18.
        if ((changed & 48) == 0) {
            dirty |= composerState.changedInt(itemIndex) ? 32 : 16;
        }

        // The second argument is false only when dirty & 147 equals 146, meaning both arguments
        // are the same, bit 128 is set and bit 1 is clear; dirty 18 gives 18 != 146, so it is
        // true.
        if (composerState.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            SwipeItem item = (SwipeItem)this.items.get(itemIndex);
            composerState.startGroup(-1115079805);
            Object remembered = composerState.rememberedValue();
            TaggedInstance empty = SharedHolder.shared;
            // SharedHolder.shared marks a slot with nothing remembered yet, so the value is
            // created once and then reused.
            if (remembered == empty) {
                remembered = ViewBindingFactory.scaleInstance;
                composerState.updateRememberedValue(remembered);
            }

            ActionTask confirmChange = (ActionTask)remembered;
            Object[] inputs = new Object[0];
            SaverFunction save = new SaverFunction(9);
            RestoreFunction restore = new RestoreFunction(4, confirmChange);
            StateSaver saver = new StateSaver(10, save, restore);
            boolean keyChanged = composerState.changedInt(2);
            Object initializer = composerState.rememberedValue();
            // The initializer is rebuilt when the composer reports a change for key 2 or when no
            // initializer is stored; it starts the swipe state at Settled.
            if (keyChanged || initializer == empty) {
                initializer = new StateInitializer(9, SwipeValue.Settled, confirmChange);
                composerState.updateRememberedValue(initializer);
            }

            // rememberSaveable restores the swipe state through the save and restore pair, so it
            // survives state saving.
            SwipeState swipeState = (SwipeState)ComposeHelpers.rememberSaveable(inputs, saver, (InitFunction)initializer, composerState, 0);
            SwipeValue currentValue = (SwipeValue)swipeState.core.currentValue.getValue();
            // The effect is rebuilt if the swipe state, the shared list state or the item has
            // changed, so it never keeps an older item.
            boolean invalid = composerState.changedInstance(swipeState) | composerState.changedInstance(this.state) | composerState.changedInstance(item);
            Object effect = composerState.rememberedValue();
            if (invalid || effect == empty) {
                SwipeEffect swipeEffect = new SwipeEffect(swipeState, this.state, item, null, 1);
                composerState.updateRememberedValue(swipeEffect);
                effect = swipeEffect;
            }

            // The effect is keyed on the current swipe value, so it relaunches whenever that value
            // changes.
            KoinHolder.launchedEffect((BinaryFunction)effect, composerState, currentValue);
            AnimSpec fadeIn = CommonUtils.animationSpec(0.0F, 400.0F, null, 5);
            int defaultIndex = AnimConstants.DEFAULT;
            // 4294967297 is 1 shifted left by 32, plus 1, so both packed halves hold 1.
            AnimSpec placement = CommonUtils.animationSpec(0.0F, 400.0F, new PackedIntPair(4294967297L), 1);
            AnimSpec fadeOut = CommonUtils.animationSpec(0.0F, 400.0F, null, 5);
            // Throws NullPointerException if the scope is null, before any layout work.
            itemScope.getClass();
            ItemAnimationSpecs specs = new ItemAnimationSpecs(fadeIn, placement, fadeOut);
            ComposeHelpers.swipeBox(swipeState, Durations.rememberLambda(2009356085, new SwipeDeleteBackground(swipeState), composerState), specs, false, false, false, null,
                    Durations.rememberLambda(839044923, new SwipeItemContent(this.state, item), composerState), composerState, 12586040);
            composerState.endGroup(false);
        } else {
            // Skipped calls still return UnitValue.
            composerState.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }
}
