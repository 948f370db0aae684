/*
 * Shows the scientific calculator screen and forwards its input to a ScientificViewModel taken
 * from Koin. onViewCreated binds the views, sends every uiState event to render, sends RESUMED,
 * streams debounced editor text as ScientificInput events, and replays input passed in the
 * fragment arguments. onPause sends the raw text as an InputEvent. onDestroyView stops the text
 * stream and drops the binding, which is therefore valid only from onViewCreated to onDestroyView.
 */
package unnamed;

import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import jp.galvitra.mathedittext.MathEditText;

import org.koin.java.KoinJavaComponent;

public final class ScientificCalculatorFragment extends BaseFragment {
    /**
     * Set in onViewCreated and nulled in onDestroyView; getBinding returns it unchecked, so calls
     * outside that span get null.
     */
    public ScientificCalcBinding binding;
    public final FragmentCallback clearListener;
    public final CompositeDisposable disposables;
    public final ScientificViewModel viewModel;

    public ScientificCalculatorFragment() {
        super(valtario.calculator.pro.R.layout.fragment_calculator_scientific);
        this.clearListener = new FragmentCallback(this, 0);
        this.disposables = new CompositeDisposable();
        this.viewModel = (ScientificViewModel) KoinJavaComponent.get(ScientificViewModel.class);
    }

    public final ScientificCalcBinding getBinding() {
        return this.binding;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The subscription is cleared before the binding is dropped, so a debounced emission still
        // waiting for the main thread is disposed before it can reach getBinding.
        this.disposables.clear();
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // onPause comes before onDestroyView, so the binding is still set here.
        this.viewModel.onEvent(new InputEvent(this.getBinding().mathEditText.getRawText()));
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        this.binding = (ScientificCalcBinding) new ViewBindingFactory(8).create(view);
        final ScientificViewModel viewModel = this.viewModel;
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // render is not called after the view is gone.
        viewModel.uiState.observe(this.getViewLifecycleOwner(), this::render);
        // Color.GRAY is 0xFF888888, an opaque grey in ARGB.
        this.getBinding().outputText.setTextColor(Color.GRAY);
        this.getBinding().outputText.setOnLongClickListener(new CopyOnLongClickListener(this, 3));
        this.getBinding().mathEditText.requestFocus();
        viewModel.onEvent(CalculatorEvents.RESUMED);
        final MathEditText input = this.getBinding().mathEditText;
        // Text changes debounced by 200 ms and delivered on the main thread; registered here so
        // that onDestroyView disposes it.
        this.disposables.add(RxTextView.textChanges(input).debounce(200L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> viewModel.onEvent(new ScientificInput(this.getBinding().mathEditText.getRawText(), this.getBinding().keyboard.deg))));
        this.getBinding().keyboard.setKeyListener(new LazyHolder(12, this));
        final BaseBundle arguments = this.getArguments();
        String inputText;
        if (arguments != null) {
            inputText = arguments.getString("EXTRA_STRING_INPUT", null);
        }
        else {
            inputText = null;
        }
        final BaseBundle arguments2 = this.getArguments();
        String outputText;
        if (arguments2 != null) {
            outputText = arguments2.getString("EXTRA_STRING_OUTPUT", null);
        }
        else {
            outputText = null;
        }
        // Input is replayed only when both extras are present; the output extra is checked but not
        // passed on.
        if (inputText != null && outputText != null) {
            viewModel.onEvent(new ScientificInput(inputText, this.getBinding().keyboard.deg));
        }
    }

    /** Shows an event of the view model: the new input, the result line or the number format. */
    public final void render(Object event) {
        // Events of any other type are ignored.
        if (event instanceof ExpressionUpdated) {
            this.getBinding().mathEditText.setText(((ExpressionUpdated) event).text);
            // The caret goes to the end of the new text.
            this.getBinding().mathEditText.setSelection(this.getBinding().mathEditText.getText().length());
        } else if (event instanceof CalculatedSuccess) {
            this.getBinding().outputText.setText(((CalculatedSuccess) event).outputFormatted);
        } else if (event instanceof DecimalSymbolChanged) {
            // The dot key and the editor's decimal point follow the stored number format.
            String point = ((DecimalSymbolChanged) event).symbol == NumberFormatStyle.FLOAT_COMMA ? "," : ".";
            this.getBinding().keyboard.keyboardButtons.dotButton.setText(point);
            this.getBinding().mathEditText.getConfig().decimalPoint = point;
        }
    }
}
