/*
 * Retrofit callback that pulls the list of opening periods out of a Google place response and
 * passes it to the supplied function.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import android.util.Log

import net.jalvono.trendypalbusinesslogic.model.google_opening_hours.GoogleOpeningHours
import net.jalvono.trendypalbusinesslogic.model.google_opening_hours.PeriodsItem

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetGoogleOpeningHoursCallback(private val function: (List<PeriodsItem>) -> Unit) : Callback<GoogleOpeningHours> {

    override fun onFailure(call: Call<GoogleOpeningHours>?, t: Throwable?) {

        Log.d("requesting user data ", "onFailure was called")

    }

    override fun onResponse(
        call: Call<GoogleOpeningHours>?,
        response: Response<GoogleOpeningHours>?
    ) {

        Log.d("requesting user data ", "onResponse was called")

        // Any missing level gives null, from an empty body to absent opening hours, and then the
        // function is not called. Failures are only logged.
        val googleOpeningHours = response?.body()?.result?.opening_hours?.periods

        if (googleOpeningHours != null) function(googleOpeningHours)
    }

}
