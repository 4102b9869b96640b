/*
 * A how-it-works entry pairing a paragraph's own headline with its body text.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.how_it_works.how_it_work_item

class HowItWorksParagraph(val paragraphHeadline: String, val paragraph: String) : HowItWorkItem()
