/*
 * Stores a time conversion screen's input text, converted output, note line and selected from and
 * to unit names. pushACharToStringInput and removeACharInputString edit only the input, under
 * zero, dot and length rules. calculate derives the output from the input and both unit names, so
 * callers re-run it after every edit, unit change or swap. setUnitOfTwoQuantitiesInStringNote
 * writes the note from converting one unit between the same two names.
 */
package valtario.calculator.pro.models;

import valtario.calculator.pro.convert.TimeConverter;
import valtario.calculator.pro.util.calc.CalculatorResolver;
import valtario.calculator.pro.util.calc.SupportCalculate;
import valtario.calculator.pro.util.formatNumber.FormatterNumber;

public class TimeConvertDataManager {
    private final TimeConverter timeConverter = new TimeConverter();
    private String stringInputTime = "";
    private String stringOutputTime = "";
    private String stringNote = "";
    private String stringSpinnerFrom = "";
    /**
     * Starting with both unit names empty makes calculate echo the input until the setters assign
     * different units.
     */
    private String stringSpinnerTo ="";

    public void setStringSpinnerFrom(String stringSpinnerFrom){
        this.stringSpinnerFrom = stringSpinnerFrom;
    }

    public void setStringSpinnerTo(String stringSpinnerTo){
        this.stringSpinnerTo = stringSpinnerTo;
    }

    public String getStringInputTime(){
        return stringInputTime;
    }

    public String getStringOutputTime(){
        return stringOutputTime;
    }

    public String getStringNote(){
        return stringNote;
    }

    public void resetDataInputOutput(){
        stringInputTime = "";
        stringOutputTime = "";
    }

    /**
     * Only the unit names are exchanged; output and note keep their previous text until
     * recomputed.
     */
    public void swapContentOfInputOutput(){
        String str = stringSpinnerFrom;
        stringSpinnerFrom = stringSpinnerTo;
        stringSpinnerTo = str;
    }

    public void pushACharToStringInput(String str){
        // Tested before the append, so single-character keys cap the input at 15 characters.
        if(stringInputTime.length() < 15) {
            //is 0 character
            if(str.equals("0")){
                //current is empty
                if(stringInputTime.isEmpty()){
                    stringInputTime = str;
                } else if(stringInputTime.length() != 1 || // not first 0
                        stringInputTime.charAt(stringInputTime.length()-1) != '0'){ // don't allow continue insert 0
                    stringInputTime += str;
                }
            }

            // is dot character
            else if(SupportCalculate.isDot(str)){
                // A dot is added only to non-empty input that isFloat does not already report as a
                // float and that has no math constant.
                if(!stringInputTime.isEmpty() &&
                        !SupportCalculate.isFloat(stringInputTime) && // not already required float point
                        !SupportCalculate.hasConstantMathInString(stringInputTime)){ // current not already constant math
                    stringInputTime += str;
                }
                // other characters
            } else{
                stringInputTime += str;
            }
        }
    }

    /**
     * Empty input returns at once; otherwise the notation-resolved text loses its final character.
     */
    public void removeACharInputString(){
        // is already empty
        if(stringInputTime.isEmpty()){
            return;
        }

        // normalize stringInputTime before remove a element
        stringInputTime = CalculatorResolver.resolveNotationScientific(stringInputTime);

        // normal remove case
        stringInputTime = stringInputTime.substring(0,stringInputTime.length()-1);
    }

    public void calculate(){
        // Input that is empty or contains ∞ blanks the output.
        if(stringInputTime.isEmpty() || stringInputTime.contains("∞")){
            stringOutputTime = "";
        } else {
            if(stringSpinnerFrom.equals(stringSpinnerTo)){
                // current spinner from equal spinner to, then output equal input
                stringOutputTime = stringInputTime;
            } else {
                // The time converter returns a string and gets the resolved input, while equal
                // units copy the raw input untouched.
                stringOutputTime = timeConverter.convert(CalculatorResolver.resolveNotationScientific(stringInputTime),
                        stringSpinnerFrom, stringSpinnerTo);

                // when real output is int, transfer it to int
                transferOutputToIntWhenStringIsInt();
            }
        }
    }

    /**
     * A whole-number result such as "120.0" becomes "120" through the long cast; fractional
     * results are kept as returned.
     */
    private void transferOutputToIntWhenStringIsInt(){
        if (SupportCalculate.isInteger(Double.parseDouble(stringOutputTime))) {
            stringOutputTime = String.valueOf((long) Double.parseDouble(stringOutputTime));
        }
    }

    /**
     * The note converts the fixed text "1" and formats it as "*1 <from> = <value> <to>".
     */
    public void setUnitOfTwoQuantitiesInStringNote(){
        String str = FormatterNumber.formatDecNumberToNotationScientific(
                timeConverter.convert("1",
                        stringSpinnerFrom, stringSpinnerTo));
        stringNote = "*1 " + stringSpinnerFrom + " = " + str + " " + stringSpinnerTo;
    }
}
