package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.Objects;

import jp.galvitra.mathedittext.MathEditText;

import valtario.calculator.pro.R;
import valtario.calculator.pro.activities.GalvitraApp;

public final class CalculatorTimeFragment extends BaseFragment {
    public static final PropertyDescriptor[] $$delegatedProperties = {new PropertyReference(CalculatorTimeFragment.class, "binding", "getBinding()Lthanhletranngoc/calculator/pro/databinding/FragmentCalculatorTimeBinding;")};
    public static final Companions Companion = new Companions(9);
    public final BindingDelegate binding = KoinHolder.viewBinding(this, new BindingFactory(10));
    public final TimeCalcViewModel viewModel = (TimeCalcViewModel) KoinHolder.getScope(this).get(KClassLookup.of(TimeCalcViewModel.class), null);
    public final DisposableBag disposables = new DisposableBag(0);
    public final FragmentListener timeListener = new FragmentListener(this, 2);

    public CalculatorTimeFragment() {
        super(R.layout.fragment_calculator_time);
    }

    public final TimeCalcBinding getBinding() {
        return (TimeCalcBinding) this.binding.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Subscriptions added in onViewCreated are disposed here; a recreated view adds fresh
        // ones.
        this.disposables.clear();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Sends the current raw text to the view model whenever the fragment pauses.
        this.viewModel.dispatch(new InputEvent(getBinding().input.getRawText()));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        this.viewModel.result.observe(getViewLifecycleOwner(), new ObserverAdapter(7, new TimeFragmentCallback(this, 0)));
        // ARGB int: -7829368 is 0xFF888888, an opaque grey.
        getBinding().resultText.setTextColor(-7829368);
        getBinding().resultText.setOnLongClickListener(new FavoriteMessage(this, 5));
        MathEditTextConfig config = getBinding().input.getConfig();
        Context appContext = GalvitraApp.appContext;
        String string = ButtonListUtil.getString(R.string.hour);
        String string2 = ButtonListUtil.getString(R.string.minute);
        String string3 = ButtonListUtil.getString(R.string.second);
        String string4 = ButtonListUtil.getString(R.string.millisecond);
        TimeSymbols timeSymbols = new TimeSymbols(string, string2, string3, string4);
        config.getClass();
        // Symbols come from string resources and are set on the config before the input takes
        // focus.
        config.timeSymbols = timeSymbols;
        getBinding().input.requestFocus();
        MathEditText input = getBinding().input;
        // Text changes pass through a 150 ms debounce on the computation scheduler and are
        // delivered on the main thread.
        DebouncedStream debounced = new TextChanges(input).debounce(150L);
        TaskScheduler scheduler = SchedulerPool.computation;
        ArrayUtils.requireNonNull(scheduler, "scheduler is null");
        EventStream stream = new ScheduledStream(debounced, scheduler).observeOn(MainThreadScheduler.get());
        CallbackObserver observer = new CallbackObserver(new ConsumerAdapter(2, new TimeFragmentCallback(this, 1)));
        try {
            stream.subscribeActual(new ObserverWrapper(observer));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Reactive.throwIfFatal(e);
            ErrorPlugins.onError(e);
            // the stream contract only allows a NullPointerException to escape here
            NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            wrapped.initCause(e);
            throw wrapped;
        }
        // Added only after subscribing succeeds, so onStop disposes it.
        this.disposables.add(observer);
        getBinding().keyInput.setKeyListener(new KeyInputListener(14, this));
        Bundle arguments = getArguments();
        if (arguments != null) {
            // If arguments exist but lack this key, requireNonNull throws. Init is dispatched
            // before Restore, both with the same string.
            String string5 = arguments.getString("EXTRA_STRING_INPUT", null);
            this.viewModel.dispatch(new InitValueEvent(Objects.requireNonNull(string5)));
            this.viewModel.dispatch(new RestoreValueEvent(string5));
        }
    }
}
