/*
 * Holds the unread count; the initializer makes getCount return 0 when the key is missing.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import com.google.gson.annotations.SerializedName;

public class UnreadMessagesCount {
    @SerializedName("count")
    private Integer count = 0;

    public Integer getCount() {
        return count;
    }
}
