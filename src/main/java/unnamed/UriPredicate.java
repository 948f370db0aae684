/*
 * Predicate whose rule is chosen by kind. Kinds 0 and 1 reject any input, and kind 2 accepts only
 * the string android.intent.action.VIEW. Kinds 3 and above break out of the switch and accept any
 * input.
 */
package unnamed;

import android.net.Uri;

import androidx.core.util.Predicate;

import kotlin.reflect.KProperty;

import valtario.calculator.pro.activities.MainActivity;

public final class UriPredicate implements Predicate {
    public final int kind;

    public UriPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object input) {
        switch (this.kind) {
            case 0:
                {
                    String value = (String) input;
                    return false;
                }
            case 1:
                {
                    Uri uri = (Uri) input;
                    return false;
                }
            case 2:
                // equals is called on the constant, so a null input returns false instead of
                // throwing.
                return "android.intent.action.VIEW".equals((String) input);
            case 3:
                {
                    Uri uri = (Uri) input;
                    break;
                }
            default:
                {
                    String value = (String) input;
                    break;
                }
        }
        KProperty[] properties = MainActivity.DELEGATED_PROPERTIES;
        return true;
    }
}
