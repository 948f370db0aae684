/*
 * Mutable holder implementing StateHolderSpec: its overrides only assign two owner tasks, a model
 * and a flag to public fields, with no checks or side effects.
 */
package unnamed;

public final class StateHolder implements StateHolderSpec {
    /**
     * No method here reads or writes any of the eight LinkedTarget fields; other code sets them
     * directly.
     */
    public LinkedTarget firstTarget;
    public LinkedTarget secondTarget;
    public LinkedTarget thirdTarget;
    public LinkedTarget fourthTarget;
    public LinkedTarget fifthTarget;
    public LinkedTarget sixthTarget;
    public LinkedTarget seventhTarget;
    public LinkedTarget eighthTarget;

    public HolderModel model;
    public boolean flag;
    public ActionTask ownerA;
    public ActionTask ownerB;

    @Override
    public final void setOwnerB(OwnerTask owner) {
        ownerB = owner;

    }

    @Override
    public final void setOwnerA(OwnerTask owner) {
        ownerA = owner;
    }

    @Override
    public final boolean isFlag() {
        return flag;
    }

    @Override
    public final void setFlag(boolean z) {
        flag = z;
    }

    @Override
    public final void setModel(HolderModel model) {
        this.model = model;
    }


}
