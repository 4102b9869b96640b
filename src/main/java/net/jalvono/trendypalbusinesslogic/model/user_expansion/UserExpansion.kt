/*
 * Maps one user's profile to and from a Cloud Firestore document, holding customer and business
 * registration flags, contact details, timestamps, per-role notification token maps and a nested
 * customer record; every property has a default, so Kotlin emits the no-argument constructor
 * Firestore mapping needs.
 */
package net.jalvono.trendypalbusinesslogic.model.user_expansion

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

/**
 * Document fields without a matching property are ignored when a snapshot is mapped into this
 * class.
 */
@IgnoreExtraProperties
data class UserExpansion(
    val uid: String = "",
    var registeredAsBusiness: Boolean = false,
    var registeredAsCustomer: Boolean = false,
    var device: String = "android",
    var phone: String = "",
    var name: String = "",
    @ServerTimestamp
    val created: Date = Date(),
    @ServerTimestamp
    var lastUpdated: Date = Date(),
    val imageURL: String = "",
    val email: String = "",
    @ServerTimestamp
    var dob: Date = Date(),
    val notificationTokensCustomer: MutableMap<String, String> = HashMap(),
    val notificationTokensSeller: MutableMap<String, String> = HashMap(),
    val customer: CustomerOfUserExpansion = CustomerOfUserExpansion()
)
