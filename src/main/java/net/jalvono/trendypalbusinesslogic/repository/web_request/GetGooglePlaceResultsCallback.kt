/*
 * Retrofit callback that extracts the predictions list from a Google place response and hands it
 * to the supplied function.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import android.util.Log

import net.jalvono.trendypalbusinesslogic.model.google_business_result.GooglePlaceResult
import net.jalvono.trendypalbusinesslogic.model.google_business_result.PredictionsItem

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetGooglePlaceResultsCallback(private val function: (List<PredictionsItem>) -> Unit) : Callback<GooglePlaceResult> {
    override fun onFailure(call: Call<GooglePlaceResult>?, t: Throwable?) {

        Log.d("requesting user data ", "onFailure was called")

    }

    override fun onResponse(call: Call<GooglePlaceResult>?, response: Response<GooglePlaceResult>?) {

        Log.d("requesting user data ", "onResponse was called")

        // The function is never called for a null response, a null body (as Retrofit gives for
        // error status codes) or absent predictions. An empty list is still passed on.
        val predictions = response?.body()?.predictions

        if (predictions != null) function(predictions)

    }

}
