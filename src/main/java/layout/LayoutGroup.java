package layout;

import java.util.ArrayList;

import engine.LayoutVisitor;

public class LayoutGroup extends LayoutNode {

    /**
	 * The list of all the children.
	 */
	public ArrayList<LayoutNode> children = new ArrayList<LayoutNode>();

	/**
	 * Adds a new child to this layout.
	 * @param child The item to add.
	 */
	public void addChild(LayoutNode child) {
		// The child is appended before it leaves its old parent. The cast assumes any existing
		// parent is a LayoutGroup.
		children.add(child);
		if ( child.getParent() != null ){
			((LayoutGroup) child.getParent()).removeChild(child);
		}
		// This runs after the old parent's removeChild has called detach on the child.
		child.setParent(this);
	}

	/**
	 * @return Returns list of all the children
	 */
	public ArrayList<LayoutNode> getChildren() {
		// This is the live list. Edits made through it skip setParent and detach.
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
				LayoutNode child = children.get(i);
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
	public void removeChild(LayoutNode child) {
		children.remove(child);
		// The child is detached even when it was not in the list.
		child.detach();
	}

	/**
	 * Removes all the children.
	 */
	public void clearChildren() {
		// Children are not detached here.
		children.clear();
	}

	@Override
	public void detach() {
		this.children.clear();
		super.detach();
	}

	@Override
	public void accept(LayoutVisitor visitor) {
		// Pre-order: this node is visited before its children, in list order.
		super.accept(visitor);
		int l = children.size();
		for (int i=0; i<l; ++i) {
			children.get(i).accept(visitor);
		}
	}


}
