/*
 * Holds the state of one property animation and writes values to a target through a
 * FloatValueProperty. The constructor picks the smallest visible change by checking which
 * ViewPropertyKind constant the value holder is. getAnimationHandler supplies a shared
 * FrameHandler and creates it on the first call that finds none.
 */
package unnamed;

import java.util.ArrayList;

public final class PropertyAnimation {
    public static final ViewPropertyKind SCALE_X = new ViewPropertyKind(1);
    public static final ViewPropertyKind SCALE_Y = new ViewPropertyKind(2);
    public static final ViewPropertyKind ROTATION = new ViewPropertyKind(3);
    public static final ViewPropertyKind ROTATION_X = new ViewPropertyKind(4);
    public static final ViewPropertyKind ROTATION_Y = new ViewPropertyKind(5);
    public static final ViewPropertyKind ALPHA = new ViewPropertyKind(0);
    public float value;
    public float maxValue;
    public boolean started;
    public boolean endRequested;
    public final float maxVisibleValue;
    public final float minVisibleValue;
    public long lastFrameTime;
    public final ArrayList startListeners;
    public final ArrayList endListeners;
    public final AnimationTarget property;
    public final FloatValueProperty valueHolder;
    public final float minVisibleChange;
    public SpringSettings handler;
    public float pendingValue;
    public boolean running;

    public PropertyAnimation(AnimationTarget p, FloatValueProperty floatValueHolder) {
        this.value = 0.0F;
        this.maxValue = Float.MAX_VALUE;
        this.started = false;
        this.endRequested = false;
        this.maxVisibleValue = Float.MAX_VALUE;
        // -3.4028235E38F is -Float.MAX_VALUE, so the visible range spans every finite float.
        this.minVisibleValue = -3.4028235E38F;
        this.lastFrameTime = 0L;
        this.startListeners = new ArrayList();
        this.endListeners = new ArrayList();
        this.property = p;
        this.valueHolder = floatValueHolder;
        // Compared by identity: rotations get 0.1, alpha gets 0.00390625 (1/256), the two scales
        // get 0.002, and any other holder gets 1.0.
        this.minVisibleChange = floatValueHolder != ROTATION && floatValueHolder != ROTATION_X && floatValueHolder != ROTATION_Y ? (floatValueHolder == ALPHA ? 0.00390625F : (floatValueHolder != SCALE_X && floatValueHolder != SCALE_Y ? 1.0F : 0.002F)) : 0.1F;
        this.handler = null;
        this.pendingValue = Float.MAX_VALUE;
        this.running = false;
    }

    public final void setPropertyValue(float frameTime) {
        // The argument is written to the target as the property's new value.
        this.valueHolder.setValue(this.property, frameTime);

        int i;
        for (i = 0; i < this.endListeners.size(); ++i) {
            if (this.endListeners.get(i) != null) {
                UpdateListener listener = (UpdateListener) this.endListeners.get(i);
                float maxValue = this.maxValue;
                Math.max(-1L, Math.min(0L + 1L, Math.round((double) maxValue)));
                throw null;
            }
        }

        // Walks backwards so that removing a null entry does not shift the entries still to be
        // visited.
        for (i = this.endListeners.size() - 1; i >= 0; --i) {
            if (this.endListeners.get(i) == null) {
                this.endListeners.remove(i);
            }
        }

    }

    public static FrameHandler getAnimationHandler() {
        // The first call that finds HANDLERS empty stores a new FrameHandler, and later calls
        // reuse it.
        if (FrameHandler.HANDLERS.get() == null) {
            FrameHandler.HANDLERS.set(new FrameHandler(new IndexedCallback(4)));
        }

        Object handler = FrameHandler.HANDLERS.get();
        return (FrameHandler) handler;
    }
}
