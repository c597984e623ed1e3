/*
 * Single entry point for the "me" screens. Local reads (user, profession) go to LocalDataModel,
 * and all server calls (avatar, coupons, addresses, feedback, uploads, push id) go to
 * RemoteDataModel. Each method only forwards its arguments and the caller's success/error
 * callbacks, so results arrive however the underlying model delivers them. Both models are built
 * lazily, so neither exists until one of its methods is first used.
 */
package app.me.data

import cn.torlaro.module_arch.architecture.data.BaseRepository
import com.zallerel.hdf.me.entity.Location
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.ResultDataBase
import com.zallerel.module_public.entity.User
import com.zallerel.hdf.me.entity.MeCoupon
import java.io.File

class MeRepository : BaseRepository(), RemoteDataContract,
    LocalDataContract {

    /**
     * Created and passed to setRepository only on the first remote call. The cast succeeds only if
     * setRepository returns a RemoteDataModel.
     */
    private val remoteModel: RemoteDataModel by lazy {
         setRepository(RemoteDataModel()) as RemoteDataModel
    }

    /**
     * Built on the first local read. As with remoteModel, the cast depends on setRepository
     * returning the LocalDataModel it was given.
     */
    private val localModel: LocalDataModel by lazy {
       setRepository(LocalDataModel()) as LocalDataModel
    }

    /**
     * Forwards to updateAvatar2 and passes avatar through unchanged, so an image URL must already
     * exist, for example from uploadImage.
     */
    fun updateAvatar(userId: Long, avatar: String, success: (data: ResultDataBase<String>) -> Unit, error: (code: String, errMsg: String) -> Unit) {
        remoteModel.updateAvatar2(userId, avatar, success, error)
    }

    fun getCouponList(userId: Long, type: Int, success: (data: ResultDataBase<List<MeCoupon>>) -> Unit, error: (code: String, errMsg: String) -> Unit) {
        remoteModel.getCouponList(userId, type, success, error)
    }

    /**
     * The location's id is sent along with its fields, which is what separates this call from
     * addAddress.
     */
    fun updateAddress(
        userId: Long,
        location: Location,
        success: (data: ResultDataBase<Any>) -> Unit,
        error: (code: String, errMsg: String) -> Unit
    ) {
        remoteModel.updateAddress(userId,location, success, error)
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
        remoteModel.submitFeedback(userId, content, mobile, questionType, mobileModel, appVersion, imageList, success, error)
    }

    /**
     * Synchronous local read. The callback fires before this method returns.
     */
    fun loadUser(success: (data: User) -> Unit, error: (code: String, errMsg: String) -> Unit) {
        localModel.loadUser(success,error)
    }

    /**
     * Forwards to uploadImage2. On success the callback receives a plain String rather than a
     * ResultDataBase wrapper.
     */
    fun uploadImage(userId: Long, file: File, success: (data: String) -> Unit, error: (code: String, errMsg: String) -> Unit) {
        remoteModel.uploadImage2(userId,file, success, error)
    }

    /**
     * Suspending variant with no callbacks. It must be called from a coroutine and returns the
     * server's string directly.
     */
    suspend fun uploadFile(file: File) = remoteModel.uploadFile(file)

    fun addAddress(userId: Long, location: Location, success: (data: ResultDataBase<Any>) -> Unit, error: (code: String, errMsg: String) -> Unit) {
        remoteModel.addAddress(userId,location, success, error)
    }

    fun deleteAddress(userId: Long, locationId: String, success: (data: ResultDataBase<Any>) -> Unit, error: (code: String, errMsg: String) -> Unit) {
        remoteModel.deleteAddress(userId, locationId, success, error)
    }

    fun getAddressList(userId: Long, success: (data: ResultDataBase<List<Location>>) -> Unit, error: (code: String, errMsg: String) -> Unit) {
        remoteModel.getAddressList(userId, success, error)
    }

    /**
     * Local read like loadUser. The result is handed to the callbacks, not returned.
     */
    fun loadProfession(success: (data: ProfessionSubjectEntity) -> Unit, error: (code: String, errMsg: String) -> Unit) = localModel.loadProfession(success,error)

    /**
     * Note that the parameter order is pushId first, then userId, the reverse of the other
     * methods.
     */
    fun updatePushId(pushId: String, userId: Long, success: (data: ResultDataBase<Any>) -> Unit, error: (code: String, errMsg: String) -> Unit) = remoteModel.updatePushId(pushId, userId, success, error)
}
