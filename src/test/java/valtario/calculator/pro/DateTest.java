/*
 * Drives the date screen through its date buttons, the DatePickerDialog they open and the feature
 * spinner, then reads the result texts and the clipboard. pick sets a date with a 1-based month
 * and confirms the dialog. feature switches between difference, add/subtract and workdays, and
 * each switch shows that feature's own views. The dates are chosen in 2024, a leap year, so
 * February has 29 days.
 */
package valtario.calculator.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DateTest extends AppTest {

    /** Picks a date in the picker that the date button opens. */
    private void pick(int button, int year, int month, int day) {
        click(button);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so the 1-based month argument is shifted down by
        // one.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Chooses a feature in the spinner (0 between, 1 add/subtract, 2 workdays). */
    private void feature(int position) {
        ((Spinner) activity.findViewById(R.id.spinnerFeature)).setSelection(position);
        // idleFor advances the looper clock by 100 ms, so tasks posted with a delay up to that
        // long also run, not only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void differenceBetweenTwoDates() {
        open(R.id.nav_date);
        pick(R.id.button_date_from, 2024, 1, 1);
        pick(R.id.buttonDateTo, 2024, 3, 1);
        assertEquals("2 month", text(R.id.textViewResult));
        // 1 January to 1 March 2024 spans 31 + 29 days, so 60.
        assertEquals("60 day", text(R.id.textViewExtensiveResult));
        activity.findViewById(R.id.textViewResult).performLongClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("From Jan 1, 2024 To Mar 1, 2024 = 2 month", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void addingAMonthToTheLastOfJanuary() {
        open(R.id.nav_date);
        feature(1);
        pick(R.id.button_date_from, 2024, 1, 31);
        ((EditText) activity.findViewById(R.id.editTextMonth)).setText("1");
        idle();
        // 31 January plus one month is clamped to the last day of February, the 29th in 2024;
        // subtracting one month instead gives 31 December 2023.
        assertEquals("Feb 29, 2024", text(R.id.textViewResult));
        click(R.id.radioButtonSubtract);
        assertEquals("Dec 31, 2023", text(R.id.textViewResult));
    }

    @Test
    public void workdaysWithoutTheWeekend() {
        open(R.id.nav_date);
        feature(2);
        pick(R.id.button_date_from, 2024, 1, 1);
        pick(R.id.buttonDateTo, 2024, 1, 14);
        // Both ends count: 1 to 14 January is 14 days.
        assertEquals("14 day", text(R.id.textViewResult));
        for (int day : new int[] {R.id.saturday_view, R.id.sunday_view}) {
            ((ViewGroup) activity.findViewById(day)).getChildAt(0).performClick();
        }
        idle();
        // 1 January 2024 is a Monday, so the two weeks hold two Saturdays and two Sundays: 14 - 4
        // = 10.
        assertEquals("10 day", text(R.id.textViewResult));
    }

    @Test
    public void theLastFeatureUsedComesBack() {
        open(R.id.nav_date);
        // textViewExtensiveResult belongs to the difference feature and excludeDaysLinearLayout to
        // workdays, so finding one shows which feature is on screen.
        assertNotNull(activity.findViewById(R.id.textViewExtensiveResult));
        feature(2);
        open(R.id.nav_standard);
        open(R.id.nav_date);
        assertNotNull(activity.findViewById(R.id.excludeDaysLinearLayout));
    }
}
