/*
 * Marks that no image is set, so it carries no location.
 */
package net.jalvono.trendypalbusinesslogic.model.image_status

class ImageIsNotSet : ImageStatus()
