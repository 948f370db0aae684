/*
 * Two char symbols: Ans is '#', Divide is the ÷ sign.
 */
package valtario.calculator.pro.util;

public final class FunctionName {
    public static final char Ans = '#';
    public static final char Divide = '\u00F7';
}
