/*
 * Builds list rows for a household screen. Each row reports an integer view type and fills a data
 * binding in bind, which the base class leaves empty. ItemFactory creates button and spacer rows.
 * The limit button's click wraps an invite-limit request in trace calls. When the limit is not
 * reached, that request's callback stores a member presenter in ItemFactory's static field, and
 * dismissDialog later reads that field.
 */
package app.household.ui;

import com.lanritro.loyalty.R;
import app.api.LoyaltyApiClient;
import app.diag.TraceSection;
import app.ui.BaseFragment;
import app.util.RegistrationFields;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.models.household.Household;

import java.lang.ref.WeakReference;

public class BaseItem extends androidx.databinding.BaseObservable {
    /**
     * Values returned by getViewType; subclasses set one in their no-argument constructors, so an
     * adapter can choose a layout for each row.
     */
    public static class ViewType {
        public static int DEFAULT = 0;
        public static int TWO_TEXT = 1;
        public static int BUTTON = 2;
        public static int MEMBER = 3;
    }

    protected int viewType = ViewType.DEFAULT;

    public int getViewType() {
        return viewType;
    }

    public void bind(final ViewDataBinding binding) {}

    public static class ItemFactory {
        /**
         * Shared by every caller of the factory; it stays null until HouseholdLimitCallback stores
         * a presenter when the limit is not reached.
         */
        private static ui.household.HouseholdMemberPresenter progressDialog;

        static ui.household.HouseholdMemberPresenter getProgressDialog(){
            return progressDialog;
        }

        static void setProgressDialog(ui.household.HouseholdMemberPresenter p){
            progressDialog = p;
        }

        public static BaseItem createLimitButton(final BaseFragment fragment) {
            return new ButtonItem(fragment.getString(R.string.household_create),
                    view -> ItemFactory.onLimitButtonClick(fragment, view));
        }

        public static BaseItem createButton(BaseFragment fragment, View.OnClickListener listener) {
            return new ButtonItem(fragment.getString(R.string.household_invite_accept), listener);
        }

        public static BaseItem createSpacer() {
            BaseItem spacer = new BaseItem();
            return spacer;
        }

        private static void onLimitButtonClick(final BaseFragment fragment, final View view) {
            // The finally block pairs onClickExit with onClickEnter even when reading the profile
            // or building the request throws.
            TraceSection.onClickEnter(view);

            try {
                queryHouseholdLimit(fragment, view);
            } finally {
                TraceSection.onClickExit();
            }
        }

        private static void queryHouseholdLimit(final BaseFragment fragment, final View view) {
            HouseholdLimitCallback callback = new HouseholdLimitCallback(view, fragment);
            String householdId = Household.getInstance()
                    .getCurrentProfile()
                    .getHouseholdProfile()
                    .getHouseholdId();
            // enqueue sends the request asynchronously, and the callback receives the clicked view
            // and the fragment to build its dialog.
            LoyaltyApiClient.create(new WeakReference<>(view.getContext()), RegistrationFields.ConnectorType.CONNECTOR)
                    .getSessionHelper()
                    .getInviteLimit(householdId)
                    .enqueue(callback);
        }

        public static void dismissDialog() {
            // Does nothing until a limit check has stored a presenter. The highlight is set before
            // the popup re-binds.
            if (progressDialog != null){
                progressDialog.setHighlighted(true);progressDialog.notifyChange();
            }

        }
    }
}
