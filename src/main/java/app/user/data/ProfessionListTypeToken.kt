/*
 * Carries the full generic type List<ProfessionItemEntity> so Gson can rebuild the cached list.
 */
package app.user.data

import com.google.gson.reflect.TypeToken
import com.zallerel.module_public.entity.ProfessionItemEntity

class ProfessionListTypeToken:TypeToken<List<ProfessionItemEntity>>(){

}
