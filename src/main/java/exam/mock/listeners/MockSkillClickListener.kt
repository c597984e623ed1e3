/*
 * On a click, decides whether to load data at once or show the skill dialog. The decision uses the
 * profession subject fetched from the user service through ARouter.
 */
package exam.mock.listeners

import com.alibaba.android.arouter.launcher.ARouter
import android.view.View
import com.zallerel.hdf.exam.ui_new.mock.MockAct
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.module_service.IUserService

class MockSkillClickListener(val activity: MockAct): View.OnClickListener{
    override fun onClick(v: View?) {
        val entity: ProfessionSubjectEntity? = ARouter.getInstance().navigation(IUserService::class.java)
            .getProfessionSubject()
        // Only a non-null subject with jinengShow equal to 0 loads directly; a null subject or any
        // other value shows the dialog.
        if (entity != null && entity.jinengShow == 0) activity.viewModel.loadData(1)
        else activity.showSkillDialog()
    }
}
