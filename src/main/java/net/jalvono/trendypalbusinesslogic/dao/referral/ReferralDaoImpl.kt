/*
 * Stores referrals in the Firestore referrals collection and reads them back, passing results to
 * callbacks from Firestore task listeners. The id that putReferralGetId hands back is the key that
 * getReferral expects.
 */
package net.jalvono.trendypalbusinesslogic.dao.referral

import com.google.firebase.firestore.FirebaseFirestore
import net.jalvono.trendypalbusinesslogic.model.referral.Referral

class ReferralDaoImpl: ReferralDao {

    private val db = FirebaseFirestore.getInstance()
    override fun putReferralGetId(referral: Referral, referralIdFunction: (String) -> Unit) {
        db.collection("referrals").add(referral)
            .addOnSuccessListener {
                val referralDocId = it.id
                referralIdFunction.invoke(referralDocId)
            }
    }

    override fun getReferral(referralId: String, function: (referral: Referral) -> Unit) {
        db.collection("referrals").document(referralId)
            .get().addOnCompleteListener() {
                // A failed read, or a document that does not exist, leaves the callback uncalled.
                val referral = if (it.isSuccessful) it.result?.toObject(Referral::class.java) else null
                if (referral != null) function.invoke(referral)
            }
    }
}
