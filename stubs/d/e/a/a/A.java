package d.e.a.a;

import com.blankj.utilcode.util.RegexUtils;

/**
 * Stands in for utilcode's {@code RegexUtils} under its obfuscated name d.e.a.a.A: hands on to the served
 * com.blankj.utilcode.util.RegexUtils.
 */
public final class A {
    private A() {
    }

    /** isMatch(regex, input) */
    public static boolean a(String regex, CharSequence input) {
        return RegexUtils.isMatch(regex, input);
    }

    /** isMobileExact */
    public static boolean b(CharSequence input) {
        return RegexUtils.isMobileExact(input);
    }

    /** isTel */
    public static boolean c(CharSequence input) {
        return RegexUtils.isTel(input);
    }
}
