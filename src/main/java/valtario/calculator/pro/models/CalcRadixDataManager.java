package valtario.calculator.pro.models;

import android.support.annotation.NonNull;

import valtario.calculator.pro.calc.CalculatorRadix;
import valtario.calculator.pro.util.radix.BinToDec;
import valtario.calculator.pro.util.radix.BinToHex;
import valtario.calculator.pro.util.radix.BinToOct;
import valtario.calculator.pro.util.radix.DecToBin;
import valtario.calculator.pro.util.radix.HexToBin;
import valtario.calculator.pro.util.radix.OctToBin;

/**
 * Holds one value in bases 2, 8, 10 and 16. Only the string of the selected base, radixInput, is
 * edited. The other three are rebuilt from it, going through binary.
 */
public class CalcRadixDataManager {


    // Chuỗi output ở 2, 8, 10, 16.
    private String
            radix2, // cơ số 2
            radix8, // cơ số 8
            radix10, // cơ số 10
            radix16; // cơ số 16.

    // Chứa phần tử input(INPUT) của Cơ số n - được chọn. Mặc định là hệ DEC.
    private int radixInput = 10;

    // Thực hiện việc tính toán và kiểm tra phần tử nhập vào.
    private final CalculatorRadix calculatorRadix;


    public CalcRadixDataManager() {
        radix2 = "";
        radix8 = "";
        radix10 = "";
        radix16 = "";

        calculatorRadix = new CalculatorRadix();

    }

    public String getStringRadix2() {
        return radix2;
    }

    public String getStringRadix8() {
        return radix8;
    }

    public String getStringRadix10() {
        return radix10;
    }

    public String getStringRadix16() {
        return radix16;
    }

    public int getRadixInput() {
        return radixInput;
    }

    /**
     * Dựa vào cơ số (vị trí view) để xác định chuỗi cơ số đang sử dụng - được chọn và gán.
     *
     */
    public void setRadixInput(int radixInput) {
        // Expected values are 2, 8, 10 and 16. Any other value makes every edit a no-op, because
        // the switches have no default. The strings are not reconverted here.
        this.radixInput = radixInput;
    }

    /**
     * Thêm 1 phần tử vào.
     */
    public final void pushUserInputToStringRadix(@NonNull String string) {
        switch (string) {
            case "DEL":
                removeACharInStringRadix();
                break;

            case "\u00B1":
                // thêm|xoá dấu trừ:
                if (radixInput == 10) {
                    if (radix10.isEmpty()) return;
                    radix10 = calculatorRadix.handlingSignedInStringRadixDec(radix10);
                    convertDecToTheOther();
                }

                break;

            default:
                handlingOperandInStringRadix(string);
                break;
        }
    }

    /**
     * Xoá toàn bộ chuỗi của các hệ cơ số.
     */
    public final void clearAllStringRadix() {
        radix2 = "";
        radix8 = "";
        radix10 = "";
        radix16 = "";
    }

    /**
     * Check xem chiều dài chuỗi hệ nào = 1. Để clearAllResultString khi nhấn "DEL".
     */
    private boolean whenLengthStringRadixEqualOne() {
        if (radix2.length() == 1 && radixInput == 2) return true;
        if (radix8.length() == 1 && radixInput == 8) return true;
        if (radix10.length() == 1 && radixInput == 10) return true;
        if (radix16.length() == 1 && radixInput == 16) return true;

        return false;
    }

    /**
     * Check xem chiều dài chuỗi hệ nào = 0.
     */
    private boolean whenLengthStringRadixEqualZero() {
        if (radix2.length() == 0 && radixInput == 2) return true;
        if (radix8.length() == 0 && radixInput == 8) return true;
        if (radix10.length() == 0 && radixInput == 10) return true;
        if (radix16.length() == 0 && radixInput == 16) return true;

        return false;
    }

    /**
     * Check xem chiều dài chuỗi hệ 10. Xử lý khi người dùng nhấn"Del" khi chiều dài chuỗi = 2.
     * Vd: chiều dài chuỗi = 2 -> là số âm (1 chữ số). -> Phải clearAll.
     */
    private boolean whenLengthStringRadix10EqualTwo() {
        // "-5" has length 2. Deleting would leave a lone "-", so everything is cleared instead.
        return radix10.length() == 2 && radixInput == 10 && radix10.charAt(0) == '-';
    }

    /**
     * Xoá phần tử vd khi nhấn DEL.
     */
    private void removeACharInStringRadix() {
        // Order matters. An empty value has nothing to delete. A one-character value, or a
        // one-digit negative, then clears all four bases instead of converting an empty or
        // sign-only string.
        if (whenLengthStringRadixEqualZero()) return;

        if (whenLengthStringRadixEqualOne()) {
            clearAllStringRadix();
            return;
        } else if (whenLengthStringRadix10EqualTwo()) {
            clearAllStringRadix();
            return;
        }


        switch (radixInput) {
            case 2:
                radix2 = calculatorRadix.deleteACharInStringRadix(radix2);
                convertBinToTheOther();
                break;

            case 8:
                radix8 = calculatorRadix.deleteACharInStringRadix(radix8);
                convertOctToTheOther();
                break;

            case 10:
                radix10 = calculatorRadix.deleteACharInStringRadix(radix10);
                convertDecToTheOther();
                break;

            case 16:
                radix16 = calculatorRadix.deleteACharInStringRadix(radix16);
                convertHexToTheOther();
                break;
        }
    }

    /**
     * Xử lý khi người dùng nhập vào 1 phần tử mới.
     */
    private void handlingOperandInStringRadix(String userInput) {

        // Limits are checked before appending. 64 binary or 16 hex digits make 64 bits, and 22
        // octal digits just cover 64 bits. Decimal allows 16 characters, counting a minus sign.
        switch (radixInput) {
            case 2:
                if (radix2.length() >= 64) return; // Giới hạn 64 chữ số BINARY
                radix2 = calculatorRadix.handlingStringRadixWithUserInput(radix2, userInput);
                convertBinToTheOther();
                break;

            case 8:
                if (radix8.length() >= 22) return; // Giới hạn 22 chữ số OCT
                radix8 = calculatorRadix.handlingStringRadixWithUserInput(radix8, userInput);
                convertOctToTheOther();
                break;

            case 10:
                if (radix10.length() >= 16) return; // Giới hạn 16 ký tự DEC
                radix10 = calculatorRadix.handlingStringRadixWithUserInput(radix10, userInput);
                convertDecToTheOther();
                break;

            case 16:
                if (radix16.length() >= 16) return; // Giới hạn 16 chữ số HEX
                radix16 = calculatorRadix.handlingStringRadixWithUserInput(radix16, userInput);
                convertHexToTheOther();
                break;
        }
    }

    private void convertOctToTheOther() {
        // radix2 must be set first, because decimal and hex are derived from it, not from radix8.
        radix2 = OctToBin.convert(radix8);
        radix10 = BinToDec.convert(radix2);
        radix16 = BinToHex.convert(radix2);
    }

    private void convertDecToTheOther() {
        // Binary is built first so that octal and hex come from it.
        radix2 = DecToBin.convert(radix10);
        radix8 = BinToOct.convert(radix2);
        radix16 = BinToHex.convert(radix2);
    }

    /**
     * Tính toán các cơ số 2,8,10 khi nhập phần tử là cơ số 16.
     */
    private void convertHexToTheOther() {
        radix2 = HexToBin.convert(radix16);
        radix8 = BinToOct.convert(radix2);
        radix10 = BinToDec.convert(radix2);
    }

    /**
     * Tính toán các cơ số 8,10,16 khi nhập phần tử là cơ số 2. RADIX_2.
     */
    private void convertBinToTheOther() {
        radix8 = BinToOct.convert(radix2);
        radix10 = BinToDec.convert(radix2);
        radix16 = BinToHex.convert(radix2);
    }


}
