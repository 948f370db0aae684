// Out of the build: library members of ThrowHelper (R8 outlines merged into this class): two throw
// helpers whose exception types belong to other libraries, and the DoubleTransform identity
// (`implements DoubleTransform`, a colour-space function). No job reaches them. Moved here unchanged.
    /**
     * Appends to the caller's builder, so that builder is changed before the throw.
     */
    public static void throwUnexpectedType(StringBuilder builder, Object param) { builder.append(", type "); builder.append(param); String message = builder.toString(); throw new TypeMismatchException(message);}
    public static void throwUnsupportedUnit(Object unit) { throw new UnsupportedValueException("Unsupported unit: " + unit);}
    @Override
    public double apply(double value) {
        return value;
    }
