package app.hdf.remote

import cn.torlaro.module_arch.architecture.data.BaseDataSource
import cn.torlaro.module_arch.architecture.data.BaseRepository
import cn.torlaro.module_arch.architecture.mvp.MCallback
import com.zallerel.hdf.bean.JobData
import com.zallerel.hdf.service.entity.Departments
import com.zallerel.hdf.service.entity.Doctor
import com.zallerel.hdf.service.entity.EducationData
import com.zallerel.hdf.service.entity.EducationProfession
import com.zallerel.hdf.service.entity.EducationSchool
import com.zallerel.hdf.service.entity.EducationType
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
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.entity.ResultDataBase

/**
 * Facade for screens: every method forwards unchanged to remoteModel, so behaviour, threading and
 * disposal come from RemoteModel.
 */
class MedicalRepository : BaseRepository(), ModelApi, RepositoryMarker {

    /**
     * 加载远端数据
     */
    val remoteModel by lazy { RemoteModelProvider(this)() }

    /**
     * 加载执业认证项目
     * @param callBack MCallback<List<PracticingProject>>
     */
    fun loadPracticingProjects(callBack: MCallback<List<PracticingProject>>) {
        remoteModel.loadPracticingProjects(callBack)
    }

    /**
     * 加载转诊信息
     * @param callBack MCallback<List<ReferralData>>
     */
    fun loadReferralData(id: Long, callBack: MCallback<List<ReferralData>>) {
        remoteModel.loadReferralData(id, callBack)
    }

    /**
     * 加载转诊医院信息
     * @param callBack MCallback<List<ReferralHospital>>
     */
    fun loadReferralHospitals(callBack: MCallback<List<ReferralHospital>>) {
        remoteModel.loadReferralHospitals(callBack)
    }

    /**
     * 加载转诊医院科室列表
     * @param hospitalId String
     * @param callBack MCallback<List<Departments>>
     */
    fun loadReferralDepartments(hospitalId: String, callBack: MCallback<List<Departments>>) {
        remoteModel.loadReferralDepartments(hospitalId, callBack)
    }

    /**
     * 加载转诊医院科室医生列表
     * @param departmentsId String
     * @param callBack MCallback<List<Doctor>>
     */
    fun loadReferralDoctors(departmentsId: String, callBack: MCallback<List<Doctor>>) {
        remoteModel.loadReferralDoctors(departmentsId, callBack)
    }

    /**
     * 加载首页广告
     * @param id Long
     * @param success Function1<ResultDataBase<List<BannerEntity>>, Unit>
     * @param error Function2<String, String, Unit>
     */
    fun loadBanners(
        id: Long,
        success: (ResultDataBase<List<BannerEntity>>) -> Unit,
        error: (String, String) -> Unit
    ) {
        // Banners keep the lambda pair instead of MCallback because RemoteModel.loadBanners uses
        // ObserverResult directly.
        remoteModel.loadBanners(id, success, error)
    }

    /**
     * 加载学历教育定点学校
     * @param professionId String
     * @param callBack MCallback<List<EducationSchool>>
     */
    fun loadEducationSchools(
        professionId: String,
        callBack: MCallback<List<EducationSchool>>
    ) {
        remoteModel.loadEducationSchools(professionId, callBack)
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
        remoteModel.loadTrainingHospitals(professionId, callBack)
    }

    /**
     * 加载转诊进度
     * @param id Long
     * @param callBack MCallback<List<ReferralData>>
     */
    fun loadReferralProcessing(id: Long, callBack: MCallback<List<ReferralData>>) {
        remoteModel.loadReferralProcessing(id, callBack)
    }

    /**
     * 加载规培信息
     * @param id Long
     * @param callBack MCallback<List<TrainingData>>
     */
    fun loadTrainingData(id: Long, callBack: MCallback<List<TrainingData>>) {
        remoteModel.loadTrainingData(id, callBack)
    }

    /**
     * 加载招聘列表
     * @param name String?
     * @param region String?
     * @param num String
     * @param callBack MCallback<List<JobData>>
     */
    fun loadJobs(name: String?, region: String?, num: String, callBack: MCallback<List<JobData>>) {
        remoteModel.loadJobs(name, region, num, callBack)
    }

    /**
     * 加载执业认证信息
     * @param id Long
     * @param callBack MCallback<List<PracticingData>>
     */
    fun loadPracticingData(id: Long, callBack: MCallback<List<PracticingData>>) {
        remoteModel.loadPracticingData(id, callBack)
    }

    /**
     * 加载规培科室
     * @param callBack MCallback<List<TrainingProfession>>
     */
    fun loadTrainingProfessions(callBack: MCallback<List<TrainingProfession>>) {
        remoteModel.loadTrainingProfessions(callBack)
    }

    /**
     * 加载执业认证项目级别
     * @param projectId String
     * @param callBack MCallback<List<PracticingLevel>>
     */
    fun loadPracticingLevels(projectId: String, callBack: MCallback<List<PracticingLevel>>) {
        remoteModel.loadPracticingLevels(projectId, callBack)
    }

    /**
     * 加载政策咨询
     * @param pageIndex String
     * @param rows String
     * @param callBack MCallback<List<Policy>>
     */
    fun loadPolicies(pageIndex: String, rows: String, callBack: MCallback<List<Policy>>) {
        remoteModel.loadPolicies(pageIndex, rows, callBack)
    }

    /**
     * 加载学历教育类型
     * @param callBack MCallback<List<EducationType>>
     */
    fun loadEducationTypes(callBack: MCallback<List<EducationType>>) {
        remoteModel.loadEducationTypes(callBack)
    }

    /**
     * 加载学历教育专业
     * @param typeId String
     * @param callBack MCallback<List<EducationProfession>>
     */
    fun loadEducationProfessions(typeId: String, callBack: MCallback<List<EducationProfession>>) {
        remoteModel.loadEducationProfessions(typeId, callBack)
    }

    /**
     * 提交执业认证信息
     */
    fun commitPracticing(
        id: Long,
        itemId: String, levelId: String,
        userName: String,
        phone: String,
        callBack: MCallback<String>
    ) {
        // Forwards to commitPracticing2 with arguments in this method's own order; RemoteModel
        // does the reordering for the service.
        remoteModel.commitPracticing2(id, itemId, levelId, userName, phone, callBack)
    }

    /**
     * 提交学历教育信息
     */
    fun commitEducation(
        id: Long,
        typeId: String,
        professionId: String,
        schoolId: String,
        userName: String,
        phone: String,
        callBack: MCallback<String>
    ) {
        // Argument order matches commitEducation2's parameters exactly; both use typeId,
        // professionId, schoolId in that order.
        remoteModel.commitEducation2(
            id,
            typeId,
            professionId,
            schoolId,
            userName,
            phone,
            callBack
        )
    }

    /**
     * 提交规培信息
     */
    fun commitTraining(
        id: Long,
        trainingUserInfo: TrainingUserInfo,
        callBack: MCallback<String>
    ) {
        remoteModel.commitTraining2(
            id,
            trainingUserInfo,
            callBack
        )
    }

    /**
     * 加载学历教育
     */
    fun loadEducationData(id: Long, callBack: MCallback<List<EducationData>>) {
        remoteModel.loadEducationData(id, callBack)
    }

    /**
     * 提交转诊信息
     * @param id Long
     * @param hospitalId String
     * @param departmentsId String
     * @param doctorId String
     * @param source String
     * @param userPhone String
     * @param patientName String
     * @param patientPhone String
     * @param patientDescribe String
     * @param callBack MCallback<String>
     */
    fun commitReferral(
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
        // Passed in declaration order; RemoteModel.commitReferral2 reorders the fields for the
        // service call.
        remoteModel.commitReferral2(
            id,
            hospitalId,
            departmentsId,
            doctorId,
            source,
            userPhone,
            patientName,
            patientPhone,
            patientDescribe,
            callBack
        )
    }

    companion object {
        /**
         * Static helper so RemoteModelProvider can register a source; it returns whatever
         * setRepository returns, which the provider casts back to RemoteModel.
         */
        fun bindRepository(medicalRepository: MedicalRepository, source: BaseDataSource) =
            medicalRepository.setRepository(source)
    }
}
