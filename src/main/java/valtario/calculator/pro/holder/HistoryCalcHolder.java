/*
 * Holds the views of one history row in a RecyclerView list: an input line, an output line and the
 * row's background layout. It exposes setters so a binder can fill them without repeating view
 * lookups.
 */
package valtario.calculator.pro.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import valtario.calculator.pro.R;

public class HistoryCalcHolder extends RecyclerView.ViewHolder {

    private final TextView textViewStringInput;
    private final TextView textViewStringOutput;
    private final ConstraintLayout constraintLayout;

    /**
     * Looks up the three views once, when the holder is created. The casts assume the row layout
     * defines these ids with these widget types.
     */
    public HistoryCalcHolder(View itemView) {
        super(itemView);
        textViewStringInput = (TextView) itemView.findViewById(R.id.item_history_stringInput);
        textViewStringOutput = (TextView) itemView.findViewById(R.id.item_history_stringOutput);
        constraintLayout = (ConstraintLayout) itemView.findViewById(R.id.item_root_tableLayout);
    }

    public final void setTextViewStringInput(String stringInput) {
        this.textViewStringInput.setText(stringInput);
    }

    public final void setTextViewStringOutput(String stringOutput) {
        this.textViewStringOutput.setText(stringOutput);
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
     * text it cannot parse.
     */
    public final void setBackgroundColorForTableLayout(String color) {
        constraintLayout.setBackgroundColor(Color.parseColor(color));
    }
}
