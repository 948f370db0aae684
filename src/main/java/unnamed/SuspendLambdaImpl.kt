/*
 * Hosts many small two-argument suspend bodies in one class, with the integer kind choosing which
 * body runs. A call to invoke builds a fresh instance through create, carrying over the captured
 * first and second values or storing the invoke argument in first, and then starts invokeSuspend
 * on that new instance. invokeSuspend branches on kind and then on label, which records the resume
 * point. The label is 0 on entry and 1 (sometimes 2) once a nested suspending call has returned
 * COROUTINE_SUSPENDED and the body is later resumed with the result in o. The bodies cover flow
 * collection, scroll and drag handling, a clipboard copy, history loading, database transactions,
 * a lock-guarded refresh and composition-context cleanup.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import valtario.calculator.pro.R
import valtario.calculator.pro.data.source.local.HistoryDatabase_Impl

/**
 * Passes arity 2 to the SuspendLambda base, matching invoke's two parameters: the receiver-like
 * argument obj and the completion continuation. Every instance serves exactly one body for its
 * whole life, fixed by kind.
 */
class SuspendLambdaImpl : SuspendLambda, SuspendAction {
    /**
     * Selects the branch in create, invoke and invokeSuspend. Values 0 through 25 each have their
     * own body. Any other value, including 26, falls to the final branch, which clears the view's
     * composition-context tag.
     */
    val kind: Int
    /**
     * Starts at 0 and is set just before each call that may suspend, so a resumed invokeSuspend
     * skips the work already done. A label that a body does not handle goes to the illegal-state
     * branch.
     */
    var label: Int
    /**
     * Captured value cast to a kind-specific type inside invokeSuspend; it is not reassigned after
     * construction.
     */
    val second: Any?
    var first: Any?

    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        // first is cleared and then overwritten with the captured value, so after construction it
        // always equals the first argument.
        this.first = null
        this.label = 0
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Used for kinds whose first value is only known at invoke time. After this runs, first is
     * null until create assigns the invoke argument through also, or, for kind 14, until the body
     * stores the merged history data in it.
     */
    constructor(second: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.first = null
        this.label = 0
        this.kind = kind
        this.second = second
    }

    /**
     * The returned instance has label 0 and the given completion, so every invoke starts its body
     * from the top. For paired kinds, the value argument is ignored and both captured fields are
     * copied with casts. A mismatched captured type throws ClassCastException here, before any
     * body runs.
     */
    override fun create(completion: Continuation<*>?, value: Any?): Continuation<Unit> = when (kind) {
        0 -> SuspendLambdaImpl(
            first as InteractionHolder,
            second as SourceHolder,
            completion as Continuation<Any?>?, 0
        )
        1 -> SuspendLambdaImpl(
            first as InteractionHolder,
            second as DelegatingSource,
            completion as Continuation<Any?>?, 1
        )
        2 -> SuspendLambdaImpl(
            first as DraggableNode,
            second as PackedDelta,
            completion as Continuation<Any?>?, 2
        )
        3 -> SuspendLambdaImpl(
            first as SourceFlow,
            second as ValueSink,
            completion as Continuation<Any?>?, 3
        )
        4 -> SuspendLambdaImpl(
            first as MappedFlow,
            second as FlowSink,
            completion as Continuation<Any?>?, 4
        )
        5 -> SuspendLambdaImpl(
            first as InteractionHolder,
            second as InteractionTarget,
            completion as Continuation<Any?>?, 5
        )
        // The invoke argument becomes first. For example, kind 6 receives the object it later
        // wraps in SendingCollector, and kind 7 receives the collector it passes to the block.
        6 -> SuspendLambdaImpl(
            second as FlowBlock,
            completion as Continuation<Any?>?, 6
        ).also { it.first = value }
        7 -> SuspendLambdaImpl(
            second as FlowBlock,
            completion as Continuation<Any?>?, 7
        ).also { it.first = value }
        8 -> SuspendLambdaImpl(
            first as DismissState,
            second as Runnable,
            completion as Continuation<Any?>?, 8
        )
        9 -> SuspendLambdaImpl(
            first as SuspendAction,
            second as ActionInput,
            completion as Continuation<Any?>?, 9
        )
        10 -> SuspendLambdaImpl(
            first as SuspendAction,
            second as BoxedValue<*>,
            completion as Continuation<Any?>?, 10
        )
        11 -> SuspendLambdaImpl(
            first as ConnectionPool,
            second as ActionTask,
            completion as Continuation<Any?>?, 11
        )
        12 -> SuspendLambdaImpl(
            first as ClipboardAccess,
            second as String,
            completion as Continuation<Any?>?, 12
        )
        13 -> SuspendLambdaImpl(
            first as HistoryViewModel,
            second as HistoryItem,
            completion as Continuation<Any?>?, 13
        )
        // Only the view model is captured, and first stays null. Body 14 later uses first to hold
        // the merged history data across its one suspension point.
        14 -> SuspendLambdaImpl(
            second as HistoryViewModel,
            completion as Continuation<Any?>?, 14
        )
        15 -> SuspendLambdaImpl(
            first as ValueHolder,
            second as StateListener,
            completion as Continuation<Any?>?, 15
        )
        16 -> SuspendLambdaImpl(
            second as ScrollHandler,
            completion as Continuation<Any?>?, 16
        ).also { it.first = value }
        17 -> SuspendLambdaImpl(
            first as ScrollOwner,
            second as SuspendAction,
            completion as Continuation<Any?>?, 17
        )
        18 -> SuspendLambdaImpl(
            second as AwaitableTask,
            completion as Continuation<Any?>?, 18
        ).also { it.first = value }
        19 -> SuspendLambdaImpl(
            first as SuspendAction,
            second as DragInput,
            completion as Continuation<Any?>?, 19
        )
        20 -> SuspendLambdaImpl(
            second as InteractionTracker,
            completion as Continuation<Any?>?, 20
        ).also { it.first = value }
        21 -> SuspendLambdaImpl(
            second as ActionTask,
            completion as Continuation<Any?>?, 21
        ).also { it.first = value }
        22 -> SuspendLambdaImpl(
            first as PackedDelta,
            second as ScrollableNode,
            completion as Continuation<Any?>?, 22
        )
        23 -> SuspendLambdaImpl(
            first as AnimatedItem,
            second as MotionSpec,
            completion as Continuation<Any?>?, 23
        )
        24 -> SuspendLambdaImpl(
            first as TableSync,
            second as LockHandle,
            completion as Continuation<Any?>?, 24
        )
        25 -> SuspendLambdaImpl(
            second as ValueCollector,
            completion as Continuation<Any?>?, 25
        ).also { it.first = value }
        // The else branch builds the same body as kind 26, so unknown kinds behave like kind 26
        // instead of failing in create.
        26 -> SuspendLambdaImpl(
            first as CompositionParent,
            second as View,
            completion as Continuation<Any?>?, 26
        )
        else -> SuspendLambdaImpl(
            first as CompositionParent,
            second as View,
            completion as Continuation<Any?>?, 26
        )
    }

    /**
     * Casts the argument to the type the chosen body expects and runs the fresh instance at once.
     * The caller receives either the body's final value or COROUTINE_SUSPENDED, and in the
     * suspended case the completion is resumed later.
     */
    override fun invoke(obj: Any?, completion: Any?): Any? = when (kind) {
        0, 1, 2, 3, 4, 5, 8, 9, 10, 11, 12, 13, 14, 16, 17, 18, 19, 20, 21, 22, 23, 24, 26 -> {
            (create(completion as Continuation<*>?, obj as CoroutineScopeRef?) as SuspendLambdaImpl).invokeSuspend(Unit)
        }
        // Kind 15 always reports COROUTINE_SUSPENDED to the caller, whatever invokeSuspend
        // returned. Body 15 never finishes with a value, because after its collect returns it
        // throws UnreachableStateException.
        15 -> {
            (create(completion as Continuation<*>?, obj as CoroutineScopeRef?) as SuspendLambdaImpl).invokeSuspend(Unit)
            COROUTINE_SUSPENDED
        }
        // The argument is cast to the type that body 6 reads back from first, and body 6 wraps it
        // in SendingCollector.
        6 -> {
            (create(completion as Continuation<*>?, obj as tj1?) as SuspendLambdaImpl).invokeSuspend(Unit)
        }
        7 -> {
            (create(completion as Continuation<*>?, obj as ValueCollector?) as SuspendLambdaImpl).invokeSuspend(Unit)
        }
        // The argument is not cast, because body 25 emits whatever value it was given.
        25 -> (create(completion as Continuation<*>?, obj) as SuspendLambdaImpl).invokeSuspend(Unit)
        else -> (create(completion as Continuation<*>?, obj as CoroutineScopeRef?) as SuspendLambdaImpl).invokeSuspend(Unit)
    }

    // Runs the coroutine body selected by kind; label holds the resume point.
    override fun invokeSuspend(o: Any?): Any? {
        // In every body, the label-0 path starts the work. The label-1 path (and label 2 where
        // present) only checks the resume value o and then continues past the suspension point.
        // The else path raises the "resume before invoke" illegal state.
        when (this.kind) {
            0 -> {
                when (this.label) {
                    0 -> {
                        // The resume value is passed through Results.throwOnFailure on each entry,
                        // before any captured field is used.
                        Results.throwOnFailure(o)
                        val holder = this.first as InteractionHolder
                        val source = second as SourceHolder
                        // label is advanced before emit. If emit suspends, the later resume enters
                        // the label-1 branch and returns Unit without emitting a second time.
                        this.label = 1
                        if (holder.emit(source, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // On resume, the emit has already completed; once o is checked, the body
                    // returns Unit.
                    1 -> Results.throwOnFailure(o)
                    else -> {
                        // Reached only when label is neither 0 nor 1 for this body. The return
                        // null after it runs only if Errors.illegalState returns normally.
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Same sequence as kind 0, except that the holder emits a DelegatingSource instead of
            // a SourceHolder.
            1 -> {
                when (this.label) {
                    0 -> {
                        Results.throwOnFailure(o)
                        val holder = this.first as InteractionHolder
                        val source = second as DelegatingSource
                        this.label = 1
                        if (holder.emit(source, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> Results.throwOnFailure(o)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            2 -> {
                // The node is read before the label switch, although only the label-0 path uses
                // it.
                val node = this.first as DraggableNode
                when (this.label) {
                    0 -> {
                        Results.throwOnFailure(o)
                        // The packed velocity is scaled by -1.0f when the node reports reversed
                        // and by 1.0f otherwise. This flips the sign of the fling for a reversed
                        // layout.
                        val velocity = (second as PackedDelta).value
                        val scaled: Long = if (node.isReversed()) {
                            PackedFloats.times(-1.0f, velocity)
                        } else {
                            PackedFloats.times(1.0f, velocity)
                        }
                        // Only one component of the scaled value reaches fling. A Vertical
                        // orientation takes the Y part and any other orientation takes the X part.
                        // For example, a reversed vertical node flings with the negated Y
                        // component.
                        val amount = if (node.orientation === ScrollAxis.Vertical) PackedFloats.getY(scaled) else PackedFloats.getX(scaled)
                        this.label = 1
                        if (DraggableNode.fling(node, amount, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Resuming at label 1 or 2 only checks o; the fling result is discarded and
                    // the body returns Unit.
                    1, 2 -> Results.throwOnFailure(o)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            3 -> {
                when (this.label) {
                    0 -> {
                        Results.throwOnFailure(o)
                        val flow = this.first as SourceFlow
                        // The sink is wrapped in CollectorAdapter with mode 0 rather than handed
                        // to collect directly.
                        val collector = CollectorAdapter(0, second as ValueSink)
                        this.label = 1
                        if (AppUtils.collect(flow, collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // When collection ends after a suspension, the body checks o and completes
                    // with Unit.
                    1 -> Results.throwOnFailure(o)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            4 -> {
                when (this.label) {
                    0 -> {
                        Results.throwOnFailure(o)
                        // Unlike kind 3, the sink is passed to AppUtils.collect without any
                        // adapter.
                        val flow = this.first as MappedFlow
                        val sink = second as FlowSink
                        this.label = 1
                        if (AppUtils.collect(flow, sink, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> Results.throwOnFailure(o)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            5 -> {
                when (this.label) {
                    0 -> {
                        Results.throwOnFailure(o)
                        // Only the holder's interactions stream is collected, and each item is
                        // forwarded through ForwardingCollector mode 0 to the target.
                        val interactions = (this.first as InteractionHolder).interactions
                        val collector = ForwardingCollector(0, second as InteractionTarget)
                        this.label = 1
                        // The value returned by collect is not examined. This branch always
                        // reports COROUTINE_SUSPENDED on the first run, so Unit is reached only
                        // through a resumption at label 1.
                        SharedStream.collect(interactions, collector, this)
                        return COROUTINE_SUSPENDED
                    }
                    1 -> Results.throwOnFailure(o)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            6 -> {
                // The object is read from first before the label switch. On a resumption at label
                // 1, first has already been cleared, but the local is not used on that path.
                val scope = this.first as tj1
                when (this.label) {
                    0 -> {
                        Results.throwOnFailure(o)
                        val block = second as FlowBlock
                        // first is cleared before the block runs, so the instance does not keep
                        // its own reference to the object while suspended; SendingCollector holds
                        // it instead.
                        this.first = null
                        this.label = 1
                        val result: Any? = block.collect(SendingCollector(scope), this)
                        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> Results.throwOnFailure(o)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            7 -> {
                // The collector given at invoke time is read from first and then handed directly
                // to the block.
                val collector = this.first as ValueCollector
                when (this.label) {
                    0 -> {
                        Results.throwOnFailure(o)
                        val block = second as FlowBlock
                        // As in kind 6, first is cleared before suspending, and only the local
                        // collector keeps the reference alive.
                        this.first = null
                        this.label = 1
                        if (block.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> Results.throwOnFailure(o)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            8 -> {
                val dismiss = this.first as DismissState
                when (this.label) {
                    0 -> {
                        Results.throwOnFailure(o)
                        // The target is 0.0f minus the current offset, which is the negated
                        // offset. For example, an offset of 120f animates to -120f.
                        val animator = dismiss.animator
                        this.label = 1
                        val result: Any? = animator.animateTo(0.0f - animator.offset, this)
                        // If the animation suspends, the hide-and-run steps below happen on
                        // resumption at label 1 instead of now.
                        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> Results.throwOnFailure(o)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Both the immediate path and the resumed path reach this point. The visibility
                // state becomes false first, and only then does the captured Runnable run.
                dismiss.visibility.state.setValue(false)
                (second as Runnable).run()
                return Unit
            }
            9 -> {
                when (this.label) {
                    0 -> {
                        Results.throwOnFailure(o)
                        // Kinds 9, 10 and 19 simply forward to another suspend action. Its return
                        // value, whether a result or COROUTINE_SUSPENDED, is returned unchanged.
                        val action = this.first as SuspendAction
                        val input = second as ActionInput
                        this.label = 1
                        return action.invoke(input, this)
                    }
                    1 -> {
                        Results.throwOnFailure(o)
                        // When the forwarded action resumes this body, its result arrives in o and
                        // becomes this body's result.
                        return o
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            10 -> {
                when (this.label) {
                    0 -> {
                        Results.throwOnFailure(o)
                        val action = this.first as SuspendAction
                        // Kind 10 unwraps the BoxedValue and passes its value to the action, not
                        // the box itself.
                        val value = (second as BoxedValue<*>).value
                        this.label = 1
                        return action.invoke(value, this)
                    }
                    1 -> {
                        Results.throwOnFailure(o)
                        return o
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            11 -> {
                val pool = this.first as ConnectionPool
                when (this.label) {
                    0 -> {
                        Results.throwOnFailure(o)
                        // The flag is true when the pool is either not open or not writable. For
                        // example, an open but read-only pool yields true.
                        val flag = !pool.isOpen() || !pool.isWritable()
                        val task = second as ActionTask
                        val block = TransactionBlock(flag, pool, null, task, 0)
                        this.label = 1
                        // The connection call's result, or its suspension marker, is returned
                        // directly. A resumed value at label 1 is returned as the body's result.
                        return pool.useConnection(false, block, this)
                    }
                    1 -> {
                        Results.throwOnFailure(o)
                        return o
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            12 -> {
                when (this.label) {
                    0 -> {
                        Results.throwOnFailure(o)
                        val access = this.first as ClipboardAccess
                        // The copied string is placed in a plain-text ClipData labelled "History".
                        val data = ClipData.newPlainText("History", second as String)
                        // label is set to 1 even though nothing in this branch suspends. The copy
                        // finishes in this call and the body returns Unit.
                        this.label = 1
                        // Only an AndroidClipboard is accepted; any other ClipboardAccess fails
                        // this cast.
                        val holder = (access as AndroidClipboard).platform
                        // The ClipboardManager is looked up once through the holder's context
                        // using the "clipboard" service name and then cached on the holder, so
                        // later copies reuse it.
                        var clipboardManager: ClipboardManager? = holder.manager
                        if (clipboardManager == null) {
                            val systemService = holder.context.getSystemService("clipboard")
                            clipboardManager = systemService as ClipboardManager
                            holder.manager = clipboardManager
                        }
                        clipboardManager.setPrimaryClip(data)
                    }
                    1 -> Results.throwOnFailure(o)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            13 -> {
                when (this.label) {
                    0 -> {
                        Results.throwOnFailure(o)
                        val viewModel = this.first as HistoryViewModel
                        // The repository and key are read from the view model now and passed into
                        // the task, which then runs on DispatcherPool.io.
                        val repository = viewModel.repository
                        val key = viewModel.key
                        val item = second as HistoryItem
                        this.label = 1
                        val result: Any? = Coroutines.withContext(
                            DispatcherPool.io,
                            RepositoryTask(repository, key, item, null, 0),
                            this
                        )
                        // The task's result is discarded; after the work completes, immediately or
                        // on resumption, the body returns Unit.
                        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> Results.throwOnFailure(o)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            14 -> {
                // The view model comes from second, because this kind captures nothing in first.
                // first is used only to carry the entries across resumption.
                val viewModel = second as HistoryViewModel
                val entries: MergedHistoryData
                val loaded: Any?
                when (this.label) {
                    0 -> {
                        Results.throwOnFailure(o)
                        entries = viewModel.entries
                        val repository = viewModel.repository
                        val key = viewModel.key
                        // The merged history data is stored in first before label advances, so the
                        // label-1 path can recover it.
                        this.first = entries
                        this.label = 1
                        val dao = repository.dao
                        val query = key.value
                        // The invalidation tracker of the dao's database supplies both the table
                        // registry and the live-data container used to build the query result.
                        val tracker = dao.database.invalidationTracker()
                        val tables = arrayOf("History")
                        val callable = HistoryQuery(query, 1)
                        // The "History" table name is checked against the tracker's registry
                        // before the observable result is built.
                        tracker.tableRegistry.validate(tables)
                        val container = tracker.liveDataContainer
                        loaded = TrackingLiveData(container.database as HistoryDatabase_Impl, container, tables, callable)
                        // loaded is a newly constructed object here, so this branch continues to
                        // the registration below in the same call.
                        if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        // On resumption, the entries come back from first and the observable
                        // source is the resume value o.
                        entries = this.first as MergedHistoryData
                        Results.throwOnFailure(o)
                        loaded = o
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A null source leads to the "source cannot be null" error instead of
                // registration.
                val source = loaded as ObservableData?
                val update = HistoryUpdate(12, viewModel)
                // The update callback for the view model is wrapped in ObserverAdapter mode 10,
                // and this observer is then paired with the source in a SourceObserver.
                val observer = ObserverAdapter(10, update)
                if (source != null) {
                    val wrapper = SourceObserver(source, observer)
                    val sources = entries.sources
                    // If the source is already registered, existing is its stored wrapper.
                    // Otherwise a new entry is appended at the tail of the sources linked list and
                    // the size count grows by one.
                    val entry = sources.getEntry(source)
                    val existing: Any?
                    if (entry != null) {
                        existing = entry.value
                    } else {
                        val added = SourceEntry(source, wrapper)
                        sources.size++
                        val end = sources.end
                        // In an empty list, the new entry becomes both start and end. In a
                        // non-empty list, it is linked after the old end in both directions and
                        // becomes the new end.
                        if (end == null) {
                            sources.start = added
                            sources.end = added
                        } else {
                            end.next = added
                            added.previous = end
                            sources.end = added
                        }
                        existing = null
                    }
                    val previous = existing as SourceObserver?
                    if (previous == null || previous.observer === observer) {
                        // Observation starts only for a newly added source while activeCount is
                        // above zero. With activeCount 0, the source is recorded but
                        // observeForever is deferred.
                        if (previous != null || entries.activeCount <= 0) {
                            return Unit
                        }
                        source.observeForever(wrapper)
                        return Unit
                    }
                    Errors.illegalArgument("This source was already added with the different observer")
                } else {
                    NullChecks.nullPointer("source cannot be null")
                }
                // Reached only if the argument or null-pointer error helpers return normally.
                return null
            }
            15 -> {
                when (this.label) {
                    0 -> {
                        Results.throwOnFailure(o)
                        // The ValueHolder is used through its StateSource type. Each collected
                        // state goes through ForwardingCollector mode 1 to the listener.
                        val source: StateSource = this.first as ValueHolder
                        val collector = ForwardingCollector(1, second as StateListener)
                        this.label = 1
                        if (source.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> Results.throwOnFailure(o)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Whether collect returns at once or on resumption, the body ends by throwing and
                // never returns a value.
                throw UnreachableStateException(3)
            }
            16 -> {
                // The scroll body loops by taking an event from the handler's channel, processing
                // it, and repeating while the scope stays active.
                val handler = second as ScrollHandler
                val scope: CoroutineScopeRef
                when (this.label) {
                    0 -> {
                        Results.throwOnFailure(o)
                        scope = this.first as CoroutineScopeRef
                    }
                    // On resumption at label 1 or 2, the scope is read back from first, because
                    // first is rewritten with it before every suspension.
                    1, 2 -> scope = this.first as CoroutineScopeRef
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    // A resumed o is checked here, inside the try, so a failed resumption still
                    // clears handler.job through the catch.
                    if (this.label != 0) {
                        Results.throwOnFailure(o)
                    }
                    var event: Any? = o
                    // A label-1 resumption already carries the received event in o, so the initial
                    // receive is skipped. Labels 0 and 2 check activity and receive a new event
                    // first.
                    if (this.label != 1) {
                        // When the scope's context is no longer active, the loop stops and clears
                        // handler.job before returning Unit.
                        if (!Jobs.isActive(scope.context())) {
                            handler.job = null
                            return Unit
                        }
                        this.first = scope
                        this.label = 1
                        event = EventChannel.receive(handler.events, this)
                        if (event === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    while (true) {
                        val scrollEvent = event as ScrollEvent
                        // The threshold and step are obtained by converting 6.0f and 1.0f through
                        // the handler's density. They are recomputed for every event, so a density
                        // change takes effect on the next event.
                        val threshold = handler.density.toPx(6.0f)
                        val step = handler.density.toPx(1.0f)
                        val controller = handler.controller
                        this.first = scope
                        // label 2 marks a suspension inside process. On resumption, control goes
                        // back through the activity check and the next receive.
                        this.label = 2
                        if (ScrollHandler.process(handler, controller, scrollEvent, threshold, step, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        if (!Jobs.isActive(scope.context())) {
                            handler.job = null
                            return Unit
                        }
                        this.first = scope
                        this.label = 1
                        event = EventChannel.receive(handler.events, this)
                        if (event === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure, including one that the resume check rethrows, clears
                    // handler.job before propagating, so the handler is never left pointing at a
                    // finished loop.
                    handler.job = null
                    throw e
                }
            }
            17 -> {
                when (this.label) {
                    0 -> {
                        Results.throwOnFailure(o)
                        val controller = (this.first as ScrollOwner).controller
                        val block = second as SuspendAction
                        this.label = 1
                        // The captured action runs through the owner's controller at UserInput
                        // priority. Its result is discarded and the body returns Unit.
                        if (controller.scroll(ScrollPriority.UserInput, block, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> Results.throwOnFailure(o)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            18 -> {
                val job: JobHandle
                var value: Any? = null
                when (this.label) {
                    0 -> {
                        Results.throwOnFailure(o)
                        // A helper job running IdleBlock is launched in the invoke-time scope
                        // before the awaited task starts. The job is then stored in first so that
                        // a resumption can still reach it.
                        job = Coroutines.launch(this.first as CoroutineScopeRef, null, IdleBlock(2, null), 3)
                        try {
                            val task = second as AwaitableTask
                            this.first = job
                            this.label = 1
                            value = task.await(this)
                            if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (th: Throwable) {
                            // If the await fails at once, the helper job is cancelled before the
                            // error propagates.
                            job.cancel(null)
                            throw th
                        }
                    }
                    1 -> {
                        job = this.first as JobHandle
                        try {
                            Results.throwOnFailure(o)
                            value = o
                        } catch (th: Throwable) {
                            // A failed resumption also cancels the helper job, so the job ends on
                            // every exit path.
                            job.cancel(null)
                            throw th
                        }
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // On success, the helper job is cancelled and the awaited value becomes the body's
                // result.
                job.cancel(null)
                return value
            }
            19 -> {
                when (this.label) {
                    0 -> {
                        Results.throwOnFailure(o)
                        val action = this.first as SuspendAction
                        // Same forwarding as kind 9, with a DragInput as the argument.
                        val input = second as DragInput
                        this.label = 1
                        return action.invoke(input, this)
                    }
                    1 -> {
                        Results.throwOnFailure(o)
                        return o
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            20 -> {
                when (this.label) {
                    0 -> {
                        Results.throwOnFailure(o)
                        val scope = this.first as CoroutineScopeRef
                        val tracker = second as InteractionTracker
                        val interactions = tracker.source.interactions
                        // Each interaction from the tracker's source is handed to an
                        // InteractionCollector, which is given both the tracker and the
                        // invoke-time scope.
                        val collector = InteractionCollector(tracker, scope)
                        this.label = 1
                        // As in kind 5, the collect result is ignored and the first run always
                        // reports COROUTINE_SUSPENDED.
                        SharedStream.collect(interactions, collector, this)
                        return COROUTINE_SUSPENDED
                    }
                    1 -> Results.throwOnFailure(o)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            21 -> {
                when (this.label) {
                    0 -> {
                        Results.throwOnFailure(o)
                        // The task runs only when the invoke-time scope's context contains an
                        // element under TransactionKeys.KEY; without one, the body raises the
                        // illegal-state error and never calls the task.
                        if ((this.first as CoroutineScopeRef).context().get(TransactionKeys.KEY) != null) {
                            val task = second as ActionTask
                            this.label = 1
                            // The task's result, or its suspension marker, is returned directly,
                            // and a resumed value is returned at label 1.
                            return task.run(this)
                        }
                        Errors.illegalState(
                            "Expected a TransactionElement in the CoroutineContext but none was found."
                        )
                        return null
                    }
                    1 -> {
                        Results.throwOnFailure(o)
                        return o
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            22 -> {
                when (this.label) {
                    0 -> {
                        Results.throwOnFailure(o)
                        val delta = this.first as PackedDelta
                        // The sign is 1.0f unless the delta is marked reversed. For example, a
                        // reversed delta is negated before animateBy.
                        val sign = if (!delta.reversed) 1.0f else -1.0f
                        val controller = (second as ScrollableNode).controller
                        val scaled = PackedFloats.times(sign, delta.value)
                        this.label = 1
                        // The scaled delta goes to the scrollable node's controller with false as
                        // the second argument, and the result is discarded.
                        if (controller.animateBy(scaled, false, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> Results.throwOnFailure(o)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            23 -> {
                when (this.label) {
                    0 -> {
                        Results.throwOnFailure(o)
                        val animator = (this.first as AnimatedItem).animatable as FloatAnimator
                        // The target is the float 0.0f, boxed as Any? for animateTo. The item's
                        // animatable must be a FloatAnimator or this cast fails.
                        val target: Any? = 0.0f
                        val spec = second as MotionSpec
                        this.label = 1
                        if (FloatAnimator.animateTo(animator, target, spec, null, this, 12) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> Results.throwOnFailure(o)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            24 -> {
                // The lock is assumed to be held on entry. Every exit path below, whether success,
                // failure during refresh, failed resumption or a bad result type, unlocks it
                // exactly once.
                val lock = second as LockHandle
                var refreshed: Any? = null
                when (this.label) {
                    0 -> {
                        Results.throwOnFailure(o)
                        try {
                            val sync = this.first as TableSync
                            this.label = 1
                            // The refresh result is expected to be a Set. It is checked only by
                            // the cast below and is otherwise discarded.
                            refreshed = TableSync.refresh(sync, this)
                            if (refreshed === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (th: Throwable) {
                            lock.unlock()
                            throw th
                        }
                    }
                    1 -> {
                        try {
                            Results.throwOnFailure(o)
                            refreshed = o
                        } catch (th: Throwable) {
                            lock.unlock()
                            throw th
                        }
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    // A result that is not a Set throws here, and the catch still releases the
                    // lock.
                    refreshed as Set<*>
                } catch (th: Throwable) {
                    lock.unlock()
                    throw th
                }
                lock.unlock()
                return Unit
            }
            25 -> {
                // The value to emit is read from first, which create set to the invoke argument,
                // before first is cleared.
                val value = this.first
                when (this.label) {
                    0 -> {
                        Results.throwOnFailure(o)
                        val collector = second as ValueCollector
                        // first is cleared before emitting, so a suspended instance keeps no
                        // reference to the value.
                        this.first = null
                        this.label = 1
                        if (collector.emit(value, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> Results.throwOnFailure(o)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                val parent = this.first as CompositionParent
                val view = second as View
                when (this.label) {
                    0 -> {
                        Results.throwOnFailure(o)
                        try {
                            this.label = 1
                            // RecomposeBlock runs within the parent's effectContext. When it
                            // finishes, the composition-context tag is removed from the view.
                            val result: Any? = Coroutines.runWith(parent.effectContext, RecomposeBlock(2, null, 0), this)
                            if (result === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (th: Throwable) {
                            // Only clear the tag if it still points at this parent.
                            if (CompositionContexts.find(view) === parent) {
                                view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                            }
                            throw th
                        }
                    }
                    // On resumption, a failed o takes the same conditional tag clearing as an
                    // immediate failure before rethrowing.
                    1 -> {
                        try {
                            Results.throwOnFailure(o)
                        } catch (th: Throwable) {
                            if (CompositionContexts.find(view) === parent) {
                                view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                            }
                            throw th
                        }
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // On normal completion, the tag is also cleared only if CompositionContexts.find
                // still returns this parent for the view. This leaves in place a context that was
                // set on the view later.
                if (CompositionContexts.find(view) === parent) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return Unit
            }
        }
    }
}
