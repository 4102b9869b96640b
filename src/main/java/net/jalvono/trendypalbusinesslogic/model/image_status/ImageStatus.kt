/*
 * Sealed root, so a when over image states can be exhaustive.
 */
package net.jalvono.trendypalbusinesslogic.model.image_status

sealed class ImageStatus
