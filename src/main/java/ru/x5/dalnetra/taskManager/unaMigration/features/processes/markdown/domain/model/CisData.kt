/*
 * Deprecated serializable holder of a nullable value; both flags default to false, and only
 * forDeletion can be changed.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model

import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
data class CisData(
    val value: String?,
    val isFake: Boolean = false,
    var forDeletion: Boolean = false,
)
