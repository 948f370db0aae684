/*
 * Abstract base for bindings that hold an owner task and report to it through notifyOwner;
 * subclasses supply render.
 */
package unnamed;

public abstract class BaseBinding {
    public ActionTask owner;

    public ActionTask getOwner() {
        return owner;
    }

    public final void notifyOwner() {
        ActionTask action = getOwner();
        // Without an owner the notification is dropped.
        if (action != null) {
            action.onBindingNotified(this);
        }
    }

    public void setOwner(BindingAction action) {
        this.owner = action;
    }

    public abstract void render(RenderContext g);

}
