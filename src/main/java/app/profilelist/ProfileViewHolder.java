/*
 * Base for the profile menu's row holders; each subclass fills its own views from one ProfileModel
 * in bind.
 */
package app.profilelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.models.config.list.ProfileModel;

/**
 * A row of the profile menu.
 */
public abstract class ProfileViewHolder extends RecyclerView.ViewHolder {

    public ProfileViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(ProfileModel profile);
}
