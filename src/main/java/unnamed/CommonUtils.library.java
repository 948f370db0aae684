// Out of the build: the library members of CommonUtils (R8 merged them into this class):
// trace and pooling-container fields, Material sheet-delegate methods, coroutine/Job utilities,
// Room transactions, Compose helpers. No job of the app reaches them. Moved here unchanged;
// getVibrator and the left-to-right evaluator stay in CommonUtils.java.
  public static Method isTagEnabledMethod;
  /**
   * Filled in together with isTagEnabledMethod on the first reflective lookup below API 29. The
   * field is assigned before the method is looked up, so if getMethod fails, this value is already
   * set but the method stays null and the next call repeats both lookups.
   */
  public static long traceTagApp;

  /**
   * Creates the holder on first use and stores it in the view's tag, so later calls on the same
   * view get the same instance. Any call, including the one in disposeAllListeners, leaves a
   * holder attached to a view that had none.
   */
  public static final ListenerHolder getListenerHolder(View view) {
    ListenerHolder holder = (ListenerHolder) view.getTag(R.id.pooling_container_listener_holder_tag);
    if (holder == null) {
      holder = new ListenerHolder();
      view.setTag(R.id.pooling_container_listener_holder_tag, holder);
    }
    return holder;
  }

  /**
   * Starts from the first entry of the coordinator's node chain and follows getParent while the
   * parent exists and has a non-null child. It stops at the first node whose parent is null or
   * whose parent's child is null, and returns the outer coordinator of that node's chain owner.
   */
  public static final LayoutCoordinator findOuterMostNode(LayoutCoordinator coordinator) {
    LayoutChainNode node = coordinator.layoutNode.nodes;
    LayoutChainNode current = node;
    while (true) {
      if ((current.getParent() != null ? current.getParent().child : null) == null)
        break;
      current = current.getParent();
    }
    return current.nodeChain.owner.getOuterCoordinator();
  }

  /**
   * Methods declared without bodies make the enclosing class abstract, so each concrete subclass
   * must supply these sizes, offsets, margins and fling decisions.
   */
  public abstract float toFraction(int v);
  public abstract void setMarginsForChild(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2);
  public abstract boolean onFlingOnView(View view, float v1);
  public abstract boolean shouldCaptureFling(float v, float v1);
  public abstract void setMarginTop(ViewGroup.MarginLayoutParams params, int px);
  public abstract int getMarginBottom(ViewGroup.MarginLayoutParams params);
  public abstract int getMarginTop(ViewGroup.MarginLayoutParams params);

  public abstract int getViewOffset(View v);
  public abstract boolean canDragView(View view);

  public abstract boolean shouldSettleOnFling(float v);

  public abstract int getMinOffset();
  public abstract int getTopInset();

  public abstract int getMinHeight();
  public abstract int getMaxOffset();

  public abstract int getChildHeight();
  public abstract int getScrollRange(CoordinatorLayout parent);

  /**
   * A DefaultJob registers the handler directly through attachHandler. Any other job gets the
   * handler's invoke wrapped in a one-argument function reference and passed to
   * invokeOnCompletion, along with the handler's cancellation exception and the onCancelling flag.
   */
  public static final DisposableJobHandle attachCancellationHandler(
      CoroutineJob job, boolean onCancelling, CancellationHandler handler) {
    if (job instanceof DefaultJob) {
      return ((DefaultJob) job).attachHandler(onCancelling, handler);
    } else {
      return job.invokeOnCompletion(
          handler.getCancellationException(),
          onCancelling,
          new FunctionRef(1, handler, CancellationHandler.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, 0, 2));
    }
  }
  /**
   * A context with no job counts as active, so this returns true rather than failing.
   */
  public static final boolean isJobActive(JobContext ctx) {
    CoroutineJob job = (CoroutineJob) ctx.get(DisplayBounds.semanticsInfo);
    if (job != null) {
      return job.isActive();
    }
    return true;
  }
  /**
   * API 29 and above ask Tracing directly. Older versions look up the app trace tag and
   * isTagEnabled by reflection once, then reuse them.
   */
  public static boolean isTraceEnabled() {
    if (Build.VERSION.SDK_INT >= 29) {
      return Tracing.isEnabled();
    }
    try {
      if (isTagEnabledMethod == null) {
        Class traceClazz = Trace.class;
        traceTagApp = traceClazz.getField("TRACE_TAG_APP").getLong(null);
        isTagEnabledMethod = traceClazz.getMethod("isTagEnabled", long.class);
      }
      return (Boolean) isTagEnabledMethod.invoke(null, traceTagApp);
    } catch (Exception exception) {
      // An exception thrown inside isTagEnabled is passed on: a RuntimeException as it is, and
      // anything else wrapped in a RuntimeException. Lookup or access failures are logged and
      // report tracing as disabled, and nothing is cached in that case.
      if (exception instanceof InvocationTargetException) {
        Throwable targetException = exception.getCause();
        if (targetException instanceof RuntimeException) {
          throw (RuntimeException) targetException;
        }
        throw new RuntimeException(targetException);
      }
      Log.v("Trace", "Unable to call isTagEnabled via reflection", exception);
      return false;
    }
  }

  /**
   * Names longer than 127 characters are cut to their first 127, which is the platform's limit for
   * trace section names. For example, a 200-character name becomes its first 127 characters, and
   * shorter names pass through unchanged.
   */
  public static void beginTraceSection(String sectionName) {
    String trimmedSectionName;
    if (sectionName.length() > 127) {
      trimmedSectionName = sectionName.substring(0, 127);
    } else {
      trimmedSectionName = sectionName;
    }
    Trace.beginSection(trimmedSectionName);
  }

  // Reads the value as unsigned and converts it to a double.
  public static final double unsignedToDouble(long value) {
    // The zero-filling shift takes the top 53 bits as a non-negative number, which a double holds
    // exactly. Multiplying by 2048 restores their weight, and the low 11 bits are added back. For
    // example, -1 (all bits set) gives (2^53 - 1) * 2048 + 2047, about 1.8446744073709552E19.
    return (value >>> 11) * 2048.0 + (value & 0x7ffL);
  }

  // In every 3-bit group the middle bit becomes (middle | high) and the high bit (middle & high).
  public static final int interleaveBits(int value) {
    int middleBits = 0x12492492 & value;
    int highBits = 0x24924924 & value;
    // Bits 0, 3, 6 and so on, plus bits 30 and 31, are kept as they are. Example for the lowest
    // group: value 4 (only the high bit) gives 0 | (4 >> 1 | 0) | (0 & 4) = 2, and value 6 stays
    // 6.
    return value & 0xc9249249 | (highBits >> 1 | middleBits) | middleBits << 1 & highBits;
  }

  /**
   * 3 maps to SRC_OVER, 9 to SRC_ATOP, and 14, 15 and 16 to MULTIPLY, SCREEN and ADD. 5 and every
   * other value map to SRC_IN.
   */
  public static PorterDuff.Mode toPorterDuffMode(int i) {
    if (i != 3) {
      if (i != 5) {
        if (i == 9) {
          return PorterDuff.Mode.SRC_ATOP;
        }
        switch (i) {
          case 14:
            return PorterDuff.Mode.MULTIPLY;
          case 15:
            return PorterDuff.Mode.SCREEN;
          case 16:
            return PorterDuff.Mode.ADD;
          default:
            return PorterDuff.Mode.SRC_IN;
        }
      } else {
        return PorterDuff.Mode.SRC_IN;
      }
    }
    return PorterDuff.Mode.SRC_OVER;
  }

  /**
   * The frame time is only read on API 36 and above and is 0 otherwise. Note that progress comes
   * before the touch coordinates in the constructor.
   */
  public static final BackProgressEvent toBackEventCompat(BackEvent backEvent) {
    float touchX = backEvent.getTouchX();
    float touchY = backEvent.getTouchY();
    float progress = backEvent.getProgress();
    int swipeEdge = backEvent.getSwipeEdge();
    long frameTimeMillis = 0;
    if (Build.VERSION.SDK_INT >= 36) {
      frameTimeMillis = backEvent.getFrameTimeMillis();
    }
    return new BackProgressEvent(progress, touchX, touchY, swipeEdge, frameTimeMillis);
  }
  /**
   * The block runs directly on the caller's continuation when the database is open, initialized
   * and write-ahead enabled, or when the context has no ScopeElement. Otherwise it is wrapped and
   * sent to the transaction dispatcher if the context has one. Failing that, it is run on the
   * database's transaction executor, and a cancellable continuation is resumed from there.
   */
  public static final Object runInTransaction(SqlDatabase database, ActionTask block, ContinuationHandle continuation) {
    if (database.isOpen() && database.isInitialized() && database.isWriteAheadEnabled()) {
      return block.invoke(continuation);
    }
    Object scopeElement = continuation.getContext().get(ScopeElement.Key);

    if (scopeElement == null) {
      return block.invoke(continuation);
    }
    SuspendLambdaImpl suspendLambdaImpl =
        new SuspendLambdaImpl(
            block, null, 21);

    TransactionContextElement element =
        (TransactionContextElement)
            continuation.getContext().get(TransactionContextElement.Key);

    TransactionDispatcher transactionDispatcher =
        null;
    if (element != null) {
      transactionDispatcher = element.dispatcher;
    }
    if (transactionDispatcher != null) {
      return BaseCoordinatorBehavior.withContext(
          transactionDispatcher, suspendLambdaImpl, continuation);
    }
    SuspendedContinuation cancellableContinuation =
        new SuspendedContinuation(
            1, TokenTypes.intercepted(continuation));

    cancellableContinuation.initCancellability();
    try {
      DbTaskExecutor executor =
          database.transactionExecutor;

      if (executor == null) {
        // If throwUninitializedProperty ever returns, throw null still stops execution here with a
        // NullPointerException.
        EqualityHelper.throwUninitializedProperty(
            "internalTransactionExecutor");
        throw null;
      }

      executor.execute(new TransactionRunnable(cancellableContinuation,database,suspendLambdaImpl));
    }

    catch ( RejectedExecutionException rejectedExecutionException) {
      cancellableContinuation.resumeWithException(
              new IllegalStateException("Unable to acquire a thread to perform "+"the database transaction.",
                      rejectedExecutionException));

    }
    return cancellableContinuation.getResult();
  }


  // Cube root: a first guess from the float's bits, refined by two Newton steps.
  public static final float fastCbrt(float f) {
    // The masked bits are divided as a long, then an offset turns the result into a rough first
    // guess.
    float fIntBitsToFloat = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(f) & 0x1ffffffffL) / 3L) + 709952852);
    // Each step is the Newton update x - (x - f/x²)/3 for x³ = f. For example, with f = 8 and a
    // guess of 2.1, one step gives 2.1 - (2.1 - 1.81406)/3 ≈ 2.00469.
    float f2 = fIntBitsToFloat - (fIntBitsToFloat - f / (fIntBitsToFloat * fIntBitsToFloat)) * 0.33333334f;
    return f2 - (f2 - f / (f2 * f2)) * 0.33333334f;
  }
  /**
   * Negative inputs are reported through ArgumentChecks.check before packing. Start goes into the
   * high 32 bits and end into the low 32, and the mask stops end from sign-extending over start.
   * For example, start 3 and end 5 give 0x0000000300000005.
   */
  public static final long packStartEnd(int start, int end) {
    boolean z = start >= 0 && end >= 0;
    if (!z) {
      ArgumentChecks.check("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
    }

    return ((long) start << 32) |
        (end & 0xFFFFFFFFL);
  }

  /**
   * A BeanNotFoundException from the scope lookup is turned into a ResolutionException whose
   * message points to the missing context setup.
   */
  public static final Application resolveApplication(DependencyScope scope) throws ResolutionException {
    try {
      return (Application) scope.get(ReflectionHelper.forClass(Application.class), null);
    } catch (BeanNotFoundException bcr) {
      throw new ResolutionException("Can\'t resolve Application instance. Please use androidContext() function in your KoinApplication configuration.",1);
    }
  }
  /**
   * A non-null transform always takes priority. Otherwise a null or a CharSequence is appended
   * through append(CharSequence), which writes "null" for null, a Character is appended as a
   * single char, and anything else goes through toString.
   */
  public static void appendValue(StringBuilder sb, Object obj, ActionTask transform) throws IOException {
    if (transform != null) {
      sb.append((CharSequence) transform.invoke(obj));
      return;
    }
    if (obj == null ? true : obj instanceof CharSequence) {
      sb.append((CharSequence) obj);
    } else if (obj instanceof Character) {
      sb.append(((Character) obj).charValue());
    } else {
      sb.append((CharSequence) obj.toString());
    }
  }

  /**
   * With a parent, the result is the node's bounds relative to that parent, clipped. Without one,
   * it is a box at the origin sized from the packed size, width in the high 32 bits and height in
   * the low. For example, 0x0000006400000032 gives 100 by 50.
   */
  public static final FloatBounds getLocalBounds(LayoutBox layoutNode) {
    LayoutBox parent = layoutNode.getParent();
    if (parent != null) {
      return parent.getBoundsRelativeTo(layoutNode, true);
    }
    return new FloatBounds(
        0.0f,
        0.0f,
        (int) (layoutNode.getSizePacked() >> 32),
        (int) (layoutNode.getSizePacked() & 0xFFFFFFFFL));
  }

  public static final FloatBounds getTransformedBounds(LayoutBox node, boolean clipBounds) {
    LayoutBox rootNode = findRootNode(node);
    // Despite their names, leftFloat holds the root's width and topFloat its height. When
    // clipping, they are the upper limits each edge is clamped to.
    int iSizePacked = (int) (rootNode.getSizePacked() >> 32);
    float leftFloat = iSizePacked;
    float topFloat = (int) (rootNode.getSizePacked() & 0xFFFFFFFFL);
    FloatBounds boundsRelativeTo = rootNode.getBoundsRelativeTo(node, clipBounds);
    float left = boundsRelativeTo.left;
    float top = boundsRelativeTo.top;
    float right2 = boundsRelativeTo.right;
    float bottom = boundsRelativeTo.bottom;
    if (clipBounds) {
      if (left < 0.0f) {
        left = 0.0f;
      }
      if (left > leftFloat) {
        left = leftFloat;
      }
      if (top < 0.0f) {
        top = 0.0f;
      }
      if (top > topFloat) {
        top = topFloat;
      }
      if (right2 < 0.0f) {
        right2 = 0.0f;
      }
      if (right2 > leftFloat) {
        right2 = leftFloat;
      }
      if (bottom < 0.0f) {
        bottom = 0.0f;
      }
      if (bottom > topFloat) {
        bottom = topFloat;
      }
    }
    // A rectangle with zero width or height after clamping returns EMPTY before any transform. For
    // example, a node entirely left of the root clamps both left and right to 0.
    if (left == right2 || top == bottom) {
      return FloatBounds.EMPTY;
    }
    // All four corners are transformed, not just two, because a rotation or mirror can move any
    // corner to any side. The result is the axis-aligned box around the mapped corners. Points are
    // packed as raw float bits, x in the high half and y in the low, and unpacked the same way
    // below.
    long jTransformPoint =
        rootNode.transformPoint(
            ((long) Float.floatToRawIntBits(left) << 32)
                | (Float.floatToRawIntBits(top) & 0xFFFFFFFFL));
    long jTransformPoint2 =
        rootNode.transformPoint(
            ((long) Float.floatToRawIntBits(right2) << 32)
                | (Float.floatToRawIntBits(top) & 0xFFFFFFFFL));
    long jTransformPoint3 =
        rootNode.transformPoint(
            ((long) Float.floatToRawIntBits(right2) << 32)
                | (Float.floatToRawIntBits(bottom) & 0xFFFFFFFFL));
    long jTransformPoint4 =
        rootNode.transformPoint(
            ((long) Float.floatToRawIntBits(left) << 32) | (Float.floatToRawIntBits(bottom) & 0xFFFFFFFFL));
    float fIntBitsToFloat = Float.intBitsToFloat((int) (jTransformPoint >> 32));
    float fIntBitsToFloat2 = Float.intBitsToFloat((int) (jTransformPoint2 >> 32));
    float fIntBitsToFloat3 = Float.intBitsToFloat((int) (jTransformPoint4 >> 32));
    float fIntBitsToFloat8 = Float.intBitsToFloat((int) (jTransformPoint3 >> 32));
    float minX = Math.min(fIntBitsToFloat, Math.min(fIntBitsToFloat2, Math.min(fIntBitsToFloat3, fIntBitsToFloat8)));
    float maxX = Math.max(fIntBitsToFloat, Math.max(fIntBitsToFloat2, Math.max(fIntBitsToFloat3, fIntBitsToFloat8)));
    float fIntBitsToFloat4 = Float.intBitsToFloat((int) (jTransformPoint & 0xFFFFFFFFL));
    float fIntBitsToFloat5 = Float.intBitsToFloat((int) (jTransformPoint2 & 0xFFFFFFFFL));
    float fIntBitsToFloat6 = Float.intBitsToFloat((int) (jTransformPoint4 & 0xFFFFFFFFL));
    float fIntBitsToFloat7 = Float.intBitsToFloat((int) (jTransformPoint3 & 0xFFFFFFFFL));
    float minY = Math.min(fIntBitsToFloat4, Math.min(fIntBitsToFloat5, Math.min(fIntBitsToFloat6, fIntBitsToFloat7)));
    float maxY = Math.max(fIntBitsToFloat4, Math.max(fIntBitsToFloat5, Math.max(fIntBitsToFloat6, fIntBitsToFloat7)));

    return new FloatBounds(
        minX,
            minY,
            maxX,
            maxY);
  }

  /**
   * For every view the sequence yields, the holder's listeners are disposed from the last index
   * down to 0.
   */
  public static final void disposeAllListeners(View view) {
    ViewIterator viewIterator = SequenceBuilders.buildViewSequence(new ViewDescendantsSequence(view, null, 1));
    while (viewIterator.hasNext()) {
      ArrayList arrayList = getListenerHolder((View) viewIterator.next()).listeners;
      for (int size = ArrayUtils.lastIndex(arrayList); -1 < size; size--) {
        ((ListenerEntry) arrayList.get(size)).listener.dispose();
      }
    }
  }

  /**
   * When the context has no job, this does nothing.
   */
  public static final void cancelJob(JobContext coroutineContext, CancellationException cancellationException) {
    JobContext context = coroutineContext;
    Object obj = context.get(DisplayBounds.semanticsInfo);
    if (obj != null) {
      CoroutineJob coroutineJob = (CoroutineJob) obj;
      coroutineJob.cancel(cancellationException);
    }
  }

  /**
   * This returns whatever the storage holds for the key, which is null when there is none.
   */
  public static final Object getOrNull(ResultHolder resultHolder, Key key) {

    Object obj = resultHolder.storage.get(key);
    if (obj != null) {
      return obj;
    }
    return null;
  }

  /**
   * The first bundle wins and the second is only a fallback. When both are null, the holder gets
   * an empty state.
   */
  public static SavedStateHolder restoreSavedState(Bundle savedStateHandle, Bundle bundle) {
    if (savedStateHandle == null) {
      savedStateHandle = bundle;
    }
    if (savedStateHandle == null) {
      SavedStateHolder emptyHolder = new SavedStateHolder();
      new LinkedHashMap<>();
      emptyHolder.state = new MapState(DefaultMaps.EMPTY);
      return emptyHolder;
    }
    ClassLoader classLoader = SavedStateHolder.class.getClassLoader();
    // This fails with a NullPointerException if the class loader is null, before it is installed
    // on the bundle. Installing it lets values of the app's own classes be read from the bundle.
    classLoader.getClass();
    savedStateHandle.setClassLoader(classLoader);
    int size = savedStateHandle.size();
    KeyValueBuilder mapCreateMapBuilder = new KeyValueBuilder(size);
    // Every key is copied with its current value into a builder presized to the bundle's entry
    // count.
    for (String key : savedStateHandle.keySet()) {
      mapCreateMapBuilder.put(key, savedStateHandle.get(key));
    }
    KeyValueBuilder builtMap = mapCreateMapBuilder.build();
    SavedStateHolder holder = new SavedStateHolder();
    new LinkedHashMap<>();
    holder.state = new MapState(builtMap);
    return holder;
  }

  /**
   * This throws the job's own cancellation exception only when a job is present and no longer
   * active. With no job, it returns quietly.
   */
  public static final void ensureJobActive(JobContext coroutineContext) {
    JobContext context = coroutineContext;
    Object obj = context.get(DisplayBounds.semanticsInfo);
    if (obj != null) {
      CoroutineJob coroutineJob = (CoroutineJob) obj;
      if (!coroutineJob.isActive()) {
        throw coroutineJob.getCancellationException();
      }
    }
  }

  /**
   * Two phases: first climb getParent to the top node, then, if that node is a NestedLayoutBox,
   * follow outer links to the outermost one. For example, A → B → C, where C is nested with outer
   * D and D has no outer, returns D.
   */
  public static final LayoutBox findRootNode(LayoutBox node) {
    LayoutBox root = node;
    LayoutBox parent = node.getParent();
    while (parent != null) {
      root = parent;
      parent = parent.getParent();
    }
    NestedLayoutBox nested = root instanceof NestedLayoutBox ? (NestedLayoutBox) root : null;
    if (nested == null) {
      return root;
    }
    NestedLayoutBox outer = nested.outer;
    while (outer != null) {
      nested = outer;
      outer = nested.outer;
    }
    return nested;
  }

  public static final CoroutineJob getJob(JobContext coroutineContext) {
    JobContext context = coroutineContext;
    CoroutineJob coroutineJob = (CoroutineJob) context.get(DisplayBounds.semanticsInfo);
    if (coroutineJob != null) {
      return coroutineJob;
    }

    // The null return is only reached if throwIllegalState returns normally.
    ErrorUtils.throwIllegalState(coroutineContext, "Current context doesn't contain Job in it: ");

    return null;
  }

  public static final void renderContent(ContentScope contentScope, ElementModifier modifier, TitleContent title, FooterContent footer, GroupComposer composer, int i) {
    int i2;
    composer.startRestartGroup(1055276397);
    // Each argument adds its "changed" or "unchanged" bit to i: 4 or 2, 32 or 16, 256 or 128, and
    // 2048 or 1024. For example, with i = 0 and nothing changed, i2 = 2|16|128|1024 = 1170. Masked
    // with 0x493 that stays 1170, so the second argument is false.
    i2 = (composer.changedInstance(contentScope) ? 4 : 2) | i | (composer.changed(modifier) ? 32 : 16) | (composer.changed(title) ? 256 : 128) | (composer.changed(footer) ? 2048 : 1024);
    if (composer.shouldExecute(i2 & 1, (i2 & 0x493) != 1170)) {
      LatestState stateRememberLatestState = AppContexts.rememberLatestState(contentScope, composer);
      Effects.emit(Durations.composableLambda(-933153643, new RenderContentLambda(title, modifier, footer, stateRememberLatestState, 1), composer), composer, 6);
    } else {
      composer.skipToGroupEnd();
    }
    RestartScope restartScope = composer.endRestartGroup();
    if (restartScope != null) {
      // The update block is set only when endRestartGroup returns a scope. It captures the
      // original arguments, including the caller's i rather than the computed i2.
      restartScope.updateBlock = new UpdateScopeBlock(contentScope, modifier, title, footer, i, 4);
    }
  }
