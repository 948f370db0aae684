/*
 * Implements a graphics layer by driving a child LayerView that it adds to a ViewContainer.
 * Setters such as alpha, scale and elevation store their value and mirror it onto the view, and
 * the getters read back the stored field. setClip, setOutline and setPosition share the clipping
 * flags and set clipBoundsInvalidated. draw then turns those flags into view clip bounds before
 * asking the container to draw the view. Blend mode and compositing strategy together choose the
 * view's layer type through updateLayerType. configure hands the view its draw inputs and re-adds
 * it to the container after release has removed it.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public final class ViewGraphicsLayer implements GraphicsLayerImpl {
    /**
     * This canvas is swapped into the canvas holder while configure runs its draw pass, and the
     * holder's own canvas is put back afterwards.
     */
    public static final DummyCanvas PLACEHOLDER_CANVAS = new DummyCanvas();
    public Paint paint;
    public int left;
    public int top;
    /**
     * Set when the clip mode or layer size may change the clip rectangle; draw recomputes the
     * view's clip bounds whenever it is true.
     */
    public boolean clipBoundsInvalidated;
    /**
     * True while the last setOutline call got a non-null outline. When true, clipping uses the
     * outline instead of the bounds.
     */
    public boolean hasOutline;
    public boolean clipToBounds;
    /**
     * Set when an unspecified pivot arrives below API 28, so that setPosition re-centers the pivot
     * each time the size changes.
     */
    public boolean pivotUnset;
    public float elevation;
    public final ViewContainer container;
    public final CanvasHolder canvasHolder;
    public final LayerView layerView;
    public final Resources resources;
    public final Rect clipRect;
    /**
     * Packs the width in the high 32 bits and the height in the low 32 bits.
     */
    public long size;
    public int blendMode;
    public int compositingStrategy;
    public float alpha;
    public float scaleX;
    public float scaleY;
    public long ambientShadowColor;
    public long spotShadowColor;

    public ViewGraphicsLayer(ViewContainer container) {
        CanvasHolder holder = new CanvasHolder();
        DrawParams drawParams = new DrawParams();
        this.container = container;
        this.canvasHolder = holder;
        this.layerView = new LayerView(container, this.canvasHolder, drawParams);
        this.resources = container.getResources();
        this.clipRect = new Rect();
        container.addView(this.layerView);
        this.layerView.setClipBounds(null);
        this.size = 0L;
        View.generateViewId();
        this.blendMode = 3;
        this.compositingStrategy = 0;
        this.alpha = 1.0f;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.spotShadowColor = this.ambientShadowColor = ColorDefaults.DEFAULT_SHADOW;
    }

    @Override
    public final RenderEffectHolder getRenderEffect() {
        return null;
    }

    @Override
    public final float getElevation() {
        return this.elevation;
    }

    @Override
    public final void setElevation(float value) {
        this.elevation = value;
        this.layerView.setElevation(value);
    }

    @Override
    public final long getAmbientShadowColor() {
        return this.ambientShadowColor;
    }

    @Override
    public final void setAmbientShadowColor(long value) {
        // Outline shadow colors need API 28. On older versions the call is ignored, and the getter
        // keeps returning the previous value.
        if (Build.VERSION.SDK_INT >= 28) {
            this.ambientShadowColor = value;
            this.layerView.setOutlineAmbientShadowColor(AppUtils.toSrgbInt(value));
        }
    }

    @Override
    public final long getSpotShadowColor() {
        return this.spotShadowColor;
    }

    @Override
    public final void setSpotShadowColor(long value) {
        if (Build.VERSION.SDK_INT >= 28) {
            this.spotShadowColor = value;
            this.layerView.setOutlineSpotShadowColor(AppUtils.toSrgbInt(value));
        }
    }

    @Override
    public final float getRotationZ() {
        return 0.0f;
    }

    @Override
    public final float getRotationX() {
        return 0.0f;
    }

    @Override
    public final float getRotationY() {
        return 0.0f;
    }

    @Override
    public final float getScaleX() {
        return this.scaleX;
    }

    @Override
    public final void setScaleX(float value) {
        this.scaleX = value;
        this.layerView.setScaleX(value);
    }

    @Override
    public final float getScaleY() {
        return this.scaleY;
    }

    @Override
    public final void setScaleY(float value) {
        this.scaleY = value;
        this.layerView.setScaleY(value);
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final void setAlpha(float value) {
        this.alpha = value;
        this.layerView.setAlpha(value);
    }

    @Override
    public final float getTranslationX() {
        return 0.0f;
    }

    @Override
    public final float getTranslationY() {
        return 0.0f;
    }

    @Override
    public final float getCameraDistance() {
        // The view stores distance in pixels scaled by densityDpi, and setCameraDistance
        // multiplies by the same factor. For example, 8 at 420 dpi is stored as 3360, and this
        // getter reads it back as 8.
        return this.layerView.getCameraDistance() / this.resources.getDisplayMetrics().densityDpi;
    }

    @Override
    public final void setCameraDistance(float distance) {
        this.layerView.setCameraDistance(distance * this.resources.getDisplayMetrics().densityDpi);
    }

    @Override
    public final int getCompositingStrategy() {
        return this.compositingStrategy;
    }

    @Override
    public final void setCompositingStrategy(int value) {
        this.compositingStrategy = value;
        updateLayerType();
    }

    @Override
    public final boolean hasDisplayList() {
        return true;
    }

    @Override
    public final void setClip(boolean value) {
        boolean shouldClipToOutline = false;
        // Bounds clipping is used only when clipping is on and there is no outline; with an
        // outline, the view clips to the outline instead.
        this.clipToBounds = value && !this.hasOutline;
        this.clipBoundsInvalidated = true;
        if (value && this.hasOutline) {
            shouldClipToOutline = true;
        }
        this.layerView.setClipToOutline(shouldClipToOutline);
    }

    @Override
    public final Matrix getMatrix() {
        return this.layerView.getMatrix();
    }

    @Override
    public final int getBlendMode() {
        return this.blendMode;
    }

    @Override
    public final void setBlendMode(int value) {
        this.blendMode = value;
        Paint paint = this.paint;
        if (paint == null) {
            paint = new Paint();
            this.paint = paint;
        }
        // The paint is created on first use and keeps the xfermode. updateLayerType then applies
        // the paint through the view's layer type.
        paint.setXfermode(new PorterDuffXfermode(CommonUtils.toPorterDuffMode(value)));
        updateLayerType();
    }

    /**
     * 2 and 0 are View.LAYER_TYPE_HARDWARE and LAYER_TYPE_NONE. Strategy 1 gets a hardware layer.
     * Strategy 2 gets no layer and turns off the compositing-layer flag. Any other strategy gets
     * no layer with the flag on.
     */
    public final void applyLayerType(int compositingStrategy) {
        LayerView layerView = this.layerView;
        boolean newLayerIsOffscreen = true;
        if (compositingStrategy == 1) {
            layerView.setLayerType(2, this.paint);
        } else if (compositingStrategy == 2) {
            layerView.setLayerType(0, this.paint);
            newLayerIsOffscreen = false;
        } else {
            layerView.setLayerType(0, this.paint);
        }
        layerView.setCanUseCompositingLayer$ui_graphics(newLayerIsOffscreen);
    }

    public final void updateLayerType() {
        int strategy = this.compositingStrategy;
        // A blend mode other than 3 forces strategy 1, because the xfermode in the paint only
        // takes effect on a hardware layer.
        if (strategy == 1 || this.blendMode != 3) {
            applyLayerType(1);
        } else {
            applyLayerType(strategy);
        }
    }

    @Override
    public final void setBlendMode$ui_graphics_release() {
        Paint paint = this.paint;
        if (paint == null) {
            paint = new Paint();
            this.paint = paint;
        }
        // Clears any color filter on the shared paint, then reapplies the layer type so the view
        // picks up the changed paint.
        paint.setColorFilter(null);
        updateLayerType();
    }

    @Override
    public final void setOutline(Outline outline, long size) {
        this.layerView.outline = outline;
        this.layerView.invalidateOutline();
        // If clipping is active and a real outline arrives, clipping moves from bounds to the
        // outline, and bounds clipping is switched off so draw clears the clip rectangle.
        if ((this.clipToBounds || this.layerView.getClipToOutline()) && outline != null) {
            this.layerView.setClipToOutline(true);
            if (this.clipToBounds) {
                this.clipToBounds = false;
                this.clipBoundsInvalidated = true;
            }
        }
        this.hasOutline = outline != null;
    }

    @Override
    public final void setPosition(int left, int top, long size) {
        // A new size lays the view out again. The same size only shifts the view by the change in
        // position.
        boolean isSameSize = SizeUtils.equal(this.size, size);
        if (!isSameSize) {
            if (this.clipToBounds || this.layerView.getClipToOutline()) {
                this.clipBoundsInvalidated = true;
            }
            // For example, a size of (100L << 32) | 50 gives width 100 and height 50, so the view
            // is laid out from (left, top) to (left + 100, top + 50).
            int width = (int) (size >> 32);
            int height = (int) (size & 0xffffffffL);
            this.layerView.layout(left, top, left + width, top + height);
            this.size = size;
            if (this.pivotUnset) {
                this.layerView.setPivotX(width / 2.0f);
                this.layerView.setPivotY(height / 2.0f);
            }
        } else {
            // For example, if left moves from 10 to 25, the view is shifted right by 15 without a
            // new layout pass.
            int oldLeft = this.left;
            if (oldLeft != left) {
                this.layerView.offsetLeftAndRight(left - oldLeft);
            }
            int oldTop = this.top;
            if (oldTop != top) {
                this.layerView.offsetTopAndBottom(top - oldTop);
            }
        }
        this.left = left;
        this.top = top;
    }

    @Override
    public final void setPivot(long value) {
        // an unspecified pivot keeps the layer's center as pivot
        if ((0x7fffffff7fffffffL & value) == 9205357640488583168L) {
            if (Build.VERSION.SDK_INT >= 28) {
                this.layerView.resetPivot();
                return;
            }
            this.pivotUnset = true;
            this.layerView.setPivotX((int) (this.size >> 32) / 2.0f);
            this.layerView.setPivotY((int) (this.size & 0xffffffffL) / 2.0f);
            return;
        }
        this.pivotUnset = false;
        // Each half of the value holds the raw bits of a float: x is in the high 32 bits and y in
        // the low 32 bits.
        this.layerView.setPivotX(Float.intBitsToFloat((int) (value >> 32)));
        this.layerView.setPivotY(Float.intBitsToFloat((int) (value & 4294967295L)));
    }

    @Override // unnamed.GraphicsLayerImpl
    public final void resetTranslationX() {
        this.layerView.setTranslationX(0.0f);
    }

    @Override // unnamed.GraphicsLayerImpl
    public final void resetTranslationY() {
        this.layerView.setTranslationY(0.0f);
    }

    @Override // unnamed.GraphicsLayerImpl
    public final void resetRotation() {
        this.layerView.setRotation(0.0f);
    }

    @Override // unnamed.GraphicsLayerImpl
    public final void resetRotationX() {
        this.layerView.setRotationX(0.0f);
    }

    @Override // unnamed.GraphicsLayerImpl
    public final void resetRotationY() {
        this.layerView.setRotationY(0.0f);
    }

    @Override
    public final void configure(Density density, LayoutDirectionValue layoutDirection, ParentLayer parentLayer, DrawBlock drawBlock) {
        // release removes the view from the container, so configure adds it back before using it
        // again.
        if (this.layerView.getParent() == null) {
            this.container.addView(this.layerView);
        }
        LayerView layerView = this.layerView;
        layerView.density = density;
        layerView.layoutDirection = layoutDirection;
        layerView.drawBlock = drawBlock;
        layerView.parentLayer = parentLayer;
        if (layerView.isAttachedToWindow()) {
            this.layerView.setVisibility(4);
            this.layerView.setVisibility(0);
            try {
                CanvasHolder canvasHolder = this.canvasHolder;
                // The holder's real canvas is saved and replaced by the placeholder for the
                // duration of drawLayer, then restored.
                DummyCanvas canvas = ViewGraphicsLayer.PLACEHOLDER_CANVAS;
                AndroidCanvasWrapper wrapper = canvasHolder.androidCanvas;
                Canvas androidCanvas = wrapper.canvas;
                wrapper.canvas = canvas;
                this.container.drawLayer(wrapper, this.layerView, this.layerView.getDrawingTime());
                canvasHolder.androidCanvas.canvas = androidCanvas;
            } catch (ClassCastException e) {
            }
        }
    }

    @Override
    public final void draw(DrawingSurface canvas) {
        Rect clipRect;
        if (this.clipBoundsInvalidated) {
            // A clip rectangle covering the whole view is set only when bounds clipping is wanted
            // and there is no outline; in every other case the clip bounds are cleared.
            if (!this.clipToBounds && !this.layerView.getClipToOutline() || this.hasOutline) {
                clipRect = null;
            } else {
                Rect rect = this.clipRect;
                rect.left = 0;
                rect.top = 0;
                rect.right = this.layerView.getWidth();
                clipRect = rect;
                rect.bottom = this.layerView.getHeight();
            }
            this.layerView.setClipBounds(clipRect);
        }
        Canvas background = CanvasDefaults.EMPTY;
        Canvas androidCanvas = ((AndroidCanvasWrapper) canvas).canvas;
        // The container is asked to draw the layer only on a hardware-accelerated canvas;
        // otherwise draw does nothing further.
        if (androidCanvas.isHardwareAccelerated()) {
            this.container.drawLayer(canvas, this.layerView, this.layerView.getDrawingTime());
        }
    }

    @Override
    public final void release() {
        // Removes the view without requesting a layout pass. A later configure call re-adds it.
        this.container.removeViewInLayout(this.layerView);
    }
}
