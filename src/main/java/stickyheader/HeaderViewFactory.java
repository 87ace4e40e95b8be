package stickyheader;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Supplies the view drawn as a sticky header for a given adapter position.
 */
public interface HeaderViewFactory {

    /**
     * Creates a new header view for a specific adapter position and
     * RecyclerView.
     *
     * @param recyclerView RecyclerView the header will be added to.
     * @param position adapter position where the header view will be added.
     * @return a new header view.
     */
    View createHeaderView(RecyclerView recyclerView, int position);
}
