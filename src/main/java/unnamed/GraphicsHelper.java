/*
 * Static one-line wrappers over Android RenderNode, MotionEvent and font-builder calls, each
 * forwarding its arguments to a single platform method or constructor. The wrapped APIs belong to
 * API level 29 and later, so callers must run only on such devices or check the version first. The
 * wrappers keep no state.
 */
package unnamed;

import android.graphics.RenderNode;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.view.MotionEvent;

public abstract class GraphicsHelper {

    public static void resetRotationZ(RenderNode renderNode) {
        renderNode.setRotationZ(0f);
    }

    /**
     * Reads the raw screen X of pointer index 0, the first pointer, whichever pointer triggered
     * the event.
     */
    public static float rawX(MotionEvent motionEvent) {
        return motionEvent.getRawX(0);
    }

    public static RenderNode newGraphicsLayer() {
        // The string is only the node's debug name and has no effect on drawing.
        return new RenderNode("graphicsLayer");
    }

    public static Typeface.CustomFallbackBuilder createCustomFallbackBuilder(FontFamily family) {
        return new Typeface.CustomFallbackBuilder(family);
    }

    /**
     * Builds the same thing as newFontFamilyBuilder: a FontFamily.Builder seeded with one font.
     */
    public static FontFamily.Builder createFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    public static void doNothing() {
        // No-op.
    }

    public static void resetTranslationX(RenderNode renderNode) {
        renderNode.setTranslationX(0f);
    }

    public static void setElevation(RenderNode renderNode, float elevation) {
        renderNode.setElevation(elevation);
    }

    public static void setAmbientShadowColor(RenderNode renderNode, int color) {
        renderNode.setAmbientShadowColor(color);
    }

    /**
     * setPosition takes left, top, right and bottom. A node at 0,0 therefore gets the given width
     * and height.
     */
    public static void setSizeAtOrigin(RenderNode renderNode, int width, int height) {
        renderNode.setPosition(0, 0, width, height);
    }

    public static void setPosition(RenderNode renderNode, int left, int top, int right, int bottom) {
        // Takes edges, not a size, so right and bottom are absolute coordinates.
        renderNode.setPosition(left, top, right, bottom);
    }

    public static void setSystemFallback(Typeface.CustomFallbackBuilder builder, String familyName) {
        // familyName names a system font family used for characters that none of the custom
        // families can draw.
        builder.setSystemFallback(familyName);
    }

    public static float rawY(MotionEvent motionEvent) {
        return motionEvent.getRawY(0);
    }

    public static RenderNode createEdgeEffectNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static FontFamily.Builder newFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    public static void resetRotationY(RenderNode renderNode) {
        renderNode.setRotationY(0f);
    }

    public static void setSpotShadowColor(RenderNode renderNode, int color) {
        renderNode.setSpotShadowColor(color);
    }
}
