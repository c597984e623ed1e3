// Stand-in for the BokeCC live SDK's replay draw data (a streaming service, not rebuilt): one drawing at its time in
// the replay (seconds).
package com.bokecc.sdk.mobile.live.replay.pojo;

public class ReplayDrawData extends ReplayDrawInterface {
    public int time;
    private final String data;

    public ReplayDrawData(int time, String data) {
        super(time);
        this.time = time;
        this.data = data;
    }

    @Override
    public int getTime() {
        return time;
    }

    public String getData() {
        return data;
    }
}
