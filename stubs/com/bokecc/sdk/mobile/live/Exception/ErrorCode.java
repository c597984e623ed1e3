// Stand-in for the BokeCC live SDK's error codes (a streaming service, not rebuilt): the ones its room tasks report.
package com.bokecc.sdk.mobile.live.Exception;

public enum ErrorCode {
    LOGIN_FAILED,
    CONNECT_SERVICE_FAILED,
    GET_PLAY_URL_FAILED,
    GET_ANNOUNCEMENT_FAILED,
    GET_HA_BEEN_PLAY_TIME_FAILED
}
