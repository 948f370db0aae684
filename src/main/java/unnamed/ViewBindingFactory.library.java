// Out of the build: the library members of ViewBindingFactory (R8 merged them into this class).
// Kind 0 scales a number by 0.7 (a Compose animation lambda, used only by AnimatedItems) and kind 1
// restores a Compose colour (ColorSaver); no job reaches them and Compose is not rebuilt. Moved here
// unchanged from the class body and create()'s switch.
    /**
     * Kind 0 instance. It multiplies a Number by 0.7 and returns a Float.
     */
    public static final ViewBindingFactory scaleInstance = new ViewBindingFactory(0);
    /**
     * Kind 1 instance. It turns Boolean.FALSE or an Integer into a ColorValue.
     */
    public static final ViewBindingFactory unsignedInstance = new ViewBindingFactory(1);
            case 0:
                // Example: 2 gives 1.4f, and 10 gives about 7.0f because 0.7f is not exact in
                // binary. A null obj throws NullPointerException.
                return Float.valueOf(((Number) obj).floatValue() * 0.7f);
            case 1:
                // Anything that does not match Boolean.FALSE is cast to Integer and unboxed, so it
                // must be a non-null Integer.
                return EqualityHelper.equal(obj, Boolean.FALSE) ? new ColorValue(ColorValue.NONE) : new ColorValue(AppUtils.toHighBits(((Integer) obj).intValue()));
