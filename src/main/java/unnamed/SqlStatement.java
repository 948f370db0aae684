/*
 * Interface for a SQL statement with bindings, stepping and column reads. bindText takes the text
 * first and the index second, unlike bindLong.
 */
package unnamed;

/**
 * A single SQL statement.
 */
public interface SqlStatement extends AutoCloseable {

    void reset();

    void bindLong(int index, long value);

    void clearBindings();

    void bindText(String text, int index);

    String getText(int index);

    int getColumnCount();

    String getColumnName(int index);

    long getLong(int index);

    boolean isNull(int index);

    boolean step();

    boolean hasRow();
}
