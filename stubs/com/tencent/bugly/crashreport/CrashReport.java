// Stand-in for Bugly's CrashReport (crash report service, not rebuilt): crash reports are sent nowhere; the server
// URL set here is where Beta asks for the newest version (the backend stand-in when hdf.backend is set).
package com.tencent.bugly.crashreport;

public class CrashReport {
    /** The server Beta asks (read by com.tencent.bugly.beta.Beta); null when none was set. */
    public static volatile String serverUrl;

    public static void setServerUrl(String url) {
        serverUrl = url;
    }
}
