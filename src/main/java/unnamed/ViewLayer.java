/*
 * Keeps a 4×4 transform for a layer, built from the layer's translation, rotation and scale values
 * around an anchor, plus an inverse of it. Both are recomputed lazily when their dirty flags are
 * set. invalidate marks the layer as drawing, which hands it to the view's containers through
 * setDrawing. updateLayerProperties later pushes the pivot-derived anchor, size, density and
 * layout direction into the layer and clears that mark.
 */
package unnamed;

import android.os.Build;
import android.view.ViewParent;

public final class ViewLayer implements pd1 {
    public final u5 view;
    public boolean drawing;
    public boolean ready;
    public boolean inverseDirty;
    public boolean matrixDirty;
    public float[] inverseMatrix;
    public final float[] transformMatrix;
    public final bo pathCache;
    public boolean matrixInvertible;
    public rn0 outline;
    public boolean pendingInvalidate;
    public g30 density;
    public ms0 layoutDirection;
    public yh0 transform;
    public jh0 measureCallback;
    /**
     * Two floats packed as raw bits, x in the high 32 bits and y in the low 32;
     * updateLayerProperties multiplies them by the size to place the anchor.
     */
    public long pivot;
    public final a4 invalidateRunnable;
    public oj0 layer;
    public final nj0 layerContext;
    /**
     * Width in the high 32 bits and height in the low 32, read as ints.
     */
    public long layerSize;
    public int changeFlags;

    public ViewLayer(oj0 layer, nj0 layerContext, u5 view, yh0 transform, jh0 measureCallback) {
        this.layer = layer;
        this.layerContext = layerContext;
        this.view = view;
        this.transform = transform;
        this.measureCallback = measureCallback;
        this.layerSize = 9223372034707292159L;
        this.transformMatrix = em0.p();
        this.density = h6.g();
        this.layoutDirection = ms0.Ltr;
        this.pathCache = new bo();
        this.pivot = n92.a;
        this.matrixInvertible = true;
        this.invalidateRunnable = new a4(14, this);
    }

    public final float[] getInverseMatrix() {
        float[] inverse = this.inverseMatrix;
        if (inverse == null) {
            inverse = em0.p();
            this.inverseMatrix = inverse;
        }
        // A NaN in inverse[0] records that the last inversion failed, so until inverseDirty is set
        // again the call keeps returning null without retrying.
        if (!this.inverseDirty) {
            if (!Float.isNaN(inverse[0])) {
                // The returned arrays are the cached fields themselves, so callers must not change
                // them.
                return inverse;
            }
            return null;
        }
        this.inverseDirty = false;
        // getMatrix runs first so that matrixInvertible reflects the current matrix before it is
        // tested.
        float[] matrix = this.getMatrix();
        if (this.matrixInvertible) {
            return matrix;
        }
        if (on0.E(matrix, inverse)) {
            return inverse;
        }
        inverse[0] = Float.NaN;
        return null;
    }

    public final float[] getMatrix() {
        if (this.matrixDirty) {
            oj0 layer = this.layer;
            long anchor = layer.v;
            qj0 ac = layer.a;
            // An unspecified anchor falls back to the centre of the layer
            if ((0x7fffffff7fffffffL & anchor) == 9205357640488583168L) {
                anchor = bo0.i(hm0.b0(this.layerSize));
            }
            float anchorX = Float.intBitsToFloat((int) (anchor >> 32));
            float anchorY = Float.intBitsToFloat((int) (anchor & 0xffffffffL));
            float translationX = ac.q();
            float translationY = ac.f();
            float zDegrees = ac.v();
            float yDegrees = ac.E();
            float xDegrees = ac.J();
            float scaleX = ac.d();
            float scaleY = ac.I();
            // Multiplying by π/180 turns the degree values into radians for Math.sin and Math.cos.
            double rzRad = zDegrees * 0.017453292519943295;
            float snz = (float) Math.sin(rzRad);
            float csz = (float) Math.cos(rzRad);
            float nsz = -snz;
            float cyRx = translationY * csz - 0.0f * snz;
            float sbxRz = 0.0f * csz + translationY * snz;
            double ryRad = yDegrees * 0.017453292519943295;
            float sny = (float) Math.sin(ryRad);
            float csy = (float) Math.cos(ryRad);
            float nsy = -sny;
            float szy = snz * sny;
            float szc = snz * csy;
            float cszy = csz * sny;
            float cszc = csz * csy;
            float cy = sbxRz * sny + translationX * csy;
            float cz = sbxRz * csy + -translationX * sny;
            double rxRad = xDegrees * 0.017453292519943295;
            float snx = (float) Math.sin(rxRad);
            float csx = (float) Math.cos(rxRad);
            float nsx = -snx;
            float col0x = (szy * snx + csy * csx) * scaleX;
            float col0y = snx * csz * scaleX;
            float col0z = (snx * szc + csx * nsy) * scaleX;
            float col1x = (csx * szy + nsx * csy) * scaleY;
            float col1y = csz * csx * scaleY;
            float col1z = (csx * szc + nsx * nsy) * scaleY;
            float col2x = cszy * 1.0f;
            float col2y = nsz * 1.0f;
            float col2z = cszc * 1.0f;
            // Laid out column by column: indices 0–2, 4–6 and 8–10 hold the axis columns and 12–14
            // the translation. With no rotation, scale 1 and translations tx and ty, it reduces to
            // the identity with m0[12] = tx and m0[13] = ty.
            float[] m0 = this.transformMatrix;
            if (m0.length >= 16) {
                m0[0] = col0x;
                m0[1] = col0y;
                m0[2] = col0z;
                m0[3] = 0.0f;
                m0[4] = col1x;
                m0[5] = col1y;
                m0[6] = col1z;
                m0[7] = 0.0f;
                m0[8] = col2x;
                m0[9] = col2y;
                m0[10] = col2z;
                m0[11] = 0.0f;
                final float x = -anchorX;
                // Translation is taken around the anchor: with scale 2, no rotation and anchor
                // (10, 10), m0[12] is tx − 10, so x = 10 maps to 20 + tx − 10 = 10 + tx and the
                // anchor moves only by the translation.
                m0[12] = col0x * x - anchorY * col1x + cy + anchorX;
                m0[13] = col0y * x - anchorY * col1y + cyRx + anchorY;
                m0[14] = x * col0z - anchorY * col1z + cz;
                m0[15] = 1.0f;
            }
            this.matrixDirty = false;
            this.matrixInvertible = hm0.G(m0);
        }
        return this.transformMatrix;
    }

    public final void invalidate() {
        // While the layer is already drawing or an invalidate is pending, repeated calls do
        // nothing until updateLayerProperties clears drawing.
        if (!this.drawing && !this.pendingInvalidate) {
            this.view.invalidate();
            this.setDrawing(true);
        }
    }

    public final void setPivot(final long pivot) {
        final boolean curve = u5.u();
        final u5 view = this.view;
        if (curve) {
            view.Q(-4.0f);
        }
        final oj0 layer = this.layer;
        if (!xo0.a(layer.t, pivot)) {
            layer.t = pivot;
            final long size = layer.u;
            layer.a.D((int) (pivot >> 32), (int) (pivot & 0xffffffffL), size);
        }
        // onDescendantInvalidated exists on ViewParent only from API 26, so older versions
        // invalidate the view itself.
        if (Build.VERSION.SDK_INT >= 26) {
            final ViewParent parent = view.getParent();
            if (parent != null) {
                parent.onDescendantInvalidated(view, view);
            }
            return;
        }
        view.invalidate();
    }

    public final void setSize(final long layerSize) {
        if (!fp0.a(layerSize, this.layerSize)) {
            if (u5.u()) {
                this.view.Q(-4.0f);
            }
            this.layerSize = layerSize;
            this.invalidate();
        }
    }

    public final void setDrawing(final boolean drawing) {
        // Only a real change of the flag touches the containers. Turning it on passes this layer
        // to a on view.I, or, when view.K is set, to a on view.J, creating J first if needed.
        // Turning it off calls j on I, and on J if present, only while K is clear.
        if (drawing != this.drawing) {
            this.drawing = drawing;
            final u5 view = this.view;
            final f61 primaryViewLayerContainer = view.I;
            if (!drawing) {
                if (!view.K) {
                    primaryViewLayerContainer.j(this);
                    final f61 fallbackViewLayerContainer = this.view.J;
                    if (fallbackViewLayerContainer != null) {
                        fallbackViewLayerContainer.j(this);
                    }
                }
            } else if (!view.K) {
                primaryViewLayerContainer.a(this);
            } else {
                f61 fallbackViewLayerContainer = this.view.J;
                if (fallbackViewLayerContainer == null) {
                    fallbackViewLayerContainer = new f61();
                    this.view.J = fallbackViewLayerContainer;
                }
                fallbackViewLayerContainer.a(this);
            }
        }
    }

    // Pushes the pending pivot, size and draw state to the layer while it is marked for drawing
    public final void updateLayerProperties() {
        u5.u();
        if (this.drawing) {
            // The anchor is computed before the size step below, because that step makes layer.u
            // equal layerSize and this test would then fail. With pivot (0.5, 0.5) and size 200 ×
            // 100, the anchor is (100, 50).
            if (this.pivot != n92.a && !fp0.a(this.layer.u, this.layerSize)) {
                oj0 layer = this.layer;
                final float pivotX = Float.intBitsToFloat((int) (this.pivot >> 32)) * (int) (this.layerSize >> 32);
                final float pivotY = Float.intBitsToFloat((int) (this.pivot & 0xffffffffL)) * (int) (this.layerSize & 0xffffffffL);
                final long anchor0 = (long) Float.floatToRawIntBits(pivotX) << 32
                        | (Float.floatToRawIntBits(pivotY) & 0xffffffffL);
                if (!ua1.b(layer.v, anchor0)) {
                    layer.v = anchor0;
                    layer.a.L(anchor0);
                }
            }

            oj0 layer = this.layer;
            g30 density = this.density;
            ms0 layoutDirection = this.layoutDirection;
            long layerSize = this.layerSize;
            final long size = layer.u;
            final qj0 properties = layer.a;
            if (!fp0.a(size, layerSize)) {
                layer.u = layerSize;
                final long position = layer.t;
                properties.D((int) (position >> 32), (int) (0xffffffffL & position), layerSize);
                if (layer.i == 9205357640488583168L) {
                    layer.g = true;
                    layer.a();
                }
            }
            layer.b = density;
            layer.c = layoutDirection;
            layer.d = this.invalidateRunnable;
            properties.w(density, layoutDirection, layer, layer.e);
            // Clearing drawing last lets the next invalidate call go through again.
            this.setDrawing(false);
        }
    }
}
