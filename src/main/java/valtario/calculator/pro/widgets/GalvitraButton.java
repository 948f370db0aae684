package valtario.calculator.pro.widgets;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.util.AttributeSet;

import valtario.calculator.pro.R;
import valtario.calculator.pro.activities.GalvitraApp;

import unnamed.ApiCompat;
import unnamed.AppContexts;
import unnamed.BaseButton;
import unnamed.DefaultProviderFactory;
import unnamed.LazyValue;

/**
 * Button that can give haptic feedback on each click when the setting is on.
 */
public final class GalvitraButton extends BaseButton {
    public static final int STABILITY;
    public final LazyValue vibratorLazy;

    static {
        STABILITY = 0;
    }

    public GalvitraButton(Context context) {
        super(context, null, R.attr.buttonStyle);
        DefaultProviderFactory factory = new DefaultProviderFactory(17);
        // The Vibrator is resolved only when a click first needs it.
        vibratorLazy = new LazyValue(factory);
    }

    private final Vibrator getVibrator() {
        return (Vibrator) vibratorLazy.getValue();
    }

    @Override
    public final boolean performClick() {
        Context appContext = GalvitraApp.appContext;
        // Haptic feedback only when enabled in the settings
        if (AppContexts.getSettings().vibrateOnClick) {
            Vibrator vibrator = getVibrator();
            // A null vibrator skips the feedback but does not block the click.
            if (vibrator != null) {
                // API 26 and above use the effect-based call; older versions fall back to a fixed
                // 50 ms pulse.
                if (Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(ApiCompat.createClickEffect());
                } else {
                    vibrator.vibrate(50L);
                }
            }
        }
        // The click always goes through, whether or not vibration ran.
        return super.performClick();
    }

    public GalvitraButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DefaultProviderFactory factory = new DefaultProviderFactory(17);
        vibratorLazy = new LazyValue(factory);
    }

    public GalvitraButton(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.buttonStyle);
        DefaultProviderFactory factory = new DefaultProviderFactory(17);
        vibratorLazy = new LazyValue(factory);
    }
}
