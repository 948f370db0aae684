/*
 * Builds two int tables sized to the enum value counts, marking one ordinal in each with case
 * number 1 and leaving the rest at 0.
 */
package unnamed;

/** Ordinal lookup tables used by switches over enum constants. */
public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$unnamed$SwitchedOption;
    public static final int[] $SwitchMap$unnamed$SwitchedState;

    static {
        int[] optionMap = new int[SwitchedOption.values().length];
        try {
            // Only ordinal 1 of SwitchedOption maps to case 1, and in the state table only ordinal
            // 3 does.
            optionMap[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$unnamed$SwitchedOption = optionMap;
        int[] stateMap = new int[SwitchedState.values().length];
        try {
            stateMap[3] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$unnamed$SwitchedState = stateMap;
    }
}
