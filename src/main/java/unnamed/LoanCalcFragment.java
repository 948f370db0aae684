/*
 * Drives the loan calculator screen. onViewCreated builds the binding, observes the view model's
 * state, sends the custom keyboard's keys to the focused field, and gives each of the three inputs
 * a focus listener and a text watcher. The amount, rate and term raw texts are packed into a
 * LoanInformation and sent to the view model, as an update event from submitCalculation and as a
 * store event when the screen pauses. Every method that reads the binding depends on onViewCreated
 * having run first.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import jp.galvitra.mathedittext.MathEditText;

import org.koin.java.KoinJavaComponent;

public final class LoanCalcFragment extends BaseFragment {
    /**
     * Assigned only in onViewCreated, so it is null before the view exists.
     */
    public LoanCalcBinding binding;

    /**
     * Resolved from Koin when the fragment is constructed, before any view exists.
     */
    public final LoanViewModel viewModel = (LoanViewModel) KoinJavaComponent.get(LoanViewModel.class);

    @Override
    public final void onPause() {
        super.onPause();
        // The raw text of the three fields is captured at pause time, so the stored input matches
        // what was on screen when the user left.
        String price = getBinding().inputAmount.getRawText();
        String rate = getBinding().inputRate.getRawText();
        String year = getBinding().inputTerm.getRawText();
        LoanInformation input = new LoanInformation(price, rate, year);
        LoanStoreEvent eventCalculate = new LoanStoreEvent(input);

        // onPause sends a store event, while submitCalculation sends an update event built from
        // the same three fields.
        viewModel.onEvent(eventCalculate);
    }

    public final LoanCalcBinding getBinding() {
        return binding;
    }

    /** The field of the view model's focused field, which the keys type into. */
    public final MathEditText getFocusedInput() {
        switch (viewModel.focusedField) {
            case RATE:
                return getBinding().inputRate;
            case TERM:
                return getBinding().inputTerm;
            // Any focused field other than RATE or TERM maps to the amount input, which makes
            // amount the default.
            default:
                return getBinding().inputAmount;
        }
    }

    /**
     * Hands the loan calculator layout to BaseFragment, which inflates it.
     */
    public LoanCalcFragment() {
        super(valtario.calculator.pro.R.layout.fragment_calc_loan);
    }

    /**
     * Takes the fragment as a parameter so that listeners can call it. It reads amount, rate and
     * term in the order that LoanInformation expects.
     */
    public static final void submitCalculation(LoanCalcFragment fragment) {
        LoanInformation input = new LoanInformation(fragment.getBinding().inputAmount.getRawText(),
                fragment.getBinding().inputRate.getRawText(),
                fragment.getBinding().inputTerm.getRawText());
        LoanUpdateEvent eventCalculate = new LoanUpdateEvent(input);

        fragment.viewModel.onEvent(eventCalculate);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
          // This must run before every other line here, because each of them reaches the views
          // through getBinding.
          this.binding = (LoanCalcBinding) new ViewBindingFactory(6).create(view);
          MutableLiveData<LoanEvent> state = this.viewModel.state;
          LifecycleOwner owner = getViewLifecycleOwner();
          CallbackDispatcher callback = new CallbackDispatcher(3, this);

          // Observing with the view lifecycle owner ties the observer to the view, so state
          // updates stop once the view is destroyed.
          state.observe(owner, callback::invoke);
          getBinding().keyboard.setKeyListener(new LazyHolder(10, this));
          getBinding().inputAmount.setOnFocusChangeListener(new FieldFocusListener(this, 0));
          // Amount starts with focus and the highlight, and the other two fields lose their
          // backgrounds, so only one field looks selected.
          getBinding().inputAmount.requestFocus();
          highlightField(getBinding().inputAmount);
          getBinding().inputRate.setBackground(null);
          getBinding().inputTerm.setBackground(null);
          // Focus listener ids map 0 to amount, 1 to rate and 2 to term. The text watcher ids below
          // map 1 to term and 2 to rate instead; every watcher recomputes the payment.
          getBinding().inputRate.setOnFocusChangeListener(new FieldFocusListener(this, 1));
          getBinding().inputTerm.setOnFocusChangeListener(new FieldFocusListener(this, 2));
          getBinding().inputAmount.addTextChangedListener(new FieldTextWatcher(0, this));
          getBinding().inputTerm.addTextChangedListener(new FieldTextWatcher(1, this));
          getBinding().inputRate.addTextChangedListener(new FieldTextWatcher(2, this));
          getBinding().resultText.setMaxLines(2);
    }

    /**
     * Gives the field a rounded background filled with the theme's selected-highlight colour and
     * with a 2-pixel stroke.
     */
    public final void highlightField(MathEditText editText) {
        GradientDrawable drawable = new GradientDrawable();
        Context context = requireContext();
        TypedValue value = new TypedValue();
        context.getTheme()
                .resolveAttribute(valtario.calculator.pro.R.attr.highLightBackgroundSelected, value, true);

        int color;
        // When the attribute points to a colour resource, resourceId is non-zero and the colour
        // comes from that resource. When the attribute holds an inline colour, resourceId is 0 and
        // value.data is already the colour.
        if (value.resourceId != 0) {
            color = context.getColor(value.resourceId);
        } else {
            color = value.data;
        }

        drawable.setColor(color);
        drawable.setCornerRadius(5.0F);
        drawable.setStroke(2, -16777216);
        editText.setBackground(drawable);
    }
}
