/*
 * Builds ordinal-indexed tables for switches over ef0 and qk: ef0 ordinal 1 maps to case 1, qk
 * ordinals 0, 1 and 2 map to cases 1, 2 and 3, and every other slot stays 0.
 */
package unnamed;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$ef0;

    static {
        int[] map = new int[ef0.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$unnamed$ef0 = map;
        int[] otherMap = new int[qk.values().length];
        try {
            otherMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            otherMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            otherMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
