/*
 * Translates between the localized titles of the calculator and converter screens and fixed code
 * strings that do not change with the locale, so a chosen screen can be held as a code and shown
 * again as a title. getCodeProgramByProgram turns a title into a code, and getProgramByCodeProgram
 * turns a code back into the title from the current resources. Both fall back to the standard
 * calculator when nothing matches. The sixteen constants are the only codes either method returns
 * or recognises.
 */
package valtario.calculator.pro.helper;

import android.content.Context;

import valtario.calculator.pro.R;

public final class StartupProgramHelper {

    /**
     * Each code's value is the literal text of its own name. A new screen needs a new constant
     * plus a branch in both methods below; without them it maps to the standard calculator.
     */
    public static final String CODE_PROGRAM_CALC_STANDARD = "CODE_PROGRAM_CALC_STANDARD";
    public static final String CODE_PROGRAM_CALC_SCIENTIFIC = "CODE_PROGRAM_CALC_SCIENTIFIC";
    public static final String CODE_PROGRAM_CALC_RADIX = "CODE_PROGRAM_CALC_RADIX";
    public static final String CODE_PROGRAM_CALC_LOAN = "CODE_PROGRAM_CALC_LOAN";
    public static final String CODE_PROGRAM_CONVERT_ANGLE = "CODE_PROGRAM_CONVERT_ANGLE";
    public static final String CODE_PROGRAM_CONVERT_AREA = "CODE_PROGRAM_CONVERT_AREA";
    public static final String CODE_PROGRAM_CONVERT_DATA = "CODE_PROGRAM_CONVERT_DATA";
    public static final String CODE_PROGRAM_CONVERT_ENERGY = "CODE_PROGRAM_CONVERT_ENERGY";
    public static final String CODE_PROGRAM_CONVERT_FUEL = "CODE_PROGRAM_CONVERT_FUEL";
    public static final String CODE_PROGRAM_CONVERT_LENGTH = "CODE_PROGRAM_CONVERT_LENGTH";
    public static final String CODE_PROGRAM_CONVERT_PRESSURE = "CODE_PROGRAM_CONVERT_PRESSURE";
    public static final String CODE_PROGRAM_CONVERT_SPEED = "CODE_PROGRAM_CONVERT_SPEED";
    public static final String CODE_PROGRAM_CONVERT_TEMPERATURE = "CODE_PROGRAM_CONVERT_TEMPERATURE";
    public static final String CODE_PROGRAM_CONVERT_TIME = "CODE_PROGRAM_CONVERT_TIME";
    public static final String CODE_PROGRAM_CONVERT_VOLUME = "CODE_PROGRAM_CONVERT_VOLUME";
    public static final String CODE_PROGRAM_CONVERT_WEIGHT = "CODE_PROGRAM_CONVERT_WEIGHT";

    /**
     * Tests the title against each localized title in a fixed order and returns the code of the
     * first one that equals it. If two titles ever resolved to the same text, the earlier branch
     * would win.
     */
    public static String getCodeProgramByProgram(Context context, String program) {
        // The resource string is the receiver of equals, so a null program matches no branch and
        // falls through to the standard calculator instead of throwing.
        if (context.getString(R.string.tittle_calc_standard).equals(program)) {
            return CODE_PROGRAM_CALC_STANDARD;
        } else if (context.getString(R.string.tittle_calc_scientific).equals(program)) {
            return CODE_PROGRAM_CALC_SCIENTIFIC;
        } else if (context.getString(R.string.tittle_calc_radix).equals(program)) {
            return CODE_PROGRAM_CALC_RADIX;
        } else if (context.getString(R.string.tittle_calc_loan).equals(program)) {
            return CODE_PROGRAM_CALC_LOAN;
        } else if (context.getString(R.string.tittle_converter_angle).equals(program)) {
            return CODE_PROGRAM_CONVERT_ANGLE;
        } else if (context.getString(R.string.tittle_converter_area).equals(program)) {
            return CODE_PROGRAM_CONVERT_AREA;
        } else if (context.getString(R.string.tittle_converter_data).equals(program)) {
            return CODE_PROGRAM_CONVERT_DATA;
        } else if (context.getString(R.string.tittle_converter_energy).equals(program)) {
            return CODE_PROGRAM_CONVERT_ENERGY;
        } else if (context.getString(R.string.tittle_converter_fuel).equals(program)) {
            return CODE_PROGRAM_CONVERT_FUEL;
        } else if (context.getString(R.string.tittle_converter_length).equals(program)) {
            return CODE_PROGRAM_CONVERT_LENGTH;
        } else if (context.getString(R.string.tittle_converter_pressure).equals(program)) {
            return CODE_PROGRAM_CONVERT_PRESSURE;
        } else if (context.getString(R.string.tittle_converter_temperature).equals(program)) {
            return CODE_PROGRAM_CONVERT_TEMPERATURE;
        } else if (context.getString(R.string.tittle_converter_time).equals(program)) {
            return CODE_PROGRAM_CONVERT_TIME;
        } else if (context.getString(R.string.tittle_converter_speed).equals(program)) {
            return CODE_PROGRAM_CONVERT_SPEED;
        } else if (context.getString(R.string.tittle_converter_volume).equals(program)) {
            return CODE_PROGRAM_CONVERT_VOLUME;
        } else if (context.getString(R.string.tittle_converter_weight).equals(program)) {
            return CODE_PROGRAM_CONVERT_WEIGHT;
        }
        // Any unrecognised title maps to the standard calculator, e.g. a title in a locale other
        // than the current resources.
        return CODE_PROGRAM_CALC_STANDARD;
    }

    /**
     * Returns the matching title from the current resources for each of the sixteen codes, so the
     * same code yields a different title after a locale change.
     */
    public static String getProgramByCodeProgram(Context context, String codeProgram) {
        // Switching on a String calls its hashCode, so a null codeProgram throws
        // NullPointerException here and never reaches default.
        switch (codeProgram) {
            case CODE_PROGRAM_CALC_STANDARD:
                return context.getString(R.string.tittle_calc_standard);
            case CODE_PROGRAM_CALC_SCIENTIFIC:
                return context.getString(R.string.tittle_calc_scientific);
            case CODE_PROGRAM_CALC_RADIX:
                return context.getString(R.string.tittle_calc_radix);
            case CODE_PROGRAM_CALC_LOAN:
                return context.getString(R.string.tittle_calc_loan);
            case CODE_PROGRAM_CONVERT_AREA:
                return context.getString(R.string.tittle_converter_area);
            case CODE_PROGRAM_CONVERT_ANGLE:
                return context.getString(R.string.tittle_converter_angle);
            case CODE_PROGRAM_CONVERT_DATA:
                return context.getString(R.string.tittle_converter_data);
            case CODE_PROGRAM_CONVERT_ENERGY:
                return context.getString(R.string.tittle_converter_energy);
            case CODE_PROGRAM_CONVERT_FUEL:
                return context.getString(R.string.tittle_converter_fuel);
            case CODE_PROGRAM_CONVERT_LENGTH:
                return context.getString(R.string.tittle_converter_length);
            case CODE_PROGRAM_CONVERT_PRESSURE:
                return context.getString(R.string.tittle_converter_pressure);
            case CODE_PROGRAM_CONVERT_SPEED:
                return context.getString(R.string.tittle_converter_speed);
            case CODE_PROGRAM_CONVERT_TEMPERATURE:
                return context.getString(R.string.tittle_converter_temperature);
            case CODE_PROGRAM_CONVERT_TIME:
                return context.getString(R.string.tittle_converter_time);
            case CODE_PROGRAM_CONVERT_VOLUME:
                return context.getString(R.string.tittle_converter_volume);
            case CODE_PROGRAM_CONVERT_WEIGHT:
                return context.getString(R.string.tittle_converter_weight);
            // An unknown code, e.g. an empty string, gets the standard calculator title, which
            // matches the fallback of the forward lookup.
            default:
                return context.getString(R.string.tittle_calc_standard);
        }
    }
}
