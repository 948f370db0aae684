/*
 * Each method builds a message by joining its arguments, in the order the body uses them, and
 * throws a standard exception with it.
 */
package unnamed;

/**
 * Every static helper always throws.
 */
public final class ThrowHelper {
    public static void throwClassCastException() { throw new ClassCastException(); }
    /**
     * The message is transform.toString(), so a null transform throws NullPointerException.
     */
    public static void throwIllegalArgument(Object transform) {throw new IllegalArgumentException(transform.toString());}
    /**
     * The three values are joined with no separators, so 2, 10 and 3 give "2103"; err is kept as
     * the cause.
     */
    public static void throwIllegalStateWithCause(Object backoffMultiplier, Object batchSize, Object maxRetriesNumber, Throwable err) { String errorMessage = "" + backoffMultiplier + batchSize + maxRetriesNumber; throw new IllegalStateException(errorMessage, err);}
    /**
     * The text comes first, then o, then o2.
     */
    public static void throwIllegalArgumentWithTwo(Object o, Object o2, String text) { StringBuilder sb = new StringBuilder(text); sb.append(o); sb.append(o2); throw new IllegalArgumentException(sb.toString());}
    public static void throwIllegalArgumentWithValue(Object modelId, String prefix) { String text = prefix + modelId; throw new IllegalArgumentException(text);}
    public static void throwNullPointer(String v) { throw new NullPointerException(v);}
    /**
     * The prefix comes before the error code, and errr is kept as the cause.
     */
    public static void throwRuntimeWithCause(String prefix, Object errorCode, Throwable errr) { String message = prefix + errorCode; throw new RuntimeException(message, errr);}
    /**
     * The message comes first here, then key and value.
     */
    public static void throwIllegalArgumentPair(Object key, Object value, String message) { throw new IllegalArgumentException(message + key + value);}
    public static void throwIllegalStateWithValue(Object holderId, String msg) { String errorMessage = msg + holderId; throw new IllegalStateException(errorMessage.toString());}
}
