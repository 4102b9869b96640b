/*
 * Marker subtype of SealedOpenHours with no fields; its type alone carries meaning.
 */
package net.jalvono.trendypalbusinesslogic.model.shop

class AddOpenHours : SealedOpenHours()
