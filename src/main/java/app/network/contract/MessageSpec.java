/*
 * Read-only view of a server message: its texts, link, numeric code and two actions.
 */
package app.network.contract;

import app.network.value.Action;

public interface MessageSpec {
    String getId();

    String getBodyText();

    Integer getCode();

    String getTitle();

    String getSubtitle();

    String getLink();

    String getMessage();

    String getFooter();

    Action getPrimary();

    Action getSecondary();
}
