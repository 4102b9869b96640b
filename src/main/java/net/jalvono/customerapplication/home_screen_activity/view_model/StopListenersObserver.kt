/*
 * An observer of lists of shops with badges that does nothing on each change, including when it
 * receives null.
 */
package net.jalvono.customerapplication.home_screen_activity.view_model

import androidx.lifecycle.Observer

import net.jalvono.trendypalbusinesslogic.repository.local_db.shop_with_badge.ShopWithBadge

object StopListenersObserver: Observer<List<ShopWithBadge>> {
    override fun onChanged(t: List<ShopWithBadge>?) {

    }
}
