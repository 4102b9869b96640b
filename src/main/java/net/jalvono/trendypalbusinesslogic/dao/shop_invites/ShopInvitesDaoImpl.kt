/*
 * Adds a ShopInvites as an auto-id document in the "shopInvites" Firestore collection and passes
 * the generated id to the callback.
 */
package net.jalvono.trendypalbusinesslogic.dao.shop_invites

import com.google.firebase.firestore.FirebaseFirestore
import net.jalvono.trendypalbusinesslogic.model.shop_inites.ShopInvites

class ShopInvitesDaoImpl : ShopInvitesDao {
    private val db = FirebaseFirestore.getInstance()

    override fun createSendMoneyLinkAndGetId(
        shopInvites: ShopInvites,
        inviteIdInFunc: (sendMoneyLinkId: String) -> Unit
    ) {
        // Only success is handled, so on failure the callback never runs.
        db.collection("shopInvites").add(shopInvites).addOnSuccessListener {
            inviteIdInFunc(it.id)
        }

    }
}
