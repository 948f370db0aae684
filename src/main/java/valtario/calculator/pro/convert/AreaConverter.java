/*
 * Converts an area between ten named units by routing every value through hectares. convert parses
 * the text, fromAllThingsToHectare divides it by the source unit's hectare ratio, and
 * fromHectareToTheOthers multiplies the result by the target unit's ratio. The constructor sets
 * the ratio fields once, and both directions read them, so changing one ratio changes conversions
 * both to and from that unit. Unit names must match the case labels exactly, including case and
 * spacing.
 */
package valtario.calculator.pro.convert;

public class AreaConverter {
    /**
     * Held as a long because ten billion square millimetres per hectare is beyond the int range;
     * the other whole-number ratios fit in an int.
     */
    private final long hectareToMillimeter;
    private final int hectareToCentimeter;
    private final int hectareToMeter;
    private final double hectareToKilometer;
    private final int hectareToInch;
    private final double hectareToFeet;
    private final double hectareToYard;
    private final double hectareToAcre;
    private final double hectareToMile;
    private final int hectareToHectare;

    /**
     * Each field is how many of that unit make one hectare, for example 10000 square metres or
     * 0.01 square kilometres, so dividing by it gives hectares and multiplying by it leaves
     * hectares.
     */
    public AreaConverter(){
        /**
         * Ratios
         */
        hectareToMillimeter = (long) (1.0 * 1e+10);
        hectareToCentimeter = (int) (1.0 * 100000000);
        hectareToMeter = (int) (1.0 * 10000);
        hectareToHectare = (int) (1.0 * 1);
        hectareToKilometer = 0.01;
        hectareToInch = 15500031;
        hectareToFeet = 1.0 * 107639.1;
        hectareToYard = 1.0 * 11959.9;
        hectareToAcre = 1.0 * 2.471054;
        hectareToMile = 0.003861;
    }

    /**
     * (ALL THING TO HECTARE)
     *
     * @param numEnter input number for calculating
     * @param from depending on what units
     * @return the result after convert
     */
    private double fromAllThingsToHectare(double numEnter, String from) {
        // Stays 0 when from matches no case, so an unknown source unit makes the whole conversion
        // return 0 for any input and any target.
        double hectareConverted = 0;
        switch(from) {
            case "Sq mm":
                hectareConverted = (numEnter / (hectareToMillimeter * 1.0));
                break;
            case "Sq cm":
                hectareConverted = (numEnter / (hectareToCentimeter * 1.0));
                break;
            case "Sq m":
                hectareConverted = (numEnter / (hectareToMeter * 1.0));
                break;
            case "Hectare":
                hectareConverted = (numEnter / (hectareToHectare * 1.0));
                break;
            case "Sq km":
                hectareConverted = (numEnter / hectareToKilometer);
                break;
            case "Sq inch":
                hectareConverted = (numEnter / (hectareToInch * 1.0));
                break;
            case "Sq feet":
                hectareConverted = (numEnter / hectareToFeet);
                break;
            case "Sq yard":
                hectareConverted = (numEnter / hectareToYard);
                break;
            case "Sq acre":
                hectareConverted = (numEnter / hectareToAcre);
                break;
            case "Sq mile":
                hectareConverted = (numEnter / hectareToMile);
                break;
        }
        return hectareConverted;
    }

    /**
     * (HECTARE TO ALL THINGS)
     *
     * @param hectareConverted input number for calculating
     * @param to the units you want to convert to
     * @return the result after convert
     */
    private double fromHectareToTheOthers(double hectareConverted, String to){
        // Also stays 0 for an unknown target unit; the int and long ratios are widened to double
        // by the multiplication, so nothing is truncated.
        double result = 0;
        switch(to) {
            case "Sq mm":
                result = (hectareConverted * hectareToMillimeter);
                break;
            case "Sq cm":
                result = (hectareConverted * hectareToCentimeter);
                break;
            case "Sq m":
                result = (hectareConverted * hectareToMeter);
                break;
            case "Hectare":
                result = (hectareConverted * hectareToHectare);
                break;
            case "Sq km":
                result = (hectareConverted * hectareToKilometer);
                break;
            case "Sq inch":
                result = (hectareConverted * hectareToInch);
                break;
            case "Sq feet":
                result = (hectareConverted * hectareToFeet);
                break;
            case "Sq yard":
                result = (hectareConverted * hectareToYard);
                break;
            case "Sq acre":
                result = (hectareConverted * hectareToAcre);
                break;
            case "Sq mile":
                result = (hectareConverted * hectareToMile);
                break;
        }
        return result;
    }

    /**
     * Convert area by unit types and input value
     *
     * @param from unit of the input value
     * @param to unit to convert to
     * @param num input value
     * @return output value
     */
    public final String convert(String num, String from, String to){
        // Throws NumberFormatException when num is not text that Double.parseDouble accepts, and
        // that exception reaches the caller.
        double numConverted = Double.parseDouble(num);
        // Example: convert("5", "Hectare", "Sq m") gives 5 / 1 = 5 hectares, then 5 × 10000 =
        // 50000.0.
        double result = fromHectareToTheOthers(fromAllThingsToHectare(numConverted, from), to);
        // String.valueOf switches to E notation for very large or small results, so convert("1",
        // "Hectare", "Sq mm") returns "1.0E10".
        return String.valueOf(result);
    }

}
