/*
 * Lazily splits a string into lines at "\n", "\r" or "\r\n", yielding each line without its break.
 * hasNext scans forward from position, then caches the line end and the break length; next returns
 * the cached line and moves position past the break. state is 0 when no line is known yet, 1 when
 * one is pending and 2 when iteration is finished.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class LineSplitIterator implements Iterator, KMappedMarker {
    public int lineEnd;
    public int nextStart;
    public int position = 0;
    public final String text;
    public int state = 0;

    public LineSplitIterator(String str) {
        this.text = str;
    }

    public final boolean hasNext() {
        int currentState = this.state;
        if (currentState != 0) {
            return currentState == 1;
        }
        // A break length of -1 from the previous scan means the last line, which ran to the end of
        // the text, was already returned. So empty text yields one empty line, and "a\n" yields
        // "a" and then "".
        if (this.nextStart < 0) {
            this.state = 2;
            return false;
        }
        int index = this.position;
        int end = this.text.length();
        // Length of the line break found: 2 for "\r\n", 1 for '\n' or '\r', -1 at the end of text
        int delimiterLength = 2;
        while (true) {
            if (index >= this.text.length()) {
                delimiterLength = -1;
                break;
            }
            char ch = this.text.charAt(index);
            if (ch != '\n' && ch != '\r') {
                index++;
                continue;
            }
            if (ch != '\r' || index + 1 >= this.text.length() || this.text.charAt(index + 1) != '\n') {
                delimiterLength = 1;
            }
            end = index;
            break;
        }
        this.state = 1;
        this.nextStart = delimiterLength;
        this.lineEnd = end;
        return true;
    }

    public final Object next() {
        if (hasNext()) {
            this.state = 0;
            int end = this.lineEnd;
            int start = this.position;
            // For "a\r\nb" the first scan finds '\r' at 1 followed by '\n', so it returns "a" and
            // position becomes 1 + 2 = 3.
            this.position = this.nextStart + end;
            return this.text.subSequence(start, end).toString();
        }
        throw new NoSuchElementException();
    }

    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
