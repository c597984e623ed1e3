// Stand-ins for the old WebRTC Android API (org.webrtc, a native RTC engine that no registry here serves, not rebuilt):
// the types the live SDK's co-host (连麦) code uses, with only the members it calls. Nothing is captured, sent or
// received: a peer connection keeps the descriptions and candidates it is given and tells its observer they are set,
// a stream keeps its video tracks and a track its renderers.
package org.webrtc

interface CameraVideoCapturer {
    interface CameraEventsHandler {
        fun onCameraError(error: String?)

        fun onCameraDisconnected()

        fun onCameraFreezed(error: String?)

        fun onCameraOpening(cameraName: String?)

        fun onFirstFrameAvailable()

        fun onCameraClosed()
    }

    interface CameraSwitchHandler {
        fun onCameraSwitchDone(isFrontCamera: Boolean)

        fun onCameraSwitchError(error: String?)
    }
}

class MediaConstraints {
    class KeyValuePair(val key: String, val value: String)

    @JvmField
    val mandatory = ArrayList<KeyValuePair>()

    @JvmField
    val optional = ArrayList<KeyValuePair>()
}

class SessionDescription(@JvmField val type: Type, @JvmField val description: String) {
    enum class Type {
        OFFER, PRANSWER, ANSWER;

        fun canonicalForm(): String = name.lowercase()

        companion object {
            @JvmStatic
            fun fromCanonicalForm(canonical: String): Type = valueOf(canonical.uppercase())
        }
    }
}

interface SdpObserver {
    fun onCreateSuccess(sessionDescription: SessionDescription)

    fun onSetSuccess()

    fun onCreateFailure(error: String?)

    fun onSetFailure(error: String?)
}

class IceCandidate(@JvmField val sdpMid: String, @JvmField val sdpMLineIndex: Int, @JvmField val sdp: String)

class DataChannel

class RtpReceiver

class VideoSource

class VideoRenderer(val callbacks: Callbacks) {
    interface Callbacks
}

class VideoTrack {
    val renderers = ArrayList<VideoRenderer>()

    fun addRenderer(renderer: VideoRenderer) {
        renderers.add(renderer)
    }
}

class MediaStream {
    @JvmField
    val videoTracks = ArrayList<VideoTrack>()

    fun removeTrack(track: VideoTrack?): Boolean = videoTracks.remove(track)
}

class PeerConnection {
    class IceServer(val uri: String, val username: String, val password: String)

    enum class IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    enum class IceGatheringState { NEW, GATHERING, COMPLETE }

    enum class SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    interface Observer {
        fun onSignalingChange(state: SignalingState)

        fun onIceConnectionChange(state: IceConnectionState)

        fun onIceConnectionReceivingChange(receiving: Boolean)

        fun onIceGatheringChange(state: IceGatheringState)

        fun onIceCandidate(candidate: IceCandidate)

        fun onIceCandidatesRemoved(candidates: Array<IceCandidate>)

        fun onAddStream(stream: MediaStream)

        fun onRemoveStream(stream: MediaStream)

        fun onDataChannel(dataChannel: DataChannel)

        fun onRenegotiationNeeded()

        fun onAddTrack(receiver: RtpReceiver, streams: Array<MediaStream>)
    }

    var localDescription: SessionDescription? = null
        private set
    var remoteDescription: SessionDescription? = null
        private set
    val remoteCandidates = ArrayList<IceCandidate>()

    /**
     * This stub calls onSetSuccess at once on the caller's thread. WebRTC applies the description
     * asynchronously and reports to the observer from its signaling thread.
     */
    fun setLocalDescription(observer: SdpObserver?, description: SessionDescription) {
        localDescription = description
        observer?.onSetSuccess()
    }

    fun setRemoteDescription(observer: SdpObserver?, description: SessionDescription) {
        remoteDescription = description
        observer?.onSetSuccess()
    }

    /**
     * This always returns true here, since the candidate is only stored. WebRTC can return false
     * when it fails to apply a candidate.
     */
    fun addIceCandidate(candidate: IceCandidate): Boolean = remoteCandidates.add(candidate)
}
