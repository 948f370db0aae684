/*
 * Builds a keypad of sixteen hex digit keys plus sign, clear and remove by inflating a layout into
 * itself and looking each key up by ID. If any key is missing, construction stops with a
 * NullPointerException naming the first missing ID. Otherwise clear and remove get
 * KeyboardClickListener codes 0 and 1, and the other seventeen keys get a KeyClickListener
 * carrying their position in buttons. The RadixKeyListener field is only stored and returned
 * through its accessors.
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
import unnamed.KeyClickListener;
import unnamed.RadixKeyListener;
import unnamed.KeyboardClickListener;
import unnamed.ThrowHelper;

/**
 * Keyboard for base converter.
 */
public final class RadixKeyboard extends LinearLayout {

    /**
     * Filled once in the constructor with 17 keys. A key's index here is the number its
     * KeyClickListener is built with, so reordering the adds changes what each key reports.
     */
    public final ArrayList<GalvitraButton> buttons;
    /**
     * Null until setKeyListener is called, since no constructor assigns it.
     */
    public RadixKeyListener keyListener;

    public RadixKeyboard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // inflate using no root
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.keyboard_radix, this, false);
        // attach to this keyboard
        addView(rootView);

        // Find buttons
        ImageButton button_remove;
        GalvitraButton button_signed;
        GalvitraButton button_clear, button_zero, button_one, button_two, button_three, button_four,
                button_five, button_six, button_seven, button_eight, button_nine, button_A, button_B,
                button_C, button_D, button_E, button_F;

        // Each lookup is cast straight away, so a view with one of these IDs but the wrong class
        // fails with ClassCastException here, before the null checks run. Casting a null result
        // passes.
        button_clear = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_clear);
        button_remove = (ImageButton) ChildViewFinder.find(rootView, R.id.button_remove);
        button_signed = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_signed);
        button_zero = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_zero);
        button_one = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_one);
        button_two = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_two);
        button_three = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_three);
        button_four = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_four);
        button_five = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_five);
        button_six = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_six);
        button_seven = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_seven);
        button_eight = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_eight);
        button_nine = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_nine);
        button_A = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_A);
        button_B = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_B);
        button_C = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_C);
        button_D = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_D);
        button_E = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_E);
        button_F = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_F);

        // Report the first required view that is missing
        int missingId = 0;
        // The checks follow ID names in case-insensitive alphabetical order. When several keys are
        // absent, only the first in that order is reported, for example button_A ahead of
        // button_zero.
        if (button_A == null) {
            missingId = R.id.button_A;
        } else if (button_B == null) {
            missingId = R.id.button_B;
        } else if (button_C == null) {
            missingId = R.id.button_C;
        } else if (button_clear == null) {
            missingId = R.id.button_clear;
        } else if (button_D == null) {
            missingId = R.id.button_D;
        } else if (button_E == null) {
            missingId = R.id.button_E;
        } else if (button_eight == null) {
            missingId = R.id.button_eight;
        } else if (button_F == null) {
            missingId = R.id.button_F;
        } else if (button_five == null) {
            missingId = R.id.button_five;
        } else if (button_four == null) {
            missingId = R.id.button_four;
        } else if (button_nine == null) {
            missingId = R.id.button_nine;
        } else if (button_one == null) {
            missingId = R.id.button_one;
        } else if (button_remove == null) {
            missingId = R.id.button_remove;
        } else if (button_seven == null) {
            missingId = R.id.button_seven;
        } else if (button_signed == null) {
            missingId = R.id.button_signed;
        } else if (button_six == null) {
            missingId = R.id.button_six;
        } else if (button_three == null) {
            missingId = R.id.button_three;
        } else if (button_two == null) {
            missingId = R.id.button_two;
        } else if (button_zero == null) {
            missingId = R.id.button_zero;
        }
        if (missingId != 0) {
            // The message holds the full resource name from getResourceName, in the
            // package:id/button_A form.
            ThrowHelper.throwNullPointer("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(missingId)));
            // If the helper returns instead of throwing, this still raises a NullPointerException.
            // It also tells the compiler the path ends, so the final buttons field never stays
            // unassigned.
            throw null;
        }

        // the layout's root must be a LinearLayout
        LinearLayout layout = (LinearLayout) rootView;

        // Set array that contains special Buttons
        buttons = new ArrayList<>();

        // Special buttons
        button_clear.setOnClickListener(new KeyboardClickListener(this, 0));
        // Clear and remove use their own codes 0 and 1 and stay out of buttons. Remove is an
        // ImageButton, so it could not join the GalvitraButton list anyway.
        button_remove.setOnClickListener(new KeyboardClickListener(this, 1));

        // The add order makes a digit key's index equal its value: button_zero is 0, button_nine
        // is 9 and button_A through button_F are 10 through 15. button_signed follows at 16.
        Collections.addAll(buttons, button_zero, button_one, button_two, button_three);
        Collections.addAll(buttons, button_four, button_five, button_six, button_seven);
        Collections.addAll(buttons, button_eight, button_nine, button_A, button_B);
        Collections.addAll(buttons, button_C, button_D, button_E, button_F);
        buttons.add(button_signed);

        int buttons_length = buttons.size();
        for (int i = 0; i < buttons_length; i++) {
            // The trailing 1 is the same for every key, so the index alone tells the keys apart.
            buttons.get(i).setOnClickListener(new KeyClickListener(this, i, 1));
        }
    }

    public final RadixKeyListener getKeyListener() {
        return keyListener;
    }

    public final void setKeyListener(RadixKeyListener listener) {
        keyListener = listener;
    }

    /**
     * Passes defStyle 0, so all setup happens in the three-argument constructor.
     */
    public RadixKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Passes null attributes and chains to the constructor above.
     */
    public RadixKeyboard(Context context) {
        this(context, null);
    }

}
