/*
 * Deprecated serializable pair of optional photo references, both defaulting to null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model

import kotlinx.serialization.Serializable

@Serializable
@Deprecated("")
data class Photos(
    val thumbnail: String? = null,
    val fullSize: String? = null
)
