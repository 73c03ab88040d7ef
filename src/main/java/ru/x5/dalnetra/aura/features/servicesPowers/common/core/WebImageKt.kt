/*
 * Chooses an image URL with fallback between the two sizes, and shares one empty WebImage.
 */
@file:JvmName("WebImageKt")

package ru.x5.dalnetra.aura.features.servicesPowers.common.core

fun WebImage.fullSizeOrThumbnail(): String? {
    // An empty preferred URL also falls back; the returned fallback may itself be null or empty.
    return fullSize.takeIf { it?.isNotEmpty() == true } ?: thumbnail
}

fun WebImage.thumbnailOrFullSize(): String? {
    return thumbnail.takeIf { it?.isNotEmpty() == true } ?: fullSize
}

/**
 * Every read returns the same instance, whose two URLs are both null.
 */
val emptyImage: WebImage
    get() = EmptyImage

private val EmptyImage = WebImage()
