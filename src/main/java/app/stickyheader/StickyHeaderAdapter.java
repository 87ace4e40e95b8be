package app.stickyheader;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyHeaderAdapter<VH extends RecyclerView.ViewHolder> {

    /**
     * Adjacent positions with equal ids share one header. A negative id means the item has no
     * header.
     */
    long getHeaderId(int position);

    /**
     * Creates a new header ViewHolder.
     * */
    VH onCreateHeaderViewHolder(ViewGroup parent);

    /**
     * Binds the header for the given position to the provided ViewHolder.
     */
    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
