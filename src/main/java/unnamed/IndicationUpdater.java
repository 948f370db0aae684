/*
 * Updater bound to a ClickableNode, with the mode choosing the work. Mode 0 reads the node's
 * current indication factory, stores it, rebuilds the indication node when the factory changed,
 * and returns the unit value. Other modes refresh the node's onClick and return true.
 */
package unnamed;

public final class IndicationUpdater implements Updater {
    public final int mode;
    public final ClickableNode node;

    public IndicationUpdater(ClickableNode node, int mode) {
        this.mode = mode;
        this.node = node;
    }

    @Override
    public final Object update() {
        int mode = this.mode;
        ClickableNode node = this.node;
        switch (mode) {
            case 0: {
                Object value = ContextsKt.currentValueOf(node, FlowUtils.defaultScheduler);

                // A null or non-IndicationFactory lookup result ends here with an IllegalArgumentException.
                if (!(value instanceof IndicationFactory)) {
                    Errors.throwIllegalArgument("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: " + value);
                }
                IndicationFactory indication = (IndicationFactory) value;

                // The first assignment, when no factory was stored yet, only records it and never
                // triggers a rebuild.
                IndicationFactory oldIndication = node.indicationFactory;
                node.indicationFactory = indication;
                // Indication 发生变化时重建指示节点
                if (oldIndication != null && !Equality.areEqual(indication, oldIndication)) {
                    IndicationNode context = node.indicationNode;

                    // When no indication node exists and lazyIndication is set, the rebuild is
                    // skipped.
                    if (context != null || !node.lazyIndication) {
                        if (context != null) {
                            node.undelegate(context);
                        }

                        // Clearing the field before initializeIndication makes it start from no
                        // node rather than from the one just undelegated.
                        node.indicationNode = null;

                        node.initializeIndication();
                    }
                }

                return UnitValue.INSTANCE;
            }
            default:
                node.onClick.update();
                return Boolean.TRUE;
        }
    }
}
