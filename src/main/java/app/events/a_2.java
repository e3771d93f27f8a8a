package app.events;

import android.os.Bundle;

/** Receives analytics events (origin and parameters) as they come back from the logger. */
public interface a_2 {
    void c(String origin, Bundle params);
}
