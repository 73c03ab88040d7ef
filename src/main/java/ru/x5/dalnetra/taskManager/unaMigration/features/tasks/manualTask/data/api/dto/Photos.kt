/*
 * Holds an item's thumbnail and full-size image strings, both non-null, with the second read from
 * the key full_size.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Photos(
    val thumbnail: String,
    @SerialName("full_size") val fullSize: String,
)
