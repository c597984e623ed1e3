package q.a.a;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Stands in for retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory under its obfuscated name q.a.a.h_2: hands
 * on to the served factory.
 */
public final class h_2 {
    private h_2() {
    }

    /** create() */
    public static RxJava2CallAdapterFactory a() {
        return RxJava2CallAdapterFactory.create();
    }
}
