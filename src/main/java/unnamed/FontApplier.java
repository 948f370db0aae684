/*
 * Finishes an asynchronous font load for a TextView: postResult hands a result code to the main
 * thread, and applyTypeface adjusts the loaded typeface's weight and installs it on the view. The
 * view is held weakly, so a collected view ends the work without error. Nothing is applied unless
 * the request still marks its font as pending.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class FontApplier {
    public final TextFontHelper request;
    public final int weight;
    public final int style;
    public final WeakReference<TextView> viewRef;

    public FontApplier(
            TextFontHelper request,
            int weight,
            int style,
            WeakReference<TextView> viewRef
    ) {
        this.request = request;
        this.weight = weight;
        this.style = style;
        this.viewRef = viewRef;
    }

    public final void postResult(final int result) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        mainThread.post(new FontCallbackRunnable(this, result));

    }

    public final void applyTypeface(Typeface typeface) {
        // An explicit weight can only be applied from API 28 on
        if (Build.VERSION.SDK_INT >= 28) {
            int w = weight;
            boolean italic = (style & Typeface.ITALIC) != 0;

            // A weight of -1 leaves the typeface unchanged; any other value builds a weighted
            // variant that keeps italic from the style bits.
            if (w != -1) {
                typeface = TypefaceWeights.create(typeface, w, italic);
            }
        }

        if (request.asyncFontPending) {
            request.fontTypeface = typeface;

            TextView textView = viewRef.get();
            if (textView == null) return;

            // An attached view gets the change posted to its own queue; a detached view is set
            // directly.
            if (textView.isAttachedToWindow()) {
                textView.post(new SetTypefaceRunnable(textView, typeface, request.fontStyle));
            } else {
                textView.setTypeface(typeface, request.fontStyle);
            }
        }
    }
}
