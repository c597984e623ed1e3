// Stand-in for JCore's JCollectionAuth (push SDK consent switch, not rebuilt here): the consent is accepted
// and nothing is collected.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    /**
     * The auth flag is ignored in this stub; in JCore it turns the SDK's data collection on or
     * off.
     */
    public static void setAuth(Context context, boolean auth) {
    }
}
