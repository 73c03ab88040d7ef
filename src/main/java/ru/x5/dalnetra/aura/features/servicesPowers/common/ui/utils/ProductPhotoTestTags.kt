/*
 * Single tag string for the photo in a product photo element.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object ProductPhotoTestTags {
    const val PHOTO: String = "ProductPhoto_Photo"
}
