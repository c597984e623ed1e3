// Stand-in for the BokeCC live SDK's socket (a streaming service, not rebuilt): nothing connects, so what is
// emitted goes nowhere.
package com.bokecc.socket.client;

import com.bokecc.socket.emitter.Emitter;

public class Socket extends Emitter {
    public Socket emit(String event, Object... args) {
        return this;
    }
}
