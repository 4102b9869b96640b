/*
 * Marks that an image is set, holding its location string.
 */
package net.jalvono.trendypalbusinesslogic.model.image_status

class ImageIsSet(val imageLocation : String) : ImageStatus()
