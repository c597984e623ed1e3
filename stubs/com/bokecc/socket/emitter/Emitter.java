// Stand-in for the BokeCC live SDK's socket event emitter (a streaming service, not rebuilt): the listener its
// socket handlers register for each event; nothing connects, so no event arrives.
package com.bokecc.socket.emitter;

public class Emitter {
    public interface Listener {
        void call(Object... args);
    }
}
