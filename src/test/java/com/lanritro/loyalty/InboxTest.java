/*
 * Tests the inbox screen with messages from the stub server for a logged-in member: list order,
 * opening a message, deleting or keeping one after a long press, and the unread count. Each test
 * logs in through ShellSession before the screen is built. openInbox waits until Welcome is
 * listed, so the list has loaded before any tap. The unread count is read from the sticky
 * InboxUnreadEvent on the default EventBus.
 */
package com.lanritro.loyalty;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lanritro.loyalty.inbox.InboxActivity;
import com.lanritro.loyalty.inbox.InboxDetailActivity;
import com.lanritro.loyalty.models.swagger.middleware.InboxMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.event.InboxUnreadEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12: the inbox list from the server, reading and deleting messages, and the unread count. */
public class InboxTest extends AppTestCase {

    @Before
    public void signIn() throws Exception {
        ShellSession.reset();
        ShellSession.logIn("amy@example.com");
    }

    /**
     * android.R.id.content is the activity's content root, so text lookups and clicks search the
     * whole screen.
     */
    private static View content(ActivityController<InboxActivity> inbox) {
        return inbox.get().findViewById(android.R.id.content);
    }

    private static ActivityController<InboxActivity> openInbox() {
        ActivityController<InboxActivity> inbox = Robolectric.buildActivity(InboxActivity.class).setup();
        waitFor("messages", () -> ShellSession.texts(content(inbox)).contains("Welcome"));
        return inbox;
    }

    private static int unreadCount() {
        // A sticky InboxUnreadEvent must already exist. getStickyEvent returns null otherwise, and
        // reading the field would then throw.
        return EventBus.getDefault().getStickyEvent(InboxUnreadEvent.class).unreadCount;
    }

    @Test
    public void listsTheMembersMessagesNewestFirst() {
        ActivityController<InboxActivity> inbox = openInbox();
        List<String> texts = ShellSession.texts(content(inbox));
        // Positions in the list of visible texts put the Inbox title before the newer message, and
        // that message before Welcome.
        assertTrue(texts.indexOf("Inbox") < texts.indexOf("Double points week"));
        assertTrue(texts.indexOf("Double points week") < texts.indexOf("Welcome"));
        assertTrue(texts.contains("Your coupon"));
        assertEquals(2, unreadCount());
        // The header's back control closes the inbox.
        inbox.get().findViewById(R.id.backButton).performClick();
        assertTrue(inbox.get().isFinishing());
    }

    @Test
    public void tapOpensTheMessageAndMarksItRead() {
        ActivityController<InboxActivity> inbox = openInbox();
        ShellSession.click(content(inbox), "Welcome");
        // The tap only records the detail intent. The detail screen is built from that intent
        // below so its body can be checked.
        Intent next = shadowOf(inbox.get()).getNextStartedActivity();
        assertEquals(InboxDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Welcome", ((InboxMessage) next.getSerializableExtra("item_key")).getTitle());
        InboxDetailActivity detail = Robolectric.buildActivity(InboxDetailActivity.class, next).setup().get();
        assertTrue(ShellSession.texts(detail.findViewById(android.R.id.content)).contains("Thanks for joining."));
        // Leaving the inbox asks the server for the count again: one unread message is left.
        inbox.pause().stop();
        // The new count arrives asynchronously, so it is polled rather than asserted at once.
        waitFor("unread count", () -> unreadCount() == 1);
    }

    @Test
    public void longPressDeletesAfterConfirming() {
        ActivityController<InboxActivity> inbox = openInbox();
        ShellSession.longClick(content(inbox), "Your coupon");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper runs once so the delete begins. waitFor then polls until the server's answer
        // removes the row.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor("list without the message", () -> !ShellSession.texts(content(inbox)).contains("Your coupon"));
        assertTrue(ShellSession.texts(content(inbox)).contains("Welcome"));
        // A reopened inbox asks the server again.
        assertFalse(ShellSession.texts(content(openInbox())).contains("Your coupon"));
    }

    @Test
    public void cancellingTheDeleteKeepsTheMessageAndTapsOpenAgain() {
        ActivityController<InboxActivity> inbox = openInbox();
        ShellSession.longClick(content(inbox), "Your coupon");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShellSession.click(content(inbox), "Your coupon");
        Intent next = shadowOf(inbox.get()).getNextStartedActivity();
        // After the cancel, a plain tap still opens the same message, identified by the title in
        // the item_key extra.
        assertEquals("Your coupon", ((InboxMessage) next.getSerializableExtra("item_key")).getTitle());
        // A freshly built inbox still lists the message, so the cancel sent no delete.
        assertTrue(ShellSession.texts(content(openInbox())).contains("Your coupon"));
    }
}
