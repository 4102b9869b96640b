/*
 * Wraps a nullable list of predictions with a status string that defaults to empty.
 */
package net.jalvono.trendypalbusinesslogic.model.google_business_result

data class GooglePlaceResult(
    val predictions : List<PredictionsItem>?,
    val status : String = ""
)
