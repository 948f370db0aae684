/*
 * Breaks an equation string into tokens by repeated regex find calls, collecting each match in
 * order into a queue or list. The variants differ in which symbols count as tokens: "%" is kept
 * only by the list variants and "#" only by the last one.
 */
package valtario.calculator.pro.util.calc;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SplitString {

    @NonNull
    public static Queue<String> splitStringIntoQueue(@NonNull String stringSplit) {
        Queue<String> queue = new LinkedList<>();
        // The operator class is tried before the number pattern, so a minus is always its own
        // token: "3-2" gives "3", "-", "2" and "-5" gives "-", "5". Characters no alternative
        // matches, such as "√" or "π", are skipped.
        String regex = "Mod|[-+x÷()]|-?[0-9.]+|[A-Za-z]+|(sin|cos|tan)|==|<=|>=|&&|[|]{2}";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(stringSplit);
        while (m.find()) {
            queue.add(m.group());
        }
        return queue;
    }

    /**
     * Appends to the given queue and returns it, so tokens the caller queued first stay at the
     * head.
     */
    @NonNull
    public static Queue<String> splitStringIntoQueue(@NonNull String stringSplit, @NonNull Queue<String> queue) {
        String regex = "Mod|[-+x÷()]|-?[0-9.]+|[A-Za-z]+|==|<=|>=|&&|[|]{2}";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(stringSplit);
        while (m.find()) {
            queue.add(m.group());
        }
        return queue;
    }

    @NonNull
    public static ArrayList<String> splitStringIntoArrayList(@NonNull String stringSplit) {
        ArrayList<String> array = new ArrayList<>();
        String regex = "Mod|[-+x÷()]|%|-?[0-9.]+|[A-Za-z]+|(sin|cos|tan)|==|<=|>=|&&|[|]{2}";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(stringSplit);
        while (m.find()) {
            array.add(m.group());
        }
        return array;
    }

    @NonNull
    public static ArrayList<String> splitStringIntoArrayListWithAllElement(@NonNull String stringSplit) {
        ArrayList<String> array = new ArrayList<>();
        String regex = "Mod|[-+x÷()]|%|#|-?[0-9.]+|[A-Za-z]+|(sin|cos|tan)|==|<=|>=|&&|[|]{2}";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(stringSplit);
        while (m.find()) {
            array.add(m.group());
        }
        return array;
    }

}
