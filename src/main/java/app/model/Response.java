/*
 * Mutable message model whose public fields back the MessageSpec getters; every field starts null
 * after construction, including the numeric code, so readers must handle nulls. Only the body has
 * a setter, and getBodyText reads that same field back.
 */
package app.model;

import app.network.contract.MessageSpec;
import app.network.value.Action;

public class Response  implements RequestSpec, MessageSpec
{
    public String id;
    public String body;
    /**
     * Boxed Integer, so an absent code stays null instead of zero.
     */
    public Integer code;
    public String title;
    public String subtitle;
    public String link;
    public String message;
    public String footer;
    public Action primary;
    public Action secondary;

    @Override
    public Action getSecondary() {
        return secondary;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public String getBodyText() {
        return body;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String getLink() {
        return link;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getFooter() {
        return footer;
    }

    @Override
    public Action getPrimary() {
        return primary;
    }

    public Response() {
        super();
    }
}
