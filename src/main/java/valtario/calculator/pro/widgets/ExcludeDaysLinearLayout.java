/*
 * A group of seven DaysOfWeekView rows, Monday to Sunday, that keeps the set of days marked as
 * excluded and shows a check on each one. All seven rows share one tap callback. It toggles the
 * tapped day in excludeDayOfWeek, makes that row's check match, and passes the whole set to
 * listener. setExcludeDayOfWeek replaces the set from outside and redraws every check without
 * calling listener. The getter and the listener both hand out the live set, so a caller holding it
 * sees later taps until setExcludeDayOfWeek swaps in a new set.
 */
package valtario.calculator.pro.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import valtario.calculator.pro.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.threeten.bp.DayOfWeek;

import unnamed.DaysBinding;
import unnamed.ThrowHelper;

public final class ExcludeDaysLinearLayout extends LinearLayout {
    public static final int STABILITY;
    public Function1<? super Set<DayOfWeek>, Unit> listener;
    public final DaysBinding binding;
    /**
     * Holds DayOfWeek values and starts empty. Taps change it in place, while setExcludeDayOfWeek
     * replaces it with a new set.
     */
    public Set excludeDayOfWeek;

    static {
        STABILITY = 0;
    }

    public ExcludeDaysLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.exclude_days_group_view, this, false);
        addView(view);
        // Children are checked one at a time, and missingId tracks the current one so the error
        // below names the first child not found.
        int missingId = R.id.friday_view;
        DaysOfWeekView fridayView = (DaysOfWeekView) view.findViewById(R.id.friday_view);
        if (fridayView != null) {
            missingId = R.id.monday_view;
            DaysOfWeekView mondayView = (DaysOfWeekView) view.findViewById(R.id.monday_view);
            if (mondayView != null) {
                missingId = R.id.saturday_view;
                DaysOfWeekView saturdayView = (DaysOfWeekView) view.findViewById(R.id.saturday_view);
                if (saturdayView != null) {
                    missingId = R.id.sunday_view;
                    DaysOfWeekView sundayView = (DaysOfWeekView) view.findViewById(R.id.sunday_view);
                    if (sundayView != null) {
                        missingId = R.id.thursday_view;
                        DaysOfWeekView thursdayView = (DaysOfWeekView) view.findViewById(R.id.thursday_view);
                        if (thursdayView != null) {
                            missingId = R.id.tuesday_view;
                            DaysOfWeekView tuesdayView = (DaysOfWeekView) view.findViewById(R.id.tuesday_view);
                            if (tuesdayView != null) {
                                missingId = R.id.wednesday_view;
                                DaysOfWeekView wednesdayView = (DaysOfWeekView) view.findViewById(R.id.wednesday_view);
                                if (wednesdayView != null) {
                                    LinearLayout root = (LinearLayout) view;
                                    binding = new DaysBinding(fridayView, mondayView, saturdayView, sundayView, thursdayView, tuesdayView, wednesdayView);
                                    excludeDayOfWeek = new HashSet<>();
                                    // One shared callback for every day view: a tap toggles the day
                                    // and its mark, then hands the set to listener.
                                    Function2<DaysOfWeekView, DayOfWeek, Unit> dayListener = (dayView, day) -> {
                                        // remove returns true when the day was present, so
                                        // excluded is true only for a day not yet in the set.
                                        // Tapping Monday twice first adds it with a check and then
                                        // removes it with the check hidden.
                                        boolean excluded = !excludeDayOfWeek.remove(day);
                                        if (excluded) {
                                            excludeDayOfWeek.add(day);
                                        }
                                        dayView.setCheckVisible(excluded);
                                        if (listener != null) {
                                            // The live set is passed, not a copy.
                                            listener.invoke((Set<DayOfWeek>) excludeDayOfWeek);
                                        }
                                        return Unit.INSTANCE;
                                    };
                                    // Each row supplies its own day from its XML attribute, so one
                                    // shared callback can tell the days apart.
                                    mondayView.setListener(dayListener);
                                    tuesdayView.setListener(dayListener);
                                    wednesdayView.setListener(dayListener);
                                    thursdayView.setListener(dayListener);
                                    fridayView.setListener(dayListener);
                                    saturdayView.setListener(dayListener);
                                    sundayView.setListener(dayListener);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        throw null;
    }

    public final Set<DayOfWeek> getExcludeDayOfWeek() {
        return excludeDayOfWeek;
    }

    public final Function1<? super Set<DayOfWeek>, Unit> getListener() {
        return listener;
    }

    /**
     * Shows the check mark for each given day, then stores the days. Every mark is cleared first, so
     * a day not in the set shows no mark.
     */
    public final void setExcludeDayOfWeek(Set<? extends DayOfWeek> days) {
        binding.mondayView.setCheckVisible(false);
        binding.tuesdayView.setCheckVisible(false);
        binding.wednesdayView.setCheckVisible(false);
        binding.thursdayView.setCheckVisible(false);
        binding.fridayView.setCheckVisible(false);
        binding.saturdayView.setCheckVisible(false);
        binding.sundayView.setCheckVisible(false);
        Iterable iterable = (Iterable) days;
        ArrayList results = new ArrayList<>(days.size());
        // An empty set leaves every check cleared and stores an empty set.
        for (DayOfWeek day : (Iterable<DayOfWeek>) iterable) {
            // Relies on DayOfWeek ordinals running from Monday at 0 to Sunday at 6, the same order
            // DaysOfWeekView uses for its XML index.
            int ordinal = day.ordinal();
            DaysBinding binding = this.binding;
            switch (ordinal) {
                case 0:
                    binding.mondayView.setCheckVisible(true);
                    break;
                case 1:
                    binding.tuesdayView.setCheckVisible(true);
                    break;
                case 2:
                    binding.wednesdayView.setCheckVisible(true);
                    break;
                case 3:
                    binding.thursdayView.setCheckVisible(true);
                    break;
                case 4:
                    binding.fridayView.setCheckVisible(true);
                    break;
                case 5:
                    binding.saturdayView.setCheckVisible(true);
                    break;
                case 6:
                    binding.sundayView.setCheckVisible(true);
                    break;
                // An ordinal outside 0 to 6 throws before excludeDayOfWeek is assigned, so the
                // earlier set stays in place.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            results.add(Unit.INSTANCE);
        }
        // A fresh copy, so later edits to the caller's set do not reach this view and taps do not
        // alter the caller's set. listener is not called here.
        excludeDayOfWeek = new HashSet<>(days);
    }

    public final void setListener(Function1<? super Set<DayOfWeek>, Unit> listener) {
        this.listener = listener;
    }

    public ExcludeDaysLinearLayout(Context context, AttributeSet attrs) {
        // Mask 4 replaces defStyleAttr with 0.
        this(context, attrs, 0, 4, null);
    }

    public ExcludeDaysLinearLayout(Context context) {
        // Mask 6 replaces attrs with null and defStyleAttr with 0.
        this(context, null, 0, 6, null);
    }

    public ExcludeDaysLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask turns attrs into null and bit 4 turns defStyleAttr into 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
