package logging;

import ch.qos.logback.core.spi.ContextAwareBase;
import ch.qos.logback.core.spi.FilterReply;
import ch.qos.logback.core.spi.LifeCycle;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;

import org.slf4j.Marker;

/**
 * Base class with a simple started/stopped state and an abstract decision method.
 */
public abstract class AbstractLifecycleAppender extends ContextAwareBase implements LifeCycle {
    /**
     * Starts false; start() and stop() only flip this flag and do no setup or teardown.
     */
    boolean started = false;

    @Override
    public boolean isStarted() {
        return started;
    }

    /**
     * Repeated calls are harmless; nothing else happens here.
     */
    @Override
    public void start() {
        started = true;
    }

    @Override
    public void stop() {
        started = false;
    }

    /**
     * Returns the reply for the given logging request.
     */
    public abstract FilterReply decide(Marker marker, Logger logger, Level level, String format, Object[] argArray, Throwable
            t);

}
