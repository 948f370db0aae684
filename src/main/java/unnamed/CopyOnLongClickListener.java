/*
 * Long-click handler that copies a calculator or date screen's content to the system clipboard and
 * then shows a short "copied" toast. The kind given at construction picks the fragment type the
 * target is cast to and how the copied text is built. The three date branches copy a readable
 * expression ending in " = " and the result text, labelled as user input. The other branches copy
 * the output view's text alone, labelled as user output. Every branch consumes the long click by
 * returning true.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import valtario.calculator.pro.R;
import valtario.calculator.pro.activities.GalvitraApp;

public final class CopyOnLongClickListener implements View.OnLongClickListener {

    /**
     * Values 0 to 4 each name one fragment type, and any other value falls to the default branch;
     * the value must match the target's real class, or the cast throws ClassCastException.
     */
    public final int kind;
    public final BaseFragment target;

    public CopyOnLongClickListener(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    public final boolean onLongClick(View view) {
        BaseFragment payload = this.target;
        switch (this.kind) {
            case 0: {
                CalcDateAddSubtractFragment fragment = (CalcDateAddSubtractFragment) payload;
                ClipboardManager clipboardManager = (ClipboardManager) fragment.requireContext().getSystemService("clipboard");
                DateAddSubtractModel viewModel = fragment.viewModel;
                org.threeten.bp.LocalDate date = viewModel.date;
                Context context = GalvitraApp.appContext;
                String text = DateFormatter.format(date, DateFormatter.locale());
                String sign;
                // The sign follows the add option's checked state, so an unchecked option gives
                // "-".
                if (fragment.getBinding().addOption.isChecked()) {
                    sign = "+";
                } else {
                    sign = "-";
                }
                // Only one unit is appended, chosen in order: years if positive, else months, else
                // days. For example, years 0 and months 3 give "<date> + 3 <month label>". When
                // all three are zero or less, the date stands alone.
                int years = viewModel.years;
                if (years > 0) {
                    String unitName = context.getString(R.string.year);
                    text = new StringBuilder().append(text).append(" ").append(sign).append(" ").append(years)
                            .append(" ").append(unitName).toString();
                } else {
                    int months = viewModel.months;
                    if (months > 0) {
                        String unitName = context.getString(R.string.month);
                        text = new StringBuilder().append(text).append(" ").append(sign).append(" ").append(months)
                                .append(" ").append(unitName).toString();
                    } else {
                        int days = viewModel.days;
                        if (days > 0) {
                            String unitName = context.getString(R.string.day);
                            text = new StringBuilder().append(text).append(" ").append(sign).append(" ").append(days)
                                    .append(" ").append(unitName).toString();
                        }
                    }
                }
                // The clip is the built expression, then " = ", then the result view's current
                // text.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("STRING_USER_INPUT", text + " = " + fragment.getBinding().resultText.getText()));
                Toast.makeText(fragment.requireContext(),
                        context.getString(R.string.toast_copied), Toast.LENGTH_SHORT).show();
                return true;
            }
            case 1: {
                CalcDateAddFragment fragment = (CalcDateAddFragment) payload;
                ClipboardManager clipboardManager =
                        (ClipboardManager) fragment.requireContext().getSystemService("clipboard");
                Context context = GalvitraApp.appContext;
                String fromLabel = context.getString(R.string.from);
                // Builds "<from> start <to> end = difference" from the localized labels and three
                // text views of the binding.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("STRING_USER_INPUT", fromLabel + " " + fragment.getBinding().startDateText.getText() + " " + context.getString(R.string.to) + " " + fragment.getBinding().endDateText.getText() + " = " + fragment.getBinding().differenceText.getText()));
                Toast.makeText(context, context.getString(R.string.toast_copied), Toast.LENGTH_SHORT).show();
                return true;
            }
            case 2: {
                DateWorkdaysFragment fragment = (DateWorkdaysFragment) payload;
                ClipboardManager clipboardManager = (ClipboardManager) fragment.requireContext().getSystemService("clipboard");
                Context context = GalvitraApp.appContext;
                String fromLabel = context.getString(R.string.from);
                // Same layout as the previous branch, but the value after " = " comes from
                // resultText rather than differenceText.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("STRING_USER_INPUT", fromLabel + " " + fragment.getBinding().startDateText.getText() + " " + context.getString(R.string.to) + " " + fragment.getBinding().endDateText.getText() + " = " + fragment.getBinding().resultText.getText()));
                Toast.makeText(context, context.getString(R.string.toast_copied), Toast.LENGTH_SHORT).show();
                return true;
            }
            case 3: {
                ScientificCalculatorFragment fragment = (ScientificCalculatorFragment) payload;
                String output = fragment.getBinding().outputText.getText().toString();
                // The three output branches take the clipboard from the application context and
                // differ only in the fragment type they cast to.
                Object systemService = fragment.requireContext().getApplicationContext().getSystemService("clipboard");
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("STRING_USER_OUTPUT", output));
                String message = fragment.getString(R.string.toast_copied);
                Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
                return true;
            }
            case 4: {
                StandardCalculatorFragment fragment = (StandardCalculatorFragment) payload;
                String output = fragment.getBinding().outputText.getText().toString();
                Object systemService = fragment.requireContext().getApplicationContext().getSystemService("clipboard");
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("STRING_USER_OUTPUT", output));
                String message = fragment.getString(R.string.toast_copied);
                Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
                return true;
            }
            default: {
                // Any kind other than 0 to 4 lands here, so the target must then be a
                // CalculatorTimeFragment.
                CalculatorTimeFragment fragment = (CalculatorTimeFragment) payload;
                String output = fragment.getBinding().outputText.getText().toString();
                Object systemService = fragment.requireContext().getApplicationContext().getSystemService("clipboard");
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("STRING_USER_OUTPUT", output));
                String message = fragment.getString(R.string.toast_copied);
                Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
                return true;
            }
        }
    }
}
