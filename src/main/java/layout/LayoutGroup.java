package layout;

import java.util.ArrayList;

import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

public class LayoutGroup extends ConstraintWidget {

    /**
	 * The list of all the children.
	 */
	public ArrayList<ConstraintWidget> children = new ArrayList<ConstraintWidget>();

	/**
	 * Adds a new child to this layout.
	 * @param child The item to add.
	 */
	public void addChild(ConstraintWidget child) {
		// The child is appended before it leaves its old parent. The cast assumes any existing
		// parent is a LayoutGroup.
		children.add(child);
		if ( child.getParent() != null ){
			((LayoutGroup) child.getParent()).removeChild(child);
		}
		// This runs after the old parent's removeChild has called reset on the child.
		child.setParent(this);
	}

	/**
	 * @return Returns list of all the children
	 */
	public ArrayList<ConstraintWidget> getChildren() {
		// This is the live list. Edits made through it skip setParent and reset.
		return children;
	}

	/**
	 * Refreshes the nested groups recursively.
	 */
	public void refreshChildren() {
		if ( children != null ){
			// The size is read once, so children added during the recursion are not visited.
			int n = children.size();
			for ( int i = 0; i < n; i++ ){
				ConstraintWidget child = children.get(i);
				if ( child instanceof LayoutGroup ){
					(( LayoutGroup ) child).refreshChildren();
				}
			}
		}
	}

	/**
	 * Removes the nested child.
	 * @param child The child to remove
	 */
	public void removeChild(ConstraintWidget child) {
		children.remove(child);
		// The child is reset even when it was not in the list.
		child.reset();
	}

	/**
	 * Removes all the children.
	 */
	public void clearChildren() {
		// Children are not reset here.
		children.clear();
	}

	@Override
	public void reset() {
		this.children.clear();
		super.reset();
	}

	@Override
	public void resetSolverVariables(Cache visitor) {
		// Pre-order: this node is visited before its children, in list order.
		super.resetSolverVariables(visitor);
		int l = children.size();
		for (int i=0; i<l; ++i) {
			children.get(i).resetSolverVariables(visitor);
		}
	}


}
