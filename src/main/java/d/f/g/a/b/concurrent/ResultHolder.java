/*
 * Mutable box for the value returned by a CallableTask's Callable.
 */
package d.f.g.a.b.concurrent;

public class ResultHolder {
    public Object value;
}
