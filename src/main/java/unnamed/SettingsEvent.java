package unnamed;

/**
 * What SettingsViewModel tells the settings screen.
 */
public abstract class SettingsEvent {
}
