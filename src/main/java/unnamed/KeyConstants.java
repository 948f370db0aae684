/*
 * Holds long key values under slot names. Each is either read from a BaseKeys constant or copied
 * from a slot declared earlier, so several names share one value.
 */
package unnamed;

public abstract class KeyConstants {
    public static final long slotA = BaseKeys.keyQ;
    public static final long slotB = BaseKeys.keyF;
    public static final long slotC = BaseKeys.keyD;
    public static final long slotD = BaseKeys.keyM;
    public static final long slotE = BaseKeys.keyUpperH;
    public static final long slotF = BaseKeys.keyS;
    /**
     * Aliases only point upward because Java runs static initializers in textual order. slotR
     * copies slotG, which copies slotF, so all three equal BaseKeys.keyS.
     */
    public static final long slotG = slotF;
    public static final long slotH = BaseKeys.keyC;
    public static final long slotI = BaseKeys.keyG;
    public static final long slotJ = BaseKeys.keyUpperF;
    public static final long slotK = BaseKeys.keyUpperJ;
    public static final long slotL = BaseKeys.keyUpperD;
    public static final long slotM = BaseKeys.keyUpperG;
    public static final long slotN = BaseKeys.keyUpperM;
    public static final long slotO = BaseKeys.keyUpperQ;
    public static final long slotP = BaseKeys.keyUpperK;
    public static final long slotQ = BaseKeys.keyUpperN;
    public static final long slotR = slotG;
    public static final long slotS = BaseKeys.keyUpperB;
    public static final long slotT = BaseKeys.keyUpperT;
    public static final long slotU = BaseKeys.keyUpperX;
    public static final long slotV = BaseKeys.keyUpperR;
    public static final long slotW = BaseKeys.keyUpperU;
    public static final long slotX = BaseKeys.keyUpperA;
    public static final long slotY = BaseKeys.keyY;
    public static final long slotZ = BaseKeys.keyUpperI;
    /**
     * Each alias chain settles on one source: slotUpperA is keyUpperG through slotM, slotUpperH is
     * keyUpperP through slotUpperE, and slotUpperP is keyQ through slotUpperI and slotA.
     */
    public static final long slotUpperA = slotM;
    public static final long slotUpperB = slotK;
    /**
     * slotUpperC reaches keyUpperI through slotZ.
     */
    public static final long slotUpperC = slotZ;
    public static final long slotUpperD = BaseKeys.keyH;
    public static final long slotUpperE = BaseKeys.keyUpperP;
    public static final long slotUpperF = slotQ;
    public static final long slotUpperG = slotO;
    public static final long slotUpperH = slotUpperE;
    public static final long slotUpperI = slotA;
    public static final long slotUpperJ = BaseKeys.keyO;
    public static final long slotUpperK = BaseKeys.keyK;
    public static final long slotUpperL = BaseKeys.keyL;
    public static final long slotUpperM = BaseKeys.keyN;
    public static final long slotUpperN = BaseKeys.keyI;
    public static final long slotUpperO = BaseKeys.keyP;
    public static final long slotUpperP = slotUpperI;
    public static final long slotUpperQ = slotY;
    public static final long slotUpperR = BaseKeys.keyUpperW;
    public static final long slotUpperS = slotW;
    public static final long slotUpperT = slotU;
    /**
     * slotUpperU ends at keyUpperW through slotUpperR. Changing any BaseKeys source changes every
     * slot aliased to it.
     */
    public static final long slotUpperU = slotUpperR;
}
