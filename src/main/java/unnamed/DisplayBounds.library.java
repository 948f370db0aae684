// Out of the build: the library members of DisplayBounds (R8 merged them into this class):
// AndroidX window bounds calculators (modes 2-5, 7), Compose alignment constants, coroutine keys
// and policies. No job of the app reaches them; GalvitraApp's container start uses the real
// libraries. Moved here unchanged; the engine (formatting, operators, evaluate) stays in
// DisplayBounds.java, and so do the mode field and the int constructor that both parts use.
public class DisplayBounds implements
        WindowBoundsCalculator,
        EquivalencePolicy,
        Disposable,
        Cancellable,
        DensityProvider,
        Measurable {
    /**
     * The only static field that is neither final nor assigned in the static block, so it starts
     * as null.
     */
    public static SharedCache cache;
    /**
     * Each coordinate is -1, 0 or 1, and the nine constants cover every combination of the two
     * axes.
     */
    public static final AlignmentBias topStart = new AlignmentBias(-1.0F, -1.0F);
    public static final AlignmentBias topCenter = new AlignmentBias(0.0F, -1.0F);
    public static final AlignmentBias topEnd = new AlignmentBias(1.0F, -1.0F);
    public static final AlignmentBias centerStart = new AlignmentBias(-1.0F, 0.0F);
    public static final AlignmentBias center = new AlignmentBias(0.0F, 0.0F);
    public static final AlignmentBias centerEnd = new AlignmentBias(1.0F, 0.0F);
    public static final AlignmentBias bottomStart = new AlignmentBias(-1.0F, 1.0F);
    public static final AlignmentBias bottomCenter = new AlignmentBias(0.0F, 1.0F);
    public static final AlignmentBias bottomEnd = new AlignmentBias(1.0F, 1.0F);
    /**
     * Single-axis counterparts of the paired biases, again at -1, 0 or 1.
     */
    public static final VerticalBias topBias = new VerticalBias(-1.0F);
    public static final VerticalBias centerVerticalBias = new VerticalBias(0.0F);
    public static final HorizontalBias startBias = new HorizontalBias(-1.0F);
    public static final HorizontalBias endBias;
    /**
     * All DisplayBounds constants share one class and differ only in the mode passed to the int
     * constructor; getDisplayBounds and toString branch on that mode.
     */
    public static final DisplayBounds realDisplay;
    public static final DisplayBounds multiWindow;
    public static final DisplayBounds windowConfig;
    public static final DisplayBounds navbarOffset;
    public static final DisplayBounds cutoutAware;
    public static final ErrorReporter fallbackPolicy;
    public static final PaddingValue startPadding;
    public static final PaddingValue endPadding;
    public static final DisplayBounds windowBounds;
    public static final DisplayBounds appBounds;
    public static final DisplayBounds displayInfo;
    public static final DisplayBounds cutoutInfo;
    public static final DisplayBounds insetsInfo;
    public static final DisplayBounds sizeInfo;
    public static final DisplayBounds frameInfo;
    public static final FloatBounds emptyBias;
    public static final DisplayBounds layoutInfo;
    public static final DisplayBounds measureInfo;
    public static final DisplayBounds placeInfo;
    public static final DisplayBounds drawInfo;
    public static final DisplayBounds semanticsInfo;
    public static final DisplayBounds pointerInfo;
    public static final DisplayBounds focusInfo;
    public static final DisplayBounds extraInfo;
    public static final DisplayBounds neverEqualPolicy;

    static {
        new HorizontalBias(0.0F);
        endBias = new HorizontalBias(1.0F);
        // Modes 2, 3 and 4 each take their own branch in getDisplayBounds. Every other mode,
        // including navbarOffset's 5 and cutoutAware's 7, takes the default branch.
        realDisplay = new DisplayBounds(2);
        multiWindow = new DisplayBounds(3);
        windowConfig = new DisplayBounds(4);
        navbarOffset = new DisplayBounds(5);
        cutoutAware = new DisplayBounds(7);
        fallbackPolicy = new ErrorReporter(6);
        startPadding = new PaddingValue(1);
        endPadding = new PaddingValue(2);
        windowBounds = new DisplayBounds(10);
        appBounds = new DisplayBounds(11);
        displayInfo = new DisplayBounds(12);
        cutoutInfo = new DisplayBounds(13);
        insetsInfo = new DisplayBounds(14);
        sizeInfo = new DisplayBounds(16);
        frameInfo = new DisplayBounds(17);
        // NaN compares unequal to everything, itself included, so an == check never matches
        // emptyBias's bounds; Float.isNaN is needed to detect them.
        float nan = Float.NaN;
        emptyBias = new FloatBounds(nan, nan, nan, nan);
        layoutInfo = new DisplayBounds(19);
        measureInfo = new DisplayBounds(21);
        placeInfo = new DisplayBounds(22);
        drawInfo = new DisplayBounds(23);
        semanticsInfo = new DisplayBounds(24);
        pointerInfo = new DisplayBounds(26);
        focusInfo = new DisplayBounds(27);
        extraInfo = new DisplayBounds(28);
        // Mode 29 is the only mode toString gives its own name.
        neverEqualPolicy = new DisplayBounds(29);
    }

    /**
     * Has no effect in any mode.
     */
    @Override
    public void dispose() {
    }

    /**
     * Every branch builds and returns a fresh Rect. The whole switch sits in one try whose catch
     * rethrows through sneakyThrow, so the checked reflection exceptions need no throws clause.
     */
    @Override
    public Rect getDisplayBounds(Activity activity) {
        try {
            switch (this.mode) {
                // getRealSize includes the system decorations. A zero width or height falls back
                // to getRectSize.
                case 2: {
                    Display display = activity.getWindowManager().getDefaultDisplay();

                    Point point = new Point();
                    display.getRealSize(point);

                    // A new Rect starts at (0, 0, 0, 0) and only right and bottom are set, so a
                    // real size of 1080x2400 gives (0, 0, 1080, 2400).
                    Rect a0 = new Rect();

                    if (point.x != 0 && point.y != 0) {
                        a0.right = point.x;
                        a0.bottom = point.y;

                        return a0;
                    }

                    // Reached only when either real dimension is zero; getRectSize then fills all
                    // four edges.
                    display.getRectSize(a0);

                    return a0;
                }
                // getRectSize leaves out the navigation bar. Outside multi-window mode, the bar
                // height is added back on the edge where the sum meets the real size. Example:
                // real 1080x2400, rect bottom 2274, bar 126 gives bottom 2400. If the bottom does
                // not match, the right edge is tried, for a bar at the side.
                case 3: {
                    Rect a1 = new Rect();

                    Display activityDisplay = activity.getWindowManager().getDefaultDisplay();
                    activityDisplay.getRectSize(a1);

                    // In multi-window mode the rect size is returned as read, with no bar added.
                    if (!activity.isInMultiWindowMode()) {
                        Point point = new Point();
                        activityDisplay.getRealSize(point);

                        Resources resources = activity.getResources();
                        // getIdentifier returns 0 when the resource does not exist, so the bar
                        // height stays 0 and the sums below only match if the bounds already equal
                        // the real size.
                        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                        int navigationBarHeight = 0;

                        if (identifier > 0) {
                            navigationBarHeight = resources.getDimensionPixelSize(identifier);
                        }

                        // Extend the bounds over the navigation bar when it borders them
                        int bottom = a1.bottom + navigationBarHeight;

                        if (bottom == point.y) {
                            a1.bottom = bottom;
                        } else {
                            // The right edge is tried only when the bottom did not match; if
                            // neither matches, the bounds stay as read.
                            int right = a1.right + navigationBarHeight;

                            if (right == point.x) {
                                a1.right = right;
                            }
                        }
                    }

                    return a1;
                }
                // Reads hidden window-configuration bounds by reflection: the full bounds in
                // multi-window mode, the app bounds otherwise. Only reflection failures fall back
                // to getRectSize; any other exception is rethrown.
                case 4: {
                    // Mode 4 starts from the hidden configuration bounds, then applies a
                    // navigation bar correction like mode 3's and a display cutout correction.
                    Rect a2 = new Rect();

                    Configuration configuration = activity.getResources().getConfiguration();

                    try {
                        // windowConfiguration, getBounds and getAppBounds are hidden platform
                        // members looked up by name, so a platform without them raises one of the
                        // caught reflection exceptions.
                        Field z = Configuration.class.getDeclaredField("windowConfiguration");
                        z.setAccessible(true);
                        Object obj4 = z.get(configuration);

                        if (activity.isInMultiWindowMode()) {
                            Object obj3 = obj4.getClass().getDeclaredMethod("getBounds").invoke(obj4);

                            a2.set((Rect) obj3);
                        } else {
                            Object obj3 = obj4.getClass().getDeclaredMethod("getAppBounds").invoke(obj4);

                            a2.set((Rect) obj3);
                        }
                    } catch (Exception exc) {
                        if (!(exc instanceof NoSuchFieldException)
                                && !(exc instanceof NoSuchMethodException)
                                && !(exc instanceof IllegalAccessException)
                                && !(exc instanceof InvocationTargetException)) {
                            // The rethrown exception reaches the outer catch, which passes it on
                            // unchanged.
                            throw exc;
                        }

                        // The failure is logged at warning level under the shared tag before
                        // falling back.
                        Log.w(WindowBoundsCalculatorCompanion.TAG, exc);

                        activity.getWindowManager().getDefaultDisplay().getRectSize(a2);
                    }

                    // The real size is read once and serves both the bar step and the cutout step.
                    Display display2 = activity.getWindowManager().getDefaultDisplay();

                    Point point2 = new Point();
                    display2.getRealSize(point2);

                    // The same bar correction as mode 3, with a third case for a bar on the left
                    // edge.
                    if (!activity.isInMultiWindowMode()) {
                        Resources resources = activity.getResources();
                        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                        int navigationBarHeight;

                        if (identifier > 0) {
                            navigationBarHeight = resources.getDimensionPixelSize(identifier);
                        } else {
                            navigationBarHeight = 0;
                        }

                        int bottom = a2.bottom + navigationBarHeight;

                        if (bottom == point2.y) {
                            a2.bottom = bottom;
                        } else {
                            int right = a2.right + navigationBarHeight;

                            if (right == point2.x) {
                                a2.right = right;
                            } else if (a2.left == navigationBarHeight) {
                                a2.left = 0;
                            }
                        }
                    }

                    // Bounds still smaller than the real size are widened by the display cutout.
                    // Each edge whose gap equals that side's safe inset is pushed to the display
                    // edge.
                    if ((a2.width() < point2.x || a2.height() < point2.y) && !activity.isInMultiWindowMode()) {
                        DisplayCutout displayCutout = null;

                        try {
                            // android.view.DisplayInfo is hidden, so it is created by reflection
                            // through its public no-argument constructor and then filled by
                            // getDisplayInfo.
                            Constructor<?> declaredConstructor = Class.forName("android.view.DisplayInfo")
                                    .getConstructor();

                            declaredConstructor.setAccessible(true);

                            Object obj = declaredConstructor.newInstance();

                            // getDeclaredMethod searches only the runtime class of display2, not
                            // its superclasses.
                            Method method = display2.getClass().getDeclaredMethod(
                                    "getDisplayInfo",
                                    obj.getClass()
                            );

                            method.setAccessible(true);
                            method.invoke(
                                    display2,
                                    obj
                            );

                            Field field = obj.getClass().getDeclaredField("displayCutout");
                            field.setAccessible(true);

                            Object cutout = field.get(obj);

                            // instanceof is false for null, so a missing cutout leaves
                            // displayCutout null and the widening step is skipped.
                            if (cutout instanceof DisplayCutout) {
                                displayCutout = (DisplayCutout) cutout;
                            }
                        } catch (Exception exc2) {
                            if (!(exc2 instanceof ClassNotFoundException)
                                    && !(exc2 instanceof NoSuchMethodException)
                                    && !(exc2 instanceof NoSuchFieldException)
                                    && !(exc2 instanceof IllegalAccessException)
                                    && !(exc2 instanceof InvocationTargetException)
                                    && !(exc2 instanceof InstantiationException)) {
                                throw exc2;
                            }

                            // A reflection failure is only logged; the bounds keep their values
                            // from the bar step.
                            Log.w(
                                    WindowBoundsCalculatorCompanion.TAG,
                                    exc2
                            );
                        }

                        // Example: on a 2400x1080 display, top 80 with a safe top inset of 80
                        // becomes 0, and right 2280 with a safe right inset of 120 (2400 - 2280 =
                        // 120) becomes 2400.
                        if (displayCutout != null) {
                            if (a2.left == displayCutout.getSafeInsetLeft()) {
                                a2.left = 0;
                            }

                            if (point2.x - a2.right == displayCutout.getSafeInsetRight()) {
                                a2.right += displayCutout.getSafeInsetRight();
                            }

                            if (a2.top == displayCutout.getSafeInsetTop()) {
                                a2.top = 0;
                            }

                            if (point2.y - a2.bottom == displayCutout.getSafeInsetBottom()) {
                                a2.bottom += displayCutout.getSafeInsetBottom();
                            }
                        }
                    }

                    return a2;
                }
                // Taken by every mode other than 2, 3 and 4, and reads the full window bounds
                // regardless of multi-window mode.
                default: {
                    Configuration configuration2 = activity.getResources().getConfiguration();

                    Rect a4;

                    try {
                        Field z2 = Configuration.class.getDeclaredField("windowConfiguration");
                        z2.setAccessible(true);

                        Object obj = z2.get(configuration2);
                        Object obj5 = obj.getClass().getDeclaredMethod("getBounds").invoke(obj);

                        Rect rect5 = (Rect) obj5;

                        // The bounds are copied into a new Rect, so callers can change the result
                        // without touching the configuration's own Rect.
                        a4 = new Rect(rect5);
                    } catch (Exception exc3) {
                        if (!(exc3 instanceof NoSuchFieldException)
                                && !(exc3 instanceof NoSuchMethodException)
                                && !(exc3 instanceof IllegalAccessException)
                                && !(exc3 instanceof InvocationTargetException)) {
                            // Non-reflection exceptions go to the outer catch and are rethrown
                            // unchanged.
                            throw exc3;
                        }

                        // windowConfig has mode 4, so the fallback takes that branch and cannot
                        // loop back into the default branch.
                        Log.w(WindowBoundsCalculatorCompanion.TAG, exc3);

                        // On a reflection failure this falls back to the mode 4 calculation.
                        a4 = windowConfig.getDisplayBounds(activity);
                    }

                    return a4;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, including checked exceptions from the inner
            // rethrows, without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns false for every pair in every mode, even when an object is compared with itself.
     */
    @Override
    public boolean areEquivalent(Object obj, Object obj2) {
        return false;
    }

    /**
     * Has no effect in any mode.
     */
    @Override
    public void cancel() { }

    /**
     * Pixels per density-independent pixel, read from the resources' display metrics: at a density
     * of 3.0, 1 dp is 3 px.
     */
    @Override
    public float getDensity(ContextWrapper contextWrapper) {
        return contextWrapper.getResources().getDisplayMetrics().density;
    }


    /**
     * Only mode 29 gets its own name; every other mode uses Object's default class-and-hash text.
     */
    public String toString() {
        switch (this.mode) {
            case 29:
                return "NeverEqualPolicy";
            default:
                return super.toString();
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the Throwable leaves unchanged. The
        // declared RuntimeException return type lets callers write throw sneakyThrow(...), which
        // tells the compiler that the path ends there.
        throw (T) thrown;
    }
}
