package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import valtario.calculator.pro.R;
import valtario.calculator.pro.activities.GalvitraApp;

/**
 * One listener class serves several fragments. kind decides which fragment type target is cast to,
 * so a mismatched pair throws ClassCastException on long press.
 */
public final class CopyOnLongClickListener implements View.OnLongClickListener {

    public final int kind;
    public final BaseFragment target;

    public CopyOnLongClickListener(BaseFragment fragment, int i) {
        this.kind = i;
        this.target = fragment;
    }

    public final boolean onLongClick(View view) {
        int i = this.kind;
        BaseFragment payload = this.target;
        // Kinds 0 to 4 have their own cases. Any other value falls to the default case and is
        // treated as a CalculatorTimeFragment.
        switch (i) {
            case 0: {
                CalcDateAddSubtractFragment fragment = (CalcDateAddSubtractFragment) payload;
                // requireContext throws if the fragment is not attached.
                Object systemService = fragment.requireContext().getSystemService("clipboard");
                ClipboardManager clipboardManager = (ClipboardManager) systemService;
                DateAddSubtractModel viewModel = fragment.viewModel;
                org.threeten.bp.LocalDate date = viewModel.date;
                Context context = GalvitraApp.appContext;
                String text = DateFormatter.format(date, DateFormatter.locale());
                String str;
                // The sign shown in the copied text follows the add option, not the sign of any
                // stored number.
                if (fragment.getBinding().addOption.isChecked()) {
                    str = "+";
                } else {
                    str = "-";
                }
                // Only the first positive field is appended, checked in the order years, months,
                // days. Zero or negative values are skipped. If all three are non-positive, the
                // copied text holds just the date before the result.
                int i2 = viewModel.years;
                if (i2 > 0) {
                    String string = context.getString(R.string.year);
                    text = new StringBuilder().append(text).append(" ").append(str).append(" ").append(i2)
                            .append(" ").append(string).toString();
                } else {
                    int i3 = viewModel.months;
                    if (i3 > 0) {
                        String string = context.getString(R.string.month);
                        text = new StringBuilder().append(text).append(" ").append(str).append(" ").append(i3)
                                .append(" ").append(string).toString();
                    } else {
                        int i4 = viewModel.days;
                        if (i4 > 0) {
                            String string = context.getString(R.string.day);
                            text = new StringBuilder().append(text).append(" ").append(str).append(" ").append(i4)
                                    .append(" ").append(string).toString();
                        }
                    }
                }
                // The clip reads "<expression> = <result>". Copies built from inputs use the label
                // STRING_USER_INPUT, and copies of plain output use STRING_USER_OUTPUT.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("STRING_USER_INPUT", text + " = " + fragment.getBinding().resultText.getText()));
                // This case shows the toast with the fragment context. Cases 1 and 2 use the
                // application context instead.
                Toast.makeText(fragment.requireContext(),
                        context.getString(R.string.toast_copied), Toast.LENGTH_SHORT).show();
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
            case 1: {
                CalcDateAddFragment fragment = (CalcDateAddFragment) payload;
                Object systemService2 = fragment.requireContext().getSystemService("clipboard");
                ClipboardManager clipboardManager2 =
                        (ClipboardManager) systemService2;
                Context context2 = GalvitraApp.appContext;
                String string = context2.getString(R.string.from);
                // Builds "<from> <fromText> <to> <toText> = <result>" from string resources and
                // the current field text.
                clipboardManager2.setPrimaryClip(ClipData.newPlainText("STRING_USER_INPUT", string + " " + ((Object) fragment.getBinding().startDateText.getText()) + " " + context2.getString(R.string.to) + " " + ((Object) fragment.getBinding().endDateText.getText()) + " = " + ((Object) fragment.getBinding().differenceText.getText())));
                Toast.makeText(context2, context2.getString(R.string.toast_copied), Toast.LENGTH_SHORT).show();
                return true;
            }
            case 2: {
                DateWorkdaysFragment fragment = (DateWorkdaysFragment) payload;
                Object systemService3 = fragment.requireContext().getSystemService("clipboard");
                ClipboardManager clipboardManager3 = (ClipboardManager) systemService3;
                Context context3 = GalvitraApp.appContext;
                String string2 = context3.getString(R.string.from);
                // Same clip format as case 1, built from this fragment's own fields.
                clipboardManager3.setPrimaryClip(ClipData.newPlainText("STRING_USER_INPUT", string2 + " " + ((Object) fragment.getBinding().startDateText.getText()) + " " + context3.getString(R.string.to) + " " + ((Object) fragment.getBinding().endDateText.getText()) + " = " + ((Object) fragment.getBinding().resultText.getText())));
                Toast.makeText(context3, context3.getString(R.string.toast_copied), Toast.LENGTH_SHORT).show();
                return true;
            }
            case 3: {
                ScientificCalculatorFragment fragment = (ScientificCalculatorFragment) payload;
                // Copies only the displayed output text, not the expression that produced it.
                String charSequence = fragment.getBinding().outputText.getText().toString();
                // The clipboard comes from the application context.
                Object systemService4 = fragment.requireContext().getApplicationContext().getSystemService("clipboard");
                ((ClipboardManager) systemService4).setPrimaryClip(ClipData.newPlainText("STRING_USER_OUTPUT", charSequence));
                String m = fragment.getString(R.string.toast_copied);
                Toast.makeText(fragment.getContext(), m, Toast.LENGTH_SHORT).show();
                return true;
            }
            case 4: {
                StandardCalculatorFragment fragment = (StandardCalculatorFragment) payload;
                String charSequence2 = fragment.getBinding().outputText.getText().toString();
                Object systemService5 = fragment.requireContext().getApplicationContext().getSystemService("clipboard");
                ((ClipboardManager) systemService5).setPrimaryClip(ClipData.newPlainText("STRING_USER_OUTPUT", charSequence2));
                String m2 = fragment.getString(R.string.toast_copied);
                Toast.makeText(fragment.getContext(), m2, Toast.LENGTH_SHORT).show();
                return true;
            }
            default: {
                CalculatorTimeFragment fragment = (CalculatorTimeFragment) payload;
                String charSequence3 = fragment.getBinding().outputText.getText().toString();
                Object systemService6 = fragment.requireContext().getApplicationContext().getSystemService("clipboard");
                ((ClipboardManager) systemService6).setPrimaryClip(ClipData.newPlainText("STRING_USER_OUTPUT", charSequence3));
                String m3 = fragment.getString(R.string.toast_copied);
                Toast.makeText(fragment.getContext(), m3, Toast.LENGTH_SHORT).show();
                return true;
            }
        }
    }
}
