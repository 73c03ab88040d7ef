/*
 * Serializes one required, non-null string under the JSON key "file".
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BakerPhotoRequest(
    @SerialName("file") val file: String
)
