package valtario.calculator.pro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.CalculatorViewModel;
import unnamed.HistoryDialog;

import valtario.calculator.pro.R;
import valtario.calculator.pro.holder.HistoryCalcHolder;
import valtario.calculator.pro.models.History;

/**
 * Adapter of RecyclerView in View History
 */

public class HistoryCalcAdapter extends RecyclerView.Adapter<HistoryCalcHolder> {
    /**
     * Held by reference, not copied: item count and binding read this list directly, so changes
     * show only after the adapter is notified.
     */
    private final List<History> arrayListHistoryCalculator;
    private final Context contextAdapter;
    /**
     * Receives a row's click (reuse) and long click (copy).
     */
    private final HistoryDialog dialog;

    public HistoryCalcAdapter(@NonNull List<History> arrayListHistoryCalculator,
                              @NonNull Context contextAdapter, @NonNull HistoryDialog dialog) {
        /**
         * Initialization variables
         */
        this.arrayListHistoryCalculator = arrayListHistoryCalculator;
        this.contextAdapter = contextAdapter;
        this.dialog = dialog;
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
         * Get String Input and Output from the History entry
         */
        History history = arrayListHistoryCalculator.get(position);
        String stringInput = history.input;
        String stringOutput = history.output;
        holder.itemView.setOnClickListener(view -> dialog.pick(history));
        holder.itemView.setOnLongClickListener(view -> dialog.copy(history));

        /**
         * Set color TableLayout in HistoryCalcHolder class (R.layout.list_history_calculator)
         */
        if(position % 2 != 0){
            holder.setBackgroundColorForTableLayout("#e8eaed");
        }else {
            // A recycled holder of an odd row must lose its stripe.
            holder.setBackgroundColorForTableLayout("#00000000");
        }

        /**
         * Set TextView StringInput in HistoryCalcHolder class (R.layout.list_history_calculator)
         */
        holder.setTextViewStringInput(CalculatorViewModel.localizeDecimal(stringInput));


        /**
         * Set TextView StringOutput in HistoryCalcHolder class (R.layout.list_history_calculator);
         * the screens save it already formatted
         */
        holder.setTextViewStringOutput("= " + stringOutput);
    }

    @Override
    public int getItemCount() {
        return arrayListHistoryCalculator.size();
    }

}
