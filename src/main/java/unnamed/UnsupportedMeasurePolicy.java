/*
 * Abstract layout policy whose four intrinsic min and max width and height queries each throw
 * IllegalStateException with the constructor's message.
 */
package unnamed;

import java.util.List;

/**
 * Layout policy whose intrinsic measurements always throw an exception with the provided [message].
 */
public abstract class UnsupportedMeasurePolicy implements LayoutPolicy {

    public UnsupportedMeasurePolicy(String message) {
        this.message = message;
    }

    /**
     * Text of every exception thrown below. A null message makes toString throw
     * NullPointerException instead.
     */
    public final String message;

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, List measurables, int i) {
        throw new IllegalStateException(message.toString());
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, List measurables, int i) {
        throw new IllegalStateException(message.toString());
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, List measurables, int i) {
        throw new IllegalStateException(message.toString());
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, List measurables, int i) {
        throw new IllegalStateException(message.toString());
    }

}
