package valtario.calculator.pro.models;

import valtario.calculator.pro.convert.DataConverter;
import valtario.calculator.pro.util.calc.CalculatorResolver;
import valtario.calculator.pro.util.calc.SupportCalculate;
import valtario.calculator.pro.util.formatNumber.FormatterConverter;

/**
 * DataManager DataConvertActivity.
 */
public class DataConvertDataManager {
    /**
     * Output text changes only through calculate() and resetDataInputOutput(), and the note only
     * through setUnitOfTwoQuantitiesInStringNote().
     */
    private final DataConverter dataConverter;

    /**
     * String inputData, outputData; stringNote = ghi chú tỉ lệ giữa inputData và outputData.
     */
    private String
            stringInputData,
            stringOutputData,
            stringNote,
            stringSpinnerFrom,
            stringSpinnerTo;

    public DataConvertDataManager() {
        dataConverter = new DataConverter();
        stringInputData = "";
        stringOutputData = "";
        stringNote = "";
        stringSpinnerFrom = "";
        stringSpinnerTo = "";
    }

    public void setStringInputData(String stringInputData) {
        this.stringInputData = stringInputData;
    }

    public void setStringSpinnerFrom(String stringSpinnerFrom) {
        this.stringSpinnerFrom = stringSpinnerFrom;
    }

    public void setStringSpinnerTo(String stringSpinnerTo) {
        this.stringSpinnerTo = stringSpinnerTo;
    }

    public String getStringInputData() {
        return stringInputData;
    }

    public String getStringOutputData() {
        return stringOutputData;
    }

    public String getStringNote() {
        return stringNote;
    }

    public void resetDataInputOutput() {
        stringInputData = "";
        stringOutputData = "";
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
        if (stringInputData.length() >= 15) return;

         /*
           GIỚI HẠN SỐ 0 Ở ĐẦU KHI INPUT
           Cho phép: 01, 02, 03, 05......0.0001
           ko cho 00, 000, 00100, 001， 0003
         */
        if (strChar.equals("0")) {
            // Cho phép chuỗi rỗng thêm số 0 vào.
            if (stringInputData.isEmpty()) {
                stringInputData = strChar;
                return;
            }
            //00==0
            // Chỉ cho 000|0 thành ==> 0
            else if (stringInputData.length() == 1 && stringInputData.charAt(stringInputData.length() - 1) == '0') {
                // Only a lone "0" blocks another zero: "10" can take "0", but "0" cannot become
                // "00".
                return;
            }
        }

        // XỬ LÝ DẤU CHẤM.

        if (SupportCalculate.isDot(strChar)) {
            // xử lý khi phần tử hiện tại là 1 chuỗi rỗng hoặc đã có dấu chấm.
            // Ko cho phép nhập dấu chấm vào 1 chuỗi rỗng.
            if (stringInputData.isEmpty()) {
                // A dot is never added to empty input, and no "0." prefix is made here.
                return;
            }
            // Ko cho phép nhập dấu chấm vào 1 chuỗi đã có dấu chấm.
            else if (SupportCalculate.isFloat(stringInputData)) {
                return;
            }

            // BỎ LUÔN TRƯỜNG HỢP DẤU CHÊM KHI INPUT DATA = 1 CHUỖI HẰNG SỐ TOÁN HỌC (vd: Pi, e, G, c).
            else if (SupportCalculate.hasConstantMathInString(stringInputData)) {
                return;
            }
        }


        // Xử lý thêm ký tự vừa nhấn từ bàn phím phím vào chuỗi INPUT.
        stringInputData += strChar;
    }


    public void removeACharInputString() {
        // Guards the substring below, which would throw on an empty string.
        if (stringInputData.isEmpty()) return;
        // The text goes through resolveNotationScientific first. The character removed is
        // therefore the last one of that result, and that result is what stays stored.
        stringInputData = CalculatorResolver.resolveNotationScientific(stringInputData);
        stringInputData = stringInputData.substring(0, stringInputData.length() - 1);
    }


    public void calculate() {
        // CHẶN NGAY KHI NGƯỜI DÙNG CHƯA INPUT HOẶC INPUT LÀ VÔ CỰC.
        if (stringInputData.isEmpty() || stringInputData.contains("∞")) {
            stringOutputData = "";
            return;
        }

        // Chặn tính toán giữa 2 quantity bằng nhau.
        if (stringSpinnerFrom.equals(stringSpinnerTo)) {
            // With the same unit on both sides, the input is copied as typed, without resolving or
            // formatting.
            stringOutputData = stringInputData;
            return;
        }

        // The input is resolved before converting. The converter's result must parse as a double
        // for the next step.
        stringOutputData = dataConverter.convert(CalculatorResolver.resolveNotationScientific(stringInputData), stringSpinnerFrom, stringSpinnerTo);
        stringOutputData = transferStringToIntWhenStringIsInt(stringOutputData);

    }

    /**
     * Whole values drop the fraction: "2048.0" becomes "2048". Others go through
     * formatFloatNumber. Text that does not parse throws NumberFormatException.
     */
    private String transferStringToIntWhenStringIsInt(String stringDouble) {
        // Nếu là số nguyên -> sẽ bỏ dấu ".0"
        if (SupportCalculate.isInteger(Double.parseDouble(stringDouble)))
            return String.valueOf((long) Double.parseDouble(stringDouble));
        else {
            return FormatterConverter.formatFloatNumber(stringDouble);

        }

    }


    /**
     * Tính toán tỉ lệ giữa 1 hệ quantity cụ thể.
     */
    public void setUnitOfTwoQuantitiesInStringNote() {

        // Converting "1" gives the ratio between the two units. Unlike the output, it is used as
        // returned, without formatting.
        String stringSpinnerFromAndTo = dataConverter.
                convert(
                        "1",
                        stringSpinnerFrom,
                        stringSpinnerTo);

        stringNote = "*1 " + stringSpinnerFrom + " = " + stringSpinnerFromAndTo + " " + stringSpinnerTo;
    }

}
