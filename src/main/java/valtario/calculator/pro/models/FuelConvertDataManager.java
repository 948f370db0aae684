/*
 * Holds the state of a fuel unit conversion screen: the typed input text, the converted output, a
 * note line and the two selected unit names. Key presses go through pushACharToStringInput and
 * removeACharInputString, which change only the input. calculate then derives the output from the
 * input and both unit names, so it has to run again after every edit, unit change or swap.
 * setUnitOfTwoQuantitiesInStringNote builds the note from the unit names alone, independent of the
 * input.
 */
package valtario.calculator.pro.models;

import valtario.calculator.pro.convert.FuelConverter;
import valtario.calculator.pro.util.calc.CalculatorResolver;
import valtario.calculator.pro.util.calc.SupportCalculate;
import valtario.calculator.pro.util.formatNumber.FormatterNumber;

public class FuelConvertDataManager {
    private String stringInputFuel = "";
    private String stringOutputFuel = "";
    private String stringNote = "";
    /**
     * Both unit names start empty, so until the setters run, calculate sees equal units and copies
     * the input unchanged.
     */
    private String stringSpinnerFrom = "";
    private String stringSpinnerTo ="";
    private final FuelConverter fuelConverter = new FuelConverter();

    public void setStringSpinnerFrom(String stringSpinnerFrom){
        this.stringSpinnerFrom = stringSpinnerFrom;
    }

    public void setStringSpinnerTo(String stringSpinnerTo){
        this.stringSpinnerTo = stringSpinnerTo;
    }

    public String getStringInputFuel(){
        return stringInputFuel;
    }

    public String getStringOutputFuel(){
        return stringOutputFuel;
    }

    public String getStringNote(){
        return stringNote;
    }

    public void resetDataInputOutput(){
        stringInputFuel = "";
        stringOutputFuel = "";
    }

    /**
     * Swaps only the two unit names; the input, output and note keep their old text until
     * calculate and the note method run again.
     */
    public void swapContentOfInputOutput(){
        String str = stringSpinnerFrom;
        stringSpinnerFrom = stringSpinnerTo;
        stringSpinnerTo = str;
    }

    public void pushACharToStringInput(String str){
        // The cap is checked before appending, so with one-character keys the input grows to at
        // most 15 characters.
        if(stringInputFuel.length() < 15) {
            //is 0 character
            if(str.equals("0")){
                //current is empty
                if(stringInputFuel.isEmpty()){
                    stringInputFuel = str;
                } else if(stringInputFuel.length() != 1 || // not first 0
                        stringInputFuel.charAt(stringInputFuel.length()-1) != '0'){ // don't allow continue insert 0
                    stringInputFuel += str;
                }
            }

            // is dot character
            else if(SupportCalculate.isDot(str)){
                // A dot is refused on empty input, when isFloat already holds for the input, or
                // when the input holds a math constant.
                if(!stringInputFuel.isEmpty() &&
                        !SupportCalculate.isFloat(stringInputFuel) && // not already required float point
                        !SupportCalculate.hasConstantMathInString(stringInputFuel)){ // current not already constant math
                    stringInputFuel += str;
                }
                // other characters
            } else{
                stringInputFuel += str;
            }
        }
    }

    /**
     * The input is passed through resolveNotationScientific before the cut, so the character
     * dropped is the last one of the resolved text.
     */
    public void removeACharInputString(){
        // is already empty
        if(stringInputFuel.isEmpty()){
            return;
        }

        // normalize stringInputFuel before remove a element
        stringInputFuel = CalculatorResolver.resolveNotationScientific(stringInputFuel);

        // normal remove case
        stringInputFuel = stringInputFuel.substring(0,stringInputFuel.length()-1);
    }

    public void calculate(){
        // Empty input, or input containing ∞, clears the output instead of converting it.
        if(stringInputFuel.isEmpty() || stringInputFuel.contains("∞")){
            stringOutputFuel = "";
        } else {
            if(stringSpinnerFrom.equals(stringSpinnerTo)){
                // current spinner from equal spinner to, then output equal input
                stringOutputFuel = stringInputFuel;
            } else {
                // The converter result is wrapped in String.valueOf. Only this branch resolves
                // notation first; the equal-units branch copies the raw input text.
                stringOutputFuel = String.valueOf(fuelConverter.convert(CalculatorResolver.resolveNotationScientific(stringInputFuel),
                        stringSpinnerFrom, stringSpinnerTo));

                // when real output is int, transfer it to int
                transferOutputToIntWhenStringIsInt();
            }
        }
    }

    /**
     * Drops a zero fraction through a long cast: "12.0" parses to 12.0, passes isInteger and
     * becomes "12", while "12.5" stays as it is.
     */
    private void transferOutputToIntWhenStringIsInt(){
        if (SupportCalculate.isInteger(Double.parseDouble(stringOutputFuel))) {
            stringOutputFuel = String.valueOf((long) Double.parseDouble(stringOutputFuel));
        }
    }

    /**
     * Converts the fixed amount "1" between the current units and formats it, giving a note shaped
     * as "*1 <from> = <value> <to>".
     */
    public void setUnitOfTwoQuantitiesInStringNote(){
        String str = FormatterNumber.formatDecNumberToNotationScientific(
                String.valueOf(fuelConverter.convert("1",
                        stringSpinnerFrom, stringSpinnerTo)));
        stringNote = "*1 " + stringSpinnerFrom + " = " + str + " " + stringSpinnerTo;
    }
}
