/*
 * Builds the settings dialog for choosing operator priority from two fixed choices. It reads the
 * stored choice to find the starting index and keeps that index in state remembered across
 * recompositions. It then passes the options, context, page and state to the lambdas that make up
 * the dialog's content.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

public final class OperationPriorityPage extends BaseDialogPage {
    public PopupHandle popup;

    @Override
    public final void Content(int changed, UiComposer composer) {
        composer.startGroup(-1912732421);
        // Example: changed 0 with an unchanged instance gives flags 2, so the second argument to
        // shouldRender is false.
        int flags = (composer.changedInstance(this) ? 4 : 2) | changed;
        if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
            Context context = (Context) composer.readLocal(PlatformLocals.localContext);
            OperationPriority.Companion.getClass();
            List<String> options = CollectionHelpers.asList(new String[]{"2 + 2 x 2 = 6 (OP)", "2 + 2 x 2 = 8 (WOP)"});
            // The index found below from these preferences is -1 when the matching label is
            // neither of the two option strings.
            SharedPreferences preferences =
                    context.getSharedPreferences(PreferenceNames.fileName(context), Context.MODE_PRIVATE);
            // Operator priority is enabled unless it was switched off
            int selectedIndex = options.indexOf((preferences.getBoolean("PREFERENCE_OPERATION_PRIORITY", true)
                    ? OperationPriority.OP : OperationPriority.WOP).label);

            Object rememberedValue = composer.getRemembered();
            // The state is created only on the first pass and reused afterwards, so a later
            // preference change does not reset the current selection.
            if (rememberedValue == ComposeSentinels.EMPTY) {
                rememberedValue = new IntState(selectedIndex);
                composer.setRemembered(rememberedValue);
            }
            IntState dropdownState = (IntState) rememberedValue;

            ContextsKt.settingsDialog(CalcUtils.getStringResource(valtario.calculator.pro.R.string.tittle_operation_priority, composer), null,
                    Durations.rememberLambda(1284138169, new OptionsContent(options, context, this, dropdownState, 6), composer),
                    Durations.rememberLambda(891139224, new PriorityPageLambda(this), composer),
                    Durations.rememberLambda(1137554151, new OptionListLambda(2, options, dropdownState), composer), composer, 28032);
        } else {
            composer.skipGroup();
        }
        RestartScope endRestartGroup = composer.endGroup();
        // A non-null restart scope gets a lambda that reruns this page with the same changed
        // flags.
        if (endRestartGroup != null) {
            endRestartGroup.block = new PriorityPageLambda(this, changed);
        }
    }
}
