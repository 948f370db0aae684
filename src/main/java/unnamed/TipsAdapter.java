/*
 * Shows a list of tip strings in a RecyclerView, inflating item_tip as a bare TextView per row and
 * setting its text from the list by position. The list is held by reference, so changes to it
 * appear only after the adapter is notified.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import valtario.calculator.pro.R;

/**
 * One row per tip.
 */
public final class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.TipHolder> {
    public final List<String> tips;

    public TipsAdapter(List<String> tips) {
        this.tips = tips;
    }

    @Override
    public TipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item_tip layout's root must be a TextView, or this cast throws.
        return new TipHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tip, parent, false));
    }

    @Override
    public void onBindViewHolder(TipHolder holder, int position) {
        holder.text.setText(tips.get(position));
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }

    public static final class TipHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public TipHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
