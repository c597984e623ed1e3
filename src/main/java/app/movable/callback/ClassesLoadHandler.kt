package app.movable.callback

import com.zallerel.hdf.movable.entity.ClassesResult
import com.zallerel.hdf.movable.viewmodel.ClassesViewModel
import com.zallerel.module_public.entity.LoadDataEvent
import com.zallerel.module_public.entity.LoadErrorEvent
import com.zallerel.module_public.entity.ResultDataBase

internal class ClassesLoadHandler(val viewModel: ClassesViewModel, val refresh: Boolean) : Function1<ResultDataBase<ClassesResult>, Unit> {
   override fun invoke(it: ResultDataBase<ClassesResult>) {
      if (it.success) {
         val data = viewModel.classesList
         val list = it.entity?.classesList ?: emptyList()
         val classesResult = it.entity
         // The last flag is true once currentPage reaches totalPageSize, e.g. 2 of 2. A success
         // with no entity counts as the last page.
         val last = classesResult == null || classesResult.page.currentPage >= classesResult.page.totalPageSize
         data.setValue(LoadDataEvent(list, refresh, last))
         return
      }
      // Failures are sent with the code "-1" and keep the refresh flag.
      viewModel.resultError.setValue(LoadErrorEvent(refresh, "-1", it.message ?: ""))
   }
}
