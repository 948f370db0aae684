/*
 * Applies a settings checkbox by kind when it is clicked. Kind 0 asks the fragment to reapply the
 * theme, and kind 1 copies the checkbox state into the app-wide vibration flag. Any other kind
 * does nothing here. Returning true marks the click handled.
 */
package unnamed;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import valtario.calculator.pro.activities.GalvitraApp;

/**
 * Applies a checkbox setting once the preference has stored it: 0 Material 3, 1 vibration,
 * 2 auto-clear history.
 */
public final class PreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final int kind;
    public final Preference preference;
    public final SettingsFragment fragment;

    public PreferenceClickListener(int kind, Preference preference, SettingsFragment fragment) {
        this.kind = kind;
        this.preference = preference;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference clicked) {
        switch (kind) {
            case 0:
                fragment.onThemeChanged();
                break;
            case 1:
                // Reads the stored preference rather than the clicked argument, and the cast fails
                // if it is not a checkbox.
                GalvitraApp.settings.vibrationEnabled = ((CheckBoxPreference) preference).isChecked();
                break;
            default:
                // Read when the app starts.
                break;
        }
        return true;
    }
}
