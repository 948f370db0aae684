/*
 * Models a pressure conversion screen: it stores typed input, the converted output, an explanatory
 * note and the from and to unit names. pushACharToStringInput and removeACharInputString edit only
 * the input, following zero, dot and length rules. calculate reads the input and both unit names
 * to produce the output, so it has to be called again after any edit, unit change or swap.
 * setUnitOfTwoQuantitiesInStringNote fills the note from a one-unit conversion between the same
 * two unit names.
 */
package valtario.calculator.pro.models;

import valtario.calculator.pro.convert.PressureConverter;
import valtario.calculator.pro.util.calc.CalculatorResolver;
import valtario.calculator.pro.util.calc.SupportCalculate;
import valtario.calculator.pro.util.formatNumber.FormatterNumber;

public class PressureConvertDataManager {
    private String stringInputPressure = "";
    private String stringOutputPressure = "";
    private String stringNote = "";
    private String stringSpinnerFrom = "";
    /**
     * Starts empty like the from unit, so calculate copies the input verbatim until both units are
     * set to different names.
     */
    private String stringSpinnerTo ="";
    private final PressureConverter pressureConverter = new PressureConverter();

    public void setStringSpinnerFrom(String stringSpinnerFrom){
        this.stringSpinnerFrom = stringSpinnerFrom;
    }

    public void setStringSpinnerTo(String stringSpinnerTo){
        this.stringSpinnerTo = stringSpinnerTo;
    }

    public String getStringInputPressure(){
        return stringInputPressure;
    }

    public String getStringOutputPressure(){
        return stringOutputPressure;
    }

    public String getStringNote(){
        return stringNote;
    }

    public void resetDataInputOutput(){
        stringInputPressure = "";
        stringOutputPressure = "";
    }

    /**
     * Swaps the unit names only; nothing is recomputed here, so the caller must call calculate and
     * the note method afterwards.
     */
    public void swapContentOfInputOutput(){
        String str = stringSpinnerFrom;
        stringSpinnerFrom = stringSpinnerTo;
        stringSpinnerTo = str;
    }

    public void pushACharToStringInput(String str){
        // The length test runs before appending, so one-character keys let the input reach 15
        // characters and no more.
        if(stringInputPressure.length() < 15) {
            //is 0 character
            if(str.equals("0")){
                //current is empty
                if(stringInputPressure.isEmpty()){
                    stringInputPressure = str;
                } else if(stringInputPressure.length() != 1 || // not first 0
                        stringInputPressure.charAt(stringInputPressure.length()-1) != '0'){ // don't allow continue insert 0
                    stringInputPressure += str;
                }
            }

            // is dot character
            else if(SupportCalculate.isDot(str)){
                // Refuses a dot on empty input, on input already reported by isFloat, and on input
                // holding a math constant.
                if(!stringInputPressure.isEmpty() &&
                        !SupportCalculate.isFloat(stringInputPressure) && // not already required float point
                        !SupportCalculate.hasConstantMathInString(stringInputPressure)){ // current not already constant math
                    stringInputPressure += str;
                }
                // other characters
            } else{
                stringInputPressure += str;
            }
        }
    }

    /**
     * Empty input returns early, so substring never runs on a zero-length string; otherwise the
     * resolved text loses its last character.
     */
    public void removeACharInputString(){
        // is already empty
        if(stringInputPressure.isEmpty()){
            return;
        }

        // normalize stringInputPressure before remove a element
        stringInputPressure = CalculatorResolver.resolveNotationScientific(stringInputPressure);

        // normal remove case
        stringInputPressure = stringInputPressure.substring(0,stringInputPressure.length()-1);
    }

    public void calculate(){
        // Empty input or ∞ in the input produces an empty output.
        if(stringInputPressure.isEmpty() || stringInputPressure.contains("∞")){
            stringOutputPressure = "";
        } else {
            if(stringSpinnerFrom.equals(stringSpinnerTo)){
                // current spinner from equal spinner to, then output equal input
                stringOutputPressure = stringInputPressure;
            } else {
                // The pressure converter result goes through String.valueOf, and it receives the
                // notation-resolved input; the equal-units branch skips that resolving.
                stringOutputPressure = String.valueOf(pressureConverter.convert(CalculatorResolver.resolveNotationScientific(stringInputPressure),
                        stringSpinnerFrom, stringSpinnerTo));

                // when real output is int, transfer it to int
                transferOutputToIntWhenStringIsInt();
            }
        }
    }

    /**
     * Rewrites whole results without a fraction: "40.0" parses to 40.0, isInteger holds, and the
     * long cast gives "40"; "40.25" is left alone.
     */
    private void transferOutputToIntWhenStringIsInt(){
        if (SupportCalculate.isInteger(Double.parseDouble(stringOutputPressure))) {
            stringOutputPressure = String.valueOf((long) Double.parseDouble(stringOutputPressure));
        }
    }

    /**
     * Builds "*1 <from> = <value> <to>" by converting the fixed text "1" and formatting the result
     * with formatDecNumberToNotationScientific.
     */
    public void setUnitOfTwoQuantitiesInStringNote(){
        String str = FormatterNumber.formatDecNumberToNotationScientific(
                String.valueOf(pressureConverter.convert("1",
                        stringSpinnerFrom, stringSpinnerTo)));
        stringNote = "*1 " + stringSpinnerFrom + " = " + str + " " + stringSpinnerTo;
    }
}
