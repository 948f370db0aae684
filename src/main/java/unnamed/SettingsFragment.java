package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import java.util.concurrent.atomic.AtomicReference;

import valtario.calculator.pro.R;

public final class SettingsFragment extends PreferenceFragment {
    public CheckBoxPreference autoClearHistoryPreference;
    public Preference formatNumberTypePreference;
    public Preference languagePreference;
    public Preference operationPriorityPreference;
    public Preference percentageMethodPreference;
    public Preference roundingPreference;
    public Preference startupPreference;
    public Preference themePreference;
    public CheckBoxPreference vibratePreference;

    /**
     * Resolved once, when the fragment is constructed, from the fragment's own scope.
     */
    public final SettingsViewModel viewModel = (SettingsViewModel) ScopeLookup.scopeOf(this).get(KotlinClasses.of(SettingsViewModel.class), null);

    @Override
    public final void onCreatePreferences() {
        // preferenceManager is null until super.onCreate has run, so calling earlier fails fast
        // here.
        PreferenceHelper preferenceManager = this.preferenceManager;
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = requireContext();
        PreferenceScreen currentScreen = (PreferenceScreen) this.preferenceManager.preferenceScreen;
        // noCommit stays true only across inflation and attach. Any pending editor is applied once
        // before the flag is cleared again.
        preferenceManager.noCommit = true;
        PreferenceInflater preferenceInflater = new PreferenceInflater(context, preferenceManager);
        XmlResourceParser parser = context.getResources().getXml(R.xml.preferences_settings);
        PreferenceGroup inflated;
        try {
            inflated = preferenceInflater.inflate(parser, currentScreen);
        } finally {
            // The parser is closed even when inflation throws.
            parser.close();
        }
        Preference root = (PreferenceScreen) inflated;
        root.onAttachedToHierarchy(preferenceManager);
        SharedPreferences.Editor editor = (SharedPreferences.Editor) preferenceManager.editor;
        if (editor != null) {
            editor.apply();
        }
        preferenceManager.noCommit = false;
        PreferenceHelper manager = this.preferenceManager;
        PreferenceGroup preferenceScreen = (PreferenceScreen) manager.preferenceScreen;
        // The screen is swapped only when it changed. The old screen is detached first. Message 1
        // is posted only after init, and never queued twice.
        if (root != preferenceScreen) {
            if (preferenceScreen != null) {
                preferenceScreen.onDetached();
            }
            manager.preferenceScreen = root;
            havePrefs = true;
            if (initDone) {
                Handler handler = this.handler;
                if (!handler.hasMessages(1)) {
                    handler.obtainMessage(1).sendToTarget();
                }
            }
        }
        // Every preference may be missing from the XML, so a listener is attached only to ones
        // that were found. Each listener gets its own code, 0 to 6.
        Preference language = findPreference(getString(R.string.preference_language_key));
        this.languagePreference = language;
        if (language != null) {
            language.setOnPreferenceClickListener(new SettingsChangeListener(this, 0));
        }
        Preference startup = findPreference(getString(R.string.preference_startup_program_key));
        this.startupPreference = startup;
        if (startup != null) {
            startup.setOnPreferenceClickListener(new SettingsChangeListener(this, 6));
        }
        CheckBoxPreference autoClearHistory = (CheckBoxPreference) findPreference(getString(R.string.preference_auto_clear_history));
        this.autoClearHistoryPreference = autoClearHistory;
        if (autoClearHistory != null) {
            autoClearHistory.setOnPreferenceClickListener(new PreferenceClickListener(2, autoClearHistory, this));
        }
        Preference rounding = findPreference(getString(R.string.preference_rounding_number));
        this.roundingPreference = rounding;
        if (rounding != null) {
            rounding.setOnPreferenceClickListener(new SettingsChangeListener(this, 4));
        }
        Preference theme = findPreference(getString(R.string.preference_theme_key));
        this.themePreference = theme;
        if (theme != null) {
            theme.setOnPreferenceClickListener(new SettingsChangeListener(this, 1));
        }
        Preference formatNumberType = findPreference(getString(R.string.preference_format_number_type_key));
        this.formatNumberTypePreference = formatNumberType;
        if (formatNumberType != null) {
            formatNumberType.setOnPreferenceClickListener(new SettingsChangeListener(this, 2));
        }
        Preference operationPriority = findPreference(getString(R.string.preference_operation_priority_key));
        this.operationPriorityPreference = operationPriority;
        if (operationPriority != null) {
            operationPriority.setOnPreferenceClickListener(new SettingsChangeListener(this, 3));
        }
        Preference percentageMethod = findPreference(getString(R.string.preference_percentage_method_calculation));
        this.percentageMethodPreference = percentageMethod;
        if (percentageMethod != null) {
            percentageMethod.setOnPreferenceClickListener(new SettingsChangeListener(this, 5));
        }
        CheckBoxPreference vibrate = (CheckBoxPreference) findPreference(getString(R.string.preference_vibrate_key));
        this.vibratePreference = vibrate;
        if (vibrate != null) {
            // Vibration can only be toggled on devices that have a vibrator
            Vibrator vibrator = CommonUtils.getVibrator();
            boolean hasVibrator = vibrator != null ? vibrator.hasVibrator() : false;
            vibrate.setEnabled(hasVibrator);
        }
        // The click listener is attached even when the checkbox was disabled above for lack of a
        // vibrator.
        Preference preference = this.vibratePreference;
        if (preference != null) {
            preference.setOnPreferenceClickListener(new PreferenceClickListener(1, preference, this));
        }
        CheckBoxPreference useMaterial3 = (CheckBoxPreference) findPreference(getString(R.string.preference_use_material_3_key));
        if (useMaterial3 != null) {
            Context prefsContext = requireContext();
            SharedPreferences sharedPreferences = prefsContext.getSharedPreferences(PreferenceHelper.defaultSharedPreferencesName(prefsContext), 0);
            boolean material3Enabled;
            // A stored value always wins. The default is computed only on first run.
            if (sharedPreferences.contains("PREFERENCE_USE_MATERIAL_3")) {
                material3Enabled = sharedPreferences.getBoolean("PREFERENCE_USE_MATERIAL_3", false);
            } else {
                // Default to Material 3 unless a theme was picked before, and store that choice
                material3Enabled = !sharedPreferences.contains("PREFERENCE_THEME");
                // The computed default is written back, so later reads take the stored branch and
                // the default no longer depends on PREFERENCE_THEME.
                SharedPreferences themePreferences = prefsContext.getSharedPreferences(PreferenceHelper.defaultSharedPreferencesName(prefsContext), 0);
                SharedPreferences.Editor edit = themePreferences.edit();
                edit.putBoolean("PREFERENCE_USE_MATERIAL_3", material3Enabled);
                edit.apply();
            }
            useMaterial3.setChecked(material3Enabled);
            useMaterial3.setOnPreferenceClickListener(new PreferenceClickListener(0, useMaterial3, this));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ScopeHolder scopeHolder = lifecycleRegistry;
        LazyHolder lazyHolder = scopeHolder.scopeRef;
        ScopedCoroutine scopedCoroutine;
        // Create the lifecycle-bound scope once and start it on the main dispatcher
        createScope:
        while (true) {
            scopedCoroutine = (ScopedCoroutine) ((AtomicReference) lazyHolder.value).get();
            if (scopedCoroutine != null) {
                break;
            }
            ParentJob parentJob = DefaultDispatcherKt.supervisorJob();
            DispatcherHolder dispatcherHolder = DispatchersHolder.DEFAULT;
            CoroutineContext coroutineContext = ContextsKt.plus(parentJob, MainDispatchers.MAIN.immediate);
            scopedCoroutine = new ScopedCoroutine(scopeHolder, coroutineContext);
            AtomicReference atomicReference = (AtomicReference) lazyHolder.value;
            // compareAndSet fails only when another caller already stored a scope. The loop then
            // exits, and the outer loop picks up that scope. Only the caller that wins the race
            // launches the start block.
            do {
                if (atomicReference.compareAndSet(null, scopedCoroutine)) {
                    DispatcherHolder dispatcherHolder2 = DispatchersHolder.DEFAULT;
                    CoroutineLaunchers.launch(scopedCoroutine, MainDispatchers.MAIN.immediate, new StartBlock(scopedCoroutine, null, 3), 2);
                    break createScope;
                }
            } while (atomicReference.get() == null);
        }
        // This runs on the scope that won the race, whether it was created here or by another
        // caller.
        CoroutineLaunchers.launch(scopedCoroutine, null, new ScopeBlock(this, null, 7), 3);
        ClearHistoryHandler clearHistoryHandler = ClearHistoryHandler.INSTANCE;
        SettingsViewModel settingsViewModel = this.viewModel;
        // Each handler is dispatched once per view creation, in this order.
        settingsViewModel.dispatch(clearHistoryHandler);
        settingsViewModel.dispatch(LanguageChangeHandler.INSTANCE);
        settingsViewModel.dispatch(ThemeChangeHandler.INSTANCE);
        settingsViewModel.dispatch(RoundingChangeHandler.INSTANCE);
        settingsViewModel.dispatch(StartupChangeHandler.INSTANCE);
        settingsViewModel.dispatch(PercentageChangeHandler.INSTANCE);
        settingsViewModel.dispatch(PriorityChangeHandler.INSTANCE);
        settingsViewModel.dispatch(FormatChangeHandler.INSTANCE);
        settingsViewModel.dispatch(Material3ChangeHandler.INSTANCE);
    }

    public final void restartApp() {
        Intent launchIntentForPackage = requireActivity().getBaseContext().getPackageManager().getLaunchIntentForPackage(requireActivity().getBaseContext().getPackageName());
        // The intent is null when the package has no launcher activity. In that case nothing
        // restarts.
        if (launchIntentForPackage != null) {
            // FLAG_ACTIVITY_CLEAR_TOP, then FLAG_ACTIVITY_NEW_TASK, so the launcher activity is
            // started fresh from a base context.
            launchIntentForPackage.addFlags(67108864);
            launchIntentForPackage.addFlags(268435456);
            requireActivity().startActivity(launchIntentForPackage);
        }
    }
}
