/*
 * A calculator expression input view: an EditText whose insert and backspace operations edit the
 * text around the cursor or selection by expression rules, such as replacing adjacent operators,
 * toggling a leading minus sign, allowing one decimal separator per number and optionally choosing
 * the bracket type. Each edit first captures an InputSnapshot of text and selection, rebuilds the
 * whole text with setText, then restores the cursor by its distance from the end of the text.
 * Symbols and feature switches live in a MathEditTextConfig shared with the NumberParser helper,
 * read from XML attributes at construction or replaced through setConfig. When expression
 * formatting is on, a MathTextWatcher is registered as a text listener, and backspace and
 * getRawText handle grouping separators in the text.
 */
package jp.galvitra.mathedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import valtario.calculator.pro.R;

import unnamed.MathEditTextConfig;
import unnamed.NumberParser;
import unnamed.InputSnapshot;
import unnamed.MathTextWatcher;
import unnamed.ApiCompat;

public final class MathEditText extends AppCompatEditText {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Shared with helper.settings; setConfig reassigns both together so the parser and the view
     * read the same symbols and switches.
     */
    public MathEditTextConfig config = new MathEditTextConfig(this);
    /**
     * Obtained once in each constructor from onCreateInputConnection with an empty EditorInfo and
     * used to read the text before and after the cursor.
     */
    public final InputConnection inputConnection;
    public final NumberParser helper;
    /**
     * Only stored and returned in this class.
     */
    public String optionalPattern = "";
    /**
     * Set by setRtlDirection; besides alignment it makes insert put a U+200E left-to-right mark
     * after a time symbol, which backspace removes together with the character before it.
     */
    public boolean rtl;
    /**
     * True while the selection is non-empty; kept by onSelectionChanged and read by captureState
     * and backspace.
     */
    public boolean selecting;
    /**
     * Registered as a text listener only while expression formatting is enabled; readAttributes
     * and setConfig remove it before adding it.
     */
    public final MathTextWatcher watcher = new MathTextWatcher(this);

    private final String getFullInput() {
        // Never null: an absent Editable yields an empty string, so callers can take lengths and
        // substrings directly.
        return getText() == null ? "" : String.valueOf(getText());
    }

    private final String getInputAfterCursor() {
        String fullInput = getFullInput();
        InputConnection cursorInputConnection = this.inputConnection;
        // Asks for up to the whole text length, enough to get everything; through the input
        // connection, text after the cursor starts at the selection end, so a selected range is
        // excluded.
        return String.valueOf(cursorInputConnection != null ? cursorInputConnection.getTextAfterCursor(fullInput.length(), 0) : null);
    }

    private final String getInputBeforeCursor() {
        String fullInput = getFullInput();
        InputConnection cursorInputConnection = this.inputConnection;
        // Text before the cursor ends at the selection start, so the selected range is excluded
        // here as well.
        return String.valueOf(cursorInputConnection != null ? cursorInputConnection.getTextBeforeCursor(fullInput.length(), 0) : null);
    }

    private final String getSelectedInput() {
        String fullInput = getFullInput();
        int selectionStart = getSelectionStart();
        int selectionEnd = getSelectionEnd();
        // With no selection the two ends are equal and the result is empty; insert uses this to
        // carry a selection across an operator replacement.
        return fullInput.substring(selectionStart, selectionEnd);
    }

    public MathEditText(Context context) {
        // Field initializers have run by this point, so config and watcher exist before the parser
        // is wired to config and readAttributes uses them.
        super(context);
        NumberParser numberParser = new NumberParser();
        numberParser.settings = this.config;
        this.helper = numberParser;
        this.inputConnection = onCreateInputConnection(new EditorInfo());
        setSelectAllOnFocus(false);
        setCursorVisible(true);
        // Text and layout direction are fixed left to right; right-to-left display only changes
        // alignment through setRtlDirection.
        setTextDirection(View.TEXT_DIRECTION_LTR);
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            ApiCompat.configure(this);
        }
        // Without an AttributeSet readAttributes keeps the config defaults and only sets the
        // watcher's cursor flag from the input type.
        readAttributes(context, null);
    }

    public MathEditText(Context context, AttributeSet attributeSet) {
        // Uses the AppCompat editTextStyle attribute as the default style.
        super(context, attributeSet, androidx.appcompat.R.attr.editTextStyle);
        NumberParser numberParser = new NumberParser();
        numberParser.settings = this.config;
        this.helper = numberParser;
        this.inputConnection = onCreateInputConnection(new EditorInfo());
        setSelectAllOnFocus(false);
        setCursorVisible(true);
        setTextDirection(View.TEXT_DIRECTION_LTR);
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            ApiCompat.configure(this);
        }
        readAttributes(context, attributeSet);
    }

    /**
     * Same setup as the other constructors, with the caller's default style attribute.
     */
    public MathEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        NumberParser numberParser = new NumberParser();
        numberParser.settings = this.config;
        this.helper = numberParser;
        this.inputConnection = onCreateInputConnection(new EditorInfo());
        setSelectAllOnFocus(false);
        setCursorVisible(true);
        setTextDirection(View.TEXT_DIRECTION_LTR);
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            ApiCompat.configure(this);
        }
        readAttributes(context, attributeSet);
    }

    public final String getOptionalPattern() {
        return this.optionalPattern;
    }

    public final void setOptionalPattern(String pattern) {
        this.optionalPattern = pattern;
    }

    public final MathEditTextConfig getConfig() {
        return this.config;
    }

    public final void setRtlDirection(boolean rtl) {
        this.rtl = rtl;
        // VIEW_END aligns text to the right edge here because layout direction is forced LTR in
        // the constructors.
        setTextAlignment(rtl ? View.TEXT_ALIGNMENT_VIEW_END : View.TEXT_ALIGNMENT_VIEW_START);
    }

    public final NumberParser getHelper$mathedittext_release() {
        return this.helper;
    }

    /**
     * Applies XML attributes onto the existing config: symbol strings replace defaults only when
     * present, while the decimal point, formatting, soft keyboard, auto bracket and rtl switches
     * are always set when attributes exist, falling back to false or "." when absent.
     */
    public final void readAttributes(Context context, AttributeSet attributeSet) {
        boolean numberInput = false;
        if (attributeSet != null) {
            // The getters below read by index into R.styleable.MathEditText. The indices must
            // match that array's order.
            TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.MathEditText, 0, 0);
            String addSymbol = attributes.getString(R.styleable.MathEditText_symbolAdd);
            if (addSymbol != null) {
                this.config.addSymbol = addSymbol;
            }
            String subtractSymbol = attributes.getString(R.styleable.MathEditText_symbolSubtract);
            if (subtractSymbol != null) {
                this.config.subtractSymbol = subtractSymbol;
            }
            String divideSymbol = attributes.getString(R.styleable.MathEditText_symbolDivide);
            if (divideSymbol != null) {
                this.config.divideSymbol = divideSymbol;
            }
            String multiplySymbol = attributes.getString(R.styleable.MathEditText_symbolMultiply);
            if (multiplySymbol != null) {
                this.config.multipleSymbol = multiplySymbol;
            }
            String signedSymbol = attributes.getString(R.styleable.MathEditText_symbolSigned);
            if (signedSymbol != null) {
                this.config.signedSymbol = signedSymbol;
            }
            String percentSymbol = attributes.getString(R.styleable.MathEditText_symbolPercent);
            if (percentSymbol != null) {
                this.config.percentSymbol = percentSymbol;
            }
            // An integer attribute: 0 or absent selects ".", any other value selects ",".
            String decimalPoint = attributes.getInt(R.styleable.MathEditText_decimalPoint, 0) == 0 ? "." : ",";
            this.config.decimalPoint = decimalPoint;
            boolean enableFormatExpression = attributes.getBoolean(R.styleable.MathEditText_enableFormatExpression, false);
            MathEditTextConfig formatConfig = this.config;
            formatConfig._isEnableFormatExpression = enableFormatExpression;
            // Re-register the owning view's watcher for the new format setting
            MathEditText owner = formatConfig.mathEditText;
            MathTextWatcher ownerWatcher = owner.watcher;
            owner.removeTextChangedListener(ownerWatcher);
            if (owner.config._isEnableFormatExpression) {
                owner.addTextChangedListener(ownerWatcher);
            }
            if (enableFormatExpression) {
                // The owner above is this view: removed first so that the watcher is registered once.
                removeTextChangedListener(this.watcher);
                addTextChangedListener(this.watcher);
            } else {
                removeTextChangedListener(this.watcher);
            }
            boolean enableSoftKeyboard = attributes.getBoolean(R.styleable.MathEditText_enableSoftKeyboard, false);
            MathEditTextConfig keyboardConfig = this.config;
            keyboardConfig._isEnableSoftKeyboard = enableSoftKeyboard;
            // Called on the config's view so the keyboard state follows the new switch straight
            // away.
            keyboardConfig.mathEditText.updateSoftInput();
            this.config.isEnableAutoBracket = attributes.getBoolean(R.styleable.MathEditText_enableAutoBracket, false);
            setRtlDirection(attributes.getBoolean(R.styleable.MathEditText_rtl, false));
            // The TypedArray must not be read after recycle.
            attributes.recycle();
        }
        // Only the number class bit (2) is tested, so a phone input type (class 3) also sets the
        // flag, while a text input type (class 1) does not.
        if ((getInputType() & InputType.TYPE_CLASS_NUMBER) == InputType.TYPE_CLASS_NUMBER) {
            numberInput = true;
        }
        this.watcher.preserveCursor = numberInput;
    }

    /**
     * Inserts one key's text at the cursor, rebuilding the whole text with setText and then
     * restoring the cursor. Grouping separators are ignored, operators are refused in rejected
     * positions, and a decimal separator is ignored when the current number already has one; in
     * those cases the text is left unchanged.
     */
    public final void insert(String input) {
        InputSnapshot snapshot = captureState();
        int selectionStart = snapshot.selectionStart;
        String inputBeforeCursor = snapshot.inputBeforeCursor;
        String inputAfterCursor = snapshot.inputAfterCursor;
        if (!this.helper.isGroupingSeparator(input)) {
            if (this.helper.isOperator(input)) {
                String selectedInput = snapshot.selectedInput;
                NumberParser numberParser = this.helper;
                boolean previousIsOperator;
                boolean nextIsOperator = false;
                int cursorOffset = 0;
                // An empty side counts as no operator.
                if (inputBeforeCursor.length() == 0) {
                    previousIsOperator = false;
                } else {
                    char previousChar = inputBeforeCursor.charAt(inputBeforeCursor.length() - 1);
                    previousIsOperator = numberParser.isOperator(String.valueOf(previousChar));
                }
                if (!(inputAfterCursor.length() == 0)) {
                    char nextChar = inputAfterCursor.charAt(0);
                    nextIsOperator = numberParser.isOperator(String.valueOf(nextChar));
                }
                // At the start only a minus sign is accepted, and an operator never follows a leading operator
                if ((selectionStart != 0 || input.equals(this.helper.settings.subtractSymbol)) && (selectionStart != 1 || !previousIsOperator)) {
                    // Operator replacement: "5+|" typing × gives "5×" with the cursor after it;
                    // any selected text is put back after the new operator and the negative offset
                    // moves the cursor in front of it.
                    if (previousIsOperator) {
                        String replaced = inputBeforeCursor.substring(0, inputBeforeCursor.length() - 1) + input + selectedInput + inputAfterCursor;
                        cursorOffset = 0 - selectedInput.length();
                        setText(replaced);
                    } else if (nextIsOperator) {
                        setText(inputBeforeCursor + selectedInput + input + inputAfterCursor.substring(1));
                    } else {
                        // Plain insertion replaces any selection, because the before and after
                        // parts exclude the selected range.
                        setText(inputBeforeCursor + input + inputAfterCursor);
                    }
                    moveCursor(snapshot, cursorOffset);
                    return;
                }
            } else if (!input.equals(this.helper.settings.timeSymbols.first) && !input.equals(this.helper.settings.timeSymbols.second) && !input.equals(this.helper.settings.timeSymbols.third) && !input.equals(this.helper.settings.timeSymbols.fourth)) {
                String combined = inputBeforeCursor + input + inputAfterCursor;
                // The sign key toggles a minus sign at the very start of the whole expression, not
                // of the number at the cursor.
                if (input.equals(this.helper.settings.signedSymbol)) {
                    String fullInput = snapshot.fullInput;
                    boolean negative;
                    if (fullInput.length() > 0) {
                        negative = String.valueOf(fullInput.charAt(0)).equals(this.helper.settings.subtractSymbol);
                    } else {
                        negative = false;
                    }
                    String toggled = negative ? fullInput.substring(1) : this.config.subtractSymbol + fullInput;
                    int shift = negative ? -1 : 1;
                    setText(toggled);
                    // The cursor moves with the added or removed sign and is clamped: "-5" with
                    // the cursor at 0 becomes "5" with the cursor at 0, and "5" with the cursor at
                    // 1 becomes "-5" with the cursor at 2.
                    int newSelection = selectionStart + shift;
                    int selection = 0;
                    if (newSelection > -1) {
                        selection = newSelection > toggled.length() ? fullInput.length() : newSelection;
                    }
                    setSelection(selection);
                    return;
                } else if (!this.helper.isDecimalSeparator(input)) {
                    // Numbers are inserted as they come, replacing any selection.
                    if (NumberParser.isValidNumber(input)) {
                        setText(combined);
                        moveCursor(snapshot, 0);
                        return;
                    } else if (input.equals("(") || input.equals(")")) {
                        // With auto bracket both bracket keys make the same choice: an opening
                        // bracket, unless the previous character is not "(" and the text before
                        // the cursor has more "(" than ")". For example "(5+3" gets ")" and "5×"
                        // gets "(".
                        if (this.config.isEnableAutoBracket) {
                            char previous = ' ';
                            if (!(inputBeforeCursor.length() == 0)) {
                                previous = inputBeforeCursor.charAt(inputBeforeCursor.length() - 1);
                            }
                            String previousText = String.valueOf(previous);
                            char bracket = '(';
                            // Close a bracket only while more are open than closed
                            if (!previousText.equals("(")) {
                                if (NumberParser.countOccurrences(inputBeforeCursor, String.valueOf(bracket)) > NumberParser.countOccurrences(inputBeforeCursor, String.valueOf(')'))) {
                                    bracket = ')';
                                }
                            }
                            // input is reused to hold the whole new text.
                            input = inputBeforeCursor + bracket + inputAfterCursor;
                        } else {
                            input = inputBeforeCursor + input + inputAfterCursor;
                        }
                        setText(input);
                        moveCursor(snapshot, 0);
                        return;
                    } else if (input.equals("sin(") || input.equals("cos(") || input.equals("tan(") || input.equals("atan(") || input.equals("√(") || input.equals("π") || input.equals("e") || input.equals("E") || input.equals("!") || input.equals("^") || input.equals("log(") || input.equals("ln(")) {
                        setText(inputBeforeCursor + input + inputAfterCursor);
                        moveCursor(snapshot, 0);
                        return;
                    } else {
                        setText(combined);
                        moveCursor(snapshot, 0);
                        return;
                    }
                } else if (this.helper.decimalSeparatorIndex(getCurrentToken(snapshot)) == -1) {
                    String beforeWithSeparator = inputBeforeCursor + input;
                    // The prefix is set on its own first so that the cursor position is read from
                    // the view's text length right after that setText, before the rest is
                    // appended.
                    setText(beforeWithSeparator);
                    CharSequence text = getText();
                    int cursorPosition = text.length();
                    setText(beforeWithSeparator + inputAfterCursor);
                    setSelection(cursorPosition);
                    return;
                }
            } else {
                // In right-to-left mode a U+200E mark follows the time symbol; backspace removes
                // that mark and the character before it in one step.
                setText(inputBeforeCursor + input + (this.rtl ? "\u200e" : "") + inputAfterCursor);
                moveCursor(snapshot, 0);
                return;
            }
        }
    }

    /**
     * Restores the cursor by keeping its distance from the end of the text, measured from the
     * snapshot's selection end. Example: snapshot "12|3" has distance 1; once the text becomes
     * "12+3" the cursor goes to 3. The position is clamped to the text length before offset is
     * added.
     */
    public final void moveCursor(InputSnapshot inputSnapshot, int offset) {
        int distanceFromEnd = inputSnapshot.fullInput.length() - inputSnapshot.selectionEnd;
        int fullLength = getFullInput().length();
        int position = fullLength - distanceFromEnd;
        if (position <= -1) {
            position = 0;
        } else if (position > fullLength) {
            position = fullLength;
        }
        setSelection(position + offset);
    }

    /**
     * Must be called before any setText in an edit, since moveCursor, getCurrentToken and the
     * operator checks work from this stored text and selection rather than the live view.
     */
    public final InputSnapshot captureState() {
        int selectionStart = getSelectionStart();
        int selectionEnd = getSelectionEnd();
        boolean selecting = this.selecting;
        String fullInput = getFullInput();
        String inputBeforeCursor = getInputBeforeCursor();
        String inputAfterCursor = getInputAfterCursor();
        String selectedInput = getSelectedInput();
        return new InputSnapshot(selecting, selectedInput, selectionStart, selectionEnd, fullInput, inputBeforeCursor, inputAfterCursor);
    }

    /**
     * Deletes the selection if there is one, otherwise the character before the cursor, with
     * two-character deletions for an rtl mark and a grouping separator; with no selection at the
     * start of the text it does nothing.
     */
    public final void backspace() {
        InputSnapshot snapshot = captureState();
        String inputAfterCursor = snapshot.inputAfterCursor;
        String inputBeforeCursor = snapshot.inputBeforeCursor;
        int cursorOffset = 0;
        // before and after already exclude the selection, so joining them deletes it.
        if (this.selecting) {
            setText(inputBeforeCursor + inputAfterCursor);
            moveCursor(snapshot, 0);
        } else if (inputBeforeCursor.length() > 0) {
            char lastChar = inputBeforeCursor.charAt(inputBeforeCursor.length() - 1);
            if (String.valueOf(lastChar).equals("\u200e")) {
                setText(inputBeforeCursor.substring(0, inputBeforeCursor.length() - 2) + inputAfterCursor);
            } else if (this.helper.isGroupingSeparator(String.valueOf(lastChar))) {
                // A grouping separator is removed together with the character in front of it.
                setText(inputBeforeCursor.substring(0, inputBeforeCursor.length() - 2) + inputAfterCursor);
            } else if (this.helper.isDecimalSeparator(String.valueOf(lastChar))) {
                // The token is read from the snapshot, before the separator is removed.
                String currentToken = getCurrentToken(snapshot);
                setText(inputBeforeCursor.substring(0, inputBeforeCursor.length() - 1) + inputAfterCursor);
                int decimalSeparatorIndex = this.helper.decimalSeparatorIndex(currentToken);
                int groups;
                // groups counts the separators that grouping the digits after the decimal
                // separator in threes would place, (n−1)/3 for n digits: 6 digits give 6/3−1 = 1,
                // 4 give 1, 3 give 0. The cursor is pulled left by that many, since moveCursor
                // keeps the distance from the end.
                if (this.config._isEnableFormatExpression && decimalSeparatorIndex != currentToken.length() - 1 && decimalSeparatorIndex != -1) {
                    String decimals = currentToken.substring(decimalSeparatorIndex + 1);
                    boolean divisible = decimals.length() % 3 == 0;
                    groups = decimals.length() / 3;
                    if (divisible) {
                        groups--;
                    }
                } else {
                    groups = 0;
                }
                cursorOffset = 0 - groups;
            } else {
                setText(inputBeforeCursor.substring(0, inputBeforeCursor.length() - 1) + inputAfterCursor);
            }
            moveCursor(snapshot, cursorOffset);
        }
    }

    /**
     * Returns the numeric run around the cursor, bounded by the last non-numeric character before
     * the cursor and the first one after it as NumberParser reports them. If digits count as
     * numeric and + does not: "12|34" gives "1234", "12|3+4" gives "123", and "5+12|3" gives
     * "123".
     */
    public final String getCurrentToken(InputSnapshot inputSnapshot) {
        String inputBeforeCursor = inputSnapshot.inputBeforeCursor;
        String inputAfterCursor = inputSnapshot.inputAfterCursor;
        String combined = inputBeforeCursor + inputAfterCursor;
        NumberParser numberParser = this.helper;
        int lastNonNumericIndex = numberParser.lastNonNumericIndex(inputBeforeCursor);
        int firstNonNumericIndex = numberParser.firstNonNumericIndex(inputAfterCursor);
        if (lastNonNumericIndex == -1 && firstNonNumericIndex == -1) {
            return combined;
        }
        if (lastNonNumericIndex == -1) {
            if (firstNonNumericIndex != 0) {
                return combined.substring(0, inputBeforeCursor.length() + firstNonNumericIndex);
            }
            return combined.substring(0, inputBeforeCursor.length());
        } else if (firstNonNumericIndex == -1) {
            int start = lastNonNumericIndex + 1;
            return combined.substring(start, combined.length());
        } else {
            return combined.substring(lastNonNumericIndex, inputBeforeCursor.length() + firstNonNumericIndex);
        }
    }

    /**
     * setShowSoftInputOnFocus decides whether later focusing opens the keyboard, while the show or
     * hide call acts on the keyboard immediately.
     */
    public final void updateSoftInput() {
        if (this.config._isEnableSoftKeyboard) {
            setShowSoftInputOnFocus(true);
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            return;
        }
        setShowSoftInputOnFocus(false);
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    public final String getRawText() {
        // With formatting on, grouping separators are stripped so callers get the bare expression;
        // otherwise the text is returned as shown.
        return this.config._isEnableFormatExpression ? this.helper.stripGroupingSeparators(getFullInput()) : getFullInput();
    }

    @Override
    public final void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        this.selecting = selStart != selEnd;
    }

    /**
     * Replaces the config and points the helper at the same object so both read one set of
     * symbols, then reapplies the keyboard and watcher switches from it; assigning the public
     * field directly skips these steps.
     */
    public final void setConfig(MathEditTextConfig mathEditTextConfig) {
        this.config = mathEditTextConfig;
        this.helper.settings = mathEditTextConfig;
        updateSoftInput();
        // Removed first so the watcher is never registered twice.
        removeTextChangedListener(this.watcher);
        if (this.config._isEnableFormatExpression) {
            addTextChangedListener(this.watcher);
        }
    }
}
