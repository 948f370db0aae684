/*
 * Turns scientific keyboard clicks into editor edits and view model events. It reaches the
 * fragment through the keyboard's key listener cast to LazyHolder, whose owner is cast to
 * ScientificCalculatorFragment. Clear, delete, angle, answer and evaluate skip the fragment when
 * no listener is set, while the five insert keys throw NullPointerException without one. The angle
 * key keeps the keyboard's deg flag, its label and a stored preference in step before telling the
 * view model.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import java.util.Objects;

import jp.galvitra.mathedittext.MathEditText;

import valtario.calculator.pro.activities.GalvitraApp;
import valtario.calculator.pro.widgets.keyboard.ScientificCalcKeyboard;

/**
 * One listener class serves many keyboard buttons, picked by mode: 0 clears, 1 deletes backward, 2
 * to 5 insert log, ln, √ or ^ with an open bracket, 6 inserts E, 7 toggles the angle mode, 8
 * inserts the last answer, and any other value evaluates.
 */
public final class ScientificClickListener implements View.OnClickListener {
    public final int mode;
    public final ScientificCalcKeyboard keyboard;

    /**
     * i is stored as mode and fixes which action onClick runs for this instance.
     */
    public ScientificClickListener(ScientificCalcKeyboard scientificCalcKeyboard, int i) {
        this.mode = i;
        this.keyboard = scientificCalcKeyboard;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ScientificKeyListener scientificKeyListener = this.keyboard.keyListener;
                if (scientificKeyListener != null) {
                    // A listener of any type other than LazyHolder, or an owner that is not this
                    // fragment type, fails here with ClassCastException.
                    ScientificCalculatorFragment scientificCalculatorFragment = (ScientificCalculatorFragment) ((LazyHolder) scientificKeyListener).owner;
                    // Empties the editor directly and also sends CLEAR, so the view and the view
                    // model are both reset.
                    scientificCalculatorFragment.getBinding().mathEditText.setText("");
                    scientificCalculatorFragment.viewModel.onEvent(CalculatorEvents.CLEAR);
                }
                break;
            case 1:
                ScientificKeyListener scientificKeyListener2 = this.keyboard.keyListener;
                if (scientificKeyListener2 != null) {
                    ScientificCalculatorFragment scientificCalculatorFragment2 = (ScientificCalculatorFragment) ((LazyHolder) scientificKeyListener2).owner;
                    MathEditText mathEditText = scientificCalculatorFragment2.getBinding().mathEditText;
                    // Deletes backward in the editor only; no event goes to the view model here.
                    mathEditText.backspace();
                }
                break;
            case 2:
                ScientificKeyListener scientificKeyListener3 = this.keyboard.keyListener;
                Objects.requireNonNull(scientificKeyListener3);
                // Uses the button's current label, so a label "log" inserts "log(".
                String sinCommand = this.keyboard.keyboardButtons.logButton.getText() + "(";
                ((LazyHolder) scientificKeyListener3).insertText(sinCommand);
                break;
            case 3:
                ScientificKeyListener scientificKeyListener4 = this.keyboard.keyListener;
                Objects.requireNonNull(scientificKeyListener4);
                // Same pattern with the ln label; the √ and ^ cases below read their own buttons.
                String cosCommand = this.keyboard.keyboardButtons.lnButton.getText() + "(";
                ((LazyHolder) scientificKeyListener4).insertText(cosCommand);
                break;
            case 4:
                ScientificKeyListener scientificKeyListener5 = this.keyboard.keyListener;
                Objects.requireNonNull(scientificKeyListener5);
                String logCommand = this.keyboard.keyboardButtons.sqrtButton.getText() + "(";
                ((LazyHolder) scientificKeyListener5).insertText(logCommand);
                break;
            case 5:
                ScientificKeyListener scientificKeyListener6 = this.keyboard.keyListener;
                Objects.requireNonNull(scientificKeyListener6);
                String ln = this.keyboard.keyboardButtons.powButton.getText() + "(";
                ((LazyHolder) scientificKeyListener6).insertText(ln);
                break;
            case 6:
                ScientificKeyListener scientificKeyListener7 = this.keyboard.keyListener;
                Objects.requireNonNull(scientificKeyListener7);
                ((LazyHolder) scientificKeyListener7).insertText("E");
                break;
            case 7:
                TextView textView = this.keyboard.keyboardButtons.angleModeText;
                // Only the exact text "DEG" switches to radians; any other label, such as "RAD",
                // switches to degrees.
                if (textView.getText().toString().equals("DEG")) {
                    ScientificCalcKeyboard scientificCalcKeyboard = this.keyboard;
                    scientificCalcKeyboard.deg = false;
                    textView.setText("RAD");
                } else {
                    ScientificCalcKeyboard scientificCalcKeyboard2 = this.keyboard;
                    scientificCalcKeyboard2.deg = true;
                    textView.setText("DEG");
                }
                // deg is read after the switch, so leaving DEG saves false and leaving RAD saves
                // true.
                boolean degMode = this.keyboard.deg;
                Context context = GalvitraApp.appContext;
                // The default shared preferences of the app context hold the mode under
                // PREFERENCE_LAST_DEG_MODE_USED; apply queues the write without blocking the
                // click.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("PREFERENCE_LAST_DEG_MODE_USED", degMode);
                editor.apply();
                ScientificKeyListener scientificKeyListener8 = this.keyboard.keyListener;
                if (scientificKeyListener8 != null) {
                    ScientificCalculatorFragment scientificCalculatorFragment3 = (ScientificCalculatorFragment) ((LazyHolder) scientificKeyListener8).owner;
                    // The view model gets the raw expression together with the deg flag read from
                    // the fragment binding's keyboard.
                    scientificCalculatorFragment3.viewModel.onEvent(new AngleModeChanged(scientificCalculatorFragment3.getBinding().mathEditText.getRawText(), scientificCalculatorFragment3.getBinding().keyboard.deg));
                }
                break;
            case 8:
                ScientificKeyListener scientificKeyListener9 = this.keyboard.keyListener;
                if (scientificKeyListener9 != null) {
                    ScientificCalculatorFragment scientificCalculatorFragment4 = (ScientificCalculatorFragment) ((LazyHolder) scientificKeyListener9).owner;
                    MathEditText mathEditText2 = scientificCalculatorFragment4.getBinding().mathEditText;
                    ScientificViewModel scientificViewModel = scientificCalculatorFragment4.viewModel;
                    // With no stored answer an empty string is inserted; otherwise the answer goes
                    // through formatAnswer first.
                    String answer = scientificViewModel.answer;
                    String insertedText = "";
                    if (answer != null) {
                        insertedText = scientificViewModel.formatAnswer(answer);
                    }
                    mathEditText2.insert(insertedText);
                }
                break;
            default:
                ScientificKeyListener scientificKeyListener10 = this.keyboard.keyListener;
                if (scientificKeyListener10 != null) {
                    ScientificCalculatorFragment scientificCalculatorFragment5 = (ScientificCalculatorFragment) ((LazyHolder) scientificKeyListener10).owner;
                    // Evaluation passes the raw expression and the current deg flag, so the angle
                    // mode goes with every request.
                    scientificCalculatorFragment5.viewModel.onEvent(new EqualButtonClicked(scientificCalculatorFragment5.getBinding().mathEditText.getRawText(), scientificCalculatorFragment5.getBinding().keyboard.deg));
                }
                break;
        }
    }
}
