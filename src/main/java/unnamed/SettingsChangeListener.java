package unnamed;

import androidx.preference.Preference;

/**
 * Opens the option dialog of the clicked setting: 0 language, 1 theme, 2 number format,
 * 3 operation priority, 4 rounding, 5 percentage method, 6 startup program.
 */
public final class SettingsChangeListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;
    public final int code;

    public SettingsChangeListener(SettingsFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        fragment.showOption(code);
        return true;
    }
}
