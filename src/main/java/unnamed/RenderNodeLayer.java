/*
 * Implements a graphics layer on top of the platform RenderNode. Most setters store the value in a
 * field and also push it to the node, and the matching getters return the stored field. Clipping
 * and layer type are worked out from several fields at once by updateClipping and updateLayer.
 * recordContent records drawing into the node's display list by temporarily pointing the shared
 * draw context at the recording canvas. draw then replays that node onto a display-list canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.view.DisplayListCanvas;
import android.view.RenderNode;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RenderNodeLayer implements GraphicsLayerBackend {
    /**
     * getAndSet lets exactly one constructor call, the first in the process, run the block that
     * writes each node property back, even when construction happens on several threads.
     */
    public static final AtomicBoolean firstInstance = new AtomicBoolean(true);
    public final DrawCanvasHolder drawScope;
    public final LayerDrawScope drawContext;
    public final RenderNode renderNode;
    /**
     * Packed with the width in the high 32 bits and the height in the low 32 bits. outlineSize
     * uses the same layout.
     */
    public long size;
    public Paint layerPaint;
    /**
     * clipToBoundsRequested records what the caller asked for. The two applied flags record what
     * was last sent to the node, so updateClipping only calls the node when something changes.
     */
    public boolean clipToBoundsRequested;
    public boolean clipToBoundsApplied;
    public boolean clipToOutlineApplied;
    public int layerType;
    public int blendMode;
    public float alpha;
    public float elevation;
    public float scaleX;
    public float scaleY;
    public float cameraDistance;
    public Matrix matrix;
    /**
     * When true, the pivot follows the centre of the layer and setPosition moves it whenever the
     * size changes.
     */
    public boolean pivotSet;
    public long spotShadowColor;
    public long ambientShadowColor;
    public long outlineSize;
    public boolean hasOutline;

    public RenderNodeLayer(OwnerView ownerView, DrawCanvasHolder drawScope, LayerDrawScope drawContext) {
        this.drawScope = drawScope;
        this.drawContext = drawContext;
        this.renderNode = RenderNode.create("Compose", ownerView);
        this.size = 0;
        this.outlineSize = 0;
        // Writes each property back with its own current value, sets empty bounds, discards the
        // display list and resets the layer type.
        if (firstInstance.getAndSet(false)) {
            this.renderNode.setScaleX(this.renderNode.getScaleX());
            this.renderNode.setScaleY(this.renderNode.getScaleY());
            this.renderNode.setTranslationX(this.renderNode.getTranslationX());
            this.renderNode.setTranslationY(this.renderNode.getTranslationY());
            this.renderNode.setElevation(this.renderNode.getElevation());
            this.renderNode.setRotation(this.renderNode.getRotation());
            this.renderNode.setRotationX(this.renderNode.getRotationX());
            this.renderNode.setRotationY(this.renderNode.getRotationY());
            this.renderNode.setCameraDistance(this.renderNode.getCameraDistance());
            this.renderNode.setPivotX(this.renderNode.getPivotX());
            this.renderNode.setPivotY(this.renderNode.getPivotY());
            this.renderNode.setClipToOutline(this.renderNode.getClipToOutline());
            this.renderNode.setClipToBounds(false);
            this.renderNode.setAlpha(this.renderNode.getAlpha());
            this.renderNode.isValid();
            this.renderNode.setLeftTopRightBottom(0, 0, 0, 0);
            this.renderNode.offsetLeftAndRight(0);
            this.renderNode.offsetTopAndBottom(0);
            if (Build.VERSION.SDK_INT >= 28) {
                RenderNodeApi28.setAmbientShadowColor(this.renderNode, RenderNodeApi28.getAmbientShadowColor(this.renderNode));
                RenderNodeApi28.setSpotShadowColor(this.renderNode, RenderNodeApi28.getSpotShadowColor(this.renderNode));
            }
            if (Build.VERSION.SDK_INT >= 24) {
                RenderNodeApi24.discardDisplayList(this.renderNode);
            } else {
                RenderNodeApi23.discardDisplayList(this.renderNode);
            }
            this.renderNode.setLayerType(0);
            this.renderNode.setHasOverlappingRendering(this.renderNode.hasOverlappingRendering());
        }
        // Every instance starts unclipped with layer type 0. A blendMode of 3 is the one value
        // that updateLayer treats as needing no forced layer.
        this.renderNode.setClipToBounds(false);
        applyLayerType(0);
        this.layerType = 0;
        this.blendMode = 3;
        this.alpha = 1.0f;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.spotShadowColor = this.ambientShadowColor = ColorValues.DEFAULT_SHADOW;
        // This value is stored only in the field. The node receives a camera distance only through
        // setCameraDistance.
        this.cameraDistance = 8.0f;
    }

    @Override
    public void setScaleX(float value) {
        this.scaleX = value;
        this.renderNode.setScaleX(value);
    }

    @Override
    public float getScaleX() {
        return this.scaleX;
    }

    @Override
    public void setScaleY(float value) {
        this.scaleY = value;
        this.renderNode.setScaleY(value);
    }

    @Override
    public float getScaleY() {
        return this.scaleY;
    }

    @Override
    public float getTranslationY() {
        return 0.0f;
    }

    @Override
    public float getTranslationX() {
        return 0.0f;
    }

    @Override
    public float getRotationX() {
        return 0.0f;
    }

    @Override
    public float getRotationY() {
        return 0.0f;
    }

    @Override
    public float getRotationZ() {
        return 0.0f;
    }

    @Override
    public void setCameraDistance(float value) {
        this.cameraDistance = value;
        // The node receives the negated value while the field keeps the value as given. For
        // example, setCameraDistance(8) stores 8 and gives the node -8, and getCameraDistance
        // returns 8.
        this.renderNode.setCameraDistance(-value);
    }

    @Override
    public float getCameraDistance() {
        return this.cameraDistance;
    }

    @Override
    public void setPivot(long pivot) {
        // An unspecified pivot keeps the pivot in the centre of the layer
        if ((0x7fffffff7fffffffL & pivot) == 9205357640488583168L) {
            this.pivotSet = true;
            // The centre comes from the packed size, so a 200×100 layer gets its pivot at (100,
            // 50).
            this.renderNode.setPivotX((int) (this.size >> 32) / 2.0f);
            this.renderNode.setPivotY((int) (0xffffffffL & this.size) / 2.0f);
        } else {
            // An explicit pivot clears pivotSet, so later size changes leave it alone. The high
            // half holds the float bits of x and the low half holds the float bits of y.
            this.pivotSet = false;
            this.renderNode.setPivotX(Float.intBitsToFloat((int) (pivot >> 32)));
            this.renderNode.setPivotY(Float.intBitsToFloat((int) (pivot & 4294967295L)));
        }
    }

    @Override
    public void setPosition(int left, int top, long size) {
        // With left 10, top 20 and size 100×50, the node's bounds become 10, 20, 110, 70.
        int width = (int) (size >> 32);
        int height = (int) (0xffffffffL & size);
        this.renderNode.setLeftTopRightBottom(left, top, left + width, top + height);
        // The pivot is re-centred only when the size actually changes and the pivot is in centred
        // mode.
        if (!PackedSize.sameSize(this.size, size)) {
            if (this.pivotSet) {
                this.renderNode.setPivotX(width / 2.0f);
                this.renderNode.setPivotY(height / 2.0f);
            }
            this.size = size;
        }
    }

    @Override
    public void resetRotationX() {
        this.renderNode.setRotationX(0.0f);
    }

    @Override
    public void resetRotationY() {
        this.renderNode.setRotationY(0.0f);
    }

    @Override
    public void resetRotation() {
        this.renderNode.setRotation(0.0f);
    }

    @Override
    public void resetTranslationX() {
        this.renderNode.setTranslationX(0.0f);
    }

    @Override
    public void resetTranslationY() {
        this.renderNode.setTranslationY(0.0f);
    }

    @Override
    public Matrix getMatrix() {
        // One Matrix is created lazily and then reused. Each call overwrites it with the node's
        // current matrix, so a caller holding an earlier result sees its contents change.
        Matrix matrix = this.matrix;
        if (matrix == null) {
            matrix = new Matrix();
            this.matrix = matrix;
        }
        this.renderNode.getMatrix(matrix);
        return matrix;
    }

    @Override
    public boolean isValid() {
        return this.renderNode.isValid();
    }

    @Override
    public void setClipped(boolean clip) {
        // Only the request is recorded here. updateClipping decides whether that means clipping to
        // bounds or to the outline.
        this.clipToBoundsRequested = clip;
        updateClipping();
    }

    @Override
    public void setOutline(Outline outline, long size) {
        this.outlineSize = size;
        this.renderNode.setOutline(outline);
        // A null outline clears hasOutline, which makes clipping fall back to bounds.
        this.hasOutline = outline != null;
        updateClipping();
    }

    @Override
    public float getElevation() {
        return this.elevation;
    }

    @Override
    public void setElevation(float value) {
        this.elevation = value;
        this.renderNode.setElevation(value);
    }

    @Override
    public void setAmbientShadowColor(long value) {
        // Below API 28 the call does nothing at all, and the field keeps its old value, so the
        // getter does not reflect the argument.
        if (Build.VERSION.SDK_INT >= 28) {
            this.ambientShadowColor = value;
            RenderNodeApi28.setAmbientShadowColor(this.renderNode, AppUtils.toSrgbInt(value));
        }
    }

    @Override
    public long getAmbientShadowColor() {
        return this.ambientShadowColor;
    }

    @Override
    public void setSpotShadowColor(long value) {
        if (Build.VERSION.SDK_INT >= 28) {
            this.spotShadowColor = value;
            RenderNodeApi28.setSpotShadowColor(this.renderNode, AppUtils.toSrgbInt(value));
        }
    }

    @Override
    public long getSpotShadowColor() {
        return this.spotShadowColor;
    }

    public final void updateClipping() {
        // With no request, neither clip is set. With a request and an outline, the node clips to
        // the outline. With a request and no outline, it clips to bounds, so at most one of the
        // two is on.
        boolean shouldClipToBounds = this.clipToBoundsRequested && !this.hasOutline;
        boolean shouldClipToOutline = this.clipToBoundsRequested && this.hasOutline;
        if (shouldClipToBounds != this.clipToBoundsApplied) {
            this.clipToBoundsApplied = shouldClipToBounds;
            this.renderNode.setClipToBounds(shouldClipToBounds);
        }
        if (shouldClipToOutline != this.clipToOutlineApplied) {
            this.clipToOutlineApplied = shouldClipToOutline;
            this.renderNode.setClipToOutline(shouldClipToOutline);
        }
    }

    /**
     * Mode 1 gives the node layer type 2 with overlapping rendering. Mode 2 gives layer type 0
     * without overlapping rendering. Any other mode gives layer type 0 with overlapping rendering.
     * layerPaint stays null until setBlendMode first runs.
     */
    public final void applyLayerType(int layerType) {
        if (layerType == 1) {
            this.renderNode.setLayerType(2);
            this.renderNode.setLayerPaint(this.layerPaint);
            this.renderNode.setHasOverlappingRendering(true);
        } else if (layerType == 2) {
            this.renderNode.setLayerType(0);
            this.renderNode.setLayerPaint(this.layerPaint);
            this.renderNode.setHasOverlappingRendering(false);
        } else {
            this.renderNode.setLayerType(0);
            this.renderNode.setLayerPaint(this.layerPaint);
            this.renderNode.setHasOverlappingRendering(true);
        }
    }

    public final void updateLayer() {
        // Any blend mode other than 3 forces mode 1. For example, layerType 0 with blendMode 5
        // leads to applyLayerType(1).
        if (this.layerType == 1 || this.blendMode != 3) {
            applyLayerType(1);
        } else {
            applyLayerType(this.layerType);
        }
    }

    @Override
    public void setBlendMode(int value) {
        // Returning early on an unchanged value means the node is not updated and no paint is
        // allocated.
        if (this.blendMode == value) {
            return;
        }
        this.blendMode = value;
        Paint paint = this.layerPaint;
        if (paint == null) {
            paint = new Paint();
            this.layerPaint = paint;
        }
        // The paint's transfer mode is updated first, and updateLayer then hands that paint to the
        // node.
        paint.setXfermode(new PorterDuffXfermode(KoinHolder.toPorterDuffMode(value)));
        updateLayer();
    }

    @Override
    public int getBlendMode() {
        return this.blendMode;
    }

    @Override
    public void setLayerType(int value) {
        // The layer is always reapplied, even when the value has not changed.
        this.layerType = value;
        updateLayer();
    }

    @Override
    public int getLayerType() {
        return this.layerType;
    }

    @Override
    public void setAlpha(float value) {
        this.alpha = value;
        this.renderNode.setAlpha(value);
    }

    @Override
    public float getAlpha() {
        return this.alpha;
    }

    @Override
    public LayerRenderEffect getRenderEffect() {
        return null;
    }

    @Override
    public void discardDisplayList() {
        if (Build.VERSION.SDK_INT >= 24) {
            RenderNodeApi24.discardDisplayList(this.renderNode);
        } else {
            RenderNodeApi23.discardDisplayList(this.renderNode);
        }
    }

    @Override
    public void draw(DrawingSurface canvas) {
        // The canvas must be a PlatformCanvas whose native canvas is a DisplayListCanvas,
        // otherwise the casts throw ClassCastException.
        Canvas nativeCanvas = ((PlatformCanvas) canvas).nativeCanvas;
        ((DisplayListCanvas) nativeCanvas).drawRenderNode(this.renderNode);
    }

    @Override
    public void refreshLayer() {
        updateLayer();
    }

    @Override
    public void recordContent(ScreenDensity density, LayoutDirectionMode layoutDirection, LayerHandle layer, DrawAction block) {
        // The recording area is the larger of the layer size and the outline size in each
        // dimension. For example, a 100×50 size with a 120×40 outline records 120×50.
        DisplayListCanvas recordingCanvas = this.renderNode.start(Math.max((int) (this.size >> 32), (int) (this.outlineSize >> 32)), Math.max((int) (this.size & 0xffffffffL), (int) (0xffffffffL & this.outlineSize)));

        try {
            PlatformCanvas canvasDrawScope = this.drawScope.platformCanvas;
            Canvas outerCanvas = recordingCanvas;
            Canvas previousCanvas = canvasDrawScope.nativeCanvas;
            canvasDrawScope.nativeCanvas = outerCanvas;
            LayerDrawScope drawContext = this.drawContext;
            DrawContextImpl drawParams = drawContext.contextImpl;
            // The context's current density, direction, canvas, size and layer are saved before
            // being replaced, so that the finally block can put them back once the block has run.
            long prevSize = SizeUtils.toSize(this.size);
            DrawParamsState graphicsContext = ((LayerDrawScope) drawParams.scope).params;
            ScreenDensity graphicsContextDensity = graphicsContext.density;
            LayoutDirectionMode graphicsContextDirection = graphicsContext.layoutDirection;
            DrawingSurface previousDrawCanvas = drawParams.getCanvas();
            long previousSize = drawParams.getSize();
            LayerHandle previousLayer = (LayerHandle) drawParams.currentLayer;
            drawParams.setDensity(density);
            drawParams.setLayoutDirection(layoutDirection);
            drawParams.setCanvas(canvasDrawScope);
            drawParams.setSize(prevSize);
            drawParams.currentLayer = layer;
            // The save is paired with the restore in the finally block, so transforms the block
            // leaves on the canvas don't carry over, even if the block throws.
            canvasDrawScope.save();

            try {
                block.invoke(drawContext);
            } finally {
                canvasDrawScope.restore();
                DrawContextImpl restoreParams = drawContext.contextImpl;
                restoreParams.setDensity(graphicsContextDensity);
                restoreParams.setLayoutDirection(graphicsContextDirection);
                restoreParams.setCanvas(previousDrawCanvas);
                restoreParams.setSize(previousSize);
                restoreParams.currentLayer = previousLayer;
            }

            canvasDrawScope.nativeCanvas = previousCanvas;
        } finally {
            // end is called in a finally block so that every start is matched, even when recording
            // throws.
            this.renderNode.end(recordingCanvas);
        }
    }
}
