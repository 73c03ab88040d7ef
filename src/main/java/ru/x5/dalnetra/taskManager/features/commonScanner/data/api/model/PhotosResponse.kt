/*
 * Carries two optional image strings, a thumbnail and a full-size one; either may be null.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key full_size is read into fullSize.
 */
@Serializable
data class PhotosResponse(
    val thumbnail: String?,
    @SerialName("full_size")
    val fullSize: String?
)
