package d.a.a.a.d;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Stands in for ARouter's launcher (com.alibaba.android.arouter.launcher.ARouter) under its obfuscated name
 * d.a.a.a.d.a_2 (the same class as d.a.a.a.d.a): every call is handed on to the served ARouter 1.5.2.
 */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    a_2() {
    }

    /** getInstance() */
    public static a_2 b() {
        return INSTANCE;
    }

    /** build(path) */
    public Postcard a(String path) {
        return ARouter.getInstance().build(path);
    }

    /** navigation(service): the provider registered for that interface */
    public <T> T a(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }
}
