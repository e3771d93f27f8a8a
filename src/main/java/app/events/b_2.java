package app.events;

import android.os.Bundle;

/** Logs an analytics event by name with its parameters. */
public interface b_2 {
    void d(String name, Bundle params);
}
