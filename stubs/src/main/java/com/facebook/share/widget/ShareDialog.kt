// Stand-in for Facebook's share dialog (sharing service, not reachable here): records what is shared in `shown`.
package com.facebook.share.widget

import android.app.Activity
import com.facebook.share.model.ShareLinkContent

object ShareDialog {
    val shown = ArrayList<ShareLinkContent>()

    @JvmStatic
    fun show(activity: Activity, content: ShareLinkContent) {
        shown += content
    }
}
