package com.snowplowanalytics.snowplow.controller;

/**
 * Stands in for the analytics tracker library's subject (the library version with this API is not
 * served): the business user id sent with each event; null when nobody is logged in.
 */
public class SubjectController {
    private volatile String userId;

    SubjectController(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
