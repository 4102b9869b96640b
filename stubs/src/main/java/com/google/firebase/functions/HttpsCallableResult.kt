// Stand-in for Cloud Functions (callable functions, not served here): what a callable answered.
package com.google.firebase.functions

class HttpsCallableResult internal constructor(val data: Any?)
