package com.snowplowanalytics.snowplow.controller;

import android.content.Context;

import com.snowplowanalytics.snowplow.configuration.SessionConfiguration;
import com.snowplowanalytics.snowplow.configuration.SubjectConfiguration;
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration;
import com.snowplowanalytics.snowplow.event.AbstractEvent;
import com.snowplowanalytics.snowplow.tracker.LogLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stands in for the analytics tracker library's tracker (the library version with this API is not
 * served). There is no collector to send to: tracked events stay on the device in a bounded list,
 * tagged with the session, and each is written to the configured logger.
 */
public class TrackerController {
    private static final int MAX_EVENTS = 500;

    private final String namespace;
    private final TrackerConfiguration configuration;
    private final SessionController session;
    private final SubjectController subject;
    private final List<String> events = new ArrayList<>();

    public TrackerController(Context context, String namespace, TrackerConfiguration configuration,
                             SessionConfiguration sessionConfiguration, SubjectConfiguration subjectConfiguration) {
        this.namespace = namespace;
        this.configuration = configuration;
        this.session = new SessionController(context, sessionConfiguration);
        this.subject = new SubjectController(subjectConfiguration.userId);
    }

    public UUID track(AbstractEvent event) {
        UUID eventId = UUID.randomUUID();
        String record = eventId + " app=" + configuration.appId + " session=" + session.getSessionId()
                + " user=" + subject.getUserId() + " " + event;
        synchronized (events) {
            if (events.size() == MAX_EVENTS) {
                events.remove(0);
            }
            events.add(record);
        }
        if (configuration.loggerDelegate != null && configuration.logLevel == LogLevel.VERBOSE) {
            configuration.loggerDelegate.verbose(namespace, "tracked " + record);
        }
        return eventId;
    }

    /** The events tracked so far, oldest first. */
    public List<String> getTrackedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public SessionController getSession() {
        return session;
    }

    public SubjectController getSubject() {
        return subject;
    }
}
