/*
 * Mutable box for an Exception, written by CallableTask when its Callable throws.
 */
package d.f.g.a.b.concurrent;

public class ExceptionHolder {
    public Exception exception;
}
