/*
 * Base screen that shows configuration models in a vertical recycler view, with a back button and
 * sticky headers. Subclasses fill the models in initModels, which onCreate runs before building a
 * ModelListAdapter over that same list. Subclasses also supply header titles, footer presence and
 * handling for named actions. onCreateView wires the layout, adapter and header decoration, and
 * onViewCreated takes focus so the hardware back key reaches the fragment. Taps come back from the
 * adapter to onItemClick, which opens a URL, navigates or calls the subclass depending on the
 * model's action type.
 */
package app.list;

import app.databinding.FragmentListBinding;
import app.ui.BaseFragment;
import app.diag.TraceSection;
import app.stickyheader.StickyHeaderDecoration;
import app.util.AppUtils;
import app.util.LocaleHelper;
import app.util.NavigationHelper;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanritro.loyalty.base.tablayout.TransitionConfig;
import com.lanritro.loyalty.models.config.list.AbstractListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseListFragment extends BaseFragment {
    protected UltimateViewAdapter adapter;
    protected FragmentListBinding binding;
    /**
     * Passed by reference to the adapter, so the adapter reads this same list; onItemClick indexes
     * into it by the tapped position.
     */
    protected List<AbstractListModel> models = new ArrayList<>();
    protected UltimateRecyclerView recyclerView;

    /**
     * Hook that runs with the header binding before the back button is made visible; the default
     * does nothing.
     */
    protected void configureBinding(ViewDataBinding n_2Var) {
    }

    protected abstract String getModelTitle(int i);

    public abstract boolean hasFooter();

    protected abstract void initModels();

    protected abstract void onActionSelected(String str);

    @Override
    public boolean canGoBack() {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The models must exist before the adapter is built, and onCreateView later attaches this
        // adapter, so this order must hold.
        initModels();
        this.adapter = new ModelListAdapter(this.models, this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        FragmentListBinding fragmentListBinding = (FragmentListBinding) DataBindingUtil.inflate(layoutInflater, 2131492943, viewGroup, false);
        this.binding = fragmentListBinding;
        this.recyclerView = fragmentListBinding.recyclerView;
        configureBinding(fragmentListBinding.headerBinding);
        this.binding.headerBinding.backButton.setVisibility(View.VISIBLE);
        this.binding.headerBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BaseListFragment.dispatchBackClick(BaseListFragment.this, view);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Orientation 1 is LinearLayoutManager.VERTICAL, which makes the list scroll vertically.
        linearLayoutManager.setOrientation(1);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        addDividerDecoration();
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The root view must be focusable and hold focus for its key listener to receive the
        // hardware back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public final boolean onKey(View view2, int i, KeyEvent keyEvent) {
                return BaseListFragment.this.handleBackKey(view2, i, keyEvent);
            }
        });
    }

    // Closes the screen when the back key is released.
    private boolean handleBackKey(View view, int i, KeyEvent keyEvent) {
        // Action 1 is KeyEvent.ACTION_UP and key code 4 is KEYCODE_BACK, so a back key press
        // (action 0) returns false and any other key is left unhandled.
        if (keyEvent.getAction() != 1 || i != 4) {
            return false;
        }
        closeWithResult();
        return true;
    }

    private static void dispatchBackClick(BaseListFragment baseListFragment, View view) {
        TraceSection.onClickEnter(view);
        // The exit call sits in finally so it runs even when the click handler throws.
        try {
            baseListFragment.onBackButtonClick(view);
        } finally {
            TraceSection.onClickExit();
        }
    }

    private void onBackButtonClick(View view) {
        closeWithResult();
    }

    private void addDividerDecoration() {
        this.recyclerView.addItemDecoration(new StickyHeaderDecoration(this.adapter));
    }

    public void onItemClick(int i) {
        // Indexes the models list with the raw position passed from the adapter; a model with no
        // action type is ignored.
        AbstractListModel abstractListModel = this.models.get(i);
        if (abstractListModel.getActionType() == null) {
            return;
        }
        switch (abstractListModel.getActionType()) {
            case WEBVIEW:
                // The URL template's language variable is filled with the lowercased language code
                // for the current context.
                HashMap<String, String> substitutions = new HashMap<String, String>() {
                    {
                        put("language", LocaleHelper.resolveLanguageCode(BaseListFragment.this.getContext()).toLowerCase());
                    }
                };
                String url = AppUtils.replaceTemplateVariables(abstractListModel.getUrl(), substitutions);
                // For the screen key ABOUTCLIENTNAME, compared ignoring case, a fixed page
                // replaces the model URL, with one of two addresses picked by whether the language
                // code contains "en"; every other model uses the substituted URL.
                logModelSelection(abstractListModel.getScreenKey().equalsIgnoreCase("ABOUTCLIENTNAME") ? LocaleHelper.resolveLanguageCode(getContext()).toLowerCase().contains("en") ? "https://www.company.example/en/About-Us/Growth-Businesses/Lifestyle" : "https://www.company.example/tc/About-Us/Growth-Businesses/Lifestyle" : url, abstractListModel);
                return;
            case NAVTIGATION:
                navigateWithResult(abstractListModel.getFragment(), TransitionConfig.DEFAULT);
                return;
            case ACTION:
                onActionSelected(abstractListModel.getActionName());
                return;
            default:
                return;
        }
    }

    /**
     * Passes the URL to NavigationHelper.openWebView together with the model's display name and
     * screen key; subclasses can override it to change what a WEBVIEW tap does.
     */
    protected void logModelSelection(String str, AbstractListModel abstractListModel) {
        NavigationHelper.openWebView(getActivity(), str, abstractListModel.getNameInStringFormat(), abstractListModel.getScreenKey());
    }
}
