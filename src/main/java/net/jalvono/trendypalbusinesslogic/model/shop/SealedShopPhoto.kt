/*
 * Sealed root shared by AddPhoto and NoPhotoSelected, enabling exhaustive when checks over photo
 * states.
 */
package net.jalvono.trendypalbusinesslogic.model.shop

sealed class SealedShopPhoto
