package unnamed;

import android.text.Editable;

public final class ComposeHolderFunction implements ActionTask {
  public final int actionId;
  public final CalcDateAddSubtractFragment fragment;

  /**
   * Action 0 shows a date result. Action 1 sets the first amount, action 2 the second, and every
   * other id sets the third.
   */
  public ComposeHolderFunction(CalcDateAddSubtractFragment fragment, int actionId) {
    this.actionId = actionId;
    this.fragment = fragment;
  }

   @Override
   public final Object invoke(Object value) {
    // Every branch returns the same unit instance, so callers never see a per-call result.
    UnitValue unit = UnitValue.INSTANCE;
    CalcDateAddSubtractFragment fragment = this.fragment;
     switch (this.actionId) {
         case 0:
             DateResult date = (DateResult) value;
             fragment.getBinding().textResult.setText(DateFormatter.format(date, LocaleProvider.current()));
             return unit;
         case 1:
             Editable firstText = (Editable) value;
             CalcDateViewModel firstModel = fragment.viewModel;
             int firstAmount;
             // Empty text counts as 0. Text that is not a plain int, or is outside the int range,
             // makes Integer.parseInt throw NumberFormatException.
             if (firstText.length() != 0) {
                 firstAmount = Integer.parseInt(firstText.toString());
             } else {
                 firstAmount = 0;
             }

             firstModel.firstAmount = firstAmount;
             // The amount is stored before recalculate so the new value is included.
             firstModel.recalculate();
             return unit;
         case 2:
             Editable secondText = (Editable) value;
             CalcDateViewModel secondModel = fragment.viewModel;
             int secondAmount;
             if (secondText.length() != 0) {
                 secondAmount = Integer.parseInt(secondText.toString());
             } else {
                 secondAmount = 0;
             }

             secondModel.secondAmount = secondAmount;
             secondModel.recalculate();
             return unit;
         default:
             Editable thirdText = (Editable) value;
             CalcDateViewModel thirdModel = fragment.viewModel;
             int thirdAmount;
             if (thirdText.length() != 0) {
                 thirdAmount = Integer.parseInt(thirdText.toString());
             } else {
                 thirdAmount = 0;
             }

             thirdModel.thirdAmount = thirdAmount;
             thirdModel.recalculate();
             return unit;
     }
  }
}
