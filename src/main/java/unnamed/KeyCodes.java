/*
 * Defines named key constants as static fields. Each one is set once in the static initializer to
 * the long that ln0.a returns for a fixed integer code, among a run of further r02.y and ln0.a
 * calls over other codes. Callers compare the resulting values with sameKey. Every field is static
 * and final, and nothing here creates an instance, so the class is reached only through its static
 * members.
 */
package unnamed;

// Key values built from native key codes.
public abstract class KeyCodes {
    /**
     * NONE is an int set directly to 0, not a value produced by ln0.a, so its type differs from
     * the long constants.
     */
    public static final int NONE;
    public static final long Back;
    public static final long NavigatePrevious;
    public static final long NavigateNext;
    public static final long DpadUp;
    public static final long DpadDown;
    public static final long DpadLeft;
    public static final long DpadRight;
    public static final long DpadCenter;
    public static final long Tab;
    public static final long Space;
    public static final long Enter;
    public static final long Escape;
    public static final long PageUp;
    public static final long PageDown;
    public static final long NumpadEnter;

    static {
        // The static block runs once, when the class is initialized, and executes top to bottom,
        // so every constant holds its value by the time initialization finishes.
        NONE = 0;
        r02.y(0, 1, 2, 3, 3);
        // Each named constant keeps the returned long, so two constants are equal only when ln0.a
        // returned the same long for their codes.
        Back = ln0.a(4);
        ln0.a(259);
        NavigatePrevious = ln0.a(260);
        NavigateNext = ln0.a(261);
        r02.y(262, 263, 280, 281, 282);
        ln0.a(283);
        ln0.a(5);
        ln0.a(6);
        DpadUp = ln0.a(19);
        DpadDown = ln0.a(20);
        DpadLeft = ln0.a(21);
        DpadRight = ln0.a(22);
        DpadCenter = ln0.a(23);
        r02.y(268, 269, 270, 271, 24);
        r02.y(25, 26, 27, 28, 7);
        r02.y(8, 9, 10, 11, 12);
        r02.y(13, 14, 15, 16, 81);
        r02.y(69, 17, 70, 18, 29);
        r02.y(30, 31, 32, 33, 34);
        r02.y(35, 36, 37, 38, 39);
        r02.y(40, 41, 42, 43, 44);
        r02.y(45, 46, 47, 48, 49);
        r02.y(50, 51, 52, 53, 54);
        r02.y(55, 56, 57, 58, 59);
        ln0.a(60);
        Tab = ln0.a(61);
        Space = ln0.a(62);
        ln0.a(63);
        ln0.a(64);
        ln0.a(65);
        Enter = ln0.a(66);
        ln0.a(67);
        ln0.a(112);
        Escape = ln0.a(111);
        r02.y(113, 114, 115, 116, 117);
        r02.y(118, 119, 120, 121, 122);
        r02.y(123, 124, 277, 278, 279);
        r02.y(68, 71, 72, 76, 73);
        r02.y(74, 75, 77, 78, 79);
        ln0.a(80);
        ln0.a(82);
        ln0.a(83);
        ln0.a(84);
        PageUp = ln0.a(92);
        PageDown = ln0.a(93);
        r02.y(94, 95, 96, 97, 98);
        r02.y(99, 100, 101, 102, 103);
        r02.y(104, 105, 106, 107, 108);
        r02.y(109, 110, 188, 189, 190);
        r02.y(191, 192, 193, 194, 195);
        r02.y(196, 197, 198, 199, 200);
        r02.y(201, 202, 203, 125, 131);
        r02.y(132, 133, 134, 135, 136);
        r02.y(137, 138, 139, 140, 141);
        r02.y(142, 143, 144, 145, 146);
        r02.y(147, 148, 149, 150, 151);
        r02.y(152, 153, 154, 155, 156);
        ln0.a(157);
        ln0.a(158);
        ln0.a(159);
        NumpadEnter = ln0.a(160);
        r02.y(161, 162, 163, 126, 127);
        r02.y(85, 86, 130, 87, 88);
        r02.y(89, 90, 128, 222, 129);
        r02.y(226, 272, 273, 274, 275);
        r02.y(91, 164, 165, 166, 167);
        r02.y(168, 169, 170, 171, 172);
        r02.y(173, 174, 175, 176, 177);
        r02.y(178, 179, 180, 181, 182);
        r02.y(183, 184, 185, 186, 187);
        r02.y(204, 205, 206, 207, 208);
        r02.y(209, 210, 211, 212, 213);
        r02.y(214, 215, 216, 217, 218);
        r02.y(219, 220, 221, 223, 224);
        r02.y(276, 225, 229, 230, 231);
        r02.y(232, 233, 234, 235, 236);
        r02.y(237, 238, 239, 240, 241);
        r02.y(242, 243, 244, 245, 246);
        r02.y(247, 248, 249, 250, 251);
        r02.y(252, 253, 254, 255, 256);
        r02.y(257, 258, 264, 265, 266);
        r02.y(267, 284, 285, 286, 287);
        // Negative codes go through the same calls as the positive ones; this block gives them no
        // special handling.
        r02.y(288, -1000000001, -1000000002, -1000000003, -1000000004);
        r02.y(-1000000005, -1000000006, -1000000007, -1000000008, -1000000009);
        ln0.a(-1000000010);
    }

    /**
     * Uses plain long equality, so the result is true exactly when both arguments are the same
     * long; for example, sameKey(Enter, Enter) is true.
     */
    public static final boolean sameKey(long a, long b) {
        return a == b;
    }
}
