package d.e.a.a;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Stands in for utilcode's {@code ToastUtils} under its obfuscated name d.e.a.a.P: hands on to the served
 * com.blankj.utilcode.util.ToastUtils.
 */
public final class P {
    private P() {
    }

    /** showShort */
    public static void b(CharSequence text) {
        ToastUtils.showShort(text);
    }
}
