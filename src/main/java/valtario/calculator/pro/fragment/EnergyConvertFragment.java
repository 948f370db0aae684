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
import valtario.calculator.pro.models.EnergyConvertDataManager;
import valtario.calculator.pro.views.EnergyConvertViewUpdater;

/**
 * Fragment responsible for Energy Convert Tab
 *
 */
public class EnergyConvertFragment extends Fragment {

    /**
     * One data manager holds the input string, the selected units and the result for this tab.
     * Every button and spinner listener works on this same instance, so the state belongs to the
     * fragment object, not to the inflated view.
     */
    private final EnergyConvertDataManager dataManager = new EnergyConvertDataManager();
    private final EnergyConvertViewUpdater viewUpdater = new EnergyConvertViewUpdater();

    private Spinner spinnerFrom;
    private Spinner spinnerTo;

    private TextView textViewInput;
    private TextView textViewOutput;
    private TextView textViewNote;

    /*
    Provides the layout to the Fragment.
    Sets logic for all Buttons.
    Sets logic for two Spinners.
    Sets TextView for Input and Output.
     */
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would add it a second time.
        View view = inflater.inflate(R.layout.fragment_convert_anything, container, false);

        setLogicForAllButtons(view);
        // The spinner listeners read textViewNote, textViewInput and textViewOutput, which are
        // only assigned by setUpTextView on the next line. This order works because Spinner
        // delivers its selection callback after layout, not inside setSelection. Anything that
        // runs those listeners synchronously must come after setUpTextView.
        setLogicForSpinner(view);
        setUpTextView(view);

        return view;
    }

    /**
     * Setup textView variables
     */
    private void setUpTextView(View fragmentView) {
        textViewInput = fragmentView.findViewById(R.id.textViewInput);
        // Lets a long input string scroll inside the view instead of being cut off.
        textViewInput.setMovementMethod(new ScrollingMovementMethod());

        textViewOutput = fragmentView.findViewById(R.id.textViewOutput);
        textViewOutput.setMovementMethod(new ScrollingMovementMethod());

        textViewNote = fragmentView.findViewById(R.id.textviewNote);
    }

    /**
     * Set logic to all buttons
     * When viewing logic of each button, you may wonder:
     * Why does each listener has the code block below??
     * This code block is as follow:
     * {ENERGY_DATA_MANAGER}.doSomethingForClicking(...);
     * calculating();
     * viewUpdater.setTextView....;
     * ...
     * You may ask questions like:
     * How can a single dataManager handle calculation for all listeners;
     * How can a single viewUpdater update all textView input, output, note;
     * <p>
     * What I do on data set is like that:
     * |Clicking this digit button means invocating this methods on data and preparing it for other future methods|
     * And
     * |Clicking on spinner means changing its data, partially einheben them for future calculation|
     * It is from this preparation that I can perform accurate and on-the-spot operations on data => using
     * CONSISTENT methods to manipulate data.
     * And the TextView is put at final => using viewUpdater at final=> hence it is OK.
     *
     * @param fragmentView The Main View which is the root of all child views inside the fragment.
     */
    private void setLogicForAllButtons(View fragmentView) {
        Button buttonZero = fragmentView.findViewById(R.id.buttonZero);
        buttonZero.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each digit key appends to the input and then recalculates, so the output follows
                // every keystroke. Updating the views before calculate() would show the previous
                // result.
                dataManager.pushACharToStringInput("0");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            }
        });

        Button buttonOne = fragmentView.findViewById(R.id.buttonOne);
        buttonOne.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dataManager.pushACharToStringInput("1");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            }
        });

        Button buttonTwo = fragmentView.findViewById(R.id.buttonTwo);
        buttonTwo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dataManager.pushACharToStringInput("2");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            }
        });

        Button buttonThree = fragmentView.findViewById(R.id.buttonThree);
        buttonThree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dataManager.pushACharToStringInput("3");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            }
        });

        Button buttonFour = fragmentView.findViewById(R.id.buttonFour);
        buttonFour.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dataManager.pushACharToStringInput("4");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            }
        });

        Button buttonFive = fragmentView.findViewById(R.id.buttonFive);
        buttonFive.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dataManager.pushACharToStringInput("5");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            }
        });

        Button buttonSix = fragmentView.findViewById(R.id.buttonSix);
        buttonSix.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dataManager.pushACharToStringInput("6");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            }
        });

        Button buttonSeven = fragmentView.findViewById(R.id.buttonSeven);
        buttonSeven.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dataManager.pushACharToStringInput("7");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            }
        });

        Button buttonEight = fragmentView.findViewById(R.id.buttonEight);
        buttonEight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dataManager.pushACharToStringInput("8");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            }
        });

        // The id is buttonNice; it enters the digit 9.
        Button buttonNice = fragmentView.findViewById(R.id.buttonNice);
        buttonNice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dataManager.pushACharToStringInput("9");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            }
        });

        Button buttonDot = fragmentView.findViewById(R.id.buttonDot);
        buttonDot.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dataManager.pushACharToStringInput(".");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            }
        });

        ImageButton buttonDelete = fragmentView.findViewById(R.id.buttonDelete);
        buttonDelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Recalculated after the removal so the output matches the shortened input.
                dataManager.removeACharInputString();
                dataManager.calculate();
                setTextViewForOutputAndInput();
            }
        });

        Button buttonClear = fragmentView.findViewById(R.id.buttonClear);
        buttonClear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // No calculate() follows, so the output shown is whatever resetDataInputOutput
                // leaves in the data manager.
                dataManager.resetDataInputOutput();
                setTextViewForOutputAndInput();
            }
        });

        ImageButton buttonSwap = fragmentView.findViewById(R.id.buttonSwap);
        buttonSwap.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The views are redrawn at once with the swapped strings. The new spinner
                // positions set inside swapUnit report later through the listeners, which store
                // the new units and recalculate.
                swapUnit();
                setTextViewForOutputAndInput();
            }
        });
    }

    /**
     * Set up logic to Two Spinners of and will be performed when the spinner is selected.
     * Feel free to dig into subfunctions and quickly observe what they are doing.
     */
    private void setLogicForSpinner(View fragmentView) {
        // Both spinners share this one adapter, so a position names the same unit in each, and
        // swapping positions swaps units.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(fragmentView.getContext(), R.array.energy_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerFrom = fragmentView.findViewById(R.id.spinner_first);
        spinnerFrom.setAdapter(adapter);
        spinnerFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The label text, not the position, is handed on, so the data manager works from
                // the strings in energy_array.
                String string = spinnerFrom.getSelectedItem().toString();
                dataManager.setStringSpinnerFrom(string);
                // Order matters here: the unit is stored first, then the result and the note
                // string are rebuilt, then drawn. setTextViewForNote only shows what setStringNote
                // stored.
                dataManager.calculate();
                setStringNote();
                setTextViewForNote();
                setTextViewForOutputAndInput();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //Do Nothing
            }
        });
        // Starting the spinners on entries 0 and 1 keeps the first conversion from going between a
        // unit and itself. This relies on energy_array having at least two entries.
        spinnerFrom.setSelection(0);

        spinnerTo = fragmentView.findViewById(R.id.spinner_second);
        spinnerTo.setAdapter(adapter);
        spinnerTo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String string = spinnerTo.getSelectedItem().toString();
                dataManager.setStringSpinnerTo(string);
                dataManager.calculate();
                setStringNote();
                setTextViewForNote();
                setTextViewForOutputAndInput();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //do Nothing
            }
        });
        spinnerTo.setSelection(1);
    }

    /**
     * Swap the content of Input and Output (both content string and position on the screen)
     */
    private void swapUnit() {
        // Input and output content are swapped first; the spinner listeners that fire later then
        // recalculate from the former output.
        dataManager.swapContentOfInputOutput();
        swapUnitOfTwoSpinner();
    }

    /**
     * Swap the array position of two spinners
     */
    private void swapUnitOfTwoSpinner() {
        // The From position is saved before spinnerFrom changes. For example, From 0 and To 1
        // become From 1 and To 0.
        int value = spinnerFrom.getSelectedItemPosition();
        spinnerFrom.setSelection(spinnerTo.getSelectedItemPosition());
        spinnerTo.setSelection(value);
    }

    /**
     * Set Input and Output Text to the screen TextView.
     */
    private void setTextViewForOutputAndInput() {
        // Only input and output are redrawn here; the note changes only through the spinner
        // listeners.
        viewUpdater.setTextViewInput(textViewInput, dataManager.getStringInputEnergy());
        viewUpdater.setTextViewOutput(textViewOutput, dataManager.getStringOutputEnergy());
    }

    /**
     * Set Note String, which informs units of energy being selected by Spinners, for the screen.
     * Note that this function used for printing units, not for calculation.
     */
    private void setStringNote() {
        dataManager.setUnitOfTwoQuantitiesInStringNote();
    }

    /**
     * Set Note String value inside the Screen TextView
     */
    private void setTextViewForNote() {
        viewUpdater.setTextViewNote(textViewNote, dataManager.getStringNote());
    }
}
