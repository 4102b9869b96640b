/*
 * Marker for the image row in the about screen list.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.about_trendy_pal.about_trendy_pal_item

class AboutJalvoNoImage : AboutJalvoNoItem()
