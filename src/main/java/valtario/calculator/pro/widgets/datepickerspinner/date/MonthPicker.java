/*
 * Shows the months of one year as a wheel of two-digit numbers and tracks the chosen month in
 * selectedMonth. The constructor fills the wheel with 1 to 12 and preselects the current month.
 * setMaxDate and setMinDate only record a bound and its year; the month range is narrowed only
 * when setYear is later called for that year. Every selection goes through selectMonth, which
 * subtracts minMonth to get a wheel position, so it stays correct only while the data list starts
 * at minMonth.
 */
package valtario.calculator.pro.widgets.datepickerspinner.date;

import android.content.Context;
import android.util.AttributeSet;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;

import unnamed.MonthWheelListener;
import unnamed.OnMonthSelectedListener;
import unnamed.WheelPicker;

public class MonthPicker extends WheelPicker {
    /**
     * Inclusive, 1-based bounds. setYear rebuilds the wheel from minMonth to maxMonth, so position
     * 0 holds minMonth.
     */
    public int minMonth = 1;
    public int maxMonth = 12;
    public int selectedMonth;
    /**
     * Zero means no bound; setYear checks for zero before reading a month from it.
     */
    public long maxDate;
    public long minDate;
    public int minYear;
    public int maxYear;
    public OnMonthSelectedListener monthSelectedListener;

    public MonthPicker(Context context) {
        this(context, null);
    }

    public MonthPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setItemMaximumWidthText("00");

        NumberFormat numberInstance = NumberFormat.getNumberInstance();
        numberInstance.setMinimumIntegerDigits(2);
        this.setDataFormat(numberInstance);

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar.MONTH is zero-based, hence the +1 to get a value from 1 to 12.
        this.selectedMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;

        ArrayList<Object> months = new ArrayList<>();
        for (int i = minMonth; i <= maxMonth; i++) {
            months.add(i);
        }
        this.setDataList(months);
        this.selectMonth(this.selectedMonth, false);

        this.setOnWheelChangeListener(new MonthWheelListener(this));
    }

    public final void selectMonth(int month, boolean smoothScroll) {
        // Example: with minMonth 4, month 6 maps to position 2. The caller must pass a month
        // between minMonth and maxMonth.
        this.setCurrentItemPosition(month - minMonth, smoothScroll);
        selectedMonth = month;
    }

    public int getSelectedMonth() {
        return this.selectedMonth;
    }

    public void setMaxDate(long maxDate) {
        this.maxDate = maxDate;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(maxDate);
        maxYear = c.get(Calendar.YEAR);
    }

    public void setMinDate(long minDate) {
        this.minDate = minDate;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(minDate);
        minYear = c.get(Calendar.YEAR);
    }

    public void setOnMonthSelectedListener(OnMonthSelectedListener onMonthSelectedListener) {
        this.monthSelectedListener = onMonthSelectedListener;
    }

    public void setSelectedMonth(int targetMonth) {
        selectMonth(targetMonth, true);
    }

    public void setYear(int year) {
        minMonth = 1;
        maxMonth = 12;

        // A bound only limits the months when its year equals the given year. For example, a bound
        // whose Calendar.MONTH is 3 gives maxMonth 4 and the list 1..4.
        if (maxDate != 0 && maxYear == year) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(maxDate);
            maxMonth = c.get(Calendar.MONTH) + 1;
        }

        if (minDate != 0 && minYear == year) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(minDate);
            minMonth = c.get(Calendar.MONTH) + 1;
        }

        ArrayList<Object> months = new ArrayList<>();
        for (int i = minMonth; i <= maxMonth; i++) {
            months.add(i);
        }
        this.setDataList(months);

        // Clamps the old selection into the new range. With maxMonth 4 and selectedMonth 7, the
        // wheel moves to 4 at position 3. The else branch still reselects because the list was
        // replaced and a changed minMonth shifts positions.
        if (selectedMonth > maxMonth) {
            selectMonth(maxMonth, false);
        } else if (selectedMonth < minMonth) {
            selectMonth(minMonth, false);
        } else {
            selectMonth(selectedMonth, false);
        }
    }
}
