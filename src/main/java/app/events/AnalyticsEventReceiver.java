package app.events;

import android.os.Bundle;

/** Receives analytics events (origin and parameters) as they come back from the logger. */
public interface AnalyticsEventReceiver {
    void onEvent(String origin, Bundle params);
}
