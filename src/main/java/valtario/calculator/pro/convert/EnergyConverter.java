/*
 * Converts energy between six named units by first multiplying the value into joules and then
 * dividing it by the target unit's joule value. The constructor fixes one joules-per-unit factor
 * for each unit, both steps share these factors, and convert runs the steps in that order.
 */
package valtario.calculator.pro.convert;

public class EnergyConverter {
    private final double eVToJ;
    /**
     * The int factors are widened to double when combined with the double value, so the division
     * in fromJouleToOtherThings never truncates.
     */
    private final int jToJ;
    private final int kJToJ;
    private final int kWhToJ;
    private final double caloToJ;
    private final double bTUToJ;

    public EnergyConverter(){
        eVToJ = (1.0 * 1.6021766e-19);
        jToJ = (1 * 1);
        kJToJ = (1 * 1000);
        kWhToJ = (1 * 3600000);
        caloToJ = (1 * 4.184);
        bTUToJ = (1 * 1055.05585);
    }

    private double fromAnythingToJoule(double num, String from){
                // An unmatched source name leaves 0, and because 0 divided by any factor is 0, the
                // converted result is then 0 for every target.
                double result = 0;
                switch (from) {
                    case "Electron Volt":
                        result = (num * eVToJ);
                        break;
                    case "Joule":
                        result = (num * jToJ);
                        break;
                    case "Kilojoules":
                        result = (num * kJToJ);
                        break;
                    case "Calorie":
                        result = (num * caloToJ);
                        break;
                    case "kWh":
                        result = (num * kWhToJ);
                        break;
                    case "BTU":
                        result = (num * bTUToJ);
                        break;
                }
        return result;
    }

    private double fromJouleToOtherThings(double result, String to){
        // Stays 0 for an unmatched target name as well.
        double finalResult = 0;
        switch (to) {
            case "Electron Volt":
                finalResult = (result / eVToJ);
                break;
            case "Joule":
                finalResult = (result / jToJ);
                break;
            case "Kilojoules":
                finalResult = (result / kJToJ);
                break;
            case "Calorie":
                finalResult = (result / caloToJ);
                break;
            case "kWh":
                finalResult = (result / kWhToJ);
                break;
            case "BTU":
                finalResult = (result / bTUToJ);
                break;
        }
        return finalResult;
    }

    public final String convert(String inputValue, String fromConverterType, String toConverterType){
        // Throws NumberFormatException when inputValue is not text that Double.parseDouble
        // accepts.
        double num = Double.parseDouble(inputValue);
        double result = fromAnythingToJoule(num, fromConverterType);
        // Example: convert("2", "kWh", "Kilojoules") gives 2 × 3600000 = 7200000 joules, then
        // 7200000 / 1000, returned as "7200.0".
        double finalResult = fromJouleToOtherThings(result, toConverterType);
        return String.valueOf(finalResult);
    }
}
