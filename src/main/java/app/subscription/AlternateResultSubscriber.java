/*
 * On construction, registers a ResultCallback holding this subscriber through the provider's
 * whenAvailable; latestValue starts as null. The provider must be a DeferredProvider, or the cast
 * throws.
 */
package app.subscription;

import java.util.concurrent.atomic.AtomicReference;

import app.altresult.AlternateResultValue;
import app.handler.ResultCallback;

import di.api.DeferredSource;
import di.core.DeferredProvider;

public class AlternateResultSubscriber {
  public final AtomicReference<AlternateResultValue> latestValue = new AtomicReference<>();

  public AlternateResultSubscriber(DeferredSource<AlternateResultValue> provider)
  {
    ((DeferredProvider) provider).whenAvailable(new ResultCallback(this));
  }
}
