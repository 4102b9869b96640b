package net.jalvono.customerapplication.payment_activity

import android.app.Activity
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity

/** As on a device, back finishes an activity through its own finish(); Robolectric's shadow marks it finished without. */
@Implements(Activity::class)
class ShadowBackRunsFinish : ShadowActivity() {
    @Implementation
    override fun onBackPressed() = realActivity.finish()
}
