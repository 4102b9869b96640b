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
                // it.result throws if the read failed, and the second !! throws if the document
                // does not exist.
                val referral = it.result!!.toObject(Referral::class.java)!!
                function.invoke(referral)
            }
    }
}
