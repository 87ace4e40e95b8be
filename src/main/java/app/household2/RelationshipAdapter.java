/*
 * Shows a grid of buttons, one for each entry of a string array resource, and tracks which one is
 * selected. Each entry is used as a resource name and turned into display text through
 * ResourceLookup. The selected position starts from the index stored in the RelationshipStore
 * singleton. A click records the position, rebinds every row, writes the choice into the store
 * through selectResource and then calls the SelectionListener, so the host reads the new store
 * state. The listener is also called on every bind.
 */
package app.household2;

import app.databinding.ButtonBinding3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.base.LPFontButton;

import java.lang.ref.WeakReference;

import app.diag.TraceSection;
import app.util.ResourceLookup;

public class RelationshipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries of the same string array resource id that RelationshipStore uses for its label maps
     * and for selectResource, so a position here matches the index the store computes for the same
     * entry.
     */
    public String[] names;
    public Context context;
    /**
     * Compared with each bound position, so at most one button is drawn as selected. It starts
     * from the store's relationshipIndex, which is 10 after a custom entry; that index matches a
     * row only if the array has at least eleven entries.
     */
    public int selectedIndex;
    public RelationshipAdapter.SelectionListener listener;

    public interface SelectionListener{
        void onSelectionChanged();
    }

    /**
     * The weak reference is dereferenced at once and a strong Context is kept; if the referent is
     * already cleared, this.context is null and the getResources call throws.
     */
    public RelationshipAdapter(WeakReference<Context> context, RelationshipAdapter.SelectionListener listener) {
        this.context = context.get();
        names = this.context.getResources().getStringArray(2130903048);
        this.selectedIndex = RelationshipStore.getInstance().getSelectedIndex();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A fresh weak reference is made on each bind because the store's selectResource takes the
        // context in that form.
        WeakReference<Context> context = new WeakReference<>(this.context);
        ButtonViewHolder viewHolder = (ButtonViewHolder)holder;
        String key = names[position];
        // The array entry is treated as a resource name, so the button shows the string that name
        // resolves to, not the entry text itself.
        String displayName = ResourceLookup.getStringByName(this.context, key);
        // Fires on every bind, not only on clicks, so the host re-reads the store each time a row
        // is drawn, including the first layout pass.
        listener.onSelectionChanged();
        viewHolder.setLabel(displayName);
        viewHolder.setSelectedState(position == selectedIndex);
        viewHolder.getButton().setOnClickListener(view -> {
            // Click handling runs inside a trace section
            TraceSection.onClickEnter(view);
            // The finally block makes onClickExit run even if selectItem throws, keeping every
            // enter paired with an exit.
            try {
                selectItem(position, context, view);
            } finally {
                TraceSection.onClickExit();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        ButtonBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                2131493003, parent, false);
        // The holder gets the adapter's stored context, which it uses for colour lookups.
        ButtonViewHolder viewHolder = new ButtonViewHolder(binding.getRoot(), binding, context);
        return viewHolder;
    }

    /**
     * Order matters: the index changes before notifyDataSetChanged so the rebind highlights the
     * new row, and the store is updated before the listener runs so the listener reads the new
     * label.
     */
    private void selectItem(int position, WeakReference<Context> context, View view){
        this.selectedIndex = position;
        notifyDataSetChanged();
        RelationshipStore.getInstance().selectResource(context, names[position]);
        listener.onSelectionChanged();
    }


    public class ButtonViewHolder extends RecyclerView.ViewHolder{
        private ButtonBinding3 binding;
        private Context context;

        public ButtonViewHolder(View itemView, ButtonBinding3 binding, Context context) {
            super(itemView);
            this.binding = binding;
            this.context = context;
        }

        public LPFontButton getButton(){
            return binding.actionButton;
        }

        /**
         * Sets both the selected flag and an explicit text colour in each branch, so a recycled
         * button that was shown as selected is fully reset when it is bound as unselected.
         */
        public void setSelectedState(boolean value){
            if(value){
                binding.actionButton.setSelected(true);
                binding.actionButton.setTextColor(context.getColor(2131099996));
            } else {
                binding.actionButton.setSelected(false);
                binding.actionButton.setTextColor(context.getColor(2131099711));
            }
        }

        public void setLabel(String label){
            binding.actionButton.setText(label);
        }
    }
}
