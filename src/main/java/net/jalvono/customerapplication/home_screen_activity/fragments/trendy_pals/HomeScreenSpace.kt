/*
 * Stateless trendy pals list entry; only its type sets it apart.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.trendy_pals

class HomeScreenSpace: HomeScreenTrendyPalsObj()
