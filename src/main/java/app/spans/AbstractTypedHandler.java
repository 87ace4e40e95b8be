/*
 * Visits a flexmark tree, handing every AnchorRefTarget node to onStartEvent and descending only
 * into Block nodes, so the children of inline nodes are not visited.
 */
package app.spans;

import com.vladsch.flexmark.ast.AnchorRefTarget;
import com.vladsch.flexmark.ast.Block;
import com.vladsch.flexmark.ast.Node;
import com.vladsch.flexmark.ast.NodeVisitorBase;

public abstract class AbstractTypedHandler extends NodeVisitorBase {
    protected abstract void onStartEvent(AnchorRefTarget startEvent);

    @Override
    public void visit(Node update) {
        if (update instanceof AnchorRefTarget) {
            onStartEvent((AnchorRefTarget) update);
        }
        if (update instanceof Block) {
            visitChildren(update);
        }
    }
}
