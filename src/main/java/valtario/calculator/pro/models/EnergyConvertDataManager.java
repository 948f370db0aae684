package valtario.calculator.pro.models;

import valtario.calculator.pro.convert.EnergyConverter;
import valtario.calculator.pro.util.calc.CalculatorResolver;
import valtario.calculator.pro.util.calc.SupportCalculate;
import valtario.calculator.pro.util.formatNumber.FormatterNumber;

/**
 * Quản lý data và xử lý incorrect data.
 */
public class EnergyConvertDataManager {
    /**
     * Output text changes only through calculate() and resetDataInputOutput(), and the note only
     * through setUnitOfTwoQuantitiesInStringNote().
     */
    private final EnergyConverter energyConverter;

    /**
     * String inputData, outputData; stringNote = ghi chú tỉ lệ giữa
     * inputData và outputData.
     */
    private String
            stringInputEnergy,
            stringOutputEnergy,
            stringNote,
            stringSpinnerFrom,
            stringSpinnerTo;

    public EnergyConvertDataManager() {
        energyConverter = new EnergyConverter();
        stringInputEnergy = "";
        stringOutputEnergy = "";
        stringNote = "";
        stringSpinnerFrom = "";
        stringSpinnerTo = "";
    }

    public void setStringSpinnerFrom(String stringSpinnerFrom) {
        this.stringSpinnerFrom = stringSpinnerFrom;
    }

    public void setStringSpinnerTo(String stringSpinnerTo) {
        this.stringSpinnerTo = stringSpinnerTo;
    }

    public String getStringInputEnergy() {
        return stringInputEnergy;
    }

    public String getStringOutputEnergy() {
        return stringOutputEnergy;
    }

    public String getStringNote() {
        return stringNote;
    }

    public void resetDataInputOutput() {
        stringInputEnergy = "";
        stringOutputEnergy = "";
    }

    /**
     * Swaps only the unit names. Input and output texts stay as they are until calculate() runs
     * again.
     */
    public void swapContentOfInputOutput() {
        String temp = stringSpinnerFrom;
        stringSpinnerFrom = stringSpinnerTo;
        stringSpinnerTo = temp;
    }

    /*
    * Xử lý thêm ký tự vừa nhấn từ bàn phím phím vào chuỗi INPUT.
    * */
    public void pushACharToStringInput(String strChar) {

        // Giới hạn chiều dài chuỗi.
        if (stringInputEnergy.length() >= 15)
            return;

        /*
		 * GIỚI HẠN SỐ 0 Ở ĐẦU KHI INPUT Cho phép: 01, 02, 03, 05......0.0001 ko cho
		 * 00, 000, 00100, 001， 0003
		 */

        if (strChar.equals("0")) {
            // Cho phép chuỗi rỗng thêm số 0 vào.
            if (stringInputEnergy.isEmpty()) {
                stringInputEnergy = strChar;
                return;
            }
            // //00==0
            // Chỉ cho 000|0 thành ==> 0
            else if (stringInputEnergy.length() == 1
                    && stringInputEnergy.charAt(stringInputEnergy.length() - 1) == '0')
                return;
        }

        // XỬ LÝ DẤU CHẤM.
        if (SupportCalculate.isDot(strChar)) {
            // xử lý khi phần tử hiện tại là 1 chuỗi rỗng hoặc đã có dấu chấm.
            // Ko cho phép nhập dấu chấm vào 1 chuỗi rỗng.
            if (stringInputEnergy.isEmpty())
                return;
                // Ko cho phép nhập dấu chấm vào 1 chuỗi đã có dấu chấm.
            else if (SupportCalculate.isFloat(stringInputEnergy))
                return;
                // BỎ LUÔN TRƯỜNG HỢP DẤU CHÊM KHI INPUT DATA = 1 CHUỖI HẰNG SỐ TOÁN HỌC (vd: Pi, e,
                // G, c).
            else if (SupportCalculate.hasConstantMathInString(stringInputEnergy))
                return;

        }
        // Xử lý thêm ký tự vừa nhấn từ bàn phím phím vào chuỗi INPUT.
        stringInputEnergy += strChar;
    }

    public void removeACharInputString() {

        // Guards the substring below, which would throw on an empty string.
        if (stringInputEnergy.isEmpty())
            return;
        // The text goes through resolveNotationScientific first. The character removed is the last
        // one of that result, and that result is what stays stored.
        stringInputEnergy = CalculatorResolver.resolveNotationScientific(stringInputEnergy);
        stringInputEnergy = stringInputEnergy.substring(0, stringInputEnergy.length() - 1);
    }

    public void calculate() {
        // CHẶN NGAY KHI NGƯỜI DÙNG CHƯA INPUT HOẶC INPUT LÀ VÔ CỰC.
        if (stringInputEnergy.isEmpty() || stringInputEnergy.contains("∞")) {
            stringOutputEnergy = "";
            return;
        }

        // Chặn tính toán giữa 2 quantity bằng nhau.
        if (stringSpinnerFrom.equals(stringSpinnerTo)) {
            // With the same unit on both sides, the input is copied as typed, without resolving or
            // formatting.
            stringOutputEnergy = stringInputEnergy;
            return;
        }

        // The input is resolved before converting. The result must parse as a double for the step
        // after.
        stringOutputEnergy = energyConverter.convert(CalculatorResolver.resolveNotationScientific(stringInputEnergy),
                stringSpinnerFrom, stringSpinnerTo);
        // Only whole values are rewritten ("2048.0" becomes "2048"). Other results stay exactly as
        // the converter returns them, with no float formatting.
        transferOutputToIntWhenStringIsInt();

    }

    /**
     * Transfer double -> long khi số là nguyên.
     */
    private void transferOutputToIntWhenStringIsInt() {
        // Output that does not parse as a double throws NumberFormatException here.
        if (SupportCalculate.isInteger(Double.parseDouble(stringOutputEnergy))) {
            stringOutputEnergy = String.valueOf((long) Double.parseDouble(stringOutputEnergy));
        }
    }

    /**
     * Tính toán tỉ lệ giữa 1 hệ quantity cụ thể.
     */
    public void setUnitOfTwoQuantitiesInStringNote() {

        // Converting "1" gives the ratio between the two units. It is shown through
        // formatDecNumberToNotationScientific, unlike the output value.
        String stringResult = FormatterNumber
                .formatDecNumberToNotationScientific((energyConverter.convert("1", stringSpinnerFrom, stringSpinnerTo)));

        stringNote = "*1 " + stringSpinnerFrom + " = " + stringResult + " " + stringSpinnerTo;
    }

}
