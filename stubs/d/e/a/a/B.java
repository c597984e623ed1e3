package d.e.a.a;

import com.blankj.utilcode.util.ResourceUtils;

/**
 * Stands in for utilcode's {@code ResourceUtils} under its obfuscated name d.e.a.a.B: hands on to the served
 * com.blankj.utilcode.util.ResourceUtils.
 */
public final class B {
    private B() {
    }

    /** readAssets2String(assetsFilePath) */
    public static String a(String assetsFilePath) {
        return ResourceUtils.readAssets2String(assetsFilePath);
    }
}
