/*
 * Collects the fixed addresses and endpoint strings the service module uses for its web requests,
 * grouped by feature. Endpoints under the app/validate/ prefix cover a user's own lists and saves,
 * while the rest return lookup lists such as types, schools, hospitals, departments and doctors.
 */
package com.zallerel.hdf.service.net

/**
 * Endpoint values are relative paths with no leading slash, unlike the absolute resource address
 * IMG_URL, which has no trailing slash. The success flag is a five-character string rather than a
 * number, so any check against it must compare strings, leading zeros included.
 */
object UrlConstants {

    /** 资源地址 */
    const val IMG_URL = "https://static.edu-portal.example"

    /**服务项目 banner 图 */
    const val SERVICE_BANNER = "app/getSubjectWebsiteImageBanner"

    /**
     * 服务成功标志
     * */
    const val RESULT_CODE_SUCCESS = "00000"

    /** 继续教育项目类型 */
    const val EDUCATION_TYPE_LIST = "app/selectFwEducationTypeList"

    /** 继续教育专业类型 */
    const val EDUCATION_PROFESSION_LIST = "app/selectFwEducationProfessionList"

    /** 继续教育学校类型 */
    const val EDUCATION_SCHOOL_LIST = "app/selectFwEducationSchool"

    /** 继续教育列表 */
    const val EDUCATION_LIST = "app/validate/selectFwEducationList"

    /** 继续教育保存 */
    const val EDUCATION_SAVE = "app/validate/saveFwEducation"


    /**培训专业类型列表*/
    const val TRAINING_PROFESSION_LIST = "app/selectFwFurtherProfessionList"

    /**培训医院列表*/
    const val TRAINING_HOSPITAL_LIST = "app/selectFwFurtherProfessionHospitalList"

    /**培训保存数据*/
    const val TRAINING_SAVE_DATA = "app/validate/saveFwFurther"

    /**我的培训列表*/
    const val TRAINING_DATA_LIST = "app/validate/selectFwFurtherList"

    //================ 我需要找工作 ===================
    /** 就业列表 */
    const val JOB_LIST = "app/selectFwEmployment"

    //================= 我要转诊 ======================

    /** 转诊申请列表 */
    const val REFERRAL_LIST = "app/validate/selectFwReferralList"
    /** 转诊中的申请 */
    const val REFERRAL_PROCESSING = "app/validate/selectFwReferralProcessingList"
    /** 转诊申请保存 */
    const val REFERRAL_SAVE = "app/validate/saveFwReferral"
    /** 转诊 需要的医院 */
    const val REFERRAL_HOSPITAL = "app/selectFwReferralHospitalList"
    /** 转诊 需要的科室 */
    const val REFERRAL_DEPARTMENT = "app/selectFwReferralDepartmentsList"
    /** 特定的专家 */
    const val REFERRAL_DOCTOR = "app/selectFwReferralDoctorList"

    //================= 我要执业申请 ======================
    /** 执业等级 */
    const val PRACTICING_LEVEL_LIST = "app/selectFwAccreditationGradeList"
    /** 执业项目类型 */
    const val PRACTICING_PROJECT_LIST = "app/selectFwAccreditationProjectsList"
    /** 执业申请列表 */
    const val PRACTICING_LIST = "app/validate/selectFwAccreditationList"
    /** 执业申请保存 */
    const val PRACTICING_SAVE = "app/validate/saveFwAccreditation"

    //================= 最新政策 ======================
    /** 政策咨询列表 */
    const val POLICY_LIST = "app/selectPolicyAdviceList"
}
