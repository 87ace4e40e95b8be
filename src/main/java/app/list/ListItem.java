package app.list;

import androidx.databinding.BaseObservable;

/**
 * View model of a member card row (fragment_member_card_v5): its title, caption, subtitle and the
 * value shown beside the title.
 */
public abstract class ListItem extends BaseObservable {
  public abstract String getTitle();

  public abstract String getCaption();

  public abstract String getSubtitle();

  public abstract String getTitleAttribute();
}
