package unnamed;

import android.content.Context;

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
 * One task class for several actions picked by mode, with text as the argument. obj must be the
 * type the mode casts to, or invoke throws ClassCastException.
 */
public final class ActionRunner implements Function1<Object, Object> {
    public final int mode;
    public final String text;

    public ActionRunner(String str, int i) {
        this.mode = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                SQLiteConnection dbTable = (SQLiteConnection) obj;
                // Calling getClass throws NullPointerException on a null obj before any work.
                dbTable.getClass();
                String feature = text;
                // Removes every history row whose feature equals text.
                String sql = "DELETE FROM History WHERE feature =?";
                SQLiteStatement statement = dbTable.prepare(sql);
                // The statement is closed on both the success path and the failure path, and the
                // failure is rethrown.
                try {
                    statement.bindText(1, feature);
                    statement.step();
                    statement.close();
                    Unit unitValue = Unit.INSTANCE;
                    return unitValue;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            case 1: {
                SQLiteConnection conInterface = (SQLiteConnection) obj;
                conInterface.getClass();
                String feature = text;
                // Newest rows first, by descending id.
                String sql = "SELECT * FROM History WHERE feature =? ORDER BY id DESC";
                SQLiteStatement statement = conInterface.prepare(sql);
                try {
                    statement.bindText(1, feature);
                    // Throws before any row is read if one of the four columns is missing.
                    int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "input");
                    int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "output");
                    int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "feature");
                    int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        String inputText = statement.getText(columnIndexOrThrow);
                        String outputText = statement.getText(columnIndexOrThrow2);
                        String featureText = statement.getText(columnIndexOrThrow3);
                        History calcHistoryItem = new History(inputText, outputText, featureText);
                        // The id is narrowed from long to int.
                        calcHistoryItem.id = (int) statement.getLong(columnIndexOrThrow4);
                        arrayList.add(calcHistoryItem);
                    }
                    // With no matching rows the result is an empty array, not null.
                    History[] emptyEntries = new History[0];
                    History[] entries = (History[]) arrayList.toArray(emptyEntries);
                    statement.close();
                    return entries;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            case 2: {
                MathEditText mathEditTextCore = (MathEditText) obj;
                mathEditTextCore.getClass();
                String value = text;
                // Replaces the editor's whole text with text.
                mathEditTextCore.setText(value);
                return Unit.INSTANCE;
            }
            case 3: {
                Context context = (Context) obj;
                context.getClass();
                // Builds an editor for display only: it cannot take focus, clicks or input.
                MathEditText mathEditTextView = new MathEditText(context);
                String timeFmt = context.getString(R.string.hour);
                String timeFmt1 = context.getString(R.string.minute);
                String timeFmt2 = context.getString(R.string.second);
                String timeFmt3 = context.getString(R.string.millisecond);
                // Each unit string is preceded by "|", so the pattern always starts with "|".
                mathEditTextView.setOptionalPattern("|" + timeFmt + "|" + timeFmt1 + "|" + timeFmt2 + "|" + timeFmt3);
                MathEditTextConfig config = mathEditTextView.getConfig();
                // The decimal point is "," only when text is exactly ","; any other text gives
                // ".".
                String thousandsSeparator = Objects.equals(text, ",") ? "," : ".";
                config.getClass();
                config.decimalPoint = thousandsSeparator;
                mathEditTextView.setFocusable(false);
                mathEditTextView.setClickable(false);
                mathEditTextView.setEnabled(false);
                mathEditTextView.setTextColor(-7829368);
                return mathEditTextView;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
