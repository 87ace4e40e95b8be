/*
 * Adapts the model list to UltimateRecyclerView rows. Each model binds into a ModelViewHolder,
 * header rows get their title from the owning fragment, and an extra footer position is added when
 * the fragment asks for one. The fragment is held weakly and is consulted for header text, footer
 * presence and item taps.
 */
package app.list;

import app.databinding.BaseLayoutBinding;
import app.databinding.SwitchItemBinding2;
import app.diag.TraceSection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.ViewCacheHolder;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanritro.loyalty.models.config.list.AbstractListModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class ModelListAdapter extends UltimateViewAdapter {
    /**
     * Held weakly so the adapter does not keep the fragment alive; each header, count and click
     * call goes through get().
     */
    protected WeakReference<BaseListFragment> fragmentRef;
    protected List<AbstractListModel> items;

    /**
     * Receives the switch's checked state after a tap; rows get it through
     * ModelViewHolder.bindChecked.
     */
    public interface CheckChangeListener {
        void onCheckedChanged(Boolean bool);
    }

    // The position just past the last model is the footer.
    @Override
    public int getItemViewType(int i) {
        // Example: with three models, position 3 is type 2 and positions 0 to 2 are type 0.
        return i == this.items.size() ? 2 : 0;
    }

    @Override
    public long generateHeaderId(int i) {
        // Every position returns header id 0, so all rows share a single header id.
        return 0L;
    }

    public ModelListAdapter(List<AbstractListModel> list, BaseListFragment baseListFragment) {
        this.items = list;
        this.fragmentRef = new WeakReference<>(baseListFragment);
    }

    @Override
    public ViewCacheHolder onCreateViewHolder(ViewGroup viewGroup) {
        SwitchItemBinding2 switchItemBinding2 = (SwitchItemBinding2) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), 2131493038, viewGroup, false);
        return new ModelViewHolder(switchItemBinding2.getRoot(), switchItemBinding2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        BaseLayoutBinding baseLayoutBinding = (BaseLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), 2131493006, viewGroup, false);
        return new ActionViewHolder(baseLayoutBinding.getRoot(), baseLayoutBinding);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ActionViewHolder actionViewHolder = (ActionViewHolder) viewHolder;
        // The title comes from the fragment's getModelTitle for this position; the background
        // drawable and the text color are fixed resources.
        actionViewHolder.setTitle(this.fragmentRef.get().getModelTitle(i));
        actionViewHolder.setIconBackground(this.fragmentRef.get().getResources().getDrawable(2131230833));
        actionViewHolder.setTitleColor(this.fragmentRef.get().getResources().getColor(2131099996));
    }

    @Override
    public int getItemCount() {
        // When the fragment reports a footer, one extra position is counted beyond the parent
        // count.
        return this.fragmentRef.get().hasFooter() ? super.getItemCount() + 1 : super.getItemCount();
    }

    @Override
    public int getAdapterItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // With no custom header, positions from the model count onward are skipped. With one,
        // position 0 and positions past the model count are skipped and the rest shift down by
        // one, so position 1 binds the first model.
        if (i >= getItemCount()) {
            return;
        }
        if (this.customHeaderView == null && i >= getAdapterItemCount()) {
            return;
        }
        if (this.customHeaderView != null && i > getAdapterItemCount()) {
            return;
        }
        if (this.customHeaderView != null && i <= 0) {
            return;
        }
        AbstractListModel abstractListModel = this.items.get(this.customHeaderView != null ? i - 1 : i);
        ModelViewHolder modelViewHolder = (ModelViewHolder) viewHolder;
        modelViewHolder.bindModel(abstractListModel);
        // The listener goes on one child view of the row, not the whole row, and captures the
        // bound position, which is passed unchanged to the fragment's onItemClick.
        modelViewHolder.itemView.findViewById(2131296769).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ModelListAdapter.dispatchItemClick(ModelListAdapter.this, i, view);
            }
        });
    }

    private static void dispatchItemClick(ModelListAdapter modelListAdapter, int i, View view) {
        TraceSection.onClickEnter(view);
        try {
            modelListAdapter.handleItemClick(i, view);
        } finally {
            TraceSection.onClickExit();
        }
    }

    private void handleItemClick(int i, View view) {
        this.fragmentRef.get().onItemClick(i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Only type 0 gets a holder here; other types return null.
        if (i != 0) {
            return null;
        }
        SwitchItemBinding2 switchItemBinding2 = (SwitchItemBinding2) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), 2131493038, viewGroup, false);
        return new ModelViewHolder(switchItemBinding2.getRoot(), switchItemBinding2);
    }

    /**
     * Footer and header views get a plain holder with no binding.
     */
    @Override
    public RecyclerView.ViewHolder newFooterHolder(View view) {
        return new ViewCacheHolder<>(view);
    }

    @Override
    public RecyclerView.ViewHolder newHeaderHolder(View view) {
        return new ViewCacheHolder<>(view);
    }
}
