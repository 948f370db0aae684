package unnamed;

/** PREFERENCE_THEME stores LIGHT or DARK; the Material 3 variants follow PREFERENCE_USE_MATERIAL_3. */
public enum AppTheme {
    LIGHT,
    DARK,
    MATERIAL3_LIGHT,
    MATERIAL3_DARK
}
