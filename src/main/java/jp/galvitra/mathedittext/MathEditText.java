package jp.galvitra.mathedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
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
    public MathEditTextConfig config = new MathEditTextConfig(this);
    public final InputConnection inputConnection;
    public final NumberParser helper;
    public String optionalPattern = "";
    public boolean rtl;
    public boolean selecting;
    public final MathTextWatcher watcher = new MathTextWatcher(this);

    private final String getFullInput() {
        return getText() == null ? "" : String.valueOf(getText());
    }

    private final String getInputAfterCursor() {
        String fullInput = getFullInput();
        InputConnection cursorInputConnection = this.inputConnection;
        return String.valueOf(cursorInputConnection != null ? cursorInputConnection.getTextAfterCursor(fullInput.length(), 0) : null);
    }

    private final String getInputBeforeCursor() {
        String fullInput = getFullInput();
        InputConnection cursorInputConnection = this.inputConnection;
        return String.valueOf(cursorInputConnection != null ? cursorInputConnection.getTextBeforeCursor(fullInput.length(), 0) : null);
    }

    private final String getSelectedInput() {
        String fullInput = getFullInput();
        int selectionStart = getSelectionStart();
        int selectionEnd = getSelectionEnd();
        return fullInput.substring(selectionStart, selectionEnd);
    }

    public MathEditText(Context context) {
        super(context);
        NumberParser numberParser = new NumberParser();
        numberParser.settings = this.config;
        this.helper = numberParser;
        this.inputConnection = onCreateInputConnection(new EditorInfo());
        setSelectAllOnFocus(false);
        setCursorVisible(true);
        // Fixed left-to-right text and layout direction. Right-to-left display is handled only
        // through alignment in setRtlDirection.
        setTextDirection(3);
        setLayoutDirection(0);
        if (Build.VERSION.SDK_INT >= 27) {
            ApiCompat.configure(this);
        }
        // Must run after helper and config are set up, since it writes into the shared config and
        // re-registers the watcher.
        readAttributes(context, null);
    }

    public MathEditText(Context context, AttributeSet attributeSet) {
        // Supplies the platform edit-text style as the default so XML-inflated views look like
        // other edit fields.
        super(context, attributeSet, androidx.appcompat.R.attr.editTextStyle);
        NumberParser numberParser = new NumberParser();
        numberParser.settings = this.config;
        this.helper = numberParser;
        this.inputConnection = onCreateInputConnection(new EditorInfo());
        setSelectAllOnFocus(false);
        setCursorVisible(true);
        setTextDirection(3);
        setLayoutDirection(0);
        if (Build.VERSION.SDK_INT >= 27) {
            ApiCompat.configure(this);
        }
        readAttributes(context, attributeSet);
    }

    public MathEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        NumberParser numberParser = new NumberParser();
        numberParser.settings = this.config;
        this.helper = numberParser;
        this.inputConnection = onCreateInputConnection(new EditorInfo());
        setSelectAllOnFocus(false);
        setCursorVisible(true);
        setTextDirection(3);
        setLayoutDirection(0);
        if (Build.VERSION.SDK_INT >= 27) {
            ApiCompat.configure(this);
        }
        readAttributes(context, attributeSet);
    }

    public final String getOptionalPattern() {
        return this.optionalPattern;
    }

    public final void setOptionalPattern(String str) {
        this.optionalPattern = str;
    }

    public final MathEditTextConfig getConfig() {
        return this.config;
    }

    public final void setRtlDirection(boolean rtl) {
        this.rtl = rtl;
        // 6 aligns text to the view end and 5 to the view start.
        setTextAlignment(rtl ? 6 : 5);
    }

    public final NumberParser getHelper$mathedittext_release() {
        return this.helper;
    }

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        boolean numberInput = false;
        if (attributeSet != null) {
            // The getters below read by index into R.styleable.MathEditText. The indices must
            // match that array's order.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.MathEditText, 0, 0);
            String addSymbol = obtainStyledAttributes.getString(5);
            if (addSymbol != null) {
                MathEditTextConfig cfg = this.config;
                cfg.addSymbol = addSymbol;
            }
            String subtractSymbol = obtainStyledAttributes.getString(10);
            if (subtractSymbol != null) {
                MathEditTextConfig cfg = this.config;
                cfg.subtractSymbol = subtractSymbol;
            }
            String divideSymbol = obtainStyledAttributes.getString(6);
            if (divideSymbol != null) {
                MathEditTextConfig cfg = this.config;
                cfg.divideSymbol = divideSymbol;
            }
            String multiplySymbol = obtainStyledAttributes.getString(7);
            if (multiplySymbol != null) {
                MathEditTextConfig cfg = this.config;
                cfg.multipleSymbol = multiplySymbol;
            }
            String signedSymbol = obtainStyledAttributes.getString(9);
            if (signedSymbol != null) {
                MathEditTextConfig cfg = this.config;
                cfg.signedSymbol = signedSymbol;
            }
            String percentSymbol = obtainStyledAttributes.getString(8);
            if (percentSymbol != null) {
                MathEditTextConfig cfg = this.config;
                cfg.percentSymbol = percentSymbol;
            }
            // Attribute value 0 selects "." and any other value selects ",". It is written even
            // when the attribute is absent.
            String decimalPoint = obtainStyledAttributes.getInt(0, 0) == 0 ? "." : ",";
            MathEditTextConfig decimalConfig = this.config;
            decimalConfig.decimalPoint = decimalPoint;
            boolean enableFormatExpression = obtainStyledAttributes.getBoolean(2, false);
            MathEditTextConfig formatConfig = this.config;
            formatConfig._isEnableFormatExpression = enableFormatExpression;
            // Re-register the owning view's watcher for the new format setting
            MathEditText owner = formatConfig.mathEditText;
            MathTextWatcher ownerWatcher = owner.watcher;
            // Removed first so that turning formatting off leaves the owning view without this
            // watcher.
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
            boolean enableSoftKeyboard = obtainStyledAttributes.getBoolean(3, false);
            MathEditTextConfig keyboardConfig = this.config;
            keyboardConfig._isEnableSoftKeyboard = enableSoftKeyboard;
            // Applies the keyboard setting at once, showing or hiding the soft input.
            keyboardConfig.mathEditText.updateSoftInput();
            this.config.isEnableAutoBracket = obtainStyledAttributes.getBoolean(1, false);
            setRtlDirection(obtainStyledAttributes.getBoolean(4, false));
            obtainStyledAttributes.recycle();
        }
        MathTextWatcher mathTextWatcher = this.watcher;
        // Tested even without XML attributes. Any input type with bit 2 set makes the watcher
        // preserve the cursor.
        if ((getInputType() & 2) == 2) {
            numberInput = true;
        }
        mathTextWatcher.preserveCursor = numberInput;
    }

    public final void insert(String str) {
        InputSnapshot captureState = captureState();
        int selectionStart = captureState.selectionStart;
        String inputBeforeCursor = captureState.inputBeforeCursor;
        String inputAfterCursor = captureState.inputAfterCursor;
        // A grouping separator typed directly is ignored. The method also ends without a change
        // when an operator is refused or the number already has a decimal separator.
        if (!this.helper.isGroupingSeparator(str)) {
            if (this.helper.isOperator(str)) {
                String selectedInput = captureState.selectedInput;
                NumberParser numberParser = this.helper;
                boolean previousIsOperator;
                boolean nextIsOperator = false;
                int cursorOffset = 0;
                if (inputBeforeCursor.length() == 0) {
                    previousIsOperator = false;
                } else {
                    char charAt = inputBeforeCursor.charAt(inputBeforeCursor.length() - 1);
                    previousIsOperator = numberParser.isOperator(String.valueOf(charAt));
                }
                if (!(inputAfterCursor.length() == 0)) {
                    char charAt2 = inputAfterCursor.charAt(0);
                    nextIsOperator = numberParser.isOperator(String.valueOf(charAt2));
                }
                // At the start only a minus sign is accepted, and an operator never follows a leading operator
                if ((selectionStart != 0 || str.equals(this.helper.settings.subtractSymbol)) && (selectionStart != 1 || !previousIsOperator)) {
                    if (previousIsOperator) {
                        // Replaces the preceding operator instead of stacking a second one. The
                        // selection is kept, and the offset puts the cursor back before it.
                        String replaced = inputBeforeCursor.substring(0, inputBeforeCursor.length() - 1) + str + selectedInput + inputAfterCursor;
                        cursorOffset = 0 - selectedInput.length();
                        setText(replaced);
                    } else if (nextIsOperator) {
                        // Replaces the following operator. In both operator branches the selection
                        // is kept rather than overwritten.
                        setText(inputBeforeCursor + selectedInput + str + inputAfterCursor.substring(1));
                    } else {
                        setText(inputBeforeCursor + str + inputAfterCursor);
                    }
                    moveCursor(captureState, cursorOffset);
                    return;
                }
            } else if (!str.equals(this.helper.settings.timeSymbols.first) && !str.equals(this.helper.settings.timeSymbols.second) && !str.equals(this.helper.settings.timeSymbols.third) && !str.equals(this.helper.settings.timeSymbols.fourth)) {
                String combined = inputBeforeCursor + str + inputAfterCursor;
                if (str.equals(this.helper.settings.signedSymbol)) {
                    String fullInput = captureState.fullInput;
                    boolean negative;
                    if (fullInput.length() > 0) {
                        negative = String.valueOf(fullInput.charAt(0)).equals(this.helper.settings.subtractSymbol);
                    } else {
                        negative = false;
                    }
                    // Toggles a leading minus on the whole expression, wherever the cursor is.
                    // Example: "5|2" becomes "-52" with the cursor at 2.
                    String toggled = negative ? fullInput.substring(1) : this.config.subtractSymbol + fullInput;
                    int shift = negative ? -1 : 1;
                    setText(toggled);
                    int newSelection = selectionStart + shift;
                    int selection = 0;
                    if (newSelection > -1) {
                        // Clamped so the shifted cursor stays within the new text. A position that
                        // would go below 0 becomes 0.
                        selection = newSelection > toggled.length() ? fullInput.length() : newSelection;
                    }
                    setSelection(selection);
                    return;
                } else if (!this.helper.isDecimalSeparator(str)) {
                    if (NumberParser.isValidNumber(str)) {
                        setText(combined);
                        moveCursor(captureState, 0);
                        return;
                    } else if (str.equals("(") || str.equals(")")) {
                        if (this.config.isEnableAutoBracket) {
                            char previous = ' ';
                            if (!(inputBeforeCursor.length() == 0)) {
                                previous = inputBeforeCursor.charAt(inputBeforeCursor.length() - 1);
                            }
                            String valueOf = String.valueOf(previous);
                            char bracket = '(';
                            // Close a bracket only while more are open than closed
                            if (!valueOf.equals("(")) {
                                if (NumberParser.countOccurrences(inputBeforeCursor, String.valueOf(bracket)) > NumberParser.countOccurrences(inputBeforeCursor, String.valueOf(')'))) {
                                    bracket = ')';
                                }
                            }
                            // With auto-bracket on, both bracket keys act alike. The bracket is
                            // chosen only from the text before the cursor.
                            str = inputBeforeCursor + bracket + inputAfterCursor;
                        } else {
                            str = inputBeforeCursor + str + inputAfterCursor;
                        }
                        setText(str);
                        moveCursor(captureState, 0);
                        return;
                    } else if (str.equals("sin(") || str.equals("cos(") || str.equals("tan(") || str.equals("atan(") || str.equals("√(") || str.equals("π") || str.equals("e") || str.equals("E") || str.equals("!") || str.equals("^") || str.equals("log(") || str.equals("ln(")) {
                        setText(inputBeforeCursor + str + inputAfterCursor);
                        moveCursor(captureState, 0);
                        return;
                    } else {
                        setText(combined);
                        moveCursor(captureState, 0);
                        return;
                    }
                } else if (this.helper.decimalSeparatorIndex(getCurrentToken(captureState)) == -1) {
                    // The separator is set alone first so that the cursor can go to the length the
                    // text has once any text-change listener has reacted. The text after the
                    // cursor is then appended and the cursor stays at that measured position.
                    // Nothing is inserted when the current number already has a separator.
                    String beforeWithSeparator = inputBeforeCursor + str;
                    setText(beforeWithSeparator);
                    CharSequence text = getText();
                    int length2 = text.length();
                    setText(beforeWithSeparator + inputAfterCursor);
                    setSelection(length2);
                    return;
                }
            } else {
                // When rtl is set, a left-to-right mark follows a time symbol. The backspace
                // method removes the mark together with the character before it, so the two must
                // stay adjacent.
                setText(inputBeforeCursor + str + (this.rtl ? "\u200e" : "") + inputAfterCursor);
                moveCursor(captureState, 0);
                return;
            }
        }
    }

    /**
     * Keeps the cursor the same distance from the end as in the snapshot, so edits before it and
     * later reformatting do not move it. Example: "123|45" becomes "1236|45", 2 characters from
     * the end, cursor 4. The position is clamped to [0, length] before the offset is added.
     */
    public final void moveCursor(InputSnapshot inputSnapshot, int offset) {
        int length = inputSnapshot.fullInput.length() - inputSnapshot.selectionEnd;
        int fullLength = getFullInput().length();
        int length2 = fullLength - length;
        if (length2 <= -1) {
            length2 = 0;
        } else if (length2 > fullLength) {
            length2 = fullLength;
        }
        setSelection(length2 + offset);
    }

    /**
     * Selection is read before the text pieces. The before and after parts request the full text
     * length so nothing is cut off.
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

    public final void backspace() {
        InputSnapshot captureState = captureState();
        String inputAfterCursor = captureState.inputAfterCursor;
        String inputBeforeCursor = captureState.inputBeforeCursor;
        int cursorOffset = 0;
        if (this.selecting) {
            // With a selection, the before and after parts exclude the selected text, so joining
            // them deletes it.
            setText(inputBeforeCursor + inputAfterCursor);
            moveCursor(captureState, 0);
        } else if (inputBeforeCursor.length() > 0) {
            char charAt = inputBeforeCursor.charAt(inputBeforeCursor.length() - 1);
            if (String.valueOf(charAt).equals("\u200e")) {
                // The left-to-right mark and the character before it are removed in one step.
                setText(inputBeforeCursor.substring(0, inputBeforeCursor.length() - 2) + inputAfterCursor);
            } else if (this.helper.isGroupingSeparator(String.valueOf(charAt))) {
                // A grouping separator is removed along with the digit before it, so the separator
                // is not simply re-added by formatting.
                setText(inputBeforeCursor.substring(0, inputBeforeCursor.length() - 2) + inputAfterCursor);
            } else if (this.helper.isDecimalSeparator(String.valueOf(charAt))) {
                String currentToken = getCurrentToken(captureState);
                setText(inputBeforeCursor.substring(0, inputBeforeCursor.length() - 1) + inputAfterCursor);
                int decimalSeparatorIndex = this.helper.decimalSeparatorIndex(currentToken);
                int groups;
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
                // Moves the cursor left one place per grouping separator the decimals can gain
                // once they join the integer part. Example: for "1.234567" the decimals have 6
                // digits, so 6/3 = 2, minus 1 for the exact multiple, gives 1 ("1,234,567" gains
                // one separator after the cursor).
                cursorOffset = 0 - groups;
            } else {
                setText(inputBeforeCursor.substring(0, inputBeforeCursor.length() - 1) + inputAfterCursor);
            }
            moveCursor(captureState, cursorOffset);
        }
    }

    /**
     * Returns the run of numeric characters around the cursor, used to find whether that number
     * already holds a decimal separator.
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

    public final void updateSoftInput() {
        if (this.config._isEnableSoftKeyboard) {
            setShowSoftInputOnFocus(true);
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 1 requests an implicit show of the soft keyboard.
            inputMethodManager.showSoftInput(this, 1);
            return;
        }
        setShowSoftInputOnFocus(false);
        InputMethodManager inputMethodManager2 = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager2.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    public final String getRawText() {
        // Grouping separators are stripped only when formatting is on, since only then are they
        // added to the text.
        return this.config._isEnableFormatExpression ? this.helper.stripGroupingSeparators(getFullInput()) : getFullInput();
    }

    @Override
    public final void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Read by backspace to decide between deleting a selection and deleting one character.
        this.selecting = selStart != selEnd;
    }

    public final void setConfig(MathEditTextConfig mathEditTextConfig) {
        this.config = mathEditTextConfig;
        // The helper must share the view's config or it would parse with outdated symbols.
        this.helper.settings = mathEditTextConfig;
        updateSoftInput();
        // Removed before the conditional add so the watcher is registered at most once by this
        // method.
        removeTextChangedListener(this.watcher);
        if (this.config._isEnableFormatExpression) {
            addTextChangedListener(this.watcher);
        }
    }
}
