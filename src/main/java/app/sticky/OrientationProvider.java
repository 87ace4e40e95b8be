package app.sticky;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets callers get a RecyclerView's orientation without knowing its layout manager type.
 */
public interface OrientationProvider {

    /**
     * Returns the orientation for a {@link RecyclerView}
     *
     * @param recyclerView the {@link RecyclerView} to get the orientation for
     * @return the orientation of the {@link RecyclerView}
     */
    int getOrientation(RecyclerView recyclerView);
}
