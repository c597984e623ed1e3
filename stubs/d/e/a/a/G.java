package d.e.a.a;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Stands in for utilcode's {@code SizeUtils} under its obfuscated name d.e.a.a.G: hands on to the served
 * com.blankj.utilcode.util.SizeUtils.
 */
public final class G {
    private G() {
    }

    /** dp2px */
    public static int a(float dpValue) {
        return SizeUtils.dp2px(dpValue);
    }

    /** sp2px */
    public static int b(float spValue) {
        return SizeUtils.sp2px(spValue);
    }
}
