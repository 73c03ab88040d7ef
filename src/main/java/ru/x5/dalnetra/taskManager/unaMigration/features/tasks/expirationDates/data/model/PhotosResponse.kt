/*
 * Carries a task item's optional thumbnail and full-size photo strings, with fullSize read from
 * the JSON key full_size.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhotosResponse(
    val thumbnail: String?,
    @SerialName("full_size")
    val fullSize: String?
)
