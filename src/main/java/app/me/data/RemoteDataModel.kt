/*
 * Performs the server requests for the profile area through MeService. Each callback-style method
 * builds its request arguments and calls MeService.client() or clientUpload(). It then subscribes
 * with an ObserverResult that wraps the caller's success and error callbacks, plus, except in
 * updatePushId, the compositeDisposable inherited from BaseModel. Image uploads go out as a
 * multipart part named fileupload whose file name is a timestamp. uploadFile does the same upload
 * but suspends and returns the server's string instead of using callbacks.
 */
package app.me.data

import cn.torlaro.module_arch.architecture.data.BaseModel
import cn.torlaro.module_arch.extend.subscribeResult
import cn.torlaro.module_network.ObserverResult
import com.google.gson.Gson
import com.zallerel.hdf.me.entity.Location
import com.zallerel.hdf.me.entity.MeCoupon
import com.zallerel.hdf.me.net.MeService
import com.zallerel.module_public.entity.ResultDataBase
import com.blankj.utilcode.util.TimeUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 远程数据管理
 */
class RemoteDataModel() : BaseModel(),RemoteDataContract{

    fun getCouponList(userId: Long, type: Int, success: (data: ResultDataBase<List<MeCoupon>>) -> Unit, error: (code: String, errMsg: String) -> Unit) {
        // The type is passed before userId, which is the reverse of this method's own parameter
        // order.
        MeService.client().getMeCouponList(type,userId).subscribeResult(ObserverResult(success, error,compositeDisposable))
    }

    fun updateAvatar2(userId: Long, avatar: String, success: (data: ResultDataBase<String>) -> Unit, error: (code: String, errMsg: String) -> Unit) {
        MeService.client().updateAvatar(userId,avatar).subscribeResult(ObserverResult(success, error,compositeDisposable))
    }

    fun uploadImage2(userId: Long, file: File, success: (data: String) -> Unit, error: (code: String, errMsg: String) -> Unit) {
        // The file is sent with the fixed media type image/jpg, whatever its real format.
        val requestFile = file.asRequestBody("image/jpg".toMediaTypeOrNull())
        // The file name is the current time in the pattern yyyyMMddHH:mm:ss plus ".jpg". It has no
        // separator between date and hour, contains colons, and has one-second resolution, so two
        // uploads in the same second get the same name.
        val body = MultipartBody.Part.createFormData(
                "fileupload", TimeUtils.date2String(Date(), SimpleDateFormat("yyyyMMddHH:mm:ss", Locale.CHINA)) + ".jpg", requestFile
        )
        // Uses clientUpload() rather than client(), so the upload goes through the upload-specific
        // service instance.
        MeService.clientUpload().uploadImage(body).subscribeResult(ObserverResult(success, error,compositeDisposable))
    }

    fun updateAddress(userId: Long, location: Location, success: (data: ResultDataBase<Any>) -> Unit, error: (code: String, errMsg: String) -> Unit) {
        // Passes every Location field followed by location.id. addAddress sends the same fields
        // without the id.
        MeService.client().addressUpdate(userId,location.receiver,location.address,location.postCode,
                    location.mobile,location.isFirst,location.cityId,location.townId,location.provinceId,location.id
            ).subscribeResult(ObserverResult(success, error,compositeDisposable))
    }



    /**
     * Builds the same fileupload part as uploadImage2 but with media type multipart/form-data. It
     * returns upload's string result directly, so any failure surfaces to the calling coroutine.
     */
    suspend fun uploadFile(file: File): String {
        val body = MultipartBody.Part.createFormData(
            "fileupload", TimeUtils.date2String(Date(), SimpleDateFormat("yyyyMMddHH:mm:ss", Locale.CHINA)) + ".jpg", file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
        return MeService.clientUpload().upload(body)
    }




    /**
     * Same argument list as updateAddress minus the id, since a new address has none yet.
     */
    fun addAddress(userId: Long, location: Location, success: (data: ResultDataBase<Any>) -> Unit, error: (code: String, errMsg: String) -> Unit) {
        MeService.client().addressAdd(
            userId,location.receiver,location.address,location.postCode,
            location.mobile,location.isFirst,location.cityId,location.townId,location.provinceId
        ).subscribeResult(ObserverResult(success, error,compositeDisposable))
    }



    fun deleteAddress(userId: Long, locationId: String, success: (data: ResultDataBase<Any>) -> Unit, error: (code: String, errMsg: String) -> Unit) {
        MeService.client().addressDelete(userId,locationId).subscribeResult(ObserverResult(success, error,compositeDisposable))
    }



    fun getAddressList(userId: Long, success: (data: ResultDataBase<List<Location>>) -> Unit, error: (code: String, errMsg: String) -> Unit) {
        MeService.client().addressList(userId).subscribeResult(ObserverResult(success, error,compositeDisposable))
    }



    fun updatePushId(pushId: String, userId: Long, success: (data: ResultDataBase<Any>) -> Unit, error: (code: String, errMsg: String) -> Unit) {
        // Unlike the other calls, this passes null for the disposable argument instead of
        // compositeDisposable.
        MeService.client().updatePushId(pushId,userId).subscribeResult(ObserverResult(success, error, null))
    }


    fun submitFeedback(
        userId: Long,
        content: String,
        mobile: String,
        questionType: Int,
        mobileModel: String,
        appVersion: String,
        imageList: List<String>,
        success: (data: ResultDataBase<Any>) -> Unit,
        error: (code: String, errMsg: String) -> Unit
    ) {
        // The request body is a JSON object. clientType is always "Android", and each image URL
        // becomes an object whose sort is its list index. For example, ["a","b"] becomes
        // [{"imageUrl":"a","sort":0},{"imageUrl":"b","sort":1}], and an empty list becomes [].
        val map = mapOf(
            "userId" to userId,
            "content" to content,
            "mobile" to mobile,
            "questionType" to questionType,
            "mobileModel" to mobileModel,
            "clientType" to "Android",
            "appVersion" to appVersion,
            "imageList" to imageList.mapIndexed { index, s ->
                mapOf(
                    "imageUrl" to s,
                    "sort" to index
                )
            }
        )
        // Gson serializes the map and it is sent as an application/json body, with the numeric
        // fields written as JSON numbers.
        MeService.client().commitFeedback(Gson().toJson(map)
            .toRequestBody("application/json".toMediaTypeOrNull()))
            .subscribeResult(ObserverResult(success, error,compositeDisposable))
    }
}
