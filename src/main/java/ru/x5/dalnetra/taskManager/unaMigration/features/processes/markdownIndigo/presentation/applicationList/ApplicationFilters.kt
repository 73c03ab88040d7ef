/*
 * Serializable filter for the application list: optional state ids and creation date, both
 * defaulting to null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class ApplicationFilters(
    val states: List<Int>? = null,
    val creationDate: LocalDateTime? = null
)
