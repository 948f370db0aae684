/*
 * Drives a loan calculator screen made of three numeric input fields, a result field and a keypad.
 * A single index, locationTextView, chooses the active input field: 0 is loan amount, 1 is loan
 * term and 2 is interest rate. Each key press hands a token and that index to the data manager,
 * which holds every input and result string. The fragment then redraws the edited field and the
 * result through the view updater. The arrow buttons move the index and restyle the fields, so the
 * highlight and the keypad routing follow the same value.
 */
package valtario.calculator.pro.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import valtario.calculator.pro.R;
import valtario.calculator.pro.models.CalcLoanDataManager;
import valtario.calculator.pro.views.CalcLoanViewUpdater;

/**
 * Keeps the data and the selected index in fields of the fragment rather than of the view, so both
 * outlive a rebuilt view and onCreateView can redraw them.
 */
public class CalcLoanFragment extends Fragment {

    /**
     * Created once per fragment instance; it owns the typed strings and the computed payment, and
     * the fragment only reads its getters to fill the text views.
     */
    private final CalcLoanDataManager dataManager = new CalcLoanDataManager();
    private TextView textViewLoanAmount, textViewInterestRate, textViewLoanTerm, textViewResultPayment;
    /**
     * Selected input index, starting at 0 (loan amount). The arrow handlers keep it within 0 to 2,
     * and no switch on it has a default, so any other value would select and redraw nothing.
     */
    private int locationTextView;
    /**
     * Built in onCreate because it needs the localized per-month and total-interest labels, and
     * getString needs an attached fragment; onCreate runs before onCreateView, so the keypad
     * handlers can rely on it.
     */
    private CalcLoanViewUpdater viewUpdater;

    public CalcLoanFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewUpdater = new CalcLoanViewUpdater(getString(R.string.per_month),getString(R.string.total_interest));

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_calc_loan,container,false);
        setUpAllTextView(view);
        setUpLogicForAllButtons(view);
        // Index 0 is highlighted first, then the kept field is highlighted and the stored values
        // are redrawn; this needs setUpAllTextView to have run first.
        setDefaultBorderForLoanAmount();
        setBorderForTextViewAtLocation();
        setDefaultBackgroundForTheOtherTextView();
        setStringForAllTextView();
        // Draws the payment from the stored result strings as well, so a rebuilt view shows the
        // last result without new input.
        setStringForTextViewPayment();
        setLogicForArrowUpAndDown(view);
        return view;
    }

    /**
     * Highlights the active field with a new rounded drawable that has a fixed integer fill color
     * and a black stroke 2 pixels wide; a fresh drawable is built on each call, so no two
     * highlighted views share one.
     */
    private void setBorderWhenChoosing(TextView textView){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(27571);
        gradientDrawable.setCornerRadius(5);
        gradientDrawable.setStroke(2,Color.BLACK);
        textView.setBackground(gradientDrawable);
    }

    /**
     * Maps the index to a field in the order amount, term, rate, which differs from the order of
     * the field declarations; setStringForTextViewByLocationView repeats the same mapping.
     */
    private void setBorderForTextViewAtLocation() {
        switch (locationTextView){
            case 0:
                setBorderWhenChoosing(textViewLoanAmount);
                break;
            case 1:
                setBorderWhenChoosing(textViewLoanTerm);
                break;
            case 2:
                setBorderWhenChoosing(textViewInterestRate);
                break;
        }

    }

    /**
     * Resets the two unselected fields to the light border drawable, which removes the highlight
     * left by the previous selection; each move runs it after setBorderForTextViewAtLocation so
     * that one field stays highlighted.
     */
    private void setDefaultBackgroundForTheOtherTextView(){
        // With no context the drawables can't be loaded, so the old backgrounds stay and more than
        // one field may look selected until the next move.
        if (getContext() == null){
            return;
        }
        switch (locationTextView){
            case 0:
                textViewLoanTerm.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.custom_border_light));
                textViewInterestRate.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.custom_border_light));
                break;
            case 1:
                textViewLoanAmount.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.custom_border_light));
                textViewInterestRate.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.custom_border_light));
                break;
            case 2:
                textViewLoanAmount.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.custom_border_light));
                textViewLoanTerm.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.custom_border_light));
                break;
        }
    }

    /**
     * Up moves toward loan amount and down toward interest rate; for example, at index 1, up gives
     * 0 (amount) and down gives 2 (rate).
     */
    private void setLogicForArrowUpAndDown(View view){
        ImageButton imageButtonUp = view.findViewById(R.id.arrow_up);
        imageButtonUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At index 0 the condition fails, so pressing up on the first field leaves both
                // the index and the styling unchanged.
                if (locationTextView>=1 && locationTextView<=3){
                    locationTextView--;
                    setBorderForTextViewAtLocation();
                    setDefaultBackgroundForTheOtherTextView();
                }
            }
        });
        ImageButton imageButtonDown = view.findViewById(R.id.arrow_down);
        imageButtonDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locationTextView>=0 && locationTextView<=2){
                    locationTextView++;
                    // Pressing down at index 2 increments to 3 and this clamps it back to 2, so
                    // the rate field is highlighted again and the index stays in range.
                    if (locationTextView==3){
                        locationTextView=2;
                    }
                    setBorderForTextViewAtLocation();
                    setDefaultBackgroundForTheOtherTextView();
                }
            }
        });
    }

    /**
     * Must run before any styling or text method, since those dereference these fields; the keypad
     * handlers write to the result field, but it is never highlighted.
     */
    private void setUpAllTextView(View view) {
        textViewLoanAmount = view.findViewById(R.id.txtInput_loan_amount);
        textViewInterestRate = view.findViewById(R.id.txtInput_interest_rate);
        textViewLoanTerm = view.findViewById(R.id.txtInput_loan_term);
        textViewResultPayment = view.findViewById(R.id.txtInput_result_payment);

    }

    private void setDefaultBorderForLoanAmount() {
        setBorderWhenChoosing(textViewLoanAmount);
    }

    /**
     * Redraws only the field that the last key edited; the same index goes to the data manager, so
     * it returns the string for that same field.
     */
    private void setStringForTextViewByLocationView() {
        switch (locationTextView){
            case 0:
                viewUpdater.setStringForTextView(dataManager.getStringByLocationView(locationTextView), textViewLoanAmount);
                break;
            case 1:
                viewUpdater.setStringForTextView(dataManager.getStringByLocationView(locationTextView), textViewLoanTerm);
                break;
            case 2:
                viewUpdater.setStringForTextView(dataManager.getStringByLocationView(locationTextView), textViewInterestRate);
                break;
        }

    }

    /**
     * Used after clear, when all three inputs have been reset at once, and when the view is rebuilt.
     */
    private void setStringForAllTextView(){
        viewUpdater.setStringForTextView(dataManager.getStringLoanAmount(), textViewLoanAmount);
        viewUpdater.setStringForTextView(dataManager.getStringLoanTerm(), textViewLoanTerm);
        viewUpdater.setStringForTextView(dataManager.getStringInterestRate(), textViewInterestRate);
    }

    /**
     * An empty monthly payment string counts as no result; in that case an empty total-interest
     * string is passed in place of the stored one, so the updater gets no total interest along
     * with it.
     */
    private void setStringForTextViewPayment() {
        if (!dataManager.getStringResultMonthPayment().isEmpty()){
            viewUpdater.setStringForTextViewResultPayment(dataManager.getStringResultMonthPayment(),dataManager.getStringTotalInterestPaid(),textViewResultPayment);
        }else {
            viewUpdater.setStringForTextViewResultPayment(dataManager.getStringResultMonthPayment(),"",textViewResultPayment);
        }
    }

    /**
     * Every key handler follows one pattern: it sends a token with the current index to the data
     * manager, redraws the edited field, then redraws the payment from whatever result the manager
     * now holds.
     */
    private void setUpLogicForAllButtons(View view) {

        Button buttonDoubleZero = view.findViewById(R.id.buttonDoubleZero);
        buttonDoubleZero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The double-zero key sends the two-character token "00" in one call rather than
                // two single zeros.
                dataManager.pushStringInputToStringByLocation("00",locationTextView);
                setStringForTextViewByLocationView();
                setStringForTextViewPayment();
            }
        });

        Button buttonZero = view.findViewById(R.id.buttonZero);
        buttonZero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataManager.pushStringInputToStringByLocation("0",locationTextView);
                setStringForTextViewByLocationView();
                setStringForTextViewPayment();
            }
        });

        Button buttonOne = view.findViewById(R.id.buttonOne);
        buttonOne.setOnClickListener(v -> {
            dataManager.pushStringInputToStringByLocation("1",locationTextView);
            setStringForTextViewByLocationView();
            setStringForTextViewPayment();
        });

        Button buttonTwo = view.findViewById(R.id.buttonTwo);
        buttonTwo.setOnClickListener(v -> {
            dataManager.pushStringInputToStringByLocation("2",locationTextView);
            setStringForTextViewByLocationView();
            setStringForTextViewPayment();
        });

        Button buttonThree = view.findViewById(R.id.buttonThree);
        buttonThree.setOnClickListener(v -> {
            dataManager.pushStringInputToStringByLocation("3",locationTextView);
            setStringForTextViewByLocationView();
            setStringForTextViewPayment();
        });

        Button buttonFour = view.findViewById(R.id.buttonFour);
        buttonFour.setOnClickListener(v -> {
            dataManager.pushStringInputToStringByLocation("4",locationTextView);
            setStringForTextViewByLocationView();
            setStringForTextViewPayment();
        });

        Button buttonFive = view.findViewById(R.id.buttonFive);
        buttonFive.setOnClickListener(v -> {
            dataManager.pushStringInputToStringByLocation("5",locationTextView);
            setStringForTextViewByLocationView();
            setStringForTextViewPayment();
        });

        Button buttonSix = view.findViewById(R.id.buttonSix);
        buttonSix.setOnClickListener(v -> {
            dataManager.pushStringInputToStringByLocation("6",locationTextView);
            setStringForTextViewByLocationView();
            setStringForTextViewPayment();
        });

        Button buttonSeven = view.findViewById(R.id.buttonSeven);
        buttonSeven.setOnClickListener(v -> {
            dataManager.pushStringInputToStringByLocation("7",locationTextView);
            setStringForTextViewByLocationView();
            setStringForTextViewPayment();
        });

        Button buttonEight = view.findViewById(R.id.buttonEight);
        buttonEight.setOnClickListener(v -> {
            dataManager.pushStringInputToStringByLocation("8",locationTextView);
            setStringForTextViewByLocationView();
            setStringForTextViewPayment();
        });
        Button buttonNice = view.findViewById(R.id.buttonNice);
        buttonNice.setOnClickListener(v -> {
            dataManager.pushStringInputToStringByLocation("9",locationTextView);
            setStringForTextViewByLocationView();
            setStringForTextViewPayment();
        });
        Button buttonDot = view.findViewById(R.id.buttonDot);
        buttonDot.setOnClickListener(v -> {
            // The dot takes the same path as the digits; this handler applies no check of its own,
            // and the data manager decides what a dot does to the string.
            dataManager.pushStringInputToStringByLocation(".",locationTextView);
            setStringForTextViewByLocationView();
            setStringForTextViewPayment();
        });

        Button buttonClear = view.findViewById(R.id.buttonClear);
        buttonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear resets all three inputs at once, so every field is redrawn, not just the
                // one at the current index; the selected index and the highlight stay as they are.
                dataManager.deleteAllStringInput();
                setStringForAllTextView();
                setStringForTextViewPayment();
            }
        });

        ImageButton buttonDelete = view.findViewById(R.id.buttonDelete);
        buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete sends the token "DEL" through the same call as the digit keys, so the
                // data manager must tell it apart from digits; only the field at the current index
                // is redrawn afterward.
                dataManager.pushStringInputToStringByLocation("DEL",locationTextView);
                setStringForTextViewByLocationView();
                setStringForTextViewPayment();
            }
        });
    }
}
