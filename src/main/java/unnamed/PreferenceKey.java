package unnamed;

import android.text.TextUtils;

import androidx.preference.Preference;

public final class PreferenceKey {
    public final int order;
    public final int widgetLayout;
    public final String className;

    public PreferenceKey(Preference pref) {
        className = pref.getClass().getName();
        order = pref.H;
        widgetLayout = pref.I;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PreferenceKey) {
            PreferenceKey other = (PreferenceKey) obj;
            return order == other.order
                    && widgetLayout == other.widgetLayout
                    && TextUtils.equals(className, other.className);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = 17;
        result = 31 * result + order;
        result = 31 * result + widgetLayout;
        // Class.getName never returns null, so className needs no null check here.
        result = 31 * result + className.hashCode();
        return result;
    }
}
