/*
 * Runs one of four actions picked by mode on the argument passed to invoke, with text as the
 * shared input. Mode 0 deletes History rows whose feature equals text. Mode 1 reads those rows,
 * newest id first, into a History array. Mode 2 puts text into a MathEditText. Mode 3 builds a
 * read-only gray MathEditText for a Context and uses text to pick its decimal separator. Any other
 * mode returns Unit.INSTANCE without touching the argument. Both database modes close their
 * prepared statement on success and on failure before the result or error leaves invoke.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import jp.galvitra.mathedittext.MathEditText;

import valtario.calculator.pro.R;
import valtario.calculator.pro.models.History;

/**
 * One task class for several actions picked by mode, with text as the argument. The argument of
 * invoke must be the type the mode casts to, or invoke throws ClassCastException.
 */
public final class ActionRunner implements Function1<Object, Object> {
    public final int mode;
    public final String text;

    public ActionRunner(String text, int mode) {
        this.mode = mode;
        this.text = text;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (mode) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) argument;
                // Calling getClass throws NullPointerException on a null argument before any work.
                connection.getClass();
                String feature = text;
                String sql = "DELETE FROM History WHERE feature =?";
                SQLiteStatement statement = connection.prepare(sql);
                try {
                    statement.bindText(1, feature);
                    statement.step();
                    statement.close();
                    return Unit.INSTANCE;
                } catch (Throwable error) {
                    statement.close();
                    throw error;
                }
            }
            case 1: {
                SQLiteConnection connection = (SQLiteConnection) argument;
                connection.getClass();
                String feature = text;
                String sql = "SELECT * FROM History WHERE feature =? ORDER BY id DESC";
                SQLiteStatement statement = connection.prepare(sql);
                try {
                    statement.bindText(1, feature);
                    // Column indexes are looked up by name once, before stepping, and a missing
                    // column throws before any row is read.
                    int inputColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "input");
                    int outputColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "output");
                    int featureColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "feature");
                    int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    ArrayList historyList = new ArrayList();
                    // step returns false once the rows run out, so when no row matches, the loop
                    // never runs and the result is an empty array.
                    while (statement.step()) {
                        String inputText = statement.getText(inputColumn);
                        String outputText = statement.getText(outputColumn);
                        String featureText = statement.getText(featureColumn);
                        History calcHistoryItem = new History(inputText, outputText, featureText);
                        // The id column is read as a long and narrowed to int, so an id outside
                        // the int range wraps.
                        calcHistoryItem.id = (int) statement.getLong(idColumn);
                        historyList.add(calcHistoryItem);
                    }
                    History[] emptyEntries = new History[0];
                    // Passing a zero-length History array makes toArray return an array whose
                    // runtime type is History[], which the cast needs; the size comes from the
                    // list.
                    History[] entries = (History[]) historyList.toArray(emptyEntries);
                    statement.close();
                    return entries;
                } catch (Throwable error) {
                    statement.close();
                    throw error;
                }
            }
            case 2: {
                MathEditText editText = (MathEditText) argument;
                editText.getClass();
                editText.setText(text);
                return Unit.INSTANCE;
            }
            case 3: {
                Context context = (Context) argument;
                context.getClass();
                MathEditText mathEditTextView = new MathEditText(context);
                String hourUnit = context.getString(R.string.hour);
                String minuteUnit = context.getString(R.string.minute);
                String secondUnit = context.getString(R.string.second);
                String millisecondUnit = context.getString(R.string.millisecond);
                // The four localized unit names are joined with a leading bar. For example, unit
                // strings A, B, C and D give the pattern |A|B|C|D.
                mathEditTextView.setOptionalPattern("|" + hourUnit + "|" + minuteUnit + "|" + secondUnit + "|" + millisecondUnit);
                MathEditTextConfig config = mathEditTextView.getConfig();
                // Only a text exactly equal to "," gives a comma separator; null or any other text
                // gives ".".
                String decimalPoint = Objects.equals(text, ",") ? "," : ".";
                config.getClass();
                config.decimalPoint = decimalPoint;
                // Clearing focus, click and enabled states together with gray text leaves the view
                // for display only.
                mathEditTextView.setFocusable(false);
                mathEditTextView.setClickable(false);
                mathEditTextView.setEnabled(false);
                mathEditTextView.setTextColor(Color.GRAY);
                return mathEditTextView;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
