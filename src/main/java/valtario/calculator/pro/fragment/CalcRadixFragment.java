/*
 * Android fragment for a radix converter keypad. Each key sends a digit or command token to a
 * CalcRadixDataManager, then the four output views for bases 2, 8, 10 and 16 are redrawn from the
 * manager's strings through a CalcRadixViewUpdater. A radio group picks the input radix, which is
 * stored in the manager. After each radix change the keypad is first set fully enabled, then the
 * keys invalid for that radix are dimmed and disabled, plus the ± key for every radix but 10.
 * onCreateView wires the radio buttons, keys and output views, and only then applies the stored
 * radix to the keypad.
 */
package valtario.calculator.pro.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import valtario.calculator.pro.R;
import valtario.calculator.pro.models.CalcRadixDataManager;
import valtario.calculator.pro.views.CalcRadixViewUpdater;

public class CalcRadixFragment extends Fragment {
    /**
     * Created with the fragment rather than with its view, so the radix held here carries over if
     * onCreateView runs again for the same fragment instance.
     */
    private final CalcRadixDataManager dataManager = new CalcRadixDataManager();
    private final CalcRadixViewUpdater viewUpdater = new CalcRadixViewUpdater();
    /**
     * Output views for each base, assigned in setUpTextView and null until then, so
     * updateAllTextViewOutput can only run once onCreateView has finished.
     */
    private TextView textViewOutPutRadix2;
    private TextView textViewOutPutRadix8;
    private TextView textViewOutPutRadix10;
    private TextView textViewOutPutRadix16;
    /**
     * Kept as a field, unlike the other keys, because enableButtonSigned and disableButtonSigned
     * toggle it after setup.
     */
    private Button buttonSigned;

    /**
     * Sixteen digit keys filled at the end of setLogicForAllButtons; the radix loops disable every
     * index from the radix value upward, so the order of this array decides which keys switch off.
     */
    private Button[] arrayButton;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.fragment_calc_radix, container, false);
        setUpRadioButton(view);
        setLogicForAllButtons(view);
        setUpTextView(view);
        // Runs last because it reads arrayButton and buttonSigned, which setLogicForAllButtons
        // fills; it makes the keypad match the radix already in the data manager, e.g. a stored 8
        // leaves keys 0 to 7 usable.
        disableButtonWhenChangingRadix();
        return view;
    }

    /**
     * Every key follows the same two steps: hand its token to the data manager, then redraw all
     * four outputs from the manager's current strings.
     */
    private void setLogicForAllButtons(View view) {
        final Button btn0 = view.findViewById(R.id.buttonZero);
        btn0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataManager.pushUserInputToStringRadix("0");
                updateAllTextViewOutput();
            }
        });

        final Button btn1 = view.findViewById(R.id.buttonOne);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataManager.pushUserInputToStringRadix("1");
                updateAllTextViewOutput();
            }
        });

        final Button btn2 = view.findViewById(R.id.buttonTwo);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataManager.pushUserInputToStringRadix("2");
                updateAllTextViewOutput();
            }
        });

        final Button btn3 = view.findViewById(R.id.buttonThree);
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataManager.pushUserInputToStringRadix("3");
                updateAllTextViewOutput();
            }
        });

        final Button btn4 = view.findViewById(R.id.buttonFour);
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataManager.pushUserInputToStringRadix("4");
                updateAllTextViewOutput();
            }
        });

        final Button btn5 = view.findViewById(R.id.buttonFive);
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataManager.pushUserInputToStringRadix("5");
                updateAllTextViewOutput();
            }
        });

        final Button btn6 = view.findViewById(R.id.buttonSix);
        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataManager.pushUserInputToStringRadix("6");
                updateAllTextViewOutput();
            }
        });

        final Button btn7 = view.findViewById(R.id.buttonSeven);
        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataManager.pushUserInputToStringRadix("7");
                updateAllTextViewOutput();
            }
        });

        final Button btn8 = view.findViewById(R.id.buttonEight);
        btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataManager.pushUserInputToStringRadix("8");
                updateAllTextViewOutput();
            }
        });

        final Button btn9 = view.findViewById(R.id.buttonNice);
        btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataManager.pushUserInputToStringRadix("9");
                updateAllTextViewOutput();
            }
        });

        final Button btnA = view.findViewById(R.id.A);
        btnA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataManager.pushUserInputToStringRadix("A");
                updateAllTextViewOutput();
            }
        });

        final Button btnB = view.findViewById(R.id.B);
        btnB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataManager.pushUserInputToStringRadix("B");
                updateAllTextViewOutput();
            }
        });

        final Button btnC = view.findViewById(R.id.C);
        btnC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataManager.pushUserInputToStringRadix("C");
                updateAllTextViewOutput();
            }
        });

        final Button btnD = view.findViewById(R.id.D);
        btnD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataManager.pushUserInputToStringRadix("D");
                updateAllTextViewOutput();
            }
        });

        final Button btnE = view.findViewById(R.id.E);
        btnE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataManager.pushUserInputToStringRadix("E");
                updateAllTextViewOutput();
            }
        });

        final Button btnF = view.findViewById(R.id.F);
        btnF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataManager.pushUserInputToStringRadix("F");
                updateAllTextViewOutput();
            }
        });

        // Delete and sign send the tokens "DEL" and "±" through the same
        // pushUserInputToStringRadix call as the digits, so a non-digit token still takes the
        // digit input path.
        final ImageButton btnDel = view.findViewById(R.id.buttonDelete);
        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataManager.pushUserInputToStringRadix("DEL");
                updateAllTextViewOutput();
            }
        });

        buttonSigned = view.findViewById(R.id.buttonSigned);
        buttonSigned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataManager.pushUserInputToStringRadix("±");
                updateAllTextViewOutput();
            }
        });

        // Clear uses its own manager call instead of a token, then refreshes the outputs the same
        // way as the other keys.
        final Button btnClear = view.findViewById(R.id.buttonClear);
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataManager.clearAllStringRadix();
                updateAllTextViewOutput();
            }
        });

        // Index in this array equals the digit value of the button
        final Button[] arr = {btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9,
                btnA, btnB, btnC, btnD, btnE, btnF};
        arrayButton = arr;
    }

    private void setUpTextView(View v) {
        textViewOutPutRadix2 = v.findViewById(R.id.outputBin);
        // ScrollingMovementMethod lets a long result, such as a many-digit binary string, scroll
        // inside its view instead of being cut off.
        textViewOutPutRadix2.setMovementMethod(new ScrollingMovementMethod());

        textViewOutPutRadix8 = v.findViewById(R.id.outputOct);
        textViewOutPutRadix8.setMovementMethod(new ScrollingMovementMethod());

        textViewOutPutRadix10 = v.findViewById(R.id.outputDec);
        textViewOutPutRadix10.setMovementMethod(new ScrollingMovementMethod());

        textViewOutPutRadix16 = v.findViewById(R.id.outputHex);
        textViewOutPutRadix16.setMovementMethod(new ScrollingMovementMethod());
    }

    /**
     * Reads each base's string from the manager and passes it with its view to the updater; all
     * four are refreshed on every key press, whatever the input radix is.
     */
    private void updateAllTextViewOutput() {
        viewUpdater.setTextViewForOutputRadix2(textViewOutPutRadix2, dataManager.getStringRadix2());
        viewUpdater.setTextViewForOutputRadix8(textViewOutPutRadix8, dataManager.getStringRadix8());
        viewUpdater.setTextViewForOutputRadix10(textViewOutPutRadix10, dataManager.getStringRadix10());
        viewUpdater.setTextViewForOutputRadix16(textViewOutPutRadix16, dataManager.getStringRadix16());
    }

    /**
     * Both setEnabled and setClickable are cleared and alpha drops to 0.3 so the key looks dimmed;
     * enableButtonSigned reverses all three steps.
     */
    private void disableButtonSigned() {
        buttonSigned.setEnabled(false);
        buttonSigned.setClickable(false);
        buttonSigned.setAlpha(.3f);
    }
    private void enableButtonSigned() {
        buttonSigned.setEnabled(true);
        buttonSigned.setClickable(true);
        buttonSigned.setAlpha(1f);
    }
    /**
     * Undoes every disable step on all sixteen digit keys and the sign key. Callers run it before
     * disableButtonWhenChangingRadix because that method only turns keys off, so going from radix
     * 2 to 8 would otherwise leave keys 2 to 7 disabled.
     */
    private void enableAllButton() {
        for (Button b : arrayButton) {
            b.setEnabled(true);
            b.setClickable(true);
            b.setAlpha(1f);
        }
        enableButtonSigned();
    }

    // Disables the digit buttons that are not valid in the current input radix
    private void disableButtonWhenChangingRadix() {
        // Example for 2: the loop runs from index 2 to 15, leaving only the 0 and 1 keys usable.
        switch (dataManager.getRadixInput()) {
            case 2:
                for (int i = 2; i < arrayButton.length; i++) {
                    arrayButton[i].setEnabled(false);
                    arrayButton[i].setClickable(false);
                    arrayButton[i].setAlpha(.3f);
                }
                disableButtonSigned();
                break;
            case 8:
                for (int i = 8; i < arrayButton.length; i++) {
                    arrayButton[i].setEnabled(false);
                    arrayButton[i].setClickable(false);
                    arrayButton[i].setAlpha(.3f);
                }
                disableButtonSigned();
                break;
            // Decimal disables indexes 10 to 15, the A to F keys, and is the only case that leaves
            // the sign key as it was, so after enableAllButton it stays enabled.
            case 10:
                for (int i = 10; i < arrayButton.length; i++) {
                    arrayButton[i].setEnabled(false);
                    arrayButton[i].setClickable(false);
                    arrayButton[i].setAlpha(.3f);
                }
                break;
            // Hex and any other stored value share this branch: every digit key becomes usable and
            // the sign key is turned off.
            case 16:
            default:
                enableAllButton();
                disableButtonSigned();
                break;
        }
    }


    private void setUpRadioButton(View view) {

        RadioGroup radioGroup = view.findViewById(R.id.radioGrRadix);
        // This listener stores the radix and matches the keypad to it, also when the checked
        // button is restored after the screen is rebuilt. Ids that are not listed leave the radix
        // unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The reset after the switch runs for every id, so an unlisted id still reapplies
                // the keypad for the radix already stored.
                switch (checkedId) {
                    case R.id.radix2:
                        dataManager.setRadixInput(2);
                        break;
                    case R.id.radix8:
                        dataManager.setRadixInput(8);
                        break;
                    case R.id.radix10:
                        dataManager.setRadixInput(10);
                        break;
                    case R.id.radix16:
                        dataManager.setRadixInput(16);
                        break;
                }
                enableAllButton();
                disableButtonWhenChangingRadix();
            }
        });

        // The click listeners repeat what the check listener does. A click that also changes the
        // check runs the steps twice, which ends in the same state because each step sets fixed
        // values. A click on the already-checked button raises no check change, so only this
        // listener responds then.
        RadioButton radioButton = view.findViewById(R.id.radix2);
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataManager.setRadixInput(2);
                enableAllButton();
                disableButtonWhenChangingRadix();
            }
        });

        radioButton = view.findViewById(R.id.radix8);
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataManager.setRadixInput(8);
                enableAllButton();
                disableButtonWhenChangingRadix();
            }
        });

        radioButton = view.findViewById(R.id.radix10);
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataManager.setRadixInput(10);
                enableAllButton();
                disableButtonWhenChangingRadix();
                // Only the decimal handler adds this call; enableAllButton has already turned the
                // sign key on, and the radix-10 branch never turns it off, so it stays usable.
                enableButtonSigned();
            }
        });

        radioButton = view.findViewById(R.id.radix16);
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For 16 the switch branch calls enableAllButton again itself and then turns off
                // the sign key.
                dataManager.setRadixInput(16);
                enableAllButton();
                disableButtonWhenChangingRadix();
            }
        });
    }


}
