/*
 * Covers history end to end through the keys, the options menu and HistoryDialog. calculate saves
 * an entry with =. showHistory opens the dialog and waits until the list, loaded in the
 * background, reaches the expected size. Entries are kept per screen, listed newest first, and
 * come back after the activity is recreated because they are read from the database. A tap on a
 * row restores its input, a swipe deletes it and the clear-all button empties the list.
 */
package valtario.calculator.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import unnamed.HistoryDialog;
import valtario.calculator.pro.models.History;

/** History: saved on =, shown newest first per screen, reused in the chosen number format, deleted, cleared. */
public class HistoryTest extends AppTest {
    private void calculate(int... keys) {
        click(R.id.button_clear);
        for (int key : keys) {
            click(key);
        }
        // The = key is the step that saves the entry.
        click(R.id.button_equal);
    }

    private HistoryDialog showHistory(int expectedEntries) {
        shadowOf(activity).clickMenuItem(R.id.menu_history_calculator);
        idle();
        HistoryDialog dialog = activity.historyDialog;
        // The list is filled in the background, so this polls its size for up to two seconds;
        // waitUntil does not fail on timeout, so a wrong count shows up in the caller's assertions
        // instead.
        waitUntil(() -> dialog.historyItems.size() == expectedEntries);
        return dialog;
    }

    private List<String> outputs(HistoryDialog dialog) {
        List<String> outputs = new ArrayList<>();
        for (History item : dialog.historyItems) {
            outputs.add(item.output);
        }
        return outputs;
    }

    private RecyclerView.ViewHolder row(HistoryDialog dialog, int position) {
        RecyclerView list = dialog.requireDialog().findViewById(R.id.recyclerViewHistory);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void entriesShowNewestFirstOnTheirOwnScreenAndSurviveRecreation() {
        calculate(R.id.button_one, R.id.button_add, R.id.button_two);
        calculate(R.id.button_four, R.id.button_multiple, R.id.button_five);
        HistoryDialog dialog = showHistory(2);
        // Newest first: 4×5 = 20 comes before 1+2 = 3.
        assertEquals(List.of("20", "3"), outputs(dialog));
        dialog.dismiss();
        idle();

        open(R.id.nav_scientific);
        // The scientific screen shows none of the standard screen's entries.
        HistoryDialog scientific = showHistory(0);
        assertTrue(scientific.historyItems.isEmpty());
        scientific.dismiss();
        idle();

        // The rebuilt activity replaces the old one, so the field must be refreshed before the
        // next lookups.
        controller.recreate();
        activity = controller.get();
        idle();
        open(R.id.nav_standard);
        assertEquals(List.of("20", "3"), outputs(showHistory(2)));
    }

    @Test
    public void tapRestoresSwipeDeletesAndClearAllEmpties() {
        calculate(R.id.button_one, R.id.button_add, R.id.button_two);
        calculate(R.id.button_four, R.id.button_multiple, R.id.button_five);
        HistoryDialog dialog = showHistory(2);
        // Calls the swipe callback directly, as ItemTouchHelper does on a left swipe of the top
        // row, which deletes the newest entry, 20.
        dialog.swipeCallback.onSwiped(row(dialog, 0), ItemTouchHelper.LEFT);
        idle();
        assertEquals(List.of("3"), outputs(dialog));

        // A tap on the row puts its saved input back into the editor.
        row(dialog, 0).itemView.performClick();
        idle();
        assertEquals("1+2", text(R.id.editTextInput));

        dialog = showHistory(1);
        assertEquals(List.of("3"), outputs(dialog));
        dialog.requireDialog().findViewById(R.id.buttonClearAll).performClick();
        // Clearing also completes in the background, hence the wait before the check.
        waitUntil(() -> activity.historyDialog.historyItems.isEmpty());
        assertTrue(dialog.historyItems.isEmpty());
    }

    @Test
    public void scientificEntryComesBackInTheCommaFormat() {
        // With the "1.234,5" format, the typed decimal point appears as a comma in the history row
        // and again in the editor after a tap.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("PREFERENCE_FORMAT_NUMBER", "1.234,5").commit();
        open(R.id.nav_scientific);
        calculate(R.id.button_one, R.id.button_dot, R.id.button_five, R.id.button_multiple, R.id.button_two);
        HistoryDialog dialog = showHistory(1);
        assertEquals("1,5×2", ((TextView) row(dialog, 0).itemView.findViewById(R.id.item_history_stringInput)).getText().toString());

        row(dialog, 0).itemView.performClick();
        idle();
        assertEquals("1,5×2", text(R.id.editTextInput));
        click(R.id.button_equal);
        // The restored comma input still evaluates: 1,5×2 gives 3.
        assertEquals("3", text(R.id.editTextInput));
    }
}
