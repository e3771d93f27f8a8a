/*
 * Checks that SetProvider, built from one slow element provider, gives a second caller the whole
 * set when that caller arrives while the first caller is still inside the element. Two latches
 * hold the first thread inside the element provider until the second caller has had its chance.
 */
package di.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import providers.Provider;

public class SetProviderTest {
    @Test
    public void aSecondCallerDuringTheFirstResolutionGetsTheWholeSet() throws Exception {
        CountDownLatch resolving = new CountDownLatch(1);
        CountDownLatch finish = new CountDownLatch(1);
        // The provider signals that resolution has begun, then blocks until finish is released.
        Provider<String> slow = () -> {
            resolving.countDown();
            try {
                finish.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return "element";
        };
        SetProvider<String> provider = new SetProvider<>(Collections.singleton(slow));
        Thread first = new Thread(provider::get);
        first.start();
        resolving.await();
        Set<Object> seen = new HashSet<>();
        Thread second = new Thread(() -> seen.addAll((Set<?>) provider.get()));
        second.start();
        // The second caller gets up to 300 ms while the first is still blocked; a set returned in
        // that time without "element" would fail the final assertion.
        second.join(300);
        // Releasing the element lets the first call and any waiting second call finish, and both
        // joins make seen safe to read.
        finish.countDown();
        first.join();
        second.join();
        assertEquals(Collections.singleton("element"), seen);
    }
}
