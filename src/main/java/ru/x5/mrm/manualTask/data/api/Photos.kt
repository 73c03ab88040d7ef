/*
 * Serializable pair of thumbnail and full-size image strings; the full-size one maps to the
 * "full_size" key.
 */
package ru.x5.mrm.manualTask.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Photos(
    val thumbnail: String,
    @SerialName("full_size") val fullSize: String,
)
