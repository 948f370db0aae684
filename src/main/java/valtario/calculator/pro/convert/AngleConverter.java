package valtario.calculator.pro.convert;

public class AngleConverter {

    /**
     * Convert angle by type convert type and input value
     *
     * @param fromConverterType type convert
     * @param toConverterType type convert
     * @param inputValue input value
     * @return output value
     */
    public final String convert(String inputValue, String fromConverterType, String toConverterType){
        // inputValue must parse as a double, otherwise parseDouble throws NumberFormatException.
        double num = Double.parseDouble(inputValue);
        // Unknown unit names match no case and leave 0, which is returned as "0.0".
        double result = 0;

        switch (fromConverterType) {
            /**
             * (DEGREES TO ALL THINGS)
             */
            case "Degrees":
                switch (toConverterType) {
                    case "Degrees":
                        result = (num * 1.0);
                        break;
                    case "Gradians":
                        //1 degrees = 1,1111111111111 gradians
                        result = (num * 1.1111111111111112);
                        break;
                    case "Radians":
                        //1 degrees = 0,01745329251994 radians
                        result = (num * 0.017453292519943295);
                        break;
                }
                break;

            /**
             * (GRADIANS TO ALL THINGS)
             */
            case "Gradians":
                switch (toConverterType) {
                    case "Gradians":
                        result = (num * 1.0);
                        break;
                    case "Degrees":
                        //1 gradians = 0,9 degrees
                        result = (num * 0.9);
                        break;
                    case "Radians":
                        //1 gradians = 0,01570796326794 radians
                        result = (num * 0.015707963267948967);
                        break;
                }
                break;

            /**
             * (RADIANS TO ALL THINGS)
             */
            case "Radians":
                switch (toConverterType) {
                    case "Radians":
                        result = (num * 1.0);
                        break;
                    case "Degrees":
                        //1 radians = 57,2957795 degrees
                        result = (num * 57.29577951308232);
                        break;
                    case "Gradians":
                        //1 radians = 63,661977236751260696645349960637195703518316090859320009 gradians
                        result = (num * 63.66197723675813);
                        break;
                }
                break;
        }
        // String.valueOf(double) uses exponent form below 1e-3 and from 1e7 up, for example
        // "1.0E-5".
        return String.valueOf(result);
    }
}
