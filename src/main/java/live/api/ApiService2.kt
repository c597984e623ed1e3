/*
 * Retrofit declaration of the single watch-time endpoint; the aliased imports map f_2 to GET, s to
 * Query and m_2 to Observable.
 */
package live.api

import live.result.LiveResult
import io.reactivex.Observable as m_2
import retrofit2.http.GET as f_2
import retrofit2.http.Query as s

interface ApiService2 {

    /**
     * All five values go out as query parameters; both times are sent exactly as the strings
     * given, with no formatting applied here.
     */
    @f_2("app/validate/live/updateLiveWatchTime")
    fun commitPlayTime(@s("userId")userId:Long,
                       @s("courseId")courseId:Long,
                       @s("liveId")liveId:Long,
                       @s("watchTime")watchTime:String,
                       @s("lastWatchTime")lastWatchTime:String):m_2<LiveResult<String>>
}
