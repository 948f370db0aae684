/*
 * Drives an area-conversion screen. Key presses edit an input string kept by an
 * AreaConvertDataManager, two spinners choose the units to convert between, and an
 * AreaConvertViewUpdater writes the manager's input, output and note strings into text views.
 * Every handler mutates the manager first, calls calculate where the value can change, and then
 * redraws from the manager's getters. The screen inflates the shared fragment_convert_anything
 * layout and fills its spinners from area_array. Unlike the angle screen, it wires no π key.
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
import valtario.calculator.pro.models.AreaConvertDataManager;
import valtario.calculator.pro.views.AreaConvertViewUpdater;

public class AreaConvertFragment extends Fragment {
        /**
         * Owns the input, output, selected unit names and note text; the fragment reads these back
         * through getters after each change.
         */
        private AreaConvertDataManager dataManager;

        private AreaConvertViewUpdater viewUpdater;

        private TextView textViewInput;
        private TextView textViewOutput;
        private Spinner spinnerFrom;
        private Spinner spinnerTo;
        private TextView textViewNote;

        /**
         * Both helpers are created here rather than in onCreateView, so they outlive a rebuilt
         * view while this fragment instance is kept.
         */
        public AreaConvertFragment() {
            this.dataManager = new AreaConvertDataManager();
            this.viewUpdater = new AreaConvertViewUpdater();
        }

        @NonNull
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Button and spinner wiring runs before the text views are bound. This works because
            // the spinner callbacks that touch those views are delivered during layout, after this
            // method returns.
            View view = inflater.inflate(R.layout.fragment_convert_anything, container, false);
            setLogicForAllButtons(view);
            setLogicForSpinner(view);
            setUpTextView(view);
            return view;
        }

        private void setUpTextView(View view) {
            this.textViewInput = view.findViewById(R.id.textViewInput);
            // ScrollingMovementMethod lets a long input or output string scroll inside its view
            // instead of being cut off.
            this.textViewInput.setMovementMethod(new ScrollingMovementMethod());

            this.textViewOutput = view.findViewById(R.id.textViewOutput);
            this.textViewOutput.setMovementMethod(new ScrollingMovementMethod());

            this.textViewNote = view.findViewById(R.id.textviewNote);
        }

        private void setLogicForAllButtons(View view) {
            Button buttonZero = view.findViewById(R.id.buttonZero);
            // Pattern for every key: append one character, recompute the result, redraw input and
            // output, so the result tracks each keystroke.
            buttonZero.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dataManager.pushACharToStringInput("0");
                    dataManager.calculate();
                    setTextViewForOutputAndInput();
                }
            });

            Button buttonOne = view.findViewById(R.id.buttonOne);
            buttonOne.setOnClickListener(view1 -> {
                dataManager.pushACharToStringInput("1");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            });

            Button buttonTwo = view.findViewById(R.id.buttonTwo);
            buttonTwo.setOnClickListener(view1 -> {
                dataManager.pushACharToStringInput("2");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            });

            Button buttonThree = view.findViewById(R.id.buttonThree);
            buttonThree.setOnClickListener(view1 -> {
                dataManager.pushACharToStringInput("3");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            });

            Button buttonFour = view.findViewById(R.id.buttonFour);
            buttonFour.setOnClickListener(view1 -> {
                dataManager.pushACharToStringInput("4");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            });

            Button buttonFive = view.findViewById(R.id.buttonFive);
            buttonFive.setOnClickListener(view1 -> {
                dataManager.pushACharToStringInput("5");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            });

            Button buttonSix = view.findViewById(R.id.buttonSix);
            buttonSix.setOnClickListener(view1 -> {
                dataManager.pushACharToStringInput("6");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            });

            Button buttonSeven = view.findViewById(R.id.buttonSeven);
            buttonSeven.setOnClickListener(view1 -> {
                dataManager.pushACharToStringInput("7");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            });

            Button buttonEight = view.findViewById(R.id.buttonEight);
            buttonEight.setOnClickListener(view1 -> {
                dataManager.pushACharToStringInput("8");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            });

            // buttonNice supplies the digit 9.
            Button buttonNice = view.findViewById(R.id.buttonNice);
            buttonNice.setOnClickListener(view1 -> {
                dataManager.pushACharToStringInput("9");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            });

            // The dot is pushed like any digit; whether a second dot is accepted is up to the
            // manager.
            Button buttonDot = view.findViewById(R.id.buttonDot);
            buttonDot.setOnClickListener(view1 -> {
                dataManager.pushACharToStringInput(".");
                dataManager.calculate();
                setTextViewForOutputAndInput();
            });

            ImageButton buttonDelete = view.findViewById(R.id.buttonDelete);
            // Recomputes after deleting so the output reflects the shortened input, including when
            // it becomes empty.
            buttonDelete.setOnClickListener(view1 -> {
                this.dataManager.removeACharInputString();
                this.dataManager.calculate();
                setTextViewForOutputAndInput();
            });

            Button buttonClear = view.findViewById(R.id.buttonClear);
            // Redraws without calculate, showing whatever the reset leaves in the manager's
            // strings.
            buttonClear.setOnClickListener(view1 -> {
                this.dataManager.resetDataInputOutput();
                setTextViewForOutputAndInput();
            });

            ImageButton buttonSwap = view.findViewById(R.id.buttonSwap);
            // The value swap is visible immediately through the redraw here; the new units arrive
            // afterwards via the spinner listeners.
            buttonSwap.setOnClickListener(view1 -> {
                swapUnit();
                setTextViewForOutputAndInput();
            });
        }

        private void setLogicForSpinner(View view) {
            // One adapter serves both spinners, so a position index names the same area unit in
            // each, which the swap below depends on.
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(view.getContext(),
                    R.array.area_array, android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.spinnerFrom = view.findViewById(R.id.spinner_first);
            spinnerFrom.setAdapter(adapter);
            spinnerFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The unit name is taken from the selected item's text and stored before
                    // calculate, and the note is rebuilt before it is displayed.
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
            spinnerFrom.setSelection(0);
            this.spinnerTo = view.findViewById(R.id.spinner_second);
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
            // Positions 0 and 1 start the spinners on different units. Their first selection
            // callbacks push both unit names into the manager before any key is pressed.
            spinnerTo.setSelection(1);
        }

        private void swapUnit() {
            // Input and output contents trade places first; moving the spinners then fires their
            // listeners, which store the swapped units and recalculate.
            dataManager.swapContentOfInputOutput();
            swapUnitOfTwoSpinner();
        }

        private void swapUnitOfTwoSpinner() {
            // Saving the from position first allows a plain exchange; for example, from 2 and to 5
            // become from 5 and to 2. Equal positions produce no selection event, so only the
            // content swap applies.
            int positionOfFromSpinner = spinnerFrom.getSelectedItemPosition();
            spinnerFrom.setSelection(spinnerTo.getSelectedItemPosition());
            spinnerTo.setSelection(positionOfFromSpinner);
        }

        private void setTextViewForOutputAndInput() {
            // Reads both strings fresh from the manager on each call, so the display never lags
            // the manager's state.
            this.viewUpdater.setTextViewInput(this.textViewInput, this.dataManager.getStringInputArea());
            this.viewUpdater.setTextViewOutput(this.textViewOutput, this.dataManager.getStringOutputArea());
        }

        private void setStringNote() {
            // Updates the note only inside the manager; the caller must follow it with
            // setTextViewForNote to make the change visible.
            this.dataManager.setUnitOfTwoQuantitiesInStringNote();
        }
        private void setTextViewForNote() {
            // Shows the note string the manager holds at this moment, so it must run after
            // setStringNote to reflect the latest units.
            this.viewUpdater.setTextViewNote(this.textViewNote, this.dataManager.getStringNote());
        }

}
