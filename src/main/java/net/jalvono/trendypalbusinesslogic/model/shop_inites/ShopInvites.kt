/*
 * Firestore record of one shop invitation.
 */
package net.jalvono.trendypalbusinesslogic.model.shop_inites

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class ShopInvites(
    val didClick: Boolean = false,
    @field:ServerTimestamp
    val invitationDate: Date = Date(),
    val invitingShopId: String = "",
    val rewardAmount: Double = 20.0
)
