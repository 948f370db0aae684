/*
 * Settings event carrying a vibration on/off flag, with value-based equality. The hash codes 1231
 * and 1237 match Boolean.hashCode for true and false.
 */
package unnamed;

public final class VibrateSetting extends SettingsEvent {
    public final boolean enabled;

    public VibrateSetting(boolean isEnable) {
        this.enabled = isEnable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VibrateSetting)) {
            return false;
        }
        return this.enabled == ((VibrateSetting) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return this.enabled ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        // The printed field name is isEnableVibrate, not the Java field name.
        return "EnableVibrate(isEnableVibrate=" + enabled + ")";
    }
}
