/*
 * Decodes the photo nested in a recognition result, holding only a nullable URL.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class RecognitionPhotoData(
    val url: String?,
)
