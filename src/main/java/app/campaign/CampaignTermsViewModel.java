/*
 * Holds the expanded state for a campaign's conditions description and for separately supplied
 * coupon terms, and renders markdown text into MarkdownView widgets. Long text is shown as a
 * truncated preview ending in a "more" link. Short text is marked expanded so it shows in full.
 * Links tapped inside rendered markdown open in the app's web view through NavigationHelper, and a
 * session script is injected whenever a page starts loading.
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

import br.tiagohm.markdownview.MarkdownView;
import br.tiagohm.markdownview.css.ExternalStyleSheet;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.swagger.middleware.Campaign;

import org.apache.commons.lang3.StringUtils;

public class CampaignTermsViewModel extends BaseObservable {
    private Campaign campaign;
    private Activity activity;
    /**
     * Starts empty, so without setConditionsText the coupon terms renderers return without drawing
     * anything.
     */
    private String conditionsText = "";
    private boolean shortExpanded = false;
    private boolean conditionsExpanded = false;
    /**
     * The most line breaks a preview keeps. isLongText also uses it as its threshold.
     */
    private int previewLimit = 10;

    public CampaignTermsViewModel(Campaign campaign, Activity activity) {
        this.campaign = campaign;
        this.activity = activity;
    }

    public boolean isConditionsExpanded() {
        return conditionsExpanded;
    }

    /**
     * Raises change events for three bound property ids, so views bound to this state read it
     * again.
     */
    public void setConditionsExpanded(boolean conditionsExpanded) {
        this.conditionsExpanded = conditionsExpanded;
        notifyPropertyChanged(10);
        notifyPropertyChanged(99);
        notifyPropertyChanged(98);
    }

    public String getConditionsDescription() {
        return campaign.getConditionsDescription();
    }

    public String getShortDescription() {
        return campaign.getShortDescription();
    }

    public boolean isConditionsCollapsed() {
        return !isConditionsExpanded();
    }

    public boolean isConditionsShown() {
        return isConditionsExpanded();
    }

    public boolean hasConditionsDescription() {
        return !TextUtils.isEmpty(getConditionsDescription());
    }

    public boolean hasConditionsText() {
        return !TextUtils.isEmpty(getConditionsText());
    }

    public String getConditionsText() {
        return conditionsText;
    }

    /**
     * Sends no change notification, so it has to be called before the views are bound and
     * rendered, as bindViewModels does.
     */
    public void setConditionsText(String conditionsText) {
        this.conditionsText = conditionsText;
    }

    public void setShortExpanded(boolean shortExpanded) {
        this.shortExpanded = shortExpanded;
        notifyPropertyChanged(150);
        notifyPropertyChanged(136);
        notifyPropertyChanged(135);
    }

    public boolean isShortExpanded() {
        return shortExpanded;
    }

    public boolean hasShortDescription() {
        return !TextUtils.isEmpty(getShortDescription());
    }

    public boolean isShortCollapsed() {
        return !isShortExpanded();
    }

    public boolean isShortShown() {
        return isShortExpanded();
    }

    public void expandConditions() {
        setConditionsExpanded(true);
    }

    public void expandShortDescription() {
        setShortExpanded(true);
    }

    /**
     * For example, 12 lines (11 line breaks, more than 10) is long, and 451 characters is long.
     * Exactly 450 characters with 10 line breaks is not long. Null or empty text is never long.
     */
    public boolean isLongText(String text) {
        return !TextUtils.isEmpty(text) &&
                (StringUtils.countMatches(text, "\n") > previewLimit || text.length() > 450);
    }

    /**
     * First cuts the text to 450 characters. If more than previewLimit line breaks remain, it cuts
     * again just after the tenth one. ordinalIndexOf cannot return -1 here, because the count was
     * checked first. It then appends "... [more]()", a markdown link with an empty target. For
     * example, 30 short lines become the first 10 lines plus that link.
     */
    private String truncateDescription(String description, String moreMarker) {
        int maxLength = 450;
        String truncated = description.length() > maxLength ? description.substring(0, maxLength) : description;

        if (StringUtils.countMatches(truncated, "\n") > previewLimit) {
            // cut right after the previewLimit-th line break
            int lineBreakIndex = StringUtils.ordinalIndexOf(truncated, "\n", previewLimit) + 1;
            truncated = truncated.substring(0, lineBreakIndex);
        }

        return String.format("%s... [%s]()", truncated, moreMarker);
    }

    public void renderMarkdown(MarkdownView view, String text) {
        // A null view or empty text leaves the view untouched.
        if (view == null || TextUtils.isEmpty(text)) return;

        view.addStyleSheet(ExternalStyleSheet.fromAsset("markDown.css", null));
        // In markdown, two trailing spaces before a newline make a hard line break, so each source
        // line stays on its own rendered line.
        view.loadMarkdown(text.replace("\n", "  \n"));
        view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                WebViewHelper.injectSessionScript(view);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                NavigationHelper.openWebView(activity, url, "", "");
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                NavigationHelper.openWebView(activity, request.getUrl().toString(), "", "");
                return true;
            }
        });
    }

    /**
     * The white background is set even when the short description is empty and nothing is
     * rendered.
     */
    public void renderShortDescription(MarkdownView view) {
        view.setBackgroundColor(activity.getResources().getColor(R.color.white));
        renderMarkdown(view, getShortDescription());
    }

    /**
     * Empty text returns early, so no "more" link is drawn for it.
     */
    public void renderTruncatedDescription(MarkdownView view, String text) {
        if (TextUtils.isEmpty(text)) return;

        String moreText = activity.getString(R.string.campaign_more);
        renderMarkdown(view, truncateDescription(text, moreText));
    }
}
