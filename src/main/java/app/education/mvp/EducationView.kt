/*
 * View contract that the presenter's callbacks drive: one method per loaded list and one for a
 * successful submit. The error and message methods come from IContractMvp.IView.
 */
package app.education.mvp

import cn.torlaro.module_arch.architecture.mvp.IContractMvp
import com.zallerel.hdf.service.entity.EducationProfession
import com.zallerel.hdf.service.entity.EducationSchool
import com.zallerel.hdf.service.entity.EducationType

interface EducationView: IContractMvp.IView {
    fun showTypes(types: List<EducationType>)

    fun showProfessions(professions: List<EducationProfession>)

    fun showSchools(schools: List<EducationSchool>)

    fun submitSuccess()
}
