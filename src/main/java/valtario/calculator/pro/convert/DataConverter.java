/*
 * Converts data sizes between twelve named units by way of megabytes. convert parses the text,
 * convertAllThingsToMegabyte divides it by the source unit's ratio, and convertMegabyteToTheOthers
 * multiplies by the target unit's ratio. The ratios use decimal prefixes, with one megabyte being
 * 1000000 bytes or 8000000 bits, and the constructor sets them once for both directions to read.
 * The two switches must stay mirrored: each case divides on the way in by exactly what its
 * counterpart multiplies on the way out.
 */
package valtario.calculator.pro.convert;

public class DataConverter {

    /**
     * Each field holds how many of that unit make one megabyte, so values below 1 belong to units
     * larger than a megabyte.
     */
    private final double megabyteToBit;
    private final double megabyteToByte;
    private final double megabyteToKilobit;
    private final double megabyteToKilobyte;
    private final double megabyteToMegabit;
    private final double megabyteToMegabyte;
    private final double megabyteToGigabit;
    private final double megabyteToGigabyte;
    private final double megabyteToTerabit;
    private final double megabyteToTerabyte;
    private final double megabyteToPetabit;
    private final double megabyteToPetabyte;

    public DataConverter(){
        megabyteToBit = (1.0 * 8000000);
        megabyteToByte = (1.0 * 1000000);
        megabyteToKilobit = (1.0 * 8000);
        megabyteToKilobyte = (1.0 * 1000);
        megabyteToMegabit = (1.0 * 8);
        megabyteToMegabyte = 1;
        megabyteToGigabit = 0.008;
        megabyteToGigabyte = 0.001;
        megabyteToTerabit = 0.000008;
        megabyteToTerabyte = 0.000001;
        megabyteToPetabit = 0.000000008;
        // Has the same value as megabyteToTerabyte; both Petabyte cases also apply
        // megabyteToGigabyte, so the factor they use is 0.000001 × 0.001 = 0.000000001 per
        // megabyte.
        megabyteToPetabyte = 0.000001;
    }

    public final String convert(String inputValue, String fromConverterType, String toConverterType){
        // Throws NumberFormatException when inputValue is not text that Double.parseDouble
        // accepts.
        double num = Double.parseDouble(inputValue);
        double megabyteConverted = convertAllThingsToMegabyte(fromConverterType, num);
        // Example: convert("16", "Megabit", "Megabyte") gives 16 / 8 = 2 megabytes, then 2 × 1,
        // returned as "2.0".
        double result = convertMegabyteToTheOthers(toConverterType, megabyteConverted);
        return String.valueOf(result);
    }

    private double convertMegabyteToTheOthers(String to, double megabyteConverted){
        // Stays 0 for a target name that is not in the switch, so an unknown target unit returns
        // "0.0".
        double result = 0;
        switch(to) {
            case "Bit":
                result = (megabyteConverted * megabyteToBit);
                break;
            case "Byte":
                result = (megabyteConverted * megabyteToByte);
                break;
            case "Kilobit":
                result = (megabyteConverted * megabyteToKilobit);
                break;
            case "Kilobyte":
                result = (megabyteConverted * megabyteToKilobyte);
                break;
            case "Megabit":
                result = (megabyteConverted * megabyteToMegabit);
                break;
            case "Megabyte":
                result = (megabyteConverted * megabyteToMegabyte);
                break;
            case "Gigabit":
                result = (megabyteConverted * megabyteToGigabit);
                break;
            case "Gigabyte":
                result = (megabyteConverted * megabyteToGigabyte);
                break;
            case "Terabit":
                result = (megabyteConverted * megabyteToTerabit);
                break;
            case "Terabyte":
                result = (megabyteConverted * megabyteToTerabyte);
                break;
            case "Petabit":
                result = (megabyteConverted * megabyteToPetabit);
                break;
            case "Petabyte":
                // Both factors are applied here, so 1000 megabytes becomes 1000 × 0.000000001
                // petabytes.
                result = (megabyteConverted * megabyteToPetabyte * megabyteToGigabyte);
                break;
        }
        return result;
    }

    private double convertAllThingsToMegabyte(String from, double numEnter){
        // Stays 0 for an unknown source name, which makes the final result 0 whatever the target.
        double megabyteConverted = 0;
        switch(from) {
            case "Bit":
                megabyteConverted = (numEnter / megabyteToBit);
                break;
            case "Byte":
                megabyteConverted = (numEnter / megabyteToByte);
                break;
            case "Kilobit":
                megabyteConverted = (numEnter / megabyteToKilobit);
                break;
            case "Kilobyte":
                megabyteConverted = (numEnter / megabyteToKilobyte);
                break;
            case "Megabit":
                megabyteConverted = (numEnter / megabyteToMegabit);
                break;
            case "Megabyte":
                megabyteConverted = (numEnter / megabyteToMegabyte);
                break;
            case "Gigabit":
                megabyteConverted = (numEnter / megabyteToGigabit);
                break;
            case "Gigabyte":
                megabyteConverted = (numEnter / megabyteToGigabyte);
                break;
            case "Terabit":
                megabyteConverted = (numEnter / megabyteToTerabit);
                break;
            case "Terabyte":
                megabyteConverted = (numEnter / megabyteToTerabyte);
                break;
            case "Petabit":
                megabyteConverted = (numEnter / megabyteToPetabit);
                break;
            case "Petabyte":
                // Divides by the same two factors that the Petabyte target case multiplies by, so
                // converting to petabytes and back returns the input, apart from rounding.
                megabyteConverted = (numEnter / megabyteToPetabyte / megabyteToGigabyte);
                break;
        }
        return megabyteConverted;
    }
}
