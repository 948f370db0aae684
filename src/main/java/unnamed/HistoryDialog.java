/*
 * Dialog that lists historyItems in a RecyclerView. The adapter gets the same list object and the
 * dialog itself, so changes to the list show only after refresh or a notify call. A swipe removes
 * the entry both locally and through the MainActivity view model. The Clear all button calls the
 * view model's clear without passing a feature. pick hands an entry to callback and then closes
 * the dialog.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import valtario.calculator.pro.R;
import valtario.calculator.pro.activities.MainActivity;
import valtario.calculator.pro.adapters.HistoryCalcAdapter;
import valtario.calculator.pro.models.History;

/**
 * The history of the screen shown: tap an entry to reuse its input, long-press to copy it, swipe
 * it away to delete it, or clear them all. MainActivity fills historyItems.
 */
public final class HistoryDialog extends DialogFragment {
    public MainActivityAction callback;
    public final List<History> historyItems = new ArrayList<>();
    /**
     * The adapter stays null until onCreateView runs, which is why refresh checks for null before
     * notifying.
     */
    public HistoryCalcAdapter adapter;

    /** Removes the swiped entry from the list and from the database. */
    public final ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Returning false, together with drag directions 0, means entries are never reordered.
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // The position is read before the removal. remove returns the entry that is handed to
            // delete, and notifyItemRemoved then tells the adapter about the same position so the
            // list and adapter stay in step.
            int position = viewHolder.getAdapterPosition();
            viewModel().delete(historyItems.remove(position));
            adapter.notifyItemRemoved(position);
        }
    };

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_history, container, false);
        RecyclerView list = view.findViewById(R.id.recyclerViewHistory);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new HistoryCalcAdapter(historyItems, requireContext(), this);
        list.setAdapter(adapter);
        new ItemTouchHelper(swipeCallback).attachToRecyclerView(list);
        view.findViewById(R.id.buttonClearAll).setOnClickListener(button -> viewModel().clear());
        return view;
    }

    public final MainViewModel viewModel() {
        return ((MainActivity) requireActivity()).viewModel;
    }

    /** historyItems changed. */
    public final void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void pick(History item) {
        // callback must be set before an entry is picked. The dialog is dismissed only after the
        // callback has run.
        callback.apply(item);
        dismiss();
    }

    public final boolean copy(History item) {
        // The copy runs synchronously via run() on the calling thread, and the toast is shown
        // after it.
        new PreferenceSaveTask(item.input, item.output, requireContext(), null, 1).run();
        Toast.makeText(requireContext(), R.string.toast_copied, Toast.LENGTH_SHORT).show();
        return true;
    }
}
