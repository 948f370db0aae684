/*
 * Sink that prints each line with println: to a PrintStream when mode is 0, and to a PrintWriter
 * for any other mode.
 */
package unnamed;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Writes each line to a {@link PrintStream} or {@link PrintWriter} using println.
 */
public final class LineWriter extends KoinHolder {
    public final int mode;
    /**
     * Must match mode, because a mismatched object makes writeLine throw ClassCastException.
     */
    public final Object target;

    public LineWriter(int i, Object obj) {
        super();
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void writeLine(String str) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((PrintStream) obj).println((Object) str);
                return;
            default:
                ((PrintWriter) obj).println((Object) str);
                return;
        }
    }
}
