package valtario.calculator.pro.models;

import valtario.calculator.pro.util.calc.SupportCalculate;

/**
 * Keeps the three loan inputs as typed text, plus the monthly payment and total interest derived
 * from them. Every accepted key or delete recomputes the results.
 */
public class CalcLoanDataManager {
    /**
     * String input...
     */
    private String
            stringLoanAmount = "",
            stringInterestRate = "",
            stringLoanTerm = "";


    private String stringResultMonthPayment = "",
            stringTotalInterestPaid = "";

    public String getStringTotalInterestPaid() {
        return stringTotalInterestPaid;
    }

    public String getStringLoanAmount() {
        return stringLoanAmount;
    }

    public String getStringInterestRate() {
        return stringInterestRate;
    }

    public String getStringLoanTerm() {
        return stringLoanTerm;
    }

    public CalcLoanDataManager() {
    }

    public String getStringResultMonthPayment() {
        return stringResultMonthPayment;
    }

    /**
     * Index 0 is the amount, 1 the term in years and 2 the annual rate in percent. Other indexes
     * change no field, but a non-DEL key still triggers a recompute.
     */
    public final void pushStringInputToStringByLocation(String stringChar, int locationView) {
        if (stringChar.equals("DEL")) {
            removeACharOfStringByLocationView(locationView);
        } else {
            switch (locationView) {
                case 0:
                    stringLoanAmount = handlingUserInputFromNewChar(stringLoanAmount, stringChar);
                    break;
                case 1:
                    stringLoanTerm = handlingUserInputFromNewChar(stringLoanTerm, stringChar);
                    break;
                case 2:
                    stringInterestRate = handlingUserInputFromNewChar(stringInterestRate, stringChar);
                    break;
                default:
                    break;
            }
            calculateLoan();
        }
    }


    /**
     * Text of 18 characters or more is returned unchanged. A dot on an empty field becomes "0.",
     * and a second dot is dropped.
     */
    private String handlingUserInputFromNewChar(String string, String newChar) {

        String result;

        // GIỚI HẠN CHIỀU DÀI KO QUÁ 18 KÝ TỰ.
        if (string.length() >= 18) return string;


        if (SupportCalculate.isDot(newChar)) {
            if (string.isEmpty()) {
                // TH: phần tử hiện tại là 1 chuỗi rỗng.
                // KO CHO PHÉP THÊM DẤU CHẤM VÀO 1 CHUỖI RỖNG.
                // THÊM SỐ 0 VÀO ĐẦU.
                result = "0" + newChar;
            } else if (SupportCalculate.isFloat(string)) {
                // TH: phần tử hiện tại đã chứa dấu chấm.
                return string;
            } else {
                // TH: còn lại.
                result = string + newChar;
            }
        } else {
            result = string + newChar;
        }

        return result;
    }


    /**
     * Get ra chuỗi hiện tại theo vị trí phần tử (được chọn).
     *
     * @param locationView vị trí phần từ đang được chọn.
     * @return chuỗi hiện tại của phần từ đang được chọn.
     */
    public final String getStringByLocationView(int locationView) {
        switch (locationView) {
            case 0:
                return stringLoanAmount;
            case 1:
                return stringLoanTerm;
            case 2:
                return stringInterestRate;
            default:
                return "";
        }
    }

    public final void deleteAllStringInput() {
        stringInterestRate = "";
        stringLoanAmount = "";
        stringLoanTerm = "";
        stringResultMonthPayment = "";
        stringTotalInterestPaid = "";
    }

    /**
     * Xoá 1 chuỗi của phần tử theo (được chọn).
     *
     * @param locationView vị trí phần tử (được chọn).
     */
    private void removeACharOfStringByLocationView(int locationView) {
        // DEL on an empty field only blanks the payment. Otherwise the last character goes and the
        // results are recomputed. Unknown indexes do nothing.
        switch (locationView) {
            case 0:
                if (stringLoanAmount.isEmpty()) {
                    stringResultMonthPayment = "";
                    break;
                }

                stringLoanAmount = stringLoanAmount.substring(0, stringLoanAmount.length() - 1);
                calculateLoan();
                break;
            case 1:
                if (stringLoanTerm.isEmpty()) {
                    stringResultMonthPayment = "";
                    break;
                }

                stringLoanTerm = stringLoanTerm.substring(0, stringLoanTerm.length() - 1);
                calculateLoan();
                break;
            case 2:
                if (stringInterestRate.isEmpty()) {
                    stringResultMonthPayment = "";
                    break;
                }

                stringInterestRate = stringInterestRate.substring(0, stringInterestRate.length() - 1);
                calculateLoan();
                break;
        }
    }

    /**
     * Takes the three inputs whole, as the loan screen's fields hold them, and recomputes the
     * results.
     */
    public final void setStringInputs(String loanAmount, String interestRate, String loanTerm) {
        stringLoanAmount = loanAmount;
        stringInterestRate = interestRate;
        stringLoanTerm = loanTerm;
        calculateLoan();
    }

    private void calculateLoan() {
        double loanAmount, interestRate, loanTerm;
        double resultMonthPayment, totalInterestPaid;
        // Results need all three fields. Until then the payment and total interest stay blank.
        if (stringInterestRate.isEmpty() || stringLoanTerm.isEmpty() || stringLoanAmount.isEmpty()) {
            stringResultMonthPayment = "";
            stringTotalInterestPaid = "";
            return;
        }

        loanAmount = Double.parseDouble(stringLoanAmount);
        // Converts an annual percent to a monthly fraction: 12 gives 0.12 / 12 = 0.01.
        interestRate = Double.parseDouble(stringInterestRate) / 100 / 12;
        // Converts years to months: 30 gives 360 payments.
        loanTerm = Double.parseDouble(stringLoanTerm) * 12;


        // Annuity payment. For 1000 at 12% over 1 year: 1000 * 0.01 / (1 - 1.01^-12) ≈ 88.85. A
        // rate of 0 repays the amount in equal parts.
        resultMonthPayment = interestRate == 0 ? loanAmount / loanTerm
                : loanAmount * interestRate / (1 - Math.pow(1 + interestRate, -loanTerm));
        stringResultMonthPayment = String.valueOf(resultMonthPayment);


        // For the example above: 88.85 * 12 - 1000 ≈ 66.19.
        totalInterestPaid = (resultMonthPayment * loanTerm) - loanAmount;
        stringTotalInterestPaid = String.valueOf(totalInterestPaid);
    }


}
