/*
 * Builds the scientific calculator keypad by inflating a layout into itself, looking up 36 keys
 * and six rows by ID, and stopping with a NullPointerException that names the first missing one.
 * The degree/radian flag is read from default shared preferences and shown on the mode key. Keys
 * are then wired in three groups. Ten keys get ScientificClickListener codes 0 to 9. Twenty-three
 * keys in buttons get a KeyIndexListener with their index and 0. The sin, cos and tan keys in
 * functionButtons get a KeyIndexListener with their index and 1. The ScientificKeyListener field
 * is only stored and returned through its accessors.
 */
package valtario.calculator.pro.widgets.keyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Collections;

import valtario.calculator.pro.R;
import valtario.calculator.pro.activities.GalvitraApp;
import valtario.calculator.pro.widgets.GalvitraButton;

import unnamed.ButtonPanel;
import unnamed.ChildViewFinder;
import unnamed.KeyIndexListener;
import unnamed.ScientificClickListener;
import unnamed.ScientificKeyListener;
import unnamed.ThrowHelper;

/**
 * Keyboard for Scientific Calculator.
 */
public final class ScientificCalcKeyboard extends LinearLayout {

    /**
     * Holds 23 keys. The digits zero to nine sit at 0 to 9, then dot 10, add 11, subtract 12,
     * multiple 13, divide 14, mod 15, signed 16, the brackets 17 and 18, percent 19, pi 20, E 21
     * and factorial 22. Each key's listener is built with its index, so reordering the adds
     * changes what it reports.
     */
    public final ArrayList<GalvitraButton> buttons;
    /**
     * sin, cos and tan at 0, 1 and 2. These indices overlap those in buttons and are told apart
     * only by the flag passed to KeyIndexListener.
     */
    public final ArrayList<GalvitraButton> functionButtons;
    /**
     * Receives all 36 keys, including the remove ImageButton. The six rows are checked for
     * presence but not stored.
     */
    public final ButtonPanel keyboardButtons;

    /**
     * Starts as the stored preference value, or true if it is absent. Only setDeg changes it
     * later.
     */
    public boolean deg;
    /**
     * Null until setKeyListener is called, since no constructor assigns it.
     */
    public ScientificKeyListener keyListener;

    public ScientificCalcKeyboard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // inflate using no root
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.keyboard_scientific_calc, this, false);
        // attach to this keyboard
        addView(rootView);

        // Buttons
        GalvitraButton button_add;
        GalvitraButton button_ans;
        GalvitraButton button_clear;
        GalvitraButton button_cos;
        GalvitraButton button_divide;
        GalvitraButton button_dot;
        GalvitraButton button_E;
        GalvitraButton button_eight;
        GalvitraButton button_equal;
        GalvitraButton button_exp;
        GalvitraButton button_factorial;
        GalvitraButton button_five;
        GalvitraButton button_four;
        GalvitraButton button_left_bracket;
        GalvitraButton button_ln;
        GalvitraButton button_log;
        GalvitraButton button_mod;
        GalvitraButton button_multiple;
        GalvitraButton button_nine;
        GalvitraButton button_one;
        GalvitraButton button_percent;
        GalvitraButton button_pi;
        GalvitraButton button_pow;
        GalvitraButton button_rad_deg;
        ImageButton button_remove;
        GalvitraButton button_right_bracket;
        GalvitraButton button_seven;
        GalvitraButton button_signed;
        GalvitraButton button_sin;
        GalvitraButton button_six;
        GalvitraButton button_sqrt;
        GalvitraButton button_subtract;
        GalvitraButton button_tan;
        GalvitraButton button_three;
        GalvitraButton button_two;
        GalvitraButton button_zero;

        // A view with the right ID but the wrong class fails here with ClassCastException, before
        // the null checks run.
        button_add = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_add);
        button_ans = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_ans);
        button_clear = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_clear);
        button_cos = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_cos);
        button_divide = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_divide);
        button_dot = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_dot);
        button_E = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_E);
        button_eight = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_eight);
        button_equal = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_equal);
        button_exp = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_exp);
        button_factorial = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_factorial);
        button_five = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_five);
        button_four = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_four);
        button_left_bracket = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_left_bracket);
        button_ln = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_ln);
        button_log = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_log);
        button_mod = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_mod);
        button_multiple = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_multiple);
        button_nine = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_nine);
        button_one = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_one);
        button_percent = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_percent);
        button_pi = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_pi);
        button_pow = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_pow);
        button_rad_deg = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_rad_deg);
        button_remove = (ImageButton) ChildViewFinder.find(rootView, R.id.button_remove);
        button_right_bracket = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_right_bracket);
        button_seven = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_seven);
        button_signed = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_signed);
        button_sin = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_sin);
        button_six = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_six);
        button_sqrt = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_sqrt);
        button_subtract = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_subtract);
        button_tan = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_tan);
        button_three = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_three);
        button_two = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_two);
        button_zero = (GalvitraButton) ChildViewFinder.find(rootView, R.id.button_zero);

        // the rows must be present as well
        ConstraintLayout row_1 = (ConstraintLayout) ChildViewFinder.find(rootView, R.id.row_1);
        ConstraintLayout row_2 = (ConstraintLayout) ChildViewFinder.find(rootView, R.id.row_2);
        ConstraintLayout row_3 = (ConstraintLayout) ChildViewFinder.find(rootView, R.id.row_3);
        ConstraintLayout row_4 = (ConstraintLayout) ChildViewFinder.find(rootView, R.id.row_4);
        ConstraintLayout row_5 = (ConstraintLayout) ChildViewFinder.find(rootView, R.id.row_5);
        ConstraintLayout row_6 = (ConstraintLayout) ChildViewFinder.find(rootView, R.id.row_6);

        // Report the first required view that is missing
        int missingId = 0;
        // Keys are checked in case-insensitive alphabetical order of their ID names, and rows
        // last. So a missing key is reported ahead of a missing row, and button_add ahead of
        // button_zero.
        if (button_add == null) {
            missingId = R.id.button_add;
        } else if (button_ans == null) {
            missingId = R.id.button_ans;
        } else if (button_clear == null) {
            missingId = R.id.button_clear;
        } else if (button_cos == null) {
            missingId = R.id.button_cos;
        } else if (button_divide == null) {
            missingId = R.id.button_divide;
        } else if (button_dot == null) {
            missingId = R.id.button_dot;
        } else if (button_E == null) {
            missingId = R.id.button_E;
        } else if (button_eight == null) {
            missingId = R.id.button_eight;
        } else if (button_equal == null) {
            missingId = R.id.button_equal;
        } else if (button_exp == null) {
            missingId = R.id.button_exp;
        } else if (button_factorial == null) {
            missingId = R.id.button_factorial;
        } else if (button_five == null) {
            missingId = R.id.button_five;
        } else if (button_four == null) {
            missingId = R.id.button_four;
        } else if (button_left_bracket == null) {
            missingId = R.id.button_left_bracket;
        } else if (button_ln == null) {
            missingId = R.id.button_ln;
        } else if (button_log == null) {
            missingId = R.id.button_log;
        } else if (button_mod == null) {
            missingId = R.id.button_mod;
        } else if (button_multiple == null) {
            missingId = R.id.button_multiple;
        } else if (button_nine == null) {
            missingId = R.id.button_nine;
        } else if (button_one == null) {
            missingId = R.id.button_one;
        } else if (button_percent == null) {
            missingId = R.id.button_percent;
        } else if (button_pi == null) {
            missingId = R.id.button_pi;
        } else if (button_pow == null) {
            missingId = R.id.button_pow;
        } else if (button_rad_deg == null) {
            missingId = R.id.button_rad_deg;
        } else if (button_remove == null) {
            missingId = R.id.button_remove;
        } else if (button_right_bracket == null) {
            missingId = R.id.button_right_bracket;
        } else if (button_seven == null) {
            missingId = R.id.button_seven;
        } else if (button_signed == null) {
            missingId = R.id.button_signed;
        } else if (button_sin == null) {
            missingId = R.id.button_sin;
        } else if (button_six == null) {
            missingId = R.id.button_six;
        } else if (button_sqrt == null) {
            missingId = R.id.button_sqrt;
        } else if (button_subtract == null) {
            missingId = R.id.button_subtract;
        } else if (button_tan == null) {
            missingId = R.id.button_tan;
        } else if (button_three == null) {
            missingId = R.id.button_three;
        } else if (button_two == null) {
            missingId = R.id.button_two;
        } else if (button_zero == null) {
            missingId = R.id.button_zero;
        } else if (row_1 == null) {
            missingId = R.id.row_1;
        } else if (row_2 == null) {
            missingId = R.id.row_2;
        } else if (row_3 == null) {
            missingId = R.id.row_3;
        } else if (row_4 == null) {
            missingId = R.id.row_4;
        } else if (row_5 == null) {
            missingId = R.id.row_5;
        } else if (row_6 == null) {
            missingId = R.id.row_6;
        }
        if (missingId != 0) {
            // The message holds the full resource name from getResourceName, in the
            // package:id/button_add form.
            ThrowHelper.throwNullPointer("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(missingId)));
            // If the helper returns, this still raises a NullPointerException. It also ends the
            // path for the compiler, so the final fields need no assignment there.
            throw null;
        }

        // the layout's root must be a ConstraintLayout
        ConstraintLayout layout = (ConstraintLayout) rootView;

        // hand to new ButtonPanel
        this.keyboardButtons = new ButtonPanel(button_add, button_ans, button_clear, button_cos,
                button_divide, button_dot, button_E, button_eight, button_equal, button_exp,
                button_factorial, button_five, button_four, button_left_bracket, button_ln,
                button_log, button_mod, button_multiple, button_nine, button_one, button_percent,
                button_pi, button_pow, button_rad_deg, button_remove, button_right_bracket,
                button_seven, button_signed, button_sin, button_six, button_sqrt, button_subtract,
                button_tan, button_three, button_two, button_zero);

        // get the APP'S context
        Context mAppContext;
        // Preferences are read through the app's context, not through the view's own context.
        mAppContext = GalvitraApp.appContext;

        // Pull setting's DEG mode.
        SharedPreferences settings;
        settings = PreferenceManager.getDefaultSharedPreferences(mAppContext);
        // With no stored value the keypad starts in degree mode. Nothing in this class writes the
        // key back.
        this.deg = settings.getBoolean("PREFERENCE_LAST_DEG_MODE_USED", true);

        // Set array that contains special Buttons
        buttons = new ArrayList<>();
        functionButtons = new ArrayList<>();

        // Special buttons
        button_clear.setOnClickListener(new ScientificClickListener(this, 0));
        // Single-purpose keys share ScientificClickListener, told apart by code: clear 0, remove
        // 1, log 2, ln 3, sqrt 4, pow 5, exp 6, rad_deg 7, ans 8, equal 9.
        button_remove.setOnClickListener(new ScientificClickListener(this, 1));
        // and the rest
        Collections.addAll(buttons, button_zero, button_one, button_two, button_three);
        Collections.addAll(buttons, button_four, button_five, button_six, button_seven);
        Collections.addAll(buttons, button_eight, button_nine, button_dot, button_add);
        Collections.addAll(buttons, button_subtract, button_multiple, button_divide, button_mod);
        Collections.addAll(buttons, button_signed, button_left_bracket, button_right_bracket, button_percent);
        // pi, E and factorial take indices 20, 21 and 22.
        buttons.add(button_pi);
        buttons.add(button_E);
        buttons.add(button_factorial);

        // Kept apart from buttons so their listeners get flag 1 rather than 0.
        functionButtons.add(button_sin);
        functionButtons.add(button_cos);
        functionButtons.add(button_tan);

        // log through exp take codes 2 to 6. They are wired directly rather than joining an index
        // list.
        button_log.setOnClickListener(new ScientificClickListener(this, 2));
        button_ln.setOnClickListener(new ScientificClickListener(this, 3));
        button_sqrt.setOnClickListener(new ScientificClickListener(this, 4));
        button_pow.setOnClickListener(new ScientificClickListener(this, 5));
        button_exp.setOnClickListener(new ScientificClickListener(this, 6));

        // The label comes from deg as read above, so the default true shows "DEG". It is set once
        // here.
        button_rad_deg.setText(deg ? "DEG" : "RAD");
        button_rad_deg.setOnClickListener(new ScientificClickListener(this, 7));

        button_ans.setOnClickListener(new ScientificClickListener(this, 8));
        button_equal.setOnClickListener(new ScientificClickListener(this, 9));


        // The size is read after all 23 adds, so the indices run 0 to 22 and match the layout
        // described on the buttons field.
        int buttons_length = buttons.size();
        for (int i = 0; i < buttons_length; i++) {
            buttons.get(i).setOnClickListener(new KeyIndexListener(this, i, 0));
        }

        int functionButtons_length = functionButtons.size();
        for (int i = 0; i < functionButtons_length; i++) {
            // sin gets index 0 like button_zero, but flag 1 instead of 0.
            functionButtons.get(i).setOnClickListener(new KeyIndexListener(this, i, 1));
        }

    }

    /**
     * Returns whatever setKeyListener last stored, or null.
     */
    public final ScientificKeyListener getKeyListener() {
        return keyListener;
    }

    /**
     * Changes only the field. The mode key's text is set in the constructor and is not updated
     * here.
     */
    public final void setDeg(boolean bool) {
        deg = bool;
    }

    public final void setKeyListener(ScientificKeyListener listener) {
        keyListener = listener;
    }

    /**
     * Passes defStyle 0, so all setup happens in the three-argument constructor.
     */
    public ScientificCalcKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Passes null attributes and chains to the constructor above.
     */
    public ScientificCalcKeyboard(Context context) {
        this(context, null);
    }

}
