/*
 * Runs a unit conversion screen whose value is recomputed after every edit. Each digit, dot or
 * delete key changes the input string in DataConvertDataManager and immediately calls calculate,
 * then copies the input and output strings into their TextViews. Two spinners, fed from the same
 * unit list, choose the source and target units; a selection stores the unit name, recalculates
 * and rebuilds the note that names both units. The swap key exchanges the input and output values
 * and the two spinner positions.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import valtario.calculator.pro.R;
import valtario.calculator.pro.models.DataConvertDataManager;
import valtario.calculator.pro.views.DataConvertViewUpdater;

public class DataConvertFragment extends Fragment {
    private final DataConvertDataManager dataManager = new DataConvertDataManager();
    private final DataConvertViewUpdater viewUpdater = new DataConvertViewUpdater();
    /**
     * These are assigned in setUpTextView, which onCreateView calls only after the button and
     * spinner listeners are wired.
     */
    private TextView textViewInput, textViewOutput, textViewNote;
    private Spinner spinnerFrom, spinnerTo;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Buttons and spinners are wired before the TextViews are looked up; all three steps
        // finish before the view is returned.
        View view = inflater.inflate(R.layout.fragment_convert_anything, container, false);
        //Define logic for all buttons on screen
        setLogicForAllButtons(view);
        //Define Spinner
        setLogicForSpinner(view);

        setUpTextView(view);

        return view;
    }

    private void setUpTextView(View view) {
        textViewInput = (TextView) view.findViewById(R.id.textViewInput);
        // The scrolling movement method lets long numbers scroll inside the fixed-size input and
        // output views.
        textViewInput.setMovementMethod(new ScrollingMovementMethod());
        textViewOutput = (TextView) view.findViewById(R.id.textViewOutput);
        textViewOutput.setMovementMethod(new ScrollingMovementMethod());
        textViewNote = (TextView) view.findViewById(R.id.textviewNote);
    }

    private void setLogicForAllButtons(View view) {
        //Define for all buttons are using and display on screen
        //Define buttons that for: . 0-9 and AC
        Button bZero, bOne, bTwo, bThree, bFour, bFive, bSix, bSeven, bEight, bNice, bDot,bClear;
        //Binding for all numeric buttons from 0-9, including the button . and reset button
        bZero = (Button) view.findViewById(R.id.buttonZero);
        bOne = (Button) view.findViewById(R.id.buttonOne);
        bTwo = (Button) view.findViewById(R.id.buttonTwo);
        bThree = (Button) view.findViewById(R.id.buttonThree);
        bFour = (Button) view.findViewById(R.id.buttonFour);
        bFive = (Button) view.findViewById(R.id.buttonFive);
        bSix = (Button) view.findViewById(R.id.buttonSix);
        bSeven = (Button) view.findViewById(R.id.buttonSeven);
        bEight = (Button) view.findViewById(R.id.buttonEight);
        bNice = (Button) view.findViewById(R.id.buttonNice);
        //Button dot
        bDot = (Button) view.findViewById(R.id.buttonDot);
        //Button Clear = AC
        bClear = (Button) view.findViewById(R.id.buttonClear);
        //Logic for 0-9 and dot button
        bZero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Appending and then recalculating on every key keeps the output live, e.g. typing
                // 1 then 2 shows the converted value of 1 and then of 12 without any equals key.
                dataManager.pushACharToStringInput("0");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            }
        });
        bOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataManager.pushACharToStringInput("1");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            }
        });
        bTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataManager.pushACharToStringInput("2");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            }
        });
        bThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataManager.pushACharToStringInput("3");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            }
        });
        bFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataManager.pushACharToStringInput("4");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            }
        });
        bFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataManager.pushACharToStringInput("5");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            }
        });
        bSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataManager.pushACharToStringInput("6");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            }
        });
        bSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataManager.pushACharToStringInput("7");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            }
        });
        bEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataManager.pushACharToStringInput("8");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            }
        });
        bNice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataManager.pushACharToStringInput("9");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            }
        });
        bDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataManager.pushACharToStringInput(".");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            }
        });

        ((ImageButton) view.findViewById(R.id.buttonDelete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing a character also triggers a recalculation, so the output follows the
                // shortened input.
                dataManager.removeACharInputString();
                dataManager.calculate();
                setTextViewForOutputAndInput();
            }
        });
        bClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset refreshes the views without calling calculate, showing whatever the
                // manager holds right after the reset.
                dataManager.resetDataInputOutput();
                setTextViewForOutputAndInput();
            }
        });

        ((ImageButton) view.findViewById(R.id.buttonSwap)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The refresh right after swapping shows the exchanged values before any spinner
                // callback recalculates.
                swapUnit();
                setTextViewForOutputAndInput();
            }
        });
    }

    private void setLogicForSpinner(View view) {
        // Both spinners share this one adapter, so a position means the same unit in each, which
        // swapUnitOfTwoSpinner relies on when exchanging positions.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(view.getContext(), R.array.data_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerFrom = (Spinner) view.findViewById(R.id.spinner_first);
        spinnerFrom.setAdapter(adapter);
        spinnerFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The unit is stored by its displayed text, not by position, so the manager works
                // with the names from R.array.data_array.
                dataManager.setStringSpinnerFrom(spinnerFrom.getSelectedItem().toString());
                dataManager.calculate();
                // The note is rebuilt only when a unit changes, since it depends on the two units
                // and not on the typed value.
                setStringNote();
                setTextViewForNote();
                setTextViewForOutputAndInput();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The screen starts converting from the first unit in the list to the second, so the two
        // units differ from the start.
        spinnerFrom.setSelection(0);

        spinnerTo = (Spinner) view.findViewById(R.id.spinner_second);
        spinnerTo.setAdapter(adapter);
        spinnerTo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                dataManager.setStringSpinnerTo(spinnerTo.getSelectedItem().toString());
                dataManager.calculate();
                setStringNote();
                setTextViewForNote();
                setTextViewForOutputAndInput();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinnerTo.setSelection(1);
    }

    private void swapUnit() {
        // The values are exchanged before the spinners move, so any recalculation fired by the
        // spinner listeners works on the swapped input.
        dataManager.swapContentOfInputOutput();
        swapUnitOfTwoSpinner();
    }

    private void swapUnitOfTwoSpinner() {
        // The source position is saved first because setting spinnerFrom overwrites it. Each
        // setSelection that changes a position fires that spinner's listener, which stores the new
        // unit and recalculates.
        int tempPositionSelectedItemOfSpinnerFrom = spinnerFrom.getSelectedItemPosition();
        spinnerFrom.setSelection(spinnerTo.getSelectedItemPosition());
        spinnerTo.setSelection(tempPositionSelectedItemOfSpinnerFrom);
    }

    private void setTextViewForOutputAndInput() {
        //Set text for input and output TextView
        viewUpdater.setTextViewInput(textViewInput, dataManager.getStringInputData());
        viewUpdater.setTextViewOutput(textViewOutput, dataManager.getStringOutputData());
    }

    private void setStringNote() {
        // The manager builds the note text from the two stored unit names; setTextViewForNote then
        // displays it.
        dataManager.setUnitOfTwoQuantitiesInStringNote();
    }

    private void setTextViewForNote() {
        viewUpdater.setTextViewNote(textViewNote, dataManager.getStringNote());
    }
}
