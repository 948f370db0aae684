/*
 * Serves as one callback for the date add/subtract screen, with actionId choosing what happens to
 * the value it receives. Action 0 formats a LocalDate in the current locale and shows it as the
 * result. Every other action parses an Editable as a whole number, stores it as the day, month or
 * year amount on the fragment's view model, and then asks the model to recalculate.
 */
package unnamed;

import android.text.Editable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.threeten.bp.LocalDate;

public final class ComposeHolderFunction implements Function1<Object, Unit> {
  /**
   * Selects the branch in invoke: 0 for result, 1 for days, 2 for months, and any other value for
   * years.
   */
  public final int actionId;
  public final CalcDateAddSubtractFragment fragment;

  public ComposeHolderFunction(CalcDateAddSubtractFragment fragment, int actionId) {
    this.actionId = actionId;
    this.fragment = fragment;
  }

   @Override
   public final Unit invoke(Object value) {
    Unit unit = Unit.INSTANCE;
    CalcDateAddSubtractFragment fragment = this.fragment;
     switch (this.actionId) {
         case 0:
             LocalDate date = (LocalDate) value;
             fragment.getBinding().resultText.setText(DateFormatter.format(date, DateFormatter.locale()));
             return unit;
         case 1:
             Editable firstText = (Editable) value;
             DateAddSubtractModel firstModel = fragment.viewModel;
             int firstAmount;
             // Empty text counts as 0, so clearing a field resets that amount. Any other text goes
             // to Integer.parseInt, which throws NumberFormatException on input such as "-" or
             // "3000000000" because it is not an int.
             if (firstText.length() != 0) {
                 firstAmount = Integer.parseInt(firstText.toString());
             } else {
                 firstAmount = 0;
             }

             // The field is set before recalculate so that the new result uses this amount.
             firstModel.days = firstAmount;
             firstModel.recalculate();
             return unit;
         case 2:
             Editable secondText = (Editable) value;
             DateAddSubtractModel secondModel = fragment.viewModel;
             int secondAmount;
             if (secondText.length() != 0) {
                 secondAmount = Integer.parseInt(secondText.toString());
             } else {
                 secondAmount = 0;
             }

             secondModel.months = secondAmount;
             secondModel.recalculate();
             return unit;
         // Any actionId other than 0, 1 or 2 ends up here, so years acts as the fallback.
         default:
             Editable thirdText = (Editable) value;
             DateAddSubtractModel thirdModel = fragment.viewModel;
             int thirdAmount;
             if (thirdText.length() != 0) {
                 thirdAmount = Integer.parseInt(thirdText.toString());
             } else {
                 thirdAmount = 0;
             }

             thirdModel.years = thirdAmount;
             thirdModel.recalculate();
             return unit;
     }
  }
}
