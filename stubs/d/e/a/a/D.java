package d.e.a.a;

import com.blankj.utilcode.util.SPUtils;

/**
 * Stands in for utilcode's {@code SPUtils} under its obfuscated name d.e.a.a.D: each call is handed on to the
 * served com.blankj.utilcode.util.SPUtils (utilcodex 1.31.1).
 */
public final class D {
    private final SPUtils sp;

    private D(SPUtils sp) {
        this.sp = sp;
    }

    /** getInstance() */
    public static D a() {
        return new D(SPUtils.getInstance());
    }

    /** getInstance(spName) */
    public static D b(String spName) {
        return new D(SPUtils.getInstance(spName));
    }

    /** getString(key) */
    public String c(String key) {
        return sp.getString(key);
    }

    /** put(key, int) */
    public void c(String key, int value) {
        sp.put(key, value);
    }

    /** put(key, String) */
    public void b(String key, String value) {
        sp.put(key, value);
    }

    /** put(key, boolean) */
    public void b(String key, boolean value) {
        sp.put(key, value);
    }

    /** getInt(key, defaultValue) */
    public int b(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    /** getBoolean(key, defaultValue) */
    public boolean a(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }
}
