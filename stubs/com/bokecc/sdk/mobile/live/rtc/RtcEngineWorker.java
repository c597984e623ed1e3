// Stand-in for the BokeCC live SDK's worker around its RTC engine (an RTC service, not rebuilt): it keeps the role and
// video size it is configured with, the local canvas, whether it previews and the channel it joined; nothing is
// captured, sent or received.
package com.bokecc.sdk.mobile.live.rtc;

import android.view.View;

import g.a.a.e.b_2;
import g.a.a.e.c_2;

public class RtcEngineWorker {
    /** The engine: the canvas the local video is drawn in. */
    public static class Engine {
        private b_2 localCanvas;

        public void a(b_2 canvas) {
            localCanvas = canvas;
        }
    }

    private final Engine engine = new Engine();
    private int clientRole;
    private c_2.d_2 videoSize;
    private boolean previewing;
    private View previewView;
    private String channel;
    private String token;
    private int uid;

    public void configEngine(int clientRole, c_2.d_2 videoSize) {
        this.clientRole = clientRole;
        this.videoSize = videoSize;
    }

    public Engine getRtcEngine() {
        return engine;
    }

    public void preview(boolean start, View view, int uid) {
        previewing = start;
        previewView = start ? view : null;
    }

    public void joinChannel(String channel, String token, int uid) {
        this.channel = channel;
        this.token = token;
        this.uid = uid;
    }
}
