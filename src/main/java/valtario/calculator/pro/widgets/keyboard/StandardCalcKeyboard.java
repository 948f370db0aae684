/*
 * Builds the standard calculator keyboard. It inflates keyboard_standard_calc into this
 * LinearLayout, checks that each expected key and each of six function-key rows is present, then
 * wires click listeners. Lookups run in a fixed order inside a labelled block, and the first null
 * result breaks out to a NullPointerException naming that view's resource, so a keyboard that
 * finishes construction has every key bound. Clear, remove, the four memory keys, equal and the
 * full bracket key each get a StandardKeyClickListener with its own integer code, while digits,
 * dot, the arithmetic operators and percent each get a KeyPressListener. The constructor never
 * sets keyListener, so callers assign it afterwards.
 */
package valtario.calculator.pro.widgets.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Unit;

import valtario.calculator.pro.R;
import valtario.calculator.pro.widgets.GalvitraButton;

import unnamed.ChildViewFinder;
import unnamed.ThrowHelper;
import unnamed.StandardKeyClickListener;
import unnamed.KeyPressListener;
import unnamed.StandardKeyListener;
import unnamed.ToolbarBinding;

/**
 * [StandardCalcKeyboard] displays a computing-calculator keyboard: digits, basic operators,
 * brackets and memory buttons.
 */
public final class StandardCalcKeyboard extends LinearLayout {
    /**
     * Starts null and is public, so it can be assigned either directly or through setKeyListener
     * once the keyboard exists.
     */
    public StandardKeyListener keyListener;

    public final StandardKeyListener getKeyListener() {
        return this.keyListener;
    }

    public final void setKeyListener(StandardKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    /**
     * Assigned once, only on the successful lookup path, so a thrown constructor leaves no
     * half-built keyboard. It holds the twenty-four keys, including the remove ImageButton, in
     * ToolbarBinding's positional order, but not the six row containers.
     */
    public final ToolbarBinding buttons;

    /**
     * Passes null attributes, the form used when the view is created in code rather than inflated
     * from XML.
     */
    public StandardCalcKeyboard(Context context) {
        this(context, null);
    }

    public StandardCalcKeyboard(Context context, AttributeSet attrs) {
        // A default style attribute of 0 means no style is taken from the theme.
        this(context, attrs, 0);
    }

    public StandardCalcKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot false, inflate returns the layout's own root rather than this
        // keyboard. The lookups search that root, it is later cast to ConstraintLayout, and
        // addView attaches it explicitly.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.keyboard_standard_calc, this, false);
        addView(view);

        // Every child view is required; the first one missing is reported below.
        int missingId;
        // Reaching the return at the end of this block means every lookup succeeded. Any break
        // skips the binding and listener setup and lands on the throw after the block, with
        // missingId holding the failed id.
        missingView:
        {
            // missingId is written before each lookup so that a break reports exactly the view not
            // found. For example, if button_dot is absent, missingId is button_dot, and eight,
            // equal and every later view are never looked up.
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
            missingId = R.id.button_fullBracket;
            GalvitraButton buttonFullBracket = (GalvitraButton) ChildViewFinder.find(view, R.id.button_fullBracket);
            if (buttonFullBracket == null) {
                break missingView;
            }
            missingId = R.id.button_m_add;
            GalvitraButton buttonMemoryAdd = (GalvitraButton) ChildViewFinder.find(view, R.id.button_m_add);
            if (buttonMemoryAdd == null) {
                break missingView;
            }
            missingId = R.id.button_m_subtract;
            GalvitraButton buttonMemorySubtract = (GalvitraButton) ChildViewFinder.find(view, R.id.button_m_subtract);
            if (buttonMemorySubtract == null) {
                break missingView;
            }
            missingId = R.id.button_mc;
            GalvitraButton buttonMemoryClear = (GalvitraButton) ChildViewFinder.find(view, R.id.button_mc);
            if (buttonMemoryClear == null) {
                break missingView;
            }
            missingId = R.id.button_mr;
            GalvitraButton buttonMemoryRead = (GalvitraButton) ChildViewFinder.find(view, R.id.button_mr);
            if (buttonMemoryRead == null) {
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
            missingId = R.id.button_percent;
            GalvitraButton buttonPercent = (GalvitraButton) ChildViewFinder.find(view, R.id.button_percent);
            if (buttonPercent == null) {
                break missingView;
            }
            missingId = R.id.button_remove;
            // The remove key is an ImageButton, not a GalvitraButton, so it cannot join allButtons
            // and gets its own listener instead.
            ImageButton buttonRemove = (ImageButton) ChildViewFinder.find(view, R.id.button_remove);
            if (buttonRemove == null) {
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
            // The six row containers are only checked for presence. Their references are not kept
            // or passed to ToolbarBinding, so a missing row still aborts construction.
            missingId = R.id.row_function_keys_1;
            if ((ConstraintLayout) ChildViewFinder.find(view, R.id.row_function_keys_1) == null) {
                break missingView;
            }
            missingId = R.id.row_function_keys_2;
            if ((ConstraintLayout) ChildViewFinder.find(view, R.id.row_function_keys_2) == null) {
                break missingView;
            }
            missingId = R.id.row_function_keys_3;
            if ((ConstraintLayout) ChildViewFinder.find(view, R.id.row_function_keys_3) == null) {
                break missingView;
            }
            missingId = R.id.row_function_keys_4;
            if ((ConstraintLayout) ChildViewFinder.find(view, R.id.row_function_keys_4) == null) {
                break missingView;
            }
            missingId = R.id.row_function_keys_5;
            if ((ConstraintLayout) ChildViewFinder.find(view, R.id.row_function_keys_5) == null) {
                break missingView;
            }
            missingId = R.id.row_function_keys_6;
            if ((ConstraintLayout) ChildViewFinder.find(view, R.id.row_function_keys_6) == null) {
                break missingView;
            }
            // The inflated root must itself be a ConstraintLayout, or this cast throws
            // ClassCastException after all lookups have passed.
            ConstraintLayout layout = (ConstraintLayout) view;

            // Arguments are matched by position. Swapping two GalvitraButtons still compiles but
            // binds them to the wrong slots.
            this.buttons = new ToolbarBinding(buttonAdd, buttonClear, buttonDivide, buttonDot, buttonEight,
                    buttonEqual, buttonFive, buttonFour, buttonFullBracket, buttonMemoryAdd, buttonMemorySubtract,
                    buttonMemoryClear, buttonMemoryRead, buttonMultiple, buttonNine, buttonOne, buttonPercent,
                    buttonRemove, buttonSeven, buttonSix, buttonSubtract, buttonThree, buttonTwo, buttonZero);
            ArrayList<GalvitraButton> allButtons = new ArrayList<>();
            // Clear takes code 0 and remove takes 1. Each control key has its own code, and the
            // listeners differ only in that integer, so reusing a code would give two keys the
            // same listener setup.
            buttonClear.setOnClickListener(new StandardKeyClickListener(this, 0));
            buttonRemove.setOnClickListener(new StandardKeyClickListener(this, 1));
            // allButtons collects sixteen keys: ten digits, dot, add, subtract, multiply, divide
            // and percent. Only keys added here get a KeyPressListener in the loop below.
            Collections.addAll(allButtons, buttonZero, buttonOne, buttonTwo, buttonThree);
            Collections.addAll(allButtons, buttonFour, buttonFive, buttonSix, buttonSeven);
            Collections.addAll(allButtons, buttonEight, buttonNine, buttonDot, buttonAdd);
            allButtons.add(buttonSubtract);
            allButtons.add(buttonMultiple);
            allButtons.add(buttonDivide);
            allButtons.add(buttonPercent);
            // Memory read, clear, add and subtract take codes 2 to 5.
            buttonMemoryRead.setOnClickListener(new StandardKeyClickListener(this, 2));
            buttonMemoryClear.setOnClickListener(new StandardKeyClickListener(this, 3));
            buttonMemoryAdd.setOnClickListener(new StandardKeyClickListener(this, 4));
            buttonMemorySubtract.setOnClickListener(new StandardKeyClickListener(this, 5));
            // Equal takes code 6 and the full bracket key takes 7, which completes the codes 0 to
            // 7 with no gaps.
            buttonEqual.setOnClickListener(new StandardKeyClickListener(this, 6));
            buttonFullBracket.setOnClickListener(new StandardKeyClickListener(this, 7));

            // Each pass gives one button its own KeyPressListener holding this keyboard, that
            // button and the value 1; the time keyboard passes 2 here. results gains one
            // Unit.INSTANCE per button and ends with sixteen entries.
            ArrayList<Object> results = new ArrayList<>(allButtons.size());
            int size = allButtons.size();
            int index = 0;
            while (index < size) {
                GalvitraButton button = allButtons.get(index);
                // index is incremented after the button is read, so each position from 0 to size
                // minus 1 is visited exactly once.
                index++;
                button.setOnClickListener(new KeyPressListener(this, button, 1));
                results.add(Unit.INSTANCE);
            }
            // This return is the only way to leave the block without reaching the throw.
            return;
        }
        // Reached only through a break. getResourceName turns the integer id into its
        // package-qualified name, such as one ending in id/button_dot, so the message names the
        // view missing from the layout.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        // If throwNullPointer ever returns, throw null still ends the constructor with a NullPointerException,
        // so no keyboard exists with buttons unassigned.
        throw null;
    }
}
