package unnamed;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import valtario.calculator.pro.R;
import valtario.calculator.pro.activities.GalvitraApp;
import valtario.calculator.pro.widgets.GalvitraButton;
import valtario.calculator.pro.widgets.keyboard.LoanCalcKeyboard;

/**
 * Single-argument callback whose behaviour is selected by {@link #mode};
 * {@link #target} holds the object the chosen behaviour works on.
 */
public final class CallbackDispatcher implements ActionTask {
    /**
     * Picks the branch that invoke runs. Values 0 to 23 each have their own case, and any other
     * value falls through to the attribute-sink default.
     */
    public final int mode;

    public final Object target;

    /**
     * Always mode 13. Only the target is kept; the owner argument is not stored.
     */
    public CallbackDispatcher(CompletionTarget target, CompletionOwner owner) {
        this.mode = 13;
        this.target = target;
    }

    /**
     * Always mode 6. Only the item is kept, and it may be null; in that case invoke skips the
     * insert.
     */
    public CallbackDispatcher(HistoryDao dao, HistoryItem item) {
        this.mode = 6;
        this.target = item;
    }

    public CallbackDispatcher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /** Records {@code value} as read by the observation's current scope. */
    private final Object storeValue(Object value) {
        // Only reached through mode 23, so the target must be a PreferenceHelper.
        PreferenceHelper helper = (PreferenceHelper) this.target;
        // Creating, registering and using the read set all happen under one lock, so two callers
        // cannot each create a read set for the same scope.
        synchronized (helper.lock) {
            ScopeObservation observation = (ScopeObservation) helper.observation;
            observation.getClass();
            Object scope = observation.currentScope;
            scope.getClass();
            int token = observation.currentToken;
            ReadSet reads = observation.currentReads;
            // The read set is created lazily on the first read and registered under its scope, so
            // later reads in the same scope reuse it.
            if (reads == null) {
                reads = new ReadSet();
                observation.currentReads = reads;
                observation.scopeReads.put(scope, reads);
            }
            observation.recordRead(value, token, scope, reads);
        }
        return UnitResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object input) {
        float remaining = 0.0f;
        ScrollLayout shifted = null;
        Object result = null;
        int mode = this.mode;
        switch (mode) {
            case 0:
                BaseCollection collection = (BaseCollection) this.target;
                // A collection that contains itself prints a placeholder instead of recursing into
                // its own toString.
                if (input == collection) {
                    return "(this Collection)";
                }
                return String.valueOf(input);
            case 1:
                BaseMap map = (BaseMap) this.target;
                Map.Entry entry = (Map.Entry) input;
                entry.getClass();
                Object key = entry.getKey();
                Object value = entry.getValue();
                // The self-reference guard applies to keys and values separately, e.g. "k=(this
                // Map)".
                return new StringBuilder().append(key == map ? "(this Map)" : String.valueOf(key)).append('=').append(value == map ? "(this Map)" : String.valueOf(value)).toString();
            case 2:
                DateCalcFragment fragment = (DateCalcFragment) this.target;
                DateDifference info = (DateDifference) input;
                FragmentCompanion companion = DateCalcFragment.COMPANION;
                TextView differenceView = fragment.getBinding().differenceText;
                String noteDate = "";
                YearMonthDay localDate = info.period;
                int years = localDate.years;
                int days = localDate.days;
                int months = localDate.months;
                String text = "";
                // All three parts being zero is shown as the same-date text.
                if (years == 0 && months == 0 && days == 0) {
                    Context appContext = GalvitraApp.appContext;
                    text = Texts.get(R.string.same_date);
                } else if (years == 0 && months == 0 && days != 0) {
                    Context appContext = GalvitraApp.appContext;
                    text = days + " " + AppUtils.resources().getString(R.string.day);
                } else {
                    // The text is built from the smallest unit up, each larger unit being
                    // prepended. Zero or negative parts are left out. For example, years 1, months
                    // 2, days 0 gives "1 year, 2 month, ", which the trim below turns into "1
                    // year, 2 month".
                    if (days > 0) {
                        Context appContext = GalvitraApp.appContext;
                        text = days + " " + AppUtils.resources().getString(R.string.day);
                    }
                    if (months > 0) {
                        Context appContext = GalvitraApp.appContext;
                        text = months + " " + AppUtils.resources().getString(R.string.month) + ", " + text;
                    }
                    if (years > 0) {
                        Context appContext = GalvitraApp.appContext;
                        text = years + " " + AppUtils.resources().getString(R.string.year) + ", " + text;
                    }
                    // Drop the trailing ", " left by the last appended part.
                    if (text.length() > 1 && text.charAt(text.length() - 2) == ',') {
                        text = text.substring(0, text.length() - 2);
                    }
                }
                differenceView.setText(text);
                TextView daysView = fragment.getBinding().totalDaysText;
                long totalDays = info.totalDays;
                // A total of zero days leaves the total view empty rather than showing "0".
                if (totalDays != 0L) {
                    Context appContext = GalvitraApp.appContext;
                    noteDate = totalDays + " " + AppUtils.resources().getString(R.string.day);
                }
                daysView.setText(noteDate);
                return UnitResult.INSTANCE;
            case 3:
                LoanCalcFragment loanFragment = (LoanCalcFragment) this.target;
                LoanUiEvent uiEvent = (LoanUiEvent) input;
                FragmentCompanion loanCompanion = LoanCalcFragment.COMPANION;
                // Every separator other than COMMA ends up as ".".
                String separator = ".";
                if (uiEvent instanceof LoanValuesEvent) {
                    LoanCalcKeyboard keyboard = loanFragment.getBinding().keyboard;
                    LoanValuesEvent valuesEvent = (LoanValuesEvent) uiEvent;
                    DecimalSeparator decimalSeparator = valuesEvent.separator;
                    LoanValues values = valuesEvent.values;
                    KeyboardBinding keyboardBinding = keyboard.binding;
                    switch (decimalSeparator) {
                        case COMMA:
                            ((GalvitraButton) keyboardBinding.decimalKey).setText(",");
                            break;
                        default:
                            ((GalvitraButton) keyboardBinding.decimalKey).setText(".");
                            break;
                    }
                    switch (decimalSeparator) {
                        case COMMA:
                            separator = ",";
                            break;
                        default:
                            break;
                    }
                    // All three inputs get the same separator before their values are written
                    // below.
                    InputConfig config = loanFragment.getBinding().inputAmount.getConfig();
                    config.getClass();
                    config.decimalSeparator = separator;
                    InputConfig config1 = loanFragment.getBinding().inputRate.getConfig();
                    config1.getClass();
                    config1.decimalSeparator = separator;
                    InputConfig config2 = loanFragment.getBinding().inputTerm.getConfig();
                    config2.getClass();
                    config2.decimalSeparator = separator;
                    loanFragment.getBinding().inputAmount.setText(values.amount);
                    // Moves the cursor to the end of the text that was just set.
                    loanFragment.getBinding().inputAmount.setSelection(String.valueOf(loanFragment.getBinding().inputAmount.getText()).length());
                    loanFragment.getBinding().inputRate.setText(values.rate);
                    loanFragment.getBinding().inputRate.setSelection(String.valueOf(loanFragment.getBinding().inputRate.getText()).length());
                    loanFragment.getBinding().inputTerm.setText(values.term);
                    loanFragment.getBinding().inputTerm.setSelection(String.valueOf(loanFragment.getBinding().inputTerm.getText()).length());
                } else if (uiEvent instanceof LoanResultEvent) {
                    loanFragment.getBinding().resultText.setText(((LoanResultEvent) uiEvent).text);
                } else if (uiEvent instanceof LoanFocusEvent) {
                    // Ordinal 0 focuses rate, 1 focuses term and 2 focuses amount. Exactly one
                    // field is highlighted and the other two lose their background.
                    int ordinal = ((LoanFocusEvent) uiEvent).field.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                loanFragment.getBinding().inputAmount.requestFocus();
                                loanFragment.highlightInput(loanFragment.getBinding().inputAmount);
                                loanFragment.getBinding().inputRate.setBackground(null);
                                loanFragment.getBinding().inputTerm.setBackground(null);
                                return UnitResult.INSTANCE;
                            }
                            // Any other ordinal fails through the no-match handler.
                            Failures.noWhenBranchMatched();
                            return null;
                        }
                        loanFragment.getBinding().inputTerm.requestFocus();
                        loanFragment.highlightInput(loanFragment.getBinding().inputTerm);
                        loanFragment.getBinding().inputRate.setBackground(null);
                        loanFragment.getBinding().inputAmount.setBackground(null);
                        return UnitResult.INSTANCE;
                    }
                    loanFragment.getBinding().inputRate.requestFocus();
                    loanFragment.highlightInput(loanFragment.getBinding().inputRate);
                    loanFragment.getBinding().inputTerm.setBackground(null);
                    loanFragment.getBinding().inputAmount.setBackground(null);
                    return UnitResult.INSTANCE;
                } else {
                    Failures.noWhenBranchMatched();
                    return null;
                }
                // Only values and result events reach here; focus events return earlier.
                return UnitResult.INSTANCE;
            case 4:
                ResultFragment resultFragment = (ResultFragment) this.target;
                ResultState resultState = (ResultState) input;
                String tag = ResultFragment.TAG;
                resultState.getClass();
                resultFragment.state = resultState;
                return UnitResult.INSTANCE;
            case 5:
                TypefaceLookup lookup = (TypefaceLookup) this.target;
                TypefaceKey request = (TypefaceKey) input;
                FontWeightSpec weight = request.weight;
                int style = request.style;
                int synthesis = request.synthesis;
                Object cacheKey = request.cacheKey;
                // The lookup key is rebuilt with its first field set to null, so resolution never
                // depends on that field.
                return lookup.resolve(new TypefaceKey(null, weight, style, synthesis, cacheKey)).value;
            case 6:
                HistoryItem historyItem = (HistoryItem) this.target;
                DbConnection tx = (DbConnection) input;
                tx.getClass();
                if (historyItem != null) {
                    // Binding id 0 makes nullif store NULL, so the database assigns the id. With
                    // OR ABORT, an id that already exists makes the statement fail. Parameters 1
                    // to 4 follow the column order.
                    DbStatement stmt = tx.prepare("INSERT OR ABORT INTO `History` (`input`,`output`,`feature`,`id`) VALUES (?,?,?,nullif(?, 0))");
                    try {
                        stmt.getClass();
                        stmt.bindText(historyItem.input, 1);
                        stmt.bindText(historyItem.output, 2);
                        stmt.bindText(historyItem.feature, 3);
                        stmt.bindLong(4, historyItem.id);
                        stmt.step();
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            CloseUtil.closeFinally(stmt, th);
                        }
                    }
                    CloseUtil.closeFinally(stmt, null);
                }
                return UnitResult.INSTANCE;
            case 7:
                GridContent content = (GridContent) this.target;
                GridScope scope = (GridScope) input;
                scope.getClass();
                ItemList spans = content.items;
                ItemSelector selector = new ItemSelector(13);
                int spanCount = spans.size();
                ItemKeyProvider keyProvider = new ItemKeyProvider(1, selector, spans);
                ItemTypeProvider typeProvider = new ItemTypeProvider(2, spans);
                ItemContent itemContent = new ItemContent(spans, content);
                ComposableBlock block = new ComposableBlock(802480018, true, itemContent);
                IntervalList intervals = scope.intervals;
                GridItemSpec spec = new GridItemSpec(keyProvider, typeProvider, block, 10);
                intervals.getClass();
                // A negative count is rejected, and a count of zero adds no interval. For example,
                // totalSize 10 with 3 items adds an interval starting at 10 and raises totalSize
                // to 13.
                if (spanCount < 0) {
                    Errors.throwIllegalArgument("size should be >=0");
                }
                if (spanCount != 0) {
                    IntervalEntry intervalEntry = new IntervalEntry(intervals.totalSize, spanCount, spec);
                    intervals.totalSize += spanCount;
                    ((EntryVector) intervals.entries).add(intervalEntry);
                }
                return UnitResult.INSTANCE;
            case 8:
                EffectOwner effectOwner = (EffectOwner) this.target;
                EffectScope effectScope = (EffectScope) input;
                return new EffectDisposer(1, effectOwner);
            case 9:
                EffectTarget effectTarget = (EffectTarget) this.target;
                EffectScope disposeScope = (EffectScope) input;
                return new EffectDisposer(3, effectTarget);
            case 10:
                DragScrollState verticalScrollable = (DragScrollState) this.target;
                // The delta is negated here and again at the return, so the caller gets the
                // consumed amount in its own sign.
                float deltaForDefaultScrollScale = -((Float) input);
                // If the scroll direction is blocked, nothing changes and zero is returned.
                if ((!(deltaForDefaultScrollScale < 0.0f) || verticalScrollable.canScrollBackward()) && (!(deltaForDefaultScrollScale > 0.0f) || verticalScrollable.canScrollForward())) {
                    // Entering a drag requires that no more than half a pixel is already pending.
                    if (!(Math.abs(verticalScrollable.pendingScroll) <= 0.5f)) {
                        Errors.throwIllegalState("entered drag with non-zero pending scroll");
                    }
                    verticalScrollable.dragging = true;
                    verticalScrollable.pendingScroll += deltaForDefaultScrollScale;
                    // A shift happens only once more than half a pixel has built up, rounded to
                    // whole pixels; a pending 1.6 shifts by 2.
                    if (Math.abs(verticalScrollable.pendingScroll) > 0.5f) {
                        float roundedDelta = verticalScrollable.pendingScroll;
                        int scrollToAdd = Math.round(roundedDelta);
                        // The shift may return null. When a pinned layout exists it must also
                        // shift, or result stays null.
                        ScrollLayout axisScrollable = ((ScrollLayout) verticalScrollable.layoutState.getValue()).shiftedBy(scrollToAdd, !verticalScrollable.reverseDirection);
                        if (axisScrollable != null) {
                            ScrollLayout pinned = verticalScrollable.pinnedLayout;
                            if (pinned != null) {
                                ScrollLayout elementToScroll = pinned.shiftedBy(scrollToAdd, true);
                                if (elementToScroll != null) {
                                    verticalScrollable.pinnedLayout = elementToScroll;
                                    shifted = axisScrollable;
                                    result = shifted;
                                }
                            } else {
                                shifted = axisScrollable;
                                result = shifted;
                            }
                        } else {
                            shifted = axisScrollable;
                            result = shifted;
                        }
                        // A non-null result applies the shifted layout. Otherwise any fling is
                        // cancelled and the current layout is reported instead.
                        if (result != null) {
                            verticalScrollable.applyLayout(shifted, verticalScrollable.reverseDirection, true);
                            verticalScrollable.scrollEvents.setValue(UnitResult.INSTANCE);
                            verticalScrollable.dispatchScroll(roundedDelta - verticalScrollable.pendingScroll, shifted);
                        } else {
                            PendingJob flingJob = verticalScrollable.flingJob;
                            if (flingJob != null) {
                                flingJob.cancel();
                            }
                            verticalScrollable.dispatchScroll(roundedDelta - verticalScrollable.pendingScroll, verticalScrollable.currentLayout());
                        }
                    }
                    // Anything still pending beyond half a pixel is removed from the consumed
                    // delta and cleared, so the next drag passes the entry check.
                    if (!(Math.abs(verticalScrollable.pendingScroll) <= 0.5f)) {
                        deltaForDefaultScrollScale -= verticalScrollable.pendingScroll;
                        verticalScrollable.pendingScroll = 0.0f;
                    }
                    remaining = deltaForDefaultScrollScale;
                }
                return -remaining;
            case 11:
                EntryFilter entryFilter = (EntryFilter) this.target;
                // A null filter accepts every input.
                return entryFilter != null ? Boolean.valueOf(entryFilter.accepts(input)) : true;
            case 12:
                DataSource dataSource = (HistoryDataSource) this.target;
                HistoryItem[] toBeInserted = (HistoryItem[]) input;
                // A null array throws before anything is submitted.
                dataSource.executor.submit(new InsertHistoryCommand(Objects.requireNonNull(toBeInserted)));
                return UnitResult.INSTANCE;
            case 13:
                CompletionTarget completionTarget = (CompletionTarget) this.target;
                Throwable cause = (Throwable) input;
                // The cause is ignored; completion is always with null.
                completionTarget.complete(null);
                return UnitResult.INSTANCE;
            case 14:
                NodeCollector collector = (NodeCollector) this.target;
                TraversableNode ancestor = (TraversableNode) input;
                ancestor.getClass();
                NodePayload payload = ((LinkedNode) ancestor).payload;
                List collected = (List) collector.collected;
                // The list is created on the first payload. Skipping the subtree means nodes below
                // a collected node are never collected.
                if (collected != null) {
                    collected.add(payload);
                } else {
                    NodePayload[] payloads = {payload};
                    collected = new ArrayList<>(new ArrayView(payloads, true));
                }
                collector.collected = collected;
                return TraversalAction.SkipSubtreeAndContinueTraversal;
            case 15:
                ((CompletionSink) this.target).accept(input);
                return UnitResult.INSTANCE;
            case 16:
                RecomposeHost host = (RecomposeHost) this.target;
                Throwable throwable = (Throwable) input;
                // The incoming throwable becomes the cause of the cancellation.
                CancellationException parentIsCompleted = new CancellationException("Recomposer effect job completed");
                parentIsCompleted.initCause(throwable);
                synchronized (host.stateLock) {
                    EffectJob effectJob = host.effectJob;
                    // While an effect job exists, the state moves to ShuttingDown, the job is
                    // cancelled and the runner cleared, and finishing is left to its completion
                    // callback. Without a job the close cause is recorded and the state becomes
                    // ShutDown directly.
                    if (effectJob != null) {
                        StateFlowHolder stateFlow = host.stateFlow;
                        RunState shuttingDown = RunState.ShuttingDown;
                        stateFlow.getClass();
                        stateFlow.compareAndSet(null, shuttingDown);
                        effectJob.cancel(parentIsCompleted);
                        host.runnerJob = null;
                        effectJob.onCompletion(new JobCallback(15, host, throwable));
                    } else {
                        host.closeCause = parentIsCompleted;
                        StateFlowHolder stateFlow = host.stateFlow;
                        RunState shutDown = RunState.ShutDown;
                        stateFlow.getClass();
                        stateFlow.compareAndSet(null, shutDown);
                    }
                }
                return UnitResult.INSTANCE;
            case 17:
                TextStyleHolder textStyleHolder = (TextStyleHolder) this.target;
                FontResolver fontFamilyResolver = (FontResolver) input;
                fontFamilyResolver.getClass();
                textStyleHolder.fontResolver = fontFamilyResolver;
                return UnitResult.INSTANCE;
            case 18:
                EntryFilter holderFilter = ((FilterHolder) this.target).filter;
                return holderFilter != null ? Boolean.valueOf(holderFilter.accepts(input)) : true;
            case 19:
                PixelScroller scroller = (PixelScroller) this.target;
                float delta = (Float) input;
                IntState position = scroller.position;
                // remainder carries the fraction not yet applied. For example, position 10, delta
                // 2.7 and max 100 give position 13 and remainder -0.3. With max 12, the value is
                // clamped and 2.0 is returned instead of the delta.
                float tentativeValue = position.get() + delta + scroller.remainder;
                float steppedValue = AppUtils.clamp(tentativeValue, 0.0f, scroller.maxPosition.get());
                boolean canConsumeDelta = tentativeValue == steppedValue;
                float consumed = steppedValue - position.get();
                int pixelsToConsume = Math.round(consumed);
                position.set(position.get() + pixelsToConsume);
                scroller.remainder = consumed - pixelsToConsume;
                if (!canConsumeDelta) {
                    return consumed;
                }
                return delta;
            case 20:
                OffsetMapper mapper = (OffsetMapper) this.target;
                PackedOffset offset = (PackedOffset) input;
                return new PackedOffset(mapper.mapOffset(mapper.sourceLayout, offset.packed, mapper.targetLayout));
            case 21:
                ValueSupplier supplier = (ValueSupplier) this.target;
                // Throws on a null input; otherwise the input is ignored.
                input.getClass();
                return supplier.get();
            case 22:
                SnapshotWatcher watcher = (SnapshotWatcher) this.target;
                SnapshotOwner owner = watcher.owner;
                owner.getClass();
                if (!Equality.areEqual(watcher.owner, owner)) {
                    StateChecks.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                }
                ObjectSet watchSet = watcher.watchSet;
                Object sole = watcher.soleObject;
                // A single watched object is kept without a set. A second one moves both into a
                // new set, so soleObject is null whenever watchSet is set.
                if (watchSet == null) {
                    if (sole == null) {
                        watcher.soleObject = input;
                    } else {
                        ObjectSet empty = ObjectSets.EMPTY;
                        ObjectSet newSet = new ObjectSet();
                        newSet.add(sole);
                        newSet.add(input);
                        watcher.watchSet = newSet;
                        watcher.soleObject = null;
                    }
                } else {
                    if (!(sole == null)) {
                        StateChecks.fail("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                    }
                    watchSet.add(input);
                }
                return UnitResult.INSTANCE;
            case 23:
                return storeValue(input);
            default:
                // Every mode above 23 lands here; the entry's key is stored with its value run
                // through the default converter.
                AttributeSink sink = (AttributeSink) this.target;
                ConverterSet converters = Converters.DEFAULT;
                KeyedValue keyedValue = (KeyedValue) input;
                sink.put(keyedValue.key.getValue(), converters.converter.convert(keyedValue.value));
                return UnitResult.INSTANCE;
        }
    }

}
