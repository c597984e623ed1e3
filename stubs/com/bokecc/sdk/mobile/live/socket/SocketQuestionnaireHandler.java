// Stand-in for the BokeCC live SDK's questionnaire socket handler (a streaming service, not rebuilt): the listener
// a questionnaire submission answers.
package com.bokecc.sdk.mobile.live.socket;

public class SocketQuestionnaireHandler {
    public interface QuestionnaireListener {
        void onSubmitResult(boolean success, String msg);
    }
}
