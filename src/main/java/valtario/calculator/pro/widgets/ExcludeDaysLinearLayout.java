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

import unnamed.ActionTask;
import unnamed.ChildViewFinder;
import unnamed.CollectionCapacity;
import unnamed.CollectionSets;
import unnamed.ConstructorMarker;
import unnamed.DaysBinding;
import unnamed.ErrorReporter;
import unnamed.SelectionListener;
import unnamed.ThrowHelper;
import unnamed.UnitValue;
import unnamed.WeekDay;

/**
 * Seven DaysOfWeekView rows, Monday to Sunday, that share one listener and track the set of
 * excluded days.
 */
public final class ExcludeDaysLinearLayout extends LinearLayout {
    public static final int STABILITY;
    public SelectionListener listener;
    public final DaysBinding binding;
    public Set excludeDayOfWeek;

    static {
        STABILITY = 0;
    }

    public ExcludeDaysLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.exclude_days_group_view, this, false);
        addView(view);
        // Each ID is stored before its lookup, so the error names the first missing day view.
        int missingId = R.id.friday_view;
        DaysOfWeekView fridayView = (DaysOfWeekView) ChildViewFinder.findChildViewById(view, R.id.friday_view);
        if (fridayView != null) {
            missingId = R.id.monday_view;
            DaysOfWeekView mondayView = (DaysOfWeekView) ChildViewFinder.findChildViewById(view, R.id.monday_view);
            if (mondayView != null) {
                missingId = R.id.saturday_view;
                DaysOfWeekView saturdayView = (DaysOfWeekView) ChildViewFinder.findChildViewById(view, R.id.saturday_view);
                if (saturdayView != null) {
                    missingId = R.id.sunday_view;
                    DaysOfWeekView sundayView = (DaysOfWeekView) ChildViewFinder.findChildViewById(view, R.id.sunday_view);
                    if (sundayView != null) {
                        missingId = R.id.thursday_view;
                        DaysOfWeekView thursdayView = (DaysOfWeekView) ChildViewFinder.findChildViewById(view, R.id.thursday_view);
                        if (thursdayView != null) {
                            missingId = R.id.tuesday_view;
                            DaysOfWeekView tuesdayView = (DaysOfWeekView) ChildViewFinder.findChildViewById(view, R.id.tuesday_view);
                            if (tuesdayView != null) {
                                missingId = R.id.wednesday_view;
                                DaysOfWeekView wednesdayView = (DaysOfWeekView) ChildViewFinder.findChildViewById(view, R.id.wednesday_view);
                                if (wednesdayView != null) {
                                    LinearLayout root = (LinearLayout) view;
                                    binding = new DaysBinding(fridayView, mondayView, saturdayView, sundayView, thursdayView, tuesdayView, wednesdayView);
                                    // Starts empty; setExcludeDayOfWeek replaces it as a whole.
                                    excludeDayOfWeek = new HashSet<>();
                                    // One shared callback for every day view
                                    ActionTask dayListener = new ActionTask(2, this);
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

    public final Set<WeekDay> getExcludeDayOfWeek() {
        return excludeDayOfWeek;
    }

    public final SelectionListener getListener() {
        return listener;
    }

    /**
     * Shows the check mark for each given day, then stores the days. This only turns marks on; a
     * day not in the set keeps whatever mark it already had.
     */
    public final void setExcludeDayOfWeek(Set<? extends WeekDay> days) {
        Iterable iterable = (Iterable) days;
        ArrayList results = new ArrayList<>(CollectionCapacity.sizeOrDefault(iterable));
        for (WeekDay day : (Iterable<WeekDay>) iterable) {
            // Relies on WeekDay ordinals running from Monday at 0 to Sunday at 6, the same order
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
                // An ordinal outside 0 to 6 reports and returns before excludeDayOfWeek is
                // assigned, so the earlier set stays in place.
                default:
                    ErrorReporter.noWhenBranchMatched();
                    return;
            }
            results.add(UnitValue.INSTANCE);
        }
        excludeDayOfWeek = CollectionSets.toSet(iterable);
    }

    public final void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public ExcludeDaysLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public ExcludeDaysLinearLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Same masks as DaysOfWeekView: bit 2 sets attrs to null and bit 4 sets defStyleAttr to 0.
     */
    public ExcludeDaysLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, ConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
