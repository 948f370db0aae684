package unnamed;

import java.util.ArrayList;

import valtario.calculator.pro.R;
import valtario.calculator.pro.activities.GalvitraApp;

/**
 * The three date screens, in the order of the feature spinner; the name is stored as the last one
 * used (PREFERENCE_DATE_FEATURES_NAME_LAST_USED).
 */
public enum DateFeature {
    BETWEEN(R.string.date_feature_between),
    ADD_SUBTRACT(R.string.date_feature_add_subtract),
    WORKDAYS(R.string.date_feature_workdays);

    public final int titleRes;

    DateFeature(int titleRes) {
        this.titleRes = titleRes;
    }

    /** The spinner's labels, in the app's language. */
    public static ArrayList<String> titles() {
        ArrayList<String> titles = new ArrayList<>();
        for (DateFeature feature : values()) {
            titles.add(GalvitraApp.appContext.getString(feature.titleRes));
        }
        return titles;
    }
}
