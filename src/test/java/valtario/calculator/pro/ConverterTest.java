/*
 * Drives the unit converter screens through the drawer, the two unit spinners and the on-screen
 * digit keys, then reads the output and note texts. convert opens a screen, selects both units by
 * spinner position, clears the input and types each digit. The expected values therefore depend on
 * the order of each converter's unit list.
 */
package valtario.calculator.pro;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ConverterTest extends AppTest {
    /**
     * Indexed by digit value: c - '0' maps '0' to '9' onto these key ids, so convert accepts only
     * decimal digits, and any other character indexes out of range.
     */
    private static final int[] DIGITS = {R.id.button_zero, R.id.button_one, R.id.button_two, R.id.button_three,
            R.id.button_four, R.id.button_five, R.id.button_six, R.id.button_seven, R.id.button_eight, R.id.button_nine};

    private Spinner spinner(int id) {
        return activity.findViewById(id);
    }

    /** Opens a converter, picks the units by position and types the digits of value. */
    private String convert(int drawerItem, int from, int to, String value) {
        open(drawerItem);
        spinner(R.id.spinnerInput).setSelection(from);
        spinner(R.id.spinnerOutput).setSelection(to);
        // Lets the spinner selection listeners run before any input is typed.
        idle();
        click(R.id.button_clear);
        for (char c : value.toCharArray()) {
            click(DIGITS[c - '0']);
        }
        return text(R.id.view_output);
    }

    @Test
    public void convertsWithTheChosenUnits() {
        assertEquals("1000", convert(R.id.nav_converter_length, 2, 1, "1"));
        assertEquals("1 Kilometers = 1000 Meters", text(R.id.view_note));
        assertEquals("212", convert(R.id.nav_converter_temperature, 0, 1, "100"));
        // L/100km is the reciprocal of km/L.
        assertEquals("10", convert(R.id.nav_converter_fuel, 0, 14, "10"));
        // Position 7 to position 5 in the data list turns 1 into 1000, a factor of a thousand
        // between those two units.
        assertEquals("1000", convert(R.id.nav_converter_data, 7, 5, "1"));
        // Cubic meters to cubic feet.
        assertEquals("35.314667", convert(R.id.nav_converter_volume, 3, 12, "1"));
    }

    @Test
    public void swapExchangesTheUnits() {
        convert(R.id.nav_converter_length, 2, 1, "1");
        click(R.id.button_swap);
        assertEquals(1, spinner(R.id.spinnerInput).getSelectedItemPosition());
        assertEquals(2, spinner(R.id.spinnerOutput).getSelectedItemPosition());
        // The input 1 is converted again in the new direction: 1 meter (position 1) is 0.001
        // kilometers (position 2).
        assertEquals("0.001", text(R.id.view_output));
    }

    @Test
    public void chosenUnitsComeBackPerType() {
        // An empty value types nothing, so only the weight unit choice (4 to 1) is stored.
        convert(R.id.nav_converter_weight, 4, 1, "");
        open(R.id.nav_converter_volume);
        // Volume opens on its own first unit, not on the position last chosen for weight.
        assertEquals(0, spinner(R.id.spinnerInput).getSelectedItemPosition());
        open(R.id.nav_converter_weight);
        assertEquals(4, spinner(R.id.spinnerInput).getSelectedItemPosition());
        assertEquals(1, spinner(R.id.spinnerOutput).getSelectedItemPosition());
    }

    @Test
    public void inputThatIsNoNumberShowsTheMessage() {
        open(R.id.nav_converter_angle);
        // The first optional key is the decimal separator: "." alone is no number.
        click(R.id.button_optional_1);
        assertEquals(activity.getString(R.string.toast_error_entities_invalid_input), ShadowToast.getTextOfLatestToast());
    }
}
