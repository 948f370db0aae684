package valtario.calculator.pro.calc;

public class CalculatorRadix {
    /**
     * Constructor
     */
    public CalculatorRadix() {}

    /**
     * Delete a input character to update typescript on a String radix number system
     * (DELETE BUTTON)
     *
     * @param stringRadix String radix number system
     * @return New string with the last character will be removed
     */
    public String deleteACharInStringRadix(String stringRadix){
        // Precondition: stringRadix is non-empty, because substring(0, -1) throws
        // StringIndexOutOfBoundsException.
        return stringRadix.substring(0, stringRadix.length() - 1);
    }

    /**
     * Handling user input for String number radix
     *
     * @param stringRadix String radix number system
     * @param input User input
     * @return New string with all conditions will be handled
     */
    public String handlingStringRadixWithUserInput(String stringRadix, String input){
        // A lone "0" is replaced by the next input and kept on a further "0", so leading zeros
        // never build up. "0" + "7" gives "7", and "0" + "0" stays "0".
        if(!stringRadix.isEmpty()){
            if(stringRadix.charAt(0) == '0' && stringRadix.length() == 1 && input.equals("0")){
                return stringRadix;
            }else if (stringRadix.charAt(0) == '0' && stringRadix.length() == 1 && !input.equals("0")){
                return input;
            }else {
                return stringRadix + input;
            }
        }else {
            return stringRadix + input;
        }
    }

    /**
     * (APPLY FOR DEC CALCULATOR)
     * Handling String number with sign
     *
     * @param decRadix String number
     * @return New string with all conditions will be handled
     */
    public String handlingSignedInStringRadixDec(String decRadix){
        // Toggles a leading minus: "5" becomes "-5" and "-5" becomes "5". A string starting with
        // '0', and an empty string, are returned unchanged.
        if(!decRadix.isEmpty()){
            switch (decRadix.charAt(0)){
                case '0':
                    return decRadix;
                case '-':
                    return decRadix.substring(1, decRadix.length());
                default:
                    return "-" + decRadix;
            }
        }
        return decRadix;
    }
}
