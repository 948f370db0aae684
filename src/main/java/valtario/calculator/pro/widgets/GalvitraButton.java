/*
 * A button that vibrates on each click when the app settings enable vibration, then runs the
 * normal click handling. The vibrator comes from a lazy value built through
 * DefaultProviderFactory, so it is fetched only on the first click made with vibration enabled. A
 * null vibrator simply skips the vibration.
 */
package valtario.calculator.pro.widgets;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.Lazy;
import kotlin.LazyKt;

import valtario.calculator.pro.activities.GalvitraApp;

import unnamed.ApiCompat;
import unnamed.DefaultProviderFactory;

public final class GalvitraButton extends AppCompatButton {
    public static final int STABILITY;
    public final Lazy vibratorLazy;

    static {
        STABILITY = 0;
    }

    public GalvitraButton(Context context) {
        // The one- and two-argument constructors use the appcompat button style as the default,
        // while the three-argument one takes the caller's style. All three build the same lazy
        // vibrator.
        super(context, null, androidx.appcompat.R.attr.buttonStyle);
        DefaultProviderFactory factory = new DefaultProviderFactory(17);
        vibratorLazy = LazyKt.lazy(factory);
    }

    private final Vibrator getVibrator() {
        return (Vibrator) vibratorLazy.getValue();
    }

    @Override
    public final boolean performClick() {
        Context appContext = GalvitraApp.appContext;
        // Haptic feedback only when enabled in the settings
        if (GalvitraApp.settings.vibrationEnabled) {
            Vibrator vibrator = getVibrator();
            if (vibrator != null) {
                // API 26 and up uses the effect built by ApiCompat, and older versions vibrate for
                // a fixed 50 ms.
                if (Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(ApiCompat.createClickEffect());
                } else {
                    vibrator.vibrate(50L);
                }
            }
        }
        // This runs whether or not the button vibrated, so click listeners fire as usual.
        return super.performClick();
    }

    public GalvitraButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DefaultProviderFactory factory = new DefaultProviderFactory(17);
        vibratorLazy = LazyKt.lazy(factory);
    }

    public GalvitraButton(Context context, AttributeSet attrs) {
        super(context, attrs, androidx.appcompat.R.attr.buttonStyle);
        DefaultProviderFactory factory = new DefaultProviderFactory(17);
        vibratorLazy = LazyKt.lazy(factory);
    }
}
