/*
 * Listens for rage taps and, only when WebViewUtils.isEnabled() is true, turns each into a
 * RageTapEvent and puts it on the shared EventQueue.
 */
package app.tracking;

import app.system.LabelSource;
import app.masking.MaskingSanitizer;
import app.privacy.LabelSanitizer;
import app.ragetap.RageTap;
import app.ragetap.RageTapListener;
import app.system.EventQueue;
import app.system.RuntimeConfig;
import app.system.WebViewUtils;

import com.dynatrace.android.agent.data.b_2;

public class RageTapReporter
  implements RageTapListener
{
  private final ActionFactory actionFactory = new ActionFactory();

  private final LabelSanitizer sanitizer = new MaskingSanitizer();

  @Override
  public void report(b_2 session, RageTap touch, boolean rageLongped)
  {
    if (!WebViewUtils.isEnabled()) {
      return;
    }
    LabelSource handshake = LabelSource.getInstance();

    String label = handshake.getLabel();
    if (label != null) {
      // Only a non-null label is passed to the masking sanitizer; a null label stays null in the
      // event.
      label = sanitizer.format(label);
    }

    b_2 action = b_2.c(!rageLongped, touch.getFirstTap().getDown().getTimestamp());

    RageTapEvent event = actionFactory.createEvent(touch, label, action, RuntimeConfig.getSettings().kind);

    // flush runs before enqueue, so the new event is not yet in the queue when flush runs.
    EventQueue.getInstance().flush();

    EventQueue.enqueue(event);
  }
}
