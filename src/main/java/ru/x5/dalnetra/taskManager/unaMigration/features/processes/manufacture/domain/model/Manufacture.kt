/*
 * Serializable, deprecated record holding an integer id and a name.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.model

import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
data class Manufacture(
    val id: Int,
    val name: String
)
