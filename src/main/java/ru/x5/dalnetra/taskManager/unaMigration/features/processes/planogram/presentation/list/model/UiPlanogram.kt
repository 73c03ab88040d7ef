/*
 * Holds one planogram's fields for display in the list, with optional update and completion times.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.list.model

import kotlinx.datetime.LocalDateTime

data class UiPlanogram(
    val id: String,
    val number: Int,
    val name: String,
    val itemCount: Int,
    val updatedAt: LocalDateTime?,
    val completedAt: LocalDateTime?,
)
