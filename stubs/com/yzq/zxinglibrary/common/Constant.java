// Stand-in for zxinglibrary's Constant (com.github.yuzhiqiang1993:zxing, not served here): the extras of the
// scan screen.
package com.yzq.zxinglibrary.common;

public class Constant {
    public static final String INTENT_ZXING_CONFIG = "zxingConfig";
    public static final String CODED_CONTENT = "codedContent";
}
