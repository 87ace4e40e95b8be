/*
 * Backs the sort popup opened by OfferListFragment: it holds the chosen SortType, reports which
 * option is selected, and on a pick notifies, dismisses and hands the type back to the fragment
 * for re-sorting.
 */
package offers;

import offers.SortOptions.SortType;
import ui.household.BasePresenterObservable;

import android.view.View;

public class SortMenu extends BasePresenterObservable {
    
    private OfferListFragment offerList;
    
    private SortType sortType;
    
    @Override
    public void onCloseClick(View __) {
        super.onCloseClick(__);
        updateSelection();
    }
    
    public void updateSelection() {
        notifyDismissed();
    }
    
    /**
     * Dismiss dialog when clicked
     */
    public void onItemClicked(View __) {
        notifyDismissed();
    }
    
    public Boolean isExpiryCtfSelected() {
        return (sortType == SortType.ExpiryCTF);
    }
    
    public Boolean isExpiryFtcSelected() {
        return (sortType == SortType.ExpiryFTC);
    }
    
    public Boolean isLatestSelected() {
        return (sortType == SortType.Latest);
    }
    
    public void onExpiryCtfClicked(View view) {
        selectSortType(SortType.ExpiryCTF);
    }
    
    public void onExpiryFtcClicked(View view) {
        selectSortType(SortType.ExpiryFTC);
    }
    
    public void onLatestClicked(View view) {
        selectSortType(SortType.Latest);
    }
    
    /**
     * The type is stored and bindings notified before dismissal, then the fragment stores it and
     * re-sorts; setOfferList must have been called first, or offerList is null here.
     */
    public void selectSortType(SortType sortType) {
        
        this.sortType = sortType;
        
        notifyChange();
        notifyDismissed();
        offerList.setSortType(this.sortType);
        offerList.applySortType(true);
    }
    
    public void setOfferList(OfferListFragment offerList) {
        this.offerList = offerList;
    }
    
    /**
     * Sets the type with no notify, dismiss or fragment call, so the popup can open with the
     * current sort preselected.
     */
    public void setSortTypeSilently(SortType sortType) {
        this.sortType = sortType;
    }
}
