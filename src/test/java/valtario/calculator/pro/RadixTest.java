/*
 * Drives the radix converter screen and checks the decimal, binary, octal and hexadecimal fields
 * it fills. The tests cover typing a decimal number, toggling its sign, the sixteen-digit limit in
 * base 16, and which keys are enabled for the chosen base.
 */
package valtario.calculator.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RadixTest extends AppTest {
    private String digits(int id) {
        // Strips spaces so the assertions compare bare digits however the fields group them.
        return text(id).replace(" ", "");
    }

    private void type(int... keys) {
        for (int key : keys) {
            click(key);
        }
    }

    @Test
    public void decimalShowsTheOtherBases() {
        open(R.id.nav_radix);
        type(R.id.button_zero, R.id.button_two, R.id.button_five, R.id.button_five);
        assertEquals("255", digits(R.id.edt_dec));
        assertEquals("11111111", digits(R.id.edt_bin));
        assertEquals("377", digits(R.id.edt_oct));
        assertEquals("FF", digits(R.id.edt_hex));
        // Removing the last digit turns 255 into 25, which is 11001 in binary (16 + 8 + 1).
        click(R.id.button_remove);
        assertEquals("11001", digits(R.id.edt_bin));
        click(R.id.button_clear);
        assertEquals("", digits(R.id.edt_hex));
    }

    @Test
    public void minusOneIsTwosComplementAndBack() {
        open(R.id.nav_radix);
        type(R.id.button_one, R.id.button_signed);
        assertEquals("-1", digits(R.id.edt_dec));
        // Sixty-four ones show that negative numbers are written as 64-bit two's complement. The
        // octal form is a leading 1 plus 21 sevens, which is the same 1 + 21 × 3 = 64 bits.
        assertEquals("1".repeat(64), digits(R.id.edt_bin));
        assertEquals("1777777777777777777777", digits(R.id.edt_oct));
        assertEquals("F".repeat(16), digits(R.id.edt_hex));
        // Base 16 enables the F key, and clearing starts from empty. Sixteen Fs are 64 one-bits,
        // which read back as -1 in decimal.
        type(R.id.radioButtonRadix16, R.id.button_clear);
        for (int i = 0; i < 17; i++) {
            click(R.id.button_F); // the 17th F is over the 16-digit limit
        }
        assertEquals("-1", digits(R.id.edt_dec));
    }

    @Test
    public void onlyTheKeysOfTheChosenBaseAreEnabled() {
        open(R.id.nav_radix);
        assertTrue(activity.findViewById(R.id.button_nine).isEnabled());
        assertTrue(activity.findViewById(R.id.button_signed).isEnabled());
        // In decimal mode the letter keys are disabled, while the sign key is enabled.
        assertFalse(activity.findViewById(R.id.button_A).isEnabled());
        click(R.id.radioButtonRadix2);
        assertTrue(activity.findViewById(R.id.button_one).isEnabled());
        // In base 2 only 0 and 1 stay enabled, and the sign key is disabled as well.
        for (int id : new int[] {R.id.button_two, R.id.button_nine, R.id.button_A, R.id.button_F, R.id.button_signed}) {
            assertFalse(activity.findViewById(id).isEnabled());
        }
    }
}
