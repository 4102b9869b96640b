/*
 * Declares one operation that stores a ShopInvites and reports the new record's id through a
 * callback.
 */
package net.jalvono.trendypalbusinesslogic.dao.shop_invites

import net.jalvono.trendypalbusinesslogic.model.shop_inites.ShopInvites

interface ShopInvitesDao {
    fun createSendMoneyLinkAndGetId(shopInvites: ShopInvites, inviteIdInFunc: (sendMoneyLinkId: String) -> Unit)
}
