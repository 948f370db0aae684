package unnamed;

/**
 * Settings read once at start: the theme and whether keys vibrate.
 */
public final class AppSettings {
    public AppTheme theme;
    public boolean vibrationEnabled;
}
