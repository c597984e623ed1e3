/*
 * Runs a Callable on whatever thread executes it and reports back through shared holders: the
 * return value goes into ResultHolder, or a thrown Exception goes into ExceptionHolder.
 */
package d.f.g.a.b.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public final class CallableTask implements Runnable {
    public final ResultHolder result;
    public final Callable callable;
    public final ExceptionHolder error;
    public final CountDownLatch latch;

    public CallableTask(final ResultHolder result, final Callable callable, final ExceptionHolder error, final CountDownLatch latch) {
        this.result = result;
        this.callable = callable;
        this.error = error;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            result.value = callable.call();
        } catch (Exception exception) {
            error.exception = exception;
        }
        // Counted down only after a holder is written, so a thread awaiting the latch then sees
        // the outcome.
        latch.countDown();
    }
}
