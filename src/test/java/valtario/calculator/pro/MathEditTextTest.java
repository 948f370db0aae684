/*
 * Checks the editing rules of MathEditText by inserting keys one at a time, as the calculator keys
 * do. Each test builds a new editor, so a config change stays within that test. getRawText is the
 * expression without the grouping separators that formatting adds to the shown text.
 */
package valtario.calculator.pro;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.koin.core.context.GlobalContext;

import jp.galvitra.mathedittext.MathEditText;

/** The editor rules every calculator key goes through. */
@RunWith(RobolectricTestRunner.class)
public class MathEditTextTest {
    private MathEditText edit;

    @Before
    public void setUp() {
        edit = new MathEditText(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopContainer() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private void type(String... keys) {
        for (String key : keys) {
            edit.insert(key);
        }
    }

    @Test
    public void insertsAtTheCursor() {
        type("1", "2");
        // Inserting at 1 puts 5 between the digits and moves the cursor past it; backspace then
        // deletes the character before the cursor.
        edit.setSelection(1);
        type("5");
        assertEquals("152", edit.getRawText());
        assertEquals(2, edit.getSelectionStart());
        edit.backspace();
        assertEquals("12", edit.getRawText());
        assertEquals(1, edit.getSelectionStart());
    }

    @Test
    public void operatorsReplaceEachOtherAndOnlyMinusStarts() {
        type("+");
        // A leading + is refused, while - may start the expression.
        assertEquals("", edit.getRawText());
        type("-", "5", "+", "\u00D7", "2");
        // × replaces the pending + instead of following it.
        assertEquals("-5\u00D72", edit.getRawText());
    }

    @Test
    public void oneDecimalPointPerNumber() {
        type("1", ".", "5", ".", "+", "2", ".");
        // The second point in 1.5 is dropped, while 2 may take its own.
        assertEquals("1.5+2.", edit.getRawText());
        // Position 3 lies inside 1.5, which already has a point, so the point is refused.
        edit.setSelection(3);
        type(".");
        assertEquals("1.5+2.", edit.getRawText());
        // Without formatting no grouping separator comes back, so the cursor stays by the digits.
        edit.setText("1.2345");
        edit.setSelection(2);
        // Backspace at 2 deletes the point of 1.2345, leaving 12345 with the cursor after the 1.
        edit.backspace();
        assertEquals("12345", edit.getRawText());
        assertEquals(1, edit.getSelectionStart());
    }

    @Test
    public void autoBracketClosesOnlyOpenBrackets() {
        edit.getConfig().isEnableAutoBracket = true;
        type("(", "2", "(", "(");
        // After 2 the ( closes the open bracket instead of opening a new one; once nothing is
        // open, ( opens again.
        assertEquals("(2)(", edit.getRawText());
    }

    @Test
    public void signToggleAndFunctions() {
        type("5", "\u00B1");
        // ± puts a minus on the number before it, and a second ± takes it off.
        assertEquals("-5", edit.getRawText());
        type("\u00B1", "\u00D7", "sin(", "\u03C0");
        assertEquals("5\u00D7sin(\u03C0", edit.getRawText());
    }

    @Test
    public void formattingGroupsDigitsButRawTextDoesNot() {
        edit.getConfig()._isEnableFormatExpression = true;
        // The changed flag is handed back through setConfig before typing.
        edit.setConfig(edit.getConfig());
        type("1", "2", "3", "4", ".", "5");
        assertEquals("1,234.5", edit.getText().toString());
        assertEquals("1234.5", edit.getRawText());
        edit.getConfig().decimalPoint = ",";
        edit.setText("1234,5");
        // With decimalPoint set to "," the shown text groups with "." while the raw text keeps "."
        // as its decimal point.
        assertEquals("1.234,5", edit.getText().toString());
        assertEquals("1234.5", edit.getRawText());
    }
}
