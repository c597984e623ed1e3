/*
 * Presenter contract for the education form: load types, then professions per type, then schools
 * per profession, and submit the chosen ids.
 */
package app.education.mvp

import cn.torlaro.module_arch.architecture.mvp.IContractMvp

interface EducationPresenter: IContractMvp.IPresenter<EducationView> {
    fun queryTypes()

    fun getEducationProfessionList(typeId: String)

    fun getEducationSchool(professionId: String)

    fun submit(typeId: String, professionId: String, schoolId: String, userName: String, phone: String)
}
