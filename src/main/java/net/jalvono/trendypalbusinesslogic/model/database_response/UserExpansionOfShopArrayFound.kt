/*
 * Lookup result wrapping a mutable ArrayList of UserExpansionOfShop entries that were found.
 */
package net.jalvono.trendypalbusinesslogic.model.database_response

import net.jalvono.trendypalbusinesslogic.model.shop.UserExpansionOfShop

class UserExpansionOfShopArrayFound(val usersArray: ArrayList<UserExpansionOfShop>): DatabaseResponse()
