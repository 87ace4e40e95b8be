/*
 * Asks each filter appender in the list, in order, to decide on one logging call, and returns the
 * first ACCEPT or DENY, or NEUTRAL if none gives one or the list is empty.
 */
package app.snapshot;

import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Marker;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;

import ch.qos.logback.core.spi.FilterReply;

import logging.AbstractLifecycleAppender;

public final class FilterList
extends CopyOnWriteArrayList<AbstractLifecycleAppender>
{
public FilterReply decide(Marker marker, Logger logger, Level level, String format, Object[] params, Throwable t)
{
if (size() == 1) {
  // The list can shrink between size() and get(0), so the catch answers NEUTRAL instead of
  // failing.
  try {
    return get(0).decide(marker, logger, level, format, params, t);
  }
  catch (IndexOutOfBoundsException e) {
    return FilterReply.NEUTRAL;
  }

}

// toArray gives a snapshot, so filters added or removed meanwhile do not affect this loop.
Object[] filterArray = toArray();

for (Object element : filterArray) {
  FilterReply result = ((AbstractLifecycleAppender)element).decide(marker, logger, level, format, params, t);
  if ((result == FilterReply.DENY) || (result == FilterReply.ACCEPT)) {
    return result;
  }
}

return FilterReply.NEUTRAL;
}
}
