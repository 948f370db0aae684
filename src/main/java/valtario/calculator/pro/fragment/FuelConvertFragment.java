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
import valtario.calculator.pro.models.FuelConvertDataManager;
import valtario.calculator.pro.views.FuelConvertViewUpdater;

/**
 * Fragment responsible for Fuel Convert Tab
 *
 */
public class FuelConvertFragment extends Fragment {

    /**
     * One data manager holds the input string, the selected units and the result for this tab. All
     * listeners share this instance, so its state belongs to the fragment object rather than the
     * inflated view.
     */
    private final FuelConvertDataManager dataManager = new FuelConvertDataManager();
    private final FuelConvertViewUpdater viewUpdater = new FuelConvertViewUpdater();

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
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // This tab uses the same layout as the energy tab; only the unit array and the data
        // manager differ.
        View view = inflater.inflate(R.layout.fragment_convert_anything, container, false);

        setLogicForAllButtons(view);
        // The spinner listeners read the three TextView fields that setUpTextView assigns on the
        // next line. This works because Spinner reports the selection after layout, not inside
        // setSelection. Code that runs those listeners synchronously must come after
        // setUpTextView.
        setLogicForSpinner(view);
        setUpTextView(view);

        return view;
    }

    /**
     * Setup textView variables
     */
    private void setUpTextView(View fragmentView) {
        textViewInput = fragmentView.findViewById(R.id.textViewInput);
        // Long input can scroll inside the view rather than being clipped.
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
     * {FUEL_DATA_MANAGER}.doSomethingForClicking(...);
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
                // Append, then calculate, then redraw. Redrawing before calculate() would display
                // the result for the previous input.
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
                // The result is recalculated so the output matches the input after the last
                // character is removed.
                dataManager.removeACharInputString();
                dataManager.calculate();
                setTextViewForOutputAndInput();
            }
        });

        Button buttonClear = fragmentView.findViewById(R.id.buttonClear);
        buttonClear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Unlike the other keys, no calculate() call follows, so the output shown is what
                // resetDataInputOutput leaves behind.
                dataManager.resetDataInputOutput();
                setTextViewForOutputAndInput();
            }
        });

        ImageButton buttonSwap = fragmentView.findViewById(R.id.buttonSwap);
        buttonSwap.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The text is redrawn immediately with the swapped strings. The spinner positions
                // changed in swapUnit are reported later through their listeners, which store the
                // units and recalculate.
                swapUnit();
                setTextViewForOutputAndInput();
            }
        });
    }

    /**
     * Set up logic to Two Spinners of Fuel Fragment Tab and will be performed when the spinner is selected.
     * Feel free to dig into subfunctions and quickly observe what they are doing.
     */
    private void setLogicForSpinner(View fragmentView) {
        // A single adapter backs both spinners, so equal positions mean equal units and swapping
        // positions swaps units.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(fragmentView.getContext(), R.array.fuel_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerFrom = fragmentView.findViewById(R.id.spinner_first);
        spinnerFrom.setAdapter(adapter);
        spinnerFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The unit is passed as its label text from fuel_array, not as a position.
                String string = spinnerFrom.getSelectedItem().toString();
                dataManager.setStringSpinnerFrom(string);
                // The unit is stored before calculate(), and the note string is rebuilt before it
                // is drawn; setTextViewForNote only shows what setStringNote stored.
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
        // Selecting entries 0 and 1 starts the tab with two different units. This relies on
        // fuel_array having at least two entries.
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
        // The content swap comes first; the spinner callbacks that arrive afterwards then
        // recalculate from the former output.
        dataManager.swapContentOfInputOutput();
        swapUnitOfTwoSpinner();
    }

    /**
     * Swap the array position of two spinners
     */
    private void swapUnitOfTwoSpinner() {
        // The From position is kept in a temporary value before spinnerFrom is overwritten. For
        // example, From 2 and To 0 become From 0 and To 2.
        int value = spinnerFrom.getSelectedItemPosition();
        spinnerFrom.setSelection(spinnerTo.getSelectedItemPosition());
        spinnerTo.setSelection(value);
    }

    /**
     * Set Input and Output Text to the screen TextView.
     */
    private void setTextViewForOutputAndInput() {
        // The note is not refreshed here; it changes only when a spinner selection is reported.
        viewUpdater.setTextViewInput(textViewInput, dataManager.getStringInputFuel());
        viewUpdater.setTextViewOutput(textViewOutput, dataManager.getStringOutputFuel());
    }

    /**
     * Set Note String, which informs units of fuel being selected by Spinners, for the screen.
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
