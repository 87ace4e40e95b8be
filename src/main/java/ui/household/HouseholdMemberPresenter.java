/*
 * Data-binding observable for a household member popup. Title, subtitle and icon come from the
 * shared RelationshipStore singleton, and closing resets that store. The host fragment is kept as
 * a weak reference, so the presenter does not keep it alive, and getters return defaults once it
 * is gone. Click handlers open the relationship screen or build a share intent with the invite
 * code.
 */
package ui.household;

import app.household2.RelationshipStore;
import app.ui.BaseFragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/** Presenter for a household member. */
public class HouseholdMemberPresenter extends BasePresenterObservable {

  /**
   * Selects which colour getFontColor returns.
   */
  private boolean highlighted = false;

  /**
   * Set only in the constructor. Read through getHost, which gives null once the fragment is
   * collected.
   */
  private WeakReference<BaseFragment> hostRef;

  /**
   * Despite the parameter name, the flag controls whether the view is enabled, not whether it is
   * visible.
   */
  public static void setViewEnabled(View view, Boolean visible) {
    view.setEnabled(visible);
  }

  public static void setIconDrawable(ImageView view, Drawable iconDrawable) {
    view.setImageDrawable(iconDrawable);
  }

  public static void setIconResource(ImageView view, int iconRes) {
    view.setImageResource(iconRes);
  }

  public HouseholdMemberPresenter(BaseFragment host) {
    this.hostRef = new WeakReference<BaseFragment>(host);
  }


  @Override
  public void onCloseClick(View view) {
    // Clears the store before the popup is dismissed, so the next popup starts from an empty
    // store.
    RelationshipStore.getInstance().reset();
    super.onCloseClick(view);
  }


  public boolean isFeatureOn() {
    // Returns true only when the store reports itself complete.
    return RelationshipStore.getInstance().isComplete();
  }

  protected BaseFragment getHost() {
    Reference<BaseFragment> ref = hostRef;
    return ref != null ? ref.get() : null;
  }

  public String getTitle() {
    return RelationshipStore.getInstance().getInviteCode();
  }

  /**
   * Gets the selected key and maps it to a resource through the store.
   */
  public int getSvgIcon() {
    String key = RelationshipStore.getInstance().getSelectedKey();
    return RelationshipStore.getInstance().lookupIconResource(key);
  }

  public String getSubtitle() {
    return RelationshipStore.getInstance().getDisplayName();
  }

  /**
   * Returns 0 when the host is gone or detached from its context. Otherwise highlighted picks the
   * primary colour and the default is the tagline colour.
   */
  public int getFontColor() {
    BaseFragment fragment = getHost();
    if (fragment == null || fragment.getContext() == null) {
      return 0;
    }
    if (highlighted) {
      // Uses the host checked above.
      return fragment.getResources().getColor(R.color.display_primary);
    } else {
      return fragment.getResources().getColor(R.color.light_text_tagline);
    }
  }

  public void onAddMemberClick(View view) {
    Intent intent =
        new Intent(
            hostRef.get().getContext(),
            com.lanritro.towngas.household.memberrelationship.HouseholdMemberRelationshipActivity
                .class);
    // Request code 1 delivers the result to the activity returned by getActivity(), with a scene transition.
    hostRef
        .get()
        .getActivity()
        .startActivityForResult(
            intent,
            1,
            ActivityOptions.makeSceneTransitionAnimation(hostRef.get().getActivity()).toBundle());
  }

  public void onShareClick(View view) {

    BaseFragment fragment = getHost();
    if (fragment == null) {
      return;
    }
    FragmentActivity hostActivity = fragment.getActivity();
    if (hostActivity == null) {
      return;
    }

    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    sendIntent.setType("text/html");

    // The subject template takes the customer's full name, then the store's display name, in that
    // order.
    String subject =
        String.format(
            hostActivity.getString(R.string.household_share_subject_template),
            Customer.getInstance().getFullName(),
            RelationshipStore.getInstance().getDisplayName());

    sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

    String emailTemplate = hostActivity.getString(R.string.household_share_email_template);
    // The body template takes four arguments in order: invite code, app heading, tagline and app
    // URL.
    String emailBody =
        String.format(
            emailTemplate,
            RelationshipStore.getInstance().getInviteCode(),
            fragment.getString(R.string.app_heading),
            fragment.getString(R.string.app_tagline),
            fragment.getString(R.string.app_url));
    // The text extra repeats the subject, then a blank line, then the body.
    sendIntent.putExtra(Intent.EXTRA_TEXT, subject + "\n\n" + emailBody);

    // Wrapped in a chooser with an empty title.
    hostActivity.startActivity(Intent.createChooser(sendIntent, ""));
  }

  /**
   * Changes only what later calls to getFontColor return. Nothing is notified, so a bound view
   * keeps its colour until it reads the value again.
   */
  public void setHighlighted(boolean highlighted) {
    this.highlighted = highlighted;
  }
}
