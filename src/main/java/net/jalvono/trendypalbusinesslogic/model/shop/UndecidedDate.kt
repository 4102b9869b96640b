/*
 * Marker subtype of SealedUndecidedDate carrying no data of its own.
 */
package net.jalvono.trendypalbusinesslogic.model.shop

class UndecidedDate : SealedUndecidedDate( ) {


}
