/*
 * Classifies and scans calculator input text, with separators set by settings. When the decimal
 * point is '.', a comma is grouping; otherwise a comma is decimal and '.' is grouping. The static
 * helpers test with regexes whether text is a number, and the instance methods apply them per
 * character to find where numeric runs end. settings must be assigned before any instance method
 * runs.
 */
package unnamed;

import java.util.Objects;
import java.util.regex.Pattern;

public final class NumberParser
{
	public MathEditTextConfig settings;
	
	public static int countOccurrences(String text, String delimiter)
	{
		text.getClass();
		delimiter.getClass();
		int count = 0;
		int index = 0;
		int length = text.length();
		while (index < length) {
			// Each char is compared as a one-character string, so a delimiter longer than one
			// character always counts 0; for example, ("1,2,3", ",") gives 2.
			if (Objects.equals(String.valueOf(text.charAt(index)), delimiter))
			{
				count += 1;
			}
			index += 1;
		}
		return count;
	}

	// Counts the '0' characters of the first run of zeros; a single valid character counts as 1.
	public static int countLeadingZeros(String text)
	{
		if (!isValidNumber(text)) {
			return 0;
		}
		if (text.length() == 1) {
			return 1;
		}
		int index = 0;
		int zeros = 0;
		int length = text.length();
		// "0.05" gives 1, because '.' ends the first run. "100" gives 2, because non-zero chars
		// before the first zero are skipped.
		while (index < length) {
			int ch = text.charAt(index);
			if (ch == '0') {
				zeros++;
			}
			else if (zeros != 0) {
				return zeros;
			}
			index++;
		}
		return zeros;
	}

	public static boolean isDecimalNumber(String text) {
		Pattern integerPattern = Pattern.compile("-?\\d+(\\.\\d+)?");
		integerPattern.getClass();
		text.getClass();
		if (!integerPattern.matcher(text).matches()) {
			// Also accepts a trailing bare dot such as "12." or "-3.". Commas are never accepted.
			Pattern decimalPattern = Pattern.compile("-?\\d+(\\.)?");
			decimalPattern.getClass();
			if (!decimalPattern.matcher(text).matches()) {
				return false;
			}
		}
		return true;
	}

	// Besides plain numbers, accepts a lone "." and a leading "." followed by a number.
	public static boolean isValidNumber(String text) {
		text.getClass();
		if (!isDecimalNumber(text)) {
			int dotIndex = text.indexOf(".");
			// ".5" passes because the dot is at index 0 and "5" is decimal. "-.5" fails because
			// its dot is at index 1.
			return dotIndex == 0 && (text.length() == 1 || isDecimalNumber(text.substring(dotIndex + 1)));
		} else {
			return true;
		}
	}

	public final int decimalSeparatorIndex(String text) {
		// Returns -1 when the separator for the current mode is absent.
		return usesDotDecimal() ? text.indexOf(".") : text.indexOf(",");
	}

	public final int firstNonNumericIndex(String text) {
		text.getClass();
		int index = 0;
		int length = text.length();
		while (true) {
			if (index >= length) {
				index = -1;
				break;
			}
			char c = text.charAt(index);
			// Stops at the first char that is neither a digit nor either separator; "12,3+4" gives
			// 4. A lone '-' also counts as non-numeric.
			if (!isValidNumber(String.valueOf(c)) && !isDecimalSeparator(String.valueOf(c)) && !isGroupingSeparator(String.valueOf(c))) {
				break;
			}
			index++;
		}
		return index;
	}

	public final int lastNonNumericIndex(String text) {
		text.getClass();
		// Scans from the end; "4+5.6" gives 1, and all-numeric text gives -1.
		for (int i = text.length() - 1; i >= 0; i--) {
			char c = text.charAt(i);
			if (!(isValidNumber(String.valueOf(c)) || isDecimalSeparator(String.valueOf(c)) || isGroupingSeparator(String.valueOf(c)))) {
				return i;
			}
		}
		return -1;
	}

	public final boolean isDecimalSeparator(String text) {
		text.getClass();
		return text.equals(".") && usesDotDecimal() || text.equals(",") && !usesDotDecimal();
	}

	public final boolean usesDotDecimal() {
		// A null decimalPoint compares unequal, which selects comma-decimal mode.
		return Objects.equals(settings.decimalPoint, ".");
	}

	public final boolean isOperator(String text) {
		text.getClass();
		return text.equals(settings.addSymbol)
			|| text.equals(settings.subtractSymbol)
			|| text.equals(settings.multipleSymbol)
			|| text.equals(settings.divideSymbol)
			|| text.equals(settings.modSymbol);
	}

	// Operators, the percent sign and brackets: the formatter copies them as they are.
	public final boolean isSymbol(String text) {
		return isOperator(text) || text.equals(settings.percentSymbol) || text.equals("(") || text.equals(")");
	}

	public final boolean isGroupingSeparator(String text) {
		text.getClass();
		return text.equals(",") && usesDotDecimal() || text.equals(".") && !usesDotDecimal();
	}

	public final String stripGroupingSeparators(String text) {
		text.getClass();
		// Dot mode turns "1,234.5" into "1234.5". Comma mode turns "1.234,5" into "1234.5" by
		// dropping dots first and then turning the comma into a dot.
		return usesDotDecimal() ? text.replace(",", "") : text.replace(".", "").replace(",", ".");
	}
}
