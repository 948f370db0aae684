package unnamed;

import android.content.Context;

import java.util.ArrayList;

import jp.galvitra.mathedittext.MathEditText;

import valtario.calculator.pro.R;

/**
 * One task class for several actions picked by mode, with text as the argument. obj must be the
 * type the mode casts to, or execute throws ClassCastException.
 */
public final class ActionRunner implements ActionTask {
    public final int mode;
    public final String text;

    public ActionRunner(String str, int i) {
        this.mode = i;
        this.text = str;
    }

    @Override
    public final Object execute(Object obj) {
        switch (mode) {
            case 0: {
                DatabaseConnection dbTable = (DatabaseConnection) obj;
                // Calling getClass throws NullPointerException on a null obj before any work.
                dbTable.getClass();
                String feature = text;
                // Removes every history row whose feature equals text.
                String sql = "DELETE FROM History WHERE feature =?";
                SqlStatement statement = dbTable.prepare(sql);
                // The statement is closed on both the success path and the failure path, and the
                // failure is rethrown.
                try {
                    statement.bindString(feature, 1);
                    statement.step();
                    statement.close();
                    UnitValue unitValue = UnitValue.INSTANCE;
                    return unitValue;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            case 1: {
                DatabaseConnection conInterface = (DatabaseConnection) obj;
                conInterface.getClass();
                String feature = text;
                // Newest rows first, by descending id.
                String sql = "SELECT * FROM History WHERE feature =? ORDER BY id DESC";
                SqlStatement statement = conInterface.prepare(sql);
                try {
                    statement.bindString(feature, 1);
                    // Throws before any row is read if one of the four columns is missing.
                    int columnIndexOrThrow = CalcUtils.getColumnIndexOrThrow(statement, "input");
                    int columnIndexOrThrow2 = CalcUtils.getColumnIndexOrThrow(statement, "output");
                    int columnIndexOrThrow3 = CalcUtils.getColumnIndexOrThrow(statement, "feature");
                    int columnIndexOrThrow4 = CalcUtils.getColumnIndexOrThrow(statement, "id");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        String inputText = statement.getText(columnIndexOrThrow);
                        String outputText = statement.getText(columnIndexOrThrow2);
                        String featureText = statement.getText(columnIndexOrThrow3);
                        HistoryEntry calcHistoryItem = new HistoryEntry(inputText, outputText, featureText);
                        // The id is narrowed from long to int.
                        calcHistoryItem.id = (int) statement.getLong(columnIndexOrThrow4);
                        arrayList.add(calcHistoryItem);
                    }
                    // With no matching rows the result is an empty array, not null.
                    HistoryEntry[] emptyEntries = new HistoryEntry[0];
                    HistoryEntry[] entries = (HistoryEntry[]) arrayList.toArray(emptyEntries);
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
                UnitValue unitValue = UnitValue.INSTANCE;
                return unitValue;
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
                String thousandsSeparator = Equality.areEqual(text, ",") ? "," : ".";
                config.getClass();
                config.decimalPoint = thousandsSeparator;
                mathEditTextView.setFocusable(false);
                mathEditTextView.setClickable(false);
                mathEditTextView.setEnabled(false);
                mathEditTextView.setTextColor(-7829368);
                return mathEditTextView;
            }
            // Any mode other than 0 to 3 treats obj as a SemanticsReceiver, sets text as a
            // one-item list and sets role 5.
            default: {
                SemanticsReceiver translatableElement = (SemanticsReceiver) obj;
                PropertyRef[] properties = SemanticsSetters.PROPERTIES;
                translatableElement.set(SemanticsKeys.TEXT, ListUtils.listOf(text));
                SemanticsSetters.setRole(translatableElement, 5);
                UnitValue unitValue = UnitValue.INSTANCE;
                return unitValue;
            }
        }
    }
}
