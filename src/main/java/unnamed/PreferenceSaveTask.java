package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import valtario.calculator.pro.activities.GalvitraApp;

/**
 * One task shared by several settings dialogs. taskId decides what the four Object slots hold and
 * which preference key is written.
 */
public final class PreferenceSaveTask implements ValueTask {
    public final int taskId;

    public final Object options;
    public final Object context;
    public final Object target;
    public final Object selection;

    /**
     * Always taskId 3, the operator priority page.
     */
    public PreferenceSaveTask(List<String> options, Context context, OperationPriorityPage target, IntState selection) {
        this.taskId = 3;
        this.options = options;
        this.context = context;
        this.target = target;
        this.selection = selection;
    }

    /**
     * In this constructor context comes before options, the reverse of the field order.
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
    @Override
    public Object run() {
        // Every branch returns UnitResult.INSTANCE. An index outside the options throws before
        // anything is saved.
        switch (taskId) {
            // Number format: saves the label text as shown, then closes the popup, if any, and the
            // dialog.
            case 0: {
                Context ctx0 = (Context) context;
                List<String> options0 = (List<String>) options;
                NumberFormatPage page0 = (NumberFormatPage) target;
                int index0 = ((IntState) selection).getValue();
                String val6 = options0.get(index0);
                Context context6 = ctx0;
                SharedPreferences prefs6 =
                        context6.getSharedPreferences(PreferenceNames.fileName(context6), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor6 = prefs6.edit();
                editor6.putString("PREFERENCE_FORMAT_NUMBER", val6);
                editor6.apply();
                PopupHandle popup0 = page0.popup;
                if (popup0 != null) {
                    popup0.close();
                }
                page0.dismissDialog(false, false);
                return UnitResult.INSTANCE;
            }

            // Here the slots hold a prefix, a value, a scope and a view model. The joined text
            // "prefix value" goes to a launched coroutine, and nothing is written here.
            case 1: {
                String prefix = (String) context;
                String val5 = (String) options;
                CoroutineScopeRef scope5 = (CoroutineScopeRef) target;
                SplitViewModel splitVm5 = (SplitViewModel) selection;
                String full = prefix + " " + val5;
                BaseCoordinatorBehavior.launch(
                        scope5,
                        null,
                        new SuspendLambdaImpl(splitVm5, full, null, 12),
                        3
                );
                return UnitResult.INSTANCE;
            }

            case 2: {
                Context ctx4 = (Context) context;
                List<String> options4 = (List<String>) options;
                LanguagePage page4 = (LanguagePage) target;
                IntState s4 = (IntState) selection;
                // -1 means no selection; nothing is saved and the dialog stays open.
                if (s4.getValue() == -1) return UnitResult.INSTANCE;
                int sel4 = s4.getValue();
                String val4 = options4.get(sel4);
                AppLanguage.Companion.getClass();
                AppLanguage langEnum4 = null;
                for (AppLanguage candidate : AppLanguage.values()) {
                    if (candidate.label.equals(val4)) {
                        langEnum4 = candidate;
                        break;
                    }
                }
                Context ctx4b = ctx4;
                SharedPreferences prefs4 =
                        ctx4b.getSharedPreferences(PreferenceNames.fileName(ctx4b), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor4 = prefs4.edit();
                // Stores the enum's toString(), not the label shown in the list.
                editor4.putString("PREFERENCE_APP_LANGUAGE", langEnum4.toString());
                editor4.apply();
                PopupHandle popup4 = page4.popup;
                if (popup4 != null) popup4.close();
                page4.dismissDialog(false, false);
                return UnitResult.INSTANCE;
            }

            case 3: {
                List<String> options3 = (List<String>) this.options;
                Context ctx3 = (Context) context;
                OperationPriorityPage page3 = (OperationPriorityPage) target;
                int index3 = ((IntState) selection).getValue();
                String val3 = options3.get(index3);
                OperationPriority parsed3;
                OperationPriority.Companion.getClass();
                try {
                    parsed3 = null;
                    for (OperationPriority candidate : OperationPriority.values()) {
                        if (candidate.label.equals(val3)) {
                            parsed3 = candidate;
                            break;
                        }
                    }
                    // An unknown label falls back to OP.
                    if (parsed3 == null) parsed3 = OperationPriority.OP;
                } catch (Exception e) {
                    parsed3 = OperationPriority.OP;
                }
                Context ctx3b = ctx3;
                SharedPreferences prefs3 =
                        ctx3b.getSharedPreferences(PreferenceNames.fileName(ctx3b), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor3 = prefs3.edit();
                // Stored as a boolean: true only for OP, which matches the page's default of true
                // when the key is missing.
                editor3.putBoolean("PREFERENCE_OPERATION_PRIORITY", parsed3 == OperationPriority.OP);
                editor3.apply();
                PopupHandle popup3 = page3.popup;
                if (popup3 != null) popup3.close();
                page3.dismissDialog(false, false);
                return UnitResult.INSTANCE;
            }

            case 4: {
                Context ctx2 = (Context) context;
                List<String> options2 = (List<String>) options;
                PercentageMethodPage page2 = (PercentageMethodPage) target;
                int idx2 = ((IntState) selection).getValue();
                String val2 = options2.get(idx2);
                PercentMode parsed2;
                // Same lookup as for operator priority; an unknown label falls back to
                // PERCENTAGE_EXPRESSION.
                PercentMode.Companion.getClass();
                try {
                    parsed2 = null;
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
                        ctx2b.getSharedPreferences(PreferenceNames.fileName(ctx2b), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = prefs2.edit();
                // Stores the enum name, not the label.
                editor2.putString("PREFERENCE_PERCENTAGE_METHOD_CALCULATION", parsed2.name());
                editor2.apply();
                PopupHandle popup2 = page2.popup;
                if (popup2 != null) popup2.close();
                page2.dismissDialog(false, false);
                return UnitResult.INSTANCE;
            }

            // Any other taskId selects the theme. DARK is chosen only when the selected entry
            // equals the expected string; every other entry means LIGHT.
            default: {
                String[] arr1 = (String[]) context;
                String expected1 = (String) options;
                ThemeCallback callback1 = (ThemeCallback) target;
                int sel1 = ((IntState) selection).getValue();
                String chosen1 = arr1[sel1];
                ThemeMode newTheme1 = EqualityHelper.areEqual(chosen1, expected1) ? ThemeMode.DARK : ThemeMode.LIGHT;
                Context appContext1 = GalvitraApp.appContext;
                // Preferences come from AppContextProvider here, not from a passed context.
                Context ctx1 = AppContextProvider.getContext();
                Context ctx1b = ctx1;
                SharedPreferences prefs1 =
                        ctx1b.getSharedPreferences(PreferenceNames.fileName(ctx1b), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = prefs1.edit();
                editor1.putString("PREFERENCE_THEME", newTheme1.name());
                editor1.apply();
                // The callback is optional and runs only after the theme has been stored.
                if (callback1 != null) callback1.onThemeChanged();
                return UnitResult.INSTANCE;
            }
        }
    }
}
