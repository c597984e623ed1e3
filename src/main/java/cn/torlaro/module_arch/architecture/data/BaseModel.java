/*
 * One CompositeDisposable lives as long as the model and is never replaced.
 */
package cn.torlaro.module_arch.architecture.data;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the Rx models: every request subscribes with this model's composite, so onDestroy
 * cancels the requests still in flight. Java, so callers can read both `compositeDisposable` and
 * `getCompositeDisposable()`.
 */
public class BaseModel implements BaseDataSource {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public CompositeDisposable getCompositeDisposable() {
        return disposables;
    }

    @Override
    public void onDestroy() {
        // clear disposes the current requests but leaves the composite open, so the model can
        // still take new ones; dispose would not.
        disposables.clear();
    }
}
