// Stand-in for Cloud Functions (callable functions, not served here): codes, promotions, referrals, cash-back and
// shop invites, answered from the Firestore stand-in. A promotion is a document promotions/{CODE} with amount and
// optional active (false: inactive), start and end (Date or epoch millis).
package com.google.firebase.functions

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.functions.FirebaseFunctionsException.Code
import kotlinx.coroutines.tasks.await
import java.util.Date
import java.util.Locale

internal val codeHandlers = mapOf(
    "generateCode" to callable { input ->
        val purchase = document("purchases", input.str("purchase_id"))
        val code = purchase.text("code").ifEmpty {
            val name = purchase.inner("userExpansion", "name") as? String ?: ""
            val letters = name.filter { it.isLetter() }.uppercase().take(5).ifEmpty { "PAL" }
            var n = purchase.id.hashCode().mod(900) + 100
            while (!db.collection("purchases").whereEqualTo("code", "$letters$n").get().await().isEmpty ||
                db.collection("promotions").document("$letters$n").get().await().exists()) n++
            "$letters$n".also { db.collection("purchases").document(purchase.id).update("code", it).await() }
        }
        hashMapOf("code" to code)
    },
    "codeEntered" to callable { input ->
        val uid = input.str("user_expansion_id")
        val code = input.str("code").uppercase().ifEmpty { fail(Code.NOT_FOUND, "No code was entered") }
        val promotion = db.collection("promotions").document(code).get().await()
        if (promotion.exists()) hashMapOf("type" to "promotion", "value" to redeem(uid, promotion))
        else referralOfCode(code).let { referral ->
            hashMapOf("type" to "referral", "value" to hashMapOf("referralId" to referral.id, "cashback" to referTo(uid, referral, "code", true)))
        }
    },
    "promotionEntered" to callable { input ->
        val code = input.str("code").uppercase().ifEmpty { fail(Code.NOT_FOUND, "No code was entered") }
        redeem(input.str("user_expansion_id"), document("promotions", code))
    },
    "referralClicked" to callable { input ->
        hashMapOf("cashback" to referTo(input.str("referred_user_id"), document("referrals", input.str("referral_id")), "link", false))
    },
    "calculateCashBack" to callable { input ->
        val uid = input.str("user_expansion_id")
        val shop = document("shops", input.str("shop_id"))
        val times = approvedPurchases(uid).count { it.text("shopId") == shop.id } + 1
        val result = hashMapOf<String, Any>("cashback" to cashBackOf(shop), "timesCustomerBoughtInShop" to times)
        val referredTo = db.collection("userExpansion").document(uid).collection("referredTo").document(shop.id).get().await()
        if (times == 1 && referredTo.exists()) result["via"] = referredTo.text("referringUserExpansionName")
        result
    },
    "shareAndEarn" to callable { input ->
        // One item per shop: its newest approved purchase, newest first.
        approvedPurchases(input.str("user_expansion_id")).sortedByDescending { millis(it.get("created")) ?: 0 }
            .distinctBy { it.text("shopId") }.mapTo(ArrayList()) { hashMapOf(it.id to HashMap(it.data ?: emptyMap())) }
    },
    "getRelevantShops" to callable { input ->
        val uid = input.str("user_expansion_id")
        val bought = approvedPurchases(uid).map { it.text("shopId") }.toSet()
        val result = HashMap<String, HashMap<String, String>>()
        for (referred in db.collection("userExpansion").document(uid).collection("referredTo").get().await().documents) {
            val shop = db.collection("shops").document(referred.id).get().await()
            if (referred.id in bought || referred.get("didVisit") == true || !shop.exists()) continue
            result[referred.id] = hashMapOf("badge" to "${cashBackOf(shop)}%",
                "referringUserExpansionImage" to referred.text("referringUserExpansionImage"),
                "referringUserExpansionName" to referred.text("referringUserExpansionName"))
        }
        result
    },
    "shopInviteClicked" to callable { input ->
        val invite = document("shopInvites", input.str("invite_id"))
        val shop = document("shops", invite.text("invitingShopId"))
        db.collection("shopInvites").document(invite.id).update("didClick", true, "invitedUserId", input.str("invited_user_id")).await()
        hashMapOf("message" to String.format(Locale.US, "%s invited you, with a reward of $%.2f.", shop.text("shopName"), invite.number("rewardAmount") ?: 20.0))
    },
    "editMerchant" to callable { input ->
        // Copies the shop's name and photo into its purchases, which hold them too.
        val shop = document("shops", input.str("shop_id"))
        val purchases = db.collection("purchases").whereEqualTo("shopId", shop.id).get().await().documents
        for (purchase in purchases) db.collection("purchases").document(purchase.id)
            .update("shop.shopName", shop.text("shopName"), "shop.shopPhoto", shop.text("shopPhoto")).await()
        hashMapOf("updatedPurchases" to purchases.size)
    }
)

private fun cashBackOf(shop: DocumentSnapshot) = shop.number("cashBackPercentage")?.toInt() ?: 10

private suspend fun approvedPurchases(uid: String) =
    db.collection("purchases").whereEqualTo("customerId", uid).whereEqualTo("status", "Approved").get().await().documents

/** Adds a promotion's amount to the user's balance, once per user, with a "Promotion" balance history entry. */
private suspend fun redeem(uid: String, promotion: DocumentSnapshot): HashMap<String, Any> {
    val now = System.currentTimeMillis()
    if (promotion.get("active") == false) fail(Code.INTERNAL, "This promotion is inactive")
    if ((millis(promotion.get("start")) ?: now) > now) fail(Code.OUT_OF_RANGE, "This promotion did not start yet")
    if ((millis(promotion.get("end")) ?: now) < now) fail(Code.CANCELLED, "This promotion has ended")
    val before = (document("userExpansion", uid).inner("customer", "totalBalance") as? Number)?.toDouble() ?: 0.0
    val user = db.collection("userExpansion").document(uid)
    if (!user.collection("balanceHistory").whereEqualTo("couponCode", promotion.id).get().await().isEmpty)
        fail(Code.RESOURCE_EXHAUSTED, "This code was already used")
    val amount = promotion.number("amount") ?: 0.0
    user.update("customer.totalBalance", before + amount).await()
    user.collection("balanceHistory").add(hashMapOf("created" to Date(), "prevValue" to before, "delta" to amount,
        "afterValue" to before + amount, "changeReason" to "Promotion code ${promotion.id}", "type" to "Promotion",
        "purchaseId" to "", "couponCode" to promotion.id)).await()
    return hashMapOf("amount" to amount)
}

/** The referral carrying a code; a purchase's code (generateCode) not yet shared gets its referral now. */
private suspend fun referralOfCode(code: String): DocumentSnapshot {
    db.collection("referrals").whereEqualTo("code", code).get().await().documents.firstOrNull()?.let { return it }
    val purchase = db.collection("purchases").whereEqualTo("code", code).get().await().documents.firstOrNull()
        ?: fail(Code.NOT_FOUND, "No code $code")
    return db.collection("referrals").add(hashMapOf("referringUserExpansionId" to purchase.text("customerId"),
        "shopId" to purchase.text("shopId"), "purchaseId" to purchase.id, "publishingMethod" to "Code",
        "datePublished" to Date(), "photoUrl" to "", "text" to "", "code" to code)).await().get().await()
}

/** Records that the user was referred to the referral's shop (userExpansion/{uid}/referredTo/{shopId}); the shop's cash-back. */
private suspend fun referTo(uid: String, referral: DocumentSnapshot, method: String, usedIsError: Boolean): Int {
    val referrerId = referral.text("referringUserExpansionId")
    val shop = document("shops", referral.text("shopId"))
    if (referrerId == uid) fail(Code.DATA_LOSS, "This code is only valid for friends you refer")
    if (approvedPurchases(uid).any { it.text("shopId") == shop.id }) fail(Code.UNIMPLEMENTED, "This code is only for first-time customers")
    val referredTo = db.collection("userExpansion").document(uid).collection("referredTo").document(shop.id)
    val earlier = referredTo.get().await()
    if (earlier.exists() && earlier.text("referralId") == referral.id) {
        if (usedIsError) fail(Code.RESOURCE_EXHAUSTED, "This code was already used") else return cashBackOf(shop)
    }
    val referrer = document("userExpansion", referrerId)
    referredTo.set(hashMapOf("shopId" to shop.id, "referringUserExpansionId" to referrerId,
        "referringUserExpansionImage" to referrer.text("imageURL"), "referringUserExpansionName" to referrer.text("name"),
        "didVisit" to false, "method" to method, "dateClicked" to Date(), "referralId" to referral.id)).await()
    return cashBackOf(shop)
}
