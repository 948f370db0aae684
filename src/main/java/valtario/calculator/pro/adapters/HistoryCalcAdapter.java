package valtario.calculator.pro.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import valtario.calculator.pro.R;
import valtario.calculator.pro.holder.HistoryCalcHolder;
import valtario.calculator.pro.models.HistoryCalculator;
import valtario.calculator.pro.util.calc.CalcScientificResolver;
import valtario.calculator.pro.util.calc.CalculatorChecker;
import valtario.calculator.pro.util.calc.DecimalToFraction;
import valtario.calculator.pro.util.calc.SupportCalculate;
import valtario.calculator.pro.util.formatNumber.FormatterCalculator;

/**
 * Adapter of RecyclerView in View History
 */

public class HistoryCalcAdapter extends RecyclerView.Adapter<HistoryCalcHolder> {
    /**
     * Held by reference, not copied: item count and binding read this list directly, so changes
     * show only after the adapter is notified.
     */
    private final ArrayList<HistoryCalculator> arrayListHistoryCalculator;
    private final Context contextAdapter;

    public HistoryCalcAdapter(@NonNull ArrayList<HistoryCalculator> arrayListHistoryCalculator,
                              @NonNull Context contextAdapter) {
        /**
         * Initialization variables
         */
        this.arrayListHistoryCalculator = arrayListHistoryCalculator;
        this.contextAdapter = contextAdapter;
    }

    @Override
    @NonNull
    public HistoryCalcHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        /**
         * Load Layout and Holder class
         */
        return new HistoryCalcHolder(LayoutInflater.from(
                contextAdapter).inflate(R.layout.list_history_calculator, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryCalcHolder holder, int position) {
        /**
         * Get String Input and Output from HistoryCalculator string
         */
        String stringInput = arrayListHistoryCalculator.get(position).getStringInput();
        String stringOutput = arrayListHistoryCalculator.get(position).getStringOutput();

        /**
         * Set color TableLayout in HistoryCalcHolder class (R.layout.list_history_calculator)
         */
        if(position % 2 != 0){
            holder.setBackgroundColorForTableLayout("#e8eaed");
        }

        /**
         * Set TextView StringInput in HistoryCalcHolder class (R.layout.list_history_calculator)
         */
        holder.setTextViewStringInput(CalcScientificResolver.resolveFromAToAns(stringInput));


        /**
         * Set TextView StringOutput in HistoryCalcHolder class (R.layout.list_history_calculator)
         */
        if(!CalculatorChecker.decimalIsOverLarge(stringOutput) &&
                SupportCalculate.isFloat(stringOutput) && stringOutput.length() <= 9){
            holder.setTextViewStringOutput("= " +
                    FormatterCalculator.formatNumberForViewUpdater(stringOutput) +
                    " (" + DecimalToFraction.convert(stringOutput)+ ")");
        }else {
            holder.setTextViewStringOutput("= " +
                    FormatterCalculator.formatNumberForViewUpdater(stringOutput));
        }
    }

    @Override
    public int getItemCount() {
        return arrayListHistoryCalculator.size();
    }

}
