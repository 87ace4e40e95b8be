/*
 * Shows a fixed list of profile models as rows. Each row is inflated from one data-bound layout
 * and given to ProfileItemViewHolder with the shared context reference and click listener. The
 * holder's bind method then fills it.
 */
package app.profile;

import app.databinding.ImageTextItemBindingBase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.config.list.ProfileModel;

import java.lang.ref.WeakReference;
import java.util.List;

import app.profilelist.ProfileItemViewHolder;
import app.profilelist.ProfileViewHolder;

/**
 * ProfileAdapter
 * Description: List of fragment buttons related to customer operations
 */
public class ProfileAdapter extends RecyclerView.Adapter<ProfileViewHolder> {
    /**
     * Row count and order come straight from this list; position i binds profiles.get(i).
     */
    private final List<ProfileModel> profiles;
    WeakReference<Context> contextRef;
    ProfileFragment.OnProfileClickListener listener;

    public ProfileAdapter(List<ProfileModel> profiles, Context context, ProfileFragment.OnProfileClickListener listener) {
        this.profiles = profiles;
        this.contextRef = new WeakReference<>(context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ProfileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The type argument is not read, so every row uses list_item_row_v2; attachToParent is
        // false because the RecyclerView adds the view itself.
        ImageTextItemBindingBase dataBinding = DataBindingUtil.inflate(inflater, R.layout.list_item_row_v2, parent, false);
        return new ProfileItemViewHolder(dataBinding.getRoot(), dataBinding, contextRef, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileViewHolder holder, int position) {
        ProfileModel profile = profiles.get(position);
        holder.bind(profile);
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each row its own type, so a holder is only
        // reused for the same position; with three items the types are 0, 1 and 2.
        return position;
    }
}
