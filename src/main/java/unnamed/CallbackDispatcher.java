/*
 * Routes a single callback argument to one of four handlers, chosen by a mode number fixed at
 * construction. Mode 2 turns a date difference into text on a date fragment's two labels. Mode 3
 * applies loan screen events to the loan fragment's inputs and keyboard. Mode 6 inserts one
 * History row through an open SQLite connection, and mode 12 hands an array of History items to a
 * repository's executor for insertion. The target object must match the type that the mode casts
 * it to, and every branch that completes returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function1;

import valtario.calculator.pro.R;
import valtario.calculator.pro.activities.GalvitraApp;
import valtario.calculator.pro.models.History;
import valtario.calculator.pro.widgets.GalvitraButton;
import valtario.calculator.pro.widgets.keyboard.LoanCalcKeyboard;

/**
 * Single-argument callback whose behaviour is selected by {@link #mode};
 * {@link #target} holds the object the chosen behaviour works on.
 */
public final class CallbackDispatcher implements Function1<Object, Object> {
    /**
     * Picks the branch that invoke runs: 2 the date difference, 3 the loan state, 6 and 12 the
     * history insert.
     */
    public final int mode;

    /**
     * Cast per mode: a CalcDateAddFragment for 2, a LoanCalcFragment for 3, a History (possibly
     * null) for 6 and a HistoryRepository for 12; a mismatch fails with ClassCastException inside
     * invoke.
     */
    public final Object target;

    /**
     * Fixes mode 6, so invoke later inserts the given item through whatever connection it
     * receives.
     */
    public CallbackDispatcher(HistoryDao dao, History item) {
        this.mode = 6;
        this.target = item;
    }

    public CallbackDispatcher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        int mode = this.mode;
        // Any mode besides 2, 3, 6 and 12 reaches the default branch and throws
        // NoWhenBranchMatchedException.
        switch (mode) {
            case 2:
                CalcDateAddFragment fragment = (CalcDateAddFragment) this.target;
                DiffResult info = (DiffResult) input;
                TextView differenceView = fragment.getBinding().differenceText;
                String noteDate = "";
                org.threeten.bp.Period localDate = info.date;
                int years = localDate.getYears();
                int days = localDate.getDays();
                int months = localDate.getMonths();
                String text = "";
                // A zero period shows the same-date string and a days-only period shows just the
                // day count, so neither of them needs the trailing separator trim below.
                if (years == 0 && months == 0 && days == 0) {
                    Context appContext = GalvitraApp.appContext;
                    text = appContext.getString(R.string.same_date);
                } else if (years == 0 && months == 0 && days != 0) {
                    Context appContext = GalvitraApp.appContext;
                    text = days + " " + appContext.getString(R.string.day);
                } else {
                    // Builds the phrase from the smallest unit up by prepending each larger one;
                    // for 1 year, 0 months, 5 days the days step gives "5 day", months is skipped
                    // and years gives "1 year, 5 day".
                    if (days > 0) {
                        Context appContext = GalvitraApp.appContext;
                        text = days + " " + appContext.getString(R.string.day);
                    }
                    if (months > 0) {
                        Context appContext = GalvitraApp.appContext;
                        text = months + " " + appContext.getString(R.string.month) + ", " + text;
                    }
                    if (years > 0) {
                        Context appContext = GalvitraApp.appContext;
                        text = years + " " + appContext.getString(R.string.year) + ", " + text;
                    }
                    // Drop the trailing ", " left by the last appended part.
                    if (text.length() > 1 && text.charAt(text.length() - 2) == ',') {
                        // For 0 years, 2 months, 0 days the text is "2 month, " at this point, and
                        // this cut leaves "2 month".
                        text = text.substring(0, text.length() - 2);
                    }
                }
                differenceView.setText(text);
                TextView daysView = fragment.getBinding().totalDaysText;
                long totalDays = info.totalDays;
                // A total of zero sets the label to an empty string rather than showing "0 day".
                if (totalDays != 0L) {
                    Context appContext = GalvitraApp.appContext;
                    noteDate = totalDays + " " + appContext.getString(R.string.day);
                }
                daysView.setText(noteDate);
                return Unit.INSTANCE;
            case 3:
                LoanCalcFragment loanFragment = (LoanCalcFragment) this.target;
                LoanEvent uiEvent = (LoanEvent) input;
                // Every separator other than FLOAT_COMMA ends up as ".".
                String separator = ".";
                if (uiEvent instanceof AppSettingsChanged) {
                    LoanCalcKeyboard keyboard = loanFragment.getBinding().keyboard;
                    AppSettingsChanged valuesEvent = (AppSettingsChanged) uiEvent;
                    NumberFormatStyle decimalSeparator = valuesEvent.formatNumberType;
                    LoanInformation values = valuesEvent.loanInformation;
                    ToolbarBinding keyboardBinding = keyboard.buttons;
                    // The same separator choice drives both the label of the keyboard's decimal
                    // key and the decimalPoint of all three input configs.
                    switch (decimalSeparator) {
                        case FLOAT_COMMA:
                            ((GalvitraButton) keyboardBinding.mainView).setText(",");
                            break;
                        default:
                            ((GalvitraButton) keyboardBinding.mainView).setText(".");
                            break;
                    }
                    switch (decimalSeparator) {
                        case FLOAT_COMMA:
                            separator = ",";
                            break;
                        default:
                            break;
                    }
                    // The configs are updated before the saved amount, rate and term are written
                    // back into the three fields.
                    MathEditTextConfig config = loanFragment.getBinding().inputAmount.getConfig();
                    config.getClass();
                    config.decimalPoint = separator;
                    MathEditTextConfig config1 = loanFragment.getBinding().inputRate.getConfig();
                    config1.getClass();
                    config1.decimalPoint = separator;
                    MathEditTextConfig config2 = loanFragment.getBinding().inputTerm.getConfig();
                    config2.getClass();
                    config2.decimalPoint = separator;
                    loanFragment.getBinding().inputAmount.setText(values.amount);
                    // Each setSelection puts the cursor at the end of the text that was just set
                    // in that field.
                    loanFragment.getBinding().inputAmount.setSelection(String.valueOf(loanFragment.getBinding().inputAmount.getText()).length());
                    loanFragment.getBinding().inputRate.setText(values.rate);
                    loanFragment.getBinding().inputRate.setSelection(String.valueOf(loanFragment.getBinding().inputRate.getText()).length());
                    loanFragment.getBinding().inputTerm.setText(values.term);
                    loanFragment.getBinding().inputTerm.setSelection(String.valueOf(loanFragment.getBinding().inputTerm.getText()).length());
                } else if (uiEvent instanceof LoanResultEvent) {
                    loanFragment.getBinding().resultText.setText(((LoanResultEvent) uiEvent).text);
                } else if (uiEvent instanceof LoanFocusEvent) {
                    // Ordinal 0 focuses and highlights the rate field, 1 the term field and 2 the
                    // amount field; in each case the other two fields have their background
                    // cleared, and any other ordinal throws.
                    int ordinal = ((LoanFocusEvent) uiEvent).field.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                loanFragment.getBinding().inputAmount.requestFocus();
                                loanFragment.highlightField(loanFragment.getBinding().inputAmount);
                                loanFragment.getBinding().inputRate.setBackground(null);
                                loanFragment.getBinding().inputTerm.setBackground(null);
                                return Unit.INSTANCE;
                            }
                            throw new NoWhenBranchMatchedException();
                        }
                        loanFragment.getBinding().inputTerm.requestFocus();
                        loanFragment.highlightField(loanFragment.getBinding().inputTerm);
                        loanFragment.getBinding().inputRate.setBackground(null);
                        loanFragment.getBinding().inputAmount.setBackground(null);
                        return Unit.INSTANCE;
                    }
                    loanFragment.getBinding().inputRate.requestFocus();
                    loanFragment.highlightField(loanFragment.getBinding().inputRate);
                    loanFragment.getBinding().inputTerm.setBackground(null);
                    loanFragment.getBinding().inputAmount.setBackground(null);
                    return Unit.INSTANCE;
                } else {
                    // Event types other than settings, result and focus events throw.
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 6:
                History historyItem = (History) this.target;
                SQLiteConnection tx = (SQLiteConnection) input;
                tx.getClass();
                // A null item inserts nothing and still returns Unit.
                if (historyItem != null) {
                    // nullif(?, 0) stores NULL in the id column when the item's id is 0, and the
                    // id itself otherwise.
                    SQLiteStatement stmt = tx.prepare("INSERT OR ABORT INTO `History` (`input`,`output`,`feature`,`id`) VALUES (?,?,?,nullif(?, 0))");
                    try {
                        stmt.getClass();
                        stmt.bindText(1, historyItem.input);
                        stmt.bindText(2, historyItem.output);
                        stmt.bindText(3, historyItem.feature);
                        stmt.bindLong(4, historyItem.id);
                        stmt.step();
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            AutoCloseableKt.closeFinally(stmt, th);
                        }
                    }
                    AutoCloseableKt.closeFinally(stmt, null);
                }
                return Unit.INSTANCE;
            case 12:
                HistoryRepository dataSource = (HistoryRepository) this.target;
                History[] toBeInserted = (History[]) input;
                // A null array throws NullPointerException here, before any task is submitted.
                History[] items = Objects.requireNonNull(toBeInserted);
                // Insertion runs on the repository's executor, so invoke returns before the rows
                // are written; items go in array order one insert at a time, and an empty array
                // submits a task that inserts nothing.
                dataSource.executor.submit(() -> {
                    for (History item : items) {
                        dataSource.dao.insert(item);
                    }
                });
                return Unit.INSTANCE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

}
