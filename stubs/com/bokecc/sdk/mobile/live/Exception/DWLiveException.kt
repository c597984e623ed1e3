// Stand-in for the BokeCC live SDK's error (a streaming service, not rebuilt): a failed login's message.
package com.bokecc.sdk.mobile.live.Exception

class DWLiveException(message: String) : java.lang.Exception(message)
