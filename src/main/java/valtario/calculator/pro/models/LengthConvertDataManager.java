/*
 * Keeps the state behind a length conversion screen: input text, converted output, a note line and
 * the source and target unit names. The input is edited key by key through pushACharToStringInput
 * and removeACharInputString, and neither method touches the output. calculate rebuilds the output
 * from the input and both unit names, so callers must run it after each edit, unit change or swap.
 * The note is built separately by setUnitOfTwoQuantitiesInStringNote from the unit names only.
 */
package valtario.calculator.pro.models;

import valtario.calculator.pro.convert.LengthConverter;
import valtario.calculator.pro.util.calc.CalculatorResolver;
import valtario.calculator.pro.util.calc.SupportCalculate;
import valtario.calculator.pro.util.formatNumber.FormatterNumber;

public class LengthConvertDataManager {
    private final LengthConverter lengthConverter = new LengthConverter();
    private String stringInputLength = "";
    private String stringOutputLength = "";
    private String stringNote = "";
    private String stringSpinnerFrom = "";
    /**
     * With both unit names empty at the start, calculate sees them as equal and echoes the input
     * until real units are set.
     */
    private String stringSpinnerTo ="";

    public void setStringSpinnerFrom(String stringSpinnerFrom){
        this.stringSpinnerFrom = stringSpinnerFrom;
    }

    public void setStringSpinnerTo(String stringSpinnerTo){
        this.stringSpinnerTo = stringSpinnerTo;
    }

    public String getStringInputLength(){
        return stringInputLength;
    }

    public String getStringOutputLength(){
        return stringOutputLength;
    }

    public String getStringNote(){
        return stringNote;
    }

    public void resetDataInputOutput(){
        stringInputLength = "";
        stringOutputLength = "";
    }

    /**
     * Exchanges only the unit names; output and note stay stale until calculate and
     * setUnitOfTwoQuantitiesInStringNote are called again.
     */
    public void swapContentOfInputOutput(){
        String str = stringSpinnerFrom;
        stringSpinnerFrom = stringSpinnerTo;
        stringSpinnerTo = str;
    }

    public void pushACharToStringInput(String str){
        // Checked before each append, so single-character keys stop the input at 15 characters.
        if(stringInputLength.length() < 15) {
            //is 0 character
            if(str.equals("0")){
                //current is empty
                if(stringInputLength.isEmpty()){
                    stringInputLength = str;
                } else if(stringInputLength.length() != 1 || // not first 0
                        stringInputLength.charAt(stringInputLength.length()-1) != '0'){ // don't allow continue insert 0
                    stringInputLength += str;
                }
            }

            // is dot character
            else if(SupportCalculate.isDot(str)){
                // The dot is accepted only on non-empty input that isFloat does not already report
                // as a float and that holds no math constant.
                if(!stringInputLength.isEmpty() &&
                        !SupportCalculate.isFloat(stringInputLength) && // not already required float point
                        !SupportCalculate.hasConstantMathInString(stringInputLength)){ // current not already constant math
                    stringInputLength += str;
                }
                // other characters
            } else{
                stringInputLength += str;
            }
        }
    }

    /**
     * Resolves scientific notation on the input before removing its last character, so the cut
     * applies to the resolved form.
     */
    public void removeACharInputString(){
        // is already empty
        if(stringInputLength.isEmpty()){
            return;
        }

        // normalize stringInputLength before remove a element
        stringInputLength = CalculatorResolver.resolveNotationScientific(stringInputLength);

        // normal remove case
        stringInputLength = stringInputLength.substring(0,stringInputLength.length()-1);
    }

    public void calculate(){
        // Input that is empty or contains ∞ yields an empty output.
        if(stringInputLength.isEmpty() || stringInputLength.contains("∞")){
            stringOutputLength = "";
        } else {
            if(stringSpinnerFrom.equals(stringSpinnerTo)){
                // current spinner from equal spinner to, then output equal input
                stringOutputLength = stringInputLength;
            } else {
                // The length converter returns text directly, and it receives the
                // notation-resolved input rather than the raw typed string.
                stringOutputLength = lengthConverter.convert(CalculatorResolver.resolveNotationScientific(stringInputLength),
                        stringSpinnerFrom, stringSpinnerTo);

                // when real output is int, transfer it to int
                transferOutputToIntWhenStringIsInt();
            }
        }
    }

    /**
     * Double.parseDouble throws NumberFormatException if the converter text is not a number. For a
     * whole value such as "3.0", the long cast gives "3".
     */
    private void transferOutputToIntWhenStringIsInt(){
        if (SupportCalculate.isInteger(Double.parseDouble(stringOutputLength))) {
            stringOutputLength = String.valueOf((long) Double.parseDouble(stringOutputLength));
        }
    }

    /**
     * The note always converts "1" rather than the typed input, e.g. "*1 <from> = <formatted
     * value> <to>".
     */
    public void setUnitOfTwoQuantitiesInStringNote(){
        String str = FormatterNumber.formatDecNumberToNotationScientific(
                lengthConverter.convert("1",
                        stringSpinnerFrom, stringSpinnerTo));
        stringNote = "*1 " + stringSpinnerFrom + " = " + str + " " + stringSpinnerTo;
    }
}
