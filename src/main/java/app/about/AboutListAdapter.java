/*
 * Creates the row views for the about list. View type 0 inflates a switch row held by the shared
 * ModelViewHolder, and view type 2 inflates a card that shows the formatted app version. Any other
 * view type returns null, so the types the base adapter reports must stay within these two.
 */
package app.about;

import app.databinding.CardItemBindingBase;
import app.databinding.SwitchItemBinding2;
import app.list.BaseListFragment;
import app.list.ModelListAdapter;
import app.list.ModelViewHolder;
import app.ui2.ViewCacheHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.models.config.list.AbstractListModel;

import java.util.List;

public class AboutListAdapter extends ModelListAdapter {

    private static class ModelItemType {
        /**
         * These must match the view types the base adapter reports; the value 1 has no case in
         * onCreateViewHolder.
         */
        static final int SWITCH_BUTTON = 0;
        static final int VERSION = 2;
    }

    private BaseListFragment callback;

    public AboutListAdapter(List<AbstractListModel> models, BaseListFragment callback) {
        super(models, callback);
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ModelItemType.SWITCH_BUTTON:
                SwitchItemBinding2 itemBinding = DataBindingUtil.inflate(inflater, 2131493038, parent, false);
                return new ModelViewHolder(itemBinding.getRoot(), itemBinding);
            case ModelItemType.VERSION:
                CardItemBindingBase cardBinding = DataBindingUtil.inflate(inflater, 2131493010, parent, false);
                return new VersionViewHolder(cardBinding.getRoot(), cardBinding);
            default:
                return null;
        }
    }

    class VersionViewHolder extends ViewCacheHolder {
        CardItemBindingBase binding;

        public VersionViewHolder(View itemView, CardItemBindingBase binding) {
            super(itemView);
            this.binding = binding;
            String version = String.format(
                    AboutListAdapter.this.fragmentRef.get().getString(2131755044),
                    "1.1.28.0");
            this.binding.titleText.setText(version);
        }
    }
}
