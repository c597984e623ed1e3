// Stand-in for the BokeCC live SDK's room listener (a streaming service, not rebuilt): the callbacks its socket
// handlers and room tasks deliver to.
package com.bokecc.sdk.mobile.live;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.Answer;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeRankInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeSubmitResultInfo;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;
import com.bokecc.sdk.mobile.live.pojo.Question;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.SettingInfo;
import com.bokecc.sdk.mobile.live.pojo.TeacherInfo;

import org.json.JSONObject;

import java.util.List;

public interface DWLiveListener {
    void onAnswer(Answer answer);

    void onBanChat(int mode);

    void onBanDeleteChat(String viewerId);

    void onBanStream(String reason);

    void onBroadcastMsg(String msg);

    void onChatMessageStatus(String status);

    void onCustomMessage(String message);

    void onExeternalQuestionnairePublish(String title, String url);

    void onInformation(String msg);

    void onKickOut(int type);

    void onLotteryResult(boolean win, String lotteryCode, String lotteryId, String winnerName);

    void onNotification(String msg);

    void onOnlineTeachers(List<TeacherInfo> teachers);

    void onPageChange(String docId, String docName, int width, int height, int pageNum, int docTotalPage);

    void onPracticRanking(PracticeRankInfo info);

    void onPracticStatis(PracticeStatisInfo info);

    void onPracticeClose(String practiceId);

    void onPracticePublish(PracticeInfo info);

    void onPracticeStop(String practiceId);

    void onPracticeSubmitResult(PracticeSubmitResultInfo info);

    void onPrivateChat(PrivateChatInfo info);

    void onPrivateChatSelf(PrivateChatInfo info);

    void onPrizeSend(int type, String viewerId, String viewerName);

    void onPublicChatMessage(ChatMessage message);

    void onPublishQuestion(String questionId);

    void onQuestion(Question question);

    void onQuestionnairePublish(QuestionnaireInfo info);

    void onQuestionnaireStatis(QuestionnaireStatisInfo info);

    void onQuestionnaireStop(String questionnaireId);

    void onRollCall(int duration);

    void onRoomSettingInfo(SettingInfo info);

    void onSilenceUserChatMessage(ChatMessage message);

    void onStartLottery(String lotteryId);

    void onStopLottery(String lotteryId);

    void onSwitchSource(String source);

    void onSwitchVideoDoc(boolean isVideoMain);

    void onUnBanChat(int mode);

    void onUnbanStream();

    void onUserCountMessage(int count);

    void onVoteResult(JSONObject result);

    void onVoteStart(int voteCount, int voteType);

    void onVoteStop();

    void onStreamEnd(boolean endNormal);

    void onAnnouncement(boolean isRemove, String announcement);

    void onException(DWLiveException exception);

    void onInitFinished(int playSourceCount, int quality);

    void onLivePlayedTime(int time);

    void onLivePlayedTimeException(Exception exception);
}
