/*
 * Holds a temperature conversion screen's state: input text, converted output, a note and the from
 * and to unit names. Besides the digit, zero and dot rules, pushACharToStringInput accepts a sign
 * key that flips a leading minus, and removeACharInputString clears an input left as a bare minus.
 * calculate derives the output from the input and both unit names, so it must be called again
 * after any edit, sign change, unit change or swap. setUnitOfTwoQuantitiesInStringNote builds the
 * note from a one-unit conversion between the same units.
 */
package valtario.calculator.pro.models;

import valtario.calculator.pro.convert.TemperatureConverter;
import valtario.calculator.pro.util.calc.CalculatorResolver;
import valtario.calculator.pro.util.calc.SupportCalculate;
import valtario.calculator.pro.util.formatNumber.FormatterNumber;

public class TemperatureConvertDataManager {
    private final TemperatureConverter temperatureConverter = new TemperatureConverter();
    private String stringInputTemperature = "";
    private String stringOutputTemperature = "";
    private String stringNote = "";
    private String stringSpinnerFrom = "";
    /**
     * Empty at the start like the from unit, so calculate copies the input unchanged until
     * distinct units are set.
     */
    private String stringSpinnerTo ="";

    public void setStringSpinnerFrom(String stringSpinnerFrom){
        this.stringSpinnerFrom = stringSpinnerFrom;
    }

    public void setStringSpinnerTo(String stringSpinnerTo){
        this.stringSpinnerTo = stringSpinnerTo;
    }

    public String getStringInputTemperature(){
        return stringInputTemperature;
    }

    public String getStringOutputTemperature(){
        return stringOutputTemperature;
    }

    public String getStringNote(){
        return stringNote;
    }

    public void resetDataInputOutput(){
        stringInputTemperature = "";
        stringOutputTemperature = "";
    }

    /**
     * Swaps only the unit names; output and note remain stale until they are recomputed by the
     * caller.
     */
    public void swapContentOfInputOutput(){
        String str = stringSpinnerFrom;
        stringSpinnerFrom = stringSpinnerTo;
        stringSpinnerTo = str;
    }

    /**
     * A sign key toggles a leading minus, "5" to "-5" and back to "5", and is ignored on empty
     * input. It bypasses the 15-character cap, which the other keys count including any minus.
     */
    public void pushACharToStringInput(String str){
        // is sign character
        if(SupportCalculate.isSigned(str)){
            // current string input is not empty
            if(!stringInputTemperature.isEmpty()){
                // inverse number, first is + transfer it to - and vice versa
                if(stringInputTemperature.charAt(0) == '-'){
                    stringInputTemperature = stringInputTemperature.substring(1, stringInputTemperature.length());
                } else{
                    stringInputTemperature = "-" + stringInputTemperature;
                }
            }
            // empty input has no sign to inverse
        } else if(stringInputTemperature.length() < 15) {
            //is 0 character
            if(str.equals("0")){
                //current is empty
                if(stringInputTemperature.isEmpty()){
                    stringInputTemperature = str;
                } else if(stringInputTemperature.length() != 1 || // not first 0
                        stringInputTemperature.charAt(stringInputTemperature.length()-1) != '0'){ // don't allow continue insert 0
                    stringInputTemperature += str;
                }
            }

            // is dot character
            else if(SupportCalculate.isDot(str)){
                // No dot on empty input, on input that isFloat already reports as a float, or on
                // input holding a math constant.
                if(!stringInputTemperature.isEmpty() &&
                        !SupportCalculate.isFloat(stringInputTemperature) && // not already required float point
                        !SupportCalculate.hasConstantMathInString(stringInputTemperature)){ // current not already constant math
                    stringInputTemperature += str;
                }
                // other characters
            } else{
                stringInputTemperature += str;
            }
        }
    }

    /**
     * Resolves notation before cutting the last character, then clears a leftover lone minus.
     */
    public void removeACharInputString(){
        // is already empty
        if(stringInputTemperature.isEmpty()){
            return;
        }

        // normalize stringInputTemperature before remove a element
        stringInputTemperature = CalculatorResolver.resolveNotationScientific(stringInputTemperature);

        // normal remove case
        stringInputTemperature = stringInputTemperature.substring(0,stringInputTemperature.length()-1);

        // a lone sign is not a number
        if(stringInputTemperature.equals("-")){
            // Backspacing "-5" leaves "-", which is cleared so that calculate is not left with a
            // bare sign to parse.
            stringInputTemperature = "";
        }
    }

    public void calculate(){
        // Empty input, or input containing ∞, gives an empty output.
        if(stringInputTemperature.isEmpty() || stringInputTemperature.contains("∞")){
            stringOutputTemperature = "";
        } else {
            if(stringSpinnerFrom.equals(stringSpinnerTo)){
                // current spinner from equal spinner to, then output equal input
                stringOutputTemperature = stringInputTemperature;
            } else {
                // The temperature converter returns text and receives the resolved input; equal
                // units skip both resolving and conversion.
                stringOutputTemperature = temperatureConverter.convert(CalculatorResolver.resolveNotationScientific(stringInputTemperature),
                        stringSpinnerFrom, stringSpinnerTo);

                // when real output is int, transfer it to int
                transferOutputToIntWhenStringIsInt();
            }
        }
    }

    /**
     * Whole results lose their fraction through a long cast: "-40.0" parses to -40.0, passes
     * isInteger and becomes "-40".
     */
    private void transferOutputToIntWhenStringIsInt(){
        if (SupportCalculate.isInteger(Double.parseDouble(stringOutputTemperature))) {
            stringOutputTemperature = String.valueOf((long) Double.parseDouble(stringOutputTemperature));
        }
    }

    /**
     * Converts the fixed amount "1" and formats it, so the note reads "*1 <from> = <value> <to>"
     * whatever was typed.
     */
    public void setUnitOfTwoQuantitiesInStringNote(){
        String str = FormatterNumber.formatDecNumberToNotationScientific(
                temperatureConverter.convert("1",
                        stringSpinnerFrom, stringSpinnerTo));
        stringNote = "*1 " + stringSpinnerFrom + " = " + str + " " + stringSpinnerTo;
    }
}
