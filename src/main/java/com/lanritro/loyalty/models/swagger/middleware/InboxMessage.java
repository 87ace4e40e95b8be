/*
 * One inbox message with an id, title, content, date text and status code. Only status has a
 * setter, so the other values come from deserialized data.
 */
package com.lanritro.loyalty.models.swagger.middleware;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be put whole into an Intent or Bundle extra.
 */
public class InboxMessage implements Serializable {

    private Integer messageId;
    private String title;
    private String content;
    private String date;
    /** 1 unread, 2 read, 3 deleted. */
    private Integer status;

    public Integer getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
