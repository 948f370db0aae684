/*
 * Drives the date add/subtract screen. When the view is created, it binds the layout, subscribes
 * to the view model's uiState for the view's lifetime, fills the unit spinner, and shows the
 * model's date. It then wires the add and subtract options, the three amount inputs, the result
 * text and the action button to listener objects that call back into this fragment. The view model
 * is fetched from Koin when the fragment is constructed, so it outlives each view. mainActivity
 * holds the host activity from onCreate until onDetach.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Locale;

import org.koin.java.KoinJavaComponent;

import valtario.calculator.pro.R;
import valtario.calculator.pro.activities.GalvitraApp;
import valtario.calculator.pro.activities.MainActivity;

public final class CalcDateAddSubtractFragment extends BaseFragment {
    public MainActivity mainActivity;
    public DateCalcBinding binding;
    public final DateAddSubtractModel viewModel;

    public CalcDateAddSubtractFragment() {
        super(R.layout.fragment_calc_date_addsubtract);
        this.viewModel = (DateAddSubtractModel) KoinJavaComponent.get(DateAddSubtractModel.class);
    }

    @Override // unnamed.BaseFragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.binding = (DateCalcBinding) new ViewBindingFactory(3).create(view);
        DateAddSubtractModel model = this.viewModel;
        MutableLiveData<Object> resultData = model.uiState;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        ComposeHolderFunction callback = new ComposeHolderFunction(this, 0);
        // Observing with the view's lifecycle owner stops delivery once the view is destroyed, so
        // updates don't reach a binding for a dead view.
        resultData.observe(viewLifecycleOwner, callback::invoke);
        FragmentActivity activity = requireActivity();
        Context appContext = GalvitraApp.appContext;
        ArrayList valueList = DateFeature.titles();
        ArrayAdapter arrayAdapter = new ArrayAdapter(activity, R.layout.spinner_item, valueList);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        getBinding().unitSpinner.setAdapter(arrayAdapter);
        getBinding().unitSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(0, this));
        // Index 1 is this screen's own feature, and the listener is already attached when it is chosen.
        getBinding().unitSpinner.setSelection(1);
        getBinding().dateText.setText(DateFormatter.format(model.date, DateFormatter.locale()));
        getBinding().dateText.setOnClickListener(new DateClickListener(0, this));
        // Each option's initial checked state is set before its listener is attached, so these
        // initial values don't fire the check callbacks.
        getBinding().addOption.setChecked(true);
        getBinding().addOption.setOnCheckedChangeListener(new DateCheckListener(this, 0));
        getBinding().subtractOption.setChecked(false);
        getBinding().subtractOption.setOnCheckedChangeListener(new DateCheckListener(this, 1));
        getBinding().resultText.setOnLongClickListener(new CopyOnLongClickListener(this, 0));
        Locale locale = DateFormatter.locale();
        // 5 and 6 are View.TEXT_ALIGNMENT_VIEW_START and TEXT_ALIGNMENT_VIEW_END. A right-to-left
        // locale aligns all three amount inputs to the view end.
        int i = 5;
        if (TextUtilsCompat.getLayoutDirectionFromLocale(locale) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            i = 6;
        }
        getBinding().daysInput.setTextAlignment(i);
        // Each amount input gets its own ComposeHolderFunction mode (1 for days, 2 for months, 3
        // for years), run after every change to that input's text.
        TextViewKt.doAfterTextChanged(getBinding().daysInput, new ComposeHolderFunction(this, 1));
        getBinding().monthsInput.setTextAlignment(i);
        TextViewKt.doAfterTextChanged(getBinding().monthsInput, new ComposeHolderFunction(this, 2));
        getBinding().yearsInput.setTextAlignment(i);
        TextViewKt.doAfterTextChanged(getBinding().yearsInput, new ComposeHolderFunction(this, 3));
        getBinding().actionButton.setOnClickListener(new DateClickListener(1, this));
    }

    @Override // unnamed.BaseFragment
    public final void onDetach() {
        super.onDetach();
        this.mainActivity = null;
    }

    @Override // unnamed.BaseFragment
    public final void onCreate(Bundle savedBundleState) {
        super.onCreate(savedBundleState);
        this.mainActivity = (MainActivity) getActivity();
    }

    /**
     * Returns null until onViewCreated has assigned the binding.
     */
    public final DateCalcBinding getBinding() {
        return this.binding;
    }
}
