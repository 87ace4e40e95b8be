/*
 * Wraps one inbox message for a bound row. The getters expose its title, text and formatted date.
 * Two flags, select mode and selected, drive the select box and check icon, and each setter calls
 * notifyChange so the row redraws.
 */
package offer;

import android.content.Context;

import androidx.databinding.BaseObservable;

import app.util.AppUtils;

import com.lanritro.loyalty.models.swagger.middleware.InboxMessage;

import org.joda.time.DateTime;

import java.lang.ref.WeakReference;

/**
 * One inbox row (item_inbox): title, start of the text, date, and the selection state of the
 * list's delete mode.
 */
public class InboxMessageViewModel extends BaseObservable {

    private final WeakReference<Context> contextRef;
    private final InboxMessage message;
    private boolean selectMode = false;
    private boolean selected = false;

    public InboxMessageViewModel(WeakReference<Context> contextRef, InboxMessage message) {
        // Held weakly and used only for date formatting.
        this.contextRef = contextRef;
        this.message = message;
    }

    public InboxMessage getMessage() {
        return message;
    }

    public String getTitle() {
        return message.getTitle();
    }

    /** The message text, shown under the title. */
    public String getPrice() {
        return message.getContent();
    }

    public String getDate() {
        // A missing or empty date shows as an empty string rather than reaching the parser.
        if (message.getDate() == null || message.getDate().isEmpty()) {
            return "";
        }
        // Parses the message's date string as ISO 8601 through Joda and formats it for display.
        return AppUtils.formatDate(contextRef, DateTime.parse(message.getDate()).toDate());
    }

    public boolean isSelectBoxVisible() {
        return selectMode;
    }

    public boolean isCheckIconVisible() {
        // The check shows only when the row is selected and the list is in select mode.
        return selectMode && selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // Leaving select mode always clears the selection, so the next selection starts empty.
        if (!selectMode) {
            selected = false;
        }
        notifyChange();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyChange();
    }
}
