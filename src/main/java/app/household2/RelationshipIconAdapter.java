/*
 * Shows a grid of icons, one for each entry of a string array resource, where each entry names a
 * drawable resolved through ResourceLookup. The highlighted position starts from
 * RelationshipStore.getIconResource, which holds an index into this same array rather than a
 * drawable id. A click moves the highlight, rebinds all rows and passes the entry name to the
 * store's selectRelationship. No listener is told of the change.
 */
package app.household2;

import app.databinding.ThumbnailBaseBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import app.diag.TraceSection;
import app.util.ResourceLookup;

public class RelationshipIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public String[] names;
    public Context context;
    public int selectedIndex;

    public RelationshipIconAdapter(WeakReference<Context> context) {
        this.context = context.get();
        names = this.context.getResources().getStringArray(2130903047);
        // The stored value is 0 until an icon is chosen, and 0 again after an unknown name, so the
        // first icon is highlighted by default.
        this.selectedIndex = RelationshipStore.getInstance().getIconResource();

    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IconViewHolder viewHolder = (IconViewHolder)holder;
        viewHolder.bindIcon(names[position]);
        viewHolder.setSelectedState(position == selectedIndex);
        // The handler captures the bind-time position, and the try/finally keeps trace enter and
        // exit paired even if selectIndex throws.
        viewHolder.itemView.setOnClickListener(view -> {
            // Click handling runs inside a trace section
            TraceSection.onClickEnter(view);
            try {
                selectIndex(position, view);
            } finally {
                TraceSection.onClickExit();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ThumbnailBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                2131493002, parent, false);
        IconViewHolder viewHolder = new IconViewHolder(binding.getRoot(), binding, context);
        return viewHolder;
    }

    /**
     * The local index is set before notifyDataSetChanged so the rebind highlights the new icon.
     * The store then maps the name back to its position through nameIndexes, built from the same
     * array, so getIconResource stays in step with this adapter.
     */
    private void selectIndex(int index, View view){
        this.selectedIndex = index;
        notifyDataSetChanged();
        RelationshipStore.getInstance().selectRelationship(names[index]);
    }

    public class IconViewHolder extends RecyclerView.ViewHolder{
        private ThumbnailBaseBinding binding;
        private Context context;

        public IconViewHolder(View itemView, ThumbnailBaseBinding binding, Context context) {
            super(itemView);
            this.binding = binding;
            this.context = context;
        }

        /**
         * Only the view's selected flag is set here; unlike the label buttons, no colour is
         * changed in code.
         */
        public void setSelectedState(boolean value){
            binding.thumbnail.setSelected(value);
        }

        public void bindIcon(String resource){
            Drawable drawable = ResourceLookup.getDrawableByName(context, resource);
            binding.thumbnail.setImageDrawable(drawable);
        }
    }
}
