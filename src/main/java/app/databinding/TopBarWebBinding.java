/*
 * Binding for a web screen with no variables. It maps five slots, adopts the included error and
 * loading bindings as children and passes everything to the base class. Its own work is limited to
 * dirtyFlags bookkeeping, while invalidateAll, hasPendingBindings and executeBindings forward to
 * the two children so that one call on this binding covers them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.membertopbar.MemberTopBar;

public class TopBarWebBinding extends TopBarWebBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1;

    static {
        // The root, slot 0, includes the error layout into slot 1 and the loading cover into slot
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0
            , new String[] {"fragment_error_server", "view_loading_cover"}
            , new int[] {1, 2}
            , new int[] {R.layout.fragment_error_server,
                R.layout.view_loading_cover});
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is found by its raw numeric id and passed on as the MemberTopBar. Slot 4 holds
        // the WebView.
        sViewsWithIds.put(2131296821, 3);
        sViewsWithIds.put(R.id.webView, 4);
    }

    public TopBarWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TopBarWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2. onFieldChange routes slot 0 to onChangeLoadingCover and slot
        // 1 to onChangeWebView.
        super(bindingComponent, root, 2
            , (MemberTopBar) bindings[3]
            , (BaseActionBinding) bindings[1]
            , (LoadingBinding) bindings[2]
            , (WebView) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Adopts the two included bindings as children, so their rebind requests go through this
        // binding.
        setContainedBinding(errorView);
        setContainedBinding(loadingCover);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidation bit. 0x1 and 0x2 come from the two observed slots.
                dirtyFlags = 0x4L;
        }
        errorView.invalidateAll();
        loadingCover.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child makes this binding pending too.
        if (errorView.hasPendingBindings()) {
            return true;
        }
        if (loadingCover.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingCover((LoadingBinding) object, fieldId);
            case 1 :
                return onChangeWebView((BaseActionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingCover(LoadingBinding LoadingCover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Casts its object to BaseActionBinding, the type of errorView. A notification with field id 0
     * sets 0x2.
     */
    private boolean onChangeWebView(BaseActionBinding WebView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    
    @Override
    protected void executeBindings() {
        // No view of this binding's own depends on the flags, so they are just cleared before the
        // children run their bindings.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(errorView);
        ViewDataBinding.executeBindingsOn(loadingCover);
    }
}
