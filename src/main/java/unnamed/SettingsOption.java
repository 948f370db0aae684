package unnamed;

/**
 * A setting whose stored value the settings screen asks SettingsViewModel for.
 */
public enum SettingsOption {
    CLEAR_HISTORY, LANGUAGE, THEME, ROUNDING, STARTUP, PERCENTAGE, PRIORITY, FORMAT, MATERIAL3
}
