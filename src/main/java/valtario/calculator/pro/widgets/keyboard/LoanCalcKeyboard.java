/*
 * Builds the loan calculator's keypad. The constructor inflates keyboard_loan_calc and looks up
 * sixteen views by id, then either wires them all or throws a NullPointerException naming the
 * first id that is absent. The found views go into a ToolbarBinding holder. Clear, remove, arrow
 * up and arrow down share KeyboardClickListener2 with codes 0, 1, 2 and 3. The ten digit keys, the
 * double-zero key and the dot key each get a KeyPressListener built with the button itself. A
 * LoanCalcKeyListener can be stored with setKeyListener and is null until then.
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
import unnamed.KeyPressListener;
import unnamed.KeyboardClickListener2;
import unnamed.LoanCalcKeyListener;
import unnamed.ThrowHelper;
import unnamed.ToolbarBinding;

/**
 * Custom keyboard for the loan calculator.
 */
public final class LoanCalcKeyboard extends LinearLayout {
    /**
     * The only lasting reference the keyboard keeps to its keys, because the list of input keys
     * built in the constructor is local.
     */
    public final ToolbarBinding buttons;

    /**
     * Null until setKeyListener is called.
     */
    public LoanCalcKeyListener keyListener;

    public final LoanCalcKeyListener getKeyListener() {
        return this.keyListener;
    }

    public final void setKeyListener(LoanCalcKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    /**
     * All setup happens here; the other two constructors chain into this one with null attributes
     * and defStyleAttr 0.
     */
    public LoanCalcKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Uses this view as parent for layout params but does not attach; addView then adds the
        // inflated root as the single child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.keyboard_loan_calc, this, false);
        addView(view);
        // Look up every key; the id of the first missing one is reported below
        int missingId = R.id.arrow_down;
        // Each lookup is checked for null before the next one runs. A null leaves missingId on the
        // id just tried and falls through to the throw at the end. The arrows are looked up first,
        // so a layout missing every key reports the down arrow.
        ImageButton arrowDownButton = (ImageButton) ChildViewFinder.find(view, R.id.arrow_down);
        if (arrowDownButton != null) {
            missingId = R.id.arrow_up;
            ImageButton arrowUpButton = (ImageButton) ChildViewFinder.find(view, R.id.arrow_up);
            if (arrowUpButton != null) {
                missingId = R.id.button_clear;
                GalvitraButton clearButton = (GalvitraButton) ChildViewFinder.find(view, R.id.button_clear);
                if (clearButton != null) {
                    missingId = R.id.button_dot;
                    GalvitraButton dotButton = (GalvitraButton) ChildViewFinder.find(view, R.id.button_dot);
                    if (dotButton != null) {
                        // The id here and the one passed to the lookup below must match; if they
                        // differ, a missing view is reported under the wrong name.
                        missingId = R.id.buttonDoubleZero;
                        GalvitraButton doubleZeroButton = (GalvitraButton) ChildViewFinder.find(view,
                                R.id.buttonDoubleZero);
                        if (doubleZeroButton != null) {
                            missingId = R.id.button_eight;
                            GalvitraButton eightButton = (GalvitraButton) ChildViewFinder.find(view,
                                    R.id.button_eight);
                            if (eightButton != null) {
                                missingId = R.id.button_five;
                                GalvitraButton fiveButton = (GalvitraButton) ChildViewFinder.find(view,
                                        R.id.button_five);
                                if (fiveButton != null) {
                                    missingId = R.id.button_four;
                                    GalvitraButton fourButton = (GalvitraButton) ChildViewFinder.find(view,
                                            R.id.button_four);
                                    if (fourButton != null) {
                                        missingId = R.id.button_nine;
                                        GalvitraButton nineButton = (GalvitraButton) ChildViewFinder.find(view,
                                                R.id.button_nine);
                                        if (nineButton != null) {
                                            missingId = R.id.button_one;
                                            GalvitraButton oneButton = (GalvitraButton) ChildViewFinder.find(view,
                                                    R.id.button_one);
                                            if (oneButton != null) {
                                                missingId = R.id.button_remove;
                                                ImageButton removeButton = (ImageButton) ChildViewFinder.find(view,
                                                        R.id.button_remove);
                                                if (removeButton != null) {
                                                    missingId = R.id.button_seven;
                                                    GalvitraButton sevenButton = (GalvitraButton) ChildViewFinder
                                                            .find(view, R.id.button_seven);
                                                    if (sevenButton != null) {
                                                        missingId = R.id.button_six;
                                                        GalvitraButton sixButton = (GalvitraButton) ChildViewFinder
                                                                .find(view, R.id.button_six);
                                                        if (sixButton != null) {
                                                            missingId = R.id.button_three;
                                                            GalvitraButton threeButton = (GalvitraButton) ChildViewFinder
                                                                    .find(view, R.id.button_three);
                                                            if (threeButton != null) {
                                                                missingId = R.id.button_two;
                                                                GalvitraButton twoButton = (GalvitraButton) ChildViewFinder
                                                                        .find(view, R.id.button_two);
                                                                if (twoButton != null) {
                                                                    missingId = R.id.button_zero;
                                                                    GalvitraButton zeroButton = (GalvitraButton) ChildViewFinder
                                                                            .find(view, R.id.button_zero);
                                                                    if (zeroButton != null) {
                                                                        LinearLayout rootLayout = (LinearLayout) view;
                                                                        // Reached only when all sixteen lookups returned a
                                                                        // view, so the holder never holds a null.
                                                                        this.buttons = new ToolbarBinding(arrowDownButton,
                                                                                arrowUpButton, clearButton, dotButton,
                                                                                doubleZeroButton, eightButton, fiveButton,
                                                                                fourButton, nineButton, oneButton,
                                                                                removeButton, sevenButton, sixButton,
                                                                                threeButton, twoButton, zeroButton);
                                                                        // Local and raw-typed; it exists only to set the
                                                                        // listeners below and is dropped when the
                                                                        // constructor ends.
                                                                        ArrayList keyButtons = new ArrayList<>();
                                                                        // Clear and remove take codes 0 and 1 of
                                                                        // KeyboardClickListener2. The arrows take 2 and 3
                                                                        // further down, so the four codes stay distinct
                                                                        // within the shared class.
                                                                        clearButton.setOnClickListener(new KeyboardClickListener2(this, 0));
                                                                        removeButton.setOnClickListener(new KeyboardClickListener2(this, 1));
                                                                        // Every entry must be a GalvitraButton, because the
                                                                        // loop below casts each one. Adding an ImageButton
                                                                        // here would throw ClassCastException.
                                                                        Collections.addAll(keyButtons, zeroButton,
                                                                                doubleZeroButton, oneButton, twoButton);
                                                                        Collections.addAll(keyButtons, threeButton,
                                                                                fourButton, fiveButton, sixButton);
                                                                        // The final order is zero, double zero, one to nine,
                                                                        // then dot. Unlike the converter keyboard, the
                                                                        // position is not passed to the listener. Reordering
                                                                        // therefore changes only the order in which
                                                                        // listeners are set.
                                                                        keyButtons.add(sevenButton);
                                                                        keyButtons.add(eightButton);
                                                                        keyButtons.add(nineButton);
                                                                        keyButtons.add(dotButton);
                                                                        // Up arrow is code 2 and down arrow code 3. Both are
                                                                        // ImageButtons and are wired here, outside
                                                                        // keyButtons.
                                                                        arrowUpButton.setOnClickListener(new KeyboardClickListener2(this, 2));
                                                                        arrowDownButton.setOnClickListener(new KeyboardClickListener2(this, 3));
                                                                        int capacity = keyButtons.size();
                                                                        ArrayList results = new ArrayList<>(capacity);
                                                                        int size = keyButtons.size();
                                                                        int index = 0;
                                                                        // Walks all twelve entries once. Each
                                                                        // KeyPressListener is built with the button object
                                                                        // itself rather than a position, so the order of
                                                                        // keyButtons has no effect on what a listener holds.
                                                                        while (index < size) {
                                                                            Object item = keyButtons.get(index);
                                                                            index++;
                                                                            GalvitraButton keyButton = (GalvitraButton) item;
                                                                            keyButton.setOnClickListener(new KeyPressListener(this,
                                                                                    keyButton, 0));
                                                                            results.add(Unit.INSTANCE);
                                                                        }
                                                                        // Returning here skips the throw, which only the
                                                                        // failure path reaches.
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name of the first missing id. For example, it
        // names the down arrow when the first lookup fails.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        // Throwing null raises a NullPointerException, so construction cannot finish on this path
        // with the final field unassigned.
        throw null;
    }

    /**
     * Passes 0 as defStyleAttr, so no default style attribute is looked up.
     */
    public LoanCalcKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * For creation in code: with no attributes, the keys come only from the inflated layout.
     */
    public LoanCalcKeyboard(Context context) {
        this(context, null);
    }
}
