/*
 * Feeds a sticky-header list of member activities fetched page by page from the host's API client.
 * Construction immediately starts the first request through setRefreshing(true). The callback
 * parses the JSON body into an ActivityList and appends its activities. When the request ends,
 * hideProgress dismisses the loading dialog and calls the host's popBackStack, so the fragment can
 * stop its refresh indicator and decide on the empty view. Rows show a title, a formatted amount
 * coloured by its sign and a subtitle, and headers group rows by calendar day through getHeaderId.
 */
package app.activitylog;

import app.adapter.PagedRecyclerAdapter;
import app.api.ApiResponse;
import app.databinding.BaseLayoutBinding;
import app.databinding.SummaryRowBinding;
import app.dialog.ApiCallback;
import app.dialog.LoadingDialog;
import app.list.ActionViewHolder;
import app.list.InfoViewHolder;
import app.util.AppUtils;
import app.util.DimensionHelper;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanritro.loyalty.models.swagger.middleware.Activity;
import com.lanritro.loyalty.models.swagger.middleware.ActivityList;

import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;

public class ActivityLogAdapter extends PagedRecyclerAdapter<Activity> {
    /**
     * Held weakly so the adapter does not keep the fragment alive; the host supplies the API
     * client and is told when each request ends.
     */
    private WeakReference<PagedRecyclerAdapter.NavHost> listenerRef;
    private WeakReference<Context> contextRef;
    private LoadingDialog activityLoader;
    public ActivityLogAdapter(WeakReference<PagedRecyclerAdapter.NavHost> weakReference, WeakReference<Context> weakReference1) {
        this.listenerRef = weakReference;
        this.contextRef = weakReference1;
        // One dialog instance is reused: each request shows it and hideProgress dismisses it.
        this.activityLoader = new LoadingDialog(weakReference1);
        this.setEmptyViewPolicy(UltimateRecyclerView.STARTWITH_ONLINE_ITEMS);
        // Starts loading at once with clearing enabled, so the host's API client must already
        // exist when this constructor runs.
        this.setRefreshing(true);
    }

    /**
     * Picks the amount colour from the raw description. Blank or whitespace-only text shares one
     * colour with unsigned or non-numeric text. A leading '+' or '-' followed by a number and an
     * optional word, for example "+25.5 pts" or "-10", selects its own colour.
     */
    private int colorForDescription(Context context, Activity activity) {
        int color;
        String description = activity.getDescription();
        if (TextUtils.isEmpty(description) || TextUtils.isEmpty(description.trim())) {
            color = context.getResources().getColor(2131099681, null);
        } else if (description.matches("^(\\+)\\d+(\\.\\d*)?(\\s+)?(\\w+)?$")) {
            color = context.getResources().getColor(2131099822, null);
        } else {
            if (description.matches("^(\\-)\\d+(\\.\\d*)?(\\s+)?(\\w+)?$")) {
                return context.getResources().getColor(2131099924, null);
            }
            color = context.getResources().getColor(2131099681, null);
        }
        return color;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        SummaryRowBinding summaryRowBinding = (SummaryRowBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), 2131493039, viewGroup, false);
        return new InfoViewHolder(summaryRowBinding.getRoot(), summaryRowBinding);
    }

    @Override
    public void setRefreshing(final Boolean bl) {
        // The dialog is shown before the call is queued so it covers the whole request.
        this.activityLoader.showLoading();
        // Page size and page number come from the paging base class and are sent as strings.
        this.listenerRef.get().getToolbar().getMemberStatus(String.valueOf(pageSize), String.valueOf(pageNumber)).enqueue(new ApiCallback<ResponseBody>(this.contextRef.get()) {

            @Override
            public void hideProgress() {
                ActivityLogAdapter.this.activityLoader.dismissDialog();
                // The fragment may be gone by the time the request ends, so the weak reference is
                // checked before notifying it.
                PagedRecyclerAdapter.NavHost host = ActivityLogAdapter.this.listenerRef.get();
                if (host != null) {
                    host.popBackStack();
                }
            }

            @Override
            public void handleSuccessResponse(ApiResponse response) {
                // A refresh empties the list first, so the fetched page replaces the items instead
                // of extending them.
                if (bl.booleanValue()) {
                    ActivityLogAdapter.this.getItems().clear();
                }
                // The body is read through toString and parsed with a default Gson instance into
                // ActivityList.
                ActivityList responseData = new GsonBuilder().create().fromJson(response.getBody().toString(), ActivityList.class);
                // Appends only while the server's total exceeds the adapter's item count, which
                // stops paging at the end. For example, with a total of 30 and 30 items already
                // held, a further page adds nothing; a total of 0 also adds nothing.
                if (responseData.getTotal() != 0 && responseData.getTotal() > ActivityLogAdapter.this.getItemCount()) {
                    ActivityLogAdapter.this.addItems(responseData.getActivities());
                }
            }
        });
    }

    public Activity getActivity(int n) {
        return this.getItem(n);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        BaseLayoutBinding baseLayoutBinding = (BaseLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(context), 2131493006, viewGroup, false);
        // The cast assumes the content text sits in a RelativeLayout.
        ViewGroup.MarginLayoutParams marginLayoutParams = (RelativeLayout.LayoutParams)baseLayoutBinding.contentText.getLayoutParams();
        // setMargins takes raw pixels, so these margins are not scaled by screen density.
        marginLayoutParams.setMargins(12, 23, 0, 10);
        baseLayoutBinding.contentText.setLayoutParams(marginLayoutParams);
        // setTextSize(float) reads its value as sp, so the pixel dimension is converted to sp
        // first.
        baseLayoutBinding.contentText.setTextSize(DimensionHelper.pxToSp(this.contextRef.get().getResources().getDimension(2131165678)));
        baseLayoutBinding.contentText.setTextColor(context.getResources().getColor(2131099744, null));
        return new ActionViewHolder(baseLayoutBinding.getRoot(), baseLayoutBinding);
    }

    /**
     * Shows the activity's date, formatted by AppUtils and upper-cased, as the day header.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        ((ActionViewHolder)viewHolder).setTitle(AppUtils.formatDate(this.contextRef, DateTime.parse(this.getActivity(n).getDate()).toDate()).toUpperCase());
    }

    @Override
    public long getHeaderId(int n) {
        // Truncating the parsed timestamp to its local date gives every activity on the same
        // calendar day the same id, so the sticky decoration draws one header per day. A date
        // string DateTime.parse cannot read throws here.
        return DateTime.parse(this.getActivity(n).getDate()).toLocalDate().toDate().getTime();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        Activity activity = this.getItems().get(n);
        InfoViewHolder infoViewHolder = (InfoViewHolder)viewHolder;
        Context context = infoViewHolder.getContext();
        // An empty description shows as empty text. Otherwise the amount is formatted, and a
        // description matching the positive pattern, such as "+5", gets a '+' put in front of the
        // formatted text.
        String string2 = TextUtils.isEmpty(activity.getDescription()) ? "" : AppUtils.formatAmount(activity.getDescription());
        if (!TextUtils.isEmpty(activity.getDescription()) && activity.getDescription().matches("^(\\+)\\d+(\\.\\d*)?(\\s+)?(\\w+)?$")) {
            string2 = "+" + string2;
        }
        infoViewHolder.bindTitleSubtitle(activity.getTitle(), string2);
        infoViewHolder.bindSubtitle(activity.getSubtitle());
        // The subtitle colour follows the sign rules of colorForDescription.
        infoViewHolder.setSubtitleColor(this.colorForDescription(context, activity));
    }
}
