package d.o.a.b;

import android.content.Context;

/**
 * Stands in for Walle's channel reader (com.meituan.android.walle.WalleChannelReader, not served here) under its
 * obfuscated name d.o.a.b.a_2: the channel is written into the APK's signing block by Walle's packaging step,
 * which this build has not, so there is no channel to read.
 */
public final class a_2 {
    private a_2() {
    }

    /** getChannel(context): the channel written into the installed APK, or null. */
    public static String b(Context context) {
        return null;
    }
}
