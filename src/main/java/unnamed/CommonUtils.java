package unnamed;

import android.app.Application;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.window.BackEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.RejectedExecutionException;

import valtario.calculator.pro.R;
import valtario.calculator.pro.activities.GalvitraApp;

public abstract class CommonUtils {
  /**
   * On API 31 and above the default vibrator comes from VibratorManager, and the result is null if
   * that service is absent. Older levels read the vibrator service directly.
   */
  public static final Vibrator getVibrator() {
    if (Build.VERSION.SDK_INT >= 31) {
      VibratorManager systemService = (VibratorManager) GalvitraApp.appContext.getSystemService("vibrator_manager");
      if (systemService != null) {
        return systemService.getDefaultVibrator();
      }
      return null;
    }
    return (Vibrator) GalvitraApp.appContext.getSystemService("vibrator");
  }

  /**
   * Evaluates strictly left to right with no operator precedence: each number is combined at once
   * with the single pending operand and operator. Example: 2, op1, 3, op2, 4 gives (2 op1 3) op2
   * 4. An empty token list leaves no operand and throws InvalidExpressionException.
   */
  public static double evaluateExpression(List<String> tokens, PercentMode percentMode) throws UnknownOperatorException,InvalidExpressionException {
    LinkedList linkedlistOperators =
        new LinkedList();
    LinkedList linkedlistOperands =
        new LinkedList();
    int size = tokens.size();
    // Once cleared, later percentages are no longer resolved against the pending operand.
    boolean combinePercentage = true;

    for (int i = 0; i < size; i++) {
      String str = (String) tokens.get(i);
      // A number followed by a function name is taken as that function's left argument.
      if ((CalcUtils.isNumeric(str))&&(i<size-1)&&(CalcUtils.isFunctionName(tokens.get(i+1)))){

        String str2 = (String) tokens.get(i+1);
        double dApplyFunction;
        if ((str2.equals(DisplayBounds.maxBits.factorial))){
          dApplyFunction = DisplayBounds.applyFunction(str,str2,null);
        }

        else if (str2.equals(DisplayBounds.maxBits.percent)) {
          // A percentage as the first token, or RESOLVE_PERCENTAGE mode, turns combining off for
          // the rest of this call. Bracketed sub-expressions start again with it on.
          if ((i == 0)||( percentMode == PercentMode.RESOLVE_PERCENTAGE)) {
            combinePercentage = false;
          }
          // The percentage p is taken of the pending operand a, giving a op (p * a / 100).
          // Example: a = 200 and p = 10 give a right-hand value of 20. In the mixed mode this
          // holds only for additive operators; other operators evaluate the text of a, op and the
          // plain percentage.
          if (!linkedlistOperands.isEmpty() && !linkedlistOperators.isEmpty() && combinePercentage){
            Object objPoll = linkedlistOperands.poll();
            objPoll.getClass();
            String str3 = (String) objPoll;
            Object objPoll2 = linkedlistOperators.poll();
            objPoll2.getClass();
            String str4 = (String) objPoll2;

            if (percentMode == PercentMode.PERCENTAGE_EXPRESSION_ADD_SUBTRACT_RESOLVE_PERCENTAGE_MULTIPLE_DIVIDE){
              if(CalcUtils.isAdditiveOperator(str4)){
                double d = Double.parseDouble(str3);
                dApplyFunction=DisplayBounds.applyOperator(d, str4, (Double.parseDouble(str) * d) / 100);
              }
              else{
                dApplyFunction=LayoutPolicy.evaluateDefault(str3+str4+DisplayBounds.applyFunction(str,str2,null),null,6);
              }
            }
            else{
              double d2 = Double.parseDouble(str3);
              double d3 = Double.parseDouble(str) * d2;
              dApplyFunction= DisplayBounds.applyOperator(d2, str4, d3/100);

            }
          }
          else{
            dApplyFunction=DisplayBounds.applyFunction(str,str2,null);
          }
        }
        else{
          // Other functions take the token after the name as their argument. Together with i++
          // below this skips both tokens, and a missing argument throws IndexOutOfBoundsException.
          int i2 = i + 2;
          dApplyFunction=DisplayBounds.applyFunction(str,str2,tokens.get(i2));
          i = i + 1;
        }

        // When a percentage was combined, the pending operand is already consumed, so the value is
        // stored as is.
        if (!linkedlistOperands.isEmpty()&& !linkedlistOperators.isEmpty()){
          Object objPoll3 = linkedlistOperands.poll();
          objPoll3.getClass();
          String str5 = (String) objPoll3;
          Object objPoll4 = linkedlistOperators.poll();
          objPoll4.getClass();
          String str6 = (String) objPoll4;
          linkedlistOperands.add(String.valueOf(DisplayBounds.applyOperator(Double.parseDouble(str5), str6, Double.parseDouble(String.valueOf(dApplyFunction)))));
        }
        else {
          linkedlistOperands.add(String.valueOf(dApplyFunction));
        }
        i++;
      }
      else if (CalcUtils.isFunctionName(str)){
        // With no pending operand poll returns null, and getClass() then throws
        // NullPointerException.
        Object objPoll5 = linkedlistOperands.poll();
        objPoll5.getClass();
        String str7 = (String) objPoll5;
        i++;
        String str10 = (String) tokens.get(i);
        if (str.equals(DisplayBounds.maxBits.root)) {
          throw new InvalidExpressionException();
        }
        linkedlistOperands.add(String.valueOf(DisplayBounds.applyFunction(str7,str,str10)));
      }
      else if (CalcUtils.isNumeric(str)){
        if (!linkedlistOperands.isEmpty() && !linkedlistOperators.isEmpty()){
          Object objPoll6 = linkedlistOperands.poll();
          objPoll6.getClass();
          String str8 = (String) objPoll6;
          Object objPoll7 = linkedlistOperators.poll();
          objPoll7.getClass();
          String str9 = (String) objPoll7;

          linkedlistOperands.add(String.valueOf(DisplayBounds.applyOperator(Double.parseDouble(str8), (String) str9, Double.parseDouble(str))));
        }
        else {
          linkedlistOperands.add(str);
        }
      }
      else{
        if (DisplayBounds.maxBits.openParen.equals(str)){


          // The group holds both brackets. i jumps to the closing one, and only the inner tokens
          // are evaluated recursively.
          ArrayList tokens2 = BracketGroup.extract(i, tokens).items;

          i += tokens2.size() - 1;
          List subList = tokens2.subList(1, tokens2.size() - 1);
          double dEvaluateExpression = evaluateExpression(subList, percentMode);
          if (!linkedlistOperands.isEmpty() && !linkedlistOperators.isEmpty()){
            Object objPoll8 = linkedlistOperands.poll();
            objPoll8.getClass();
            String str13 = (String) objPoll8;
            Object objPoll9 = linkedlistOperators.poll();
            objPoll9.getClass();
            String str14 = (String) objPoll9;
            linkedlistOperands.add(String.valueOf(DisplayBounds.applyOperator(Double.parseDouble(str13), str14, dEvaluateExpression)));
          }

          else {
            linkedlistOperands.add(String.valueOf(dEvaluateExpression));
          }
          }
        else if (CalcUtils.isBinaryOperator(str)){
          linkedlistOperators.add(str);
        }
      }
    }
    // A valid expression leaves exactly one operand and no unused operator.
    if (linkedlistOperands.size() != 1 || !linkedlistOperators.isEmpty()) {
      throw new InvalidExpressionException();
    }
    Object objPoll10 = linkedlistOperands.poll();
    objPoll10.getClass();
    return Double.parseDouble((String) objPoll10);
  }

}
