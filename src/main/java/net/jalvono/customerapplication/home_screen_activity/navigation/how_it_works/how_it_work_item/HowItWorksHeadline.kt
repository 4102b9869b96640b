/*
 * A how-it-works entry that carries a single main headline string.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.how_it_works.how_it_work_item

class HowItWorksHeadline(val headline: String) : HowItWorkItem()
