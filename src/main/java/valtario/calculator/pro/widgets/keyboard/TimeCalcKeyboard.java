/*
 * Builds the time calculator keyboard the same way as the standard one: it inflates
 * keyboard_time_calc into this LinearLayout, looks up twenty-four keys in a fixed order, and
 * throws a NullPointerException naming the first missing one. Compared with the standard keyboard,
 * it has separate left and right bracket keys and hour, minute, second and millisecond keys. It
 * has no memory or percent keys, checks no row containers, and needs a LinearLayout root. Clear,
 * remove and equal get a TimeKeyClickListener with codes 0, 1 and 2; the other twenty-one keys
 * each get a KeyPressListener carrying the value 2.
 */
package valtario.calculator.pro.widgets.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Unit;

import valtario.calculator.pro.R;
import valtario.calculator.pro.widgets.GalvitraButton;

import unnamed.ChildViewFinder;
import unnamed.ThrowHelper;
import unnamed.KeyPressListener;
import unnamed.ToolbarBinding;
import unnamed.TimeKeyClickListener;
import unnamed.TimeKeyListener;

/**
 * [TimeCalcKeyboard] displays a time-calculator keyboard: digits, basic operators, brackets
 * and time-unit buttons (hour, minute, second, millisecond).
 */
public final class TimeCalcKeyboard extends LinearLayout {
    /**
     * Starts null and is public, and the constructor never assigns it, so callers set it after
     * construction.
     */
    public TimeKeyListener keyListener;

    public final TimeKeyListener getKeyListener() {
        return this.keyListener;
    }

    public final void setKeyListener(TimeKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    /**
     * Assigned only when all twenty-four lookups succeed. It holds the keys in ToolbarBinding's
     * positional order, with the remove ImageButton in the sixteenth slot.
     */
    public final ToolbarBinding buttons;

    public TimeCalcKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot false, inflate returns the layout root itself. Lookups search it, and
        // it is later cast to LinearLayout before addView attaches it.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.keyboard_time_calc, this, false);
        addView(view);

        // Every child view is required; the first one missing is reported below.
        int missingId;
        // A break from this block skips every assignment and listener below and goes straight to
        // the throw, so buttons stays unassigned only on the failing path.
        missingView:
        {
            // missingId always names the lookup about to run. For example, a layout without
            // buttonMinute stops here with that id, and multiply and later keys are not checked.
            missingId = R.id.button_add;
            GalvitraButton buttonAdd = (GalvitraButton) ChildViewFinder.find(view, R.id.button_add);
            if (buttonAdd == null) {
                break missingView;
            }
            missingId = R.id.button_clear;
            GalvitraButton buttonClear = (GalvitraButton) ChildViewFinder.find(view, R.id.button_clear);
            if (buttonClear == null) {
                break missingView;
            }
            missingId = R.id.button_divide;
            GalvitraButton buttonDivide = (GalvitraButton) ChildViewFinder.find(view, R.id.button_divide);
            if (buttonDivide == null) {
                break missingView;
            }
            missingId = R.id.button_dot;
            GalvitraButton buttonDot = (GalvitraButton) ChildViewFinder.find(view, R.id.button_dot);
            if (buttonDot == null) {
                break missingView;
            }
            missingId = R.id.button_eight;
            GalvitraButton buttonEight = (GalvitraButton) ChildViewFinder.find(view, R.id.button_eight);
            if (buttonEight == null) {
                break missingView;
            }
            missingId = R.id.button_equal;
            GalvitraButton buttonEqual = (GalvitraButton) ChildViewFinder.find(view, R.id.button_equal);
            if (buttonEqual == null) {
                break missingView;
            }
            missingId = R.id.button_five;
            GalvitraButton buttonFive = (GalvitraButton) ChildViewFinder.find(view, R.id.button_five);
            if (buttonFive == null) {
                break missingView;
            }
            missingId = R.id.button_four;
            GalvitraButton buttonFour = (GalvitraButton) ChildViewFinder.find(view, R.id.button_four);
            if (buttonFour == null) {
                break missingView;
            }
            // The four time-unit ids are written without underscores, unlike the other keys, and
            // must match the layout's ids exactly.
            missingId = R.id.buttonHour;
            GalvitraButton buttonHour = (GalvitraButton) ChildViewFinder.find(view, R.id.buttonHour);
            if (buttonHour == null) {
                break missingView;
            }
            missingId = R.id.button_left_bracket;
            GalvitraButton buttonLeftBracket = (GalvitraButton) ChildViewFinder.find(view, R.id.button_left_bracket);
            if (buttonLeftBracket == null) {
                break missingView;
            }
            missingId = R.id.buttonMillisecond;
            GalvitraButton buttonMillisecond = (GalvitraButton) ChildViewFinder.find(view, R.id.buttonMillisecond);
            if (buttonMillisecond == null) {
                break missingView;
            }
            missingId = R.id.buttonMinute;
            GalvitraButton buttonMinute = (GalvitraButton) ChildViewFinder.find(view, R.id.buttonMinute);
            if (buttonMinute == null) {
                break missingView;
            }
            missingId = R.id.button_multiple;
            GalvitraButton buttonMultiple = (GalvitraButton) ChildViewFinder.find(view, R.id.button_multiple);
            if (buttonMultiple == null) {
                break missingView;
            }
            missingId = R.id.button_nine;
            GalvitraButton buttonNine = (GalvitraButton) ChildViewFinder.find(view, R.id.button_nine);
            if (buttonNine == null) {
                break missingView;
            }
            missingId = R.id.button_one;
            GalvitraButton buttonOne = (GalvitraButton) ChildViewFinder.find(view, R.id.button_one);
            if (buttonOne == null) {
                break missingView;
            }
            missingId = R.id.button_remove;
            // The remove key is an ImageButton, not a GalvitraButton, so it cannot join allButtons
            // and gets its own listener instead.
            ImageButton buttonRemove = (ImageButton) ChildViewFinder.find(view, R.id.button_remove);
            if (buttonRemove == null) {
                break missingView;
            }
            missingId = R.id.button_right_bracket;
            GalvitraButton buttonRightBracket = (GalvitraButton) ChildViewFinder.find(view, R.id.button_right_bracket);
            if (buttonRightBracket == null) {
                break missingView;
            }
            missingId = R.id.buttonSecond;
            GalvitraButton buttonSecond = (GalvitraButton) ChildViewFinder.find(view, R.id.buttonSecond);
            if (buttonSecond == null) {
                break missingView;
            }
            missingId = R.id.button_seven;
            GalvitraButton buttonSeven = (GalvitraButton) ChildViewFinder.find(view, R.id.button_seven);
            if (buttonSeven == null) {
                break missingView;
            }
            missingId = R.id.button_six;
            GalvitraButton buttonSix = (GalvitraButton) ChildViewFinder.find(view, R.id.button_six);
            if (buttonSix == null) {
                break missingView;
            }
            missingId = R.id.button_subtract;
            GalvitraButton buttonSubtract = (GalvitraButton) ChildViewFinder.find(view, R.id.button_subtract);
            if (buttonSubtract == null) {
                break missingView;
            }
            missingId = R.id.button_three;
            GalvitraButton buttonThree = (GalvitraButton) ChildViewFinder.find(view, R.id.button_three);
            if (buttonThree == null) {
                break missingView;
            }
            missingId = R.id.button_two;
            GalvitraButton buttonTwo = (GalvitraButton) ChildViewFinder.find(view, R.id.button_two);
            if (buttonTwo == null) {
                break missingView;
            }
            missingId = R.id.button_zero;
            GalvitraButton buttonZero = (GalvitraButton) ChildViewFinder.find(view, R.id.button_zero);
            if (buttonZero == null) {
                break missingView;
            }
            // The root must be a LinearLayout; a layout whose root is a ConstraintLayout, like the
            // standard keyboard's, would throw ClassCastException here.
            LinearLayout layout = (LinearLayout) view;

            // Arguments are positional, so swapping any two GalvitraButtons still compiles but
            // binds them to the wrong slots.
            this.buttons = new ToolbarBinding(buttonAdd, buttonClear, buttonDivide, buttonDot, buttonEight,
                    buttonEqual, buttonFive, buttonFour, buttonHour, buttonLeftBracket, buttonMillisecond,
                    buttonMinute, buttonMultiple, buttonNine, buttonOne, buttonRemove, buttonRightBracket,
                    buttonSecond, buttonSeven, buttonSix, buttonSubtract, buttonThree, buttonTwo, buttonZero);
            // allButtons ends with twenty-one keys: ten digits, dot, four operators, both brackets
            // and the four time units.
            ArrayList<GalvitraButton> allButtons = new ArrayList<>();
            // Clear takes code 0 and remove takes 1; these codes are separate from the standard
            // keyboard's, which use a different listener class.
            buttonClear.setOnClickListener(new TimeKeyClickListener(this, 0));
            buttonRemove.setOnClickListener(new TimeKeyClickListener(this, 1));
            Collections.addAll(allButtons, buttonZero, buttonOne, buttonTwo, buttonThree);
            Collections.addAll(allButtons, buttonFour, buttonFive, buttonSix, buttonSeven);
            Collections.addAll(allButtons, buttonEight, buttonNine, buttonDot, buttonAdd);
            Collections.addAll(allButtons, buttonSubtract, buttonMultiple, buttonDivide, buttonLeftBracket);
            Collections.addAll(allButtons, buttonRightBracket, buttonHour, buttonMinute, buttonSecond);
            allButtons.add(buttonMillisecond);
            // Equal takes code 2, the last control code here; brackets are handled by the
            // per-button listener rather than a coded one.
            buttonEqual.setOnClickListener(new TimeKeyClickListener(this, 2));

            // Each of the twenty-one buttons gets its own KeyPressListener with this keyboard, the
            // button and the value 2. results gains one Unit.INSTANCE per button.
            ArrayList<Object> results = new ArrayList<>(allButtons.size());
            int size = allButtons.size();
            int index = 0;
            while (index < size) {
                GalvitraButton button = allButtons.get(index);
                index++;
                button.setOnClickListener(new KeyPressListener(this, button, 2));
                results.add(Unit.INSTANCE);
            }
            return;
        }
        // Reached only by a break. The message uses the package-qualified resource name of
        // missingId, so it names the view missing from keyboard_time_calc.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        // If throwNullPointer ever returns, throw null still ends the constructor with a NullPointerException,
        // so no keyboard exists with buttons unassigned.
        throw null;
    }

    /**
     * Passes a default style attribute of 0, so no style is taken from the theme.
     */
    public TimeCalcKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The cast selects the two-argument constructor and passes null attributes, the usual form for
     * creating the view in code.
     */
    public TimeCalcKeyboard(Context context) {
        this(context, (AttributeSet) null);
    }
}
