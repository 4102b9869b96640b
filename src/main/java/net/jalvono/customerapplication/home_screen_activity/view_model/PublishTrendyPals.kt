/*
 * Publishes a list of HomeScreenTrendyPalsObj by replacing the value of liveTrendPalsObjsArr;
 * canPreformAction is left unchanged.
 */
package net.jalvono.customerapplication.home_screen_activity.view_model

import net.jalvono.customerapplication.home_screen_activity.fragments.trendy_pals.HomeScreenTrendyPalsObj

suspend fun HomeScreenViewModel.publishTrendyPalsObjs(arrToReturn: ArrayList<HomeScreenTrendyPalsObj>) {
    liveTrendPalsObjsArr.value = arrToReturn
}
