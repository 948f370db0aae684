package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import jp.galvitra.mathedittext.MathEditText;

public final class StandardCalculatorFragment extends BaseFragment {
    public static final PropertyRef[] bindingProperties = {new BindingPropertyRef(StandardCalculatorFragment.class, "binding",
            "getBinding()Lcom/example/calculator/pro/databinding/FragmentCalculatorStandardBinding;")};
    public static final TaggedInstance FACTORY = new TaggedInstance(8);
    public final ViewBindingDelegate bindingDelegate = KoinHolder.viewBinding(this, new ViewBindingFactory(9));
    public final FragmentCallback backPressedCallback = new FragmentCallback(this, 1);
    public final DisposableBag disposables = new DisposableBag(0);
    public final CalculatorViewModel viewModel = (CalculatorViewModel) KoinHolder.getKoin(this).get(ReflectionHelper.kotlinClass(CalculatorViewModel.class), null);

    public StandardCalculatorFragment() {
        super(valtario.calculator.pro.R.layout.fragment_calculator_standard);
    }

    @Override
    public final void onDestroyView() {
        this.called = true;
        // Clearing here ends the debounced text subscription along with the view.
        this.disposables.clear();
    }

    @Override
    public final void onResume() {
        this.called = true;
        // Every resume sends RESUMED to the view model, including the first.
        this.viewModel.onEvent(CalculatorEvents.RESUMED);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        CalculatorViewModel viewModel = this.viewModel;
        ObservableData state = viewModel.state;
        ViewOwner owner = this.getViewLifecycleOwner();
        CalculatorObserver stateObserver = new CalculatorObserver(this, 0);
        state.observe(owner, new ObserverAdapter(6, stateObserver));
        this.getBinding().previewText.setTextColor(-7829368);
        this.getBinding().previewText.setOnLongClickListener(new CopyOnLongClickListener(this, 4));
        // The input field takes focus as soon as the view is created.
        this.getBinding().inputEdit.requestFocus();
        MathEditText input = this.getBinding().inputEdit;

        // Keystrokes are debounced with 100L, so a burst of edits yields one emission.
        TextObservable textChanges = new TextChangesObservable(input).debounce(100L);
        TaskScheduler scheduler = SchedulerProvider.computation;
        ArrayUtils.requireNonNull(scheduler, "scheduler is null");
        // Work is subscribed on the computation scheduler, and results arrive on the main thread
        // where views may be touched.
        ObservableBase observable = new SubscribeOnObservable(textChanges, scheduler).observeOn(MainSchedulers.mainThread());
        CalculatorObserver inputObserver = new CalculatorObserver(this, 1);
        OnNextConsumer consumer = new OnNextConsumer(1, inputObserver);
        ConsumerObserver observer = new ConsumerObserver(consumer);

        try {
            observable.subscribe(new ObserverWrapper(observer));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Fatal errors rethrow at once; others are reported, then wrapped as the cause of a
            // NullPointerException, the only type thrown here.
            MiscUtils.throwIfFatal(e);
            TokenTypes.onError(e);
            NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            wrapped.initCause(e);
            throw wrapped;
        }

        // Registered so onDestroyView disposes it.
        this.disposables.add(observer);
        this.getBinding().outputEdit.setKeyListener(new LazyHolder(13, this));
        BaseBundle arguments = this.arguments;
        String inputText;
        if (arguments != null) {
            // Missing arguments or a missing extra both give null.
            inputText = arguments.getString("EXTRA_STRING_INPUT", null);
        } else {
            inputText = null;
        }

        arguments = this.arguments;
        String outputText = null;
        if (arguments != null) {
            outputText = arguments.getString("EXTRA_STRING_OUTPUT", null);
        }

        // The event fires only when both extras are present, yet only the input text is sent.
        if (inputText != null && outputText != null) {
            viewModel.onEvent(new CalculatingInput(inputText));
        }
    }

    public final StandardCalcBinding getBinding() {
        PropertyRef property = bindingProperties[0];
        BindingView binding = this.bindingDelegate.getValue(this, property);
        // A null binding throws NullPointerException before the cast.
        binding.getClass();
        return (StandardCalcBinding) binding;
    }
}
