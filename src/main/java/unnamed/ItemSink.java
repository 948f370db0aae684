/*
 * Indexed sink of long values that can be cleared, counted and observed.
 */
package unnamed;

public interface ItemSink {
	void clear();

	void put(int index, long value);

	int count();

	void setCallback(SinkListener listener);
}
