/*
 * Callback through which one HistoryCalculator entry is passed to a listener.
 */
package valtario.calculator.pro.interfaces;

import valtario.calculator.pro.models.HistoryCalculator;

public interface OnHistoryDataPassing {

    void onDataPass(HistoryCalculator historyCalculator);
}
