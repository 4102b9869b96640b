// Stand-in for Cloud Functions (callable functions, not served here): the handlers by function name.
package com.google.firebase.functions

internal typealias Callable = suspend (Map<*, *>) -> Any?

internal val callables: Map<String, Callable> = mapOf()
