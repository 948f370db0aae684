/*
 * Drives a temperature conversion screen. Key presses and unit choices go to a
 * TemperatureConvertDataManager, which holds the input, output and note strings, and a
 * TemperatureConvertViewUpdater copies those strings into the text views. Each key handler changes
 * the input, recalculates, then redraws. The two spinner listeners also rebuild the unit note.
 * Swapping exchanges both the stored values and the spinner positions, so the units follow the
 * numbers.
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
import valtario.calculator.pro.models.TemperatureConvertDataManager;
import valtario.calculator.pro.views.TemperatureConvertViewUpdater;

/**
 * A simple {@link Fragment} subclass.
 */
public class TemperatureConvertFragment extends Fragment {

    private TextView textViewInput;
    private TextView textViewOutput;
    private TextView textViewNote;
    private Spinner spinnerFrom;
    private Spinner spinnerTo;

    /**
     * Created with the fragment object rather than in onCreateView, so the entered values outlive
     * a recreated view for as long as this instance lives.
     */
    private final TemperatureConvertDataManager dataManager = new TemperatureConvertDataManager();
    private final TemperatureConvertViewUpdater viewUpdater = new TemperatureConvertViewUpdater();

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_convert_anything_negative, container, false);
        // Spinners are wired before setUpTextView assigns the text view fields, yet their
        // listeners write to those fields. This depends on selection callbacks arriving after
        // onCreateView returns, not inside setSelection.
        setLogicForAllButtons(view);
        setLogicForSpinner(view);
        setUpTextView(view);
        return view;
    }

    private void setUpTextView(View view) {
        textViewInput = view.findViewById(R.id.textViewInput);
        // Lets a long number scroll inside the text view instead of being cut off.
        textViewInput.setMovementMethod(new ScrollingMovementMethod());
        textViewOutput = view.findViewById(R.id.textViewOutput);
        textViewOutput.setMovementMethod(new ScrollingMovementMethod());
        textViewNote = view.findViewById(R.id.textviewNote);
    }

    /**
     * Registers one listener per key. Digit, sign and dot keys append one token and delete removes
     * one. Each then calls calculate before redrawing, so the output tracks the input. The note is
     * left alone here because only unit changes alter it.
     */
    private void setLogicForAllButtons(View view) {
        ((Button) view.findViewById(R.id.buttonZero)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataManager.pushACharToStringInput("0");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            }
        });
        ((Button) view.findViewById(R.id.buttonOne)).setOnClickListener(v -> {
            dataManager.pushACharToStringInput("1");
            dataManager.calculate();
            setTextViewForOutputAndInput();
        });

        ((Button) view.findViewById(R.id.buttonTwo)).setOnClickListener(view1 -> {
            dataManager.pushACharToStringInput("2");
            dataManager.calculate();
            setTextViewForOutputAndInput();
        });

        ((Button) view.findViewById(R.id.buttonThree)).setOnClickListener(view12 -> {
            dataManager.pushACharToStringInput("3");
            dataManager.calculate();
            setTextViewForOutputAndInput();
        });

        ((Button) view.findViewById(R.id.buttonFour)).setOnClickListener(view13 -> {
            dataManager.pushACharToStringInput("4");
            dataManager.calculate();
            setTextViewForOutputAndInput();
        });

        ((Button) view.findViewById(R.id.buttonFive)).setOnClickListener(view14 -> {
            dataManager.pushACharToStringInput("5");
            dataManager.calculate();
            setTextViewForOutputAndInput();
        });

        ((Button) view.findViewById(R.id.buttonSix)).setOnClickListener(view15 -> {
            dataManager.pushACharToStringInput("6");
            dataManager.calculate();
            setTextViewForOutputAndInput();
        });

        ((Button) view.findViewById(R.id.buttonSeven)).setOnClickListener(view16 -> {
            dataManager.pushACharToStringInput("7");
            dataManager.calculate();
            setTextViewForOutputAndInput();
        });

        ((Button) view.findViewById(R.id.buttonEight)).setOnClickListener(view17 -> {
            dataManager.pushACharToStringInput("8");
            dataManager.calculate();
            setTextViewForOutputAndInput();
        });

        ((Button) view.findViewById(R.id.buttonNice)).setOnClickListener(view18 -> {
            dataManager.pushACharToStringInput("9");
            dataManager.calculate();
            setTextViewForOutputAndInput();
        });
        ((Button) view.findViewById(R.id.buttonSigned)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fragment does no sign handling itself; the ± token goes through
                // pushACharToStringInput like any digit.
                dataManager.pushACharToStringInput("±");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            }
        });


        ((Button) view.findViewById(R.id.buttonDot)).setOnClickListener(view110 -> {
            dataManager.pushACharToStringInput(".");
            dataManager.calculate();
            setTextViewForOutputAndInput();
        });

        ((ImageButton) view.findViewById(R.id.buttonDelete)).setOnClickListener(view111 -> {
            dataManager.removeACharInputString();
            dataManager.calculate();
            setTextViewForOutputAndInput();
        });

        ((Button) view.findViewById(R.id.buttonClear)).setOnClickListener(view112 -> {
            // No calculate call follows the reset, so the redraw shows whatever strings
            // resetDataInputOutput leaves.
            dataManager.resetDataInputOutput();
            setTextViewForOutputAndInput();
        });

        ((ImageButton) view.findViewById(R.id.buttonSwap)).setOnClickListener(view113 -> {
            // The swapped values are drawn at once. The spinner moves made by swapUnit fire the
            // selection listeners afterwards, which store the new units and recalculate.
            swapUnit();
            setTextViewForOutputAndInput();
        });

    }

    /**
     * One adapter built from temperature_array serves both spinners, so a position means the same
     * unit on either side. That is what lets swapUnitOfTwoSpinner exchange positions directly.
     */
    private void setLogicForSpinner(View view) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(view.getContext(),
                R.array.temperature_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerFrom = view.findViewById(R.id.spinner_first);
        spinnerFrom.setAdapter(adapter);
        spinnerFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The unit is identified to the data manager by the text shown in the list entry,
                // not by its position.
                dataManager.setStringSpinnerFrom(spinnerFrom.getSelectedItem().toString());
                dataManager.calculate();
                // The note must be rebuilt in the data manager before setTextViewForNote reads it.
                setStringNote();
                setTextViewForNote();
                setTextViewForOutputAndInput();
            }

            // With nothing selected, the last stored unit stays in effect.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // From starts on the first entry and To on the second, so the initial pair is two
        // different units. The initial selection also fires the listener, which gives a first
        // calculation and note.
        spinnerFrom.setSelection(0);

        spinnerTo = view.findViewById(R.id.spinner_second);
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

    /**
     * Values move before the spinners do, so the recalculation triggered by the spinner listeners
     * converts the number now sitting in the input.
     */
    private void swapUnit() {
        dataManager.swapContentOfInputOutput();
        swapUnitOfTwoSpinner();
    }

    private void swapUnitOfTwoSpinner() {
        // Example: From 0 and To 1 become From 1 and To 0. If both spinners already hold the same
        // position, nothing changes, no selection callback fires, and no recalculation follows the
        // value swap.
        int temp = spinnerFrom.getSelectedItemPosition();
        spinnerFrom.setSelection(spinnerTo.getSelectedItemPosition());
        spinnerTo.setSelection(temp);

    }

    /**
     * Both views are always redrawn together from the data manager's current strings; the fragment
     * keeps no copy of its own.
     */
    private void setTextViewForOutputAndInput() {
        viewUpdater.setTextViewInput(textViewInput, dataManager.getStringInputTemperature());
        viewUpdater.setTextViewOutput(textViewOutput, dataManager.getStringOutputTemperature());
    }

    private void setStringNote() {
        dataManager.setUnitOfTwoQuantitiesInStringNote();
    }

    private void setTextViewForNote() {
        viewUpdater.setTextViewNote(textViewNote, dataManager.getStringNote());
    }
}
