package layout;

import java.util.HashSet;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.HelperWidget;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measurer;

/**
 * Root of the layout tree. Event handling, child lookup and the dirty flag all go through the
 * mWidgetsCount and mWidgets fields.
 */
public class RootLayout extends HelperWidget {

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

	protected Measure cache = new Measure();

	Measurer listener = null;

	/**
	 * Handles an event and marks all children as dirty.
	 */
	@Override
	public void updateConstraints(ConstraintWidgetContainer event) {
		// The event itself is ignored, so every event dirties every child.
		markChildrenDirty();
	}

	/**
	 * Marks all children as dirty.
	 */
	public void markChildrenDirty() {
		// Only slots below mWidgetsCount are read, and null slots are skipped.
		for (int i = 0; i < mWidgetsCount; ++i) {
			ConstraintWidget child = mWidgets[i];
			if (child != null)
				child.setInVirtualLayout(true);
		}
	}

	/**
	 * Checks whereas any of the provided set of nodes is a child of this parent.
	 * @param nodes Set of nodes to look for
	 * @return true if found child
	 */
	public boolean hasChildIn(HashSet<ConstraintWidget> nodes) {
		// Returns on the first match. An empty set or zero children gives false.
		for (int i = 0; i < mWidgetsCount; ++i) {
			if (nodes.contains(mWidgets[i]))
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
