/*
 * Runs a standard calculator screen in which each key press edits the expression held by
 * CalcStandardDataManager and then copies that manager's input and output strings into two
 * TextViews through CalcStandardViewUpdater. Digit keys and operator keys take separate paths, and
 * the pressed-equal flag on the manager decides whether a key starts a new expression or continues
 * from the last result. The equal key evaluates the input, shows the result or "Error", and passes
 * each finite result to the hosting activity as a history entry. Tapping the output toggles a
 * result between fraction and decimal form.
 */
package valtario.calculator.pro.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import valtario.calculator.pro.R;
import valtario.calculator.pro.interfaces.OnHistoryDataPassing;
import valtario.calculator.pro.models.CalcStandardDataManager;
import valtario.calculator.pro.models.HistoryCalculator;
import valtario.calculator.pro.util.calc.CalculatorChecker;
import valtario.calculator.pro.util.calc.DecimalToFraction;
import valtario.calculator.pro.util.calc.PolishNotation;
import valtario.calculator.pro.util.calc.SupportCalculate;
import valtario.calculator.pro.util.formatNumber.FormatterCalculator;
import valtario.calculator.pro.views.CalcStandardViewUpdater;

public class CalcStandardFragment extends Fragment {
    /**
     * Holds all calculator state: the input and output strings and the pressed-equal flag. Every
     * handler changes state here first and only then refreshes the views.
     */
    private final CalcStandardDataManager dataManager = new CalcStandardDataManager();
    private final CalcStandardViewUpdater viewUpdater = new CalcStandardViewUpdater();
    /**
     * Assigned in setUpTextView during onCreateView and null before that, so handlers that refresh
     * the views depend on the layout having been inflated.
     */
    private TextView inputTextView, outputTextView;
    private OnHistoryDataPassing callBackToActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If the host activity does not implement OnHistoryDataPassing, the cast throws, the
            // exception is swallowed and the field stays null.
            this.callBackToActivity = (OnHistoryDataPassing) getActivity();
        } catch (ClassCastException ignored) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calc_standard, container, false);
        setUpTextView(view);
        setUpLogicForAllButtons(view);
        return view;
    }

    private void setUpTextView(View view) {
        this.inputTextView = (TextView) view.findViewById(R.id.textViewInput);
        outputTextView = (TextView) view.findViewById(R.id.textViewOutput);

        outputTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFractionNumberWhenPressOutput();
            }
        });
    }

    private void setFractionNumberWhenPressOutput() {

        String tempOutputValue = dataManager.getStringOutput();
        // Skips an empty output and the "Error" marker that the equal handler stores when a result
        // is infinite or NaN.
        if (!(tempOutputValue.isEmpty()) && (!tempOutputValue.equals("Error"))) {
            //If current number is a fraction => swapping between decimal and fraction
            if (CalculatorChecker.isFraction(String.valueOf(tempOutputValue))) {
                // A fraction such as "3/4" becomes "3÷4", using the same symbol the divide key
                // pushes, so PolishNotation evaluates it as a division and the decimal replaces
                // the fraction.
                tempOutputValue = tempOutputValue.replace('/', '÷');
                tempOutputValue = String.valueOf(PolishNotation.calculate(tempOutputValue));
                // The converted value is stored back, so the next tap sees the new form and
                // toggles the other way.
                dataManager.setStringOutput(tempOutputValue);
                //Update to view
                viewUpdater.updateStringOutput(dataManager.getStringOutput(), outputTextView);
            } else if (!CalculatorChecker.decimalIsOverLarge(tempOutputValue) && SupportCalculate.isFloat(tempOutputValue) && tempOutputValue.length() <= 9) {
                //If current number is not a fraction (decimal) => then convert from decimal to fraction after
                tempOutputValue = DecimalToFraction.convert(tempOutputValue);
                // This branch runs only for outputs of at most nine characters that
                // SupportCalculate accepts as floats and that CalculatorChecker does not flag as
                // too large. Any other output is left unchanged, so tapping it does nothing.
                dataManager.setStringOutput(tempOutputValue);
                viewUpdater.updateStringOutput(dataManager.getStringOutput(), outputTextView);
            }
        }
    }

    /**
     * Digit keys go through updateInputAfterPressingOperand, while the dot, arithmetic, percent
     * and bracket keys go through updateInputAfterPressingOperator. That choice decides whether a
     * key pressed after "=" discards the last result or builds on it.
     */
    private void setUpLogicForAllButtons(View view) {
        //Define all buttons are using and put on the display
        Button buttonZero, buttonOne, buttonTwo,
                buttonThree, buttonFour, buttonFive,
                buttonSix, buttonSeven, buttonEight,
                buttonNice, buttonDot;
        //Binding
        buttonZero = (Button) view.findViewById(R.id.buttonZero);
        buttonOne = (Button) view.findViewById(R.id.buttonOne);
        buttonTwo = (Button) view.findViewById(R.id.buttonTwo);
        buttonThree = (Button) view.findViewById(R.id.buttonThree);
        buttonFour = (Button) view.findViewById(R.id.buttonFour);
        buttonFive = (Button) view.findViewById(R.id.buttonFive);
        buttonSix = (Button) view.findViewById(R.id.buttonSix);
        buttonSeven = (Button) view.findViewById(R.id.buttonSeven);
        buttonEight = (Button) view.findViewById(R.id.buttonEight);
        buttonNice = (Button) view.findViewById(R.id.buttonNice);
        buttonDot = (Button) view.findViewById(R.id.buttonDot);
        //Logic for buttons
        //Number
        buttonZero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateInputAfterPressingOperand("0");
            }
        });
        buttonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateInputAfterPressingOperand("1");

            }
        });
        buttonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateInputAfterPressingOperand("2");
            }
        });
        buttonThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateInputAfterPressingOperand("3");
            }
        });
        buttonFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateInputAfterPressingOperand("4");
            }
        });
        buttonFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateInputAfterPressingOperand("5");
            }
        });
        buttonSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateInputAfterPressingOperand("6");
            }
        });
        buttonSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateInputAfterPressingOperand("7");
            }
        });
        buttonEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateInputAfterPressingOperand("8");
            }
        });
        buttonNice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateInputAfterPressingOperand("9");

            }
        });
        buttonDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dot is routed as an operator, so pressing it right after a result appends
                // "." to that result instead of starting a new number.
                updateInputAfterPressingOperator(".");
            }
        });

        //Operator
        Button plus = (Button) view.findViewById(R.id.buttonPlus),
                subtract = (Button) view.findViewById(R.id.buttonSubtract),
                multiple = (Button) view.findViewById(R.id.buttonMultiple),
                divide = (Button) view.findViewById(R.id.buttonDivide),
                percent = (Button) view.findViewById(R.id.buttonPercent),
                bracket = (Button) view.findViewById(R.id.button_fullBracket),
                equal = (Button) view.findViewById(R.id.equal),
                clear = (Button) view.findViewById(R.id.buttonClear);

        //Logic for operator
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateInputAfterPressingOperator("+");
            }
        });

        subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateInputAfterPressingOperator("-");
            }
        });

        multiple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Multiplication is pushed as the letter "x", not "*".
                updateInputAfterPressingOperator("x");
            }
        });

        divide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateInputAfterPressingOperator("÷");
            }
        });

        percent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateInputAfterPressingOperator("%");
            }
        });

        bracket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One key pushes the single token "()" for both opening and closing brackets.
                updateInputAfterPressingOperator("()");
            }
        });

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearAllDataAndView();
                // The flag is cleared so the next key appends to the now empty input instead of
                // being treated as following a result.
                dataManager.setPressedEqualButton(false);
            }
        });

        //Delete a char from input
        ((ImageButton) view.findViewById(R.id.buttonDelete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion goes through the same pushToInput path as every other key, as the token
                // "DEL".
                dataManager.pushToInput("DEL");
                viewUpdater.updateStringInput(dataManager.getStringInput(), inputTextView);
            }
        });

        equal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With empty input only a toast is shown; the flag and the output are left as they
                // were.
                if (dataManager.getStringInput().isEmpty()) {
                    viewUpdater.makeToastNotifyError("Please insert your numbers", getContext());
                    return;
                }

                // The flag is set before evaluation so the next key press knows a finished result
                // is on screen.
                dataManager.setPressedEqualButton(true);
                // Infinite and NaN results count as errors below and are not stored in history.
                double result = dataManager.calculateInput();

                //Update the string input after doing some necessary processing tasks
                viewUpdater.updateStringInput(dataManager.getStringInput(), inputTextView);

                //Calculate right then update the result to screen, and also update the history for user
                if ((result != Double.POSITIVE_INFINITY) && (result != Double.NEGATIVE_INFINITY) && !Double.isNaN(result)) {
                    //Show the result
                    dataManager.setStringOutput(String.valueOf(result));
                    // The output string is the Java text form of the double, so 2+3 shows as
                    // "5.0".
                    viewUpdater.updateStringOutput(dataManager.getStringOutput(), outputTextView);
                    //Update history data for user
                    HistoryCalculator data = new HistoryCalculator(dataManager.getStringInput(), dataManager.getStringOutput());
                    // Each finite result adds one history entry holding the processed input and
                    // the displayed output; this call needs the callback obtained in onCreate.
                    callBackToActivity.onDataPass(data);
                } else {
                    // Clearing the flag on error means a following operator is appended to the
                    // existing input rather than copying "Error" into it.
                    dataManager.setPressedEqualButton(false);
                    dataManager.setStringOutput("Error");
                    viewUpdater.updateStringOutput(dataManager.getStringOutput(), outputTextView);
                }
            }
        });
    }

    /**
     * After "=", a digit starts a fresh expression: if 2+3 gave "5.0", pressing 7 leaves the input
     * as "7". Otherwise the digit is appended.
     */
    private void updateInputAfterPressingOperand(String operand) {
        if (dataManager.isPressedEqualButton()) {
            dataManager.setPressedEqualButton(false);
            this.clearAllDataAndView();
            dataManager.pushToInput(operand);
            viewUpdater.updateStringInput(dataManager.getStringInput(), inputTextView);
        } else {
            dataManager.pushToInput(operand);
            viewUpdater.updateStringInput(dataManager.getStringInput(), inputTextView);
        }


    }

    /**
     * After "=", the previous result becomes the start of the new expression, so "5.0" followed by
     * "+" continues from that value. Otherwise the operator is appended to the current input.
     */
    private void updateInputAfterPressingOperator(String operator) {
        if (dataManager.isPressedEqualButton()) {
            dataManager.setPressedEqualButton(false);
            String possibleFraction = dataManager.getStringOutput();
            // If we have fractions this task of converting to decimal is gonna remove the sign of fraction out of input string
            if (!CalculatorChecker.isFraction(possibleFraction)) {
                // If it was fraction we could not format it to view
                possibleFraction = FormatterCalculator.formatNumberForDataManager(possibleFraction);
            } else {
                // A fraction output is kept exactly as shown, so "3/4" followed by "+" gives the
                // input "3/4+".
                possibleFraction = dataManager.getStringOutput();
            }

            // Clearing must come before setStringInput, since clearInput would otherwise erase the
            // carried-over result.
            this.clearAllDataAndView();
            dataManager.setStringInput(possibleFraction);

            dataManager.pushToInput(operator);
            viewUpdater.updateStringInput(dataManager.getStringInput(), inputTextView);

        } else {
            dataManager.pushToInput(operator);
            viewUpdater.updateStringInput(dataManager.getStringInput(), inputTextView);
        }
    }

    /**
     * Both views are refreshed from whatever the manager holds after clearInput, so the screen
     * always mirrors the manager's state.
     */
    private void clearAllDataAndView() {
        dataManager.clearInput();
        viewUpdater.updateStringInput(dataManager.getStringInput(), inputTextView);
        viewUpdater.updateStringOutput(dataManager.getStringOutput(), outputTextView);
    }

}
