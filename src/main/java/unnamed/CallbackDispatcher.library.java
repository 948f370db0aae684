// Out of the build: the library members of CallbackDispatcher (R8 merged them into this class).
// Modes 0-1 (Kotlin collection toString), 5 (typeface cache), 7-11 and 13-23 and the default
// (Compose lazy grid, effects, scroll, snapshot observation, Recomposer, font resolver, coroutine
// completion, attribute sink) and their constructor and helper: no job of the app reaches them, and
// the Compose runtime is not rebuilt. Mode 4 sets the state of a ResultFragment that is not in the
// tree and that nothing constructs. Moved here unchanged from CallbackDispatcher.java.
    public CallbackDispatcher(CompletionTarget target, CompletionOwner owner) {
        // Mode 13 selects the branch of invoke that completes target.
        this.mode = 13;
        this.target = target;
    }

    /** Records {@code value} as read by the observation's current scope. */
    private final Object storeValue(Object value) {
        // Holding helper.lock keeps the current scope, token and read set from changing while this
        // read is recorded.
        PreferenceHelper helper = (PreferenceHelper) this.target;
        synchronized (helper.lock) {
            ScopeObservation observation = (ScopeObservation) helper.observation;
            // The getClass() calls here throw NullPointerException when the observation or its
            // current scope is null, before anything is recorded.
            observation.getClass();
            Object scope = observation.currentScope;
            scope.getClass();
            int token = observation.currentToken;
            ReadSet reads = observation.currentReads;
            // The first read in a scope creates its ReadSet. The set is stored both as the current
            // set and in scopeReads under the scope, so later reads in that scope reuse it.
            if (reads == null) {
                reads = new ReadSet();
                observation.currentReads = reads;
                observation.scopeReads.put(scope, reads);
            }
            observation.recordRead(value, token, scope, reads);
        }
        return UnitResult.INSTANCE;
    }

        /**
         * Case 10 returns -remaining, so a drag that is refused leaves this at 0 and reports
         * nothing consumed.
         */
        float remaining = 0.0f;
        ScrollLayout shifted = null;
        Object result = null;
            case 0:
                BaseCollection collection = (BaseCollection) this.target;
                /**
                 * A collection that contains itself prints "(this Collection)" for that element
                 * instead of recursing into its own toString.
                 */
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
                /**
                 * Each entry prints as key=value, with the map itself replaced by "(this Map)" on
                 * either side so a self-containing map does not recurse.
                 */
                return new StringBuilder().append(key == map ? "(this Map)" : String.valueOf(key)).append('=').append(value == map ? "(this Map)" : String.valueOf(value)).toString();
            case 5:
                TypefaceLookup lookup = (TypefaceLookup) this.target;
                TypefaceKey request = (TypefaceKey) input;
                FontWeightSpec weight = request.weight;
                int style = request.style;
                int synthesis = request.synthesis;
                Object cacheKey = request.cacheKey;
                /**
                 * The request is rebuilt with a null first field, keeping weight, style, synthesis
                 * and cache key, and the resolved value is returned.
                 */
                return lookup.resolve(new TypefaceKey(null, weight, style, synthesis, cacheKey)).value;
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
                /**
                 * A negative count is rejected and zero adds nothing. Otherwise the new interval
                 * starts at the current totalSize, which then grows by spanCount: a totalSize of 4
                 * plus 3 items gives an interval starting at 4 and a totalSize of 7.
                 */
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
                /**
                 * Cases 8 and 9 each return an EffectDisposer bound to their target, in mode 1 and
                 * mode 3 respectively.
                 */
                return new EffectDisposer(1, effectOwner);
            case 9:
                EffectTarget effectTarget = (EffectTarget) this.target;
                EffectScope disposeScope = (EffectScope) input;
                return new EffectDisposer(3, effectTarget);
            case 10:
                DragScrollState verticalScrollable = (DragScrollState) this.target;
                /**
                 * The delta is negated on entry and negated again on return, so the caller gets
                 * the consumed amount in its own direction.
                 */
                float deltaForDefaultScrollScale = -((Float) input);
                /**
                 * A delta toward an edge that cannot be scrolled further is refused; a zero delta
                 * passes both tests.
                 */
                if ((!(deltaForDefaultScrollScale < 0.0f) || verticalScrollable.canScrollBackward()) && (!(deltaForDefaultScrollScale > 0.0f) || verticalScrollable.canScrollForward())) {
                    if (!(Math.abs(verticalScrollable.pendingScroll) <= 0.5f)) {
                        Errors.throwIllegalState("entered drag with non-zero pending scroll");
                    }
                    verticalScrollable.dragging = true;
                    verticalScrollable.pendingScroll += deltaForDefaultScrollScale;
                    // Only whole pixels are applied: pendingScroll is rounded, so 2.6 shifts by 3.
                    // Fractions of 0.5 or less just accumulate.
                    if (Math.abs(verticalScrollable.pendingScroll) > 0.5f) {
                        float roundedDelta = verticalScrollable.pendingScroll;
                        int scrollToAdd = Math.round(roundedDelta);
                        // shiftedBy can return null. When a pinned layout exists, it must shift as
                        // well for the result to be kept, and it is replaced by its shifted copy.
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
                        // With a shifted layout, it is applied, a scroll event is emitted and the
                        // scroll is dispatched. Otherwise any fling job is cancelled and the
                        // current layout is dispatched. Either way, the dispatched amount is
                        // roundedDelta minus what is still pending.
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
                    // Any pending amount above 0.5 that is still left is taken off the delta and
                    // cleared, so the caller sees it as not consumed.
                    if (!(Math.abs(verticalScrollable.pendingScroll) <= 0.5f)) {
                        deltaForDefaultScrollScale -= verticalScrollable.pendingScroll;
                        verticalScrollable.pendingScroll = 0.0f;
                    }
                    remaining = deltaForDefaultScrollScale;
                }
                return -remaining;
            case 11:
                EntryFilter entryFilter = (EntryFilter) this.target;
                /**
                 * A null filter accepts every input.
                 */
                return entryFilter != null ? Boolean.valueOf(entryFilter.accepts(input)) : true;
            case 13:
                CompletionTarget completionTarget = (CompletionTarget) this.target;
                Throwable cause = (Throwable) input;
                /**
                 * The target is completed with null for any input.
                 */
                completionTarget.complete(null);
                return UnitResult.INSTANCE;
            case 14:
                NodeCollector collector = (NodeCollector) this.target;
                TraversableNode ancestor = (TraversableNode) input;
                ancestor.getClass();
                NodePayload payload = ((LinkedNode) ancestor).payload;
                List collected = (List) collector.collected;
                /**
                 * The first payload creates the list and later payloads are appended. The
                 * traversal then skips the matched node's subtree.
                 */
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
                /**
                 * Under stateLock, a running effect job is cancelled with this exception, which
                 * carries throwable as its cause, and the state moves to ShuttingDown with a
                 * completion callback chained. With no effect job, the exception is kept as
                 * closeCause and the state moves to ShutDown.
                 */
                CancellationException parentIsCompleted = new CancellationException("Recomposer effect job completed");
                parentIsCompleted.initCause(throwable);
                synchronized (host.stateLock) {
                    EffectJob effectJob = host.effectJob;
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
                /**
                 * remainder carries sub-pixel fractions between calls. With position 10, delta 2.4
                 * and max 100, the stepped value is 12.4: 2 pixels move, 0.4 is kept and 2.4 is
                 * returned. With max 11, only 1 is consumed, and 1 is returned.
                 */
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
                /**
                 * Wraps the mapped value in a new PackedOffset; the packed value is mapped from
                 * the source layout into the target layout.
                 */
                return new PackedOffset(mapper.mapOffset(mapper.sourceLayout, offset.packed, mapper.targetLayout));
            case 21:
                ValueSupplier supplier = (ValueSupplier) this.target;
                /**
                 * A null input throws from getClass(); the returned value comes only from the
                 * supplier.
                 */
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
                /**
                 * One watched object is kept in soleObject. When a second arrives, both move into
                 * a new ObjectSet and soleObject is cleared. Once a set exists, soleObject must
                 * stay null and new inputs go into the set.
                 */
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
                AttributeSink sink = (AttributeSink) this.target;
                ConverterSet converters = Converters.DEFAULT;
                KeyedValue keyedValue = (KeyedValue) input;
                /**
                 * Each value is converted by the default converter before being put under its key.
                 */
                sink.put(keyedValue.key.getValue(), converters.converter.convert(keyedValue.value));
                return UnitResult.INSTANCE;
            case 4:
                ResultFragment resultFragment = (ResultFragment) this.target;
                ResultState resultState = (ResultState) input;
                String tag = ResultFragment.TAG;
                resultState.getClass();
                /**
                 * getClass() rejects a null state before it is stored on the fragment.
                 */
                resultFragment.state = resultState;
                return Unit.INSTANCE;
