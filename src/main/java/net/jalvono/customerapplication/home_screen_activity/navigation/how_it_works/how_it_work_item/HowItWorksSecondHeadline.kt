/*
 * A how-it-works entry that carries one secondary headline string.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.how_it_works.how_it_work_item

class HowItWorksSecondHeadline(val secondHeadline: String) : HowItWorkItem()
