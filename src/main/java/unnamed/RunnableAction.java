/*
 * Action that hands its stored item to the owner's sink when performed.
 */
package unnamed;

public final class RunnableAction implements SimpleAction {
    public final ItemHost owner;
    public final Object item;

    public RunnableAction(ItemHost owner, Object element) {
        this.owner = owner;
        this.item = element;
    }

    @Override
    public final void perform() {
        owner.sink.accept(item);
    }
}
