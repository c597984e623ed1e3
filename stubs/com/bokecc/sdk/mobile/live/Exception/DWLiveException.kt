// Stand-in for the BokeCC live SDK's error (a streaming service, not rebuilt): a failed login's or room task's
// message, with the error code the room's tasks give it.
package com.bokecc.sdk.mobile.live.Exception

class DWLiveException(message: String) : java.lang.Exception(message) {
    var errorCode: ErrorCode? = null
        private set

    constructor(errorCode: ErrorCode, message: String) : this(message) {
        this.errorCode = errorCode
    }
}
