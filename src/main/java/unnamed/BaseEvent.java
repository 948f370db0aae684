/*
 * Abstract base for events; it implements Event and adds no members of its own.
 */
package unnamed;

public abstract class BaseEvent implements Event {
}
