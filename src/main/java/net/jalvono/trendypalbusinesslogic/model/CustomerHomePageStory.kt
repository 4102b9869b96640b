/*
 * Holds one customer home-page story, including an Android Drawable photo and an Int color.
 */
package net.jalvono.trendypalbusinesslogic.model

import android.graphics.drawable.Drawable

import java.util.ArrayList

data class CustomerHomePageStory(val title : String, val shopsShared : Int, val palsPurchases  : Int, val interestArr : ArrayList<String>,
                                 val userPhoto : Drawable, val color: Int)
