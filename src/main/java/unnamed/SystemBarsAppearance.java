/*
 * Static helpers that pass an appearance value and a bit mask to
 * WindowInsetsController.setSystemBarsAppearance, which changes only the bits set in the mask.
 */
package unnamed;

import android.view.WindowInsetsController;

public abstract class SystemBarsAppearance {
    public static void clearAppearance(WindowInsetsController insetsController) {
        insetsController.setSystemBarsAppearance(0, 0);
    }

    /**
     * Uses the value as its own mask, so exactly those bits are turned on and all others stay as
     * they are.
     */
    public static void setAppearance(WindowInsetsController insetsController, int appearance) {
        insetsController.setSystemBarsAppearance(appearance, appearance);
    }

    /**
     * Only the light status bar bit can change; passing a value without that bit clears it.
     */
    public static void setLightStatusBar(WindowInsetsController insetsController, int appearance) {
        insetsController.setSystemBarsAppearance(appearance, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    /**
     * Only the light navigation bar bit can change, in the same way.
     */
    public static void setLightNavigationBar(WindowInsetsController insetsController, int appearance) {
        insetsController.setSystemBarsAppearance(appearance, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
