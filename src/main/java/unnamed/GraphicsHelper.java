package unnamed;

import android.graphics.RenderNode;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.view.MotionEvent;

/**
 * Static wrappers around RenderNode, Typeface.CustomFallbackBuilder and
 * MotionEvent.getRawX/getRawY(int). These platform APIs exist only from API 29, so callers must
 * guard the SDK level.
 */
public abstract class GraphicsHelper {

    public static void resetRotationZ(RenderNode renderNode) {
        renderNode.setRotationZ(0f);
    }

    /**
     * Pointer index 0 gives the raw screen coordinate of the first pointer only.
     */
    public static float rawX(MotionEvent motionEvent) {
        return motionEvent.getRawX(0);
    }

    public static RenderNode newGraphicsLayer() {
        // The name only labels the node for debugging.
        return new RenderNode("graphicsLayer");
    }

    public static Typeface.CustomFallbackBuilder createCustomFallbackBuilder(FontFamily family) {
        return new Typeface.CustomFallbackBuilder(family);
    }

    public static FontFamily.Builder createFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    public static void doNothing() {
        // No-op.
    }

    public static void resetTranslationX(RenderNode renderNode) {
        renderNode.setTranslationX(0f);
    }

    public static void setElevation(RenderNode renderNode, float f) {
        renderNode.setElevation(f);
    }

    public static void setAmbientShadowColor(RenderNode renderNode, int i) {
        renderNode.setAmbientShadowColor(i);
    }

    /**
     * setPosition takes left, top, right and bottom. A node at 0,0 therefore gets width i and
     * height i2.
     */
    public static void setSizeAtOrigin(RenderNode renderNode, int i, int i2) {
        renderNode.setPosition(0, 0, i, i2);
    }

    /**
     * The arguments are passed in the order left, top, right, bottom.
     */
    public static void setPosition(RenderNode renderNode, int i, int i2, int i3, int i4) {
        renderNode.setPosition(i, i2, i3, i4);
    }

    public static void setSystemFallback(Typeface.CustomFallbackBuilder builder, String str) {
        builder.setSystemFallback(str);
    }

    public static float rawY(MotionEvent motionEvent) {
        return motionEvent.getRawY(0);
    }

    public static RenderNode createEdgeEffectNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    /**
     * Same result as createFontFamilyBuilder.
     */
    public static FontFamily.Builder newFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    public static void resetRotationY(RenderNode renderNode) {
        renderNode.setRotationY(0f);
    }

    public static void setSpotShadowColor(RenderNode renderNode, int i) {
        renderNode.setSpotShadowColor(i);
    }
}
