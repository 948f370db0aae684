/*
 * Checks the calculation engine without any screen. op evaluates through LayoutPolicy with
 * OperationPriority.OP and the mixed percent mode. scientific goes through DisplayBounds with a
 * degrees flag. shown formats a plain result in two steps. Settings that the engine reads from the
 * default shared preferences are written with commit, so they are in place before the next call.
 */
package valtario.calculator.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.koin.core.context.GlobalContext;

import unnamed.DisplayBounds;
import unnamed.LayoutPolicy;
import unnamed.OperationPriority;
import unnamed.PercentMode;
import unnamed.SeparatorType;

/** The calculation engine's rules, through the entry points the calculator view models call. */
@RunWith(RobolectricTestRunner.class)
public class EngineTest {
    /**
     * Mixed mode: after + or - a percent is taken of the left operand (200+10% = 220), after × it
     * becomes a fraction (200×10% = 20), as percentModes asserts for every priority.
     */
    private static final PercentMode MIXED = PercentMode.PERCENTAGE_EXPRESSION_ADD_SUBTRACT_RESOLVE_PERCENTAGE_MULTIPLE_DIVIDE;
    private final Context context = RuntimeEnvironment.getApplication();

    /** Robolectric makes a new Application, with its container, for each test. */
    @After
    public void stopContainer() {
        // Each test gets a fresh Application, so the Koin container started with it must be
        // stopped before the next one starts.
        GlobalContext.INSTANCE.stopKoin();
    }

    private static double op(String expression) {
        return LayoutPolicy.evaluate(expression, OperationPriority.OP, MIXED);
    }

    private static String scientific(String expression, boolean degrees) throws Exception {
        return new DisplayBounds(0).evaluate(expression, degrees, OperationPriority.OP, MIXED);
    }

    @Test
    public void operatorsNumbersAndSigns() {
        // Mod is written as a word between its operands: 7 mod 3 leaves 1.
        assertEquals(1, op("7Mod3"), 0);
        assertEquals(1024, op("2^10"), 0);
        assertEquals(120, op("5!"), 0);
        assertEquals(1.0015, op("1.5E-3+1"), 1e-12);
        assertEquals(Math.PI * 2, op("2×π"), 1e-12);
        // A minus straight after × is read as the sign of 3, not as a second operator.
        assertEquals(-6, op("2×-3"), 0);
        assertEquals(4, op("(-2)^2"), 0);
        // WOP gives the same signs as OP, including a unary minus before a bracket: -(2+3)×2 =
        // -10.
        assertEquals(-6, LayoutPolicy.evaluate("2×-3", OperationPriority.WOP, MIXED), 0);
        assertEquals(-10, LayoutPolicy.evaluate("-(2+3)×2", OperationPriority.WOP, MIXED), 0);
    }

    @Test
    public void inverseTangentGivesDegreesInDegreeMode() throws Exception {
        // atan(1) is 45 in degree mode and π/4 in radian mode.
        assertEquals(45, Double.parseDouble(scientific("atan(1)", true)), 1e-9);
        assertEquals(Math.PI / 4, Double.parseDouble(scientific("atan(1)", false)), 1e-9);
    }

    @Test
    public void percentModes() {
        for (OperationPriority mode : OperationPriority.values()) {
            // PERCENTAGE_EXPRESSION takes 10% of 200 in both cases: 200+20 = 220, and 200×20 =
            // 4000.
            assertEquals(220, LayoutPolicy.evaluate("200+10%", mode, PercentMode.PERCENTAGE_EXPRESSION), 0);
            assertEquals(4000, LayoutPolicy.evaluate("200×10%", mode, PercentMode.PERCENTAGE_EXPRESSION), 0);
            // RESOLVE_PERCENTAGE reads 10% as 0.1 everywhere: 200+0.1 = 200.1 and 200×0.1 = 20.
            assertEquals(200.1, LayoutPolicy.evaluate("200+10%", mode, PercentMode.RESOLVE_PERCENTAGE), 1e-9);
            assertEquals(20, LayoutPolicy.evaluate("200×10%", mode, PercentMode.RESOLVE_PERCENTAGE), 0);
            assertEquals(220, LayoutPolicy.evaluate("200+10%", mode, MIXED), 0);
            assertEquals(20, LayoutPolicy.evaluate("200×10%", mode, MIXED), 0);
        }
        // Where no mode is passed, the stored one applies.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("PREFERENCE_PERCENTAGE_METHOD_CALCULATION", PercentMode.RESOLVE_PERCENTAGE.name()).commit();
        // evaluateDefault takes the percent mode from the stored
        // PREFERENCE_PERCENTAGE_METHOD_CALCULATION, now RESOLVE_PERCENTAGE, so the result is 200.1
        // rather than the mixed mode's 220.
        assertEquals(200.1, LayoutPolicy.evaluateDefault("200+10%", OperationPriority.OP, 0), 1e-9);
    }

    /** The shown form of a plain result: rounded, grouped, with the chosen decimal separator. */
    private String shown(String value, SeparatorType separator) {
        String formatted = DisplayBounds.formatWithRounding(null, context, value, separator, 0, 8);
        // The second step receives both the raw value and the text of the first step.
        return new DisplayBounds(0).roundExponent(context, value, formatted, separator, 8);
    }

    @Test
    public void roundingAndDecimalComma() {
        // Floating-point noise beyond the rounding is dropped: 0.30000000000000004 shows as 0.3.
        assertEquals("0.3", shown("0.30000000000000004", SeparatorType.SMALL));
        // Rounding to 2 decimals applies from here: 3.14159 becomes 3.14 and 1234.5678 becomes
        // 1234.57, shown under COMMA with a dot for grouping and a comma for decimals.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("PREFERENCE_ROUNDING_NUMBER", 2).commit();
        assertEquals("3.14", shown("3.14159", SeparatorType.SMALL));
        assertEquals("1.234,57", shown("1234.5678", SeparatorType.COMMA));
        // 0.666… rounds up to 0,67 at two decimals.
        assertEquals("0,67", shown("0.6666666666666666", SeparatorType.COMMA));
    }

    @Test
    public void incompleteInputHasNoResult() {
        // A trailing operator, an unclosed bracket or an unclosed function throws instead of
        // giving a partial result.
        assertThrows(RuntimeException.class, () -> op("5+"));
        assertThrows(RuntimeException.class, () -> LayoutPolicy.evaluate("5+", OperationPriority.WOP, MIXED));
        assertThrows(RuntimeException.class, () -> op("2×(3+4"));
        assertThrows(RuntimeException.class, () -> scientific("sin(30", true));
    }
}
