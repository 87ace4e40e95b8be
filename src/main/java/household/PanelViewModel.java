/*
 * Backs the household page through data binding. update swaps in a new member, and refresh fetches
 * the member list by the household's gas bill number, parses it and hands it with the current
 * member to the listener, whose rows go into the adapter. The loading flag is set before the
 * delayed request and cleared in hideProgress. Each change calls notifyChange, so the bound view
 * re-reads every getter. attach can replace the listener after construction, but the adapter's
 * click listener is fixed in the constructor.
 */
package household;

import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.dialog.ApiCallback;
import app.household.ui.BaseItem;
import app.util.RegistrationFields;

import android.content.Context;
import android.os.Handler;

import androidx.databinding.BaseObservable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lanritro.loyalty.models.swagger.middleware.HouseholdMember;
import com.lanritro.loyalty.models.swagger.middleware.HouseholdProfile;

import org.json.JSONException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * The household page: its name (title), gas bill number (footer), the creator's buttons, and the
 * member list, loaded from the server and turned into rows by the listener.
 */
public class PanelViewModel extends BaseObservable {

    /**
     * Turns the current member, its profile and the fetched members into the adapter's rows.
     */
    public interface PanelListener {
        List<BaseItem> buildMemberItems(HouseholdMember householdProfileMember, HouseholdProfile selectedHouseholdProfile, List<HouseholdMember> result);
    }

    /**
     * Held weakly so a pending request does not keep the screen's context alive; it is read again
     * when the delayed callback is built.
     */
    private final WeakReference<Context> contextRef;
    private final Handler handler;
    private HouseholdMember member;
    private PanelListener listener;
    private final HouseholdMemberAdapter adapter;
    /**
     * True from the start of refresh until the request's hideProgress; the popover getter reports
     * it.
     */
    private boolean loading = false;

    public PanelViewModel(Context context, HouseholdMember member, Handler handler, PanelListener listener) {
        this.contextRef = new WeakReference<>(context);
        this.member = member;
        this.handler = handler;
        this.listener = listener;
        // The adapter gets click callbacks only if this first listener also implements
        // MemberClickListener, otherwise null; a listener set later through attach does not change
        // this.
        this.adapter = new HouseholdMemberAdapter(context,
                listener instanceof HouseholdMemberAdapter.MemberClickListener
                        ? (HouseholdMemberAdapter.MemberClickListener) listener
                        : null);
    }

    public void attach(PanelListener listener) {
        this.listener = listener;
    }

    public HouseholdMemberAdapter getAdapter() {
        return adapter;
    }

    /** Shows the new name (or other profile change) of the household. */
    public void update(HouseholdMember member) {
        this.member = member;
        notifyChange();
    }

    /** Reloads the members after {@code delay} ms; the loading popover shows meanwhile. */
    public void refresh(long delay) throws JSONException {
        // The call is built at once from the current member's gas bill number, so the member must
        // have a household profile here, and a later update does not change which household the
        // pending call asks for.
        final Call<ResponseBody> call = LoyaltyApiClient
                .create(contextRef, RegistrationFields.ConnectorType.CONNECTOR)
                .getSessionHelper()
                .getHouseholdMembers(member.getHouseholdProfile().getGasBillNumber());
        loading = true;
        notifyChange();
        // Only the enqueue waits for the delay; the popover already shows. With a delay of 0 the
        // request starts on the handler's next turn.
        handler.postDelayed(() -> call.enqueue(new ApiCallback<ResponseBody>(contextRef.get()) {
            @Override
            public void hideProgress() {
                loading = false;
                notifyChange();
            }

            @Override
            public void handleSuccessResponse(ApiResponse response) {
                // Expects a JSON object with a members array; each element becomes a
                // HouseholdMember, kept in order.
                JsonArray array = JsonParser.parseString(response.getBody().toString())
                        .getAsJsonObject().getAsJsonArray("members");
                List<HouseholdMember> members = new ArrayList<>();
                Gson gson = new Gson();
                for (int i = 0; i < array.size(); i++) {
                    members.add(gson.fromJson(array.get(i), HouseholdMember.class));
                }
                // Listener and member are read when the response arrives; with no listener the
                // fetched members are dropped and the adapter keeps its old rows.
                if (listener != null) {
                    adapter.setItems(listener.buildMemberItems(member, member.getHouseholdProfile(), members));
                }
            }
        }), delay);
    }

    /** The household name. */
    public String getShortDescription() {
        // Null when there is no member or no profile, so the bound text stays empty.
        return member == null || member.getHouseholdProfile() == null ? null : member.getHouseholdProfile().getHouseholdName();
    }

    /** The gas bill number of the household. */
    public String getConditionsDescription() {
        return member == null || member.getHouseholdProfile() == null ? null : member.getHouseholdProfile().getGasBillNumber();
    }

    /** The creator's buttons (transfer, delete). */
    public boolean isShortShown() {
        // getIsCreator may be null; Boolean.TRUE.equals counts null as not the creator.
        return member != null && Boolean.TRUE.equals(member.getIsCreator());
    }

    /** The creator's rename button. */
    public boolean isConditionsExpanded() {
        // Same rule as the creator's buttons: shown only to the creator.
        return isShortShown();
    }

    /** The loading popover. */
    public boolean isConditionsCollapsed() {
        return loading;
    }
}
