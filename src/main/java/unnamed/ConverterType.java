package unnamed;

import valtario.calculator.pro.R;

/**
 * The unit converters: each has its title and the unit labels of its spinners. The name keys the
 * stored unit positions and the fragment argument; ordinals 6 and 7 fix their own rounding.
 */
public enum ConverterType {
    ANGLE(R.string.tittle_converter_angle, R.array.angle_array),
    AREA(R.string.tittle_converter_area, R.array.area_array),
    DATA(R.string.tittle_converter_data, R.array.data_array),
    ENERGY(R.string.tittle_converter_energy, R.array.energy_array),
    FUEL(R.string.tittle_converter_fuel, R.array.fuel_array),
    LENGTH(R.string.tittle_converter_length, R.array.length_array),
    PRESSURE(R.string.tittle_converter_pressure, R.array.pressure_array),
    SPEED(R.string.tittle_converter_speed, R.array.speed_array),
    TEMPERATURE(R.string.tittle_converter_temperature, R.array.temperature_array),
    TIME(R.string.tittle_converter_time, R.array.time_array),
    VOLUME(R.string.tittle_converter_volume, R.array.volume_array),
    WEIGHT(R.string.tittle_converter_weight, R.array.weight_array);

    public final int titleRes;
    public final int unitsRes;

    ConverterType(int titleRes, int unitsRes) {
        this.titleRes = titleRes;
        this.unitsRes = unitsRes;
    }
}
