// Stand-in for Firebase common (not served here): the exceptions its services answer with.
package com.google.firebase

open class FirebaseException(message: String) : Exception(message)

class FirebaseNetworkException(message: String) : FirebaseException(message)
