package unnamed;

/**
 * The date screen last used (PREFERENCE_DATE_FEATURES_NAME_LAST_USED), BETWEEN by default.
 */
public final class DateFeatureScreen extends Screens {
    public static final DateFeatureScreen INSTANCE = new DateFeatureScreen();
    public static final int CODE = 0;
}
