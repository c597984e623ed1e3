/*
 * RemoteModel turns each load or commit request into one call on the client returned by
 * ServiceModelService.client(), and hands the result to the caller's callback. Almost every method
 * uses the same chain: it builds the request, applies schedulers(), and subscribes an MObserver
 * that wraps the callback together with the model's compositeDisposable. loadBanners is the
 * exception: it uses subscribeResult with an ObserverResult that holds success and error lambdas.
 * Every method returns Unit, so data arrives only through callbacks. MedicalRepository reaches
 * these methods through its lazy remoteModel, which RemoteModelProvider creates and binds as the
 * repository's source.
 */
package app.hdf.remote

import cn.torlaro.module_arch.architecture.data.BaseModel
import cn.torlaro.module_arch.architecture.mvp.MCallback
import cn.torlaro.module_arch.extend.schedulers
import cn.torlaro.module_arch.extend.subscribeResult
import cn.torlaro.module_network.ObserverResult
import com.zallerel.hdf.bean.JobData
import com.zallerel.hdf.service.entity.Departments
import com.zallerel.hdf.service.entity.Doctor
import com.zallerel.hdf.service.entity.EducationData
import com.zallerel.hdf.service.entity.EducationProfession
import com.zallerel.hdf.service.entity.EducationSchool
import com.zallerel.hdf.service.entity.EducationType
import com.zallerel.hdf.me.net.MObserver
import com.zallerel.hdf.service.entity.Policy
import com.zallerel.hdf.service.entity.PracticingData
import com.zallerel.hdf.service.entity.PracticingLevel
import com.zallerel.hdf.service.entity.PracticingProject
import com.zallerel.hdf.service.entity.ReferralData
import com.zallerel.hdf.service.entity.ReferralHospital
import com.zallerel.hdf.service.entity.TrainingData
import com.zallerel.hdf.service.entity.TrainingHospital
import com.zallerel.hdf.service.entity.TrainingProfession
import com.zallerel.hdf.service.entity.TrainingUserInfo
import com.zallerel.hdf.service.net.ServiceModelService
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.entity.ResultDataBase

/**
 * compositeDisposable is inherited from BaseModel, and every subscription in this class hands that
 * same instance to its observer. Disposing it therefore concerns all requests started here.
 */
class RemoteModel : BaseModel(), ModelApi {

    /**
     * 加载首页广告
     */
    fun loadBanners(
        id: Long,
        success: (ResultDataBase<List<BannerEntity>>) -> Unit,
        error: (String, String) -> Unit
    ) {
        // Results go to the two lambdas through ObserverResult rather than to an MCallback. This
        // chain has no schedulers() step of its own. What the two error strings carry is decided
        // by ObserverResult.
        ServiceModelService.client().getServiceBanner(id).subscribeResult(
            ObserverResult(
                success = success,
                error = error,
                compositeDisposable = compositeDisposable,
            )
        )
    }

    /**
     * 加载执业认证信息
     */
    fun loadPracticingData(id: Long, callBack: MCallback<List<PracticingData>>) {
        // The id goes to getPracticingList unchanged, and the list reaches callBack through
        // MObserver. Nothing is returned from this method itself.
        ServiceModelService.client().getPracticingList(id)
            .schedulers()
            .subscribe(
                MObserver(
                    callBack = callBack,
                    compositeDisposable = compositeDisposable
                )
            )
    }

    /**
     * 加载转诊信息
     */
    fun loadReferralData(id: Long, callBack: MCallback<List<ReferralData>>) {
        // Follows the same per-id pattern as loadPracticingData but calls getReferralList.
        // loadReferralProcessing takes the same id and result type and calls a different endpoint.
        ServiceModelService.client().getReferralList(id)
            .schedulers()
            .subscribe(
                MObserver(
                    callBack = callBack,
                    compositeDisposable = compositeDisposable
                )
            )
    }

    /**
     * 加载转诊医院
     */
    fun loadReferralHospitals(callBack: MCallback<List<ReferralHospital>>) {
        // Takes no filter. loadReferralDepartments and loadReferralDoctors narrow the results by
        // hospitalId and departmentsId.
        ServiceModelService.client().getReferralHospital()
            .schedulers()
            .subscribe(
                MObserver(
                    callBack = callBack,
                    compositeDisposable = compositeDisposable
                )
            )
    }

    /**
     * 加载转诊医院科室
     */
    fun loadReferralDepartments(hospitalId: String, callBack: MCallback<List<Departments>>) {
        // hospitalId is sent as given; nothing here rejects an empty string before the request.
        ServiceModelService.client().getReferralDepartments(hospitalId)
            .schedulers()
            .subscribe(
                MObserver(
                    callBack = callBack,
                    compositeDisposable = compositeDisposable
                )
            )
    }

    /**
     * 加载转诊医院科室医生
     */
    fun loadReferralDoctors(departmentsId: String, callBack: MCallback<List<Doctor>>) {
        // departmentsId is sent unchanged. callBack's type, List<Doctor>, fixes what MObserver
        // delivers.
        ServiceModelService.client().getReferralDoctor(departmentsId)
            .schedulers()
            .subscribe(
                MObserver(
                    callBack = callBack,
                    compositeDisposable = compositeDisposable
                )
            )
    }

    /**
     * 加载招聘列表，name 与 region 为空时按空字符串传
     * @param name String?
     * @param region String?
     * @param num String
     */
    fun loadJobs(name: String?, region: String?, num: String, callBack: MCallback<List<JobData>>) {
        // Because of the elvis operators, null and an empty string produce the same call. For
        // example, loadJobs(null, "east", "10") calls getJobList("", "east", "10"). num cannot be
        // null and is passed as is.
        ServiceModelService.client().getJobList(name ?: "", region ?: "", num)
            .schedulers()
            .subscribe(
                MObserver(
                    callBack = callBack,
                    compositeDisposable = compositeDisposable
                )
            )
    }

    /**
     * 加载规培信息
     * @param id Long
     */
    fun loadTrainingData(id: Long, callBack: MCallback<List<TrainingData>>) {
        // Keyed by the same Long id as the other per-id loaders. The result reaches callBack as
        // List<TrainingData>.
        ServiceModelService.client().getTrainingList(id)
            .schedulers()
            .subscribe(
                MObserver(
                    callBack = callBack,
                    compositeDisposable = compositeDisposable
                )
            )
    }

    /**
     * 加载执业认证项目
     */
    fun loadPracticingProjects(callBack: MCallback<List<PracticingProject>>) {
        // Returns an unfiltered list. Levels are fetched separately, per projectId, by
        // loadPracticingLevels.
        ServiceModelService.client().getPracticingProjectList()
            .schedulers()
            .subscribe(
                MObserver(
                    callBack = callBack,
                    compositeDisposable = compositeDisposable
                )
            )
    }

    /**
     * 加载规培科室
     */
    fun loadTrainingProfessions(callBack: MCallback<List<TrainingProfession>>) {
        // The endpoint is getProfessionList, whose name does not match this method's name. Search
        // for it by that name, not by loadTrainingProfessions.
        ServiceModelService.client().getProfessionList()
            .schedulers()
            .subscribe(
                MObserver(
                    callBack = callBack,
                    compositeDisposable = compositeDisposable
                )
            )
    }

    /**
     * 加载转诊进度
     * @param id Long
     */
    fun loadReferralProcessing(id: Long, callBack: MCallback<List<ReferralData>>) {
        // Shares its id and ReferralData type with loadReferralData but calls
        // getReferralProcessing. The two results come from separate requests.
        ServiceModelService.client().getReferralProcessing(id)
            .schedulers()
            .subscribe(
                MObserver(
                    callBack = callBack,
                    compositeDisposable = compositeDisposable
                )
            )
    }

    /**
     * 转诊提交
     * @param id Long
     */
    fun commitReferral2(
        id: Long,
        hospitalId: String,
        departmentsId: String,
        doctorId: String,
        source: String,
        userPhone: String,
        patientName: String,
        patientPhone: String,
        patientDescribe: String,
        callBack: MCallback<String>
    ) {
        // The service receives arguments in a different order from the parameters: source,
        // userPhone, patientName, patientPhone, patientDescribe, hospitalId, doctorId,
        // departmentsId, then id. So doctorId comes before departmentsId and id comes last. Since
        // most of them are Strings, swapping two would still compile.
        ServiceModelService.client()
            .commitReferral(
                source,
                userPhone,
                patientName,
                patientPhone,
                patientDescribe,
                hospitalId,
                doctorId,
                departmentsId,
                id
            )
            .schedulers()
            .subscribe(
                MObserver(
                    callBack = callBack,
                    compositeDisposable = compositeDisposable
                )
            )
    }

    /**
     * 加载规培定点医院
     * @param professionId String
     * @param callBack MCallback<List<TrainingHospital>>
     */
    fun loadTrainingHospitals(
        professionId: String,
        callBack: MCallback<List<TrainingHospital>>
    ) {
        // professionId goes to getHospitalList unchanged. Nothing is cached here; each call
        // subscribes a new request.
        ServiceModelService.client().getHospitalList(professionId)
            .schedulers()
            .subscribe(
                MObserver(
                    callBack = callBack,
                    compositeDisposable = compositeDisposable
                )
            )
    }

    /**
     * 加载学历教育定点院校
     * @param professionId String
     * @param callBack MCallback<List<EducationSchool>>
     */
    fun loadEducationSchools(
        professionId: String,
        callBack: MCallback<List<EducationSchool>>
    ) {
        // Uses the same parameter name as loadTrainingHospitals but calls a separate endpoint,
        // getEducationSchool.
        ServiceModelService.client().getEducationSchool(professionId)
            .schedulers()
            .subscribe(
                MObserver(
                    callBack = callBack,
                    compositeDisposable = compositeDisposable
                )
            )
    }

    /**
     * 加载执业认证项目级别
     * @param projectId String
     */
    fun loadPracticingLevels(projectId: String, callBack: MCallback<List<PracticingLevel>>) {
        // projectId is passed through; an empty string is sent as is, because no check runs before
        // the request.
        ServiceModelService.client().getPracticingLevelList(projectId)
            .schedulers()
            .subscribe(
                MObserver(
                    callBack = callBack,
                    compositeDisposable = compositeDisposable
                )
            )
    }

    /**
     * 加载政策咨询
     * @param pageIndex String
     * @param rows String
     */
    fun loadPolicies(pageIndex: String, rows: String, callBack: MCallback<List<Policy>>) {
        // Paging values are Strings, so a caller passes, for example, "1" and "20" directly.
        // Nothing here parses or range-checks them.
        ServiceModelService.client().getPolicyList(pageIndex, rows)
            .schedulers()
            .subscribe(
                MObserver(
                    callBack = callBack,
                    compositeDisposable = compositeDisposable
                )
            )
    }

    /**
     * 提交执业认证信息
     */
    fun commitPracticing2(
        id: Long,
        itemId: String,
        levelId: String,
        userName: String,
        phone: String,
        callBack: MCallback<String>
    ) {
        // The service order is userName, phone, itemId, levelId, id, not the parameter order id,
        // itemId, levelId, userName, phone. The four Strings could be swapped without a compile
        // error.
        ServiceModelService.client()
            .commitPracticing(
                userName,
                phone,
                itemId,
                levelId,
                id
            )
            .schedulers()
            .subscribe(
                MObserver(
                    callBack = callBack,
                    compositeDisposable = compositeDisposable
                )
            )
    }

    /**
     * 提交规培信息
     */
    fun commitTraining2(
        id: Long,
        trainingUserInfo: TrainingUserInfo,
        callBack: MCallback<String>
    ) {
        // Unpacks TrainingUserInfo into eight positional fields followed by id. The order
        // userName, userSex, userId, phone, email, qq, hospitalId, professionId must match the
        // service's commitTraining.
        ServiceModelService.client()
            .commitTraining(
                trainingUserInfo.userName,
                trainingUserInfo.userSex,
                trainingUserInfo.userId,
                trainingUserInfo.phone,
                trainingUserInfo.email,
                trainingUserInfo.qq,
                trainingUserInfo.hospitalId,
                trainingUserInfo.professionId,
                id
            )
            .schedulers()
            .subscribe(
                MObserver(
                    callBack = callBack,
                    compositeDisposable = compositeDisposable
                )
            )
    }

    /**
     * 提交学历教育信息
     */
    fun commitEducation2(
        id: Long,
        typeId: String,
        professionId: String,
        schoolId: String,
        userName: String,
        phone: String,
        callBack: MCallback<String>
    ) {
        // The service order is userName, phone, schoolId, typeId, professionId, id. This moves id
        // from first to last and puts schoolId ahead of typeId.
        ServiceModelService.client()
            .commitEducation(
                userName,
                phone,
                schoolId,
                typeId,
                professionId,
                id
            )
            .schedulers()
            .subscribe(
                MObserver(
                    callBack = callBack,
                    compositeDisposable = compositeDisposable
                )
            )
    }

    /**
     * 加载学历教育
     */
    fun loadEducationData(id: Long, callBack: MCallback<List<EducationData>>) {
        // Follows the same per-id pattern as the practicing and training loaders, calling
        // getEducationList.
        ServiceModelService.client().getEducationList(id)
            .schedulers()
            .subscribe(
                MObserver(
                    callBack = callBack,
                    compositeDisposable = compositeDisposable
                )
            )
    }

    /**
     * 加载学历教育类型
     */
    fun loadEducationTypes(callBack: MCallback<List<EducationType>>) {
        // Returns an unfiltered list. Professions for a chosen type come from
        // loadEducationProfessions, by typeId.
        ServiceModelService.client().getEducationType()
            .schedulers()
            .subscribe(
                MObserver(
                    callBack = callBack,
                    compositeDisposable = compositeDisposable
                )
            )
    }

    /**
     * 加载学历教育专业
     */
    fun loadEducationProfessions(typeId: String, callBack: MCallback<List<EducationProfession>>) {
        // typeId is sent unchanged. As in every MObserver-based method here, callBack's type fixes
        // the element type delivered.
        ServiceModelService.client().getEducationProfessionList(typeId)
            .schedulers()
            .subscribe(
                MObserver(
                    callBack = callBack,
                    compositeDisposable = compositeDisposable
                )
            )
    }

}
