/*
 * Builds the scientific calculator keypad screen, in which each button adds a token to an
 * expression held by the data manager, and the view updater redraws the input text after every
 * change. The equal button evaluates the expression and shows either the result or "Error". A
 * successful result is stored in the static previousResult for the "#" token and sent to the
 * hosting activity as a history entry. After a result, an operand key starts a new expression,
 * while an operator key carries the result forward as the start of the next one. Tapping the
 * output switches it between fraction and decimal form. The static angle-mode string is shared by
 * every instance of this fragment.
 */
package valtario.calculator.pro.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import valtario.calculator.pro.R;
import valtario.calculator.pro.interfaces.OnHistoryDataPassing;
import valtario.calculator.pro.models.CalcScientificDataManager;
import valtario.calculator.pro.models.HistoryCalculator;
import valtario.calculator.pro.util.calc.CalculatorChecker;
import valtario.calculator.pro.util.calc.DecimalToFraction;
import valtario.calculator.pro.util.calc.PolishNotation;
import valtario.calculator.pro.util.calc.SupportCalculate;
import valtario.calculator.pro.util.formatNumber.FormatterCalculator;
import valtario.calculator.pro.views.CalcScientificViewUpdater;

public class CalcScientificFragment extends Fragment {

    /**
     * Stays null until the first successful equals, and the ANS button does nothing while it is
     * null. Being static, it keeps the last result across fragment instances in the same process.
     */
    @Nullable
    public static String previousResult;        // variable allow to use #

    /**
     * Holds either "RAD" or "DEG" and is flipped by the mode button. Because it is static, it
     * outlives the view, so it is read again when the buttons are rebuilt to restore their labels.
     */
    @NonNull
    public static String userInputDegOrRad = "RAD";

    /* ***************** PRIVATE FIELDS *************** */

    private OnHistoryDataPassing callBackToActivity;    // allow passing data back to activity

    /**
     * Assigned in setUpTextView and null until onCreateView has run.
     */
    private TextView inputTextView;

    private TextView outputTextView;

    // Manage Data for this calculator
    private final CalcScientificDataManager dataManager = new CalcScientificDataManager();

    // Update all Views for this calculator
    private final CalcScientificViewUpdater viewUpdater = new CalcScientificViewUpdater();

    /* ***************** STANDARD IMPLEMENTATION *************** */

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // If the host activity does not implement OnHistoryDataPassing, the cast throws, the
        // exception is ignored, and callBackToActivity stays null.
        super.onCreate(savedInstanceState);
        try {
            callBackToActivity = (OnHistoryDataPassing) getActivity();
        } catch (ClassCastException e) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container itself.
        final View fragment = inflater.inflate(R.layout.fragment_calc_scientific, container, false);
        setUpTextView(fragment);
        setUpLogicForAllButtons(fragment);
        return fragment;
    }

    /* ***************** SETTING UP *************** */

    private void setUpTextView(final View fragment) {
        // Settings initialization for Text Views
        inputTextView = (TextView) fragment.findViewById(R.id.textViewInput);           // for TextView Input
        outputTextView = (TextView) fragment.findViewById(R.id.textViewOutput);         // for TextView Output
        // Only outputTextView is clickable here; the input view has no listener.
        outputTextView.setOnClickListener(new View.OnClickListener() {                   // toggle fraction / decimal output
            @Override
            public void onClick(View v) {
                setFractionNumberWhenPressOutput();
            }
        });
    }

    private void setUpLogicForAllButtons(final View fragment) {
        // Zero
        Button buttonZero = (Button) fragment.findViewById(R.id.buttonZero);
        buttonZero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String.valueOf(int) gives the single digit text, for example "0", which goes
                // through the operand path so that a digit pressed after a result begins a fresh
                // expression.
                updateInputAfterPressingOperand(String.valueOf(0));
            }
        });

        // One
        Button buttonOne = (Button) fragment.findViewById(R.id.buttonOne);
        buttonOne.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                updateInputAfterPressingOperand(String.valueOf(1));
            }
        });

        // Two
        Button buttonTwo = (Button) fragment.findViewById(R.id.buttonTwo);
        buttonTwo.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                updateInputAfterPressingOperand(String.valueOf(2));
            }
        });

        // Three
        Button buttonThree = (Button) fragment.findViewById(R.id.buttonThree);
        buttonThree.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                updateInputAfterPressingOperand(String.valueOf(3));
            }
        });

        // Four
        Button buttonFour = (Button) fragment.findViewById(R.id.buttonFour);
        buttonFour.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                updateInputAfterPressingOperand(String.valueOf(4));
            }
        });

        // Five
        Button buttonFive = (Button) fragment.findViewById(R.id.buttonFive);
        buttonFive.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                updateInputAfterPressingOperand(String.valueOf(5));
            }
        });

        // Six
        Button buttonSix = (Button) fragment.findViewById(R.id.buttonSix);
        buttonSix.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                updateInputAfterPressingOperand(String.valueOf(6));
            }
        });

        // Seven
        Button buttonSeven = (Button) fragment.findViewById(R.id.buttonSeven);
        buttonSeven.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                updateInputAfterPressingOperand(String.valueOf(7));
            }
        });

        // Eight
        Button buttonEight = (Button) fragment.findViewById(R.id.buttonEight);
        buttonEight.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                updateInputAfterPressingOperand(String.valueOf(8));
            }
        });

        // Nine
        Button buttonNine = (Button) fragment.findViewById(R.id.buttonNice);
        buttonNine.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                updateInputAfterPressingOperand(String.valueOf(9));
            }
        });

        // SIN
        final Button buttonSin = (Button) fragment.findViewById(R.id.buttonSin);
        buttonSin.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Function tokens carry their own opening bracket, so the user types only the
                // argument and the closing bracket. The same token is pushed in both angle modes;
                // only the button label changes.
                updateInputAfterPressingOperand("sin(");
            }
        });

        // COS
        final Button buttonCos = (Button) fragment.findViewById(R.id.buttonCos);
        buttonCos.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                updateInputAfterPressingOperand("cos(");
            }
        });

        // TAN
        final Button buttonTan = (Button) fragment.findViewById(R.id.buttonTan);
        buttonTan.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                updateInputAfterPressingOperand("tan(");
            }
        });

        // LOG
        Button buttonLog = (Button) fragment.findViewById(R.id.buttonLog);
        buttonLog.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                updateInputAfterPressingOperand("log(");
            }
        });

        // LN
        Button buttonLn = (Button) fragment.findViewById(R.id.buttonLn);
        buttonLn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                updateInputAfterPressingOperand("ln(");
            }
        });

        // PI
        Button buttonPi = (Button) fragment.findViewById(R.id.buttonPI);
        buttonPi.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The Greek pi character is pushed as an operand, so pressing it after a result
                // discards that result instead of extending it.
                updateInputAfterPressingOperand("\u03c0");
            }
        });

        // EUler.
        Button buttonE = (Button) fragment.findViewById(R.id.buttonE);
        buttonE.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                updateInputAfterPressingOperand("e");
            }
        });

        // Factorial.
        Button buttonFactorial = (Button) fragment.findViewById(R.id.buttonFactorial);
        buttonFactorial.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Factorial uses the operator path, so after a result of 5.0 the new input starts
                // with the formatted result followed by "!".
                updateInputAfterPressingOperator("!");
            }
        });

        // Power.
        Button buttonPower = (Button) fragment.findViewById(R.id.buttonPow);
        buttonPower.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The power token opens a bracket for the exponent, which the user closes with the
                // right bracket key.
                updateInputAfterPressingOperator("^(");
            }
        });

        // SQRT
        Button buttonSQRT = (Button) fragment.findViewById(R.id.buttonSQRT);
        buttonSQRT.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The square root sign is pushed through the operator path, so after equals the
                // previous result is placed in front of it rather than cleared.
                updateInputAfterPressingOperator("\u221a(");
            }
        });

        // MOD
        Button buttonMod = (Button) fragment.findViewById(R.id.buttonMod);
        buttonMod.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                updateInputAfterPressingOperator("Mod");
            }
        });

        // EXP
        Button buttonEXP = (Button) fragment.findViewById(R.id.buttonEXP);
        buttonEXP.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Upper-case "E" is the exponent marker sent as an operator, unlike the lower-case
                // "e" above, which is pushed as an operand.
                updateInputAfterPressingOperator("E");
            }
        });

        // ANS
        final Button buttonAns = (Button) fragment.findViewById(R.id.buttonAns);
        buttonAns.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The guard means "#" can only enter the input once a result exists. As an
                // operand, pressing it after equals clears the old expression and starts the new
                // one with "#".
                if (previousResult != null) {
                    updateInputAfterPressingOperand(String.valueOf('#'));
                }
            }
        });

        // Dot
        Button buttonDot = (Button) fragment.findViewById(R.id.buttonDot);
        buttonDot.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The dot goes through the operator path, so pressing it right after a result
                // appends it to the carried-forward result.
                updateInputAfterPressingOperator(".");
            }
        });

        // Plus
        Button buttonPlus = (Button) fragment.findViewById(R.id.buttonPlus);
        buttonPlus.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                updateInputAfterPressingOperator("+");
            }
        });

        // MINUS
        Button buttonMinus = (Button) fragment.findViewById(R.id.buttonSubtract);
        buttonMinus.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                updateInputAfterPressingOperator("-");
            }
        });

        //X
        Button buttonX = (Button) fragment.findViewById(R.id.buttonMultiple);
        buttonX.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Multiplication is the letter "x", not an asterisk, and division below is the "÷"
                // sign. The fraction toggle also converts "/" to "÷" before evaluating.
                updateInputAfterPressingOperator("x");
            }
        });

        // /
        Button buttonDiv = (Button) fragment.findViewById(R.id.buttonDivide);
        buttonDiv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                updateInputAfterPressingOperator("÷");
            }
        });

        // PERCENT
        Button buttonPercent = (Button) fragment.findViewById(R.id.buttonPercent);
        buttonPercent.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                updateInputAfterPressingOperator("%");
            }
        });

        //  Left Bracket
        Button buttonLeftBracket = (Button) fragment.findViewById(R.id.buttonLeftBracket);
        buttonLeftBracket.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                updateInputAfterPressingOperator("(");
            }
        });

        //  Right Bracket
        Button buttonRightBracket = (Button) fragment.findViewById(R.id.buttonRightBracket);
        buttonRightBracket.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                updateInputAfterPressingOperator(")");
            }
        });

        // SIGN
        Button buttonSigned = (Button) fragment.findViewById(R.id.buttonSigned);
        buttonSigned.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The sign key is sent as an operator, so after a result it is appended to the
                // reused output rather than starting a new input.
                updateInputAfterPressingOperator("±");
            }
        });

        // Deg Or Rad
        final Button buttonRadAndDeg = (Button) fragment.findViewById(R.id.buttonRadianAndDeg);
        buttonRadAndDeg.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Each click flips the static mode and relabels the trig buttons. In DEG the
                // labels get an HTML superscript "-1" through Html.fromHtml; in RAD they go back
                // to the plain string resources.
                if (userInputDegOrRad.equals("RAD")) {
                    userInputDegOrRad = "DEG";
                    buttonRadAndDeg.setText(R.string.deg);
                    buttonSin.setText(Html.fromHtml(getString(R.string.sin) + "<sup>-1</sup>"));
                    buttonCos.setText(Html.fromHtml(getString(R.string.cos) + "<sup>-1</sup>"));
                    buttonTan.setText(Html.fromHtml(getString(R.string.tan) + "<sup>-1</sup>"));
                } else {
                    userInputDegOrRad = "RAD";
                    buttonRadAndDeg.setText(R.string.rad);
                    buttonSin.setText(R.string.sin);
                    buttonCos.setText(R.string.cos);
                    buttonTan.setText(R.string.tan);
                }
            }
        });

        // Restores the DEG labels when the view is recreated while the static mode is still "DEG".
        // There is no RAD branch, so in RAD mode the labels from the layout are kept.
        if (userInputDegOrRad.equals("DEG")) {
            buttonRadAndDeg.setText(R.string.deg);
            buttonSin.setText(Html.fromHtml(getString(R.string.sin) + "<sup>-1</sup>"));
            buttonCos.setText(Html.fromHtml(getString(R.string.cos) + "<sup>-1</sup>"));
            buttonTan.setText(Html.fromHtml(getString(R.string.tan) + "<sup>-1</sup>"));
        }

        // CLEAR
        Button buttonClear = (Button) fragment.findViewById(R.id.buttonClear);
        buttonClear.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The flag is reset after clearing, so the next operator appends to the empty
                // input instead of pulling in the old output.
                clearAllDataAndView();
                dataManager.setPressedEqualButton(false);
            }
        });

        // DEL
        ImageButton buttonDelete = (ImageButton) fragment.findViewById(R.id.buttonDelete);
        buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
            // The data manager receives the "DEL" marker rather than a character to insert, and
            // the input view shows whatever string the manager holds afterwards.
            dataManager.pushToInput("DEL");
            viewUpdater.updateStringInput(dataManager.getStringInput(), inputTextView);
            }
        });

        // EQUAL
        Button buttonEqual = (Button) fragment.findViewById(R.id.equal);
        buttonEqual.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("ConstantConditions")
            @Override public void onClick(View v) {
                // An empty expression only shows a toast; no state changes and nothing is
                // evaluated.
                if (dataManager.getStringInput().isEmpty()) {
                    viewUpdater.makeToastNotifyError("Please insert your numbers", getContext());
                } else {
                    // The flag is set before evaluating, and each failure branch below clears it
                    // again. Otherwise the next operator key would reuse "Error" as the start of a
                    // new expression.
                    dataManager.setPressedEqualButton(true);
                    // A null result marks an evaluation that produced no value; it is handled like
                    // an infinite or NaN result.
                    final Double result = dataManager.calculateInput();
                    // The input is redrawn after calculateInput, so the view shows whatever form
                    // the manager holds once evaluation is done.
                    viewUpdater.updateStringInput(dataManager.getStringInput(), inputTextView);
                    if (result == null) {
                        dataManager.setPressedEqualButton(false);
                        dataManager.setStringOutput("Error");
                        viewUpdater.updateStringOutput(dataManager.getStringOutput(), outputTextView);
                    } else if (result == Double.POSITIVE_INFINITY || result == Double.NEGATIVE_INFINITY) {
                        dataManager.setPressedEqualButton(false);
                        dataManager.setStringOutput("Error");
                        viewUpdater.updateStringOutput(dataManager.getStringOutput(), outputTextView);
                    } else if (Double.isNaN(result)) {
                        dataManager.setPressedEqualButton(false);
                        dataManager.setStringOutput("Error");
                        viewUpdater.updateStringOutput(dataManager.getStringOutput(), outputTextView);
                    } else {
                        // The output is Java's Double text, so a result of 4 is stored as "4.0".
                        // Any further formatting for display is left to updateStringOutput.
                        dataManager.setStringOutput(String.valueOf(result));
                        // This decimal string is what the "#" token refers to in later
                        // expressions.
                        CalcScientificFragment.previousResult = dataManager.getStringOutput();
                        viewUpdater.updateStringOutput(dataManager.getStringOutput(), outputTextView);
                        // Only successful results reach the activity, as a pair of the evaluated
                        // input and its output.
                        callBackToActivity.onDataPass(new HistoryCalculator(dataManager.getStringInput(), dataManager.getStringOutput()));
                    }
                }
            }
        });
    }

    /**
     * Updates StringInput and then passes it to TextView.
     * @param input A string to be added to StringInput
     */
    private void updateInputAfterPressingOperand(final String input) {
        // After equals, an operand replaces the whole expression: with output 4.0 shown, pressing
        // 7 clears everything and the input becomes "7".
        if (dataManager.isPressedEqualButton()) {
            dataManager.setPressedEqualButton(false);
            clearAllDataAndView();
            dataManager.pushToInput(input);
            viewUpdater.updateStringInput(dataManager.getStringInput(), inputTextView);
        } else {
            dataManager.pushToInput(input);
            viewUpdater.updateStringInput(dataManager.getStringInput(), inputTextView);
        }
    }

    /**
     * Updates StringInput and then passes it to TextView.
     * After a result, the previous output becomes the start of the new input.
     * @param input A string to be operator then added to StringInput
     */
    private void updateInputAfterPressingOperator(final String input) {
        // After equals, the previous output becomes the new input: with output 4.0, pressing "+"
        // gives the formatted 4.0 followed by "+".
        if (dataManager.isPressedEqualButton()) {

            // get StringOutput
            String stringOutput = dataManager.getStringOutput();

            // A fraction output, produced by tapping the output view, is reused exactly as shown.
            // Only a decimal output is reformatted before it is reused.
            if (!CalculatorChecker.isFraction(stringOutput)) {  // StringOutput is Float
                stringOutput = FormatterCalculator.formatNumberForDataManager(stringOutput);
            }

            // do work
            dataManager.setPressedEqualButton(false);
            // The output is captured before the clear so it survives the reset, and then it is
            // installed as the new input before the operator is pushed.
            clearAllDataAndView();
            dataManager.setStringInput(stringOutput);
            dataManager.pushToInput(input);
            viewUpdater.updateStringInput(dataManager.getStringInput(), inputTextView);
        } else {
            dataManager.pushToInput(input);
            viewUpdater.updateStringInput(dataManager.getStringInput(), inputTextView);
        }
    }

    /**
     * Clears the input data and refreshes both text views
     */
    private void clearAllDataAndView() {
        // Only the input is cleared here, but both views are redrawn, so the output view shows
        // whatever output the manager keeps after clearInput.
        dataManager.clearInput();
        viewUpdater.updateStringInput(dataManager.getStringInput(), inputTextView);
        viewUpdater.updateStringOutput(dataManager.getStringOutput(), outputTextView);
    }

    /**
     * Switches the output between fraction and decimal form
     */
    private void setFractionNumberWhenPressOutput() {
        // An empty output or "Error" is never converted, so tapping the output before a result, or
        // after a failure, does nothing.
        final String original = dataManager.getStringOutput();
        if (!original.isEmpty() && !original.equals("Error")) {
            final String str = String.valueOf(original);
            // A fraction is turned back into a decimal by swapping "/" for the "÷" token and
            // evaluating it: "3/4" becomes "3÷4", and the evaluated value, as text, replaces the
            // fraction.
            if (CalculatorChecker.isFraction(str)) {
                String temp = str.replace('/', '÷');
                String binaryTree = String.valueOf(PolishNotation.calculate(temp));
                dataManager.setStringOutput(binaryTree);
                viewUpdater.updateStringOutput(dataManager.getStringOutput(), outputTextView);
            } else {
                // A decimal is converted only if it is not too large, parses as a float, and is at
                // most 9 characters long. "0.75" (4 characters) becomes a fraction, while
                // "0.3333333333" (12 characters) is left unchanged.
                if (!CalculatorChecker.decimalIsOverLarge(original) && SupportCalculate.isFloat(original) && original.length() <= 9) {
                    // The fraction string replaces the decimal output, so the next tap takes the
                    // fraction branch above and switches back.
                    String newStringOutput = DecimalToFraction.convert(original);
                    dataManager.setStringOutput(newStringOutput);
                    viewUpdater.updateStringOutput(dataManager.getStringOutput(), outputTextView);
                }
            }
        }
    }

}
