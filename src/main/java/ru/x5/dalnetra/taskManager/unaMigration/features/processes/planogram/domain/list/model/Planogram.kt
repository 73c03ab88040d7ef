/*
 * Holds one planogram's data; a null completedAt reads as in progress when filtering, and null
 * timestamps never match a set date filter.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.list.model

import kotlinx.datetime.LocalDateTime

@Deprecated("")
data class Planogram(
    val id: String,
    val number: Int,
    val name: String,
    val itemCount: Int,
    val categoryIds: List<Int>,
    val updatedAt: LocalDateTime?,
    val completedAt: LocalDateTime?,
)
