/*
 * Marker for the second-paragraph row in the about list.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.about_trendy_pal.about_trendy_pal_item

class AboutJalvoNoSecondParagraph : AboutJalvoNoItem()
