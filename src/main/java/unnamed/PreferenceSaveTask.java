/*
 * Runs one of several settings actions chosen by taskId. Cases 0, 2, 3 and 4 store a dialog choice
 * in the default shared preferences and dismiss the dialog, case 1 copies text to the clipboard,
 * and every other id stores a theme and notifies a settings fragment. The four Object slots carry
 * different types for each task, and run casts them to match, so a slot of the wrong type fails
 * with ClassCastException. The first constructor fixes the task to operator priority; the second
 * lets the caller pick the task and fill the slots.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import valtario.calculator.pro.activities.GalvitraApp;

public final class PreferenceSaveTask {
    public final int taskId;

    /**
     * Typed as Object because their meaning depends on taskId; the casts at the top of each case
     * in run show what each task expects.
     */
    public final Object options;
    public final Object context;
    public final Object target;
    public final Object selection;

    /**
     * Used for the operator priority dialog: task 3 reads options as the list of labels and
     * selection as the chosen index.
     */
    public PreferenceSaveTask(List<String> options, Context context, DialogInterface target, int selection) {
        this.taskId = 3;
        this.options = options;
        this.context = context;
        this.target = target;
        this.selection = selection;
    }

    /**
     * The argument order differs from the first constructor, with context first and options
     * second; each task decides what the slots hold.
     */
    public PreferenceSaveTask(Object context, Object options, Object target, Object selection, int taskId) {
        this.taskId = taskId;
        this.context = context;
        this.options = options;
        this.target = target;
        this.selection = selection;
    }

    // taskId selects which setting is stored
    @SuppressWarnings("unchecked")
    public Object run() {
        // Every branch returns Unit.INSTANCE. An index outside the options throws before
        // anything is saved.
        switch (taskId) {
            // Number format: saves the label text as shown, then closes the dialog.
            case 0: {
                Context ctx0 = (Context) context;
                List<String> options0 = (List<String>) options;
                DialogInterface page0 = (DialogInterface) target;
                int index0 = (Integer) selection;
                String val6 = options0.get(index0);
                Context context6 = ctx0;
                SharedPreferences prefs6 =
                        PreferenceManager.getDefaultSharedPreferences(context6);
                SharedPreferences.Editor editor6 = prefs6.edit();
                editor6.putString("PREFERENCE_FORMAT_NUMBER", val6);
                editor6.apply();
                // Dismissing comes after apply, so the choice is already stored in memory when the
                // dialog closes.
                page0.dismiss();
                return Unit.INSTANCE;
            }

            // Here the slots hold a prefix, a value and a context. The joined text "prefix value"
            // goes to the clipboard, and nothing is written here.
            case 1: {
                String prefix = (String) context;
                String val5 = (String) options;
                Context ctx5 = (Context) target;
                String full = prefix + " " + val5;
                ((ClipboardManager) ctx5.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("History", full));
                return Unit.INSTANCE;
            }

            case 2: {
                Context ctx4 = (Context) context;
                List<String> options4 = (List<String>) options;
                DialogInterface page4 = (DialogInterface) target;
                int s4 = (Integer) selection;
                // -1 means nothing is selected: the method returns without saving and without
                // dismissing, so the dialog stays open.
                if (s4 == -1) return Unit.INSTANCE;
                int sel4 = s4;
                String val4 = options4.get(sel4);
                AppLanguage langEnum4 = null;
                // The chosen label is matched against each AppLanguage label, and the first match
                // is stored in its toString form.
                for (AppLanguage candidate : AppLanguage.values()) {
                    if (candidate.label.equals(val4)) {
                        langEnum4 = candidate;
                        break;
                    }
                }
                Context ctx4b = ctx4;
                SharedPreferences prefs4 =
                        PreferenceManager.getDefaultSharedPreferences(ctx4b);
                SharedPreferences.Editor editor4 = prefs4.edit();
                editor4.putString("PREFERENCE_APP_LANGUAGE", langEnum4.toString());
                editor4.apply();
                page4.dismiss();
                return Unit.INSTANCE;
            }

            case 3: {
                List<String> options3 = (List<String>) this.options;
                Context ctx3 = (Context) context;
                DialogInterface page3 = (DialogInterface) target;
                int index3 = (Integer) selection;
                String val3 = options3.get(index3);
                OperationPriority parsed3;
                try {
                    parsed3 = null;
                    // Matches the label to an OperationPriority; an unmatched label, or any
                    // exception during the lookup, falls back to OP.
                    for (OperationPriority candidate : OperationPriority.values()) {
                        if (candidate.label.equals(val3)) {
                            parsed3 = candidate;
                            break;
                        }
                    }
                    if (parsed3 == null) parsed3 = OperationPriority.OP;
                } catch (Exception e) {
                    parsed3 = OperationPriority.OP;
                }
                Context ctx3b = ctx3;
                SharedPreferences prefs3 =
                        PreferenceManager.getDefaultSharedPreferences(ctx3b);
                SharedPreferences.Editor editor3 = prefs3.edit();
                // Stored as a boolean that is true only for OP: a label matching WOP stores false,
                // and an unmatched label stores true.
                editor3.putBoolean("PREFERENCE_OPERATION_PRIORITY", parsed3 == OperationPriority.OP);
                editor3.apply();
                page3.dismiss();
                return Unit.INSTANCE;
            }

            case 4: {
                Context ctx2 = (Context) context;
                List<String> options2 = (List<String>) options;
                DialogInterface page2 = (DialogInterface) target;
                int idx2 = (Integer) selection;
                String val2 = options2.get(idx2);
                PercentMode parsed2;
                try {
                    parsed2 = null;
                    // Same lookup as for operator priority, with PERCENTAGE_EXPRESSION as the
                    // fallback.
                    for (PercentMode candidate : PercentMode.values()) {
                        if (candidate.label.equals(val2)) {
                            parsed2 = candidate;
                            break;
                        }
                    }
                    if (parsed2 == null) parsed2 = PercentMode.PERCENTAGE_EXPRESSION;
                } catch (Exception e) {
                    parsed2 = PercentMode.PERCENTAGE_EXPRESSION;
                }
                Context ctx2b = ctx2;
                SharedPreferences prefs2 =
                        PreferenceManager.getDefaultSharedPreferences(ctx2b);
                SharedPreferences.Editor editor2 = prefs2.edit();
                // Stored as the enum name rather than the label, unlike the number format in task
                // 0, so readers must parse a constant name.
                editor2.putString("PREFERENCE_PERCENTAGE_METHOD_CALCULATION", parsed2.name());
                editor2.apply();
                page2.dismiss();
                return Unit.INSTANCE;
            }

            // Any taskId other than 0 to 4 lands here; the slots hold an array of theme choices,
            // the string that means dark, an optional SettingsFragment and the chosen index.
            default: {
                String[] arr1 = (String[]) context;
                String expected1 = (String) options;
                SettingsFragment callback1 = (SettingsFragment) target;
                int sel1 = (Integer) selection;
                String chosen1 = arr1[sel1];
                // Dark only when the chosen entry equals the expected string; any other entry
                // gives light.
                AppTheme newTheme1 = Objects.equals(chosen1, expected1) ? AppTheme.DARK : AppTheme.LIGHT;
                Context appContext1 = GalvitraApp.appContext;
                // Preferences come from the app context here, not from a passed context.
                Context ctx1 = appContext1;
                Context ctx1b = ctx1;
                SharedPreferences prefs1 =
                        PreferenceManager.getDefaultSharedPreferences(ctx1b);
                SharedPreferences.Editor editor1 = prefs1.edit();
                editor1.putString("PREFERENCE_THEME", newTheme1.name());
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so onThemeChanged already sees the new theme.
                editor1.apply();
                // A null fragment is allowed; the theme is still saved.
                if (callback1 != null) callback1.onThemeChanged();
                return Unit.INSTANCE;
            }
        }
    }
}
