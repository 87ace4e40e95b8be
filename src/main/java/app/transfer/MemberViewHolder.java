/*
 * Holds a member row's binding. bind writes the member's display name into the row and mirrors the
 * member's selected flag on the select icon through the view's selected state.
 */
package app.transfer;

import android.view.View;

import androidx.annotation.NonNull;

import app.databinding.BaseItemCardBinding;
import app.household.ui.HouseholdMemberItem;
import app.ui2.ViewCacheHolder;

public class MemberViewHolder extends ViewCacheHolder {
    private BaseItemCardBinding binding;

    public MemberViewHolder(@NonNull View itemView, BaseItemCardBinding binding) {
        super(itemView);
        this.binding = binding;
    }

    public void bind(HouseholdMemberItem item) {
        this.binding.nameText.setText(item.getDisplayName());
        this.binding.selectIcon.setSelected(item.getSelected());
    }
}
