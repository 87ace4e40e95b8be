/*
 * Shows a fixed list of about entries, each opening a web view, plus a contact action that lets
 * the user phone or email customer service. initModels builds one AboutModel per entry of
 * aboutModelTypes. onCreate hands that list to an AboutListAdapter, and onCreateView wires the
 * adapter into the RecyclerView with sticky headers. onItemClick records a screen view for most
 * entry types, and logModelSelection opens the chosen entry in a web view. The ReportIssue action
 * opens a three-button dialog whose buttons start the dialer or an email chooser, with contact
 * details read from ConfigManager.
 */
package app.about;

import app.databinding.FragmentListBinding;
import app.dialog.MessageDialog;
import app.list.BaseListFragment;
import app.recycler.ui.LastItemFillDecoration;
import app.stickyheader.StickyHeaderDecoration;
import app.tracking2.Tracker;
import app.util.AnalyticsUtils;
import app.util.NavigationHelper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanritro.loyalty.models.config.ConfigManager;
import com.lanritro.loyalty.models.config.list.AboutModel;
import com.lanritro.loyalty.models.config.list.AbstractListModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AboutFragment extends BaseListFragment {

    /**
     * The order here is the order of rows on screen, since initModels adds one model per entry in
     * sequence; a new type added here also needs a case in onItemClick if it should record a
     * screen view.
     */
    private static final AboutModel.AboutModelType[] aboutModelTypes = {
            AboutModel.AboutModelType.ABOUT_CLIENT_NAME,
            AboutModel.AboutModelType.ABOUT_REWARD_PROGRAMME,
            AboutModel.AboutModelType.ABOUT_OUR_MERCHANTS,
            AboutModel.AboutModelType.TERMS_AND_CONDITIONS,
            AboutModel.AboutModelType.PERSONAL_INFORMATION_COLLECTION_STATEMENT,
            AboutModel.AboutModelType.PRIVACY_POLICY,
            AboutModel.AboutModelType.USER_GUIDE,
            AboutModel.AboutModelType.FAQ,
            AboutModel.AboutModelType.FEEDBACK
    };

    @Override
    protected void logModelSelection(String parentScreen, AbstractListModel model) {
        // Every selection goes to a web view; the model supplies the name and screen key passed
        // along with the parent screen.
        NavigationHelper.openWebView(getHostActivity(), parentScreen, model.getNameInStringFormat(), model.getScreenKey());
    }

    @Override
    public void onItemClick(int position) {
        // The base handling runs first, then the tracking below; the cast relies on every entry in
        // models being an AboutModel, which initModels ensures.
        super.onItemClick(position);
        AboutModel model = (AboutModel) models.get(position);
        Tracker tracker = Tracker.getInstance(getContext());

        // PRIVACY_POLICY and FEEDBACK have no case, so tapping them records no screen view here.
        switch (model.getAboutModelType()) {
            case ABOUT_CLIENT_NAME:
                tracker.trackScreenView("about-acme");
                break;
            case ABOUT_REWARD_PROGRAMME:
                tracker.trackScreenView("about-acme-fun");
                break;
            case ABOUT_OUR_MERCHANTS:
                tracker.trackScreenView("about-our-merchants");
                break;
            case TERMS_AND_CONDITIONS:
                tracker.trackScreenView("terms-and-conditions");
                break;
            case PERSONAL_INFORMATION_COLLECTION_STATEMENT:
                tracker.trackScreenView("personal-information-collection-statement");
                break;
            case USER_GUIDE:
                tracker.trackScreenView("user-guide");
                break;
            case FAQ:
                tracker.trackScreenView("faq");
                break;
        }
    }

    @Override
    protected void onActionSelected(String action) {
        // The match ignores case, so "reportissue" also opens the dialog; any other action does
        // nothing.
        if (action.equalsIgnoreCase("ReportIssue")) {
            showContactDialog();

        }
    }

    public void sendEmail() {
        // The recipient is the customer service email from the client config; the subject and body
        // come from string resources.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("plain/text");
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                ConfigManager.getInstance().getClientConfig().getRootConfig().getGeneral().getContactCsByEmail()
        });
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(2131755226));
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(2131755225));
        // Wrapping the intent in a chooser makes the system ask which app should send the mail.
        startActivity(Intent.createChooser(sendIntent, getString(2131755226)));
    }

    public void dialPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still confirms
        // the call and no call permission is needed.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + ConfigManager.getInstance().getClientConfig().getRootConfig().getGeneral().getContactCsByPhone()));
        startActivity(callIntent);
    }

    public void showContactDialog() {
        // The dialog gets the context through a WeakReference; the positive button phones, the
        // negative button emails, and the neutral button runs no code of its own.
        MessageDialog mMessageDialog = new MessageDialog(new WeakReference<>(getContext()), MessageDialog.DialogType.CUSTOMER_SERVICE_AND_SUPPORT_DIALOG, new MessageDialog.ButtonListener() {
            @Override
            public void onNeutral() {
            }

            @Override
            public void onPositive() {
                dialPhone();
                Tracker.getInstance(getContext()).trackEvent("Contact Us - phone");
            }

            @Override
            public void onNegative() {
                sendEmail();
                Tracker.getInstance(getContext()).trackEvent("Contact Us - email");
            }
        });
        mMessageDialog.showThreeButtons();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built here, before any view exists, so onCreateView can attach it; it
        // receives the fragment's models list and the fragment as its callback.
        adapter = new AboutListAdapter(models, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        // Stores the binding and the RecyclerView in the base-class fields before any code below
        // uses recyclerView.
        FragmentListBinding listBinding = DataBindingUtil.inflate(inflater, 2131492943, parent, false);
        binding = listBinding;
        recyclerView = listBinding.recyclerView;

        listBinding.headerBinding.backButton.setVisibility(View.VISIBLE);
        listBinding.headerBinding.backButton.setOnClickListener(view -> onBackButtonClick(view));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        StickyHeaderDecoration headerDecoration = new StickyHeaderDecoration(adapter);
        recyclerView.addItemDecoration(headerDecoration);
        recyclerView.addItemDecoration(new LastItemFillDecoration());

        Tracker tracker = Tracker.getInstance(binding.getRoot().getContext());
        // This runs on every view creation, for example each time the fragment comes back from the
        // back stack, not only once per fragment instance.
        tracker.trackScreenView("about-us");

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen name is looked up under the ABOUT key of remoteParams on every resume.
        AnalyticsUtils.logScreen(getHostActivity(), AnalyticsUtils.remoteParams.get("ABOUT"));
    }

    @Override
    protected void initModels() {

        // A new list replaces any previous one, so repeated calls do not duplicate rows; each
        // model gets its own weak reference to the current context.
        models = new ArrayList<>();
        for (AboutModel.AboutModelType aboutModelType : aboutModelTypes) {
            models.add(new AboutModel(new WeakReference<>(getContext()), aboutModelType));
        }
    }

    @Override
    protected String getModelTitle(int itemViewType) {
        // The same title is returned whatever the view type.
        return getString(2131755042);
    }

    @Override
    public boolean hasFooter() {
        return true;
    }

    private void onBackButtonClick(View view) {
        closeWithResult();
    }
}
