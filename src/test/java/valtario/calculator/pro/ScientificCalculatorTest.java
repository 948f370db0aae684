/*
 * Exercises the scientific calculator screen, which is opened before every test. Each test presses
 * keys and reads back the expression field and the result preview under it. Function keys type the
 * function name with an opening bracket, so the tests close it with the right-bracket key. Where
 * the preview may not be ready at once, the tests wait for it with waitUntil before asserting. The
 * cases cover degree and radian modes, copying by long click, the Ans key, factorial and an input
 * the engine rejects.
 */
package valtario.calculator.pro;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;

public class ScientificCalculatorTest extends AppTest {
    @Before
    public void openScreen() {
        open(R.id.nav_scientific);
    }

    private void press(int... keys) {
        for (int key : keys) {
            click(key);
        }
    }

    private String input() {
        return text(R.id.editTextInput);
    }

    private String output() {
        return text(R.id.view_output);
    }

    @Test
    public void sineFollowsTheAngleModeAndTheResultCopies() {
        assertEquals("DEG", text(R.id.button_rad_deg));
        // The sin key types "sin(" itself, so only the digits and the closing bracket follow.
        press(R.id.button_sin, R.id.button_three, R.id.button_zero, R.id.button_right_bracket);
        assertEquals("sin(30)", input());
        waitUntil(() -> output().equals("0.5"));
        assertEquals("0.5", output());
        // A long click on the preview puts its text on the system clipboard, which is read back as
        // the clip's first item.
        activity.findViewById(R.id.view_output).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("0.5", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Toggling to radians re-evaluates the same input: sin(30 rad) ≈ -0.98803162409, shown
        // rounded to ten decimals.
        click(R.id.button_rad_deg);
        assertEquals("RAD", text(R.id.button_rad_deg));
        assertEquals("-0.9880316241", output());
        // Equal replaces the expression with its result.
        click(R.id.button_equal);
        assertEquals("-0.9880316241", input());
    }

    @Test
    public void logLnRootAndPowerKeysTypeTheirFunction() {
        press(R.id.button_log, R.id.button_one, R.id.button_zero, R.id.button_zero, R.id.button_right_bracket,
                R.id.button_add, R.id.button_ln, R.id.button_one, R.id.button_right_bracket,
                R.id.button_add, R.id.button_sqrt, R.id.button_nine, R.id.button_right_bracket,
                R.id.button_add, R.id.button_two, R.id.button_pow, R.id.button_one, R.id.button_zero, R.id.button_right_bracket);
        // log(100) = 2, ln(1) = 0, √9 = 3 and 2^10 = 1024, so the sum is 1029, shown with a
        // thousands separator as "1,029".
        assertEquals("log(100)+ln(1)+\u221a(9)+2^(10)", input());
        click(R.id.button_equal);
        assertEquals("1,029", input());
    }

    @Test
    public void ansTypesTheLastResult() {
        // 5! = 120 becomes the last result, and clearing the input does not drop it, so Ans still
        // types 120.
        press(R.id.button_five, R.id.button_factorial, R.id.button_equal, R.id.button_clear);
        press(R.id.button_ans, R.id.button_multiple, R.id.button_two);
        assertEquals("120×2", input());
        click(R.id.button_equal);
        assertEquals("240", input());
    }

    @Test
    public void factorialOfZeroIsOne() {
        press(R.id.button_zero, R.id.button_factorial);
        waitUntil(() -> output().equals("1"));
        assertEquals("1", output());
    }

    @Test
    public void angleModeIsRememberedWhenTheScreenOpensAgain() {
        // The angle mode set here must survive leaving for the standard screen and coming back.
        click(R.id.button_rad_deg);
        open(R.id.nav_standard);
        open(R.id.nav_scientific);
        assertEquals("RAD", text(R.id.button_rad_deg));
    }

    @Test
    public void tangentOf90DegreesHasNoResult() {
        press(R.id.button_tan, R.id.button_nine, R.id.button_zero, R.id.button_right_bracket, R.id.button_equal);
        // The engine rejects tan(90°): the input stays and no result shows.
        assertEquals("tan(90)", input());
        assertEquals("", output());
        // In radians tan(90) ≈ -1.9952004122 is defined, so the preview fills as soon as the mode
        // changes.
        click(R.id.button_rad_deg);
        assertEquals("-1.9952004122", output());
    }
}
