/*
 * Keeps household state as one shared object: the default and current member profiles,
 * points-transfer details and a selected member. It is stored as Gson JSON in the
 * "HouseholdObject" preferences under "UserHousehold". A static list of member display items,
 * built from the server's members minus the signed-in customer, sits outside the saved JSON
 * because Gson skips static fields. resetCurrentProfile() switches the current profile back to the
 * default, and clearHouseholdPointsTransfer() starts a fresh transfer.
 */
package com.lanritro.loyalty.models.household;

import app.household.ui.HouseholdMemberItem;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.lanritro.loyalty.models.BaseModel;
import com.lanritro.loyalty.models.swagger.middleware.HouseholdMember;
import com.lanritro.loyalty.models.swagger.middleware.HouseholdPointsTransferDetail;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class Household extends BaseModel {

    @SerializedName("defaultHouseholdMember")
    private HouseholdMember defaultHouseholdMember;

    @SerializedName("householdMember")
    private HouseholdMember householdMember;

    private HouseholdPointsTransferDetail pointsTransferDetail;
    /**
     * Transient, so it is not saved. After load(), Gson builds the object with the no-arg
     * constructor, which gives it a blank item.
     */
    private transient HouseholdMemberItem selectedMemberDetail;

    /**
     * Static, so every instance shares it, it survives clear(), and save() never writes it.
     */
    private static List<HouseholdMemberItem> memberDetailList = new ArrayList<>();
    private static Household sHousehold;

    public Household() {
        pointsTransferDetail = new HouseholdPointsTransferDetail();
        selectedMemberDetail = new HouseholdMemberItem();
    }

    public static Household getInstance() {
        if (sHousehold == null) {
            sHousehold = new Household();
        }
        return sHousehold;
    }

    /**
     * Overwrites the shared object with the stored copy. If parsing yields null, the next
     * getInstance() call creates an empty Household.
     */
    public static void load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("HouseholdObject", Context.MODE_PRIVATE);
        String householdJson = prefs.getString("UserHousehold", "");

        Gson gson = new GsonBuilder().create();
        sHousehold = gson.fromJson(householdJson, Household.class);
    }

    /**
     * Rebuilds the list from scratch and keeps every member except the one whose id equals
     * customerId. For members A, B and C with customerId B, the list holds items for A and C. An
     * item is built for each member before that check.
     */
    public static void setMemberDetailList(WeakReference<Context> mContext, List<HouseholdMember> memberList, String customerId) {
        memberDetailList = new ArrayList<>();
        for (HouseholdMember member : memberList) {
            HouseholdMemberItem item = new HouseholdMemberItem(mContext, member);
            if (!member.getCustomerId().equals(customerId)) {
                memberDetailList.add(item);
            }
        }
    }

    /**
     * Puts a new shared object in place rather than resetting this one, so references that are
     * already held keep the old data.
     */
    public void clear() {
        sHousehold = new Household();
    }

    public void clearHouseholdPointsTransfer() {
        pointsTransferDetail = new HouseholdPointsTransferDetail();
        selectedMemberDetail = new HouseholdMemberItem();
    }

    public HouseholdMember getCurrentProfile() {
        return householdMember;
    }

    public HouseholdMember getDefaultProfile() {
        return defaultHouseholdMember;
    }

    public List<HouseholdMemberItem> getMemberDetailList() {
        return memberDetailList;
    }

    public HouseholdPointsTransferDetail getPointsTransferDetail() {
        return pointsTransferDetail;
    }

    public HouseholdMemberItem getSelectedMemberDetail() {
        return selectedMemberDetail;
    }

    /**
     * Both fields then point to the same member object.
     */
    public void resetCurrentProfile() {
        this.householdMember = this.defaultHouseholdMember;
    }

    public void save(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("HouseholdObject", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        Gson g = new Gson();
        // Writes getInstance(), which may not be this object, so a stale reference saves the
        // current shared household.
        String householdJson = g.toJson(getInstance());

        editor.putString("UserHousehold", householdJson);
        editor.apply();
        Log.d("ContentValues", "save");
    }

    public void setCurrentProfile(HouseholdMember householdMember) {
        this.householdMember = householdMember;
    }

    public void setDefaultProfile(HouseholdMember defaultHouseholdMember) {
        this.defaultHouseholdMember = defaultHouseholdMember;
    }

    public void setSelectedMemberDetail(HouseholdMemberItem selectedMemberDetail) {
        this.selectedMemberDetail = selectedMemberDetail;
    }
}
