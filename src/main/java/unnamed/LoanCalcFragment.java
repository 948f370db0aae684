package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import jp.galvitra.mathedittext.MathEditText;

public final class LoanCalcFragment extends BaseFragment {
    public static final FragmentCompanion DEFAULT_FACTORY = new FragmentCompanion(5);

    public final PropertyDelegate binding = KoinHolder.viewBinding(this, new BindingFactory(6));

    public final LoanViewModel viewModel = (LoanViewModel) KoinHolder.getKoinScope(this)
            .get(ClassRefs.kotlinClass(LoanViewModel.class), null);

    @Override
    public final void calculate() {
        mCalled = true;
        // The raw field texts are passed on unparsed. Turning them into numbers is left to the
        // view model.
        String price = getBinding4().editPrice.getRawText();
        String rate = getBinding4().editRate.getRawText();
        String year = getBinding4().editYear.getRawText();
        LoanInput input = new LoanInput(price, rate, year);
        LoanStoreEvent eventCalculate = new LoanStoreEvent(input);

        // calculate sends a store event, while submitCalculation sends an update event built from
        // the same three fields.
        viewModel.onEvent(eventCalculate);
    }

    public final FragmentCalcLoanBinding getBinding4() {
        // Index 0 must stay the "binding" entry of delegatedProperties.
        PropertyRef property = delegatedProperties[0];
        ViewBindingBase value = binding.getValue(this, property);
        return (FragmentCalcLoanBinding) value;
    }

    public LoanCalcFragment() {
        super(valtario.calculator.pro.R.layout.fragment_calc_loan);
    }

    public static final void submitCalculation(LoanCalcFragment fragment) {
        LoanInput input = new LoanInput(fragment.getBinding4().editPrice.getRawText(),
                fragment.getBinding4().editRate.getRawText(),
                fragment.getBinding4().editYear.getRawText());
        LoanUpdateEvent eventCalculate = new LoanUpdateEvent(input);

        fragment.viewModel.onEvent(eventCalculate);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
          ObservableState state = this.viewModel.state;
          LifecycleOwnerRef owner = getViewLifecycleOwner();
          StateCallback callback = new StateCallback(3, this);

          state.observe(owner, new ObserverAdapter(3, callback));
          getBinding4().editDisplay.setKeyListener(new LazyHolder(10, this));
          getBinding4().editPrice.setOnFocusChangeListener(new FieldFocusListener(this, 0));
          // Price starts focused and highlighted. Rate and year lose their backgrounds, so only
          // one field looks selected.
          getBinding4().editPrice.requestFocus();
          highlightField(getBinding4().editPrice);
          getBinding4().editRate.setBackground(null);
          getBinding4().editYear.setBackground(null);
          // Focus listener ids map 0 to price, 1 to rate and 2 to year. The text watcher ids below
          // map 1 to year and 2 to rate instead.
          getBinding4().editRate.setOnFocusChangeListener(new FieldFocusListener(this, 1));
          getBinding4().editYear.setOnFocusChangeListener(new FieldFocusListener(this, 2));
          getBinding4().editPrice.addTextChangedListener(new FieldTextWatcher(0, this));
          getBinding4().editYear.addTextChangedListener(new FieldTextWatcher(1, this));
          getBinding4().editRate.addTextChangedListener(new FieldTextWatcher(2, this));
          getBinding4().textResult.setMaxLines(2);
    }

    public final void highlightField(MathEditText editText) {
        GradientDrawable drawable = new GradientDrawable();
        Context context = requireContext();
        TypedValue value = new TypedValue();
        context.getTheme()
                .resolveAttribute(valtario.calculator.pro.R.attr.highLightBackgroundSelected, value, true);

        int color;
        // The attribute can resolve to a colour resource or to a literal colour. A resourceId of 0
        // means data already holds the colour.
        if (value.resourceId != 0) {
            color = context.getColor(value.resourceId);
        } else {
            color = value.data;
        }

        drawable.setColor(color);
        drawable.setCornerRadius(5.0F);
        // The stroke is 2 px wide in opaque black, given as an ARGB int. The corner radius above
        // is also in pixels.
        drawable.setStroke(2, -16777216);
        editText.setBackground(drawable);
    }

    public static final PropertyRef[] delegatedProperties = {new PropertyRefImpl(LoanCalcFragment.class, "binding",
            "getBinding()Lthanhletranngoc/calculator/pro/databinding/FragmentCalcLoanBinding;")};
}
