/*
 * Declares a callback that can be reset and that receives values tagged with an integer index.
 */
package unnamed;

public interface ActionCallback {

    void reset();

    void dispatch(int index, Object value);
}
