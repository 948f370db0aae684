/*
 * Static one-call wrappers over platform APIs: a configuration's color mode, bitmap creation with
 * a color space, autofill importance, structure input type, and casting an object to an autofill
 * callback.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillManager;

public abstract class AndroidApi {
    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, ColorSpace cs) {
        // Passes null display metrics and true for hasAlpha, so the bitmap gets an alpha channel
        // in the given color space.
        return Bitmap.createBitmap(null, width, height, config, true, cs);
    }

    public static void setImportantAutofill(View view) {
        view.setImportantForAutofill(1);
    }

    public static void setPasswordInputType(ViewStructure structure) {
        structure.setInputType(129);
    }

    public static AutofillManager.AutofillCallback asAutofillCallback(Object instance) {
        // Unchecked cast: any object of another type throws ClassCastException here.
        return (AutofillManager.AutofillCallback) instance;
    }
}
