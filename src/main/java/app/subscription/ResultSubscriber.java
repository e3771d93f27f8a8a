/*
 * Registers a DispatchCallback holding this subscriber through the provider's whenAvailable;
 * latestValue starts as null. A provider that is not a DeferredProvider makes the cast throw.
 */
package app.subscription;

import java.util.concurrent.atomic.AtomicReference;

import app.action.DispatchCallback;
import app.result.ResultValue;
import di.api.DeferredSource;
import di.core.DeferredProvider;

public class ResultSubscriber {
  public final AtomicReference<ResultValue> latestValue = new AtomicReference<>();

  public ResultSubscriber(DeferredSource<ResultValue> provider)
  {
    ((DeferredProvider) provider).whenAvailable(new DispatchCallback(this));
  }
}
