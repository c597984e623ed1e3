package backend

import com.google.gson.JsonObject
import com.zallerel.hdf.service.net.BASE_URL
import com.zallerel.hdf.service.net.UrlConstants
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The service paths of com.zallerel.hdf.service.net.ServiceModelService (seed service.json): the service tab's
 * banners (rows of "banners" with place "service" for the chosen subject), the lookup lists (education types, their
 * professions and schools; training professions and their hospitals; referral hospitals, departments and doctors;
 * practising projects and levels), jobs searched by keyword and region, policies by page, and the user's own
 * submissions: each submit checks the user and that every chosen id exists, stores the row with the names it
 * resolves (tables "educationApplies", "trainingApplies", "practicingApplies", "referralApplies") and the lists
 * give back the user's rows, newest first (a new referral is "processing").
 */
object ServicePaths : Paths {

    private val host = BASE_URL.toHttpUrl().host

    override fun register(routes: Routes) {
        routes.post(UrlConstants.SERVICE_BANNER, host) { call ->
            val subjectId = call.param("subjectId").orEmpty()
            Replies.ok(call.store.rows("banners") {
                it.text("place") == "service" && (it.text("subjectId") ?: subjectId) == subjectId
            })
        }

        list(routes, UrlConstants.EDUCATION_TYPE_LIST, "educationTypes", null)
        list(routes, UrlConstants.EDUCATION_PROFESSION_LIST, "educationProfessions", "typeId")
        list(routes, UrlConstants.EDUCATION_SCHOOL_LIST, "educationSchools", "professionId")
        list(routes, UrlConstants.TRAINING_PROFESSION_LIST, "trainingProfessions", null)
        list(routes, UrlConstants.TRAINING_HOSPITAL_LIST, "trainingHospitals", "professionId")
        list(routes, UrlConstants.REFERRAL_HOSPITAL, "referralHospitals", null)
        list(routes, UrlConstants.REFERRAL_DEPARTMENT, "referralDepartments", "hospitalId")
        list(routes, UrlConstants.REFERRAL_DOCTOR, "referralDoctors", "departmentsId")
        list(routes, UrlConstants.PRACTICING_PROJECT_LIST, "practicingProjects", null)
        list(routes, UrlConstants.PRACTICING_LEVEL_LIST, "practicingLevels", "projectsId")

        routes.post(UrlConstants.JOB_LIST, host) { call ->
            val name = call.param("name").orEmpty()
            val region = call.param("region").orEmpty()
            Replies.base(call.store.rows("jobs") {
                (it.text("title").orEmpty().contains(name) || it.text("companyName").orEmpty().contains(name)) &&
                    (region.isEmpty() || it.text("region") == region)
            }.take(call.int("rows") ?: 10))
        }

        routes.post(UrlConstants.POLICY_LIST, host) { call ->
            Replies.base(Replies.page(call.store.rows("policies"), call.int("pageIndex") ?: 1, call.int("rows") ?: 10).rows)
        }

        mine(routes, UrlConstants.EDUCATION_LIST, "educationApplies") { true }
        mine(routes, UrlConstants.TRAINING_DATA_LIST, "trainingApplies") { true }
        mine(routes, UrlConstants.PRACTICING_LIST, "practicingApplies") { true }
        mine(routes, UrlConstants.REFERRAL_LIST, "referralApplies") { true }
        mine(routes, UrlConstants.REFERRAL_PROCESSING, "referralApplies") { it.text("status") == "processing" }

        routes.post(UrlConstants.EDUCATION_SAVE, host) { call ->
            submit(call, "educationApplies", listOf("userName", "telephone")) { row ->
                val type = named(call, "educationTypes", "typeId", null)
                val profession = named(call, "educationProfessions", "professionId", "typeId" to type)
                val school = named(call, "educationSchools", "schoolId", "professionId" to profession)
                row.addProperty("typeName", type?.text("name") ?: return@submit "请选择类型")
                row.addProperty("professionName", profession?.text("name") ?: return@submit "请选择专业")
                row.addProperty("schoolName", school?.text("schoolName") ?: return@submit "请选择学校")
                null
            }
        }

        routes.post(UrlConstants.TRAINING_SAVE_DATA, host) { call ->
            submit(call, "trainingApplies", listOf("userName", "userSex", "idCard", "mobile", "email", "qq")) { row ->
                val profession = call.store.find("trainingProfessions", "id", call.param("professionId").orEmpty())
                    ?: return@submit "请选择专业"
                val hospital = call.store.rows("trainingHospitals") {
                    it.text("fwFurtherHospitalId") == call.param("hospitalId") &&
                        it.text("professionId") == profession.text("fwFurtherProfessionId")
                }.firstOrNull() ?: return@submit "请选择医院"
                row.addProperty("professionName", profession.text("professionName"))
                row.addProperty("hospitalName", hospital.text("hospitalName"))
                row.addProperty("handleStatusDesc", "待审核")
                null
            }
        }

        routes.post(UrlConstants.PRACTICING_SAVE, host) { call ->
            submit(call, "practicingApplies", listOf("userName", "telephone")) { row ->
                val project = named(call, "practicingProjects", "projectsId", null) ?: return@submit "请选择项目"
                val grade = named(call, "practicingLevels", "gradeId", "projectsId" to project) ?: return@submit "请选择等级"
                row.addProperty("projectsName", project.text("name"))
                row.addProperty("gradeName", grade.text("name"))
                null
            }
        }

        routes.post(UrlConstants.REFERRAL_SAVE, host) { call ->
            submit(call, "referralApplies",
                listOf("sourceUnit", "telephone", "patientName", "patientTelephone", "patientComment")) { row ->
                val hospital = named(call, "referralHospitals", "hospitalId", null) ?: return@submit "请选择医院"
                val departments = named(call, "referralDepartments", "departmentsId", "hospitalId" to hospital)
                    ?: return@submit "请选择科室"
                val doctor = named(call, "referralDoctors", "doctorId", "departmentsId" to departments)
                    ?: return@submit "请选择专家"
                row.addProperty("hospitalName", hospital.text("name"))
                row.addProperty("departmentsName", departments.text("name"))
                row.addProperty("doctorName", doctor.text("name"))
                row.addProperty("status", "processing")
                null
            }
        }
    }

    /** A lookup list, all of [table] or the rows whose [parent] field is the request's [parent] parameter. */
    private fun list(routes: Routes, path: String, table: String, parent: String?) {
        routes.post(path, host) { call ->
            Replies.base(call.store.rows(table) { parent == null || it.text(parent) == call.param(parent) })
        }
    }

    /** The signed-in user's rows of [table] that [where] picks, newest first. */
    private fun mine(routes: Routes, path: String, table: String, where: (JsonObject) -> Boolean) {
        routes.post(path, host) { call ->
            val userId = call.userId ?: return@post Replies.baseFail("00001", "请先登录")
            Replies.base(call.store.rows(table) { it.text("userId") == userId.toString() && where(it) }.reversed())
        }
    }

    /**
     * The row of [table] whose id is the request's [param], and, when [parentOf] is given, belongs to that parent
     * (its field named first holds the parent's id); null when there is none.
     */
    private fun named(call: Call, table: String, param: String, parentOf: Pair<String, JsonObject?>?): JsonObject? {
        val row = call.store.find(table, "id", call.param(param) ?: return null) ?: return null
        if (parentOf != null && (parentOf.second == null || row.text(parentOf.first) != parentOf.second!!.text("id"))) {
            return null
        }
        return row
    }

    /**
     * Stores a submission of the signed-in user: the [fields] as sent (each required), then what [resolve] adds from
     * the chosen ids (it answers a refusal message, or null), then the time.
     */
    private fun submit(call: Call, table: String, fields: List<String>, resolve: (JsonObject) -> String?): Any {
        val userId = call.userId ?: return Replies.baseFail("00001", "请先登录")
        if (call.store.find("users", "id", userId) == null) return Replies.baseFail("00001", "用户不存在")
        val row = JsonObject()
        row.addProperty("userId", userId)
        for (field in fields) {
            val value = call.param(field)?.takeIf { it.isNotBlank() } ?: return Replies.baseFail("00002", "请填写完整信息")
            row.addProperty(field, value)
        }
        resolve(row)?.let { return Replies.baseFail("00002", it) }
        row.addProperty("createTime", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date()))
        call.store.insert(table, row)
        return Replies.base("提交成功")
    }
}
