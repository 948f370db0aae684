/*
 * An abstract subclass of FrameBase that declares no members of its own.
 */
package unnamed;

public abstract class AbstractFrame extends FrameBase {}
