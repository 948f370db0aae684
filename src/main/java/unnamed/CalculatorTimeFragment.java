package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import jp.galvitra.mathedittext.MathEditText;

import org.koin.java.KoinJavaComponent;

import valtario.calculator.pro.R;

public final class CalculatorTimeFragment extends BaseFragment {
    public TimeCalcBinding binding;
    public final TimeCalcViewModel viewModel = (TimeCalcViewModel) KoinJavaComponent.get(TimeCalcViewModel.class);
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final FragmentCallback timeListener = new FragmentCallback(this, 2);

    public CalculatorTimeFragment() {
        super(R.layout.fragment_calculator_time);
    }

    public final TimeCalcBinding getBinding() {
        return this.binding;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Subscriptions added in onViewCreated are disposed with the view; a recreated view adds
        // fresh ones.
        this.disposables.clear();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Sends the current raw text to the view model whenever the fragment pauses.
        this.viewModel.onEvent(new InputEvent(getBinding().mathEditText.getRawText()));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        this.binding = (TimeCalcBinding) new ViewBindingFactory(10).create(view);
        this.viewModel.uiState.observe(getViewLifecycleOwner(), new CalcDisplayHandler(this, 0)::invoke);
        // ARGB int: Color.GRAY is 0xFF888888, an opaque grey.
        getBinding().outputText.setTextColor(Color.GRAY);
        getBinding().outputText.setOnLongClickListener(new CopyOnLongClickListener(this, 5));
        MathEditTextConfig config = getBinding().mathEditText.getConfig();
        String hourUnit = getString(R.string.hour);
        String minuteUnit = getString(R.string.minute);
        String secondUnit = getString(R.string.second);
        String millisecondUnit = getString(R.string.millisecond);
        TimeSymbols timeSymbols = new TimeSymbols(hourUnit, minuteUnit, secondUnit, millisecondUnit);
        config.getClass();
        // Symbols come from string resources and are set on the config before the input takes
        // focus; the engine reads the same names.
        config.timeSymbols = timeSymbols;
        LayoutPolicy.timeUnits = new UnitSet(new UnitNames(hourUnit, minuteUnit, secondUnit, millisecondUnit), false);
        getBinding().mathEditText.requestFocus();
        MathEditText input = getBinding().mathEditText;
        // Text changes pass through a 150 ms debounce on the computation scheduler and are
        // delivered on the main thread.
        Observable<CharSequence> debounced = RxTextView.textChanges(input).debounce(150L, TimeUnit.MILLISECONDS);
        Observable<CharSequence> stream = debounced.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
        Disposable subscription = stream.subscribe(new CalcDisplayHandler(this, 1)::invoke);
        // Added only after subscribing succeeds, so onDestroyView disposes it.
        this.disposables.add(subscription);
        getBinding().keyboard.setKeyListener(new LazyHolder(14, this));
        Bundle arguments = getArguments();
        if (arguments != null) {
            // If arguments exist but lack this key, requireNonNull throws. The input is set, then
            // previewed, both with the same string.
            String inputText = arguments.getString("EXTRA_STRING_INPUT", null);
            this.viewModel.onEvent(new UpdateInput(Objects.requireNonNull(inputText)));
            this.viewModel.onEvent(new CalculatingInput(inputText));
        }
    }
}
