/*
 * Sets up process-wide state when the application starts. attachBaseContext wraps the base context
 * with the stored locale and keeps it in the static appContext, which is refreshed after each
 * configuration change. onCreate settles the Material 3 choice from preferences, starts the
 * dependency container and can clear history. It then builds an AppSettings with the theme and
 * vibration flag, sets the night mode and publishes the object in the static settings field. Any
 * throwable from this work is rethrown unchanged.
 */
package valtario.calculator.pro.activities;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Vibrator;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import com.google.android.material.color.DynamicColors;
import com.jakewharton.threetenabp.AndroidThreeTen;

import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;

import valtario.calculator.pro.util.ChangeLanguageContextWrapper;

import unnamed.AppLanguage;
import unnamed.AppSettings;
import unnamed.CalcUtils;
import unnamed.CommonUtils;
import unnamed.HistoryRepository;
import unnamed.ModuleLoader;
import unnamed.AppTheme;

public final class GalvitraApp extends Application {
    /**
     * Assigned in attachBaseContext, which runs before onCreate, and replaced on each
     * configuration change, so readers get the most recent locale-wrapped context.
     */
    public static Context appContext;
    /**
     * Null until onCreate reaches its last step, because it is assigned only after the theme and
     * vibration flag are filled in.
     */
    public static AppSettings settings;

    @Override
    public final void attachBaseContext(Context base) {
        // The assignment inside the argument makes the superclass and the static field hold the
        // same wrapped context.
        super.attachBaseContext(appContext = ChangeLanguageContextWrapper.updateBaseContextLocale(base));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The refresh runs after the superclass has handled the change, so the wrapped context
        // reads the new configuration.
        appContext = ChangeLanguageContextWrapper.updateBaseContextLocale(getBaseContext());
    }

    @Override
    public final void onCreate() {
        try {
            super.onCreate();
            boolean vibrationEnabled = false;
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            boolean isMaterial3;
            // Example: an install that already stored PREFERENCE_THEME but has no Material 3 key
            // gets false, which is written back so later starts take the stored value.
            if (sp.contains("PREFERENCE_USE_MATERIAL_3")) {
                isMaterial3 = sp.getBoolean("PREFERENCE_USE_MATERIAL_3", false);
            } else {
                // Material 3 is the default unless a theme was already stored
                isMaterial3 = !sp.contains("PREFERENCE_THEME");
                SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(this).edit();
                ed.putBoolean("PREFERENCE_USE_MATERIAL_3", isMaterial3).apply();
            }
            if (isMaterial3) {
                // Dynamic colors take effect only on devices whose platform supports them.
                DynamicColors.applyToActivitiesIfAvailable(this);
            }
            // Loads the time-zone rules once per process
            AndroidThreeTen.init(this);
            // Only one container is ever started; a second start throws.
            GlobalContext.INSTANCE.startKoin(new ModuleLoader(this));
            // With auto-clear on, every start begins with an empty history.
            if (sp.getBoolean("PREFERENCE_AUTO_CLEAR_HISTORY", false)) {
                ((HistoryRepository) KoinJavaComponent.get(HistoryRepository.class)).clearAll();
            }
            AppSettings newSettings = new AppSettings();
            String language = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("PREFERENCE_APP_LANGUAGE", null);
            if (language != null) {
                AppLanguage.valueOf(language);
            }
            // With Material 3, a stored DARK theme becomes MATERIAL3_DARK and any other stored
            // theme becomes MATERIAL3_LIGHT; without it, the stored theme is used as is.
            newSettings.theme = CalcUtils.getUseMaterial3(this)
                    ? CalcUtils.getThemePreference(this) == AppTheme.DARK ? AppTheme.MATERIAL3_DARK : AppTheme.MATERIAL3_LIGHT
                    : CalcUtils.getThemePreference(this);
            Vibrator vibrator = CommonUtils.getVibrator();
            // Vibration is on only if a vibrator exists and PREFERENCE_VISIBLE_VIBRATOR is not
            // false. It defaults to true, so a device with a vibrator and no stored key gets true.
            if (vibrator != null ? vibrator.hasVibrator() : false) {
                if (PreferenceManager.getDefaultSharedPreferences(this)
                        .getBoolean("PREFERENCE_VISIBLE_VIBRATOR", true)) {
                    vibrationEnabled = true;
                }
            }
            newSettings.vibrationEnabled = vibrationEnabled;
            // Only the two dark themes force night mode; every other theme forces day mode, so the
            // system dark setting is not followed.
            AppCompatDelegate.setDefaultNightMode(newSettings.theme == AppTheme.DARK || newSettings.theme == AppTheme.MATERIAL3_DARK
                    ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
            settings = newSettings;
        } catch (Throwable thrown) {
            // Checked exceptions pass through without being wrapped or declared.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T is erased, so the original throwable is thrown as it is. The method
     * never returns; the RuntimeException return type only lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
