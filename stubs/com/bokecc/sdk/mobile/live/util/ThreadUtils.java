// Stand-in for the BokeCC live SDK's thread helper (a streaming service, not rebuilt): the blocking operation its
// latch-await and thread-join helpers implement.
package com.bokecc.sdk.mobile.live.util;

public class ThreadUtils {
    public interface BlockingOperation {
        void run() throws InterruptedException;
    }
}
