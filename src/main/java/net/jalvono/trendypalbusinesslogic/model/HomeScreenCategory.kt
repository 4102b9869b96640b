/*
 * Home-screen category model where only title and color are required, and each instance gets its
 * own empty subCategories list by default.
 */
package net.jalvono.trendypalbusinesslogic.model

import java.util.ArrayList

data class HomeScreenCategory(val title : String, val subCategories: ArrayList<String> = ArrayList(),
                              val generalText : String = "", val color: Int)
