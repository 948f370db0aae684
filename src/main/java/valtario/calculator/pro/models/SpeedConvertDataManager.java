/*
 * Tracks a speed conversion screen's input text, converted output, note line and the two selected
 * unit names. Key handling in pushACharToStringInput and removeACharInputString changes only the
 * input, limiting zeros, dots and length. calculate turns the current input and both unit names
 * into the output, so it must be called after each edit, unit change or swap.
 * setUnitOfTwoQuantitiesInStringNote writes the note from a conversion of one unit, independent of
 * what was typed.
 */
package valtario.calculator.pro.models;

import valtario.calculator.pro.convert.SpeedConverter;
import valtario.calculator.pro.util.calc.CalculatorResolver;
import valtario.calculator.pro.util.calc.SupportCalculate;
import valtario.calculator.pro.util.formatNumber.FormatterNumber;

public class SpeedConvertDataManager {
    private final SpeedConverter speedConverter = new SpeedConverter();
    private String stringInputSpeed = "";
    private String stringOutputSpeed = "";
    private String stringNote = "";
    private String stringSpinnerFrom = "";
    /**
     * Both unit names begin empty, so calculate echoes the input until the setters give them
     * different values.
     */
    private String stringSpinnerTo ="";

    public void setStringSpinnerFrom(String stringSpinnerFrom){
        this.stringSpinnerFrom = stringSpinnerFrom;
    }

    public void setStringSpinnerTo(String stringSpinnerTo){
        this.stringSpinnerTo = stringSpinnerTo;
    }

    public String getStringInputSpeed(){
        return stringInputSpeed;
    }

    public String getStringOutputSpeed(){
        return stringOutputSpeed;
    }

    public String getStringNote(){
        return stringNote;
    }

    public void resetDataInputOutput(){
        stringInputSpeed = "";
        stringOutputSpeed = "";
    }

    /**
     * Swaps only the unit names, leaving output and note unchanged until calculate and the note
     * method are called again.
     */
    public void swapContentOfInputOutput(){
        String str = stringSpinnerFrom;
        stringSpinnerFrom = stringSpinnerTo;
        stringSpinnerTo = str;
    }

    public void pushACharToStringInput(String str){
        // The check precedes the append, so one-character keys stop the input at 15 characters.
        if(stringInputSpeed.length() < 15) {
            //is 0 character
            if(str.equals("0")){
                //current is empty
                if(stringInputSpeed.isEmpty()){
                    stringInputSpeed = str;
                } else if(stringInputSpeed.length() != 1 || // not first 0
                        stringInputSpeed.charAt(stringInputSpeed.length()-1) != '0'){ // don't allow continue insert 0
                    stringInputSpeed += str;
                }
            }

            // is dot character
            else if(SupportCalculate.isDot(str)){
                // A dot needs non-empty input that isFloat does not already report as a float and
                // that contains no math constant.
                if(!stringInputSpeed.isEmpty() &&
                        !SupportCalculate.isFloat(stringInputSpeed) && // not already required float point
                        !SupportCalculate.hasConstantMathInString(stringInputSpeed)){ // current not already constant math
                    stringInputSpeed += str;
                }
                // other characters
            } else{
                stringInputSpeed += str;
            }
        }
    }

    /**
     * Scientific notation is resolved before the last character is cut, so the removal works on
     * the resolved text.
     */
    public void removeACharInputString(){
        // is already empty
        if(stringInputSpeed.isEmpty()){
            return;
        }

        // normalize stringInputSpeed before remove a element
        stringInputSpeed = CalculatorResolver.resolveNotationScientific(stringInputSpeed);

        // normal remove case
        stringInputSpeed = stringInputSpeed.substring(0,stringInputSpeed.length()-1);
    }

    public void calculate(){
        // Empty input or input containing ∞ leaves the output empty.
        if(stringInputSpeed.isEmpty() || stringInputSpeed.contains("∞")){
            stringOutputSpeed = "";
        } else {
            if(stringSpinnerFrom.equals(stringSpinnerTo)){
                // current spinner from equal spinner to, then output equal input
                stringOutputSpeed = stringInputSpeed;
            } else {
                // The speed converter returns a string directly and receives the resolved input;
                // the equal-units branch copies the raw text instead.
                stringOutputSpeed = speedConverter.convert(CalculatorResolver.resolveNotationScientific(stringInputSpeed),
                        stringSpinnerFrom, stringSpinnerTo);

                // when real output is int, transfer it to int
                transferOutputToIntWhenStringIsInt();
            }
        }
    }

    /**
     * A result such as "60.0" parses to 60.0, passes isInteger and is shortened to "60" through a
     * long cast.
     */
    private void transferOutputToIntWhenStringIsInt(){
        if (SupportCalculate.isInteger(Double.parseDouble(stringOutputSpeed))) {
            stringOutputSpeed = String.valueOf((long) Double.parseDouble(stringOutputSpeed));
        }
    }

    /**
     * Converts "1" rather than the input, producing a note such as "*1 <from> = <formatted value>
     * <to>".
     */
    public void setUnitOfTwoQuantitiesInStringNote(){
        String str = FormatterNumber.formatDecNumberToNotationScientific(
                speedConverter.convert("1",
                        stringSpinnerFrom, stringSpinnerTo));
        stringNote = "*1 " + stringSpinnerFrom + " = " + str + " " + stringSpinnerTo;
    }
}
