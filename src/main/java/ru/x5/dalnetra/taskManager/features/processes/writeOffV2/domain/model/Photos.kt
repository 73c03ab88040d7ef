/*
 * Serializable pair of optional thumbnail and full-size photo strings.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Photos(
    val thumbnail: String? = null,
    val fullSize: String? = null
)
