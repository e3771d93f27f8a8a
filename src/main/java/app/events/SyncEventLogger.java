/*
 * Turns event logging into a blocking call: logEvent sends the event, then waits until onEvent
 * sees a matching origin or the timeout ends. The latch created per call is the state the two
 * methods share.
 */
package app.events;

import android.os.Bundle;

import da.d_2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class SyncEventLogger implements AnalyticsEventLogger, AnalyticsEventReceiver {
  public final Object lock = new Object();
  public final d_2 analytics;
  public final int timeout;
  public final TimeUnit timeUnit;
  /**
   * Non-null only while a logEvent call is waiting; onEvent counts it down to end that wait early.
   */
  public CountDownLatch latch;

  public SyncEventLogger(d_2 analytics, int timeout, TimeUnit timeUnit) {
    this.analytics = analytics;
    this.timeout = timeout;
    this.timeUnit = timeUnit;
  }

  @Override
  public void onEvent(String origin, Bundle params) {
    // Read into a local once, so a reset to null by logEvent after the null check cannot break the
    // countDown.
    CountDownLatch latch = this.latch;
    if (latch == null) return;
    String event = "";
    if (event.equals(origin)) {
      latch.countDown();
    }
  }

  @Override
  public void logEvent(String event, Bundle eventBundle) {
    // The lock allows one pending wait at a time, so a second logger call cannot replace the latch
    // another call is waiting on.
    synchronized (lock) {
      // Created before the event is sent, so a reply that arrives during the send can still count
      // it down.
      latch = new CountDownLatch(1);
      ((v8.a_2) analytics.o).b("", event, eventBundle);
      // Give the matching event the configured time to come back through onEvent()
      try {
        latch.await(timeout, timeUnit);
      } catch (InterruptedException e) {
      }
      // Cleared after the wait, so later onEvent calls return at once.
      latch = null;
    }
  }
}
