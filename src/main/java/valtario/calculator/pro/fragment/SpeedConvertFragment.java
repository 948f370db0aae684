/*
 * Drives a speed unit converter screen: keypad buttons edit an input string held by
 * SpeedConvertDataManager, and two spinners choose the source and target units. Each edit or unit
 * change calls calculate() on the manager and then copies its input and output strings into the
 * text views through SpeedConvertViewUpdater. A unit change also rebuilds a note naming the two
 * units and shows it. The manager holds all conversion state; the fragment only forwards events
 * and redraws.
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
import valtario.calculator.pro.models.SpeedConvertDataManager;
import valtario.calculator.pro.views.SpeedConvertViewUpdater;

public class SpeedConvertFragment extends Fragment {

    private TextView textViewInput;
    private TextView textViewOutput;
    private TextView textViewNote;

    private Spinner spinnerFrom;
    private Spinner spinnerTo;

    /**
     * Created with the fragment, so input, output and note live as long as the fragment instance
     * does.
     */
    private final SpeedConvertDataManager dataManager = new SpeedConvertDataManager();
    private final SpeedConvertViewUpdater viewUpdater = new SpeedConvertViewUpdater();

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_convert_anything, container, false);

        // The text views are looked up last; this relies on spinner selection callbacks being
        // delivered after layout, once onCreateView has returned and the fields are set.
        setLogicForAllButtons(view);
        setLogicForSpinner(view);
        setUpTextView(view);

        return view;
    }

    private void setUpTextView(View view) {
        textViewInput = view.findViewById(R.id.textViewInput);
        textViewInput.setMovementMethod(new ScrollingMovementMethod());

        textViewOutput = view.findViewById(R.id.textViewOutput);
        textViewOutput.setMovementMethod(new ScrollingMovementMethod());

        textViewNote = view.findViewById(R.id.textviewNote);
    }

    private void setLogicForAllButtons(View view) {

        final Button buttonZero = view.findViewById(R.id.buttonZero);
        // Every keypad handler follows the same order: edit input, recompute, then redraw, so the
        // output always matches the current input.
        buttonZero.setOnClickListener(v -> {
            dataManager.pushACharToStringInput("0");
            dataManager.calculate();
            setTextViewForOutputAndInput();
        });
        final Button buttonOne = view.findViewById(R.id.buttonOne);
        buttonOne.setOnClickListener(v -> {
            dataManager.pushACharToStringInput("1");
            dataManager.calculate();
            setTextViewForOutputAndInput();
        });
        final Button buttonTwo = view.findViewById(R.id.buttonTwo);
        buttonTwo.setOnClickListener(v -> {
            dataManager.pushACharToStringInput("2");
            dataManager.calculate();
            setTextViewForOutputAndInput();
        });
        final Button buttonThree = view.findViewById(R.id.buttonThree);
        buttonThree.setOnClickListener(v -> {
            dataManager.pushACharToStringInput("3");
            dataManager.calculate();
            setTextViewForOutputAndInput();
        });
        final Button buttonFour = view.findViewById(R.id.buttonFour);
        buttonFour.setOnClickListener(v -> {
            dataManager.pushACharToStringInput("4");
            dataManager.calculate();
            setTextViewForOutputAndInput();
        });
        final Button buttonFive = view.findViewById(R.id.buttonFive);
        buttonFive.setOnClickListener(v -> {
            dataManager.pushACharToStringInput("5");
            dataManager.calculate();
            setTextViewForOutputAndInput();
        });
        final Button buttonSix = view.findViewById(R.id.buttonSix);
        buttonSix.setOnClickListener(v -> {
            dataManager.pushACharToStringInput("6");
            dataManager.calculate();
            setTextViewForOutputAndInput();
        });
        final Button buttonSeven = view.findViewById(R.id.buttonSeven);
        buttonSeven.setOnClickListener(v -> {
            dataManager.pushACharToStringInput("7");
            dataManager.calculate();
            setTextViewForOutputAndInput();
        });
        final Button buttonEight = view.findViewById(R.id.buttonEight);
        buttonEight.setOnClickListener(v -> {
            dataManager.pushACharToStringInput("8");
            dataManager.calculate();
            setTextViewForOutputAndInput();
        });
        final Button buttonNice = view.findViewById(R.id.buttonNice);
        // This button pushes the digit 9.
        buttonNice.setOnClickListener(v -> {
            dataManager.pushACharToStringInput("9");
            dataManager.calculate();
            setTextViewForOutputAndInput();
        });

        final Button buttonDot = view.findViewById(R.id.buttonDot);
        buttonDot.setOnClickListener(v -> {
            dataManager.pushACharToStringInput(".");
            dataManager.calculate();
            setTextViewForOutputAndInput();
        });
        final ImageButton buttonDelete = view.findViewById(R.id.buttonDelete);
        buttonDelete.setOnClickListener(v -> {
            // Deleting a character recalculates as well, so removing the last digit updates the
            // output at once.
            dataManager.removeACharInputString();
            dataManager.calculate();
            setTextViewForOutputAndInput();
        });
        final Button buttonClear = view.findViewById(R.id.buttonClear);
        // Clear skips calculate() because the reset already empties both strings, which are then
        // redrawn.
        buttonClear.setOnClickListener(v -> {
            dataManager.resetDataInputOutput();
            setTextViewForOutputAndInput();
        });
        final ImageButton buttonSwap = view.findViewById(R.id.buttonSwap);
        buttonSwap.setOnClickListener(v -> {
            swapUnit();
            setTextViewForOutputAndInput();
        });
    }

    private void setLogicForSpinner(View view) {
        // One adapter built from R.array.speed_array feeds both spinners, so a position means the
        // same unit in each.
        final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(view.getContext(), R.array.speed_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerFrom = view.findViewById(R.id.spinner_first);
        spinnerFrom.setAdapter(adapter);
        spinnerFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The selected item text is passed on as the unit; the manager then recomputes the
                // output and rebuilds the note for the new unit pair.
                dataManager.setStringSpinnerFrom(spinnerFrom.getSelectedItem().toString());
                dataManager.calculate();
                setStringNote();
                setTextViewForNote();
                setTextViewForOutputAndInput();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Starting positions 0 and 1 give the two spinners different units, so the first
        // conversion is not unit to itself.
        spinnerFrom.setSelection(0);

        spinnerTo = view.findViewById(R.id.spinner_second);
        spinnerTo.setAdapter(adapter);
        spinnerTo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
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
     * Content is swapped before the spinners, so the later spinner callbacks recompute from the
     * swapped input.
     */
    private void swapUnit() {
        dataManager.swapContentOfInputOutput();
        swapUnitOfTwoSpinner();
    }

    /**
     * Exchanges the selected positions, for example from=0 and to=1 become from=1 and to=0; when
     * both positions are equal, nothing changes and no listener fires.
     */
    private void swapUnitOfTwoSpinner() {
        final int curPositionInSpinnerFrom = spinnerFrom.getSelectedItemPosition();
        spinnerFrom.setSelection(spinnerTo.getSelectedItemPosition());
        spinnerTo.setSelection(curPositionInSpinnerFrom);
    }

    private void setTextViewForOutputAndInput() {

        viewUpdater.setTextViewInput(textViewInput, dataManager.getStringInputSpeed());
        viewUpdater.setTextViewOutput(textViewOutput, dataManager.getStringOutputSpeed());
    }

    private void setStringNote() {
        // Must run before setTextViewForNote, which shows the note string this call builds.
        dataManager.setUnitOfTwoQuantitiesInStringNote();
    }

    private void setTextViewForNote() {
        viewUpdater.setTextViewNote(textViewNote, dataManager.getStringNote());
    }
}
