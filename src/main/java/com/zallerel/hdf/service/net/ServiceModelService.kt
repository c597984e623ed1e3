/*
 * Declares the Retrofit endpoints for the service module and a factory that builds a client for
 * them. Every call is a POST whose arguments travel as URL query parameters, and each returns an
 * RxJava 2 Observable, so nothing is sent until someone subscribes. The lookups form cascades:
 * types lead to professions and then schools, projects lead to levels, and hospitals lead to
 * departments and then doctors. The chosen ids then go to the matching commit call. User ids are
 * Longs, while most other ids are Strings.
 */
package com.zallerel.hdf.service.net

import cn.torlaro.module_network.HttpClient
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
import com.zallerel.module_public.entity.BannerEntity
import com.zallerel.module_public.entity.ResultBase
import com.zallerel.module_public.entity.ResultDataBase
import com.zallerel.module_public.net.TokenHttpInterceptor
import io.reactivex.Observable
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

/**
 * 服务项目接口（继续教育、规培、执业认证、转诊、就业、政策）；路径见 UrlConstants，userId 为当前登录用户
 */
interface ServiceModelService {

    companion object {
        /**
         * Builds a new client on every call. Gson converts the JSON bodies and the RxJava 2
         * adapter produces the Observables. Reads and writes time out after one minute, and the
         * network interceptor runs on every request that reaches the network.
         */
        fun client(): ServiceModelService {
            return HttpClient.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .setDebugModel(false)
                .setWriteTimeout(1, TimeUnit.MINUTES)
                .setReadTimeout(1, TimeUnit.MINUTES)
                .baseUrl(BASE_URL)
                .addNetworkInterceptor(TokenHttpInterceptor())
                .build("service")
                .create(ServiceModelService::class.java)
        }
    }

    /**
     * This is the only call wrapped in ResultDataBase rather than ResultBase, so its result is
     * unpacked differently from all the others.
     */
    @POST(UrlConstants.SERVICE_BANNER)
    fun getServiceBanner(@Query("subjectId") subjectId: Long): Observable<ResultDataBase<List<BannerEntity>>>

    @POST(UrlConstants.EDUCATION_TYPE_LIST)
    fun getEducationType(): Observable<ResultBase<List<EducationType>>>

    /**
     * This is the second step of the education cascade: typeId is the id of a chosen
     * EducationType. The professions returned supply the professionId that getEducationSchool
     * needs.
     */
    @POST(UrlConstants.EDUCATION_PROFESSION_LIST)
    fun getEducationProfessionList(@Query("typeId") typeId: String): Observable<ResultBase<List<EducationProfession>>>

    @POST(UrlConstants.EDUCATION_SCHOOL_LIST)
    fun getEducationSchool(@Query("professionId") professionId: String): Observable<ResultBase<List<EducationSchool>>>

    @POST(UrlConstants.EDUCATION_LIST)
    fun getEducationList(@Query("userId") userId: Long): Observable<ResultBase<List<EducationData>>>

    /**
     * The Kotlin parameter phone is sent as telephone. The schoolId, typeId and professionId
     * values are the ids picked from the three lookups above.
     */
    @POST(UrlConstants.EDUCATION_SAVE)
    fun commitEducation(@Query("userName") userName: String, @Query("telephone") phone: String,
                        @Query("schoolId") schoolId: String, @Query("typeId") typeId: String,
                        @Query("professionId") professionId: String, @Query("userId") userId: Long): Observable<ResultBase<String>>

    @POST(UrlConstants.TRAINING_PROFESSION_LIST)
    fun getProfessionList(): Observable<ResultBase<List<TrainingProfession>>>

    @POST(UrlConstants.TRAINING_HOSPITAL_LIST)
    fun getHospitalList(@Query("professionId") professionId: String): Observable<ResultBase<List<TrainingHospital>>>

    @POST(UrlConstants.TRAINING_DATA_LIST)
    fun getTrainingList(@Query("userId") userId: Long): Observable<ResultBase<List<TrainingData>>>

    //idCard 为身份证号
    @POST(UrlConstants.TRAINING_SAVE_DATA)
    fun commitTraining(@Query("userName") userName: String, @Query("userSex") userSex: String,
                       @Query("idCard") idCard: String, @Query("mobile") phone: String, @Query("email") email: String,
                       @Query("qq") qq: String, @Query("hospitalId") hospitalId: String,
                       @Query("professionId") professionId: String, @Query("userId") userId: Long): Observable<ResultBase<String>>

    //name 岗位关键字，region 地区，num 条数
    @POST(UrlConstants.JOB_LIST)
    fun getJobList(@Query("name") name: String, @Query("region") region: String,
                   @Query("rows") num: String): Observable<ResultBase<List<JobData>>>

    /**
     * This starts the referral cascade: a hospital id feeds getReferralDepartments, and a
     * department id feeds getReferralDoctor.
     */
    @POST(UrlConstants.REFERRAL_HOSPITAL)
    fun getReferralHospital(): Observable<ResultBase<List<ReferralHospital>>>

    @POST(UrlConstants.REFERRAL_DEPARTMENT)
    fun getReferralDepartments(@Query("hospitalId") hospitalId: String): Observable<ResultBase<List<Departments>>>

    @POST(UrlConstants.REFERRAL_DOCTOR)
    fun getReferralDoctor(@Query("departmentsId") departmentsId: String): Observable<ResultBase<List<Doctor>>>

    @POST(UrlConstants.REFERRAL_LIST)
    fun getReferralList(@Query("userId") userId: Long): Observable<ResultBase<List<ReferralData>>>

    /**
     * This returns the same ReferralData shape as getReferralList, so one detail screen serves
     * both lists.
     */
    @POST(UrlConstants.REFERRAL_PROCESSING)
    fun getReferralProcessing(@Query("userId") userId: Long): Observable<ResultBase<List<ReferralData>>>

    //sourceUnit、telephone 为转诊来源单位与其电话
    @POST(UrlConstants.REFERRAL_SAVE)
    fun commitReferral(@Query("sourceUnit") source: String, @Query("telephone") userPhone: String,
                       @Query("patientName") patientName: String, @Query("patientTelephone") patientPhone: String,
                       @Query("patientComment") patientDescribe: String, @Query("hospitalId") hospitalId: String,
                       @Query("doctorId") doctorId: String, @Query("departmentsId") departmentsId: String,
                       @Query("userId") userId: Long): Observable<ResultBase<String>>

    @POST(UrlConstants.PRACTICING_PROJECT_LIST)
    fun getPracticingProjectList(): Observable<ResultBase<List<PracticingProject>>>

    /**
     * The projectId parameter is sent as projectsId. The levels returned supply the id that
     * commitPracticing sends as gradeId.
     */
    @POST(UrlConstants.PRACTICING_LEVEL_LIST)
    fun getPracticingLevelList(@Query("projectsId") projectId: String): Observable<ResultBase<List<PracticingLevel>>>

    @POST(UrlConstants.PRACTICING_LIST)
    fun getPracticingList(@Query("userId") userId: Long): Observable<ResultBase<List<PracticingData>>>

    /**
     * The levelId parameter travels as gradeId, and projectId travels as projectsId, the same name
     * getPracticingLevelList uses.
     */
    @POST(UrlConstants.PRACTICING_SAVE)
    fun commitPracticing(@Query("userName") userName: String, @Query("telephone") phone: String,
                         @Query("projectsId") projectId: String, @Query("gradeId") levelId: String,
                         @Query("userId") userId: Long): Observable<ResultBase<String>>

    /**
     * Both paging values are Strings, so callers must convert numbers before calling.
     */
    @POST(UrlConstants.POLICY_LIST)
    fun getPolicyList(@Query("pageIndex") pageIndex: String, @Query("rows") rows: String): Observable<ResultBase<List<Policy>>>
}
