/*
 * Standard calculator screen. On view creation it binds the layout and observes the view model's
 * uiState. It also streams debounced text from the input field to an observer on the main thread
 * and wires the keyboard. When the arguments carry both input and output text, it sends the input
 * to the view model. Subscriptions go into a composite that is cleared when the view is destroyed,
 * and each resume sends a RESUMED event.
 */
package unnamed;

import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import jp.galvitra.mathedittext.MathEditText;

import org.koin.java.KoinJavaComponent;

public final class StandardCalculatorFragment extends BaseFragment {
    public StandardCalcBinding binding;
    public final FragmentCallback backPressedCallback = new FragmentCallback(this, 1);
    /**
     * Holds the text-change subscription for the current view only.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final CalculatorViewModel viewModel = (CalculatorViewModel) KoinJavaComponent.get(CalculatorViewModel.class);

    public StandardCalculatorFragment() {
        super(valtario.calculator.pro.R.layout.fragment_calculator_standard);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // clear disposes the current subscriptions but keeps the container usable, so the next
        // onViewCreated can add to it again.
        this.disposables.clear();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sent on every resume, including the first.
        this.viewModel.onEvent(CalculatorEvents.RESUMED);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        this.binding = (StandardCalcBinding) new ViewBindingFactory(9).create(view);
        CalculatorViewModel viewModel = this.viewModel;
        MutableLiveData<Object> state = viewModel.uiState;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        CalculatorObserver stateObserver = new CalculatorObserver(this, 0);
        // Tied to the view lifecycle owner, so updates stop when the view is destroyed.
        state.observe(owner, stateObserver::invoke);
        this.getBinding().outputText.setTextColor(Color.GRAY);
        this.getBinding().outputText.setOnLongClickListener(new CopyOnLongClickListener(this, 4));
        this.getBinding().mathEditText.requestFocus();
        MathEditText input = this.getBinding().mathEditText;

        // Debounce emits a text only after 100 ms without further changes, so fast typing sends
        // one value.
        Observable<CharSequence> textChanges = RxTextView.textChanges(input).debounce(100L, TimeUnit.MILLISECONDS);
        Observable<CharSequence> observable = textChanges.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
        CalculatorObserver inputObserver = new CalculatorObserver(this, 1);
        // observeOn delivers each text on the main thread, so the observer can touch views.
        Disposable subscription = observable.subscribe(inputObserver::invoke);

        this.disposables.add(subscription);
        this.getBinding().keyboard.setKeyListener(new LazyHolder(13, this));
        BaseBundle arguments = this.getArguments();
        String inputText;
        if (arguments != null) {
            // Each extra is read on its own and becomes null when the arguments or the key are
            // missing.
            inputText = arguments.getString("EXTRA_STRING_INPUT", null);
        } else {
            inputText = null;
        }

        arguments = this.getArguments();
        String outputText = null;
        if (arguments != null) {
            outputText = arguments.getString("EXTRA_STRING_OUTPUT", null);
        }

        // Input is sent only when both extras are present; the output text is not used otherwise.
        if (inputText != null && outputText != null) {
            viewModel.onEvent(new CalculatingInput(inputText));
        }
    }

    public final StandardCalcBinding getBinding() {
        return this.binding;
    }
}
