package layout;

import java.util.HashSet;

import measure.Measurement.Entry;
import measure.Measurement.Listener;

/**
 * Root of the layout tree. Event handling, child lookup and the dirty flag all go through the
 * childCount and children fields.
 */
public class RootLayout extends LayoutBase {

	private int measuredWidth = 0;

	private int measuredHeight = 0;

	private int paddingLeft = 0;

	private int paddingTop = 0;

	private int paddingRight = 0;

	private int paddingBottom = 0;

	private int scrollX = 0;

	private int scrollY = 0;

	private boolean dirty = false;

	private int pendingCount = 0;

	private int lastState = 0;

	protected Entry cache = new Entry();

	Listener listener = null;

	/**
	 * Handles an event and marks all children as dirty.
	 */
	@Override
	public void onEvent(LayoutEvent event) {
		// The event itself is ignored, so every event dirties every child.
		markChildrenDirty();
	}

	/**
	 * Marks all children as dirty.
	 */
	public void markChildrenDirty() {
		// Only slots below childCount are read, and null slots are skipped.
		for (int i = 0; i < childCount; ++i) {
			LayoutNode child = children[i];
			if (child != null)
				child.markDirty(true);
		}
	}

	/**
	 * Checks whereas any of the provided set of nodes is a child of this parent.
	 * @param nodes Set of nodes to look for
	 * @return true if found child
	 */
	public boolean hasChildIn(HashSet<LayoutNode> nodes) {
		// Returns on the first match. An empty set or zero children gives false.
		for (int i = 0; i < childCount; ++i) {
			if (nodes.contains(children[i]))
				return true;
		}
		return false;
	}

	/**
	 * Returns the dirty flag.
	 */
	public boolean isDirty() {
		return dirty;
	}
}
