package valtario.calculator.pro.models;

/**
 * One saved calculation of the History table; feature names the screen that saved it. id 0 lets
 * the database assign the id on insert.
 */
public final class History {
    public final String input;
    public final String output;
    public final String feature;
    public int id;

    public History(String input, String output, String feature) {
        this.input = input;
        this.output = output;
        this.feature = feature;
    }
}
