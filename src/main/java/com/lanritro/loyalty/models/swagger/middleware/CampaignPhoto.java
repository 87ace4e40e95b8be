/*
 * Wraps the nested photoId object, whose own id string the CampaignPhotoPhotoId type holds.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class CampaignPhoto {
    @SerializedName("photoId")
    private CampaignPhotoPhotoId photoId = null;

    public CampaignPhotoPhotoId getPhotoId() {
        return photoId;
    }
}
