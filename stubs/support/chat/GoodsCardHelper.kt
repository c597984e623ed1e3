// Stand-in for opening 7moor's service chat with a goods card (7moor's IM SDK can't be had): there is no chat to
// open, so the launcher keeps the last card it was sent (`lastCard`), which is what the chat would show.
package support.chat

import android.app.Activity
import com.m7.imkfsdk.entity.GoodsCardEntity

object GoodsCardHelper {
    object GoodsCardLauncher {
        @JvmStatic
        var lastCard: GoodsCardEntity? = null

        @JvmStatic
        fun launch(activity: Activity, card: GoodsCardEntity) {
            lastCard = card
        }
    }
}
