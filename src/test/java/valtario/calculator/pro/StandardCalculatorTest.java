/*
 * Drives the standard calculator, the screen the app starts on. The tests check the live preview
 * under the input, operator priority, copying by long click, the memory keys, grouping of long
 * numbers and the toast for an equal on empty input. The preview may not match right after a key
 * press, so preview waits for the expected text before returning it.
 */
package valtario.calculator.pro;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The standard calculator, the screen the app starts on. */
public class StandardCalculatorTest extends AppTest {
    private void press(int... ids) {
        for (int id : ids) {
            click(id);
        }
    }

    private String preview(String expected) {
        waitUntil(() -> text(R.id.view_output).equals(expected));
        return text(R.id.view_output);
    }

    private void typeTwoPlusThreeTimesFour() {
        press(R.id.button_two, R.id.button_add, R.id.button_three, R.id.button_multiple, R.id.button_four);
    }

    @Test
    public void previewFollowsOperatorPriorityCopiesAndEqualReplacesInput() {
        typeTwoPlusThreeTimesFour();
        // With priority, 2+3×4 is 2+12 = 14.
        assertEquals("14", preview("14"));
        activity.findViewById(R.id.view_output).performLongClick();
        assertEquals("14", activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        click(R.id.button_equal);
        assertEquals("14", text(R.id.editTextInput));

        // Writes the priority preference straight into the default shared preferences, and commit
        // stores it synchronously before the next keys. The same input then runs left to right:
        // (2+3)×4 = 20.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("PREFERENCE_OPERATION_PRIORITY", false).commit();
        click(R.id.button_clear);
        typeTwoPlusThreeTimesFour();
        assertEquals("20", preview("20"));
    }

    @Test
    public void signBeforeABracketAndLongNumbersKeepTheirValue() {
        // The full-bracket key, pressed before and after 2+3, encloses it, so the minus applies to
        // the whole group: -(2+3) = -5.
        press(R.id.button_subtract, R.id.button_fullBracket, R.id.button_two, R.id.button_add, R.id.button_three, R.id.button_fullBracket);
        assertEquals("-5", preview("-5"));
        click(R.id.button_clear);
        // Alternating 1 and 9 for 17 digits gives 19191919191919191, which is above 2^53, so a
        // double could not hold it exactly. The grouped input still shows every digit.
        for (int i = 0; i < 17; i++) {
            press(i % 2 == 0 ? R.id.button_one : R.id.button_nine);
        }
        assertEquals("19,191,919,191,919,191", text(R.id.editTextInput));
    }

    @Test
    public void unfinishedInputLeavesPreviewEmpty() {
        press(R.id.button_five);
        assertEquals("5", preview("5"));
        // A trailing operator leaves an unfinished expression, which empties the preview.
        click(R.id.button_add);
        assertEquals("", preview(""));
    }

    @Test
    public void memoryAddThenRecall() {
        typeTwoPlusThreeTimesFour();
        preview("14");
        // M+ adds the previewed 14 to memory, and the memory view shows it.
        click(R.id.button_m_add);
        assertEquals("14", text(R.id.view_memory));
        click(R.id.button_clear);
        // MR types the stored value into the cleared input.
        click(R.id.button_mr);
        assertEquals("14", text(R.id.editTextInput));
    }

    @Test
    public void equalOnEmptyInputAsksForANumber() {
        // Equal with nothing typed shows a toast asking for a number.
        click(R.id.button_equal);
        assertEquals(activity.getString(R.string.toast_please_insert_number), ShadowToast.getTextOfLatestToast());
    }
}
