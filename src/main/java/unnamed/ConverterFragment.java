/*
 * Runs one unit converter screen. onCreate reads the ConverterType argument and gets a
 * ConverterViewModel from Koin for that type. onViewCreated binds the views, fills both spinners
 * from the type's unit array and sends a RestoreEvent. Text changes and unit selections each send
 * a ConvertInputEvent built from the raw text and the selected labels. Replies arrive on uiState,
 * where render dispatches on the state's class; a RestoredState must be rendered before unit
 * selections produce any events.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.disposables.CompositeDisposable;

import org.koin.core.parameter.ParametersHolderKt;
import org.koin.java.KoinJavaComponent;

import valtario.calculator.pro.R;

/**
 * One unit converter, of the ConverterType named by the EXTRA_CONVERTER_TYPE argument: the value
 * typed with the keyboard is converted from the unit of spinnerInput to that of spinnerOutput.
 */
public final class ConverterFragment extends ConverterBaseFragment implements ConverterKeyListener, AdapterView.OnItemSelectedListener {
    public ConverterType converterType;
    public ConverterViewModel viewModel;
    public ConverterBinding binding;
    /**
     * Stays a dot until a RestoredState arrives; then it is a dot for separator style ordinal 0
     * and a comma for any other.
     */
    public String decimalSeparator = ".";
    /**
     * Holds the text-change subscription; clearing it in onDestroyView lets a re-created view add
     * a fresh one.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public ConverterFragment() {
        super(R.layout.fragment_converter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // valueOf throws if the argument is null or names no constant, so the fragment needs
        // EXTRA_CONVERTER_TYPE set to a constant name.
        converterType = ConverterType.valueOf(requireArguments().getString("EXTRA_CONVERTER_TYPE"));
        // The lambda passes converterType as the Koin parameter, so the view model is built for
        // this screen's type.
        viewModel = KoinJavaComponent.get(ConverterViewModel.class, null, () -> ParametersHolderKt.parametersOf(converterType));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (ConverterBinding) new ViewBindingFactory(11).create(view);
        // One adapter backs both spinners, so a position means the same unit label in either.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(requireContext(), converterType.unitsRes, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerInput.setAdapter(adapter);
        binding.spinnerOutput.setAdapter(adapter);
        // Keyboard keys come back through insertText, clear, backspace and swap below.
        binding.keyboard.setKeyListener(this);
        binding.mathEditText.requestFocus();
        viewModel.uiState.observe(getViewLifecycleOwner(), this::render);
        // textChanges emits the current text on subscription as well, so a conversion is requested
        // at once and again on every edit.
        disposables.add(RxTextView.textChanges(binding.mathEditText).subscribe(text -> convert()));
        // Answered by RestoredState: separator, text and the unit positions stored for the type.
        viewModel.handleEvent(new RestoreEvent(binding.mathEditText.getRawText()));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The text subscription ends with the view, as on the calculator screens.
        disposables.clear();
    }

    public final void render(Object state) {
        if (state instanceof RestoredState) {
            RestoredState restored = (RestoredState) state;
            decimalSeparator = restored.separatorStyle.ordinal() == 0 ? "." : ",";
            // The edit text's config gets the same separator, so typed input and displayed output
            // agree.
            binding.mathEditText.getConfig().decimalPoint = decimalSeparator;
            binding.keyboard.setUpButtonOptional1(decimalSeparator);
            // Only temperatures go below zero.
            binding.keyboard.setUpButtonOptional2(converterType == ConverterType.TEMPERATURE ? binding.mathEditText.getConfig().signedSymbol : "");
            // Setting the restored text fires the text-change subscription and so a conversion.
            binding.mathEditText.setText(restored.text);
            binding.spinnerInput.setSelection(restored.fromPosition);
            binding.spinnerOutput.setSelection(restored.toPosition);
            // Selection listeners are attached only here, after the restored positions are set.
            // Until a RestoredState is rendered, changing a unit sends no events.
            binding.spinnerInput.setOnItemSelectedListener(this);
            binding.spinnerOutput.setOnItemSelectedListener(this);
        } else if (state instanceof ResultState) {
            // Results arrive with a dot: with separator ",", the text "12.5" is shown as "12,5".
            binding.outputText.setText(((ResultState) state).text.replace(".", decimalSeparator));
        } else if (state instanceof RateState) {
            binding.noteText.setText(((RateState) state).text);
        } else if (state instanceof ErrorState) {
            Toast.makeText(requireContext(), ((ErrorState) state).message, Toast.LENGTH_SHORT).show();
        }
    }

    public final void convert() {
        // Sends the raw text, not the displayed text, with the label currently selected in each
        // spinner.
        viewModel.handleEvent(new ConvertInputEvent(new ConversionRequest(binding.mathEditText.getRawText(),
                unitOf(binding.spinnerInput), unitOf(binding.spinnerOutput))));
    }

    public static String unitOf(Spinner spinner) {
        // Returns the label from the shared unit array, not the position, because the repository
        // converts by label.
        return spinner.getSelectedItem().toString();
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reports the new position of whichever spinner changed, then asks for the rate between
        // the two current labels, then reconverts. Any parent other than spinnerInput counts as
        // the output spinner.
        viewModel.handleEvent(parent == binding.spinnerInput ? new FromUnitSelectedEvent(position) : new ToUnitSelectedEvent(position));
        viewModel.handleEvent(new UnitRateEvent(unitOf(binding.spinnerInput), unitOf(binding.spinnerOutput)));
        convert();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public final void insertText(String text) {
        binding.mathEditText.insert(text);
    }

    @Override
    public final void clear() {
        // Empty text also fires the text subscription, so an empty value is sent for conversion.
        binding.mathEditText.setText("");
    }

    @Override
    public final void backspace() {
        binding.mathEditText.backspace();
    }

    @Override
    public final void swap() {
        // Exchanges positions, for example input 2 and output 5 become input 5 and output 2. Each
        // spinner whose position changes then reports through onItemSelected, which reconverts.
        int from = binding.spinnerInput.getSelectedItemPosition();
        binding.spinnerInput.setSelection(binding.spinnerOutput.getSelectedItemPosition());
        binding.spinnerOutput.setSelection(from);
    }
}
