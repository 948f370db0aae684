/*
 * Node that holds a shape, a checked flag, an elevation and a size provider. It runs a
 * read-observing block over itself when attached and again whenever the values it read change.
 */
package unnamed;

public final class ClickableNode extends BaseNode implements DrawingNode, ReadObserverNode {
	public final ShapeSpec shape;
	public final boolean checked;
	public final float elevation;
	public final PackedSizeProvider interactionSource;

	public AnimatableState animator;

	public ClickableNode(ShapeSpec shape, boolean checked, float elevation, PackedSizeProvider interactionSource) {
		this.shape = shape;
		this.checked = checked;
		this.elevation = elevation;
		this.interactionSource = interactionSource;
	}

	@Override
	public final void onObservedReadsChanged() {
		NodeObservers.observeReads(this, new NodeReadBlock(this, 0));
	}

	@Override
	public final void onAttach() {
		// Uses the same block as onObservedReadsChanged, so the first observation and later
		// re-runs match.
		NodeObservers.observeReads(this, new NodeReadBlock(this, 0));
	}
}
