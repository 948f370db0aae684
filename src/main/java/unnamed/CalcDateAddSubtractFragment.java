package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import valtario.calculator.pro.R;
import valtario.calculator.pro.activities.GalvitraApp;
import valtario.calculator.pro.activities.MainActivity;

public final class CalcDateAddSubtractFragment extends BaseFragment {
    public static final PropertyRef[] PROPERTIES;
    public MainActivity mainActivity;
    public final BindingDelegate bindingDelegate;
    public final DateViewModel viewModel;

    static {
        // PROPERTIES[0] is the property key getBinding passes to bindingDelegate.
        PROPERTIES = new PropertyRef[]{new PropertyRefImpl(CalcDateAddSubtractFragment.class, "binding", "getBinding()Lthanhletranngoc/calculator/pro/databinding/FragmentCalcDateAddsubtractBinding;")};
    }

    public static final FragmentCompanion COMPANION = new FragmentCompanion(2);

    public CalcDateAddSubtractFragment() {
        super(R.layout.fragment_calc_date_addsubtract);
        this.bindingDelegate = CommonUtils.viewBinding(this, new BindingFactory(3));
        // The view model is resolved once, when the fragment is constructed, from the fragment's
        // scope.
        this.viewModel = (DateViewModel) CommonUtils.getScope(this).get(ReflectionHelper.getKotlinClass(DateViewModel.class), null);
    }

    @Override // unnamed.BaseFragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        DateViewModel model = this.viewModel;
        ObservableData resultData = model.resultData;
        ViewOwner viewLifecycleOwner = getViewOwner();
        DateFragmentCallback callback = new DateFragmentCallback(this, 0);
        ObserverAdapter observer = new ObserverAdapter(0, callback);
        // Results are observed against the view's owner rather than the fragment's.
        resultData.observe(viewLifecycleOwner, observer);
        HostActivity activity = requireHostActivity();
        int config = AppConfig.flags;
        Context appContext = GalvitraApp.appContext;
        ArrayList valueList = SpinnerItems.create(LocaleUtils.getLocale());
        ArrayAdapter arrayAdapter = new ArrayAdapter(activity, R.layout.spinner_item, valueList);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        getBinding().unitSpinner.setAdapter(arrayAdapter);
        getBinding().unitSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(0, this));
        // Index 1 is the starting unit, and the listener is already attached when it is chosen.
        getBinding().unitSpinner.setSelection(1);
        getBinding().dateText.setText(DateText.format(model.date, LocaleUtils.getLocale()));
        getBinding().dateText.setOnClickListener(new DateClickListener(0, this));
        // Each option's state is set before its listener is attached, so these starting values
        // fire no change callback.
        getBinding().addOption.setChecked(true);
        getBinding().addOption.setOnCheckedChangeListener(new DateCheckListener(this, 0));
        getBinding().subtractOption.setChecked(false);
        getBinding().subtractOption.setOnCheckedChangeListener(new DateCheckListener(this, 1));
        getBinding().resultText.setOnLongClickListener(new DateLongClickListener(this, 0));
        LocaleUtils.update();
        // Alignment 5 by default and 6 for right-to-left layouts, applied alike to the days,
        // months and years fields.
        int i = 5;
        if (LayoutUtils.isRightToLeft()) {
            i = 6;
        }
        getBinding().daysInput.setTextAlignment(i);
        // Callback indexes 1 to 3 tell the three input fields apart; index 0 is the result
        // observer.
        AppUtils.addTextChangedCallback(getBinding().daysInput, new DateFragmentCallback(this, 1));
        getBinding().monthsInput.setTextAlignment(i);
        AppUtils.addTextChangedCallback(getBinding().monthsInput, new DateFragmentCallback(this, 2));
        getBinding().yearsInput.setTextAlignment(i);
        AppUtils.addTextChangedCallback(getBinding().yearsInput, new DateFragmentCallback(this, 3));
        getBinding().actionButton.setOnClickListener(new DateClickListener(1, this));
    }

    @Override // unnamed.BaseFragment
    public final void onDetach() {
        this.superCalled = true;
        // Drops the host reference taken in onCreate.
        this.mainActivity = null;
    }

    @Override // unnamed.BaseFragment
    public final void onCreate(Bundle savedBundleState) {
        super.onCreate(savedBundleState);
        // Throws ClassCastException if the host is not a MainActivity.
        this.mainActivity = (MainActivity) getHostActivity();
    }

    public final DateAddSubtractBinding getBinding() {
        return (DateAddSubtractBinding) this.bindingDelegate.getValue(this, PROPERTIES[0]);
    }
}
