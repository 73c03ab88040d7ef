/*
 * Serializable pair of nullable strings, with fullSize mapped to the JSON key "full_size".
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhotosResponse(
    val thumbnail: String?,
    @SerialName("full_size")
    val fullSize: String?,
)
