// Out of the build: the library members of CalcUtils (R8 merged them into this class):
// threetenbp arithmetic, Compose pointer/slot/polynomial helpers, Kotlin time, AppCompat tooltip,
// coroutine runUndispatched, lifecycle owner lookup. No job of the app reaches them. Moved here
// unchanged; the engine helpers, preference readers and Room column helpers stay in CalcUtils.java.
    public static void checkNotNull(Object obj, String str) {
        // The message is built only when obj is null, so a non-null check allocates nothing; the
        // text passed on is str followed by " must not be null".
        if (obj == null) {
            ThrowHelper.throwNullPointer(str.concat(" must not be null"));
        }
    }

    /**
     * Compares directly rather than returning first - second, because that difference can overflow
     * a long (Long.MIN_VALUE minus 1 wraps to a positive value and would give the wrong sign).
     */
    public static int compareLongs(long first, long second) {
        if (first < second) {
            return -1;
        }
        return first > second ? 1 : 0;
    }

    public static int toIntExact(long value) {
        // Only values inside the int range narrow exactly: 2147483648L throws with the value in
        // the message, while -2147483648L passes and casts to Integer.MIN_VALUE unchanged.
        if (value > 2147483647L || value < -2147483648L) {
            StringBuilder stringBuilder = new StringBuilder("Calculation overflows an int: ");
            stringBuilder.append(value);
            throw new ArithmeticException(stringBuilder.toString());
        }
        return (int) value;
    }

    public static long addExact(long first, long second) {
        long sum = first + second;
        // A sum can overflow only when both operands share a sign, which (first ^ second) >= 0
        // tests, and the result's sign then differs from first's, which (first ^ sum) < 0 tests.
        // Example: Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE, so both hold and it throws.
        if ((first ^ sum) < 0L && (first ^ second) >= 0L) {
            StringBuilder stringBuilder = new StringBuilder("Addition overflows a long: ");
            stringBuilder.append(first);
            stringBuilder.append(" + ");
            stringBuilder.append(second);
            throw new ArithmeticException(stringBuilder.toString());
        }
        return sum;
    }

    public static long floorDivide(long dividend, long divisor) {
        // Java's division truncates toward zero, which already equals the floor for a non-negative
        // dividend.
        if (dividend >= 0) {
            return dividend / divisor;
        }
        // For a positive divisor this gives the floor: -7 / 2 becomes (-6 / 2) - 1 = -4, the floor
        // of -3.5. The +1 keeps exact multiples right: -6 / 2 becomes (-5 / 2) - 1 = -2 - 1 = -3.
        return ((dividend + 1) / divisor) - 1;
    }

    public static int floorMod(int value, int modulus) {
        // Java's % keeps the dividend's sign, so the modulus is added and % applied again to land
        // in 0..modulus-1 for a positive modulus: floorMod(-7, 3) = (-1 + 3) % 3 = 2.
        return (value % modulus + modulus) % modulus;
    }

    public static int floorModToInt(int modulus, long value) {
        // The modulus is widened so the whole long value is reduced before any narrowing; the
        // result lies within the int modulus, so the final cast is exact. Example:
        // floorModToInt(7, -1) = (-1 + 7) % 7 = 6.
        long longModulus = modulus;
        return (int) ((value % longModulus + longModulus) % longModulus);
    }

    public static long multiplyExact(long first, long second) {
        // Factors of 1 and 0 return without multiplying, which also means the product / second
        // check below never divides by zero.
        if (second == 1) {
            return first;
        }
        if (first == 1) {
            return second;
        }
        if (first != 0 && second != 0) {
            long product = first * second;
            // A wrapped product no longer divides back to first. The MIN_VALUE with -1 pairs need
            // their own test: Long.MIN_VALUE * -1 wraps to Long.MIN_VALUE, and Long.MIN_VALUE / -1
            // also yields Long.MIN_VALUE, so the division check alone would let it through.
            if (product / second != first || first == Long.MIN_VALUE && second == -1 || second == Long.MIN_VALUE && first == -1) {
                StringBuilder stringBuilder = new StringBuilder("Multiplication overflows a long: ");
                stringBuilder.append(first);
                stringBuilder.append(" * ");
                stringBuilder.append(second);
                throw new ArithmeticException(stringBuilder.toString());
            }
            return product;
        }
        return 0L;
    }

    public static long multiplyIntByLongExact(int multiplier, long value) {
        // -1, 0 and 1 are split off first: 0 and 1 need no multiplication, and -1 goes to the
        // negation branch at the end, where the only overflow is negating Long.MIN_VALUE.
        if (multiplier != -1) {
            if (multiplier != 0) {
                if (multiplier != 1) {
                    long longMultiplier = multiplier;
                    long product = value * longMultiplier;
                    // For any other multiplier the division round trip catches wraparound:
                    // Long.MAX_VALUE * 2 wraps to -2, and -2 / 2 = -1 differs from value, so it
                    // throws.
                    if (product / longMultiplier != value) {
                        StringBuilder stringBuilder = new StringBuilder("Multiplication overflows a long: ");
                        stringBuilder.append(value);
                        stringBuilder.append(" * ");
                        stringBuilder.append(multiplier);
                        throw new ArithmeticException(stringBuilder.toString());
                    }
                    return product;
                }
                return value;
            }
            return 0L;
        }
        // Long.MIN_VALUE has no positive counterpart; negating it would wrap back to itself, so
        // that single value throws.
        if (value == Long.MIN_VALUE) {
            StringBuilder stringBuilder = new StringBuilder("Multiplication overflows a long: ");
            stringBuilder.append(value);
            stringBuilder.append(" * ");
            stringBuilder.append(multiplier);
            throw new ArithmeticException(stringBuilder.toString());
        }
        return -value;
    }

    public static long subtractExact(long first, long second) {
        // Subtraction overflows only when the operands differ in sign (signs < 0) and the result's
        // sign differs from first's (resultSign < 0). Example: Long.MIN_VALUE - 1 wraps to
        // Long.MAX_VALUE, so both hold and it throws.
        long signs = first ^ second;
        long resultSign = first ^ (first - second);
        if (signs < 0 && resultSign < 0) {
            StringBuilder stringBuilder = new StringBuilder("Subtraction overflows a long: ");
            stringBuilder.append(first);
            stringBuilder.append(" - ");
            stringBuilder.append(second);
            throw new ArithmeticException(stringBuilder.toString());
        }
        return first - second;
    }

    /** Scales the alpha of a packed color unless the factor is NaN or at least 1. */
    public static final long multiplyAlpha(float alpha, long color) {
        // NaN fails every comparison, so it is tested explicitly; a factor of 1 or more returns
        // the color unchanged. A factor below 1 multiplies the stored alpha: 0.5 applied to an
        // alpha of 0.8 gives 0.4.
        if (!Float.isNaN(alpha) && !(alpha >= 1.0F)) {
            return PackedColors.withAlpha(PackedColors.alpha(color) * alpha, color);
        }
        return color;
    }

    /** Least-squares polynomial fit of degree at most 2, solved with a Gram-Schmidt QR decomposition. */
    public static final void fitPolynomial(float[] x, float[] y, int sampleCount, float[] coefficients) {
        // With no samples there is nothing to fit, so the error goes to ArgumentErrors.fail before
        // any array is sized.
        if (sampleCount == 0) {
            ArgumentErrors.fail("At least one point must be provided");
        }
        int degree = 2;
        // The degree is capped at sampleCount - 1 so there are never more terms than points: one
        // point fits a constant, two fit a line, three or more fit a parabola.
        if (2 >= sampleCount) {
            degree = sampleCount - 1;
        }
        int termCount = degree + 1;
        float[][] powers = new float[termCount][];
        for (int row = 0; row < termCount; row++) {
            powers[row] = new float[sampleCount];
        }
        // Row r of powers holds x^r for each sample, built by multiplying the row above by x; row
        // 0 is all ones for the constant term.
        for (int col = 0; col < sampleCount; col++) {
            powers[0][col] = 1.0F;
            for (int row = 1; row < termCount; row++) {
                float power = powers[row - 1][col] * x[col];
                powers[row][col] = power;
            }
        }
        float[][] orthonormal = new float[termCount][];
        for (int row = 0; row < termCount; row++) {
            orthonormal[row] = new float[sampleCount];
        }
        float[][] upper = new float[termCount][];
        for (int row = 0; row < termCount; row++) {
            upper[row] = new float[termCount];
        }
        // Gram-Schmidt: each basis row starts as a copy of its power row, has its projection onto
        // every earlier orthonormal row removed, and is then normalised. upper receives the R
        // factor, so powers = Q·R with zeros below the diagonal.
        for (int row = 0; row < termCount; row++) {
            float[] basis = orthonormal[row];
            float[] source = powers[row];
            System.arraycopy(source, 0, basis, 0, sampleCount);
            for (int previous = 0; previous < row; previous++) {
                float[] previousBasis = orthonormal[previous];
                float projection = dot(basis, previousBasis);
                for (int k = 0; k < sampleCount; k++) {
                    basis[k] -= previousBasis[k] * projection;
                }
            }
            float norm = (float) Math.sqrt(dot(basis, basis));
            // The norm is floored at 1e-06 so a basis row that collapses, for example when
            // repeated x values make x^2 depend on lower powers, does not divide by zero.
            if (norm < 1e-06F) {
                norm = 1e-06F;
            }
            float inverseNorm = 1.0F / norm;
            for (int k = 0; k < sampleCount; k++) {
                basis[k] *= inverseNorm;
            }
            float[] upperRow = upper[row];
            for (int col = 0; col < termCount; col++) {
                // Entries left of the diagonal are 0; every other entry is this basis row dotted
                // with power row col, which is the matching entry of R.
                upperRow[col] = col < row ? 0.0F : dot(basis, powers[col]);
            }
        }
        // Back substitution.
        for (int row = degree; -1 < row; row--) {
            // Each coefficient starts as this basis row dotted with y. Since dot runs over the
            // first array's length, exactly sampleCount values of y are read. The higher
            // coefficients, already solved, are subtracted and the result is divided by the
            // diagonal. coefficients[i] ends up as the factor of x^i.
            float value = dot(orthonormal[row], y);
            float[] upperRow = upper[row];
            int next = row + 1;
            // The top row has nothing above it to subtract. Lower rows walk col from degree down
            // to row + 1.
            if (next <= degree) {
                int col = degree;
                while (true) {
                    value -= upperRow[col] * coefficients[col];
                    if (col == next) {
                        break;
                    }
                    col--;
                }
            }
            coefficients[row] = value / upperRow[row];
        }
    }

    /** Difference of two nanosecond readings that saturates instead of overflowing. */
    public static final long subtractTimestamps(long first, long second) {
        // The bit test is negative only when the result's sign differs from first's and matches
        // second's. That is exactly when first - second has wrapped.
        long difference = first - second;
        TimeScale nanos = TimeScale.NANOSECONDS;
        if (((difference ^ first) & ~(difference ^ second)) < 0L) {
            TimeScale millis = TimeScale.MILLISECONDS;
            // If nanos orders before millis in TimeScale, the readings are split into whole
            // milliseconds and leftover nanoseconds, each small enough not to overflow, and the
            // two spans are added. Otherwise the wrapped difference carries the opposite sign of
            // the true one, so the infinite span built from its sign is negated.
            if (nanos.compareTo(millis) < 0) {
                // Example: first = 3,500,000 and second = 1,200,000 give a millisecond part of 3 -
                // 1 = 2 and a nanosecond part of 500,000 - 200,000 = 300,000.
                long millisPart = first / 1000000L - second / 1000000L;
                long nanosPart = first % 1000000L - second % 1000000L;
                return TimeSpans.plus(TimeConversions.toTimeSpan(millisPart, millis), TimeConversions.toTimeSpan(nanosPart, nanos));
            }
            return TimeSpans.negate(infiniteWithSign(difference));
        }
        return TimeConversions.toTimeSpan(difference, nanos);
    }

    public static void setTooltipText(View view, CharSequence text) {
        // From API 26 the platform tooltip is set directly; older levels go through
        // TooltipHandler.
        if (Build.VERSION.SDK_INT >= 26) {
            TooltipApi26.setTooltipText(view, text);
            return;
        }
        TooltipHandler pending = TooltipHandler.pending;
        // A pending tooltip anchored to this view is dropped before anything changes, so old text
        // is not shown afterwards.
        if (pending != null && pending.anchor == view) {
            TooltipHandler.setPending(null);
        }
        // Null or empty text removes the tooltip: an active tooltip on this view is hidden, and
        // the long-click and hover listeners are cleared.
        if (TextUtils.isEmpty(text)) {
            TooltipHandler active = TooltipHandler.active;
            if (active != null && active.anchor == view) {
                active.hide();
            }
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
            return;
        }
        new TooltipHandler(view, text);
    }

    public static final Object runUndispatched(ScopedTask coroutine, boolean alwaysRethrow, ScopedTask receiver, TwoArgFunction block) {
        try {
            Object result;
            try {
                if (false) {
                    throw (DispatchFailure) null;
                }
                // A block that is not a ContinuationBase goes through
                // SupportFunctions.invokeWrapped. One that is gets its arity checked as 2 and is
                // invoked directly with receiver and coroutine.
                if (!(block instanceof ContinuationBase)) {
                    result = SupportFunctions.invokeWrapped(block, receiver, coroutine);
                } else {
                    TypeChecks.checkArity(2, block);
                    result = block.invoke(receiver, coroutine);
                }
            } catch (DispatchFailure failure) {
                // A DispatchFailure completes the coroutine with its cause and rethrows that
                // cause. Any other throwable becomes a FailedCompletion result and goes through
                // the normal completion below.
                Throwable cause;
                coroutine.completeWithState(new FailedCompletion(cause = failure.cause, false));
                throw cause;
            } catch (Throwable e) {
                result = new FailedCompletion(e, false);
            }
            SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
            // If the block suspended, the marker goes straight back to the caller. It is also
            // returned when tryCompleteOnce reports that the coroutine is waiting for children.
            if (result != suspended) {
                Object state = coroutine.tryCompleteOnce(result);
                if (state != RuntimeSupport.waitingChildrenMarker) {
                    coroutine.afterUndispatchedCompletion();
                    if (state instanceof FailedCompletion) {
                        // With alwaysRethrow false, a TimeoutFailure raised by this same coroutine
                        // does not rethrow the state's cause. The block's own result is returned
                        // instead, or thrown if that result is itself a failure.
                        if (!alwaysRethrow) {
                            Throwable cause = ((FailedCompletion) state).cause;
                            // A timeout of this very coroutine is not rethrown.
                            if (cause instanceof TimeoutFailure && ((TimeoutFailure) cause).coroutine == coroutine) {
                                if (result instanceof FailedCompletion) {
                                    throw ((FailedCompletion) result).cause;
                                }
                                return result;
                            }
                        }
                        throw ((FailedCompletion) state).cause;
                    }
                    // A successful completion state is unwrapped to the plain value before it is
                    // returned.
                    result = RuntimeSupport.unwrapState(state);
                    return result;
                }
            }
            return suspended;
        } catch (Throwable thrown) {
            // sneakyThrow lets any throwable, checked ones included, leave unwrapped even though
            // the method declares no throws.
            throw sneakyThrow(thrown);
        }
    }

    public static final String getStringResource(int id, UiComposer composer) {
        // The Resources object is read from the composer's AndroidLocals.resources local, and the
        // string is looked up there.
        return ((Resources) composer.consume(AndroidLocals.resources)).getString(id);
    }

    /** Runs the action with the motion event shifted by the negated offset, restoring it afterwards. */
    public static final void withOffsetMotionEvent(PointerInput event, long offset, OneArgFunction action, boolean cancel) {
        MotionEvent motionEvent = event.getMotionEvent();
        if (motionEvent != null) {
            // The original action is saved so it can be put back after the action runs, along with
            // the location; the caller then sees the event as it was.
            int originalAction = motionEvent.getAction();
            if (cancel) {
                // MotionEvent.ACTION_CANCEL
                motionEvent.setAction(3);
            }
            // The offset packs two float bit patterns, x in the high 32 bits and y in the low 32.
            // With an offset of (10, 20) the event is moved by (-10, -20) for the action, then
            // moved back by (+10, +20).
            int xBits = (int) (offset >> 32);
            float negatedX = -Float.intBitsToFloat(xBits);
            int yBits = (int) (offset & 0xffffffffL);
            motionEvent.offsetLocation(negatedX, -Float.intBitsToFloat(yBits));
            action.invoke(motionEvent);
            motionEvent.offsetLocation(Float.intBitsToFloat(xBits), Float.intBitsToFloat(yBits));
            motionEvent.setAction(originalAction);
            return;
        }
        // A pointer event without a MotionEvent is reported through ErrorReporter and no action
        // runs.
        ErrorReporter.report("The PointerEvent receiver cannot have a null MotionEvent.");
    }

    public static final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static final void addPointerChange(PointerTrackingNode node, PointerChange change, long offset) {
        PlanarVelocityTracker tracker = (PlanarVelocityTracker) node.velocityData;
        AxisVelocityTracker yTracker = tracker.yTracker;
        AxisVelocityTracker xTracker = tracker.xTracker;
        // At a press start both axis trackers have their sample rings emptied and index reset, so
        // the new gesture uses none of the previous one's samples.
        boolean pressStarted = SupportFunctions.isPressStart(change);
        long uptime = change.uptimeMillis;
        if (pressStarted) {
            DataPoint[] xSamples = xTracker.samples;
            Arrays.fill(xSamples, 0, xSamples.length, null);
            xTracker.index = 0;
            DataPoint[] ySamples = yTracker.samples;
            Arrays.fill(ySamples, 0, ySamples.length, null);
            yTracker.index = 0;
            tracker.lastMoveTime = 0L;
        }
        // Every change except a press end adds its historical points first, in order, then its
        // current position, each shifted by offset.
        if (!SupportFunctions.isPressEnd(change)) {
            List historical = change.historical;
            if (historical == null) {
                historical = EmptyItems.instance;
            }
            int size = historical.size();
            for (int i = 0; i < size; i++) {
                HistoricalPoint point = (HistoricalPoint) historical.get(i);
                tracker.addPosition(point.uptimeMillis, Offsets.plus(point.position, offset));
            }
            tracker.addPosition(uptime, Offsets.plus(change.position, offset));
        }
        // Reset when the pointer is lifted more than 40 ms after the last move.
        if (SupportFunctions.isPressEnd(change) && uptime - tracker.lastMoveTime > 40L) {
            DataPoint[] xSamples = xTracker.samples;
            Arrays.fill(xSamples, 0, xSamples.length, null);
            xTracker.index = 0;
            DataPoint[] ySamples = yTracker.samples;
            Arrays.fill(ySamples, 0, ySamples.length, null);
            yTracker.index = 0;
            tracker.lastMoveTime = 0L;
        }
        // lastMoveTime always ends as this change's time, so the 40 ms test on the next change
        // measures from this one.
        tracker.lastMoveTime = uptime;
    }

    public static void setSlotOwners(SlotTableWriter writer, List anchors, OwnerScope owner) {
        // For each anchor, the first slot of its group is read. If that slot holds a ScopeHolder,
        // its owner is set; otherwise the anchor is skipped.
        if (!anchors.isEmpty()) {
            int size = anchors.size();
            for (int i = 0; i < size; i++) {
                int group = writer.indexOf((SlotAnchor) anchors.get(i));
                int address = writer.toAddress(group);
                int slot = writer.slotsStart(writer.groups, address);
                Object value;
                // A group's slots end where the next group's slots start, so equal bounds mean an
                // empty group, which reads as the empty marker and is skipped.
                if (slot < writer.slotsEnd(writer.groups, writer.toAddress(group + 1))) {
                    int slotAddress = writer.slotAddress(slot);
                    value = writer.slots[slotAddress];
                } else {
                    value = ComposerMarkers.empty;
                }
                ScopeHolder holder;
                if (value instanceof ScopeHolder) {
                    holder = (ScopeHolder) value;
                } else {
                    holder = null;
                }
                if (holder != null) {
                    holder.owner = owner;
                }
            }
        }
    }

    /** Area of the triangle given as x1, y1, x2, y2, x3, y3. */
    public static float triangleArea(float[] points) {
        // Fewer than six coordinates cannot form a triangle, so the area is 0.
        if (points.length < 6) {
            return 0.0F;
        }
        float x1 = points[0];
        float y1 = points[1];
        float x2 = points[2];
        float y2 = points[3];
        float x3 = points[4];
        float y3 = points[5];
        // Shoelace formula: half the signed cross-product sum, whose sign depends on vertex order,
        // so the absolute value is returned. Example: (0,0), (4,0), (0,3) gives (4·3 + 0 + 0 - 0 -
        // 0 - 0) · 0.5 = 6.
        float area = (x2 * y3 + (y1 * x3 + x1 * y2) - y2 * x3 - y1 * x2 - x1 * y3) * 0.5F;
        if (area < 0.0F) {
            return -area;
        }
        return area;
    }

    public static final float dot(float[] first, float[] second) {
        // The loop runs over first's length, so second must be at least as long.
        int length = first.length;
        float sum = 0.0F;
        for (int i = 0; i < length; i++) {
            sum += first[i] * second[i];
        }
        return sum;
    }

    public static final int findKeyIndex(int index, KeyedItems items, Object key) {
        // The index is kept when the key is null, the list is empty, or the item at index already
        // has this key. Otherwise keyIndex supplies the key's current position if it is found: an
        // item moved from 3 to 5 gives 5 for index 3.
        if (key != null && items.getItemCount() != 0 && (index >= items.getItemCount() || !key.equals(items.getKey(index)))) {
            int found = items.keyIndex.indexOf(key);
            if (found != -1) {
                return found;
            }
        }
        return index;
    }

    public static final ModelStoreOwner findModelStoreOwner(View view) {
        // Walks from view up through its parents and returns the first ModelStoreOwner found in
        // the view-tree tag. It returns null once a parent is not a View.
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_view_model_store_owner);
            ModelStoreOwner owner;
            if (tag instanceof ModelStoreOwner) {
                owner = (ModelStoreOwner) tag;
            } else {
                owner = null;
            }
            if (owner != null) {
                return owner;
            }
            ViewParent parent = ViewTreeHelpers.getParentOf(view);
            if (parent instanceof View) {
                view = (View) parent;
                continue;
            }
            view = null;
        }
        return null;
    }

    public static final long infiniteWithSign(long value) {
        // Zero counts as non-negative and maps to positive infinity.
        if (value < 0L) {
            return TimeSpans.negativeInfinite;
        }
        return TimeSpans.infinite;
    }

    public abstract ComponentHandle getHandle();

    /**
     * T is erased, so the cast checks nothing and the throwable is thrown as it is, with no
     * checked exception to declare at the call site.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
