/*
 * Immutable pair of an input string and its output string, both fixed at construction and exposed
 * only through getters.
 */
package valtario.calculator.pro.models;

public class HistoryCalculator {
    private final String stringInput;
    private final String stringOutput;

    public String getStringInput() {
        return stringInput;
    }

    public String getStringOutput() {
        return stringOutput;
    }

    public HistoryCalculator (String stringInput, String stringOutput){
        this.stringInput = stringInput;
        this.stringOutput = stringOutput;
    }
}
