// Stand-in for the Kotlin extensions of Firebase Analytics (firebase-analytics-ktx, not served on
// Maven Central): the event-with-parameters builder the app calls, handing the bundle on to the
// FirebaseAnalytics stand-in.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Collects an event's parameters into a bundle. */
class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String) {
        bundle.putString(key, value)
    }
}

/** Logs the event with the parameters the block sets. */
inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder().apply(block).bundle)
}
