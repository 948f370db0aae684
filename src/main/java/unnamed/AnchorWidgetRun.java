/*
 * Places a guide line along one axis by linking its start node to the parent's start or end node
 * in the resolution graph. addDependencies picks the parent anchor and margin, resolve computes a
 * percentage position once that anchor is known, and updateResolved copies the solved value into
 * the widget. Orientation 1 uses the horizontal runs and posX; any other orientation uses the
 * vertical runs and posY.
 */
package unnamed;

public final class AnchorWidgetRun extends WidgetRunBase {
    @Override
    public final void resolve(NodeDependency dependency) {
        // Acts only when the node is ready and not yet resolved, so repeated calls after
        // resolution do nothing.
        ResolutionNode node = this.start;
        if (node.readyToSolve && !node.resolved) {
            // The first target is the parent's end node in the percentage case set up by
            // addDependencies.
            ResolutionNode target = (ResolutionNode) node.targets.get(0);
            GuideWidget guide = (GuideWidget) this.widget;
            // Adding 0.5 before the int cast rounds to nearest for positive values: 301 * 0.5 =
            // 150.5, then 151.0, then 151.
            node.resolve((int) ((target.value * guide.relativePercent) + 0.5f));
        }
    }

    @Override
    public final void addDependencies() {
        LayoutWidget layoutWidget = this.widget;
        GuideWidget guide = (GuideWidget) layoutWidget;
        int relativeBegin = guide.relativeBegin;
        int relativeEnd = guide.relativeEnd;
        int orientation = guide.orientation;
        ResolutionNode node = this.start;
        if (orientation == 1) {
            // -1 means unset; a begin offset wins over an end offset when both are set.
            if (relativeBegin != -1) {
                node.targets.add(layoutWidget.parent.horizontalRun.start);
                layoutWidget.parent.horizontalRun.start.dependencies.add(node);
                node.margin = relativeBegin;
            } else if (relativeEnd != -1) {
                node.targets.add(layoutWidget.parent.horizontalRun.end);
                layoutWidget.parent.horizontalRun.end.dependencies.add(node);
                // Negated so the guide sits relativeEnd before the parent's end: relativeEnd 20
                // gives margin -20.
                node.margin = -relativeEnd;
            } else {
                // With neither offset set, no margin is used; the position comes from resolve as a
                // percentage of the parent's end.
                node.delegateToWidgetRun = true;
                node.targets.add(layoutWidget.parent.horizontalRun.end);
                layoutWidget.parent.horizontalRun.end.dependencies.add(node);
            }
            // The guide's own start and end nodes are made to depend on this node.
            addDependency(layoutWidget.horizontalRun.start);
            addDependency(layoutWidget.horizontalRun.end);
            return;
        }
        if (relativeBegin != -1) {
            node.targets.add(layoutWidget.parent.verticalRun.start);
            layoutWidget.parent.verticalRun.start.dependencies.add(node);
            node.margin = relativeBegin;
        } else if (relativeEnd != -1) {
            node.targets.add(layoutWidget.parent.verticalRun.end);
            layoutWidget.parent.verticalRun.end.dependencies.add(node);
            node.margin = -relativeEnd;
        } else {
            node.delegateToWidgetRun = true;
            node.targets.add(layoutWidget.parent.verticalRun.end);
            layoutWidget.parent.verticalRun.end.dependencies.add(node);
        }
        addDependency(layoutWidget.verticalRun.start);
        addDependency(layoutWidget.verticalRun.end);
    }

    @Override
    public final void updateResolved() {
        LayoutWidget layoutWidget = this.widget;
        int orientation = ((GuideWidget) layoutWidget).orientation;
        ResolutionNode node = this.start;
        if (orientation == 1) {
            layoutWidget.posX = node.value;
        } else {
            layoutWidget.posY = node.value;
        }
    }

    @Override
    public final void reset() {
        // Only the start node is cleared; addDependencies must run again to rebuild its links.
        this.start.clear();
    }

    @Override
    public final boolean supportsWrapContent() {
        return false;
    }

    /**
     * Registers the link both ways: dependency is stored on this node, and this node becomes one
     * of dependency's targets.
     */
    public final void addDependency(ResolutionNode dependency) {
        ResolutionNode node = this.start;
        node.dependencies.add(dependency);
        dependency.targets.add(node);
    }

    public AnchorWidgetRun(LayoutWidget layoutWidget) {
        super(layoutWidget);
    }
}
