/*
 * Hosts the relationship picker screen. It inflates a layout bound to a RelationshipViewModel and
 * fills two grids: two columns of label buttons from RelationshipAdapter and five columns of icons
 * from RelationshipIconAdapter. The fragment is the label adapter's SelectionListener and turns
 * the email field on or off from the label stored in RelationshipStore. setInHousehold and
 * setRelationshipModel take effect only if called before onCreateView, because that is where the
 * view model reads them.
 */
package app.household2;

import app.databinding.LoginBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import java.lang.ref.WeakReference;

import app.household.ui.HouseholdMemberItem;
import app.ui.BaseFragment;

public class RelationshipFragment extends BaseFragment implements RelationshipAdapter.SelectionListener {
    /**
     * Defaults to an empty item, so onCreateView can call isCreator even if setRelationshipModel
     * was never called.
     */
    private HouseholdMemberItem relationshipModel = new HouseholdMemberItem();
    private LoginBinding binding;
    private boolean inHousehold = false;

    public static RelationshipFragment newInstance() {
        return new RelationshipFragment();
    }

    @Override
    public boolean canGoBack() {
        return true;
    }

    /**
     * Called from the adapter's bind and click paths, which run only after onCreateView has
     * assigned binding. The stored label is compared, ignoring case, with a string resource. Any
     * other label, including the empty one before any choice, disables the field, clears its text
     * and restores the same hint and colour as onCreateView. A match only re-enables the field and
     * leaves its text alone.
     */
    @Override
    public void onSelectionChanged() {
        String myResourceKey = RelationshipStore.getInstance().getSelectedLabel();
        String defineKey = getString(2131755588);
        if (!myResourceKey.equalsIgnoreCase(defineKey)) {
            binding.emailField.setEnabled(false);
            binding.emailField.setText("");
            binding.emailField.setHint(getString(2131755572));
            binding.emailField.setHintTextColor(getResources().getColor(2131099918, null));
        } else {
            binding.emailField.setEnabled(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, 2131492939, container, false);

        // The model's isCreator result becomes the view model's read-only flag, which also sets
        // the store's custom mode.
        RelationshipViewModel relationshipViewModel = new RelationshipViewModel(this, inHousehold, relationshipModel.isCreator());
        relationshipViewModel.setRelationshipModel(relationshipModel);
        binding.setViewModel(relationshipViewModel);
        // One weak reference is shared by both adapters, and each dereferences it in its
        // constructor.
        WeakReference<Context> context = new WeakReference<>(getContext());

        GridLayoutManager gridLayoutManager7 = new GridLayoutManager(getContext(), 2);
        binding.secondList.setLayoutManager(gridLayoutManager7);

        RelationshipAdapter relationshipAdapter = new RelationshipAdapter(context, this);
        binding.secondList.setAdapter(relationshipAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        binding.itemList.setLayoutManager(gridLayoutManager);

        RelationshipIconAdapter iconAdapter = new RelationshipIconAdapter(context);
        binding.itemList.setAdapter(iconAdapter);

        // Same hint and colour as the disabled state in onSelectionChanged, so the field looks the
        // same before and after a non-matching selection.
        binding.emailField.setHint(getString(2131755572));
        binding.emailField.setHintTextColor(getResources().getColor(2131099918, null));
        return binding.getRoot();
    }

    public void setInHousehold(boolean in){
        inHousehold = in;
    }

    public void setRelationshipModel(HouseholdMemberItem model){
        this.relationshipModel = model;
    }
}
