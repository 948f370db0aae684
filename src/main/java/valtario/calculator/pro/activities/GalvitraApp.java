package valtario.calculator.pro.activities;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Vibrator;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.ActivityCallbacks;
import unnamed.PreferenceNames;
import unnamed.InitGuard;
import unnamed.ThemeColors;
import unnamed.AppStarter;
import unnamed.StarterHolder;
import unnamed.Logger;
import unnamed.Loggers;
import unnamed.AppLanguage;
import unnamed.UnitSet;
import unnamed.AppContexts;
import unnamed.ErrorReporter;
import unnamed.DisplayBounds;
import unnamed.CalcUtils;
import unnamed.BaseContexts;
import unnamed.CommonUtils;
import unnamed.AlreadyStartedException;
import unnamed.ModuleLoader;
import unnamed.KoinBuilder;
import unnamed.ThemeMode;

/**
 * Application entry point. It fixes the theme default, starts the dependency container and
 * publishes the shared settings before any activity runs.
 */
public final class GalvitraApp extends Application {
    public static Context appContext;
    public static UnitSet settings;

    @Override
    public final void attachBaseContext(Context base) {
        // appContext holds the wrapped context rather than the raw base, so static users get the
        // same wrapped context as this Application.
        super.attachBaseContext(appContext = BaseContexts.wrap(base));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The refresh runs after the superclass has handled the change, so AppContexts reads the
        // new configuration.
        AppContexts.instance().refresh();
    }

    @Override
    public final void onCreate() {
        try {
            super.onCreate();
            String preferenceName = PreferenceNames.of(this);
            boolean vibrationEnabled = false;
            SharedPreferences sp = getSharedPreferences(preferenceName, MODE_PRIVATE);
            boolean isMaterial3;
            // The Material 3 flag is decided once and then stored. Later starts read it back
            // instead of working it out from the theme again.
            if (sp.contains("PREFERENCE_USE_MATERIAL_3")) {
                isMaterial3 = sp.getBoolean("PREFERENCE_USE_MATERIAL_3", false);
            } else {
                // Material 3 is the default unless a theme was already stored
                isMaterial3 = !sp.contains("PREFERENCE_THEME");
                // apply() writes in the background. This run already holds the value in
                // isMaterial3, so it never waits for the write.
                SharedPreferences.Editor ed = getSharedPreferences(PreferenceNames.of(this), MODE_PRIVATE).edit();
                ed.putBoolean("PREFERENCE_USE_MATERIAL_3", isMaterial3).apply();
            }
            if (isMaterial3) {
                int[] colors = ThemeColors.VALUES;
                new DisplayBounds(15);
                registerActivityLifecycleCallbacks(new ActivityCallbacks());
            }
            // Registers the initializer only on the first start
            init:
            {
                // getAndSet checks and marks in one step, so a second onCreate in the same process
                // skips this registration.
                if (!InitGuard.started.getAndSet(true)) {
                    AppStarter initializer = new AppStarter(this);
                    if (!StarterHolder.locked.get()) {
                        AtomicReference holder = StarterHolder.initializer;
                        // The loop retries only while the holder is still null. Once another
                        // initializer is there it reports a failure instead of replacing it.
                        do {
                            if (holder.compareAndSet(null, initializer)) {
                                break init;
                            }
                        } while (holder.get() == null);
                        ErrorReporter.fail("Initializer was already set, possibly with a default during initialization");
                        return;
                    }
                    ErrorReporter.fail("Already initialized");
                    return;
                }
            }
            Logger logger = Loggers.DEFAULT;
            ModuleLoader module = new ModuleLoader(this, 1);
            // The null check and the assignment share DisplayBounds.LOCK, so only one container is
            // ever started and a second start throws. The container is published before the
            // modules are loaded into it.
            synchronized (DisplayBounds.LOCK) {
                KoinBuilder koinBuilder = new KoinBuilder();
                if (DisplayBounds.koin != null) {
                    throw new AlreadyStartedException("A Koin Application has already been started");
                }
                DisplayBounds.koin = koinBuilder.koin;
                module.invoke(koinBuilder);
                koinBuilder.koin.start();
            }
            // Settings are filled in a local object and only stored in the static field at the
            // end, so readers never see a half-built one.
            UnitSet newSettings = new UnitSet();
            Context context = AppContexts.context();
            String language = context.getSharedPreferences(PreferenceNames.of(context), MODE_PRIVATE)
                    .getString("PREFERENCE_APP_LANGUAGE", null);
            if (language != null) {
                // valueOf throws on a stored name that is not an AppLanguage constant. The catch
                // below rethrows that unchanged.
                AppLanguage.valueOf(language);
            }
            // With Material 3 on, a stored DARK gives MATERIAL3_DARK and any other stored theme
            // gives MATERIAL3_LIGHT. Without Material 3 the stored theme is used as is.
            newSettings.theme = CalcUtils.isMaterial3(AppContexts.context())
                    ? CalcUtils.getTheme(AppContexts.context()) == ThemeMode.DARK ? ThemeMode.MATERIAL3_DARK : ThemeMode.MATERIAL3_LIGHT
                    : CalcUtils.getTheme(AppContexts.context());
            Vibrator vibrator = CommonUtils.getVibrator();
            // Vibration is on only when the device reports a vibrator and the preference (default
            // true) has not been turned off.
            if (vibrator != null ? vibrator.hasVibrator() : false) {
                Context prefsContext = AppContexts.context();
                if (prefsContext.getSharedPreferences(PreferenceNames.of(prefsContext), MODE_PRIVATE)
                        .getBoolean("PREFERENCE_VISIBLE_VIBRATOR", true)) {
                    vibrationEnabled = true;
                }
            }
            newSettings.vibrationEnabled = vibrationEnabled;
            UnitSet.initialize();
            UnitSet.update();
            UnitSet.applyTheme((ThemeMode) newSettings.theme);
            settings = newSettings;
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves onCreate as the original Throwable without
            // wrapping.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without being declared. It never
     * returns; the return type only lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
