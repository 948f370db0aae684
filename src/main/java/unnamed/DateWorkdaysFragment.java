package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import valtario.calculator.pro.activities.GalvitraApp;
import valtario.calculator.pro.activities.MainActivity;

public final class DateWorkdaysFragment extends BaseFragment {
    public static final PropertyRef[] bindingProperties = {new BindingPropertyRef(DateWorkdaysFragment.class, "binding",
            "getBinding()Lcom/example/calculator/pro/databinding/FragmentCalcDateWorkdaysBinding;")};
    public static final TaggedInstance FACTORY = new TaggedInstance(4);
    public MainActivity mainActivity;
    public final ViewBindingDelegate bindingDelegate = KoinHolder.viewBinding(this, new ViewBindingFactory(5));
    /**
     * The view model is fetched from Koin when the fragment is constructed, before any view
     * exists.
     */
    public final WorkdaysViewModel viewModel = (WorkdaysViewModel) KoinHolder.getKoin(this).get(ReflectionHelper.kotlinClass(WorkdaysViewModel.class), null);

    public DateWorkdaysFragment() {
        super(valtario.calculator.pro.R.layout.fragment_calc_date_workdays);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // A null view throws NullPointerException here.
        view.getClass();
        WorkdaysViewModel viewModel = this.viewModel;
        ObservableData result = viewModel.result;
        ViewOwner owner = this.getViewLifecycleOwner();
        WorkdaysCallback resultCallback = new WorkdaysCallback(this, 0);
        result.observe(owner, new ObserverAdapter(2, resultCallback));
        this.getBinding().resultText.setOnLongClickListener(new CopyOnLongClickListener(this, 2));
        TextView startDateText = this.getBinding().startDateText;
        LocalDateValue startDate = viewModel.startDate;
        Context appContext = GalvitraApp.appContext;
        // Both dates are formatted with the locale current at view creation.
        startDateText.setText(CommonUtils.formatDate(startDate, AppContexts.currentLocale()));
        this.getBinding().startDateText.setOnClickListener(new DateFieldClickListener(this, 2));
        this.getBinding().endDateText.setText(CommonUtils.formatDate(viewModel.endDate, AppContexts.currentLocale()));
        this.getBinding().endDateText.setOnClickListener(new DateFieldClickListener(this, 3));
        HostActivity activity = this.requireActivity();
        int defaultDay = DateConstants.DEFAULT;
        ArrayList listDays = MiscUtils.weekdayNames(AppContexts.currentLocale());
        ArrayAdapter adapter = new ArrayAdapter<>(activity, valtario.calculator.pro.R.layout.spinner_item, listDays);
        adapter.setDropDownViewResource(valtario.calculator.pro.R.layout.spinner_dropdown_item);
        // The adapter and listener are in place before the initial selection.
        this.getBinding().spinner.setAdapter(adapter);
        this.getBinding().spinner.setOnItemSelectedListener(new SpinnerSelectionListener(2, this));
        // Position 2 must exist in the weekday list, or the selection fails.
        this.getBinding().spinner.setSelection(2);
        // Excluded days are passed as a set, so duplicates collapse.
        this.getBinding().excludeDaysView.setExcludeDayOfWeek(IterableUtils.toSet((Iterable) viewModel.excludedDays));
        this.getBinding().excludeDaysView.setListener(new WorkdaysCallback(this, 1));
        this.getBinding().startButton.setOnClickListener(new DateFieldClickListener(this, 0));
        this.getBinding().endButton.setOnClickListener(new DateFieldClickListener(this, 1));
    }

    public final ExcludeDaysBinding getBinding() {
        PropertyRef property = bindingProperties[0];
        BindingView binding = this.bindingDelegate.getValue(this, property);
        // A null binding throws NullPointerException instead of failing later at a field access.
        binding.getClass();
        return (ExcludeDaysBinding) binding;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A host that is not a MainActivity throws ClassCastException here; a null activity is
        // stored as null.
        this.mainActivity = (MainActivity)this.getActivity();
    }

    @Override
    public final void onDestroy() {
        this.called = true;
        // Dropping the reference stops the fragment from holding the activity after destruction.
        this.mainActivity = null;
    }
}
