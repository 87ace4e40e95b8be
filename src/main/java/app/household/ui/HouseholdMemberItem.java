/*
 * Row model for one household member. It is filled once from an API member record and exposed to
 * the DetailsBinding layout through getters. Display values are formatted in the constructor. The
 * relationship label and icon are resolved on each call through RelationshipStore and string
 * resources, and the label is shown only when the current profile is the creator.
 */
package app.household.ui;

import app.databinding.DetailsBinding;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import app.household2.RelationshipStore;
import app.util.AppUtils;
import app.util.ResourceLookup;

import com.lanritro.loyalty.models.household.Household;
import com.lanritro.loyalty.models.swagger.middleware.HouseholdMember;

import java.lang.ref.WeakReference;

public class HouseholdMemberItem extends BaseItem {
    /**
     * Text fields start as empty strings; nickname and contextRef start as null.
     */
    private String customerId = "";
    private String iconId = "";
    private String displayName = "";
    private String maskedMobile = "";
  private Boolean selected = Boolean.FALSE;

    private String points = "";
    private String levelName = "";
    private String relationship = "";
    private boolean creator = false;
    private WeakReference<Context> contextRef;
    private String nickname;
    private int index;

    public HouseholdMemberItem() {
        viewType = ViewType.MEMBER;
    }

    @Override
    public void bind(final ViewDataBinding binding) {
        // Hands the whole item to the binding, so the layout reads the getters instead of bind
        // setting each view.
        DetailsBinding b = (DetailsBinding) binding;

        b.setItem(this);
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getIconId() {
        return iconId;
    }

    public boolean isCreator() {
        return creator;
    }

    public Boolean getSelected() {
      return selected;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getMaskedMobile() {
        return maskedMobile;
    }

    public String getPoints() {
        return points;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getRelationshipLabel() {
        // Maps the raw relationship to a resource name and then looks up the string by that name.
        // An empty result falls back to the raw relationship value.
        String localeKey = RelationshipStore.getLabelMap().get(relationship);
        String label = ResourceLookup.getStringByName(contextRef.get(), localeKey);
        if (TextUtils.isEmpty(label)) {
            label = relationship;
        }
        // Non-creators always get an empty label, whatever the lookup found.
        return Household.getInstance().getCurrentProfile().getIsCreator() ? label : "";
    }
    public int getIconResource() {
        return RelationshipStore.getInstance().lookupIconResource(iconId);
    }
    public String getTitle() {
        // A null or empty nickname falls back to the full display name.
        return TextUtils.isEmpty(nickname) ? getDisplayName() : nickname;
    }

    public String getLevelName() {
        return levelName;
    }

  public void setSelected(Boolean selected) {
    this.selected = selected;
  }

  public void setPoints(String points) {
      this.points = points;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

    public HouseholdMemberItem(WeakReference<Context> contextRef, HouseholdMember member) {
        this();
        this.contextRef = contextRef;
        this.customerId = member.getCustomerId();
        // A first name A and a last name B give A B; a null part prints as null.
        this.displayName = String.format("%s %s", member.getFirstName(), member.getLastName());
        // String.valueOf turns the points into decimal text before formatting, so formatAmount
        // always receives a string.
        this.points = AppUtils.formatAmount(String.valueOf(member.getPoints()));
        this.maskedMobile = AppUtils.maskString(member.getMobile(), 4, 4);
        this.levelName = member.getLevelName();
        this.relationship = member.getRelationship();
        this.creator = member.getIsCreator();
        this.iconId = member.getIconId();
    }
}
