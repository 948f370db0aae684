package unnamed;

import android.os.VibrationEffect;
import android.view.View;
import android.widget.TextView;

/**
 * Platform calls newer than the minimum SDK; callers check the SDK level first.
 */
public final class ApiCompat {
    /** API 26+: keeps autofill away from an expression field. */
    public static void configure(TextView view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
    }

    /** API 26+: the short pulse of a key click (50 ms, as the older fallback). */
    public static VibrationEffect createClickEffect() {
        return VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
