/*
 * Tests the time calculator, opened from the drawer before each test. The hour and minute keys
 * give the typed numbers a unit, and these spans combine with arithmetic and brackets. The preview
 * shows the result after "= ", and equal moves it into the input without that prefix. result waits
 * until the preview matches before returning it.
 */
package valtario.calculator.pro;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;

import org.junit.Before;
import org.junit.Test;

/** The time calculator, opened from the drawer. */
public class TimeCalculatorTest extends AppTest {
    @Before
    public void openTime() {
        open(R.id.nav_time);
    }

    private void press(int... ids) {
        for (int id : ids) {
            click(id);
        }
    }

    private String result(String expected) {
        waitUntil(() -> text(R.id.view_output).equals(expected));
        return text(R.id.view_output);
    }

    @Test
    public void spanTimesNumberCopiesAndEqualReplacesInput() {
        // 1h 30m × 2 = 3h, so 180 minutes are shown in whole hours.
        press(R.id.button_one, R.id.buttonHour, R.id.button_three, R.id.button_zero, R.id.buttonMinute, R.id.button_multiple, R.id.button_two);
        assertEquals("= 3h", result("= 3h"));
        activity.findViewById(R.id.view_output).performLongClick();
        assertEquals("= 3h", activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        click(R.id.button_equal);
        assertEquals("3h", text(R.id.editTextInput));
    }

    @Test
    public void bracketsGroupSpans() {
        // (1h + 30m) / 3 = 90m / 3 = 30m.
        press(R.id.button_left_bracket, R.id.button_one, R.id.buttonHour, R.id.button_add, R.id.button_three, R.id.button_zero,
                R.id.buttonMinute, R.id.button_right_bracket, R.id.button_divide, R.id.button_three);
        assertEquals("= 30m", result("= 30m"));
    }

    @Test
    public void previewsGoOnAfterLeavingTheAppAndComingBack() {
        // Takes the activity through leaving the app and coming back, and the preview must keep
        // updating afterwards.
        controller.pause().stop().start().resume();
        idle();
        press(R.id.button_nine, R.id.button_zero, R.id.buttonMinute);
        // 90 minutes are normalised to "1h 30m".
        assertEquals("= 1h 30m", result("= 1h 30m"));
    }

    @Test
    public void rejectedInputLeavesNoResult() {
        press(R.id.button_one, R.id.buttonHour);
        result("= 1h");
        // A minute unit straight after the hour unit, with no number between, makes the input
        // invalid, so the preview empties.
        press(R.id.buttonMinute);
        assertEquals("", result(""));
    }
}
