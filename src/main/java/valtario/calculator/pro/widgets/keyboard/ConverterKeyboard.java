/*
 * Builds the unit-converter keypad. The constructor inflates keyboard_converter and looks up all
 * fifteen keys by id, then either wires them or throws a NullPointerException naming the first id
 * that is absent. The found views are kept in a ConverterButtons holder. Clear, remove and swap
 * get a ConverterClickListener with codes 0, 1 and 2. The ten digit keys and two optional keys
 * each get a KeyClickListener carrying their index in keyButtons. The optional keys' labels are
 * set afterwards through setUpButtonOptional1 and setUpButtonOptional2.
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

import valtario.calculator.pro.R;
import valtario.calculator.pro.widgets.GalvitraButton;

import unnamed.ChildViewFinder;
import unnamed.ConverterButtons;
import unnamed.ConverterClickListener;
import unnamed.ConverterKeyListener;
import unnamed.KeyClickListener;
import unnamed.ThrowHelper;

/**
 * Custom keyboard for unit converter calculator.
 */
public final class ConverterKeyboard extends LinearLayout {
    /**
     * Holds the twelve GalvitraButtons in click-index order: digits 0 to 9 at indices 0 to 9, then
     * optional key one at 10 and optional key two at 11. It is raw-typed, so every read needs a
     * cast.
     */
    public final ArrayList keyButtons;
    /**
     * Holder for every key found in the layout; the optional-key setters reach their buttons
     * through it.
     */
    public final ConverterButtons buttons;

    /**
     * Null until setKeyListener is called.
     */
    public ConverterKeyListener keyListener;

    public final ConverterKeyListener getKeyListener() {
        return keyListener;
    }

    public final void setKeyListener(ConverterKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    /**
     * Only changes the label; the key keeps the click index 10 it was given in the constructor.
     */
    public final void setUpButtonOptional1(String str) {
        ((GalvitraButton) this.buttons.optional1Button).setText(str);
    }

    /**
     * Only changes the label of optional key two, which keeps click index 11.
     */
    public final void setUpButtonOptional2(String str) {
        ((GalvitraButton) this.buttons.optional2Button).setText(str);
    }

    public ConverterKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as parent but attachToRoot false lets the layout's root take
        // layout params from this parent; addView then attaches it as the single child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.keyboard_converter, this, false);
        addView(view);
        // Look up every key; the id of the first missing one is reported below
        int missingId = R.id.button_clear;
        // A null result leaves missingId on this key's id and skips all later lookups, so control
        // drops to the throw after the nested checks. Each later lookup first moves missingId to
        // its own id.
        GalvitraButton clearButton = (GalvitraButton) ChildViewFinder.find(view, R.id.button_clear);
        if (clearButton != null) {
            missingId = R.id.button_eight;
            GalvitraButton eightButton = (GalvitraButton) ChildViewFinder.find(view, R.id.button_eight);
            if (eightButton != null) {
                missingId = R.id.button_five;
                GalvitraButton fiveButton = (GalvitraButton) ChildViewFinder.find(view, R.id.button_five);
                if (fiveButton != null) {
                    missingId = R.id.button_four;
                    GalvitraButton fourButton = (GalvitraButton) ChildViewFinder.find(view, R.id.button_four);
                    if (fourButton != null) {
                        missingId = R.id.button_nine;
                        GalvitraButton nineButton = (GalvitraButton) ChildViewFinder.find(view, R.id.button_nine);
                        if (nineButton != null) {
                            missingId = R.id.button_one;
                            GalvitraButton oneButton = (GalvitraButton) ChildViewFinder.find(view, R.id.button_one);
                            if (oneButton != null) {
                                missingId = R.id.button_optional_1;
                                GalvitraButton optional1Button = (GalvitraButton) ChildViewFinder.find(view,
                                        R.id.button_optional_1);
                                if (optional1Button != null) {
                                    missingId = R.id.button_optional_2;
                                    GalvitraButton optional2Button = (GalvitraButton) ChildViewFinder.find(view,
                                            R.id.button_optional_2);
                                    if (optional2Button != null) {
                                        missingId = R.id.button_remove;
                                        ImageButton removeButton = (ImageButton) ChildViewFinder.find(view,
                                                R.id.button_remove);
                                        if (removeButton != null) {
                                            missingId = R.id.button_seven;
                                            GalvitraButton sevenButton = (GalvitraButton) ChildViewFinder.find(view,
                                                    R.id.button_seven);
                                            if (sevenButton != null) {
                                                missingId = R.id.button_six;
                                                GalvitraButton sixButton = (GalvitraButton) ChildViewFinder.find(view,
                                                        R.id.button_six);
                                                if (sixButton != null) {
                                                    missingId = R.id.button_swap;
                                                    ImageButton swapButton = (ImageButton) ChildViewFinder.find(view,
                                                            R.id.button_swap);
                                                    if (swapButton != null) {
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
                                                                    // Reached only when all fifteen lookups returned a
                                                                    // view, so the holder never receives a null.
                                                                    this.buttons = new ConverterButtons(clearButton,
                                                                            eightButton, fiveButton, fourButton,
                                                                            nineButton, oneButton, optional1Button,
                                                                            optional2Button, removeButton, sevenButton,
                                                                            sixButton, swapButton, threeButton,
                                                                            twoButton, zeroButton);
                                                                    this.keyButtons = new ArrayList<>();
                                                                    // Clear, remove and swap share
                                                                    // ConverterClickListener and differ only in the code
                                                                    // passed: 0, 1 and 2. Changing a code changes which
                                                                    // case that key is built with.
                                                                    clearButton.setOnClickListener(new ConverterClickListener(this, 0));
                                                                    removeButton.setOnClickListener(new ConverterClickListener(this, 1));
                                                                    swapButton.setOnClickListener(new ConverterClickListener(this, 2));
                                                                    // The insertion order from here on fixes each key's
                                                                    // index. Reordering changes the index its listener
                                                                    // is built with.
                                                                    this.keyButtons.add(zeroButton);
                                                                    this.keyButtons.add(oneButton);
                                                                    Collections.addAll(this.keyButtons, twoButton,
                                                                            threeButton, fourButton, fiveButton);
                                                                    Collections.addAll(this.keyButtons, sixButton,
                                                                            sevenButton, eightButton, nineButton);
                                                                    this.keyButtons.add(optional1Button);
                                                                    this.keyButtons.add(optional2Button);
                                                                    // Each key's listener gets its list index i. For the
                                                                    // digit keys the index equals the digit: the seven
                                                                    // key is added eighth and gets 7.
                                                                    int size = this.keyButtons.size();
                                                                    for (int i = 0; i < size; i++) {
                                                                        ((GalvitraButton) this.keyButtons.get(i))
                                                                                .setOnClickListener(new KeyClickListener(this, i, 0));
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
        // getResourceName gives the full package:type/name form, so the message names the exact
        // key. For example, it names the clear key when the first lookup fails.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        // Throwing null itself raises a NullPointerException, so this path can never finish
        // construction with the final fields unassigned.
        throw null;
    }

    /**
     * Passes 0 as defStyleAttr, so no default style attribute is looked up.
     */
    public ConverterKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * For creation in code: with no attributes, the keys come only from the inflated layout.
     */
    public ConverterKeyboard(Context context) {
        this(context, null);
    }
}
