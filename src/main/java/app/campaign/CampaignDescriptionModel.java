/*
 * Holds one campaign for a data-bound brand and description section, and renders the description
 * as markdown in a web-based view. Every getter reads through to the campaign on each call. The
 * only local state is the loading flag, and setLoading notifies the binding so the bound
 * properties are read again. Links tapped in the rendered markdown open through the app's
 * navigation helper on the held activity, not inside the view.
 */
package app.campaign;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.BaseObservable;

import app.util.NavigationHelper;
import app.webview.WebViewHelper;

import br.tiagohm.markdownview.css.ExternalStyleSheet;

import br.tiagohm.markdownview.MarkdownView;

import com.lanritro.loyalty.models.swagger.middleware.Campaign;

public class CampaignDescriptionModel extends BaseObservable {

    private Campaign campaign;
    private Activity activity;
    private boolean loading = false;

    public CampaignDescriptionModel(Campaign campaign, Activity activity) {
        this.campaign = campaign;
        this.activity = activity;
    }

    /**
     * Returns early when the view is null or the description is null or empty. Each newline gets
     * two spaces in front of it because markdown only breaks a line that ends in two spaces. For
     * example, "a\nb" becomes "a  \nb" and shows as two lines instead of one joined paragraph.
     */
    public void renderMarkdown(MarkdownView markdownView, String description) {
        if (markdownView == null || TextUtils.isEmpty(description)) {
            return;
        }
        // load the css
        markdownView.addStyleSheet(ExternalStyleSheet.fromAsset("markDown.css", null));
        // prep text
        String mdString = description.replace("\n", "  \n");
        markdownView.loadMarkdown(mdString);
        markdownView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs on every page start, so each page loaded in this view gets the session
                // script.
                WebViewHelper.injectSessionScript(view);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // open the url
                NavigationHelper.openWebView(activity, url, "", "");
                // Returning true stops the view from navigating itself; the URL opens in the app's
                // web view screen instead.
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Newer platforms call this overload instead of the string one, so it forwards the
                // request URL the same way to keep link taps consistent on all versions.
                NavigationHelper.openWebView(activity, request.getUrl().toString(), "", "");
                return true;
            }
        });
    }

    public String getBrandDescription() {
        return campaign.getBrandDescription();
    }

    public String getBrandIconUrl() {
        // Turns a null or empty icon URL into "", so the binding never receives null.
        return TextUtils.isEmpty(campaign.getBrandIconUrl()) ? "" : campaign.getBrandIconUrl();
    }

    public String getBrandName() {
        return campaign.getBrandName();
    }

    public boolean isLoading() {
        return loading;
    }

    public String getTitle() {
        return getBrandName();
    }

    public boolean hasDescription() {
        // Returns false while loading even when a description exists, so the description is hidden
        // during a reload.
        return !TextUtils.isEmpty(getBrandDescription()) && !isLoading();
    }


    public boolean hasBrandInfo() {
        return !TextUtils.isEmpty(getBrandName()) || !TextUtils.isEmpty(getBrandIconUrl());
    }

    public boolean isLoadingVisible() {
        return isLoading();
    }

    public void reload() {
        setLoading(true);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // generated binding property ids
        notifyPropertyChanged(6);
        notifyPropertyChanged(94);
        notifyPropertyChanged(107);
    }
}
