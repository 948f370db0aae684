/*
 * Settings screen built from a preference XML. Each preference gets a click handler, and the view
 * model is asked for every stored value; each value comes back as an event that becomes a summary
 * or a checked state. The observer is registered once the view exists and removed when the view is
 * destroyed. showOption builds the single-choice dialog for a setting code: OK saves the choice
 * and requests that setting again so its summary refreshes. A language change and onThemeChanged
 * both restart the app through its launch intent.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Observer;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.koin.java.KoinJavaComponent;

import valtario.calculator.pro.R;
import valtario.calculator.pro.activities.GalvitraApp;
import valtario.calculator.pro.helper.LanguageHelper;
import valtario.calculator.pro.helper.StartupProgramHelper;

public final class SettingsFragment extends PreferenceFragmentCompat {
    /**
     * Each preference field stays null until onCreatePreferences finds its key.
     */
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
     * Resolved once, when the fragment is constructed, from the dependency container.
     */
    public final SettingsViewModel viewModel = (SettingsViewModel) KoinJavaComponent.get(SettingsViewModel.class);
    /**
     * Kept in a field so that the very instance added in onViewCreated can be removed in
     * onDestroyView; a new method reference would not match it.
     */
    public final Observer<SettingsEvent> eventObserver = this::onSettingsEvent;

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Preferences must be inflated first, because findPreference returns null for a key not in
        // this XML; that is why each listener is attached only when the preference was found.
        addPreferencesFromResource(R.xml.preferences_settings);
        Preference language = findPreference(getString(R.string.preference_language_key));
        this.languagePreference = language;
        if (language != null) {
            // The codes passed here match the cases of showOption: 0 language, 1 theme, 2 number
            // format, 3 priority, 4 rounding, 5 percentage, and any other value startup.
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
            // A null vibrator counts as having none, so the checkbox is disabled instead of
            // failing.
            boolean hasVibrator = vibrator != null ? vibrator.hasVibrator() : false;
            vibrate.setEnabled(hasVibrator);
        }
        // Read back from the field, so the click listener is attached whether or not the checkbox
        // was enabled.
        Preference preference = this.vibratePreference;
        if (preference != null) {
            preference.setOnPreferenceClickListener(new PreferenceClickListener(1, preference, this));
        }
        CheckBoxPreference useMaterial3 = (CheckBoxPreference) findPreference(getString(R.string.preference_use_material_3_key));
        if (useMaterial3 != null) {
            Context prefsContext = requireContext();
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(prefsContext);
            boolean material3Enabled;
            if (sharedPreferences.contains("PREFERENCE_USE_MATERIAL_3")) {
                material3Enabled = sharedPreferences.getBoolean("PREFERENCE_USE_MATERIAL_3", false);
            } else {
                // Default to Material 3 unless a theme was picked before, and store that choice
                material3Enabled = !sharedPreferences.contains("PREFERENCE_THEME");
                SharedPreferences themePreferences = PreferenceManager.getDefaultSharedPreferences(prefsContext);
                SharedPreferences.Editor edit = themePreferences.edit();
                // Writing the flag means later calls take the branch above and read it back.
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
        // Registered before the requests below, so the event each one answers is shown.
        viewModel.events.observeForever(eventObserver);
        SettingsViewModel settingsViewModel = this.viewModel;
        // Every setting is requested, MATERIAL3 included, and each answer arrives through
        // eventObserver.
        settingsViewModel.dispatch(SettingsOption.CLEAR_HISTORY);
        settingsViewModel.dispatch(SettingsOption.LANGUAGE);
        settingsViewModel.dispatch(SettingsOption.THEME);
        settingsViewModel.dispatch(SettingsOption.ROUNDING);
        settingsViewModel.dispatch(SettingsOption.STARTUP);
        settingsViewModel.dispatch(SettingsOption.PERCENTAGE);
        settingsViewModel.dispatch(SettingsOption.PRIORITY);
        settingsViewModel.dispatch(SettingsOption.FORMAT);
        settingsViewModel.dispatch(SettingsOption.MATERIAL3);
    }

    public final void restartApp() {
        // The launch intent of this app's own package. If it is null there is nothing to start,
        // and the app is not restarted.
        Intent launchIntentForPackage = requireActivity().getBaseContext().getPackageManager().getLaunchIntentForPackage(requireActivity().getBaseContext().getPackageName());
        if (launchIntentForPackage != null) {
            launchIntentForPackage.addFlags(67108864);
            launchIntentForPackage.addFlags(268435456);
            requireActivity().startActivity(launchIntentForPackage);
        }
    }

    @Override
    public final void onDestroyView() {
        // Must match the observeForever call in onViewCreated. A forever observer is not tied to a
        // lifecycle, so it would keep calling onSettingsEvent after the view is gone.
        viewModel.events.removeObserver(eventObserver);
        super.onDestroyView();
    }

    /** Shows a loaded setting as its preference's summary or checked state. */
    public final void onSettingsEvent(SettingsEvent event) {
        // A rounding event carries only the digit count. Every other event is cast to
        // SettingLoaded, and any other type fails that cast.
        if (event instanceof DigitRoundingUpdated) {
            roundingPreference.setSummary(String.valueOf(((DigitRoundingUpdated) event).digit));
            return;
        }
        SettingLoaded loaded = (SettingLoaded) event;
        Object value = loaded.value;
        // Each case writes to a field set in onCreatePreferences, so the matching preference must
        // have been found there.
        switch (loaded.option) {
            case CLEAR_HISTORY:
                autoClearHistoryPreference.setChecked((Boolean) value);
                break;
            case LANGUAGE:
                // No stored language: the system's, as the locale shows it.
                languagePreference.setSummary(value != null ? ((AppLanguage) value).label : LanguageHelper.getLanguageByCodeLanguage(requireContext(), Locale.getDefault().getLanguage()));
                break;
            case THEME:
                // Entry 1 of the theme array stands for DARK, so every other theme shows entry 0.
                themePreference.setSummary(getResources().getStringArray(R.array.arrays_theme)[value == AppTheme.DARK ? 1 : 0]);
                break;
            case STARTUP:
                startupPreference.setSummary(StartupProgramHelper.getProgramByCodeProgram(requireContext(), (String) value));
                break;
            case PERCENTAGE:
                percentageMethodPreference.setSummary(((PercentMode) value).label);
                break;
            case PRIORITY:
                operationPriorityPreference.setSummary(((OperationPriority) value).label);
                break;
            case FORMAT:
                formatNumberTypePreference.setSummary((String) value);
                break;
            // Any option not listed above lands here, MATERIAL3 among them; the checkbox is looked
            // up again instead of being read from a field.
            default:
                ((CheckBoxPreference) findPreference(getString(R.string.preference_use_material_3_key))).setChecked((Boolean) value);
                break;
        }
    }

    /** The option dialog of a setting, code as in SettingsChangeListener. */
    public final void showOption(int code) {
        // Captured now so the lambdas can use it later, when the dialog's OK runs.
        Context context = requireContext();
        SettingsRepository repository = viewModel.repository;
        // Filled by each case, and the lambdas read the same list, so the chosen index maps back
        // to the label that was shown.
        List<String> options = new ArrayList<>();
        switch (code) {
            case 0:
                for (AppLanguage language : AppLanguage.values()) {
                    options.add(language.label);
                }
                AppLanguage current = repository.getLanguage();
                // With no stored language nothing is preselected (-1). The save task runs before
                // restartApp.
                showChoiceDialog(R.string.choose_language, options, current == null ? -1 : current.ordinal(), SettingsOption.LANGUAGE, (dialog, which) -> {
                    new PreferenceSaveTask(context, options, dialog, which, 2).run();
                    restartApp();
                });
                break;
            case 1:
                String[] themes = getResources().getStringArray(R.array.arrays_theme);
                // The preselection mirrors the summary: 1 for DARK, 0 otherwise. The save task
                // receives the whole array and entry 1 along with the chosen index.
                showChoiceDialog(R.string.preference_theme_title, Arrays.asList(themes), repository.getTheme() == AppTheme.DARK ? 1 : 0, SettingsOption.THEME,
                        (dialog, which) -> new PreferenceSaveTask(themes, themes[1], this, which, 5).run());
                break;
            case 2:
                for (NumberFormatStyle style : NumberFormatStyle.values()) {
                    options.add(style.key);
                }
                // indexOf gives -1 when the stored format is not one of the keys, and then nothing
                // is preselected.
                showChoiceDialog(R.string.preference_format_number_title, options, options.indexOf(repository.getNumberFormat()), SettingsOption.FORMAT,
                        (dialog, which) -> new PreferenceSaveTask(context, options, dialog, which, 0).run());
                break;
            case 3:
                for (OperationPriority priority : OperationPriority.values()) {
                    options.add(priority.label);
                }
                // The options follow values() order, so an ordinal is also the matching list
                // index; the same holds for language and percentage.
                showChoiceDialog(R.string.tittle_operation_priority, options, repository.getOperationPriority().ordinal(), SettingsOption.PRIORITY,
                        (dialog, which) -> new PreferenceSaveTask(options, context, dialog, which).run());
                break;
            case 4:
                // Eleven choices, 0 to 10. The index equals the digit count, so which is stored
                // directly.
                for (int digits = 0; digits <= 10; digits++) {
                    options.add(String.valueOf(digits));
                }
                showChoiceDialog(R.string.preference_rounding_title, options, repository.getRoundingDigits(), SettingsOption.ROUNDING,
                        (dialog, which) -> repository.putRoundingDigits(which));
                break;
            case 5:
                for (PercentMode mode : PercentMode.values()) {
                    options.add(mode.label);
                }
                showChoiceDialog(R.string.preference_percentage_title, options, repository.getPercentMode().ordinal(), SettingsOption.PERCENTAGE,
                        (dialog, which) -> new PreferenceSaveTask(context, options, dialog, which, 4).run());
                break;
            default:
                options.addAll(Arrays.asList(getResources().getStringArray(R.array.arrays_program)));
                // Startup is stored as a code but listed by name, so the code is turned into its
                // name to find the preselection. The chosen name is then passed, with the context,
                // to putStartupProgram.
                showChoiceDialog(R.string.choose_startup_program, options, options.indexOf(StartupProgramHelper.getProgramByCodeProgram(context, repository.getStartupProgram())), SettingsOption.STARTUP,
                        (dialog, which) -> repository.putStartupProgram(context, options.get(which)));
                break;
        }
    }

    /**
     * Single-choice dialog of the older settings screen. OK hands the chosen index to onOk and
     * reloads the setting's summary; OK without a selection saves nothing.
     */
    public final void showChoiceDialog(int titleRes, List<String> options, int checked, SettingsOption option, DialogInterface.OnClickListener onOk) {
        // A one-element array, so the item lambda can change the selection that the OK lambda
        // reads. It starts at the stored choice, so pressing OK without touching the list saves
        // that choice again.
        int[] selected = {checked};
        new AlertDialog.Builder(requireActivity())
                .setTitle(titleRes)
                .setSingleChoiceItems(options.toArray(new String[0]), checked, (dialog, which) -> selected[0] = which)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    if (selected[0] >= 0) {
                        onOk.onClick(dialog, selected[0]);
                        viewModel.dispatch(option);
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel())
                .show();
    }

    /** Theme or Material 3 changed: applied to the settings the activities read, then restarted. */
    public final void onThemeChanged() {
        AppTheme theme = viewModel.repository.getTheme();
        // For example, a stored DARK theme with Material 3 on becomes MATERIAL3_DARK, and any
        // other stored theme becomes MATERIAL3_LIGHT. With Material 3 off, the stored theme is
        // used as is.
        GalvitraApp.settings.theme = viewModel.repository.isMaterial3() ? theme == AppTheme.DARK ? AppTheme.MATERIAL3_DARK : AppTheme.MATERIAL3_LIGHT : theme;
        // Night mode depends only on whether the theme is DARK, whatever the Material 3 flag is.
        AppCompatDelegate.setDefaultNightMode(theme == AppTheme.DARK ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        restartApp();
    }
}
