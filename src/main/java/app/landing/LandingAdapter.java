/*
 * Feeds a fixed list of LandingModel items into a RecyclerView. Each row inflates one button-bar
 * layout, and its holder gets the shared fragment reference and click listener, which it uses when
 * the row's buttons are tapped.
 */
package app.landing;

import app.databinding.ButtonBarBinding;
import app.ui.BaseFragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.config.LandingModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class LandingAdapter extends RecyclerView.Adapter<LandingViewHolder> {
    private final List<LandingModel> models;
    public LandingViewHolder.ItemListener listener;
    private WeakReference<BaseFragment> fragmentRef;


    public LandingAdapter(List<LandingModel> modelList, WeakReference<BaseFragment> fragmentRef, LandingViewHolder.ItemListener listener) {
        this.models = modelList;
        this.fragmentRef = fragmentRef;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull LandingViewHolder holder, int position) {
        // The position indexes straight into the list, so the list must not shrink while the
        // adapter is attached without a notify call.
        final LandingModel item = this.models.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return models.size();

    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView never reuses a
     * holder for a different position. onCreateViewHolder ignores viewType, so all rows still
     * inflate the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public LandingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ButtonBarBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_landing_button, parent, false);
        return new LandingViewHolder(binding.getRoot(), binding, fragmentRef, listener);
    }
}
