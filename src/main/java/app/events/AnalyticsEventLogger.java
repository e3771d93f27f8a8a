package app.events;

import android.os.Bundle;

/** Logs an analytics event by name with its parameters. */
public interface AnalyticsEventLogger {
    void logEvent(String name, Bundle params);
}
