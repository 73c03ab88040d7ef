/*
 * Serializable pair of optional photo references; the full-size one uses the "full_size" key.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Photos(
    val thumbnail: String?,

    @SerialName("full_size")
    val fullSize: String?
)
