/*
 * Provides static helpers for a calculator: getVibrator picks the device vibrator for the running
 * platform level, and evaluateExpression computes a tokenized expression. Evaluation walks the
 * tokens once, left to right, keeping a queue of pending operands and a queue of pending
 * operators. Each new value is folded straight into the pending operand with the pending operator,
 * so no precedence applies: "2 + 3 × 4" becomes 5 and then 20. Bracket groups recurse with the
 * same percent mode, and percentages may be resolved against the pending operand.
 */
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
   * On API 31 and above the default vibrator comes from VibratorManager, and the result is null
   * when that service is unavailable; older levels use the legacy vibrator service directly.
   */
  public static final Vibrator getVibrator() {
    if (Build.VERSION.SDK_INT >= 31) {
      VibratorManager vibratorManager = (VibratorManager) GalvitraApp.appContext.getSystemService("vibrator_manager");
      if (vibratorManager != null) {
        return vibratorManager.getDefaultVibrator();
      }
      return null;
    }
    return (Vibrator) GalvitraApp.appContext.getSystemService("vibrator");
  }

  public static double evaluateExpression(List<String> tokens, PercentMode percentMode) throws UnknownOperatorException,InvalidExpressionException {
    LinkedList operators =
        new LinkedList();
    LinkedList operands =
        new LinkedList();
    int size = tokens.size();
    // Once cleared, later percentages are no longer resolved against the pending operand.
    boolean combinePercentage = true;

    for (int i = 0; i < size; i++) {
      String token = tokens.get(i);
      // A number followed by a function name is handled as one unit, so the function applies to
      // that number before it is combined with any pending operand.
      if ((CalcUtils.isNumeric(token))&&(i<size-1)&&(CalcUtils.isFunctionName(tokens.get(i+1)))){

        String functionName = tokens.get(i+1);
        double functionValue;
        if ((functionName.equals(DisplayBounds.symbols.factorial))){
          functionValue = DisplayBounds.applyFunction(token,functionName,null);
        }

        else if (functionName.equals(DisplayBounds.symbols.percent)) {
          // A percent at the start of the expression, or in RESOLVE_PERCENTAGE mode, is taken as a
          // plain value rather than a share of the left operand.
          if ((i == 0)||( percentMode == PercentMode.RESOLVE_PERCENTAGE)) {
            combinePercentage = false;
          }
          // This consumes the pending pair, so the combine step below finds the queues empty and
          // just stores the result. For "200 + 10 %", this gives applyOperator(200, "+", 20).
          if (!operands.isEmpty() && !operators.isEmpty() && combinePercentage){
            Object operandItem = operands.poll();
            operandItem.getClass();
            String left = (String) operandItem;
            Object operatorItem = operators.poll();
            operatorItem.getClass();
            String operator = (String) operatorItem;

            if (percentMode == PercentMode.PERCENTAGE_EXPRESSION_ADD_SUBTRACT_RESOLVE_PERCENTAGE_MULTIPLE_DIVIDE){
              if(CalcUtils.isAdditiveOperator(operator)){
                double leftValue = Double.parseDouble(left);
                functionValue=DisplayBounds.applyOperator(leftValue, operator, (Double.parseDouble(token) * leftValue) / 100);
              }
              else{
                // For multiply or divide in this mode, the percent is first resolved on its own
                // and the whole left-operator-value string is evaluated again.
                functionValue=LayoutPolicy.evaluateDefault(left+operator+DisplayBounds.applyFunction(token,functionName,null),null,6);
              }
            }
            else{
              double leftValue = Double.parseDouble(left);
              double product = Double.parseDouble(token) * leftValue;
              functionValue= DisplayBounds.applyOperator(leftValue, operator, product/100);

            }
          }
          else{
            functionValue=DisplayBounds.applyFunction(token,functionName,null);
          }
        }
        else{
          // Functions that take an argument read the token after the function name, and the extra
          // increment together with the one below skips all three tokens.
          functionValue=DisplayBounds.applyFunction(token,functionName,tokens.get(i + 2));
          i = i + 1;
        }

        if (!operands.isEmpty()&& !operators.isEmpty()){
          Object operandItem = operands.poll();
          operandItem.getClass();
          String left = (String) operandItem;
          Object operatorItem = operators.poll();
          operatorItem.getClass();
          String operator = (String) operatorItem;
          operands.add(String.valueOf(DisplayBounds.applyOperator(Double.parseDouble(left), operator, Double.parseDouble(String.valueOf(functionValue)))));
        }
        else {
          operands.add(String.valueOf(functionValue));
        }
        i++;
      }
      else if (CalcUtils.isFunctionName(token)){
        Object operandItem = operands.poll();
        operandItem.getClass();
        String left = (String) operandItem;
        i++;
        String argument = tokens.get(i);
        if (token.equals(DisplayBounds.symbols.root)) {
          throw new InvalidExpressionException();
        }
        operands.add(String.valueOf(DisplayBounds.applyFunction(left,token,argument)));
      }
      else if (CalcUtils.isNumeric(token)){
        if (!operands.isEmpty() && !operators.isEmpty()){
          Object operandItem = operands.poll();
          operandItem.getClass();
          String left = (String) operandItem;
          Object operatorItem = operators.poll();
          operatorItem.getClass();
          String operator = (String) operatorItem;

          operands.add(String.valueOf(DisplayBounds.applyOperator(Double.parseDouble(left), operator, Double.parseDouble(token))));
        }
        else {
          operands.add(token);
        }
      }
      else{
        if (DisplayBounds.symbols.openParen.equals(token)){


          // The extracted group includes both brackets, so the inner list drops the first and last
          // items. The loop's own increment then moves past the closing bracket.
          ArrayList group = BracketGroup.extract(i, tokens).items;

          i += group.size() - 1;
          List subList = group.subList(1, group.size() - 1);
          double groupValue = evaluateExpression(subList, percentMode);
          if (!operands.isEmpty() && !operators.isEmpty()){
            Object operandItem = operands.poll();
            operandItem.getClass();
            String left = (String) operandItem;
            Object operatorItem = operators.poll();
            operatorItem.getClass();
            String operator = (String) operatorItem;
            operands.add(String.valueOf(DisplayBounds.applyOperator(Double.parseDouble(left), operator, groupValue)));
          }

          else {
            operands.add(String.valueOf(groupValue));
          }
          }
        else if (CalcUtils.isBinaryOperator(token)){
          // Operators are only queued here and are applied when the next value arrives; tokens
          // matching no branch are ignored.
          operators.add(token);
        }
      }
    }
    // A valid expression leaves exactly one operand and no dangling operator, so "2 +" or two
    // adjacent numbers are rejected.
    if (operands.size() != 1 || !operators.isEmpty()) {
      throw new InvalidExpressionException();
    }
    Object resultItem = operands.poll();
    resultItem.getClass();
    return Double.parseDouble((String) resultItem);
  }

}
