/*
 * Tag strings for a product card's single photo and its photo carousel.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object ProductCardTestTags {
    const val PHOTO: String = "ProductCard_Photo"
    const val PHOTO_CAROUSEL: String = "ProductCard_PhotoCarousel"
}
