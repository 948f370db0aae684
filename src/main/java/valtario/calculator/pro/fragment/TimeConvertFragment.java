/*
 * Runs a time-unit converter. Its keypad edits an input string held in a TimeConvertDataManager,
 * and two spinners pick the source and target units. A TimeConvertViewUpdater writes the manager's
 * input, output and note strings to the screen. After every edit the manager recalculates before
 * anything is redrawn. Only a unit change refreshes the note. The keypad has no sign key, so only
 * non-negative values can be typed.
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
import valtario.calculator.pro.models.TimeConvertDataManager;
import valtario.calculator.pro.views.TimeConvertViewUpdater;

/**
 * A simple {@link Fragment} subclass.
 */
public class TimeConvertFragment extends Fragment {

    private TextView textViewInput;
    private TextView textViewOutput;
    private TextView textViewNote;
    private Spinner spinnerFrom;
    private Spinner spinnerTo;

    /**
     * Lives as long as the fragment object, not the view, so typed input survives a rebuilt view
     * while this instance exists.
     */
    private final TimeConvertDataManager dataManager = new TimeConvertDataManager();
    private final TimeConvertViewUpdater viewUpdater = new TimeConvertViewUpdater();


    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Buttons and spinners are wired before setUpTextView, although the spinner listeners use
        // the text view fields. This works because a Spinner reports its selection only after this
        // method has returned.
        View view = inflater.inflate(R.layout.fragment_convert_anything, container, false);
        setLogicForAllButtons(view);
        setLogicForSpinner(view);
        setUpTextView(view);
        return view;
    }

    private void setUpTextView(View view) {
        textViewInput = view.findViewById(R.id.textViewInput);
        // A scrolling movement method keeps long results readable by scrolling within the view
        // rather than truncating them.
        textViewInput.setMovementMethod(new ScrollingMovementMethod());
        textViewOutput = view.findViewById(R.id.textViewOutput);
        textViewOutput.setMovementMethod(new ScrollingMovementMethod());
        textViewNote = view.findViewById(R.id.textviewNote);
    }

    /**
     * Each digit or dot key appends one token, and delete drops the last one. Both then run
     * calculate and refresh the input and output views, so the result tracks every keystroke. The
     * note is not refreshed here.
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
            // The id buttonNice is the key for the digit 9.
            dataManager.pushACharToStringInput("9");
            dataManager.calculate();
            setTextViewForOutputAndInput();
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
            // Clear resets the data manager without calling calculate; the views then show the
            // strings the reset leaves behind.
            dataManager.resetDataInputOutput();
            setTextViewForOutputAndInput();
        });

        ((ImageButton) view.findViewById(R.id.buttonSwap)).setOnClickListener(view113 -> {
            // The redraw here shows the swapped numbers immediately. The spinner position changes
            // made inside swapUnit reach the selection listeners later, and those store the units
            // and recompute.
            swapUnit();
            setTextViewForOutputAndInput();
        });

    }

    private void setLogicForSpinner(View view) {
        // Both spinners are fed from the single time_array adapter, so a given position names the
        // same unit in each. This lets the swap simply exchange positions.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(view.getContext(),
                R.array.time_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerFrom = view.findViewById(R.id.spinner_first);
        spinnerFrom.setAdapter(adapter);
        spinnerFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The list entry's display text, not its index, is what the data manager receives
                // as the unit.
                dataManager.setStringSpinnerFrom(spinnerFrom.getSelectedItem().toString());
                dataManager.calculate();
                // setStringNote must run before setTextViewForNote, otherwise the view would show
                // the note built for the previous units.
                setStringNote();
                setTextViewForNote();
                setTextViewForOutputAndInput();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Defaults differ, with the first entry as From and the second as To. The initial
        // selection also triggers the listener, so the note and output are filled in on first
        // display.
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
     * The stored values swap first. When the later spinner callbacks recalculate, they convert the
     * value that moved into the input.
     */
    private void swapUnit() {
        dataManager.swapContentOfInputOutput();
        swapUnitOfTwoSpinner();
    }

    private void swapUnitOfTwoSpinner() {
        // Example: positions 2 and 0 become 0 and 2. Equal positions produce no change and no
        // callback, so no recalculation follows the value swap.
        int temp = spinnerFrom.getSelectedItemPosition();
        spinnerFrom.setSelection(spinnerTo.getSelectedItemPosition());
        spinnerTo.setSelection(temp);

    }

    /**
     * Always redraws input and output as a pair from the data manager; nothing is cached in this
     * fragment.
     */
    private void setTextViewForOutputAndInput() {
        viewUpdater.setTextViewInput(textViewInput, dataManager.getStringInputTime());
        viewUpdater.setTextViewOutput(textViewOutput, dataManager.getStringOutputTime());
    }

    private void setStringNote() {
        dataManager.setUnitOfTwoQuantitiesInStringNote();
    }

    private void setTextViewForNote() {
        viewUpdater.setTextViewNote(textViewNote, dataManager.getStringNote());
    }
}
