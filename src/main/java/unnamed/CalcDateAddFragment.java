/*
 * Sets up the date-difference screen once its view exists. It binds the views, sends view-model
 * state to a callback, shows the view model's start and end dates, and wires the date fields, the
 * two buttons and a feature spinner. The view model comes from Koin when the fragment is
 * constructed, but the binding is only set in onViewCreated, so getBinding returns null before
 * then.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import org.koin.java.KoinJavaComponent;

import valtario.calculator.pro.R;

/**
 * The days-between-dates screen: two dates (or "now") and their difference in years, months and
 * days and in days.
 */
public final class CalcDateAddFragment extends BaseFragment {
    public DateDifferenceBinding binding;
    public final DateBetweenViewModel viewModel = (DateBetweenViewModel) KoinJavaComponent.get(DateBetweenViewModel.class);

    public CalcDateAddFragment() {
        super(R.layout.fragment_calc_date_between);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.binding = (DateDifferenceBinding) new ViewBindingFactory(4).create(view);
        CallbackDispatcher resultCallback = new CallbackDispatcher(2, this);
        // The observer is tied to the view's lifecycle, so updates stop when the view is
        // destroyed.
        viewModel.uiState.observe(getViewLifecycleOwner(), resultCallback::invoke);
        binding.differenceText.setOnLongClickListener(new CopyOnLongClickListener(this, 1));
        binding.startDateText.setText(DateFormatter.format(viewModel.startDate, DateFormatter.locale()));
        // One listener class serves both fields and both buttons, told apart by the last argument:
        // 2 and 3 here, 0 and 1 for the buttons.
        binding.startDateText.setOnClickListener(new DateFieldClickListener(viewModel, binding.startDateText, binding.endDateText, 2));
        binding.endDateText.setText(DateFormatter.format(viewModel.endDate, DateFormatter.locale()));
        binding.endDateText.setOnClickListener(new DateFieldClickListener(viewModel, binding.startDateText, binding.endDateText, 3));
        ArrayAdapter adapter = new ArrayAdapter<>(requireActivity(), R.layout.spinner_item, DateFeature.titles());
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        binding.spinner.setAdapter(adapter);
        binding.spinner.setOnItemSelectedListener(new SpinnerSelectionListener(1, this));
        // The position is taken from BETWEEN's ordinal, so titles() has to list the features in
        // enum order.
        binding.spinner.setSelection(DateFeature.BETWEEN.ordinal());
        binding.startButton.setOnClickListener(new DateFieldClickListener(viewModel, binding.startDateText, binding.endDateText, 0));
        binding.endButton.setOnClickListener(new DateFieldClickListener(viewModel, binding.startDateText, binding.endDateText, 1));
    }

    public final DateDifferenceBinding getBinding() {
        return binding;
    }
}
