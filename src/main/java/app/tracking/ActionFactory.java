/*
 * Builds a forwarded RageTapEvent from a rage tap, its label, session and priority.
 */
package app.tracking;

import app.device.DeviceUtils;
import app.ragetap.RageTap;

import com.dynatrace.android.agent.data.b_2;

public class ActionFactory
{
  public RageTapEvent createEvent(RageTap touch, String label, b_2 session, int priority)
  {
    long offset = session.g();
    long start = touch.getFirstTap().getDown().getTimestamp() - offset;
    // With offset 1000, first down at 1500 and last up at 1800, start is 500 and end is 1800 - 500
    // - 1000 = 300, the span of the taps.
    long end = touch.getLastTap().getUp().getTimestamp() - start - offset;
    int flags = DeviceUtils.getFlags();

    RageTapEvent.Builder builder = new RageTapEvent.Builder().setName(label).setSession(session).setKind(priority).setFlags(flags).setStartTime(start).setEndTime(end).setNodeType(touch.getTapCount()).setForwarded(true);

    return builder.build();
  }
}
