/*
 * Request that sets one status on many messages at once: a list of Integer message ids and a
 * single Integer status code. Only the id list can be read back, through getMessageIdList.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateInboxStatus {
    @SerializedName("messageIdList")
    private List<Integer> messageIdList = null;

    @SerializedName("status")
    private Integer status = null;

    public List<Integer> getMessageIdList() {
        return messageIdList;
    }

    public void setMessageIdList(List<Integer> messageIdList) {
        this.messageIdList = messageIdList;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
