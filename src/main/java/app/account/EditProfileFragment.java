/*
 * Shows the edit-profile form. onCreate builds an EditProfileAdapter with this fragment as its
 * listener. onCreateView inflates the list layout, hides the footer notice, sets the header title
 * and back icon, and attaches the adapter with a vertical layout manager. When the adapter calls
 * onClick, a tip popover with a confirmation string is shown and the screen closes with a result.
 * The back icon also closes with a result, and onResume logs the screen under the EDITPROFILE
 * remote parameter.
 */
package app.account;

import app.databinding.UltimateListBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanritro.loyalty.base.LPLoadingButtonView;

import java.lang.ref.WeakReference;

import app.ui.BaseFragment;
import app.ui.form.FormAdapter;
import app.diag.TraceSection;
import app.dialog.TipPopover;
import app.util.AnalyticsUtils;

public class EditProfileFragment extends BaseFragment implements FormAdapter.LoadingButtonListener {
    protected UltimateRecyclerView recyclerView;
    protected EditProfileAdapter adapter;

    private UltimateListBinding binding;

    private WeakReference<Context> contextRef;

    public EditProfileFragment() {
    }


    @Override
    public boolean canGoBack() {
        return true;
    }

    @Override
    public void onClick(LPLoadingButtonView buttonView) {
        // The popover is shown before closeWithResult and gets a weak reference to the fragment's
        // current context.
        TipPopover.newWithMessage(new WeakReference<>(getContext()), getString(2131755947)).show();

        closeWithResult();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contextRef = new WeakReference<>(getContext());

        // Built once in onCreate, so the same adapter and its field values are reattached if the
        // view is recreated.
        adapter = new EditProfileAdapter(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, 2131492950, container, false);

        // Notice
        binding.footerText.setVisibility(View.GONE);

        // Flat Header
        binding.headerBinding.leftIcon.setVisibility(View.VISIBLE);
        binding.headerBinding.leftIcon.setOnClickListener(view -> onHeaderClick(this, view));
        binding.headerBinding.titleText.setText(2131755950);
        binding.headerBinding.titleText.setVisibility(View.VISIBLE);

        recyclerView = binding.recyclerView;

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // A vertical linear layout stacks the six fields and the button row in item order.
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.logScreen(getHostActivity(), AnalyticsUtils.remoteParams.get("EDITPROFILE"));
    }

    // Wraps the header click in a trace section
    private static void onHeaderClick(EditProfileFragment fragment, View view) {
        // The try/finally makes onClickExit run even if closing throws, so the trace section
        // always ends.
        TraceSection.onClickEnter(view);
        try {
            fragment.onViewClicked(view);
        } finally {
            TraceSection.onClickExit();
        }
    }

    private void onViewClicked(View view) {
        closeWithResult();
    }
}
