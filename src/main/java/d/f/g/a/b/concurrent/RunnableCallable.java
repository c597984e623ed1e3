/*
 * Wraps a Runnable as a Callable<Void> so it fits wherever a Callable is needed; call always
 * returns null.
 */
package d.f.g.a.b.concurrent;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable<Void> {
    public final Runnable runnable;

    public RunnableCallable(final Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public Void call() {
        runnable.run();
        return null;
    }
}
