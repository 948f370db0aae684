/*
 * Screen that counts workdays between two dates. On view creation it binds the layout and observes
 * the view model's uiState. It shows and wires the start and end date fields and a feature spinner
 * that starts on this screen. It also sets up the excluded weekday picker and the start and end
 * buttons. The view model comes from Koin, and it also supplies the initial dates and excluded
 * days.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashSet;

import org.koin.java.KoinJavaComponent;
import org.threeten.bp.LocalDate;

import valtario.calculator.pro.activities.GalvitraApp;
import valtario.calculator.pro.activities.MainActivity;

public final class DateWorkdaysFragment extends BaseFragment {
    /**
     * Set in onCreate and cleared in onDestroy, so it is only usable between those two calls.
     */
    public MainActivity mainActivity;
    public ExcludeDaysBinding binding;
    /**
     * Resolved from Koin when the fragment is built, before any view exists.
     */
    public final WorkdaysViewModel viewModel = (WorkdaysViewModel) KoinJavaComponent.get(WorkdaysViewModel.class);

    public DateWorkdaysFragment() {
        super(valtario.calculator.pro.R.layout.fragment_calc_date_workdays);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        // onViewCreated must assign the binding first, because getBinding fails while it is unset.
        this.binding = (ExcludeDaysBinding) new ViewBindingFactory(5).create(view);
        WorkdaysViewModel viewModel = this.viewModel;
        MutableLiveData<Object> result = viewModel.uiState;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        WorkdaysCallback resultCallback = new WorkdaysCallback(this, 0);
        // Observing with the view lifecycle owner stops updates when the view is destroyed, even
        // if the fragment lives on.
        result.observe(owner, resultCallback::invoke);
        this.getBinding().resultText.setOnLongClickListener(new CopyOnLongClickListener(this, 2));
        TextView startDateText = this.getBinding().startDateText;
        LocalDate startDate = viewModel.startDate;
        Context appContext = GalvitraApp.appContext;
        // The start date is shown formatted with DateFormatter's locale; the end date on the next
        // lines is shown the same way.
        startDateText.setText(DateFormatter.format(startDate, DateFormatter.locale()));
        // One listener class serves all four date controls; the last argument tells them apart,
        // and each one gets both date text fields.
        this.getBinding().startDateText.setOnClickListener(new DateFieldClickListener(viewModel, getBinding().startDateText, getBinding().endDateText, 2));
        this.getBinding().endDateText.setText(DateFormatter.format(viewModel.endDate, DateFormatter.locale()));
        this.getBinding().endDateText.setOnClickListener(new DateFieldClickListener(viewModel, getBinding().startDateText, getBinding().endDateText, 3));
        FragmentActivity activity = this.requireActivity();
        // The titles list backs the spinner, so its order decides what each spinner position
        // means.
        ArrayList listDays = DateFeature.titles();
        ArrayAdapter adapter = new ArrayAdapter<>(activity, valtario.calculator.pro.R.layout.spinner_item, listDays);
        adapter.setDropDownViewResource(valtario.calculator.pro.R.layout.spinner_dropdown_item);
        this.getBinding().spinner.setAdapter(adapter);
        this.getBinding().spinner.setOnItemSelectedListener(new SpinnerSelectionListener(2, this));
        // Position 2 is this screen's own feature, WORKDAYS.
        this.getBinding().spinner.setSelection(2);
        // The excluded days are copied into a new HashSet, so the view does not hold the view
        // model's collection.
        this.getBinding().excludeDaysView.setExcludeDayOfWeek(new HashSet<>(viewModel.excludedDays));
        // Callback kind 1 handles changes to excluded days; kind 0 above handles state updates.
        this.getBinding().excludeDaysView.setListener(new WorkdaysCallback(this, 1));
        this.getBinding().startButton.setOnClickListener(new DateFieldClickListener(viewModel, getBinding().startDateText, getBinding().endDateText, 0));
        this.getBinding().endButton.setOnClickListener(new DateFieldClickListener(viewModel, getBinding().startDateText, getBinding().endDateText, 1));
    }

    /**
     * getClass throws NullPointerException if this is called before onViewCreated has set the
     * binding.
     */
    public final ExcludeDaysBinding getBinding() {
        binding.getClass();
        return binding;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The cast throws if the host activity is not a MainActivity.
        this.mainActivity = (MainActivity)this.getActivity();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.mainActivity = null;
    }
}
