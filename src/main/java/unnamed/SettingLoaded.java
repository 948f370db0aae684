package unnamed;

/**
 * The stored value of one setting, as SettingsRepository reads it.
 */
public final class SettingLoaded extends SettingsEvent {
    public final SettingsOption option;
    public final Object value;

    public SettingLoaded(SettingsOption option, Object value) {
        this.option = option;
        this.value = value;
    }
}
