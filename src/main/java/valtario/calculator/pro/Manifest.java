package valtario.calculator.pro;

/**
 * Permissions class This class provide permission for Android
 */

public final class Manifest {
    public static final class permission {
        /**
         * Permission name string, prefixed with this app's package name.
         */
        public static final String C2D_MESSAGE =
                "valtario.calculator.pro.permission.C2D_MESSAGE";
    }
}
