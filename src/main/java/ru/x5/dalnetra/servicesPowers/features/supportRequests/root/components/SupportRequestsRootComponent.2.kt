package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

private const val PDF_EXTENSION = "pdf"
private const val PDF_MIME_TYPE = "application/pdf"

internal val IMAGE_MIME_TYPES = setOf(
    "image/png",
    "image/jpeg",
    "image/jpg",
)

/**
 * Extensions are stored lowercase without a leading dot, and set lookup is case-sensitive.
 */
internal val IMAGE_EXTENSIONS = setOf(
    "png",
    "jpeg",
    "jpg",
)
