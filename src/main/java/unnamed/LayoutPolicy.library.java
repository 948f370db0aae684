// Out of the build: the library members of LayoutPolicy (R8 merged them into this class):
// Compose arrangements and equality policies, AndroidX window metrics, kind singletons. No job of
// the app reaches them. Moved here unchanged; the engine (tokenize, evaluate, time expressions)
// stays in LayoutPolicy.java.
public final class LayoutPolicy implements
        Measurable,
        Placeable,
        Modifier,
        Alignment,
        Density,
        Shape,
        Layout2,
        Scope,
        Owner,
        Node,
        Spacing,
        Arrangement {
    public static final LayoutPolicy ZERO_KIND = new LayoutPolicy(/* kind= */ 0);

    public static final LayoutPolicy ONE_KIND = new LayoutPolicy(/* kind= */ 1);

    public static final LayoutPolicy THREE_KIND = new LayoutPolicy(/* kind= */ 3);

    public static final LayoutPolicy FOUR_KIND = new LayoutPolicy(/* kind= */ 4);

    public static final LayoutPolicy FIVE_KIND = new LayoutPolicy(/* kind= */ 5);

    public static final LayoutPolicy SIX_KIND = new LayoutPolicy(/* kind= */ 6);

    public static final LayoutPolicy EIGHT_KIND = new LayoutPolicy(/* kind= */ 8);

    public static final LayoutPolicy NINE_KIND = new LayoutPolicy(/* kind= */ 9);

    public static final LayoutPolicy TEN_KIND = new LayoutPolicy(/* kind= */ 10);

    public static final Unit unit = new Unit();
    public LayoutPolicy(PolicySource source) {
        // This constructor always yields kind 15, whatever source is given.
        this.kind = 15;
        PolicyRegistry.INSTANCE.getClass();
    }
    @Override
    public long lerpLong(int i, long j, long j2) {
        return 0L;
    }

    @Override
    public Object createAnimation(long j, ContinuationHandle continuationHandle) {
        return new LongResult(0L);
    }

    @Override
    public Object createAnimation(long j, long j2, ContinuationHandle continuationHandle) {
        return new LongResult(0L);
    }

    @Override
    public long getOffsetFor(int i, long j) {
        return 0L;
    }

    @Override
    public long floatToLong(float f) {
        return 0L;
    }

    @Override
    public float getSpacing() {
        switch (this.kind) {
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
                return 0.0f;
            default:
                return 0.0f;
        }
    }

    @Override
    public float getMinSize() {
        return 0.0f;
    }

    @Override
    public float interpolate(float f, float f2) {
        return 0.0f;
    }

    @Override
    public boolean isEqual(Object obj, Object other) {
        // Kind 3 compares by identity, and every other kind uses structural equality.
        switch (this.kind) {
            case 3:
                return obj == other;
            default:
                return EqualityHelper.areEqual(obj, other);
        }
    }

    @Override
    public boolean isUnchanged(StateEntry entry) {
        return false;
    }

    @Override
    public void onEntry(StateEntry entry, boolean z) {
    }

    @Override
    public float scaleFloat(float f, long j) {
        return 0.0f;
    }

    @Override
    public float estimate(float f, float f2, long j) {
        return 0.0f;
    }

    @Override
    public WindowMetrics computeWindowBounds(ContextWrapper contextWrapper, DensityCompat densityCompat) {
        densityCompat.getClass();
        // Unwraps the wrapper chain until it reaches an Activity or InputMethodService, or a
        // wrapper whose base context is null.
        Context context = contextWrapper;
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                // The chain ended in a non-wrapper, so fall back to the argument. An Application
                // passed in directly therefore still reaches the Application branch below.
                context = contextWrapper;
                break;
            } else if ((context instanceof Activity) || (context instanceof InputMethodService)) {
                break;
            } else {
                ContextWrapper parent = (ContextWrapper) context;
                if (parent.getBaseContext() == null) {
                    break;
                }
                Context baseContext = parent.getBaseContext();
                baseContext.getClass();
                context = baseContext;
            }
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            BoundsCompat.INSTANCE.getClass();
            int i = Build.VERSION.SDK_INT;
            // The bounds calculator is picked by SDK level, and the first threshold the device
            // meets wins.
            Rect rect = (i >= 30 ? LatestBounds.INSTANCE :
                    i >= 29 ? DisplayBounds.navbarOffset :
                    i >= 28 ? DisplayBounds.windowConfig :
                    i >= 24 ? DisplayBounds.multiWindow :
                    DisplayBounds.realDisplay)
                    .computeBounds(activity);
            Bounds bounds = new Bounds(rect);
            float density = densityCompat.density(activity);
            return new WindowMetrics(bounds, density);

        } else if ((context instanceof InputMethodService) || (context instanceof Application)) {
            // "window" is the WINDOW_SERVICE name. getRealSize reports the full display size, with
            // no decorations subtracted.
            Object systemService = contextWrapper.getSystemService("window");
            systemService.getClass();
            Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
            defaultDisplay.getClass();
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            Rect rect = new Rect(0, 0, point.x, point.y);
            float density = densityCompat.density(contextWrapper);
            return new WindowMetrics(rect, density);
        } else {
            // Any other context is reported and gets null, so callers must handle a null result.
            ErrorReporter.report("Must provide a UiContext or Application Context");
            return null;
        }
    }

    @Override
    public LocaleListWrapper getLocaleList() {
        // Always builds a new single-entry list from the current default locale.
        return new LocaleListWrapper(
                ArrayUtils.singletonList(
                        new LocaleWrapper(Locale.getDefault())
                )
        );
    }

    @Override
    public DisposeHandle attachStateListener(final HostView view) {
        AttachListener listener = new AttachListener(view, 0);
        view.addOnAttachStateChangeListener(listener);
        // The returned handle holds both the view and the listener that was just registered.
        return new Disposer(8, view, listener);
    }

    @Override
    public void arrangeNoReverse(int totalSize, LayoutScope scope, int[] sizes, int[] outPositions) {

        // Direction is ignored here. With totalSize 100 and sizes [20, 30], kind 23 gives [50, 70]
        // and the default gives [0, 20]. Kind 25 falls through to the default. If the sizes add up
        // to more than totalSize, kind 23 starts at a negative position.
        switch (this.kind) {
            case 23: {
                int sum = 0;
                for (int size : sizes) {
                    sum += size;
                }
                int position = totalSize - sum;
                int index = 0;
                for (int size : sizes) {
                    outPositions[index] = position;
                    position += size;
                    index++;
                }
                break;
            }
            case 24:
                Arrangements.placeCenter(totalSize, sizes, outPositions, false);
                break;
            case 26:
                Arrangements.placeSpaceBetween(totalSize, sizes, outPositions, false);
                break;
            case 27:
                Arrangements.placeSpaceEvenly(totalSize, sizes, outPositions, false);
                break;
            default: {
                int position = 0;
                int index = 0;
                for (int size : sizes) {
                    outPositions[index] = position;
                    position += size;
                    index++;
                }
            }
        }
    }

    @Override
    public void arrange(LayoutScope scope, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {

        LayoutDirection ltr = LayoutDirection.Ltr;
        switch (this.kind) {
            case 24: {
                boolean isLtrOrder = layoutDirection == ltr;
                // The last argument reverses the item order for right-to-left layouts.
                Arrangements.placeCenter(totalSize, sizes, outPositions, !isLtrOrder);
                break;
            }
            case 25:
                if (layoutDirection == ltr) {
                    int sum = 0;
                    for (int size : sizes) {
                        sum += size;
                    }
                    int position = totalSize - sum;
                    int index = 0;
                    for (int size : sizes) {
                        outPositions[index] = position;
                        position += size;
                        index++;
                    }
                } else {
                    int position = 0;
                    // Right to left, the last item sits at 0, so sizes [20, 30] give [30, 0].
                    for (int reverseIndex = sizes.length - 1; -1 < reverseIndex; reverseIndex--) {
                        outPositions[reverseIndex] = position;
                        position += sizes[reverseIndex];
                    }
                }
                break;
            case 26: {
                boolean isLtrOrder = layoutDirection == ltr;
                Arrangements.placeSpaceBetween(totalSize, sizes, outPositions, !isLtrOrder);
                break;
            }
            case 27: {
                boolean isLtrOrder = layoutDirection == ltr;
                Arrangements.placeSpaceEvenly(totalSize, sizes, outPositions, !isLtrOrder);
                break;
            }
            // Kinds 23, 28, 29 and any others start-align. Right to left with totalSize 100 and
            // sizes [20, 30], they give [80, 50].
            default:
                if (layoutDirection == ltr) {
                    int position = 0;
                    int index = 0;
                    for (int size : sizes) {
                        outPositions[index] = position;
                        position += size;
                        index++;
                    }
                } else {
                    int sum = 0;
                    for (int size : sizes) {
                        sum += size;
                    }
                    int position = totalSize - sum;
                    for (int reverseIndex = sizes.length - 1; -1 < reverseIndex; reverseIndex--) {
                        outPositions[reverseIndex] = position;
                        position += sizes[reverseIndex];
                    }
                }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 3:
                return "ReferentialEqualityPolicy";
            case 5:
                return "StructuralEqualityPolicy";
            case 23:
                return "Arrangement#Bottom";
            case 24:
                return "Arrangement#Center";
            case 25:
                return "Arrangement#End";
            case 26:
                return "Arrangement#SpaceBetween";
            case 27:
                return "Arrangement#SpaceEvenly";
            case 28:
                return "Arrangement#Start";
            case 29:
                return "Arrangement#Top";
            default:
                // Kinds without a name fall back to the default Object text.
                return super.toString();
        }
    }

