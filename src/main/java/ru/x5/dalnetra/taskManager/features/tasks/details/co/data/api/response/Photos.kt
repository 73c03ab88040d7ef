/*
 * Holds two required strings, thumbnail and full_size; as a data class, equality compares both.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Photos (
    val thumbnail: String,
    @SerialName("full_size")
    val fullSize: String,
)
