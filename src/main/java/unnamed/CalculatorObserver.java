/*
 * Turns view model events into changes on the standard calculator screen, or, in the other mode,
 * sends the editor's raw text back to the view model. Each call fetches the binding from the
 * fragment again, and an event of a type not handled here leaves the screen unchanged.
 */
package unnamed;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import valtario.calculator.pro.R;

/**
 * The standard screen's two callbacks, picked by mode. Mode 0 renders a view model event on the
 * fragment; any other mode sends the editor's raw text for a preview.
 */
public final class CalculatorObserver implements Function1<Object, Unit> {
    public final StandardCalculatorFragment fragment;
    public final int mode;

    public CalculatorObserver(StandardCalculatorFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final Unit invoke(Object event) {
        StandardCalcBinding binding = fragment.getBinding();
        // Outside mode 0 the argument is never examined; only the editor's current raw text is
        // sent.
        if (mode != 0) {
            fragment.viewModel.onEvent(new CalculatingInput(binding.mathEditText.getRawText()));
        } else if (event instanceof ExpressionUpdated) {
            binding.mathEditText.setText(((ExpressionUpdated) event).text);
            // Moves the cursor to the end of the replaced text, so typing continues after it.
            binding.mathEditText.setSelection(binding.mathEditText.getText().length());
        } else if (event instanceof CalculatedSuccess) {
            binding.outputText.setText(((CalculatedSuccess) event).outputFormatted);
        } else if (event instanceof NotifyChanged) {
            Toast.makeText(fragment.requireContext(), ((NotifyChanged) event).message, Toast.LENGTH_SHORT).show();
        } else if (event instanceof DecimalSymbolChanged) {
            DecimalSymbolChanged settings = (DecimalSymbolChanged) event;
            // Only FLOAT_COMMA gives a comma; any other symbol style falls back to a point.
            String decimalPoint = settings.symbol == NumberFormatStyle.FLOAT_COMMA ? "," : ".";
            ((android.widget.TextView) binding.keyboard.buttons.mainView).setText(decimalPoint);
            binding.mathEditText.getConfig().decimalPoint = decimalPoint;
            binding.operatorPriorityText.setText(settings.operatorMode == OperationPriority.OP ? fragment.getString(R.string.tittle_operation_priority) : "");
        } else if (event instanceof MemoryChanged) {
            MemoryChanged memory = (MemoryChanged) event;
            // Any operation other than MR updates the memory display, while MR inserts the text
            // into the editor instead, and an empty MR text inserts nothing.
            if (memory.operation != MemoryOperation.MR) {
                binding.memoryText.setText(memory.text);
            } else if (memory.text.length() > 0) {
                binding.mathEditText.insert(memory.text);
            }
        }
        return Unit.INSTANCE;
    }
}
