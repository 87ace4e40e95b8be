package app.event;

import com.lanritro.loyalty.models.swagger.middleware.UnreadMessagesCount;

import java.util.Date;

/** The inbox's unread count, posted sticky after each fetch; date is when it was fetched. */
public class InboxUnreadEvent {
    public final int unreadCount;
    public final Date date;

    public InboxUnreadEvent(UnreadMessagesCount messagesCount) {
        this.unreadCount = messagesCount.getCount();
        this.date = new Date();
    }
}
